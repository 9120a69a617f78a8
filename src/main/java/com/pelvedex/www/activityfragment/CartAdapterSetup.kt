/*
 * Builds the RecyclerView adapter setups for the shopping cart screen and wires each row's clicks
 * and edits back to DGouWuCarFragment_new. cartAdapterSetup registers three row types for a mixed
 * list: cart items, a horizontal strip of coupons, and a spend-threshold gift banner.
 * CartAdapterSetup binds one cart item row. Quantity buttons and the quantity field write into the
 * fragment's shared changeParams map. The buttons then pass that map to requestChangeNum, while
 * the field's watcher only fills it in. Selection, deletion and navigation go through other
 * fragment methods or startActivity.
 */
package com.pelvedex.www.activityfragment

import android.content.Intent
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvedex.www.R
import com.pelvedex.www.activity.goods.GoodsSelectActivity
import com.pelvedex.www.bean.Coupon
import com.pelvedex.www.bean.Prom
import com.pelvedex.www.sp.PreferenceManager
import com.lzx.library.EfficientAdapter
import com.lzx.library.RecycleSetup
import com.lzx.library.addItem
import com.lzx.library.setText
import com.lzx.library.setup
import java.io.Serializable
import java.math.BigDecimal
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.pelvedex.www.activity.goods.GoodsDetailActivity
import com.pelvedex.www.bean.Cart
import com.pelvedex.www.util.GlideUtils
import com.pelvedex.www.util.SpannableUtils
import com.pelvedex.www.util.StringUtil
import com.pelvedex.www.util.T
import java.util.HashMap

/**
 * Returns a lambda that the caller applies to an EfficientAdapter<Any>, so one list can hold cart
 * items, coupon lists and Prom objects, each routed to its own layout by its isForViewType check.
 */
