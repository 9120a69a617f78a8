/*
 * Binds one returned-goods row inside a card on the price-difference order list. It shows the
 * image, name, spec and requested quantity, and has no event handling of its own. The parent
 * card's adapter attaches the row click listener.
 */
package com.pelvedex.www.adapter.orderdiff;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.adapter.BaseOrderGroupAdapter;
import com.pelvedex.www.bean.DiffOrderListBean;
import com.pelvedex.www.util.GlideUtils;

import java.util.List;

public class DiffOrderListChildAdapter extends BaseOrderGroupAdapter<DiffOrderListBean.ListBean.RnGoodsListBean> {

    private Context mContext;
    /**
     * Raw-typed reference to the same list handed to the base adapter.
     */
    public List mListBeans;

    public DiffOrderListChildAdapter(Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.mContext = context;
        this.mListBeans = data;
    }

    @Override
    public void setViewData(BaseViewHolder holder, DiffOrderListBean.ListBean.RnGoodsListBean item, int position) {
        ImageView iv_icon  = holder.getView(R.id.item_diff_order_rv_child_iv_icon);//商品图标
        TextView tv_goods_name = holder.getView(R.id.item_diff_order_rv_child_tv_goods_name);
        TextView tv_goods_spec = holder.getView(R.id.item_diff_order_rv_child_tv_goods_spec);
        TextView tv_goods_num = holder.getView(R.id.item_diff_order_rv_child_tv_goods_num);

        // Loads the goods image rounded into the icon view through GlideUtils.
        GlideUtils.showRoundImg(mContext,item.getImgUrl(),iv_icon);
        tv_goods_name.setText(item.getGoodsName());
        tv_goods_spec.setText(item.getSpecKeyName());
        // The requested quantity is appended to its label by string concatenation, so a null value
        // shows as "null".
        tv_goods_num.setText("申请数量：" + item.getSnum());
    }

    /**
     * Left empty; taps are handled by the listener that the group adapter sets on this adapter.
     */
    @Override
    public void setEvent(BaseViewHolder holder, DiffOrderListBean.ListBean.RnGoodsListBean item, int position) {

    }
}
