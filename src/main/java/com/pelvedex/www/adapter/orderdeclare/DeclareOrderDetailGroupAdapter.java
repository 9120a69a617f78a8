/*
 * Renders each order of an order detail as a card whose goods are split into up to three sections
 * by each item's cloud status: shop delivery (0 or empty), cloud warehouse (1) and local goods
 * (2). For every bound order, setViewData rebuilds the three lists and fills them, setting section
 * titles and icons as it goes. It then hides empty sections, writes the price summary and hands
 * each list to a newly created nested child adapter. When the order has coupons, addFootView
 * attaches them as a horizontal strip under the shop section. The list fields carry data from the
 * loop into the nested adapters built at the end of the same call.
 */
package com.pelvedex.www.adapter.orderdeclare;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.bean.OrderDetailBean;
import com.pelvedex.www.bean.PromCoupon;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.DisPlayUtils;
import com.pelvedex.www.widget.NoScrollLinearLayoutManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 *  订单详情
 *
 */
public class DeclareOrderDetailGroupAdapter extends CommentAdapter<OrderDetailBean.OrderBean> {

    /**
     * Context passed to the nested adapters and layout managers, and used to load the section
     * icons.
     */
    private Context mContext;
    private static final String TAG = "DeclareOrderDetailGroup";
    /**
     * Goods with cloud status 0 or empty; becomes the data of the shop child adapter of the most
     * recently bound row.
     */
    private List<OrderDetailBean.OrderBean.OrderGoodsListBean> shopList = new ArrayList<>();
    /**
     * Goods with cloud status 1, shown in the cloud-warehouse section.
     */
    private List<OrderDetailBean.OrderBean.OrderGoodsListBean> warehouseList = new ArrayList<>();
    /**
     * Goods with cloud status 2, shown in the local-goods section.
     */
    private List<OrderDetailBean.OrderBean.OrderGoodsListBean> warehouseList1 = new ArrayList<>();

