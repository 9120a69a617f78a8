/*
 * A bottom popup with three wheel pickers for choosing a region in three cascading levels, each
 * level loaded from UrlContent.REGIONPRO by parent id. initList sends one request per level and
 * fills the name list and bean list for the level it was sent for. After levels 1 and 2 load, the
 * first entry's children are requested in turn, until all three wheels are filled. Picking on
 * wheels 1 or 2 reloads the levels below, and confirming hands three names and three ids to the
 * listener. Dismissing cancels pending requests, and the next show may restart from level 1.
 */
package com.pelvedex.www.util

import android.content.Context
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.pelvedex.www.R
import com.pelvedex.www.activity.addresslist.AddressPuclicRequest
import com.pelvedex.www.bean.BaseBean
import com.pelvedex.www.bean.BasePullAndDwonType
import com.pelvedex.www.bean.addressNewBean
import com.pelvedex.www.bean.addressNewItemBean
import com.pelvedex.www.http.UrlContent
import com.guoquan.yunpu.util.ComTools
import com.lxj.xpopup.core.BottomPopupView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.zyyoona7.wheel.WheelView

/**
 * The listener receives the confirmed selection; titles and the type parameter T are not read in
 * this class's code.
 */
class AddressPopupView<T : BasePullAndDwonType>(var titles: String, context: Context, var listener: OnItemListener) :
    BottomPopupView(context) {
    /**
     * Each name list and bean list pair is filled in the same loop in initList, so index i in the
     * wheel's strings matches index i in the beans read on confirm.
     */
    var mOptionsItems: MutableList<String> = ArrayList()
    var all: MutableList<addressNewItemBean> = ArrayList()
    var mOptionsItems2: MutableList<String> = ArrayList()
    var all2: MutableList<addressNewItemBean> = ArrayList()
    var mOptionsItems3: MutableList<String> = ArrayList()
    var all3: MutableList<addressNewItemBean> = ArrayList()
    var type: Int = 0
    /**
     * The level the next initList call requests; it must be set before calling initList, because
     * initList reads it at call time.
     */
    var level: Int = 1
    /**
     * Set back to 1 by every initList call and set to 3 only when a level-3 response is parsed, so
     * confirm is blocked while any reload is pending.
     */
    var levelss: Int = 1
    var desc: String? = null
    var provinceId: String? = null
    var cityId: String? = null
    /**
     * Holds the id of the last parent whose children were requested.
     */
    var parentId: String? = null
    /**
     * Set on dismiss when level 3 never finished loading, so onShow can restart the whole cascade.
     */
    private var reloadOnShow = false


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_addresspop
    }

    override fun onCreate() {
        super.onCreate()

        // The first load uses an empty parentId with level 1, and its response then chains the
        // level-2 and level-3 loads.
        initList("")



        (findViewById(R.id.iv_close) as ImageView).setOnClickListener {
            dismiss()

        }

        (findViewById(R.id.tv_sure) as TextView).setOnClickListener {
            Log.e("gaga", "c $levelss")
            // confirming is only possible once the third level has been loaded
            if (levelss==1){
                return@setOnClickListener
            }
            Log.e("gaga", "nimei $levelss")

            var name = ""
            var name2 = ""
            var name3 = ""

            var code1 = ""
            var code2 = ""
            var code3 = ""
            // Each level reads its wheel's selected position into its own bean list; an empty list
            // leaves that name and code as empty strings.
            if (all.size>0){
                name = all[(findViewById(R.id.options1) as WheelView<String>).selectedItemPosition].name
                code1 = all[(findViewById(R.id.options1) as WheelView<String>).selectedItemPosition].id.toString()
            }

            if (all2.size>0){
                name2 = all2[(findViewById(R.id.options2) as WheelView<String>).selectedItemPosition].name
                code2 = all2[(findViewById(R.id.options2) as WheelView<String>).selectedItemPosition].id.toString()
            }

            if (all3.size>0){
                name3 = all3[(findViewById(R.id.options3) as WheelView<String>).selectedItemPosition].name
                code3 = all3[(findViewById(R.id.options3) as WheelView<String>).selectedItemPosition].id.toString()
            }
            // Arguments go in level order: three names, then the three ids as strings.
            listener.onItemSignin(name, name2, name3,code1,code2,code3)
            dismiss()

        }

        (findViewById(R.id.options1) as WheelView<String>).setOnItemSelectedListener { wheelView, data, position ->

            parentId = all[position].id.toString()
            cityId = ""
            // Changing the first wheel reloads level 2 from the picked entry, and that response
            // chains a reload of level 3.
            level = 2
            initList(all[position].id.toString())

        }

        (findViewById(R.id.options2) as WheelView<String>).setOnItemSelectedListener { wheelView, data, position ->
            parentId = all2[position].id.toString()
            // Changing the second wheel reloads only level 3 for the picked entry.
            level = 3
            initList(all2[position].id.toString())
        }
        (findViewById(R.id.options1) as WheelView<String>).setCurved(false)
        (findViewById(R.id.options1) as WheelView<String>).setTextSize(16f, true)
        (findViewById(R.id.options1) as WheelView<String>).setShowDivider(true)
        (findViewById(R.id.options1) as WheelView<String>).setResetSelectedPosition(true)
        (findViewById(R.id.options1) as WheelView<String>).setVisibleItems(4)
        (findViewById(R.id.options1) as WheelView<String>).setLineSpacing(50f)
        (findViewById(R.id.options1) as WheelView<String>).setNormalItemTextColor(resources.getColor(R.color.cp_gray))
        (findViewById(R.id.options1) as WheelView<String>).setSelectedItemTextColor(resources.getColor(R.color.theme_color))
        (findViewById(R.id.options1) as WheelView<String>).setDividerColor(resources.getColor(R.color.cp_gray))
        (findViewById(R.id.options1) as WheelView<String>).setDividerHeight(0.2f)

        (findViewById(R.id.options2) as WheelView<String>).setCurved(false)
        (findViewById(R.id.options2) as WheelView<String>).setTextSize(16f, true)
        (findViewById(R.id.options2) as WheelView<String>).setShowDivider(true)
        (findViewById(R.id.options2) as WheelView<String>).setResetSelectedPosition(true)
        (findViewById(R.id.options2) as WheelView<String>).setVisibleItems(4)
        (findViewById(R.id.options2) as WheelView<String>).setLineSpacing(50f)
        (findViewById(R.id.options2) as WheelView<String>).setNormalItemTextColor(resources.getColor(R.color.cp_gray))
        (findViewById(R.id.options2) as WheelView<String>).setSelectedItemTextColor(resources.getColor(R.color.theme_color))
        (findViewById(R.id.options2) as WheelView<String>).setDividerColor(resources.getColor(R.color.cp_gray))
        (findViewById(R.id.options2) as WheelView<String>).setDividerHeight(0.2f)

        (findViewById(R.id.options3) as WheelView<String>).setCurved(false)
        (findViewById(R.id.options3) as WheelView<String>).setTextSize(16f, true)
        (findViewById(R.id.options3) as WheelView<String>).setShowDivider(true)
        (findViewById(R.id.options3) as WheelView<String>).setResetSelectedPosition(true)
        (findViewById(R.id.options3) as WheelView<String>).setVisibleItems(4)
        (findViewById(R.id.options3) as WheelView<String>).setLineSpacing(50f)
        (findViewById(R.id.options3) as WheelView<String>).setNormalItemTextColor(resources.getColor(R.color.cp_gray))
        (findViewById(R.id.options3) as WheelView<String>).setSelectedItemTextColor(resources.getColor(R.color.theme_color))
        (findViewById(R.id.options3) as WheelView<String>).setDividerColor(resources.getColor(R.color.cp_gray))
        (findViewById(R.id.options3) as WheelView<String>).setDividerHeight(0.2f)
    }




    override fun onShow() {
        super.onShow()
        // Runs only after a dismiss that left level 3 unloaded; the first show relies on the load
        // started in onCreate instead.
        if (reloadOnShow) {
            reloadOnShow = false
            level = 1
            initList("")
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Requests are tagged with this popup, so this drops their pending callbacks and a late
        // response cannot refill the wheels of a closed popup.
        OkGo.getInstance().cancelTag(this)
        // Example: if the popup is closed right after a first-wheel change and before the level-3
        // reply, levelss is 1, and the next show reloads from the top.
        reloadOnShow = levelss == 1
    }

    interface OnItemListener {
        /**
         * Called only from the confirm button, with empty strings for any level that has no loaded
         * entries.
         */
        fun onItemSignin(type1: String, type2: String, type3: String,
                         code1: String, code2: String, code3: String)
    }


    // Loads the regions below parentId for the current level; after loading a level
    // the first entry's children are requested automatically for the next level.
    internal fun initList(parentId:String) {
        // Every new request makes the current selection unconfirmable until a level-3 response
        // succeeds again.
        levelss = 1
        val requestLevel = level
        val params = HashMap<String, String>()
        // The level parameter is sent only for the top-level request; deeper levels are found by
        // parentId alone.
        if (level==1){
            params["level"] = level.toString()
        }
        // An empty string here asks for the top-level regions.
        params["parentId"] = parentId



        OkGo.get<String>(UrlContent.REGIONPRO)
            .tag(this)
            .params(params)
            .execute(object : StringCallback() {


                // The response handler uses the level as it was when the request was sent, so a
                // later wheel selection cannot change which list this response fills.
                override fun onSuccess(response: Response<String>) {
                    // The body is parsed first as a BaseBean for ComTools to check, and the region
                    // list is read only inside onParsingSuccess.
                    val bean = JsonUtils.parse(response.body(),
                        BaseBean::class.java)
                    AddressPuclicRequest.comTools.parsingReturnData(bean, object : ComTools.OnParsingReturnListener {
                        override fun onParsingSuccess() {
                            // The same body is parsed again into addressNewBean to get the region
                            // entries.
                            val bean2 = JsonUtils.parse(response.body(),
                                addressNewBean::class.java)

                            // Only the lists for the level this response belongs to are cleared,
                            // so the other levels keep their data.
                            if (requestLevel==1) {
                                mOptionsItems.clear()
                                all.clear()
                            }
                            if (requestLevel==2) {
                                mOptionsItems2.clear()
                                all2.clear()
                            }
                            if (requestLevel==3) {
                                // This marks level 3 as loaded, which is what enables the confirm
                                // button.
                                levelss = 3
                                mOptionsItems3.clear()
                                all3.clear()
                            }
                            Log.e("gaga", "onCreate:sss $levelss")
                            // Each entry adds its name to the wheel strings and the bean itself to
                            // the matching bean list, which keeps the indexes in step.
                            for (bean1 in bean2.list){
                                if (requestLevel==1) {
                                    mOptionsItems.add(bean1.name)
                                    all.add(bean1)
                                }
                                if (requestLevel==2) {
                                    mOptionsItems2.add(bean1.name)
                                    all2.add(bean1)
                                }
                                if (requestLevel==3) {
                                    mOptionsItems3.add(bean1.name)
                                    all3.add(bean1)
                                }

                            }
                            if (requestLevel==1){
                                (findViewById(R.id.options1) as WheelView<String>).setData(mOptionsItems)

                                // The chain goes on only when the first wheel sits at position 0
                                // after setData and the list is not empty. Example: if the first
                                // entry's id is 11, level becomes 2 and the regions under 11 are
                                // requested.
                                if ((findViewById(R.id.options1) as WheelView<String>).selectedItemPosition==0 &&all.size>0) {
                                    this@AddressPopupView.parentId =
                                        all[0].id.toString()
                                    cityId = ""
                                    level = 2
                                    initList(all[0].id.toString())
                                }
                            }
                            if (requestLevel==2){
                                (findViewById(R.id.options2) as WheelView<String>).setData(mOptionsItems2)

                                    // The same chaining step for level 2: the children of the
                                    // first level-2 entry are requested as level 3.
                                    if ((findViewById(R.id.options2) as WheelView<String>).selectedItemPosition==0 && all2.size>0) {
                                        this@AddressPopupView.parentId =
                                            all2[0].id.toString()
                                        level = 3
                                        initList(all2[0].id.toString())
                                    }
                            }
                            // Level 3 is the last level, so nothing further is requested.
                            if (requestLevel==3){
                                (findViewById(R.id.options3) as WheelView<String>).setData(mOptionsItems3)
                            }


                        }
                    })
                }

                override fun onFinish() {
                    super.onFinish()
                }

                // Failures only run the base handler, so the lists and levelss keep the values
                // they had before the response.
                override fun onError(response: Response<String>) {
                    super.onError(response)
                }
            })

    }

}
