/*
 * A TextWatcher for one cart row's quantity field. After each edit it records the row position on
 * the fragment and writes the cart id, quantity, sku, minBuy and flags into the fragment's shared
 * changeParams map. It sends nothing itself.
 */
package com.pelvedex.www.activityfragment

import android.text.Editable
import android.text.TextWatcher
import com.pelvedex.www.bean.Cart
import com.pelvedex.www.util.StringUtil

class CartQuantityWatcher(private val fragment: DGouWuCarFragment_new, private val position: Int, private val item: Cart) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        fragment.currentPosition = position
        val changeParams = fragment.changeParams
        changeParams["cartId"] = item.cartId.toString() + ""
        
        // An empty field stores minBuy as the quantity instead of an empty string.
        if (StringUtil.isEmpty(s.toString())) {
            changeParams["goodsNum"] = item.minBuy.toString()
        } else {
            changeParams["goodsNum"] = s.toString()
        }
        changeParams["sku"] = item.sku
        changeParams["minBuy"] = item.minBuy.toString() + ""
        changeParams["selected"] = "1"
        changeParams["isCopyCode"] = item.isCopyCode.toString() + ""
        changeParams["isCloudStatus"] = "1"
    }
}
