/*
 * Shows the user's delivery addresses, loads them from the server, and lets the user add, edit,
 * delete or toggle the default address. getAddressData fills addressLists in place, and the
 * RecyclerView adapter uses that same list as its data source, so every refresh goes through it.
 * Row click handlers call AddressPuclicRequest and then either patch flags on the loaded items or
 * reload the whole list. onResume reloads the list, so changes made in AddAddressActivity appear
 * when the user comes back.
 */
package com.pelvedex.www.activity.addresslist

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvedex.www.R
import com.pelvedex.www.base.BaseActivity
import com.pelvedex.www.bean.AddressSelectListBean
import com.pelvedex.www.bean.AddressSelectListItemBean
import com.pelvedex.www.bean.BaseBean
import com.pelvedex.www.dialog.CommomDialog
import com.pelvedex.www.http.UrlContent
import com.pelvedex.www.util.JsonUtils
import com.pelvedex.www.util.TextViewHelper
import com.guoquan.yunpu.util.ComTools
import com.lzx.library.addItem
import com.lzx.library.setText
import com.lzx.library.setup
import com.lzx.library.submitList
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

class EditAddressListActivity : BaseActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_select_addresslist
    /**
     * Shared by the adapter and every row handler. It is only cleared and refilled, never
     * replaced, so the reference handed to dataSource stays valid.
     */
    var addressLists: MutableList<AddressSelectListItemBean> = mutableListOf()

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        setBackBtn()
        setTitle("收货地址管理")
        //地址数据
        getAddressData()
        findViewById<TextView>(R.id.tv_add_address).setOnClickListener {
            var intent = Intent(this,AddAddressActivity::class.java)
            // The value 1 here and 0 in the edit handler tell AddAddressActivity which of the two
            // launches it received.
            intent.putExtra("isAdd", 1)
            startActivity(intent)
        }
        findViewById<RecyclerView>(R.id.selectAddressRV).setup<AddressSelectListItemBean> {
            dataSource(addressLists)
            adapter {
                addItem(R.layout.item_address_list) {
                    bindViewHolder { item,position,_ ->
                        val tv_address:TextView=findViewById(R.id.tv_address)
                        val ll_del:LinearLayout=findViewById(R.id.ll_del)
                        val ll_edit:LinearLayout=findViewById(R.id.ll_edit)
                        val line_moren:LinearLayout=findViewById(R.id.line_moren)
                        val morenset:ImageView=findViewById(R.id.morenset)
                        item?.apply {
                            setText(R.id.tv_address_name, consignee)
                            setText(R.id.tv_address_phone,mobile)
                            // 列表中没有选中项时，默认地址即为选中项
                            if (addressLists.none { it.isChose }) {
                                isChose = (isDefault == 1)
                            }
                            // The local val shadows the item's street field, so the row shows
                            // province, city, district and street joined with no separators.
                            val address="${provinceName}${cityName}${districtName}${address}"
                            // Only the default row is passed through TextViewHelper.setaddress
                            // with the context; other rows get the plain joined string.
                            if(isDefault==1){

                                tv_address.setText(TextViewHelper.setaddress(context,address))
                            }else{
                                tv_address.setText(address)
                            }
                            // The default marker's selected state follows isChose, not isDefault,
                            // so it can change before the server confirms.
                            morenset.setSelected(isChose)
                        }
                        //line_moren 默认
                        line_moren.setOnClickListener {
                            //清除所有选中
                            for (bean in addressLists) {
                                bean.isChose = false
                            }
                            // The request toggles the default. Tapping a row that is not the
                            // default sends 1 and marks it chosen right away. Tapping the current
                            // default sends 0 and leaves every row unchosen.
                            var iisdefault=0
                            if (item==null ||item.isDefault!=1) {
                                item?.isChose=true; // 数据返回之前设置选中
                                iisdefault=1;
                            }

                            AddressPuclicRequest.setmoren(
                                context, "${item?.addressId}", iisdefault
                            ) {
                                // item.isDefault is still unchanged here, so this repeats the
                                // earlier test to decide whether the row became the default or was
                                // cleared.
                                var isdefault=false
                                if (item==null ||item.isDefault!=1) {
                                    isdefault=true
                                }
                                //清除所有默认
                                for (bean in addressLists) {
                                    // All local default flags are reset, so at most one row, this
                                    // one, ends up with isDefault 1.
                                    bean.isDefault = 0
                                }
                                if (isdefault) {
                                    item?.isDefault = 1;
                                }
                                // Rebinding redraws every row. In the unset case all rows now have
                                // isDefault 0, so the check at the top of the bind leaves nothing
                                // chosen.
                                this@adapter.notifyDataSetChanged()
                            }
                        }
                        //ll_del 删除
                        ll_del.setOnClickListener {
                            CommomDialog(context, "确认要删除该地址吗？", { v, yesOrNo ->
                                if (yesOrNo) { //确定删除后调用删除地址接口
                                    // After a confirmed deletion the list is fetched again rather
                                    // than having the item removed locally.
                                    AddressPuclicRequest.deleteaddress(context, "${item?.addressId}") {
                                        getAddressData()
                                    }
                                }
                            }).setNegativeButton("取消").setPositiveButton("确定").show()
                        }

                        //ll_edit 编辑地址
                        ll_edit.setOnClickListener {
                            // The qualified receiver is needed because inside the bindViewHolder
                            // block the unqualified receiver belongs to the row binding, not the
                            // activity.
                            var intent = Intent(this@EditAddressListActivity,AddAddressActivity::class.java)
                            intent.putExtra("isAdd", 0)
                            // With a null item only isAdd 0 is sent. Otherwise ids are passed as
                            // strings and the region names are joined into one display string.
                            if(item!=null){
                                intent.putExtra("addressId", "${item.addressId}")
                                intent.putExtra("consignee", item.consignee)
                                intent.putExtra("mobile", item.mobile)
                                intent.putExtra("address", item.address)
                                intent.putExtra("addressselect", "${item.provinceName}${item.cityName}${item.districtName}")
                                intent.putExtra("isDefault", item.isDefault)
                                intent.putExtra("province", "${item.province}")
                                intent.putExtra("city", "${item.city}")
                                intent.putExtra("district", "${item.district}")
                            }
                            startActivity(intent)
                        }

                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getAddressData()
    }

    /**
     * Called from initView and onResume, and again after each deletion. It shows the loader, and
     * onFinish always hides it.
     */
    fun getAddressData(){
        showLoading()
        // Tagging with the activity lets OkGo requests be cancelled by this tag.
        OkGo.get<String>(UrlContent.ADDRESSLIST).tag(this).execute(object : StringCallback(){
            override fun onSuccess(response: Response<String>?) {
                // The body is first parsed as BaseBean so comTools can check the server status. It
                // is parsed as the list bean only when that check succeeds.
                val bean = JsonUtils.parse(response!!.body(), BaseBean::class.java)
                comTools.parsingReturnData(bean, object : ComTools.OnParsingReturnListener {
                    override fun onParsingSuccess() {
                        val bean = JsonUtils.parse(response.body(), AddressSelectListBean::class.java)
                        val bean_List = bean.list
                        // A null list leaves both the current rows and the visibility of the views
                        // unchanged.
                        bean_List?.let {
                            // An empty list hides the RecyclerView and shows the empty-state
                            // layout, and the list is still cleared below.
                            if(bean_List.size==0){
                                findViewById<RecyclerView>(R.id.selectAddressRV).visibility=View.GONE
                                findViewById<LinearLayout>(R.id.layoutEmpty1).visibility=View.VISIBLE
                            }else{
                                findViewById<RecyclerView>(R.id.selectAddressRV).visibility=View.VISIBLE
                                findViewById<LinearLayout>(R.id.layoutEmpty1).visibility=View.GONE
                            }
                            addressLists.clear()
                            addressLists.addAll(bean_List)
                            findViewById<RecyclerView>(R.id.selectAddressRV).submitList(addressLists)
                        }
                    }
                })
            }
            // OkGo calls onFinish after both success and error, so the loader is dismissed in
            // either case.
            override fun onFinish() {
                super.onFinish()
                dissMissLoading()
            }
            override fun onError(response: Response<String>?) {
                super.onError(response)
                T("网络开小差，请稍后重试 ~")
            }
        })
    }



    /**
     * An empty id is rejected with a toast before the loader is shown. If building the JSON
     * throws, the request is sent with a null body.
     */
    private fun deleteAddressData(addressId: String) {
        if ("" == addressId) {
            T("收货id为空")
            return
        }
        showLoading()
        var requestBody: RequestBody? = null
        try {
            val jsonObject = JSONObject()
            jsonObject.put("addressId", addressId)
            val jsonStr = jsonObject.toString()
            requestBody = jsonStr.toRequestBody(UrlContent.JSON)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<String>(UrlContent.DELADDRESS).tag(this)
            .upRequestBody(requestBody)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    val bean = JsonUtils.parse(response!!.body(), BaseBean::class.java)
                    comTools.parsingReturnData(bean, object : ComTools.OnParsingReturnListener {
                        // Nothing happens after a successful status check; the list is not
                        // reloaded here.
                        override fun onParsingSuccess() {

                        }
                    })
                }
                override fun onFinish() {
                    super.onFinish()
                    dissMissLoading()
                }
            })
    }


    /**
     * Unlike the row toggle, this always sends isDefault 1, so it can only set the default and
     * never clear it.
     */
    private fun setAddressmoren(addressId: String) {
        if ("" == addressId) {
            T("收货id为空")
            return
        }
        showLoading()
        var requestBody: RequestBody? = null
        try {
            val jsonObject = JSONObject()
            jsonObject.put("addressId", addressId)
            // A fixed 1 marks the given address as the default on the server.
            jsonObject.put("isDefault", 1)
            val jsonStr = jsonObject.toString()
            requestBody = jsonStr.toRequestBody(UrlContent.JSON)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<String>(UrlContent.UPTDEFA).tag(this)
            .upRequestBody(requestBody)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    val bean = JsonUtils.parse(response!!.body(), BaseBean::class.java)
                    comTools.parsingReturnData(bean, object : ComTools.OnParsingReturnListener {
                        override fun onParsingSuccess() {
                        }
                    })
                }
                override fun onFinish() {
                    super.onFinish()
                    dissMissLoading()
                }

            })
    }

}
