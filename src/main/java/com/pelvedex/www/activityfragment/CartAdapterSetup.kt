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

/**
 * Builds the cart adapter with three item types: cart goods, the coupon strip and the promotion
 * header.
 */
fun cartAdapterSetup(
    setup: RecycleSetup<Any>,
    fragment: DGouWuCarFragment_new
): EfficientAdapter<Any>.() -> Unit {
    return {
        // 购物车商品项
        addItem(R.layout.item_gouwuche_layout, cartItemHolder(setup, fragment))
        
        // 满增优惠券项
        addItem(R.layout.item_gouwuche_huodongmanzeng) {
            isForViewType(manzengViewTypeCheck)
            
            bindViewHolder { data, _, _ ->
                val list = data as MutableList<Coupon>
                val recyclerView = findViewById<RecyclerView>(R.id.youhuiRecycle)
                val dTime = PreferenceManager.instance().dtime
                setText(R.id.manzengTime, "订单完成后${dTime}小时内优惠券发放到账")
                
                // A horizontal layout manager and a fresh inner setup are attached on every bind,
                // so a recycled row shows the current list.
                recyclerView.layoutManager = LinearLayoutManager(
                    fragment.context, LinearLayoutManager.HORIZONTAL, false
                )
                recyclerView.setup<Coupon> {
                    dataSource(list)
                    adapter {
                        addItem(R.layout.item_gouwu_youhuiquan) {
                            bindViewHolder { coupon, _, _ ->
                                if (coupon != null) {
                                    // The amounts are trimmed for display; for example, 100.00
                                    // shows as 100, and toPlainString keeps it from showing as
                                    // 1E+2.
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
            isForViewType { data, _ -> data is Prom }
            
            bindViewHolder { data, _, _ ->
                val prom = data as Prom
                val promMoney = prom.prom
                val manzengAmount = promMoney.money
                
                // A price exactly equal to the threshold counts as reached.
                if (prom.price >= manzengAmount) {
                    val manzengTitle = "已购满" + prom.prom.money + "元得相应赠品"
                    setText(R.id.manzengTitle, manzengTitle)
                    setText(R.id.manzengType, "再逛逛")
                } else {
                    val manzengTitle = "购满" + prom.prom.money + "元得相应赠品"
                    setText(R.id.manzengTitle, manzengTitle)
                    setText(R.id.manzengType, "去凑单")
                }
                
                // The button opens the goods picker in both states. It passes the whole Prom and
                // also its separate fields as extras.
                findViewById<LinearLayout>(R.id.zaiguangguang).setOnClickListener {
                    val intent = Intent()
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
