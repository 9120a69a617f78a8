/*
 * Centered popup that shows a notice, marks it as read and closes itself after a countdown.
 * onCreate first adds the notice id to the current user's list inside a JSON map of user ids to
 * read ids, kept in PreferenceManager. It then binds the title, the content and two buttons, and
 * starts a one-second Timer that updates the seconds label on the UI thread. Both buttons and the
 * end of the countdown cancel the timer before dismissing.
 */
package com.pelvedex.www.util

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.pelvedex.www.R
import com.pelvedex.www.activity.notice.NoticeDetailsActivity
import com.pelvedex.www.bean.notice.NoticeAnnouncementPopUp
import com.pelvedex.www.sp.PreferenceManager
import com.google.gson.Gson
import com.lxj.xpopup.core.CenterPopupView
import com.lzy.okgo.utils.HttpUtils
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask

class NoticeDetailsPopupView(var info: NoticeAnnouncementPopUp, context: Context) : CenterPopupView(context) {
    private var time = 16
    var timer = Timer()
    override fun onCreate() {
        super.onCreate()
        var noticeRead = PreferenceManager.instance().noticeRead
        Log.e("通知222", PreferenceManager.instance().noticeRead)
        try {
            // The saved id list is copied and extended but not deduplicated, so showing the same
            // notice again adds its id a second time.
            var test2 = JsonUtils.parseJson(noticeRead, HashMap::class.java) as HashMap<String, List<String>>
            if (test2.containsKey(PreferenceManager.instance().userId)) {
                var list_s = test2[PreferenceManager.instance().userId] as List<String>
                var toSet1 = ArrayList<String>()
                toSet1.addAll(list_s)
                toSet1.add(info.id)
                test2[PreferenceManager.instance().userId] = toSet1
                PreferenceManager.instance().saveNoticeRead(Gson().toJson(test2))
            } else {
                test2[PreferenceManager.instance().userId] = mutableListOf(info.id)
                PreferenceManager.instance().saveNoticeRead(Gson().toJson(test2))
            }
        } catch (e: Exception) {
            // Any exception thrown in the block above replaces the whole saved map with only this
            // user and this id, so other users' entries are dropped.
            LogUtilsApp.d("历史记录:Exception" + e.message)
            var toSet2 = LinkedHashMap<String, MutableList<String>>()
            toSet2[PreferenceManager.instance().userId] = mutableListOf(info.id)
            PreferenceManager.instance().saveNoticeRead(Gson().toJson(toSet2))
        }



        findViewById<View>(R.id.view_close)?.setOnClickListener {
            timer.cancel()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_more)?.setOnClickListener {
            timer.cancel()
            val intent = Intent(context, NoticeDetailsActivity::class.java)
            intent.putExtra("id", info.id)
            context.startActivity(intent)
           dismiss()
        }
        // popUpSecond overrides the default of 16. This must run before the label text and the
        // timer below read time.
        time = info.popUpSecond?:16

        findViewById<TextView>(R.id.tv_title)?.text = info.title?:""
        findViewById<TextView>(R.id.tv_content)?.text = info.htmlText?:""
        findViewById<TextView>(R.id.tv_time_down)?.text = "${time}秒"

        findViewById<Group>(R.id.group).visibility = View.VISIBLE
        // The first tick comes after one second, then one every second. With popUpSecond 3 the
        // label shows 3秒, 2秒, 1秒, then 0秒, and the popup closes on the 0 tick.
        timer.schedule(object : TimerTask() {
            override fun run() {
                time--
                HttpUtils.runOnUiThread {
                    findViewById<TextView>(R.id.tv_time_down)?.text = "${time}秒"
                    if (time <= 0) {
                        timer.cancel()
                        dismiss()
                    }
                }
            }
        }, 1000, 1000)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_notice_read
    }
}
