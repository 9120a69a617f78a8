/*
 * Opens OrderCommitActivity with the fragment's promCouponList and the cart list given at
 * construction, putting both into the Intent as Serializable extras under the keys
 * "promCouponList" and "cartListProm".
 */
package com.pelvedex.www.activityfragment

import android.content.Intent
import com.pelvedex.www.activity.order.ordercommit.OrderCommitActivity
import com.pelvedex.www.bean.Cart
import com.guoquan.yunpu.util.ComTools
import java.io.Serializable

/**
 * 结算成功
 */
internal class SettlementSuccessListener(
    private val fragment: DGouWuCarFragment_new,
    private val cartListProm: List<Cart>
) : ComTools.OnParsingReturnListener {
    override fun onParsingSuccess() {
        val intent = Intent()
        // Both lists must be Serializable at runtime, since these casts throw otherwise.
        intent.putExtra("promCouponList", fragment.promCouponList as Serializable)
        intent.putExtra("cartListProm", cartListProm as Serializable)
        // The fragment must still be attached here, because context!! throws when it has no
        // context.
        intent.setClass(fragment.context!!, OrderCommitActivity::class.java)
        fragment.startActivity(intent)
    }
}
