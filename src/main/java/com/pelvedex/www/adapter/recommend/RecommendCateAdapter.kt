/*
 * Binds menu entries to rows. Shown entries get a rounded icon through GlideUtils and their name,
 * and the rest are blanked.
 */
package com.pelvedex.www.adapter.recommend

import android.util.Log
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvedex.www.R
import com.pelvedex.www.bean.ListMenusBean
import com.pelvedex.www.util.GlideUtils

class RecommendCateAdapter(layoutResId: Int, data: MutableList<ListMenusBean.ListBean>) : BaseQuickAdapter<ListMenusBean.ListBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Only rows whose isEmpty equals the Int 0 are bound. Other rows have the image and name
     * cleared.
     */
    override fun convert(holder: BaseViewHolder, item: ListMenusBean.ListBean) {
        Log.i("bbbbbbbbbb", " RecommendCateAdapter   " + item.isEmpty)
        Log.i("bbbbbbbbbb", " RecommendCateAdapter   " + item.name + "  item.icon : " + item.icon)
        Log.i("bbbbbbbbbb", "---------------------------------------")
        
        // A null isEmpty is swapped for an empty string, which never equals 0, so null rows are
        // cleared too.
        if ((item.isEmpty ?: "") == 0) { //只显示isEmpty为0的项
            
            GlideUtils.showRoundImg(context, item.icon, holder.getView<ImageView>(R.id.img_goods_type))
            
            
            holder.setText(R.id.tv_goods_type_name, item.name)
        } else {
            // Both views are reset because holders are recycled. Without this, a blank row would
            // keep an earlier row's icon and name.
            holder.setImageDrawable(R.id.img_goods_type, null)
            holder.setText(R.id.tv_goods_type_name, "")
        }
    }
}
