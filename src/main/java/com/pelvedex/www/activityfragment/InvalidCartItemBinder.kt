/*
 * Binds rows for cart entries that can no longer be bought, showing a status label chosen by
 * failType along with the name, spec, price and image. A tap opens the goods detail screen unless
 * failType is "2". Unlike the active-item binder, it holds no fragment and sends no cart requests;
 * it starts the Activity directly from setup.context.
 */
package com.pelvedex.www.activityfragment

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvedex.www.R
import com.pelvedex.www.activity.goods.GoodsDetailActivity
import com.pelvedex.www.adapter.CommentAdapter
import com.pelvedex.www.bean.Cart
import com.pelvedex.www.util.GlideUtils
import com.pelvedex.www.util.SpannableUtils
import com.lzx.library.EfficientAdapter
import com.lzx.library.RecycleSetup
import com.lzx.library.addItem
import com.lzx.library.setText

/**
 * 失效商品项绑定器
 */
internal class InvalidCartItemBinder(
    private val setup: RecycleSetup<Cart>
) : (EfficientAdapter<Cart>) -> Unit {
    override fun invoke(adapter: EfficientAdapter<Cart>) {
        adapter.addItem(R.layout.item_invalid_gouwuche_layout) {
            bindViewHolder { cart, _, _ ->
                // 设置失效状态文本
                val tv_invalid_status = findViewById<TextView>(R.id.tv_invalid_status)
                // failType is a numeric string: "1" gives the sold-out label and "2" the off-shelf
                // label, while any other value leaves the label's existing text in place.
                val isSoldOut = cart?.failType != null && cart.failType.toInt() == 1

                if (isSoldOut) {
                    tv_invalid_status.text = "售罄"
                } else {
                    val isOffShelf = cart?.failType != null && cart.failType.toInt() == 2
                    if (isOffShelf) {
                        tv_invalid_status.text = "下架"
                    }
                }

                // 设置商品信息
                setText(R.id.goods_tv_name, cart?.goodsName)
                setText(R.id.goods_tv_guige, cart?.specKeyName)
                val data = SpannableUtils.changeSpannableTv("¥" + cart?.goodsPrice)
                // This setText takes a String, so only the characters of the spanned price are
                // shown, not its styling.
                setText(R.id.goods_tv_new_price, data.toString())

                // 加载商品图片
                GlideUtils.showRoundBorderGildeImg(
                    setup.context,
                    cart!!.thumbnailImageUrl,
                    findViewById(R.id.goods_iv_show),
                    0.2f,
                    android.graphics.Color.parseColor("#80000000"),
                    20,
                    0
                )

                // 点击事件
                findViewById<LinearLayout>(R.id.rl_all).setOnClickListener {
                    // Off-shelf rows ignore taps, while sold-out rows still open the detail
                    // screen.
                    if ("2" == cart.failType) {
                        return@setOnClickListener
                    }

                    // isFastClick drops taps that come too close together, so the screen is not
                    // opened twice.
                    if (CommentAdapter.isFastClick()) {
                        return@setOnClickListener
                    }

                    val b = Bundle()
                    // goodsId is sent here, and no goodsType extra is added.
                    b.putString("id", "" + cart.goodsId)
                    b.putString("sku", cart.sku)
                    b.putBoolean("fromCart", true)
                    setup.context.startActivity(Intent(setup.context, GoodsDetailActivity::class.java).putExtras(b))
                }
            }
        }
    }
}
