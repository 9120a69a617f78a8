/*
 * Binds one returned-goods row on the price-difference order detail screen. It shows the image
 * through GlideUtils, then the name, unit price, spec and requested quantity. It registers no
 * events.
 */
package com.pelvedex.www.adapter.orderdiff;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.bean.DiffOrderDetailBean;
import com.pelvedex.www.util.GlideUtils;

import java.util.List;

public class DiffOrderDetailChildAdapter extends CommentAdapter<DiffOrderDetailBean.OrderListBean.RnGoodsListBean> {

    /**
     * Passed to GlideUtils for image loading, since the base constructor here gets no context.
     */
    private Context mContext;

    public DiffOrderDetailChildAdapter(Context context, int layoutResId, List<DiffOrderDetailBean.OrderListBean.RnGoodsListBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    public void setViewData(BaseViewHolder holder, DiffOrderDetailBean.OrderListBean.RnGoodsListBean item, int position) {
        ImageView imgShow = holder.getView(R.id.item_diff_order_detail_rv_list_iv_show);
        TextView tvName = holder.getView(R.id.item_diff_order_detail_rv_list_tv_goods_name);
        TextView tvPrice = holder.getView(R.id.item_diff_order_detail_rv_list_tv_goods_price);
        TextView tvSpec = holder.getView(R.id.item_diff_order_detail_rv_list_tv_goods_spec);
        TextView tvNum = holder.getView(R.id.item_diff_order_detail_rv_list_tv_goods_num);

        // Loads the goods image rounded into the row's ImageView.
        GlideUtils.showRoundImg(mContext, item.getImgUrl(), imgShow);
        tvName.setText(item.getGoodsName());
        // Concatenation with "" lets a numeric or null unit price be set as text; null shows as
        // "null".
        tvPrice.setText("" + item.getTheUnitPrice());
        tvSpec.setText(item.getSpecKeyName());
        tvNum.setText("申请数量：" + item.getSnum());
    }

    /**
     * Left empty, so rows react to no taps.
     */
    @Override
    public void setEvent(BaseViewHolder holder, DiffOrderDetailBean.OrderListBean.RnGoodsListBean item, int position) {

    }
}
