/*
 * Bottom sheet that lists coupons. The constructor stores a title and the list. onCreate sets the
 * title, hides three header and footer rows, and binds each coupon to an item_dialog_coupon_bom
 * row through the RecyclerView setup builder. Each row shows a scene note, a scope label chosen by
 * useType, the amount, the spending threshold and a start-to-end date range.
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

class CouponBottomPopupView<T : GoodsDetailBean.GoodsIdRedisBean.IfCouponInfoBean> : BottomPopupView{

    interface OnItemListener{
        fun onItemSignin(index: Int, type: String)
    }

    var desc: String? = null
    var titles: String = ""
    var dataList: List<T> = arrayListOf()
    var type = 0

    /**
     * The list is only read when onCreate binds it, so it must be passed in before the popup is
     * shown.
     */
    constructor(titles: String, context: Context, dataList: List<T>) : super(context) {
        this.titles = titles
        this.dataList = dataList
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.title).text = titles
        findViewById<LinearLayout>(R.id.lineTitle).visibility = View.GONE

        findViewById<LinearLayout>(R.id.lineBottom).visibility = GONE
        findViewById<LinearLayout>(R.id.lineBottom1).visibility = GONE

        var rv = findViewById<RecyclerView>(R.id.rvList)
        rv.setup<T> {
            dataSource(dataList)
            adapter {
                addItem(R.layout.item_dialog_coupon_bom) {
                    bindViewHolder { model, position, itemView ->
                        if(model != null){
                            // Scene codes "2" and "1" each pick a usage note; any other value
                            // clears the field, so a reused row keeps no old text.
                            if("2"== model.scene){
                                setText(R.id.tv_coupon_scene, "(限APP使用)")
                            }else if("1" == model.scene){
                                setText(R.id.tv_coupon_scene, "(限小程序使用)")
                            }else{
                                setText(R.id.tv_coupon_scene, "")
                            }

                            // Starts empty, so a useType outside "0" to "4" leaves the scope label
                            // blank.
                            var useTypeName = ""
                            when (model.useType) {
                                "0" -> {
                                    useTypeName = "店仓全场通用"
                                }
                                "1" -> {
                                    useTypeName = "店仓指定品类"
                                }
                                "2" -> {
                                    useTypeName = "店仓指定专题"
                                }
                                "3" -> {
                                    useTypeName = "店仓指定品牌"
                                }
                                "4" -> {
                                    useTypeName = "店仓指定商品"
                                }
                            }
                            setText(R.id.tv_coupon_specified_category, useTypeName)
                            // stripTrailingZeros followed by toPlainString drops padding zeros
                            // without scientific notation: 100.00 strips to 1E+2 and prints as
                            // "100", while 12.50 prints as "12.5".
                            setText(R.id.tv_coupon_price, java.math.BigDecimal(model.money).stripTrailingZeros().toPlainString())
                            setText(R.id.tv_coupon_full_reduction,"满"+ java.math.BigDecimal(model.ccondition).stripTrailingZeros().toPlainString() + "元可用")
                            // Only the part before the first space of each timestamp is shown;
                            // split always returns at least one element, so a value with no space
                            // is used whole.
                            val addTime = model.addTime.split(" ")
                            val skyTime = model.skyTime.split(" ")
                            setText(R.id.tv_coupon_time, "${addTime[0]}"+"-"+"${skyTime[0]}")
                        }
                    }
                }
            }

            findViewById<LinearLayout>(R.id.lineClose).setOnClickListener {
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_coupon_bom
    }
}
