/*
 * Binds one goods line of an order detail into a child row. It fills a Glide thumbnail with a
 * fallback placeholder, the name, the spec and the price. The quantity display depends on whether
 * the item carries a delivery number: without one, only the compact count badge is filled; with
 * one, the badge is cleared and two labelled lines show the purchased and delivered quantities,
 * each followed by the selling unit name. CommentAdapter calls setViewData for each row, and
 * setEvent attaches nothing.
 */
package com.pelvedex.www.adapter.orderdeclare;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.bean.OrderDetailBean;

import java.util.List;

public class DeclareOrderDetailChildAdapter extends CommentAdapter<OrderDetailBean.OrderBean.OrderGoodsListBean> {

    /**
     * Used only as the context for Glide image requests, and kept for the adapter's lifetime.
     */
    private  Context mContext;
    private static final String TAG = "DeclareOrderDetailChild";

    public DeclareOrderDetailChildAdapter(Context context, int layoutResId, List<OrderDetailBean.OrderBean.OrderGoodsListBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    public void setViewData(BaseViewHolder helper, OrderDetailBean.OrderBean.OrderGoodsListBean item, int position) {
        ImageView icon = helper.getView(R.id.img_order_detail);
        TextView name = helper.getView(R.id.tv_order_detail_goods_name);
        TextView num = helper.getView(R.id.tv_order_detail_goods_num);
        TextView spec = helper.getView(R.id.tv_order_detail_goods_spec);
        TextView price = helper.getView(R.id.tv_order_detail_goods_price);

        TextView goumai = helper.getView(R.id.goumaiNum);
        TextView fahuo = helper.getView(R.id.fahuoNum);

        // Null delivery number: the badge shows "x" plus the goods count, e.g. "x3". The purchase
        // and delivery lines are emptied in this branch.
        if (item.getDeliveryNum() == null){
            // Both branches write every view, so a recycled row never keeps text left over from an
            // item of the other kind.
            Glide.with(mContext).load(item.getThumbnailImageUrl()).placeholder(R.mipmap.icon_loading_fail).into(icon);
            name.setText(item.getGoodsName());
            num.setText("x"+item.getGoodsNum());
            goumai.setText("");
            fahuo.setText("");
            spec.setText(item.getSpecKeyName());
            // The price is concatenated onto an empty string, so it shows whatever string form the
            // getter's value has, with no number formatting.
            price.setText(""+item.getGoodsPrice());
        } else {
            Glide.with(mContext).load(item.getThumbnailImageUrl()).placeholder(R.mipmap.icon_loading_fail).into(icon);
            name.setText(item.getGoodsName());
            num.setText("");
            goumai.setText("购买数量："+item.getGoodsNum()+item.getSellingUnitName());
            fahuo.setText("发货数量："+item.getDeliveryNum()+item.getSellingUnitName());
            spec.setText(item.getSpecKeyName());
            price.setText(""+item.getGoodsPrice());
        }
    }

    @Override
    public void setEvent(BaseViewHolder helper, OrderDetailBean.OrderBean.OrderGoodsListBean item, int position) {

    }
}
