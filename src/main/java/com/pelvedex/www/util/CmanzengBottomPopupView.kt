/*
 * Fills a bottom sheet that describes one gift-coupon promotion and lists the coupons it grants.
 * The popup library inflates the layout returned by getImplLayoutId, and then onCreate runs.
 * onCreate writes the header texts from proms and builds the RecyclerView rows from
 * proms.promotiongiftCoupons. Each row is formatted independently in bindViewHolder.
 */
package com.pelvedex.www.util

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvedex.www.R
import com.pelvedex.www.bean.GoodsDetailBean
import com.lxj.xpopup.core.BottomPopupView
import com.lzx.library.addItem
import com.lzx.library.setText
import com.lzx.library.setup
import java.math.BigDecimal

/**
 * titles goes straight into the title view. proms supplies both the header texts and the coupon
 * list, and it is only read here.
 */
class CmanzengBottomPopupView(var titles:String,context: Context,var proms: GoodsDetailBean.PromotionBean  ) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.title).text=titles
        var dataList = proms.promotiongiftCoupons
        // The spend threshold is concatenated as is, so no number formatting is applied to
        // proms.money.
        findViewById<TextView>(R.id.couponTitle).text="购满"+proms.money+"元得相应赠品，数量有限先到先得"

        // substring(0, length-3) throws if either timestamp is shorter than three characters. The
        // catch then leaves couponTime with whatever text the layout gave it. For example,
        // "12:30:45" is shown as "12:30".
        try {
            // Drop the trailing seconds (":ss") from both timestamps
            findViewById<TextView>(R.id.couponTime).text="有效时间："+proms.starttime.substring(0,proms.starttime.length-3)+" 至 "+proms.endtime.substring(0,proms.endtime.length-3)
        }catch (e:Exception){
            e.printStackTrace()
        }

        // With amount 0 the text reads as unlimited; couponType decides whether it says the
        // activity can be shared with coupons.
        if (proms.couponType == 1) {
            if (proms.amount == 0) {
                findViewById<TextView>(R.id.canyuTitle).text="每人不限参与次数，活动可与优惠券共享"
            } else {
                findViewById<TextView>(R.id.canyuTitle).text="每人限参与"+proms.amount.toString()+"次，活动可与优惠券共享"
            }
        } else {
            if (proms.amount == 0) {
                findViewById<TextView>(R.id.canyuTitle).text="每人不限参与次数，活动不与优惠券共享"
            } else {
                findViewById<TextView>(R.id.canyuTitle).text="每人限参与"+proms.amount.toString()+"次，活动不与优惠券共享"
            }
        }

        findViewById<RecyclerView>(R.id.rvList).setup {
            dataSource(dataList)
            adapter {
                addItem<GoodsDetailBean.PromotionBean .PromotiongiftCouponsBean>(R.layout.item_dialog_coupon_bom) {


                    // When data is null nothing is set, so the row keeps whatever its views
                    // already hold.
                    bindViewHolder { data, pos, holder ->
                        if (data != null) {
                            var couponName=""

                            // scene is compared as a string. Any value other than "1" or "2",
                            // including null, clears the label.
                            if ("2" == data.scene) {
                                setText(R.id.tv_coupon_scene, "(限APP使用)")
                            } else if ("1" == data.scene) {
                                setText(R.id.tv_coupon_scene, "(限小程序使用)")
                            }else{
                                setText(R.id.tv_coupon_scene, "")
                            }

                            // A useType outside "0" to "4" leaves couponName empty, so the
                            // category label is blanked rather than left stale.
                            when (data.useType) {
                                "0" -> {
                                    couponName = "店仓全场通用"
                                }
                                "1" -> {
                                    couponName = "店仓指定品类"
                                }
                                "2" -> {
                                    couponName = "店仓指定专题"
                                }
                                "3" -> {
                                    couponName = "店仓指定品牌"
                                }
                                "4" -> {
                                    couponName = "店仓指定商品"
                                }
                            }
                            setText(R.id.tv_coupon_specified_category,couponName)

                            // The BigDecimal constructor throws on non-numeric text, and nothing
                            // here catches it. stripTrailingZeros followed by toPlainString turns
                            // "10.50" into "10.5" and keeps "100" as "100" instead of "1E+2".
                            var couponPrice: BigDecimal = BigDecimal(data.money)
                            setText(
                                R.id.tv_coupon_price,
                                couponPrice.stripTrailingZeros().toPlainString()
                            )

                            // The minimum-spend condition is formatted the same way, so "200.00"
                            // is shown as "满200元可用".
                            var money2:BigDecimal = BigDecimal(data.ccondition)
                            setText(
                                R.id.tv_coupon_full_reduction, "满"+money2.stripTrailingZeros().toPlainString() +"元可用"
                            )

                            // The count row is made visible on every bind, so a row reused from
                            // elsewhere always shows its count.
                            findViewById<LinearLayout>(R.id.ll_coupon_num).visibility = View.VISIBLE
                            // num is appended unformatted, for example 3 becomes "x3".
                            setText(R.id.tv_coupon_num, "x"+data.num)

                            // Only the text before the first space is kept, so "D1 T1" and "D2 T2"
                            // show as "D1-D2"; on failure the label is cleared.
                            try {

                                // Keep only the date part of each timestamp
                                val startTime: Array<String> =
                                    data.getsTime().split(" ".toRegex())
                                    .toTypedArray()
                                val endTime: Array<String> =
                                    data.geteTime().split(" ".toRegex())
                                    .toTypedArray()
                                // For example, "A B" and "C D" become "A-C". A time with no space
                                // is kept whole, because split then returns one element.
                                val time: String = startTime.get(0) + "-" + endTime.get(0)
                                setText(R.id.tv_coupon_time, time)
                            }catch (e:Exception){
                                e.printStackTrace()
                                setText(R.id.tv_coupon_time, "")
                            }

                        }
                    }
                }

            }
            // The close button only dismisses the popup. This listener is registered inside the
            // setup block, during onCreate.
            findViewById<LinearLayout>(R.id.lineClose).setOnClickListener {
                dismiss()
            }
        }

    }

    /**
     * The popup library inflates this layout before onCreate runs, so the findViewById calls in
     * onCreate resolve against it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_coupon_bom
    }


    var type = 0

    var desc: String? = null

    interface OnItemListener {
        fun onItemSignin(index: Int, type: String?)
    }
}
