/*
 * Binds one service-order card on the price-difference order list: its refund order number and a
 * nested, non-scrolling list of the returned goods. Tapping any goods row opens
 * DiffOrderDetailActivity. The request carries the refund order number, the page tag and the
 * card's position.
 */
package com.pelvedex.www.adapter.orderdiff;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.order.orderdiff.DiffOrderDetailActivity;
import com.pelvedex.www.adapter.BaseOrderGroupAdapter;
import com.pelvedex.www.bean.DiffOrderListBean;
import com.pelvedex.www.widget.NoScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DiffOrderListGroupAdapter extends BaseOrderGroupAdapter<DiffOrderListBean.ListBean> {

    private Context mContext;
    /**
     * Forwarded in the detail Bundle so the detail screen knows which list page opened it.
     */
    private String mPageTag;

    public DiffOrderListGroupAdapter(Context context, int layoutResId, List<DiffOrderListBean.ListBean> data, String pageTag) {
        super(context, layoutResId, data);
        this.mContext = context;
        this.mPageTag = pageTag;
    }

    /**
     * Returns exactly what the base class returns.
     */
    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }

    @Override
    public void setViewData(BaseViewHolder holder, DiffOrderListBean.ListBean item, int position) {
        holder.setText(R.id.item_diff_order_rv_group_tv_orderno, "服务单号：" + item.getRefundOrderSn());
        List<DiffOrderListBean.ListBean.RnGoodsListBean> goodsBeanList = new ArrayList<>();

        RecyclerView rv_group_list = holder.getView(R.id.item_diff_order_rv_group_rv_child);                           //商品列表
        rv_group_list.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        // The child adapter gets the item's goods list directly and is rebuilt on every bind.
        DiffOrderListChildAdapter groupChildAdapter = new DiffOrderListChildAdapter(mContext,
                R.layout.item_diff_order_rv_child_common, item.getRnGoodsList());
        rv_group_list.setAdapter(groupChildAdapter);
        // Any goods row opens the same detail. The refund number is concatenated with "", so a
        // null arrives as "null". The position is the group index, not the row index.
        groupChildAdapter.setOnItemClickListener((adapter, view, positionChild) -> {
            if (isFastClick()) return;
            Bundle bundle = new Bundle();
            bundle.putString("refundOrderSn", "" + item.getRefundOrderSn());
            bundle.putString("pageTag", mPageTag);
            bundle.putInt("groupItemIndex", position);     //第几个Group item
            Intent intent = new Intent(getContext(), DiffOrderDetailActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }

    /**
     * Left empty; the only handler is the goods-row click set in setViewData.
     */
    @Override
    public void setEvent(BaseViewHolder holder, DiffOrderListBean.ListBean item, int position) {

    }
}
