/*
 * Shows the user's delivery addresses in a list, lets them pick one or open the add/edit screen,
 * and stores the pick through PreferenceManager. getAddressData fetches the list with OkGo,
 * refills addressLists in place, marks the entry whose id matches the incoming "addressId" extra,
 * and resubmits the list to the RecyclerView. Tapping a row moves the single isChose flag to that
 * row, saves its fields to preferences and finishes. A successful reply with an empty list shows
 * the empty layout and blanks every stored address field.
 */
package com.pelvedex.www.activity.addresslist

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvedex.www.R
import com.pelvedex.www.base.BaseActivity
import com.pelvedex.www.bean.AddressSelectListBean
import com.pelvedex.www.bean.AddressSelectListItemBean
import com.pelvedex.www.bean.BaseBean
import com.pelvedex.www.http.UrlContent
import com.pelvedex.www.sp.PreferenceManager
import com.pelvedex.www.util.CommonUtils
import com.pelvedex.www.util.JsonUtils
import com.pelvedex.www.util.MyDecoration
import com.pelvedex.www.util.TextViewHelper
import com.guoquan.yunpu.util.ComTools
import com.lzx.library.addItem
import com.lzx.library.setText
import com.lzx.library.setup
import com.lzx.library.submitList
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

class SelectAddressListActivity : BaseActivity() {

    // 地址列表数据
    var addressLists: MutableList<AddressSelectListItemBean> = mutableListOf()

    // 传入的选中地址id
    var getaddressId:String = ""

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        setBackBtn()
        setTitle("选择收货地址")

        // The request is asynchronous, so the success callback reads getaddressId as set on the
        // next line.
        getAddressData()

        getaddressId = intent.getStringExtra("addressId")?:""

        // Kept as a local because inside the listener and adapter lambdas `this` names other
        // receivers.
        val activity = this

        // 添加收货地址
        findViewById<TextView>(R.id.tv_add_address).setOnClickListener {
            val intent = Intent(activity, AddAddressActivity::class.java)
            // A value of 1 opens AddAddressActivity in add mode; the edit link passes 0 along with
            // the row's fields.
            intent.putExtra("isAdd", 1)
            activity.startActivity(intent)
        }


        // 分割线
        findViewById<RecyclerView>(R.id.selectAddressRV).addItemDecoration(
            MyDecoration()
                .setColor(ContextCompat.getColor(mContext, R.color.color_f0))
                .setMargin(CommonUtils.dp2px(mContext, 15f))
                .setDividerHeight(CommonUtils.dp2px(mContext, 1f))
        )