    public DeclareOrderDetailGroupAdapter(Context mContext, int layoutResId, List<OrderDetailBean.OrderBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    public void setViewData(BaseViewHolder helper, OrderDetailBean.OrderBean item, int position) {

        // Each bound order gets fresh lists, so the child adapters of earlier rows keep their own
        // goods.
        shopList = new ArrayList<>();
        warehouseList = new ArrayList<>();
        warehouseList1 = new ArrayList<>();

        LinearLayout shop = helper.getView(R.id.ll_shop);
        LinearLayout warehouse = helper.getView(R.id.ll_warehouse);
        LinearLayout warehouse1 = helper.getView(R.id.ll_warehouse1);

        // True when the adapter has a header, which shifts every order down one adapter position.
        boolean isHeaderLayoutVisiable =  hasHeaderLayout();
        LinearLayout orderItemRoot = helper.getView(R.id.item_order_detail_rv_list_group_root_view);

        LinearLayout linearLayout = helper.getView(R.id.lineTip);
        // The tip strip follows the first goods item only: a null delivery number hides it and any
        // value shows it. With a null or empty goods list, the strip keeps whatever visibility the
        // recycled view already had.
        if (item.getOrderGoodsList() != null && item.getOrderGoodsList().size() > 0){
            if (item.getOrderGoodsList().get(0).getDeliveryNum() == null){
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
            }
        }


        // 15dp horizontal and 10dp vertical padding, converted to pixels for the screen density.
        int margin1 = DisPlayUtils.dip2px(getContext(), 15);
        int margin2 = DisPlayUtils.dip2px(getContext(), 10);
        // Position checks allow for the header offset: with a header, the first order is at 1 and
        // the last at getData().size(); without one, at 0 and size - 1. Every branch applies the
        // same padding and rounded background.
        if (getData().size() > 1) {
            if (isHeaderLayoutVisiable) {
                if (position == 1) {
                    orderItemRoot.setPadding(margin1, margin2, margin1, margin2);
                    orderItemRoot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_order_item_round_corner_bg));
                } else if (position == getData().size()) {
                    orderItemRoot.setPadding(margin1, margin2, margin1, margin2);
                    orderItemRoot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_order_item_round_corner_bg));
                } else {
                    orderItemRoot.setPadding(margin1, margin2, margin1, margin2);
                    orderItemRoot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_order_item_round_corner_bg));
                }
            } else {
                if (position == 0) {
                    orderItemRoot.setPadding(margin1, margin2, margin1, margin2);
                    orderItemRoot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_order_item_round_corner_bg));
                } else if (position == getData().size() - 1) {
                    orderItemRoot.setPadding(margin1, margin2, margin1, margin2);
                    orderItemRoot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_order_item_round_corner_bg));
                } else {
                    orderItemRoot.setPadding(margin1, margin2, margin1, margin2);
                    orderItemRoot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_order_item_round_corner_bg));
                }
            }
        } else {
            orderItemRoot.setPadding(margin1, margin2, margin1, margin2);
            orderItemRoot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_order_item_round_corner_bg));
        }

        TextView cangkuTitle = helper.getView(R.id.item_order_detail_rv_list_group_tv_name_warehouse);
        TextView cangkuTitle1 = helper.getView(R.id.item_order_detail_rv_list_group_tv_name_warehouse1);
        TextView shopTitle = helper.getView(R.id.item_order_detail_rv_list_group_tv_name);

        // A null goods list iterates an empty list instead, so all three sections end up hidden.
        for (OrderDetailBean.OrderBean.OrderGoodsListBean orderGoodsListBean : item.getOrderGoodsList() != null ? item.getOrderGoodsList() : new ArrayList<OrderDetailBean.OrderBean.OrderGoodsListBean>()) {
            // An empty status is read as 0 and counts as a shop item, and a non-numeric status
            // makes parseInt throw. Statuses other than 0, 1 and 2 go into no section. E.g.
            // statuses empty, 1, 2, 1 give one shop item, two warehouse items and one local item.
            int isCloudStatus = Integer.parseInt(TextUtils.isEmpty(orderGoodsListBean.getIsCloudStatus()) ? "0" : orderGoodsListBean.getIsCloudStatus());
            if (isCloudStatus == 1){
                cangkuTitle.setText("云仓");
                cangkuTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_commit_warehouse_delivery),null,null,null);
                warehouseList.add(orderGoodsListBean);
            } else  if (isCloudStatus == 0){
                // The shop title takes the order's getExhibiName value. Titles and icons are
                // rewritten for each matching item, always with the same values.
                shopTitle.setText(item.getExhibiName());
                shopTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_commit_shop_delivery),null,null,null);
                shopList.add(orderGoodsListBean);
            } else  if (isCloudStatus == 2){
                cangkuTitle1.setText("本地商品");
                cangkuTitle1.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.bendiimggrey),null,null,null);
                warehouseList1.add(orderGoodsListBean);
            }
        }
        ImageView imgSeckill = helper.getView(R.id.img_seckill);
        // Promotion type 5 shows the img_seckill badge. An empty type is read as 0, which hides
        // it, as does any other value.
        String promType = TextUtils.isEmpty(item.getPromType()) ? "0" : item.getPromType();
        if("5".equals(promType)){
            imgSeckill.setVisibility(View.VISIBLE);
        }else {
            imgSeckill.setVisibility(View.GONE);
        }

        // Sections are shown when they have goods and hidden otherwise.
        if (shopList.size() != 0){
            shop.setVisibility(View.VISIBLE);
        } else {
            shop.setVisibility(View.GONE);
        }
        if (warehouseList.size() != 0){
            warehouse.setVisibility(View.VISIBLE);
        } else {
            warehouse.setVisibility(View.GONE);
        }
        if (warehouseList1.size() != 0){
            warehouse1.setVisibility(View.VISIBLE);
        } else {
            warehouse1.setVisibility(View.GONE);
        }
        // Summary values are written as their raw string forms with no number formatting. Only the
        // other-promotion line has a fallback, showing 0.00 when it is empty.
        helper.setText(R.id.item_order_detail_rv_list_group_tv_price, ""+item.getGoodsPrice());
        helper.setText(R.id.item_order_detail_rv_list_group_tv_freight, ""+item.getShippingPrice());
        helper.setText(R.id.item_order_detail_rv_list_group_tv_shippingprice, ""+item.getOrderPromAmount());
        helper.setText(R.id.item_order_detail_rv_list_group_tv_orderPromAmount, ""+item.getCouponPrice());
        helper.setText(R.id.item_order_detail_rv_list_group_tv_couponprice,TextUtils.isEmpty(item.getOtherPromotionPrice()) ? "0.00" : item.getOtherPromotionPrice());

        helper.setText(R.id.item_order_detail_rv_list_group_tv_amount, ""+item.getTotalAmount());
        RecyclerView rcChild = helper.getView(R.id.item_order_detail_rv_list_group_rv_child);
        // A new layout manager and adapter are attached on every bind, so a recycled card replaces
        // its previous nested adapter rather than reusing it.
        rcChild.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        DeclareOrderDetailChildAdapter orderDetailChildAdapter = new DeclareOrderDetailChildAdapter(mContext, R.layout.item_declare_order_detail_rv_list_child, shopList);
        rcChild.setAdapter(orderDetailChildAdapter);
        List<PromCoupon> couponList = item.getOrderCouponVoList();
        // The coupon footer hangs off the shop adapter, so it appears only inside the shop
        // section, and that section is hidden when the order has no shop goods.
        if (couponList != null && couponList.size() > 0){
            addFootView(orderDetailChildAdapter,couponList);
        }

        RecyclerView rcChild2 = helper.getView(R.id.item_order_detail_rv_list_group_rv_child_warehouse);
        rcChild2.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        // The cloud-warehouse and local sections share the warehouse adapter type and the child
        // row layout, and neither gets a footer.
        DeclareOrderDetailChildWarehouseAdapter warehouseAdapter = new DeclareOrderDetailChildWarehouseAdapter(mContext, R.layout.item_declare_order_detail_rv_list_child, warehouseList);
        rcChild2.setAdapter(warehouseAdapter);

        RecyclerView rcChild3 = helper.getView(R.id.item_order_detail_rv_list_group_rv_child_warehouse1);
        rcChild3.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
        DeclareOrderDetailChildWarehouseAdapter warehouseAdapter1 = new DeclareOrderDetailChildWarehouseAdapter(mContext, R.layout.item_declare_order_detail_rv_list_child, warehouseList1);
        rcChild3.setAdapter(warehouseAdapter1);
    }

    @Override
    public void setEvent(BaseViewHolder helper, OrderDetailBean.OrderBean item, int position) {

    }

    /**
     * Builds the coupon footer. It inflates the footer layout, puts the stored hour count into the
     * tip, binds the coupons to an anonymous CommentAdapter laid out horizontally, and appends the
     * view as a footer of the given shop adapter. It is only called on an adapter created in the
     * same bind, so footers do not pile up.
     */
    private void addFootView(DeclareOrderDetailChildAdapter orderDetailChildAdapter, List<PromCoupon> couponList){
        //底部优惠券
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.activity_order_footview, null);
        RecyclerView rcFoot = footView.findViewById(R.id.recycleManzeng);
        TextView manzengTip = footView.findViewById(R.id.manzengTip);
        // getDtime comes from stored preferences and is inserted unchanged between the fixed text
        // and the hours suffix.
        String dtime = PreferenceManager.instance().getDtime();
        manzengTip.setText("订单完成后"+dtime+"小时内优惠券发放到账");

        CommentAdapter<PromCoupon> mCouponAdapter = new CommentAdapter<PromCoupon>(R.layout.manjian_item_coupon_list, couponList) {
            @Override
            public void setViewData(BaseViewHolder helper, PromCoupon item, int position) {
                TextView manjianTag = helper.findView(R.id.manjianTag);
                // The condition and amount go through BigDecimal with trailing zeros stripped and
                // printed in plain notation, e.g. 100.00 and 5.50 give 满100减5.5. toPlainString
                // keeps the stripped 100 from printing as 1E+2.
                helper.setText(R.id.newScanCode,"满"+new BigDecimal(item.getCouponCcondition()).stripTrailingZeros().toPlainString()+"减"+new BigDecimal(item.getCouponMoney()).stripTrailingZeros().toPlainString());
                // The coupon count followed by its unit character, e.g. 2 gives 2张.
                manjianTag.setText(item.getCouponNum()+"张");
            }

            @Override
            public void setEvent(BaseViewHolder helper, PromCoupon item, int position) {
            }
        };

        rcFoot.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rcFoot.setAdapter(mCouponAdapter);
        mCouponAdapter.notifyDataSetChanged();
        // The footer was inflated with a null parent, so it has no layout params; they are set
        // here to fill the width and wrap the height.
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        orderDetailChildAdapter.addFooterView(footView);
    }
}
