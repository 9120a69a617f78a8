/*
 * Binds one service-order card on the price-difference order detail screen. Each card shows its
 * refund order number and a nested, non-scrolling list of that order's goods, drawn by
 * DiffOrderDetailChildAdapter. setViewData works out whether the card is first or last, allowing
 * for a header row, and sets padding and a background. No click events are wired.
 */
package com.pelvedex.www.adapter.orderdiff;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.bean.DiffOrderDetailBean;
import com.pelvedex.www.util.DisPlayUtils;
import com.pelvedex.www.widget.NoScrollLinearLayoutManager;

import java.util.List;

public class DiffOrderDetailGroupAdapter extends CommentAdapter<DiffOrderDetailBean.OrderListBean> {

    private Context mContext;

    public DiffOrderDetailGroupAdapter(Context context, int layoutResId, List<DiffOrderDetailBean.OrderListBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    public void setViewData(BaseViewHolder holder, DiffOrderDetailBean.OrderListBean item, int position) {
        boolean isFirstItem;
        boolean isLastItem;

        // With a header, adapter position 0 is the header, so the first data card is at 1.
        isFirstItem = hasHeaderLayout() ? position == 1 : position == 0;
        // With a header and 3 data items, the last card is at position 3, which equals the data
        // size; without a header it is at 2.
        isLastItem = hasHeaderLayout() ? position == getData().size() : position == getData().size() - 1;

        LinearLayout llRootView = holder.getView(R.id.item_diff_order_detail_rv_list_group_root_view);
        // dip2px converts dp to pixels for the current screen density, so the padding scales with
        // the device.
        int px10 = DisPlayUtils.dip2px(getContext(), 10);
        int px15 = DisPlayUtils.dip2px(getContext(), 15);

        // Every branch, including the single-item case, applies the same 15dp side and 10dp
        // vertical padding and the same round-corner background, so the position checks do not
        // change the look.
        if (getData().size() > 1) {

            if (isFirstItem) {
                llRootView.setPadding(px15, px10, px15, px10);
                llRootView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_order_item_round_corner_bg));
            } else if (isLastItem) {
                llRootView.setPadding(px15, px10, px15, px10);
                llRootView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_order_item_round_corner_bg));
            } else {
                llRootView.setPadding(px15, px10, px15, px10);
                llRootView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_order_item_round_corner_bg));
            }

        } else {
            llRootView.setPadding(px15, px10, px15, px10);
            llRootView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_order_item_round_corner_bg));
        }

        holder.setText(R.id.item_diff_order_detail_rv_list_group_tv_name, "服务单号：" + item.getRefundOrderSn());
        RecyclerView rvChild = holder.getView(R.id.item_diff_order_detail_rv_list_group_rv_child);

        rvChild.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        // A new child adapter is built on each bind from the item's goods list.
        DiffOrderDetailChildAdapter childAdapter = new DiffOrderDetailChildAdapter(
                mContext, R.layout.item_diff_order_detail_rv_list_child, item.getRnGoodsList());
        rvChild.setAdapter(childAdapter);
    }

    /**
     * Left empty: neither the card nor its goods rows handle taps here.
     */
    @Override
    public void setEvent(BaseViewHolder holder, DiffOrderDetailBean.OrderListBean item, int position) {

    }
}
