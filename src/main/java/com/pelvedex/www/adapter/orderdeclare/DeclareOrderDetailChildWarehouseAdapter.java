/*
 * Binds one goods line for the cloud-warehouse and local-goods sections of an order detail, using
 * the same child row layout as the shop-section adapter. It follows the same quantity rule: a
 * count badge when the delivery number is null, and labelled purchase and delivery lines
 * otherwise. Images load through Glide with a placeholder, and setEvent attaches nothing.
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

public class DeclareOrderDetailChildWarehouseAdapter extends CommentAdapter<OrderDetailBean.OrderBean.OrderGoodsListBean> {

    /**
     * Context for Glide requests, held for the adapter's lifetime.
     */
    private  Context mContext;
    private static final String TAG = "DeclareOrderDetailChild";

    public DeclareOrderDetailChildWarehouseAdapter(Context context, int layoutResId, List<OrderDetailBean.OrderBean.OrderGoodsListBean> data) {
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

        // A null delivery number takes the compact path: a badge such as x2, plus name, spec and
        // price. The purchase and delivery lines are not written in this branch.
        if (item.getDeliveryNum() == null){
            Glide.with(mContext).load(item.getThumbnailImageUrl()).placeholder(R.mipmap.icon_loading_fail).into(icon);
            name.setText(item.getGoodsName());
            num.setText("x"+item.getGoodsNum());
            spec.setText(item.getSpecKeyName());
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
