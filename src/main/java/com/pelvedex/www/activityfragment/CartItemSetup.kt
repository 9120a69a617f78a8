/*
 * Sets up the Cart row type of a RecycleSetup list: rows are matched by data type, filled from the
 * Cart's fields, and given click and text handlers that route each change back to the fragment.
 * The plus button, the minus button and the quantity field all write into the fragment's shared
 * changeParams map. Plus and minus then call requestChangeNum with that map, while the text
 * watcher only fills it and records currentPosition. Selection toggles, single deletes and opening
 * the goods detail page go through other fragment methods.
 */
package com.pelvedex.www.activityfragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvedex.www.R
import com.pelvedex.www.activity.goods.GoodsDetailActivity
import com.pelvedex.www.bean.Cart
import com.pelvedex.www.util.GlideUtils
import com.pelvedex.www.util.SpannableUtils
import com.pelvedex.www.util.StringUtil
import com.pelvedex.www.util.T
import com.lzx.library.RecycleSetup
import com.lzx.library.ViewHolderDsl
import java.math.BigDecimal

/**
 * 设置购物车列表样式
 */
internal class CartItemSetup(private val setup: RecycleSetup<Any>,
                             private val fragment: DGouWuCarFragment_new
) : (ViewHolderDsl<Any>) -> Unit {

    override fun invoke(addItem: ViewHolderDsl<Any>) {
        // Only rows whose data is a Cart use this binding; the position argument is ignored.
        addItem.isForViewType { p1, p2 -> p1 is Cart }
        addItem.bindViewHolder { data, position, _ ->
            var item: Cart? = data as Cart
            val rl_all = addItem.findViewById<LinearLayout>(R.id.rl_all)
            val tv_goods_name = addItem.findViewById<TextView>(R.id.goods_tv_name)
            val tv_guige = addItem.findViewById<TextView>(R.id.goods_tv_guige)
            val tv_price = addItem.findViewById<TextView>(R.id.tv_price)
            val etNum = addItem.findViewById<EditText>(R.id.et_num)
            val tv_coupon = addItem.findViewById<TextView>(R.id.goods_tv_coupon)
            val ivAdd = addItem.findViewById<ImageView>(R.id.iv_add)
            val tv_del = addItem.findViewById<TextView>(R.id.tv_del)
            val goods_iv_check_status = addItem.findViewById<ImageView>(R.id.goods_iv_check_status)
            item?.let {
                etNum.setText(it.goodsNum.toString() + "")
                // The coupon label shows only when both the threshold and the discount are
                // non-empty; stripTrailingZeros with toPlainString turns "100.00" and "10.0" into
                // "满100减10".
                if (!TextUtils.isEmpty(it.ccondition) && !TextUtils.isEmpty(it.couponMoney)) {
                    tv_coupon.visibility = View.VISIBLE
                    tv_coupon.text = "满" + BigDecimal(it.ccondition).stripTrailingZeros().toPlainString() +
                            "减" + BigDecimal(it.couponMoney).stripTrailingZeros().toPlainString()
                } else {
                    tv_coupon.visibility = View.GONE
                }
                tv_goods_name.text = it.goodsName
                tv_price.text = SpannableUtils.changeSpannableTv(it.goodsPrice.toString())
                tv_guige.text = it.specKeyName
                GlideUtils.showRoundBorderGildeImg(setup.context, it.thumbnailImageUrl,
                        addItem.findViewById<ImageView>(R.id.goods_iv_show), 0.2f, Color.parseColor("#80000000"),
                        20, 0)
                // selected is a numeric string: "1" shows the selected icon, and any other number
                // shows the unselected one.
                goods_iv_check_status.setImageResource(if (it.selected.toInt() != 1) {
                    R.drawable.status_unselected
                } else
                    R.drawable.status_selected)
            }
            goods_iv_check_status.setOnClickListener {
                // Sends the opposite of the current flag, so "1" sends "0", and any other number
                // or a null flag sends "1".
                fragment.requestSelected(item?.cartId.toString() + "", if (item?.selected != null && Integer.parseInt(item.selected) == 1)
                    "0" else "1")
            }
            ivAdd.setOnClickListener {
                fragment.changeParams["cartId"] = item!!.cartId.toString() + ""
                // Quantity steps by minBuy, so goodsNum 4 with minBuy 2 asks for 6.
                var addCount = item.goodsNum + item.minBuy
                val isCopyCode = item.isCopyCode
                val storeCount = item.storeCount
                val minBuy = item.minBuy
                // When the step passes stock and isCopyCode is "1", the count may round up to the
                // first multiple of minBuy above storeCount. For example, storeCount 7 and minBuy
                // 3 give 7/3*3+3 = 9 with integer division, so a request for 9 is sent but a
                // request for 12 is stopped.
                if (addCount > item.storeCount) {
                    if ("1" == isCopyCode) {
                        // 补齐到超过库存的下一个起购倍数
                        val maxCount = storeCount / minBuy * minBuy + minBuy
                        if (addCount > maxCount) {
                            T.showToastyCenter(setup.context, "库存不足")
                            return@setOnClickListener
                        }
                        addCount = maxCount
                    } else {
                        T.showToastyCenter(setup.context, "库存不足")
                        return@setOnClickListener
                    }
                }
                // changeParams is shared with the minus button and the text watcher, so each key
                // is rewritten here before the request; every change also sets selected to "1" and
                // isCloudStatus to "0".
                fragment.changeParams["goodsNum"] = addCount.toString() + ""
                fragment.changeParams["sku"] = item.sku

                fragment.changeParams["selected"] = "1"
                fragment.changeParams["isCopyCode"] = item.isCopyCode.toString() + ""
                fragment.changeParams["minBuy"] = item.minBuy.toString() + ""
                fragment.changeParams["isCloudStatus"] = "0"
                fragment.requestChangeNum(fragment.changeParams)
            }
            // A single delete builds its own map rather than reusing changeParams, so pending
            // quantity values stay untouched.
            tv_del.setOnClickListener {
                val params = HashMap<String, String>()
                params["cartId"] = item!!.cartId.toString() + ""
                params["selected"] = "0"
                fragment.requestDeleteSingle(params)
            }
            val llayout = addItem.findViewById<LinearLayout>(R.id.content)
            // Tapping the row body opens GoodsDetailActivity with the goods id, the sku and
            // fromCart set to true.
            llayout.setOnClickListener { v ->
                val bundle = Bundle()
                bundle.putString("id", item!!.goodsId.toString())
                bundle.putString("sku", item.sku)
                bundle.putBoolean("fromCart", true)
                fragment.startActivity(GoodsDetailActivity::class.java, bundle)
            }
            val subImg = addItem.findViewById<ImageView>(R.id.iv_sub)
            subImg.setOnClickListener {
                fragment.changeParams["cartId"] = item!!.cartId.toString() + ""

                // Minus steps down by minBuy and refuses any result below minBuy. For example,
                // goodsNum 4 with minBuy 2 gives 2 and is sent, while goodsNum 3 gives 1 and
                // stops. Unlike plus, minus does not check stock.
                var subCount = item.goodsNum - item.minBuy
                if (subCount < item.minBuy) {
                    T.show(setup.context, "不能再少了")
                    return@setOnClickListener
                }
                fragment.changeParams["goodsNum"] = subCount.toString() + ""
                fragment.changeParams["selected"] = "1"
                fragment.changeParams["sku"] = item.sku
                fragment.changeParams["isCopyCode"] = item.isCopyCode.toString() + ""
                fragment.changeParams["minBuy"] = item.minBuy.toString() + ""
                fragment.changeParams["isCloudStatus"] = "0"
                fragment.requestChangeNum(fragment.changeParams)
            }
            etNum.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                // No request is sent from here; the typed count is only staged in changeParams,
                // together with this row's position in currentPosition.
                override fun afterTextChanged(s: Editable) {
                    fragment.currentPosition = position
                    fragment.changeParams["cartId"] = item!!.cartId.toString() + ""
                    //保存购物车真正的id
                    if (StringUtil.isEmpty(s.toString())) {
                        val addCount = item.minBuy
                        fragment.changeParams["goodsNum"] = addCount.toString() + ""
                    } else {
                        fragment.changeParams["goodsNum"] = s.toString() + ""
                    }
                    fragment.changeParams["sku"] = item.sku
                    fragment.changeParams["minBuy"] = item.minBuy.toString() + ""
                    fragment.changeParams["selected"] = "1"
                    fragment.changeParams["isCopyCode"] = item.isCopyCode.toString() + ""
                    fragment.changeParams["isCloudStatus"] = "0"
                }
            })
        }
    }
}