fun cartAdapterSetup(
    setup: RecycleSetup<Any>,
    fragment: DGouWuCarFragment_new
): EfficientAdapter<Any>.() -> Unit {
    return {
        // 购物车商品项
        addItem(R.layout.item_gouwuche_layout, CartItemSetup(setup, fragment))
        
        // 满增优惠券项
        addItem(R.layout.item_gouwuche_huodongmanzeng) {
            // Rows accepted by MutableListMatcher are treated as a list of Coupon in the binder
            // below.
            isForViewType(MutableListMatcher)
            
            bindViewHolder { data, _, _ ->
                val list = data as MutableList<Coupon>
                val recyclerView = findViewById<RecyclerView>(R.id.youhuiRecycle)
                // The hours value comes from preferences and is shown as the delay before coupons
                // are credited after the order completes.
                val dTime = PreferenceManager.instance().dtime
                setText(R.id.manzengTime, "订单完成后${dTime}小时内优惠券发放到账")
                
                // A new horizontal LinearLayoutManager is set on every bind, so a recycled row
                // always shows coupons side by side.
                recyclerView.layoutManager = LinearLayoutManager(
                    fragment.context, LinearLayoutManager.HORIZONTAL, false
                )
                recyclerView.setup<Coupon> {
                    dataSource(list)
                    adapter {
                        addItem(R.layout.item_gouwu_youhuiquan) {
                            bindViewHolder { coupon, _, _ ->
                                if (coupon != null) {
                                    // Trailing zeros are stripped and plain notation is forced, so
                                    // for example a condition of 100.00 and money of 10.50 display
                                    // as 满100减10.5 rather than 1E+2 or 10.50.
                                    val manJian = "满${BigDecimal(coupon.couponCcondition).stripTrailingZeros().toPlainString()}减${BigDecimal(coupon.couponMoney).stripTrailingZeros().toPlainString()}"
                                    setText(R.id.manjianText, manJian)
                                    setText(R.id.manjianTag, coupon.couponNum.toString() + "张")
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // 满增活动项
        addItem(R.layout.item_gouwu_title) {
            // Only Prom instances use this banner layout.
            isForViewType { data, _ -> data is Prom }
            
            bindViewHolder { data, _, _ ->
                val prom = data as Prom
                val promMoney = prom.prom
                val manzengAmount = promMoney.money
                
                // If the accumulated price has reached the threshold money, the banner says the
                // gift is earned (再逛逛); otherwise it asks the user to add items (去凑单). Both cases
                // open the same goods selection screen.
                if (prom.price >= manzengAmount) {
                    val manzengTitle = "已购满" + prom.prom.money + "元得相应赠品"
                    setText(R.id.manzengTitle, manzengTitle)
                    setText(R.id.manzengType, "再逛逛")
                } else {
                    val manzengTitle = "购满" + prom.prom.money + "元得相应赠品"
                    setText(R.id.manzengTitle, manzengTitle)
                    setText(R.id.manzengType, "去凑单")
                }
                
                findViewById<LinearLayout>(R.id.zaiguangguang).setOnClickListener {
                    val intent = Intent()
                    // The whole Prom is passed as Serializable next to its individual fields
                    // (skus, time range, money, type) for GoodsSelectActivity to read.
                    intent.putExtra("Prom", prom as Serializable)
                    intent.putExtra("sku", prom.prom.skus)
                    intent.putExtra("sTime", prom.prom.starttime)
                    intent.putExtra("eTime", prom.prom.endtime)
                    intent.putExtra("money", prom.prom.money)
                    intent.putExtra("type", prom.prom.type)
                    intent.setClass(setup.context, GoodsSelectActivity::class.java)
                    fragment.startActivity(intent)
                }
            }
        }
    }
}

/**
 * A function object that adds the cart item layout to an EfficientAdapter<Cart>. It captures setup
 * for its context and the fragment for requests and shared state.
 */
internal class CartAdapterSetup(
    private val setup: RecycleSetup<Cart>,
    private val fragment: DGouWuCarFragment_new
) : (EfficientAdapter<Cart>) -> Unit {

    override fun invoke(adapter: EfficientAdapter<Cart>) {
        adapter.addItem(R.layout.item_gouwuche_layout) {
            bindViewHolder { cart, position, _ ->

                val rl_all = findViewById<LinearLayout>(R.id.rl_all)
                val titleTxt = findViewById<TextView>(R.id.goods_tv_name)
                val contentTxt = findViewById<TextView>(R.id.goods_tv_guige)
                val priceTxt = findViewById<TextView>(R.id.tv_price)
                val numTxt = findViewById<EditText>(R.id.et_num)
                val tvKuanTag = findViewById<TextView>(R.id.goods_tv_coupon)
                val addImg = findViewById<ImageView>(R.id.iv_add)
                val tvSub = findViewById<TextView>(R.id.tv_del)
                val picImg = findViewById<ImageView>(R.id.goods_iv_show)
                val ivCheck = findViewById<ImageView>(R.id.goods_iv_check_status)
                (numTxt.getTag(R.id.et_num) as? TextWatcher)?.let { numTxt.removeTextChangedListener(it) }

                cart?.let {
                    numTxt.setText("" + it.goodsNum)
                    // The discount tag appears only when both the condition and the coupon money
                    // are non-empty; otherwise it is hidden with GONE so it takes no space.
                    if (!TextUtils.isEmpty(it.ccondition) && !TextUtils.isEmpty(it.couponMoney)) {
                        tvKuanTag.visibility = View.VISIBLE
                        tvKuanTag.text =
                            "满" + BigDecimal(it.ccondition).stripTrailingZeros().toPlainString() + "减" + BigDecimal(
                                it.couponMoney
                            ).stripTrailingZeros().toPlainString()
                    } else {
                        tvKuanTag.visibility = View.GONE
                    }
                    titleTxt.text = it.goodsName
                    priceTxt.text = SpannableUtils.changeSpannableTv("" + it.goodsPrice)
                    contentTxt.text = it.specKeyName
                    GlideUtils.showRoundBorderGildeImg(
                        setup.context,
                        it.thumbnailImageUrl,
                        picImg,
                        0.2f,
                        Color.parseColor("#80000000"),
                        20,
                        0
                    )
                    // A selected value of 1 shows the selected icon; any other value shows the
                    // unselected one.
                    ivCheck.setImageResource(if (it.selected.toInt() == 1) R.drawable.status_selected else R.drawable.status_unselected)//选中状态
                }

                ivCheck.setOnClickListener {
                    // The request sends the opposite of the current state: 1 becomes "0", and
                    // anything else becomes "1".
                    fragment.requestSelected(
                        "${cart?.cartId}",
                        if (cart?.selected?.toInt() == 1) "0" else "1"
                    )
                }

                addImg.setOnClickListener {
                    // changeParams is one map owned by the fragment and shared by every row. Keys
                    // written here overwrite those left by earlier edits, and the same map object
                    // is sent at the end.
                    val param = fragment.changeParams
                    param["cartId"] = "" + cart!!.cartId
                    val num = cart.goodsNum + cart.minBuy //加
                    // isCopyCode is read from the fragment's cartList at this row's position
                    // rather than from cart.
                    val isCopyCode = fragment.cartList[position].isCopyCode

                    val storeCount = cart.storeCount
                    val minBuy = cart.minBuy
                    // Example: goodsNum 9, minBuy 3, storeCount 10 gives num 12, which is over
                    // stock. With isCopyCode "1", newNum is 10/3*3+3 = 12 when the fields are
                    // whole numbers, and 12 is accepted. Without it, a stock toast is shown and
                    // nothing is sent.
                    if(num>cart.storeCount) {//如果大于库存
                        if ("1".equals(isCopyCode)) {
                            val newNum = (storeCount / minBuy * minBuy + minBuy)
                            if(num>newNum){
                                T.showToastyCenter(setup.context, "库存不足")
                                return@setOnClickListener
                            }

                            param["goodsNum"] = "" + newNum
                        }else {
                            T.showToastyCenter(setup.context, "库存不足")
                            return@setOnClickListener
                        }
                    }else{
                        // Within stock, the quantity simply rises by one minBuy step.
                        param["goodsNum"] = "" + num
                    }

                    param["sku"] = cart.sku
                    param["selected"] = "1"
                    param["isCopyCode"] = "" + cart.isCopyCode
                    param["minBuy"] = "" + cart.minBuy
                    param["isCloudStatus"] = "1"
                    fragment.requestChangeNum(fragment.changeParams)
                }

                //删除
                tvSub.setOnClickListener {
                    // Deletion uses a fresh map, not the shared changeParams, so pending quantity
                    // edits are not included.
                    val params = HashMap<String, String>()
                    params["cartId"] = "" + cart!!.cartId
                    params["selected"] = "0"
                    fragment.requestDeleteSingle(params)
                }

                val layoutDetail = findViewById<LinearLayout>(R.id.content)
                layoutDetail.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("id", cart!!.goodsId.toString())
                    bundle.putString("sku", cart.sku)
                    bundle.putBoolean("fromCart", true)
                    // Opens the goods detail screen with the goods id, the sku and a fromCart
                    // flag.
                    fragment.startActivity(GoodsDetailActivity::class.java, bundle)
                }

                val subImg = findViewById<ImageView>(R.id.iv_sub)
                subImg.setOnClickListener {
                    val param = fragment.changeParams
                    param["cartId"] = "" + cart!!.cartId
                    val num = cart.goodsNum - cart.minBuy //减
                    // Example: goodsNum 4 with minBuy 3 gives 1, which is below minBuy, so a toast
                    // is shown and no request is made.
                    if (num < cart.minBuy) {
                        T.show(setup.context, "不能再少了")
                        return@setOnClickListener
                    } else {
                        param["goodsNum"] = "" + num
                    }
                    param["selected"] = "1"
                    param["sku"] = cart.sku
                    param["isCopyCode"] = "" + cart.isCopyCode
                    param["minBuy"] = "" + cart.minBuy
                    param["isCloudStatus"] = "1"
                    fragment.requestChangeNum(fragment.changeParams)
                }

                // The watcher records the row position and fills the shared params with the typed
                // quantity, falling back to minBuy when the field is empty, and with isCloudStatus
                // "2". It sends no request itself.
                val watcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        fragment.currentPosition = position
                        val param = fragment.changeParams
                        param["cartId"] = "" + cart!!.cartId
                        if (StringUtil.isEmpty(s.toString())) {
                            param["goodsNum"] = cart.minBuy.toString()
                        } else {
                            param["goodsNum"] = s.toString()
                        }
                        param["sku"] = cart.sku
                        param["minBuy"] = "" + cart.minBuy
                        param["selected"] = "1"
                        param["isCopyCode"] = "" + cart.isCopyCode
                        param["isCloudStatus"] = "2"
                    }
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                }
                // Attached only after setText above, so filling in the quantity during binding
                // does not trigger it. It is stored in the tag for removal on the next bind.
                numTxt.addTextChangedListener(watcher)
                numTxt.setTag(R.id.et_num, watcher)
            }
        }
    }
}