        // Binds addressLists as the data source and registers one row type built from
        // item_selectaddress_list.
        findViewById<RecyclerView>(R.id.selectAddressRV).setup {
            dataSource(addressLists)
            adapter {
                // 使用 addItem 绑定数据和界面
                addItem<AddressSelectListItemBean>(R.layout.item_selectaddress_list) {
                    bindViewHolder { item, position, _ ->
                        val goodsCheckStatus = findViewById<ImageView>(R.id.goodsCheckStatus)
                        val userAddress = findViewById<TextView>(R.id.userAddress)
                        val changAddressInfo = findViewById<TextView>(R.id.changAddressInfo)
                        val itemLine = findViewById<LinearLayout>(R.id.itemLine)

                        item?.let {
                            setText(R.id.userName, item.consignee)
                            setText(R.id.userPhone, item.mobile)

                            var b = false
                            for (item1 in addressLists) {
                                if (item1.isChose) {
                                    b = true
                                    break
                                }
                            }

                            // Default addresses go through TextViewHelper.setaddress; others show
                            // the four parts joined with no separator, e.g. provinceName "A" +
                            // cityName "B" + districtName "C" + address "D" gives "ABCD".
                            if (item.isDefault == 1)
                                userAddress.text = TextViewHelper.setaddress(
                                    this@setup.context,
                                    item.provinceName + item.cityName + item.districtName + item.address
                                )
                            else
                                userAddress.text =
                                    item.provinceName + item.cityName + item.districtName + item.address


                            // The check icon's selected state mirrors isChose, so it must be set
                            // both ways because rows are reused.
                            if (item.isChose)
                                goodsCheckStatus.isSelected = true
                            else
                                goodsCheckStatus.isSelected = false
                        }

                        // Clears every flag before setting this row's, so only one address is
                        // chosen; notifyDataSetChanged redraws all check icons before the fields
                        // are saved and the screen closes.
                        itemLine.setOnClickListener { view: View? ->
                            for (bean in addressLists) {
                                bean.isChose = false
                            }
                            item?.isChose = true
                            this@adapter.notifyDataSetChanged()
                            // Each field is stored as a string, so the ids and codes are prefixed
                            // with "" to convert them.
                            PreferenceManager.instance().saveAddressid("" + item?.addressId)
                            PreferenceManager.instance().saveAddresstext(
                                "" + item?.provinceName + item?.cityName + item?.districtName + item?.address
                            )
                            PreferenceManager.instance()
                                .saveaddMobile("" + item?.mobile)
                            PreferenceManager.instance()
                                .saveaddConsignee("" + item?.consignee)
                            PreferenceManager.instance()
                                .saveaddProvince("" + item?.province)
                            PreferenceManager.instance()
                                .saveaddCity("" + item?.city)
                            PreferenceManager.instance()
                                .saveaddDistrict("" + item?.district)
                            // Closes the screen once the preferences hold the picked address.
                            finish()
                        }

                        // Opens AddAddressActivity in edit mode, passing the row's id, contact,
                        // street, the joined province/city/district names, isDefault and the three
                        // codes.
                        changAddressInfo.setOnClickListener { view: View? ->
                            val intent = Intent(activity, AddAddressActivity::class.java)
                            intent.putExtra("isAdd", 0)
                            item?.let {
                                intent.putExtra(
                                    "addressId",
                                    "" + it.addressId
                                )
                                intent.putExtra("consignee", it.consignee)
                                intent.putExtra("mobile", it.mobile)
                                intent.putExtra("address", it.address)
                                intent.putExtra(
                                    "addressselect",
                                    it.provinceName + it.cityName + it.districtName
                                )
                                intent.putExtra("isDefault", it.isDefault)
                                intent.putExtra("province", "" + it.province)
                                intent.putExtra("city", "" + it.city)
                                intent.putExtra("district", "" + it.district)
                            }

                            activity.startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Refetches on every resume, so an address added or edited in AddAddressActivity appears on
     * return.
     */
    override fun onResume() {
        super.onResume()
        getAddressData()
    }

    /**
     * showLoading is matched by dissMissLoading in onFinish, which runs after success and after
     * error.
     */
    private fun getAddressData() {
        showLoading()
        OkGo.get<String>(UrlContent.ADDRESSLIST).tag(this).execute(object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                // The body is parsed first as BaseBean so comTools.parsingReturnData can check the
                // result; only its onParsingSuccess path updates the list.
                val b = JsonUtils.parse(response.body(), BaseBean::class.java)
                comTools.parsingReturnData(b, object : ComTools.OnParsingReturnListener {

                    override fun onParsingSuccess() {
                        // The same body is parsed again, this time into the list bean.
                        val bean = JsonUtils.parse(
                            response.body(),
                            AddressSelectListBean::class.java
                        )
                        // A null list leaves the screen and addressLists unchanged.
                        bean.list?.let {
                            if (it.size == 0) {
                                findViewById<RecyclerView>(R.id.selectAddressRV).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.layoutEmpty1).visibility = View.VISIBLE
                                // With no addresses left, every stored address field is reset to
                                // an empty string.
                                PreferenceManager.instance().saveAddressid("")
                                PreferenceManager.instance().saveAddresstext("")
                                PreferenceManager.instance().saveaddMobile("")
                                PreferenceManager.instance().saveaddConsignee("")
                                PreferenceManager.instance().saveaddProvince("")
                                PreferenceManager.instance().saveaddCity("")
                                PreferenceManager.instance().saveaddDistrict("")
                            } else {
                                findViewById<RecyclerView>(R.id.selectAddressRV).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.layoutEmpty1).visibility = View.GONE
                            }

                            // clear then addAll keeps the list instance the adapter already holds.
                            addressLists.clear()
                            addressLists.addAll(it)

                            for (bean in addressLists) {
                                // Flags the row matching the id passed in so its check icon shows;
                                // isChose values come from the parsed beans otherwise.
                                if (getaddressId == bean.addressId) {
                                    bean.isChose = true
                                }

                                // The length check keeps an empty incoming id from saving
                                // anything; a match overwrites the stored fields with the fresh
                                // server values.
                                if (getaddressId.length != 0 && getaddressId == bean?.addressId) {
                                    PreferenceManager.instance()
                                        .saveAddressid("" + bean?.addressId)
                                    PreferenceManager.instance().saveAddresstext(
                                        "" + bean?.provinceName + bean?.cityName + bean?.districtName + bean?.address
                                    )
                                    PreferenceManager.instance().saveaddMobile(
                                        "" + bean?.mobile
                                    )
                                    PreferenceManager.instance().saveaddConsignee(
                                        "" + bean?.consignee
                                    )
                                    PreferenceManager.instance().saveaddProvince(
                                        "" + bean?.province
                                    )
                                    PreferenceManager.instance().saveaddCity(
                                        "" + bean?.city
                                    )
                                    PreferenceManager.instance().saveaddDistrict(
                                        "" + bean?.district
                                    )
                                }
                            }

                            // Hands the refilled list to the adapter so rows are rebound with the
                            // new flags.
                            findViewById<RecyclerView>(R.id.selectAddressRV).submitList(addressLists)
                        }
                    }
                })
            }

            override fun onFinish() {
                super.onFinish()
                // Runs after both onSuccess and onError, so the loading dialog closes either way.
                dissMissLoading()

            }

            // On network failure only a toast is shown; the list keeps its previous contents.
            override fun onError(response: Response<String>) {
                super.onError(response)

                T("网络开小差，请稍后重试 ~")
            }
        })
    }

    /**
     * Supplies the layout that holds selectAddressRV, layoutEmpty1 and tv_add_address used above.
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_select_addresslist
    }
}
