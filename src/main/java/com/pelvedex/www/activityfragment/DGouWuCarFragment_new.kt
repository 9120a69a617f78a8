/*
 * Runs the shopping cart screen. It loads the cart from the server, splits the valid lines by
 * isCloudStatus into a shop group and two warehouse groups, and keeps failed lines in a separate
 * collapsible list. Select, delete, quantity and settlement changes are posted back through OkGo
 * calls, each tagged with this fragment. Every cart-list request ends in updateBaseInfo, which
 * rebuilds visibility, the select-all icons and the total from the current lists. Checkout must go
 * in this order: settlementGoods checks that a line is selected, checkStoreNum posts a stock
 * check, and only a code of 200 leads on to requestSettlement.
 */
package com.pelvedex.www.activityfragment

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import com.pelvedex.www.R
import com.pelvedex.www.activity.MainActivity
import com.pelvedex.www.base.BaseLazyFragment
import com.pelvedex.www.bean.BaseBean
import com.pelvedex.www.bean.Cart
import com.pelvedex.www.bean.GouwucheListBean
import com.pelvedex.www.bean.PromCoupon
import com.pelvedex.www.eventbus.MainEvent
import com.pelvedex.www.http.UrlContent
import com.pelvedex.www.sp.PreferenceManager
import com.pelvedex.www.util.BigDecimalUtils
import com.pelvedex.www.util.GouwucheAnimator
import com.pelvedex.www.util.JsonUtils
import com.pelvedex.www.util.SoftKeyBoardListener
import com.lzx.library.setup
import com.lzx.library.submitList
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.fragment_gouwuche_new.*
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DGouWuCarFragment_new : BaseLazyFragment() {

    /**
     * Rows for recycleView in display order: promotion headers, Cart lines and whole coupon lists
     * as single rows. The element type is Any because the rows are of mixed kinds. showData
     * rebuilds it.
     */
    private val newdata: MutableList<Any> = mutableListOf()
    /**
     * Every failed line whose failType is not "0". It is the source for the clean action and for
     * expanding the invalid list.
     */
    private var invalidAllList: MutableList<Cart> = mutableListOf()
    /**
     * The invalid rows actually shown: the first three while collapsed (only when there are more
     * than three), otherwise all of them.
     */
    private var invalidList: MutableList<Cart> = mutableListOf()
    /**
     * All valid lines. Selection, select-all, the total, delete and settlement all work on this
     * list. showData replaces it with the bean's own list by a cast, not a copy.
     */
    var cartList: MutableList<Cart> = mutableListOf()
    /**
     * Taken from the last cart response and posted unchanged in the settlement body.
     */
    var promCouponList: List<PromCoupon> = mutableListOf()
    /**
     * Lines with isCloudStatus "0", shown through newdata in recycleView.
     */
    private var cartShopList: MutableList<Cart> = mutableListOf()
    private var cartWarehouseList: MutableList<Cart> = mutableListOf()//云仓
    /**
     * Lines with isCloudStatus "2", bound to warehouseRecycleView1.
     */
    private var cartWarehouseList1: MutableList<Cart> = mutableListOf()
    /**
     * When true, the bottom bar shows delete instead of checkout and the total is faded out.
     */
    private var isEditStatus = false
    /**
     * Set by a failed cart-list request and cleared by a successful one. While it is true,
     * updateBaseInfo hides the lists and shows rl_no_net.
     */
    private var isNetError = false
    /**
     * Whether the invalid list is expanded. showData resets it to false whenever there are more
     * than three failed lines.
     */
    private var isShowAllInvalid = false
    private var isFold = false
    /**
     * Created in initData. The tv_edit click reads it, so initData must have run before that click
     * is handled.
     */
    private lateinit var animator: GouwucheAnimator
    private var softKeyBoardListener: SoftKeyBoardListener? = null
    /**
     * Public, and not filled in this class. keyBoardHide may overwrite its "goodsNum" in place
     * before posting the same map.
     */
    val changeParams = HashMap<String, String>()
    /**
     * A value of -1 means no quantity edit is pending. Opening the keyboard resets it, so a hide
     * only acts if something outside this class set it again after the show.
     */
    var currentPosition = -1

    /**
     * Runs on the main thread. Any CartEvent, whatever its code, reloads the whole cart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shopCarBageNumUpdate( event: CartEvent) {
        requestCarList()
    }

    /**
     * Only inflates the layout. Views are reached later through the synthetic properties of
     * fragment_gouwuche_new.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_gouwuche_new, container, false)

        return view
    }

    /**
     * Wires the lists, the keyboard listener and one shared click handler, and starts the first
     * cart load.
     */
    override fun initView(view: View) {
        super.initView(view)
        (recycleView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (warehouseRecycleView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        shop_tv_name.text = PreferenceManager.instance().getExhibiName()
        warehouse_tv_name.text = "云仓"
        setRecy()
        // The keyboard listener drives quantity edits: a show cancels any pending edit, and a hide
        // validates and posts it.
        softKeyBoardListener = SoftKeyBoardListener(activity)
        softKeyBoardListener!!.setListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                currentPosition = -1
            }

            override fun keyBoardHide(height: Int) {
                if (currentPosition < 0) return
                // Rounds the typed quantity against stock and minBuy before sending it. Example
                // with storeCount 25 and minBuy 10: typing 30 becomes 30 when isCopyCode is "1"
                // (25 / 10 * 10 + 10) and 20 otherwise. Typing 17 becomes 10. Typing exactly 25 is
                // sent as is, even though it is not a multiple of 10. Requires changeParams to
                // hold "goodsNum" and "cartId" of the edited row, and minBuy to be non-zero.
                val fianlnum = changeParams["goodsNum"]!!.toInt()
                // first needs a line in cartList whose cartId matches changeParams; with no match
                // it throws NoSuchElementException.
                val edited = cartList.first { it.cartId.toString() == changeParams["cartId"] }
                val storeCount = edited.storeCount
                val minBuy = edited.minBuy
                val iscopy = edited.isCopyCode
                if (fianlnum > storeCount) {
                    val numdata = if (iscopy != null && iscopy == "1") {
                        (storeCount / minBuy) * minBuy + minBuy
                    } else {
                        (storeCount / minBuy) * minBuy
                    }
                    changeParams["goodsNum"] = numdata.toString() + ""
                    T("超出库存,最大购买数量为" + numdata)
                } else {
                    // Only quantities below stock are forced down to a multiple of minBuy. A value
                    // under minBuy, such as 7 with minBuy 10, becomes minBuy.
                    if (fianlnum < storeCount) {
                        val num1 = fianlnum % minBuy
                        if (fianlnum < minBuy || num1 != 0) {
                            val num2 = maxOf(minBuy, (fianlnum / minBuy) * minBuy)
                            changeParams["goodsNum"] = num2.toString() + ""
                            T("购买数量为" + minBuy + "的倍数")
                        }
                    }
                }
                // Posted even when the quantity was not changed. The same map goes to
                // ChangeNumSuccessListener.
                requestChangeNum(changeParams)
            }
        })
        requestCarList()
        // One handler serves all these views and dispatches on the view id.
        setOnclick(
                tv_clean,
                ll_invalid_menu,
                ll_empty,
                tv_edit,
                shop_iv_check_status,
                warehouse_iv_check_status,
                warehouse_iv_check_status1,
                ll_checked, tv_delete, tv_jiesuan, tv_reload
        ) {
            // Each select-all branch fills this with one map per line in its group, {cartId,
            // selected}, and sends them all in a single request.
            val list = ArrayList<MutableMap<String, String>>()
            when (it.id) {
                R.id.tv_reload -> {
                    if (isFastClick()) return@setOnclick
                    requestCarList()
                }
                R.id.tv_delete -> {
                    if (isFastClick()) return@setOnclick
                    // Collects the ids of the selected lines. With nothing selected, an empty ids
                    // list is still posted.
                    val valueList = mutableListOf<String>()
                    cartList.forEach { cart ->
                        if (cart.selected.toInt() == 1) {
                            valueList.add(cart.cartId.toString() + "")
                        }
                    }
                    requestDeleteMultiple(valueList)
                }
                R.id.tv_jiesuan -> {
                    if (isFastClick()) return@setOnclick
                    settlementGoods()
                }
                R.id.ll_checked -> {
                    if (isFastClick()) return@setOnclick
                    //全选或取消全选
                    var isAllChoice = true
                    cartList.forEach { cart ->
                        if (cart.selected.toInt() != 1) isAllChoice = false
                    }
                    cartList.forEach { cart ->
                        val map = HashMap<String, String>()
                        map["cartId"] = cart.cartId.toString() + ""
                        if (isAllChoice) {
                            map["selected"] = "0"
                        } else {
                            map["selected"] = "1"
                        }
                        list.add(map)
                    }
                    requestMultipleSelected(list)
                }
                // Same toggle rule, limited to the shop group, so lines in other groups keep their
                // state.
                R.id.shop_iv_check_status -> {
                    if (isFastClick()) return@setOnclick
                    var isAllChoice = true
                    cartShopList.forEach { cart ->
                        if (cart.selected.toInt() != 1) isAllChoice = false
                    }
                    cartShopList.forEach { cart ->
                        val map = HashMap<String, String>()
                        map["cartId"] = cart.cartId.toString() + ""
                        if (isAllChoice) {
                            map["selected"] = "0"
                        } else {
                            map["selected"] = "1"
                        }
                        list.add(map)
                    }
                    requestMultipleSelected(list)
                }
                // Same toggle rule for the isCloudStatus "1" group.
                R.id.warehouse_iv_check_status -> {
                    if (isFastClick()) return@setOnclick
                    var isAllChoice = true
                    cartWarehouseList.forEach { cart ->
                        if (cart.selected.toInt() != 1) isAllChoice = false
                    }
                    cartWarehouseList.forEach { cart ->
                        val map = HashMap<String, String>()
                        map["cartId"] = cart.cartId.toString() + ""
                        if (isAllChoice) {
                            map["selected"] = "0"
                        } else {
                            map["selected"] = "1"
                        }
                        list.add(map)
                    }
                    requestMultipleSelected(list)
                }
                // Same toggle rule for the isCloudStatus "2" group.
                R.id.warehouse_iv_check_status1 -> {
                    if (isFastClick()) return@setOnclick
                    var isAllChoice = true
                    cartWarehouseList1.forEach { cart ->
                        if (cart.selected.toInt() != 1) isAllChoice = false
                    }
                    cartWarehouseList1.forEach { cart ->
                        val map = HashMap<String, String>()
                        map["cartId"] = cart.cartId.toString() + ""
                        if (isAllChoice) {
                            map["selected"] = "0"
                        } else {
                            map["selected"] = "1"
                        }
                        list.add(map)
                    }
                    requestMultipleSelected(list)
                }
                R.id.tv_edit -> {
                    // A tap is dropped while animator.isAlphaAniming() is true, so isEditStatus
                    // flips only between fades.
                    if (animator.isAlphaAniming()) return@setOnclick
                    isEditStatus = !isEditStatus
                    editInfoUpdate()
                }
                R.id.tv_clean -> {
                    // Deletes every failed line, including those hidden while the list is
                    // collapsed.
                    val values = mutableListOf<String>()
                    invalidAllList.forEach { cart ->
                        values.add(cart.cartId.toString() + "")
                    }
                    requestDeleteMultiple(values)
                }
                R.id.ll_empty -> {
                    // Starts MainActivity and then posts MainEvent(2).
                    startActivity(MainActivity::class.java)
                    EventBus.getDefault().post(MainEvent(2))
                }
                R.id.ll_invalid_menu -> {
                    // Expanding shows every failed line. Collapsing redraws only when there are
                    // more than three; with three or fewer, updateBaseInfo hides this menu anyway.
                    if (!isShowAllInvalid) {
                        isShowAllInvalid = true
                        invalidList.clear()
                        invalidList.addAll(invalidAllList)
                        invalidRecycleView.submitList(invalidList)
                        iv_invalid_menu.setImageResource(R.drawable.shop_btn_up)
                        tv_invalid_menu.text = "收起"
                    } else {
                        isShowAllInvalid = false
                        if (invalidAllList.size > 3) {
                            invalidList.clear()
                            invalidList.add(invalidAllList.get(0))
                            invalidList.add(invalidAllList.get(1))
                            invalidList.add(invalidAllList.get(2))
                            invalidRecycleView.submitList(invalidList)
                            iv_invalid_menu.setImageResource(R.drawable.shop_btn_down)
                            tv_invalid_menu.text = "展开全部"
                        }
                    }
                }
            }
        }
    }

    /**
     * recycleView gets no dataSource because its mixed rows arrive only through
     * submitList(newdata). The other three are bound to the list objects that exist at setup;
     * showData later replaces those fields and passes the new lists to submitList.
     */
    private fun setRecy() {
        recycleView.setup<Any> {
            adapter(cartAdapterSetup(this, this@DGouWuCarFragment_new))
        }
        warehouseRecycleView.setup<Cart> {
            dataSource(cartWarehouseList)
            adapter(CartAdapterSetup(this, this@DGouWuCarFragment_new))
        }
        warehouseRecycleView1.setup<Cart> {
            dataSource(cartWarehouseList1)
            adapter(CartItemBinder(this, this@DGouWuCarFragment_new))
        }
        invalidRecycleView.setup<Cart> {
            dataSource(invalidList)
            adapter(InvalidCartItemBinder(this))
        }

    }


    /**
     * Creates the animator that editInfoUpdate and the tv_edit click depend on.
     */
    override fun initData() {
        super.initData()
        animator = GouwucheAnimator()
        animator.initAlphaAnimator()
    }

    /**
     * Entering edit mode swaps checkout for delete and fades the total from 1 to 0. Leaving
     * reverses both, with 200 passed to every animation.
     */
    private fun editInfoUpdate() {
        tv_edit.text = if (isEditStatus) "完成" else "编辑"
        if (isEditStatus) {
            animator.switchAnima(tv_jiesuan, tv_delete, 200)
        } else {
            animator.switchAnima(tv_delete, tv_jiesuan, 200)
        }
        if (isEditStatus) {
            animator.alphaAnima(tv_all_price, 200, 1f, 0f)
        } else {
            animator.alphaAnima(tv_all_price, 200, 0f, 1f)
        }
    }

    /**
     * Derives all screen state from the current lists and isNetError. It is called from onFinish
     * of the cart-list and settlement requests.
     */
    private fun updateBaseInfo() {
        ll_invalid_menu.visibility = if (invalidAllList.size <= 3) View.GONE else View.VISIBLE
        // The empty view appears only with no network error, no valid lines and no shown invalid
        // lines.
        ll_empty.visibility = if (isNetError || cartList.size != 0 || invalidList.size != 0) View.GONE else View.VISIBLE
        recycleView.visibility = if (isNetError || cartShopList.size == 0) View.GONE else View.VISIBLE
        warehouseRecycleView.visibility = if (isNetError || cartWarehouseList.size == 0) View.GONE else View.VISIBLE
        rl_no_net.visibility = if (isNetError) View.VISIBLE else View.GONE
        rl_bottom.visibility = if (isNetError || (cartList.size == 0 && invalidList.size == 0)) View.GONE else View.VISIBLE
        tv_edit.visibility = if (isNetError || cartList.size == 0) View.GONE else View.VISIBLE
        tv_edit.visibility = if (cartList.size == 0) View.GONE else View.VISIBLE
        // An empty cart forces edit mode off, so the bar returns to checkout.
        if (cartList.size == 0) {
            isEditStatus = false
            editInfoUpdate()
        }
        // none is true for an empty list, so an empty group shows the selected icon. A group of
        // [1, 0] shows unselected.
        val isShopAllChoice = cartShopList.none { cart -> cart.selected.toInt() == 0 }
        val isWarehouseAllChoice = cartWarehouseList.none { cart -> cart.selected.toInt() == 0 }
        val isWarehouseAllChoice1 = cartWarehouseList1.none { cart -> cart.selected.toInt() == 0 }
        val isAllChoice = cartList.none { cart -> cart.selected.toInt() == 0 }
        shop_iv_check_status.setImageResource(if (isShopAllChoice) R.drawable.status_selected else R.drawable.status_unselected)
        warehouse_iv_check_status.setImageResource(if (isWarehouseAllChoice) R.drawable.status_selected else R.drawable.status_unselected)
        warehouse_iv_check_status1.setImageResource(if (isWarehouseAllChoice1) R.drawable.status_selected else R.drawable.status_unselected)
        iv_all_select.setImageResource(if (isAllChoice) R.drawable.status_selected else R.drawable.status_unselected)
        // Posts a MainEvent with tag 0 on every refresh.
        requestCartNum()
        // The total adds goodsNum × goodsPrice for selected lines, using BigDecimalUtils.mul for
        // each product but a Double for the sum, then rounds to 2 places. Example: 2 × 9.90 plus 1
        // × 5.00 gives 24.8 before rounding.
        var price_num = 0.0
        cartList.forEach { cart ->
            if (cart.selected.toInt() == 1) {
                price_num += BigDecimalUtils.mul(cart.goodsNum.toString() + "", cart.goodsPrice.toString())
            }
        }
        var price: String? = null
        try {
            price = "¥ " + BigDecimalUtils.round(price_num, 2)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // Html.fromHtml renders the grey label and the red amount in a single TextView.
        val text = "<font color=\"#999999\">合计：</font><font color=\"#F71717\">$price</font>"
        tv_all_price.text = Html.fromHtml(text)
    }

    /**
     * Reloads each time the fragment is shown again after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) requestCarList()
    }

    /**
     * Precondition for checkout: at least one line in cartList has selected equal to 1.
     */
    private fun settlementGoods() {
        var selected = false
        cartList.forEach { cart ->
            if (cart.selected.toInt() == 1) selected = true
        }
        if (!selected) {
            com.pelvedex.www.util.T.showToastyCenter(activity, "您还没有选择商品哦")
            return
        }
        checkStoreNum()
    }


    /**
     * Reloads on every resume, in addition to the load started in initView.
     */
    override fun onResume() {
        super.onResume()
        requestCarList()
    }

    ///GET
    fun requestCarList() {

        // Only users whose status is "1" load the cart. Otherwise nothing is requested, no loading
        // is shown and updateBaseInfo is not run; the lines of a session before are cleared.
        if ("1" != PreferenceManager.instance().getuserStatus()) {
            // An empty bean passed through showData empties every list and adapter and hides all
            // the cards.
            showData(GouwucheListBean(mutableListOf(), 0, mutableListOf(), "", mutableListOf(), mutableListOf(), 0, 0.0))
            rl_bottom.visibility = View.GONE
            return
        }
        // The loading shown here is dismissed in onFinish.
        showLoading()
        OkGo.get<String>(UrlContent.CART_LIST)
            .tag(this)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val baseBean = JsonUtils.parse(response.body(), BaseBean::class.java)
                    // Cleared before parsing, so the updateBaseInfo in onFinish shows the lists
                    // again after an earlier error.
                    isNetError = false
                    comTools.parsingReturnData(baseBean, CarListSuccessListener(response, this@DGouWuCarFragment_new))
                }

                // OkGo calls onFinish after onSuccess or onError, so the screen state is rebuilt
                // either way.
                override fun onFinish() {
                    super.onFinish()
                    updateBaseInfo()
                    dissMissLoading()
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    // Makes updateBaseInfo hide all lists and show the no-network layout.
                    isNetError = true
                    T("网络开小差，请稍后重试 ~")
                }
            })
    }

    //POST
    fun requestSettlement() {
        showLoading()
        val params = HashMap<String, Any>()
        // Selection is compared here as the string "1", whereas elsewhere it goes through toInt.
        // The selected lines are also handed to SettlementSuccessListener.
        val cartListProm = cartList.filter { it.selected == "1" }
        // The body is {promCouponList, cartListProm}, serialized as JSON.
        params["promCouponList"] = promCouponList
        params["cartListProm"] = cartListProm
        OkGo.post<String>(UrlContent.SETTLEMENT)
            .tag(this)
            .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(params)))
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val baseBean = JsonUtils.parse(response.body(), BaseBean::class.java)
                    comTools.parsingReturnData(baseBean, SettlementSuccessListener(this@DGouWuCarFragment_new, cartListProm))
                }

                override fun onFinish() {
                    super.onFinish()
                    // Rebuilds the screen after settlement, whatever the outcome.
                    updateBaseInfo()
                    dissMissLoading()
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    T("网络开小差，请稍后重试 ~")
                }
            })
    }

    /**
     * Replaces all cart state from one response. Every list is cleared first, so lines from an
     * earlier load never carry over.
     */
    fun showData(it: GouwucheListBean) {
        cartList.clear()
        cartShopList.clear()
        cartWarehouseList.clear()
        cartWarehouseList1.clear()
        invalidList.clear()
        invalidAllList.clear()

        promCouponList = it.promCouponList
        if (it.cartList != null) {
            cartList = it.cartList as MutableList<Cart>
            // Lines whose isCloudStatus is not "0", "1" or "2" stay in cartList (total,
            // select-all) but appear in no group.
            cartShopList = cartList.filter { cart -> cart.isCloudStatus == "0" } as MutableList<Cart>//非云仓
            cartWarehouseList = cartList.filter { cart -> cart.isCloudStatus == "1" } as MutableList<Cart>//云仓

            cartWarehouseList1 = cartList.filter { cart -> cart.isCloudStatus == "2" } as MutableList<Cart>

        }
        if (it.failCart != null) {
            // Failed lines with failType "0" are dropped and never shown.
            invalidAllList = it.failCart.filter { cart -> cart.failType != "0" } as MutableList<Cart>
        }
        // Each card is hidden when its group is empty.
        if (cartShopList.size == 0) {
            cv_normal.visibility = View.GONE
        } else {
            cv_normal.visibility = View.VISIBLE
        }
        if (cartWarehouseList.size == 0) {
            cv_normal_warehouse.visibility = View.GONE
        } else {
            cv_normal_warehouse.visibility = View.VISIBLE
        }
        if (cartWarehouseList1.size == 0) {
            cv_normal_warehouse1.visibility = View.GONE
        } else {
            cv_normal_warehouse1.visibility = View.VISIBLE
        }

        if (invalidAllList.size == 0) {
            cv_invalid.visibility = View.GONE
        } else {
            cv_invalid.visibility = View.VISIBLE
        }
        // More than three failed lines start collapsed at the first three. Three or fewer are all
        // shown, and isShowAllInvalid is left as it was.
        if (invalidAllList.size > 0) {
            if (invalidAllList.size > 3) {
                isShowAllInvalid = false
                invalidList.addAll(invalidAllList.take(3))
                iv_invalid_menu.setImageResource(R.drawable.shop_btn_down)
                tv_invalid_menu.text = "展开全部"
            } else {
                invalidList.addAll(invalidAllList)
            }
            tv_invalidNum.text = invalidAllList.size.toString() + "件失效商品"
        }
        // Without promList, the shop lines are listed plainly. With it, each promotion adds its
        // header, then the lines whose promSn equals its promotionId, then its coupon list if
        // non-empty; lines with no promSn come last. Example: promotions A and B with lines a1, b1
        // and x (no promSn) give [A, a1, B, b1, x]. A line whose promSn matches no promotion is
        // not shown.
        newdata.clear()
        if (it.promList == null) {
            newdata.addAll(cartShopList)
        } else {
            it.promList.forEach { prom ->
                newdata.add(prom)
                val promotionId = prom.prom.promotionId
                val starttime = prom.prom.starttime
                val endtime = prom.prom.endtime
                val couponList = prom.coupon
                val promlist = cartShopList.filter {
                    promotionId == it.promSn
                }
                newdata.addAll(promlist)
                // The gift coupons (the add-on page's popup) take the same times.
                prom.prom.promotiongiftCoupons?.forEach { gift ->
                    gift.sTime = starttime
                    gift.eTime = endtime
                }
                // Coupons take the promotion's start and end times.
                if (couponList != null && couponList.isNotEmpty()) {
                    couponList.forEach { coupon ->
                        coupon.sTime = starttime
                        coupon.eTime = endtime
                    }
                    // The whole coupon list is added as one row, not spread out.
                    newdata.add(couponList)
                }
            }
            val noGroupData = cartShopList.filter {
                it.promSn == null || it.promSn.isEmpty()
            }
            newdata.addAll(noGroupData)
        }
        // All four lists are pushed after the rebuild.
        recycleView.submitList(newdata)
        warehouseRecycleView.submitList(cartWarehouseList)
        warehouseRecycleView1.submitList(cartWarehouseList1)
        invalidRecycleView.submitList(invalidList)
    }

    /**
     * Posts CHECK_STORE with no body. A code of 200 moves on to requestSettlement; any other code
     * shows the server message and reloads the cart so the quantities reflect the server.
     */
    fun checkStoreNum() {
        showLoading()
        OkGo.post<String>(UrlContent.CHECK_STORE)
            .tag(this)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val baseBean = JsonUtils.parse(response.body(), BaseBean::class.java)
                    if (baseBean.code == 200) {
                        requestSettlement()
                    } else {
                        // An empty msg is replaced by an empty string.
                        T(if (TextUtils.isEmpty(baseBean.msg)) "" else baseBean.msg)
                        requestCarList()
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dissMissLoading()
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    T("网络开小差，请稍后重试 ~")
                }
            })
    }

    /**
     * Makes no request of its own; it only posts a MainEvent with tag 0.
     */
    fun requestCartNum() {
        val event = MainEvent()
        event.tag = 0
        EventBus.getDefault().post(event)
    }

    //POST
    fun requestDeleteSingle(params: HashMap<String, String>) {
        showLoading()
        OkGo.post<String>(UrlContent.DELETE_GOODS)
            .tag(this)
            .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(params)))
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val baseBean = JsonUtils.parse(response.body(), BaseBean::class.java)
                    comTools.parsingReturnData(baseBean, DeleteSingleSuccessListener(this@DGouWuCarFragment_new))
                }

                override fun onFinish() {
                    super.onFinish()
                    dissMissLoading()
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    T("网络开小差，请稍后重试 ~")
                }
            })
    }

    //POST
    fun requestDeleteMultiple(params: List<String>) {
        showLoading()
        val map = HashMap<String, Any>()
        map["ids"] = params
        JsonUtils.toJsonString(map)
        OkGo.post<String>(UrlContent.DELETE_MULTIPLE_GOODS)
            .tag(this)
            .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val baseBean = JsonUtils.parse(response.body(), BaseBean::class.java)
                    comTools.parsingReturnData(baseBean, DeleteMultipleSuccessListener(this@DGouWuCarFragment_new))
                }

                override fun onFinish() {
                    super.onFinish()
                    dissMissLoading()
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    T("网络开小差，请稍后重试 ~")
                }
            })
    }

    //POST
    fun requestSelected(id: String, state: String) {
        showLoading()
        val params = HashMap<String, String>()
        params["cartId"] = id
        params["selected"] = state
        OkGo.post<String>(UrlContent.UPDATE_GOODS_SELECTED)
            .tag(this)
            .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(params)))
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val baseBean = JsonUtils.parse(response.body(), BaseBean::class.java)
                    comTools.parsingReturnData(baseBean, SelectedSuccessListener(this@DGouWuCarFragment_new))
                }

                override fun onFinish() {
                    super.onFinish()
                    dissMissLoading()
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    T("网络开小差，请稍后重试 ~")
                }
            })
    }

    //POST
    fun requestMultipleSelected(list: List<MutableMap<String, String>>) {
        val params = HashMap<String, Any>()
        params["cartList"] = list
        showLoading()
        OkGo.post<String>(UrlContent.UPDATE_GOODS_GROUP_SELECTED)
            .tag(this)
            .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(params)))
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val baseBean = JsonUtils.parse(response.body(), BaseBean::class.java)
                    comTools.parsingReturnData(baseBean, MultipleSelectedSuccessListener(this@DGouWuCarFragment_new))
                }

                override fun onFinish() {
                    super.onFinish()
                    dissMissLoading()
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    T("网络开小差，请稍后重试 ~")
                }
            })
    }

    //POST
    fun requestChangeNum(params: HashMap<String, String>) {
        showLoading()
        OkGo.post<String>(UrlContent.UPDATE_CART_NUM)
            .tag(this)
            .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(params)))
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val baseBean = JsonUtils.parse(response.body(), BaseBean::class.java)
                    comTools.parsingReturnData(baseBean, ChangeNumSuccessListener(params, this@DGouWuCarFragment_new))
                }

                override fun onFinish() {
                    super.onFinish()
                    dissMissLoading()
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    T("网络开小差，请稍后重试 ~")
                }
            })
    }

    // Sets the same click handler on every non-null view
    fun setOnclick(vararg views: View?, onClick: (View) -> Unit) {
        views.forEach {
            it?.setOnClickListener { view ->
                onClick.invoke(view)
            }
        }
    }

    /**
     * Any instance triggers a reload. code is private and is never read in this class.
     */
    class CartEvent(private val code : Int)
}
