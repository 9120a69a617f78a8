/*
 * Binds one goods line of an order in the order list. It fills a Glide thumbnail with a
 * placeholder, the name, an x-prefixed count, the spec and the price, plus a gift tag shown only
 * for items that have a gift id. Construction passes the context, layout and data to
 * BaseOrderGroupAdapter, and setEvent attaches no handlers.
 */
package com.pelvedex.www.adapter.orderdeclare;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.adapter.BaseOrderGroupAdapter;
import com.pelvedex.www.bean.OrderListBean;

import java.util.List;

public class DeclareOrderListChildAdapter extends BaseOrderGroupAdapter<OrderListBean.ListBean.OrderGoodsListBean> {
    private Context mContext;

    /**
     * Refers to the same list object as the constructor's data argument, not a copy. It is
     * raw-typed, so element types are not checked here.
     */
    public List mListBeans;

    public DeclareOrderListChildAdapter(Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        mContext = context;
        mListBeans = data;
    }

    @Override
    public void setViewData(final BaseViewHolder helper, final OrderListBean.ListBean.OrderGoodsListBean item, int position) {
        TextView childTvGif = helper.getView(R.id.tv_order_child_gif);
        ImageView icon = helper.getView(R.id.img_order_child);
        TextView name = helper.getView(R.id.tv_order_child_title);
        TextView num = helper.getView(R.id.tv_order_child_num);
        TextView spec = helper.getView(R.id.tv_order_child_spec);
        TextView price = helper.getView(R.id.tv_order_child_price);
        // A null or empty gift id hides the tag. Both cases set the visibility, so a recycled row
        // does not keep the previous item's tag.
        if (TextUtils.isEmpty(item.getGiftId())) {
            childTvGif.setVisibility(View.GONE);
        } else {
            childTvGif.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).load(item.getThumbnailImageUrl()).placeholder(R.mipmap.icon_loading_fail).into(icon);
        name.setText(item.getGoodsName());
        // The count is shown as a badge, e.g. 2 becomes x2. This adapter has no delivery-quantity
        // variant.
        num.setText("x"+item.getGoodsNum());
        spec.setText(item.getSpecKeyName());
        price.setText(""+item.getGoodsPrice());
    }

    @Override
    public void setEvent(BaseViewHolder helper, final OrderListBean.ListBean.OrderGoodsListBean item, int position) {

    }
}
