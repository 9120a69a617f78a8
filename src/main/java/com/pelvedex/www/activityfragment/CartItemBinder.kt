/*
 * Builds the row for an active cart entry in an EfficientAdapter list. Each bound row is filled
 * from its Cart, and its click handlers are wired to send requests through the fragment:
 * requestSelected, requestChangeNum and requestDeleteSingle. One handler opens the goods detail
 * screen instead. The handlers never change the Cart themselves, and quantities move in steps of
 * minBuy. Because rows are recycled, the quantity EditText keeps its current watcher in a view
 * tag, so that watcher can be removed before the text is reset on the next bind.
 */
package com.pelvedex.www.activityfragment

import android.os.Bundle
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
import com.pelvedex.www.util.T
import com.lzx.library.EfficientAdapter
import com.lzx.library.RecycleSetup
import com.lzx.library.ViewHolderDsl
import com.lzx.library.addItem
import java.math.BigDecimal

/**
 * 购物车商品项绑定器
 */
internal class CartItemBinder(
    private val setup: RecycleSetup<Cart>,
    private val fragment: DGouWuCarFragment_new
) : (EfficientAdapter<Cart>) -> Unit {
    /**
     * Called with the adapter to register one item layout, whose bind callback hands each row and
     * its position to bindCartItem.
     */
    override fun invoke(adapter: EfficientAdapter<Cart>) {
        adapter.addItem(R.layout.item_gouwuche_layout) {
            bindViewHolder { cart, pos, _ ->
                bindCartItem(setup, this, pos, cart, fragment)
            }
        }
    }

    /**
     * 绑定购物车项
     */
    private fun bindCartItem(
        setup: RecycleSetup<Cart>,
        holder: ViewHolderDsl<Cart>,
        position: Int,
        cart: Cart?,
        fragment: DGouWuCarFragment_new
    ) {
        // 缓存视图引用
        val iv_all = holder.findViewById<LinearLayout>(R.id.rl_all)
        val goods_tv_name = holder.findViewById<TextView>(R.id.goods_tv_name)
        val goods_tv_guige = holder.findViewById<TextView>(R.id.goods_tv_guige)
        val tv_price = holder.findViewById<TextView>(R.id.tv_price)
        val et_num = holder.findViewById<EditText>(R.id.et_num)
        val goods_tv_coupon = holder.findViewById<TextView>(R.id.goods_tv_coupon)
        val iv_sub = holder.findViewById<ImageView>(R.id.iv_sub)
        val iv_add = holder.findViewById<ImageView>(R.id.iv_add)
        val tv_del = holder.findViewById<TextView>(R.id.tv_del)
        val goods_iv_check_status = holder.findViewById<ImageView>(R.id.goods_iv_check_status)

        (et_num.getTag(R.id.et_num) as? TextWatcher)?.let { et_num.removeTextChangedListener(it) }

        // 确保cart不为空
        cart?.let {
            // 设置商品数量
            et_num.setText("${it.goodsNum}")

            // 设置优惠券信息
            if (!TextUtils.isEmpty(it.ccondition) && !TextUtils.isEmpty(it.couponMoney)) {
                goods_tv_coupon.visibility = View.VISIBLE
                // stripTrailingZeros with toPlainString drops padding, so a condition of "100.00"
                // and money of "10.50" show as 100 and 10.5.
                val manjian = "满" + BigDecimal(it.ccondition).stripTrailingZeros().toPlainString() + "减" +
                        BigDecimal(it.couponMoney).stripTrailingZeros().toPlainString()
                goods_tv_coupon.text = manjian
            } else {
                goods_tv_coupon.visibility = View.GONE
            }

            // 设置商品名称
            goods_tv_name.setText(it.goodsName)

            // 设置价格
            val goodPrice = SpannableUtils.changeSpannableTv("${it.goodsPrice}")
            tv_price.setText(goodPrice)

            // 设置规格
            goods_tv_guige.setText(it.specKeyName)

            // 加载商品图片
            GlideUtils.showRoundBorderGildeImg(
                setup.context,
                it.thumbnailImageUrl,
                holder.findViewById(R.id.goods_iv_show),
                0.2f,
                android.graphics.Color.parseColor("#80000000"),
                20,
                0
            )

            // 设置选中状态图标
            goods_iv_check_status.setImageResource(
                if (it.selected.toInt() == 1) R.drawable.status_selected else R.drawable.status_unselected
            )
        }

        // 点击选中/取消选中
        goods_iv_check_status.setOnClickListener {
            // The state is read at click time from the cart bound to this row, and the opposite
            // value is sent, "0" when selected and "1" otherwise.
            val isSelected = cart?.selected?.toInt() == 1
            fragment.requestSelected(cart?.cartId.toString(), if (isSelected) "0" else "1")
        }

        // 点击增加数量
        iv_add.setOnClickListener {
            // The map belongs to the fragment and is filled in place, so keys from an earlier
            // click remain until they are overwritten here.
            val params = fragment.changeParams
            params["cartId"] = "${cart!!.cartId}"

            // One click adds one minBuy step, not one unit.
            var temp = cart.goodsNum + cart.minBuy
            // isCopyCode is read from the fragment's list at the bound position, not from the cart
            // argument.
            val notCheckStore = fragment.cartList[position].isCopyCode
            val storeCount = cart.storeCount
            val minBuy = cart.minBuy

            // With integers storeCount 10, minBuy 3 and goodsNum 9, temp is 12 and maxNum is
            // 10/3*3+3 = 12, so the quantity becomes 12. From goodsNum 12, temp 15 exceeds 12 and
            // is refused.
            if (temp > cart.storeCount) {
                if ("1" == notCheckStore) {
                    // 超出库存时凑整到下一个起购倍数
                    val maxNum = (storeCount / minBuy * minBuy) + minBuy
                    if (temp > maxNum) {
                        T.showToastyCenter(setup.context, "库存不足")
                        return@setOnClickListener
                    }
                    temp = maxNum
                } else {
                    // Without the "1" flag, any total above storeCount is refused.
                    T.showToastyCenter(setup.context, "库存不足")
                    return@setOnClickListener
                }
            }

            // 构建请求参数
            params["goodsNum"] = "$temp"
            // goodsNum carries the new total rather than the step, and the backend receives it
            // through requestChangeNum.
            params["sku"] = cart.sku
            params["selected"] = "1"
            params["isCopyCode"] = "${cart.isCopyCode}"
            params["minBuy"] = "${cart.minBuy}"
            params["isCloudStatus"] = "2"

            // 请求修改数量
            fragment.requestChangeNum(params)
        }

        // 点击删除商品
        tv_del.setOnClickListener(View.OnClickListener {
            // Deletion builds a fresh map instead of reusing changeParams.
            val mapParams = HashMap<String, String>()
            mapParams["cartId"] = "${cart!!.cartId}"
            mapParams["selected"] = "0"

            fragment.requestDeleteSingle(mapParams)
        })

        // 点击商品详情
        val ll_content = holder.findViewById<LinearLayout>(R.id.content)
        ll_content.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            // The detail screen gets localGoodsId here, plus goodsType 1, unlike the invalid-item
            // row, which sends goodsId.
            bundle.putString("id", cart!!.localGoodsId.toString())
            bundle.putString("sku", cart.sku)
            bundle.putInt("goodsType", 1)
            bundle.putBoolean("fromCart", true)
            fragment.startActivity(GoodsDetailActivity::class.java, bundle)
        })

        // 点击减少数量
        iv_sub.setOnClickListener(View.OnClickListener {
            val params = fragment.changeParams
            params["cartId"] = "${cart!!.cartId}"

            // With goodsNum 6 and minBuy 2 the request asks for 4. From 3 the result 1 is below
            // minBuy, so it is refused and this button never goes under minBuy.
            val temp = cart.goodsNum - cart.minBuy
            if (temp < cart.minBuy) {
                T.show(setup.context, "不能再少了")
                return@OnClickListener
            }

            // 构建请求参数
            params["goodsNum"] = "$temp"
            params["selected"] = "1"
            params["sku"] = cart.sku
            params["isCopyCode"] = "${cart.isCopyCode}"
            params["minBuy"] = "${cart.minBuy}"
            params["isCloudStatus"] = "2"

            // 请求修改数量
            fragment.requestChangeNum(params)
        })

        // 编辑框文本变化监听
        val watcher = CartQuantityWatcher(fragment, position, cart!!)
        et_num.addTextChangedListener(watcher)
        // The watcher is stored under the et_num id so the next bind of this recycled row can
        // remove it before setText. Otherwise the old watcher would react to the new text on
        // behalf of another cart.
        et_num.setTag(R.id.et_num, watcher)
    }
}
