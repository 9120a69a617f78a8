/*
 * Renders one declared-order card per list item: it picks a store label and icon from the
 * cloud-order flag, a status label and two bottom buttons from the order status, and a nested
 * goods list. setViewData draws the card and wires the goods-row tap and the expand arrow.
 * setEvent wires the two bottom buttons. Every click handler reads the optional
 * DeclareOrderBottomTvClickImpl that was set through setOrderBottomTvClick. The bottom buttons
 * build a Bundle for that callback. A goods-row tap opens DeclareOrderDetailActivity directly.
 * Both carry the group position as "groupItemIndex" so the receiver can find the card again.
 */
package com.pelvedex.www.adapter.orderdeclare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.order.orderdeclare.DeclareOrderDetailActivity;
import com.pelvedex.www.adapter.BaseOrderGroupAdapter;
import com.pelvedex.www.bean.OrderListBean;
import com.pelvedex.www.util.SpannableUtils;
import com.pelvedex.www.widget.NoScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DeclareOrderListGroupAdapter extends BaseOrderGroupAdapter<OrderListBean.ListBean> {

    /**
     * Kept separately from the base class so it can build the child adapter and layout manager and
     * start activities.
     */
    private Context mContext;
    /**
     * Holds the same list object that the constructor also passes to the base adapter.
     */
    public List<OrderListBean.ListBean> mListBeans;

    /**
     * Optional receiver for button taps and collapse events; while it is null, those taps do
     * nothing beyond the local arrow and list change.
     */
    private DeclareOrderBottomTvClickImpl orderBottomTvClick;

    /**
     * Passed through unchanged into every Bundle, so the receiving screen can tell which list page
     * sent the event.
     */
    private String mPageTag;

    public DeclareOrderListGroupAdapter(Context context, int layoutResId, List data, String pageTag) {
        super(context, layoutResId, data);
        this.mContext = context;
        this.mListBeans = data;
        this.mPageTag = pageTag;
    }

    @Override
    public void setViewData(BaseViewHolder holder, OrderListBean.ListBean item, int position) {
        // The error view shows first; the normal view replaces it only when the goods list is
        // non-null, non-empty and its first entry is non-null.
        LinearLayout llNormalView = holder.findView(R.id.item_declare_order_rv_group_ll_normal_view);
        RelativeLayout rlErrorView = holder.findView(R.id.item_declare_order_rv_group_rl_error_view);
        llNormalView.setVisibility(View.GONE);
        rlErrorView.setVisibility(View.VISIBLE);
        if (item.getOrderGoodsList() == null) return;
        if (item.getOrderGoodsList().size() == 0) return;
        if (item.getOrderGoodsList().get(0) == null) return;
        llNormalView.setVisibility(View.VISIBLE);
        rlErrorView.setVisibility(View.GONE);

        // A null or empty status is read as "0", so it takes the first status branch below; the
        // same rule applies to the cloud-order flag.
        int orderStatus = Integer.parseInt(TextUtils.isEmpty(item.getOrderStatus()) ? "0" : item.getOrderStatus());
        int orderType = Integer.parseInt(TextUtils.isEmpty(item.getIsCloudOrder()) ? "0" : item.getIsCloudOrder());
        // Any flag value other than 0, 1, 2 or 3 leaves the store name and icon as they are on the
        // recycled holder.
        if (orderType == 1) {
            holder.setText(R.id.item_declare_order_rv_group_tv_store_name, "云仓");//0  商家 1  云仓 2  本地
            holder.setImageResource(R.id.img_dianpu,R.mipmap.icon_commit_warehouse_delivery);
        } else if (orderType == 2) {
            holder.setText(R.id.item_declare_order_rv_group_tv_store_name, "本地商品");//0  商家 1  云仓 2  本地
            holder.setImageResource(R.id.img_dianpu,R.mipmap.bendiimggrey);
        }else if (orderType == 0|| orderType == 3) {
            holder.setText(R.id.item_declare_order_rv_group_tv_store_name, item.getExhibiName());//0  商家 1  云仓 2  本地
            holder.setImageResource(R.id.img_dianpu, R.mipmap.icon_commit_shop_delivery);
        }

        // The amount is turned into a string before SpannableUtils formats it, so a numeric total
        // is accepted.
        holder.setText(R.id.item_declare_order_rv_group_tv_amount, SpannableUtils.changeSpannableTv("" + item.getTotalAmount()));
        TextView tv_shipping_price = holder.getView(R.id.item_declare_order_rv_group_tv_shipping_price);
        tv_shipping_price.setVisibility(View.GONE);
        TextView tv_order_type = holder.getView(R.id.item_declare_order_rv_group_tv_order_type);
        TextView tv_click_left = holder.getView(R.id.item_declare_order_rv_group_tv_click_left);
        TextView tv_click_right = holder.getView(R.id.item_declare_order_rv_group_tv_click_right);

        // Each status picks a label, the left and right button texts, and the style codes passed
        // to setBaseButtonStyle, with the left code first and the right code second.
        if (orderStatus == 0) {//待付款
            tv_order_type.setText("待付款");
            setButtonStyle(tv_click_left, tv_click_right, 0, 1,
                    "取消订单", "立即支付");
        } else if (orderStatus == 1) {//待发货
            tv_order_type.setText("待发货");
            setButtonStyle(tv_click_left, tv_click_right, 2, 1,
                    "取消订单", "联系商家");
        } else if (orderStatus == 2) {//待收货
            tv_order_type.setText("待收货");
            setButtonStyle(tv_click_left, tv_click_right, 0, 1,
                    "配送信息", "确认收货");
        } else if (orderStatus == 3) {//已完成
            tv_order_type.setText("已完成");
            setButtonStyle(tv_click_left, tv_click_right, 2, 1,
                    "申请退款", "再次购买");
        } else if (orderStatus == 4) {//已取消
            tv_order_type.setText("已取消");
            setButtonStyle(tv_click_left, tv_click_right, 0, 1,
                    "删除订单", "再次购买");
        } else if (orderStatus == 5) {//待自提
            tv_order_type.setText("待自提");
            setButtonStyle(tv_click_left, tv_click_right, 0, 1,
                    "联系商家", "确认提货");
        }else if (orderStatus == 7) {
            tv_order_type.setText("配货中");
            setButtonStyle(tv_click_left, tv_click_right, 2, 1,
                    "", "联系商家");
        } else {
            tv_order_type.setText("");
            setButtonStyle(tv_click_left, tv_click_right, 2, 2,
                    "", "");
        }

        ImageView expand_view_iv = holder.getView(R.id.item_order_list_footer_expand_view_iv);
        // The count uses the full goods list, even while the card shows only the shortened list.
        holder.setText(R.id.item_declare_order_rv_group_tv_goods_count, "共" + item.getOrderGoodsList().size() + "件商品");

        // This list is handed to the child adapter. The expand listener below clears and refills
        // this same list and then notifies the adapter.
        List<OrderListBean.ListBean.OrderGoodsListBean> goodsBeanList = new ArrayList<>();

        // With 5 goods and a showMinCount of 2, the arrow shows and the first 2 goods are copied.
        // With exactly 2 goods, the arrow hides and both goods are copied.
        if (item.getOrderGoodsList().size() > showMinCount) {//商品多于showMinCount个显示更多
            expand_view_iv.setVisibility(View.VISIBLE);
            expand_view_iv.setRotation(0);
            // Binding always resets the card to collapsed, so a rebind drops any expansion the
            // user made earlier.
            item.setExpand(false);
            for (OrderListBean.ListBean.OrderGoodsListBean goodsBean : item.getOrderGoodsList()) {
                goodsBeanList.add(goodsBean);
                if (goodsBeanList.size() == showMinCount) {
                    break;
                }
            }
        } else {//商品不多于showMinCount个隐藏更多
            expand_view_iv.setVisibility(View.GONE);
            for (OrderListBean.ListBean.OrderGoodsListBean goodsBean : item.getOrderGoodsList()) {
                goodsBeanList.add(goodsBean);
            }
        }
        RecyclerView rv_group_list = holder.getView(R.id.item_declare_order_rv_group_rv_list);                           //商品列表
        // A fresh layout manager and child adapter are made on each bind, so nothing from a
        // recycled holder's earlier item carries over.
        rv_group_list.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        DeclareOrderListChildAdapter groupChildAdapter = new DeclareOrderListChildAdapter(mContext,
                R.layout.item_declare_order_rv_child_common, goodsBeanList);

        rv_group_list.setAdapter(groupChildAdapter);
        // A tap on any goods row opens the same order detail. The values are concatenated with "",
        // so a null field arrives as the text "null".
        groupChildAdapter.setOnItemClickListener((adapter, view, positionChild) -> {
            if (isFastClick()) return;
            Bundle bundle = new Bundle();
            bundle.putString("parentSn", "" + item.getParentSn());
            bundle.putString("orderSn", "" + item.getOrderSn());
            bundle.putString("orderStatus", "" + item.getOrderStatus());
            bundle.putString("pageTag", mPageTag);
            bundle.putInt("groupItemIndex", position);     //第几个Group item
            Intent intent = new Intent(getContext(), DeclareOrderDetailActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

        // Flips the item's expand flag, animates the arrow, then rebuilds the visible goods as
        // either the first showMinCount entries or all of them.
        holder.getView(R.id.item_order_list_footer_expand_view_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean expand = !item.getExpand();
                doArrowAnim(expand, expand_view_iv);

                item.setExpand(expand);
                goodsBeanList.clear();
                if (!expand) {
                    for (OrderListBean.ListBean.OrderGoodsListBean goodsBean : item.getOrderGoodsList()) {
                        goodsBeanList.add(goodsBean);
                        if (goodsBeanList.size() == showMinCount) {
                            break;
                        }
                    }
                } else {
                    for (OrderListBean.ListBean.OrderGoodsListBean goodsBean : item.getOrderGoodsList()) {
                        goodsBeanList.add(goodsBean);
                    }
                }
                groupChildAdapter.notifyDataSetChanged();
                // The callback fires only on collapse and gets the group position, so the host can
                // react after the card shrinks.
                if (orderBottomTvClick != null && !expand) {
                    orderBottomTvClick.expandMore(position);
                }
            }
        });
    }

    @Override
    public void setEvent(BaseViewHolder holder, OrderListBean.ListBean item, final int position) {
        if (item.getOrderGoodsList() == null) return;
        if (item.getOrderGoodsList().size() == 0) return;
        if (item.getOrderGoodsList().get(0) == null) return;
        // Status is parsed again here with the same empty-to-"0" rule, and sent as an int in the
        // button Bundles.
        int orderStatus = Integer.parseInt(TextUtils.isEmpty(item.getOrderStatus()) ? "0" : item.getOrderStatus());
        // The left button sends delivery contacts, order numbers and the cloud flag. The receiver
        // branches on the int orderStatus.
        holder.getView(R.id.item_declare_order_rv_group_tv_click_left).setOnClickListener(v -> {
            if (isFastClick()) return;
            if (orderBottomTvClick != null) {
                Bundle bundle = new Bundle();
                bundle.putString("deliverMan", item.getDeliverMan());
                bundle.putString("deliverPhone", item.getDeliverPhone());
                bundle.putString("exhibiPhone", item.getExhibiPhone());
                bundle.putInt("orderStatus", orderStatus);
                bundle.putString("parentSn", item.getParentSn());//主订单号
                bundle.putString("orderSn", item.getOrderSn());
                bundle.putString("isCloudOrder",item.getIsCloudOrder());
                bundle.putInt("groupItemIndex", position);     //第几个Group item
                bundle.putString("pageTag", mPageTag);
                orderBottomTvClick.leftTvClick(bundle);
            }
        });

        // The right button also sends the total amount as a string, for actions such as payment.
        holder.getView(R.id.item_declare_order_rv_group_tv_click_right).setOnClickListener(v -> {
            if (isFastClick()) return;
            if (orderBottomTvClick != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("orderStatus", orderStatus);
                bundle.putString("orderSn", item.getOrderSn());
                bundle.putString("parentSn", item.getParentSn());
                bundle.putString("isCloudOrder",item.getIsCloudOrder());
                bundle.putString("deliverPhone", item.getDeliverPhone());
                bundle.putString("exhibiPhone", item.getExhibiPhone());
                bundle.putString("totalAmount", String.valueOf(item.getTotalAmount()));
                bundle.putInt("groupItemIndex", position);     //第几个Group item
                bundle.putString("pageTag", mPageTag);
                orderBottomTvClick.rightTvClick(bundle);
            }
        });
    }

    /**
     * tvLeft gets type1 and leftName, tvRight gets type2 and rightName; the meaning of the codes
     * lives in the base class's setBaseButtonStyle.
     */
    public void setButtonStyle(TextView tvLeft, TextView tvRight, int type1, int type2, String leftName, String rightName) {
        setBaseButtonStyle(tvLeft, type1, leftName);
        setBaseButtonStyle(tvRight, type2, rightName);
    }

    /**
     * May be called at any time; handlers read this field when clicked, so a later call also
     * affects cards already bound.
     */
    public void setOrderBottomTvClick(DeclareOrderBottomTvClickImpl orderBottomTvClick) {
        this.orderBottomTvClick = orderBottomTvClick;
    }

    /**
     * Implemented by the host screen. leftTvClick and rightTvClick get the Bundles built in
     * setEvent, and expandMore gets the group position when a card collapses.
     */
    public interface DeclareOrderBottomTvClickImpl {
        void leftTvClick(Bundle bundle);

        void rightTvClick(Bundle bundle);

        void expandMore(int index);
    }

}
