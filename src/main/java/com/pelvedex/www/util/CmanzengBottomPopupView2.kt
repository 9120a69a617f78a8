/*
 * Bottom popup that shows a gift-coupon promotion. onCreate first fills the header from
 * proms.prom: the title, the spend threshold, the validity window and the participation limit. It
 * then binds prom.promotiongiftCoupons to a RecyclerView through the setup/addItem DSL, drawing
 * one coupon row per element, and wires the close button to dismiss. getImplLayoutId supplies the
 * layout the popup inflates before onCreate looks up these views.
 */
package com.pelvedex.www.util

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvedex.www.R
import com.pelvedex.www.bean.Prom
import com.pelvedex.www.bean.PromotiongiftCoupon
import com.lxj.xpopup.core.BottomPopupView
import com.lzx.library.addItem
import com.lzx.library.setText
import com.lzx.library.setup
import java.math.BigDecimal

/**
 * titles becomes the header text, and proms supplies every value shown, both the header fields and
 * the coupon list.
 */
class CmanzengBottomPopupView2(var titles: String, context: Context, var proms: Prom) :
    BottomPopupView(context) {

    var desc: String? = null
    var type = 0

    override fun onCreate() {
        super.onCreate()

        val dataList = proms.prom.promotiongiftCoupons

        val title: TextView = findViewById(R.id.title)
        title.text = titles

        val couponTitle: TextView = findViewById(R.id.couponTitle)
        couponTitle.text = "购满" + proms.prom.money + "元得相应赠品，数量有限先到先得"

        try {
            val couponTime: TextView = findViewById(R.id.couponTime)
            // Drops the last three characters of each timestamp, so a value ending in a ":ss"
            // seconds part is shown to the minute; a string shorter than three characters throws,
            // and the catch leaves the time row unchanged.
            val time1 = proms.prom.starttime.substring(0, proms.prom.starttime.length - 3)
            val time2 = proms.prom.endtime.substring(0, proms.prom.endtime.length - 3)
            couponTime.text = "有效时间：$time1 至 $time2"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val mm = proms.prom.couponType
        val amount = proms.prom.amount

        // amount 0 means no per-person limit, and both branches then show the same text; for
        // amount 3, couponType 1 says three times and combinable with coupons, while any other
        // couponType says three times and not combinable.
        if (mm == 1) {
            if (amount == 0) {
                val canyuTitle: TextView = findViewById(R.id.canyuTitle)
                canyuTitle.setText("每人不限参与次数，活动可与优惠券共享")
            } else {
                val canyuTitle: TextView = findViewById(R.id.canyuTitle)
                canyuTitle.setText("每人限参与" + amount.toString() + "次，活动可与优惠券共享")
            }
        } else {
            if (amount == 0) {
                val canyuTitle: TextView = findViewById(R.id.canyuTitle)
                canyuTitle.setText("每人不限参与次数，活动可与优惠券共享")
            } else {
                val canyuTitle: TextView = findViewById(R.id.canyuTitle)
                canyuTitle.setText("每人限参与" + amount.toString() + "次，活动不与优惠券共享")
            }
        }

        val rlList = findViewById<RecyclerView>(R.id.rvList)
        rlList.setup {
            dataSource(dataList)
            adapter {
                addItem<PromotiongiftCoupon>(R.layout.item_dialog_coupon_bom) {
                    bindViewHolder { bean, position, holder ->
                        if (bean != null) {
                            // scene "2" or "1" gets its platform-restriction note; any other value
                            // sets an empty string so a recycled row does not keep an older note.
                            when (bean.scene) {
                                "2" -> setText(R.id.tv_coupon_scene, "(限APP使用)")
                                "1" -> setText(R.id.tv_coupon_scene, "(限小程序使用)")
                                else -> setText(R.id.tv_coupon_scene, "")
                            }

                            // A useType outside "0" to "4" leaves the label empty.
                            var specifiedCategoryTxt = ""
                            when (bean.useType) {
                                "0" -> specifiedCategoryTxt = "店仓全场通用"
                                "1" -> specifiedCategoryTxt = "店仓指定品类"
                                "2" -> specifiedCategoryTxt = "店仓指定专题"
                                "3" -> specifiedCategoryTxt = "店仓指定品牌"
                                "4" -> specifiedCategoryTxt = "店仓指定商品"
                            }
                            setText(R.id.tv_coupon_specified_category, specifiedCategoryTxt)

                            // Going through BigDecimal trims trailing zeros, so "10.00" shows as
                            // "10" and "9.50" as "9.5"; toPlainString keeps "10" from printing as
                            // "1E+1".
                            setText(
                                R.id.tv_coupon_price,
                                BigDecimal(bean.money).stripTrailingZeros().toPlainString()
                            )

                            setText(
                                R.id.tv_coupon_full_reduction,
                                "满" + BigDecimal(bean.ccondition).stripTrailingZeros()
                                    .toPlainString() + "元可用"
                            )

                            // Made visible on every bind, so the count row always shows, for
                            // example "x2" when num is 2.
                            findViewById<LinearLayout>(R.id.ll_coupon_num).visibility = View.VISIBLE
                            setText(R.id.tv_coupon_num, "x${bean.num}")

                            try {
                                val time1 = bean.sTime
                                val time2 = bean.eTime
                                // Splitting on a space keeps only the date part of each time; a
                                // value with no space is shown whole, because split always returns
                                // at least one element.
                                val tvCouponTimes = time1.split(" ".toRegex())
                                val tvCouponTimes2 = time2.split(" ".toRegex())
                                setText(
                                    R.id.tv_coupon_time,
                                    tvCouponTimes[0] + "-" + tvCouponTimes2[0]
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            // The close listener is attached inside the setup block, so it is set once, when
            // onCreate runs.
            val close = findViewById<LinearLayout>(R.id.lineClose)
            close.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * BottomPopupView inflates this layout, which holds every view id that onCreate looks up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_coupon_bom
    }

    interface OnItemListener {
        fun onItemSignin(index: Int, type: String)
    }
}
