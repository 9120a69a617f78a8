/*
 * Drives the order confirmation page. It asks the server to settle either one product or a cart
 * selection, splits the reply's order entries into shop, cloud-warehouse and local sections, and
 * shows their goods, address, coupons and amounts. Each successful settlement stores orderBean and
 * calls updateBaseInfo, which rebuilds the lists, totals and coupon lists and ends with
 * couponDistributeState to load extra coupons for the disabled tab. Choosing a coupon or an
 * address feeds back into a new settlement or into orderBean. Submitting posts orderBean's entries
 * to the create-order endpoint, and a 200 reply starts a WeChat (payType 1) or Alipay payment.
 * isSelect, isResum and payReturnFlag decide in onResume and onRestart whether coming back to the
 * page opens the declared-order list.
 */
package com.pelvedex.www.activity.order.ordercommit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.AppApplication;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.addresslist.OrderRemarkActivity;
import com.pelvedex.www.activity.addresslist.SelectAddressListActivity;
import com.pelvedex.www.activity.order.orderdeclare.DeclareOrderListActivity;
import com.pelvedex.www.activityfragment.DGouWuCarFragment_new;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.adapter.coupon.DialogDisabledCouponListAdapter;
import com.pelvedex.www.adapter.coupon.DialogUsableCouponListAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.AddaddressBean;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.Cart;
import com.pelvedex.www.bean.CouponDistributeBean;
import com.pelvedex.www.bean.CreateOrderBean;
import com.pelvedex.www.bean.OrderShopSettlementBean;
import com.pelvedex.www.bean.OrderShopSettlementBean.OrderListBean;
import com.pelvedex.www.bean.PayAlipayBean;
import com.pelvedex.www.bean.PayAlipayBean1;
import com.pelvedex.www.bean.PayOrderBean;
import com.pelvedex.www.bean.PromCoupon;
import com.pelvedex.www.callback.DialogCallback;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.eventbus.GoodsDetailEvent;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.DisPlayUtils;
import com.pelvedex.www.util.GlideUtils;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.Logger;
import com.pelvedex.www.util.MaxHeightRecyclerView;
import com.pelvedex.www.util.MyUtils;
import com.pelvedex.www.widget.ShapeTextView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.swwx.paymax.PayResult;
import com.swwx.paymax.PaymaxCallback;
import com.swwx.paymax.PaymaxSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PaymaxCallback so that PaymaxSDK.payWithAliToken in alipay can report its result to
 * onPayFinished. Most handlers read orderBean.getOrderList().get(0), so they need a settlement
 * reply with at least one order entry before they run.
 */
public class OrderCommitActivity extends BaseActivity implements PaymaxCallback {

    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.img_ordercommit_return)
    ImageView imgOrdercommitReturn;

    @BindView(R.id.tv_order_commit_address)
    TextView tvOrderCommitAddress;

    @BindView(R.id.tv_order_commit_name)
    TextView tvOrderCommitName;

    @BindView(R.id.tv_order_commit_phone_num)
    TextView tvOrderCommitPhoneNum;

    @BindView(R.id.tv_order_commit_coupons)
    TextView tvOrderCommitCoupons;

    @BindView(R.id.tv_order_commit_summation)
    TextView tvOrderCommitSummation;

    @BindView(R.id.tv_order_commit_goodsnum)
    TextView tvOrderCommitGoodsnum;

    @BindView(R.id.tv_order_commit_total_price)
    TextView tvOrderCommitTotalPrice;

    @BindView(R.id.tv_total_price_warehouse_symbol)
    TextView tvTotalPriceWarehouseSymbol;

    @BindView(R.id.tv_order_commit_warehouse_goodsnum)
    TextView tvOrderCommitWarehouseGoodsnum;

    @BindView(R.id.tv_order_commit_warehouse_total_price)
    TextView tvOrderCommitWarehouseTotalPrice;

    @BindView(R.id.tv_order_commit_goodsprice)
    TextView tvOrderCommitGoodsprice;

    @BindView(R.id.tv_order_commit_activity_price)
    TextView tvOrderCommitActivityPrice;

    @BindView(R.id.tv_order_commit_activity_couponprice)
    TextView tvCouponprice;

    @BindView(R.id.tv_order_commit_yunfei)
    TextView tvOrderCommitYunfei;

    @BindView(R.id.tv_order_commit_pay_price)
    TextView tvOrderCommitPayPrice;

    /**
     * Reload button, shown by updateBaseInfo only while isNetError is set after a connection
     * failure on the single-product path.
     */
    @BindView(R.id.order_commit_tv_reload)
    ShapeTextView stvReload;

    @BindView(R.id.order_commit_rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Page row showing the confirmed payment method; setStyle with isDialog false updates it.
     */
    @BindView(R.id.iv_payment_type)
    ImageView ivPaymentType;

    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;

    @BindView(R.id.order_commit_ll_content)
    LinearLayout llContent;

    /**
     * The three goods sections: llShop is for entries whose isCloudOrder is "0", llWarehouse for
     * "1", and llWarehouse1 for any other value, null and empty included. The settlement callbacks
     * toggle these containers and updateBaseInfo fills the matching lists.
     */
    @BindView(R.id.ll_shop)//0
    LinearLayout llShop;

    @BindView(R.id.ll_warehouse)//1
    LinearLayout llWarehouse;

    @BindView(R.id.ll_warehouse1)//2
    LinearLayout llWarehouse1;

    @BindView(R.id.iv_seckill)
    ImageView ivSeckill;

    @BindView(R.id.line_right)
    LinearLayout line_right;

    /**
     * Fold rows under each section, shown by updateBaseInfo only when that section has more than
     * showMinCount goods; tapping one switches between the first three goods and all of them.
     */
    @BindView(R.id.ll_bottom)//0
    LinearLayout llBottom;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;

    @BindView(R.id.ll_warehouse_bottom)//1
    LinearLayout llWarehouseBottom;
    @BindView(R.id.tv_warehouse_bottom)
    TextView tvWarehouseBottom;
    @BindView(R.id.iv_warehouse_bottom)
    ImageView ivWarehouseBottom;

    @BindView(R.id.ll_warehouse_bottom1)//2
    LinearLayout llWarehouseBottom1;
    @BindView(R.id.tv_warehouse_bottom1)
    TextView tvWarehouseBottom1;
    @BindView(R.id.iv_warehouse_bottom1)
    ImageView ivWarehouseBottom1;

    /**
     * Each RecyclerView is bound in initView to a displayed list (orderCommitBean,
     * orderCommitWarehouseBean, orderCommitWarehouseBean1), not to the full lists, so folding only
     * swaps the contents of the displayed list.
     */
    @BindView(R.id.rc_order)//0
    RecyclerView recyclerView;

    @BindView(R.id.rv_orderWarehouse)//1
    RecyclerView warehouseRecycleView;

    @BindView(R.id.rv_orderWarehouse1)//2
    RecyclerView warehouseRecycleView1;

    /**
     * Holds the order remark; shopCarListUpdate writes it and requestSubmitOrder sends its trimmed
     * text as remark.
     */
    @BindView(R.id.tv_order_commit_beizhu)
    TextView tv_order_commit_beizhu;

    /**
     * Pickup (tvzt) and delivery (tvps) tabs; their click handlers restyle both tabs and set
     * pickThe.
     */
    @BindView(R.id.tvzt)
    TextView tvzt;
    @BindView(R.id.tvps)
    TextView tvps;

    //结算
    @BindView(R.id.tv_jiesuan)
    ShapeTextView tv_jiesuan;

    @BindView(R.id.tv_sign)
    TextView tvSign;

    @BindView(R.id.view)
    View lineView;

    @BindView(R.id.tv_total_price_symbol)
    TextView tvTotalPriceSymbol;

    @BindView(R.id.tv_total_price_warehouse_symbol1)
    TextView tvTotalPriceWarehouseSymbol1;

    @BindView(R.id.tv_order_commit_warehouse_name1)
    TextView tvOrderCommitWarehouseName1;

    @BindView(R.id.tv_order_commit_warehouse_goodsnum1)
    TextView tvOrderCommitWarehouseGoodsnum1;

    @BindView(R.id.tv_order_commit_warehouse_total_price1)
    TextView tvOrderCommitWarehouseTotalPrice1;

    @BindView(R.id.tv_order_commit_warehouse_name)
    TextView tvOrderCommitWarehouseName;

    /**
     * updateBaseInfo first puts the consignee here, then replaces it with the shop entry's
     * exhibiName when the reply has a shop entry.
     */
    @BindView(R.id.tv_order_commit_house_name)
    TextView tvOrderCommitHouseName;

    /**
     * Coupon row; tapping it opens the dialog only when usableCouponList has coupons.
     */
    @BindView(R.id.ll_order_commit_coupon)
    LinearLayout llOrderCommitCoupon;


    @BindView(R.id.tv_order_commit_pay_price_left)
    TextView tvOrderCommitPayPriceLeft;
    @BindView(R.id.tv_order_commit_pay_price_claw)
    TextView tvOrderCommitPayPriceClaw;
    @BindView(R.id.tv_order_commit_shipping_instructions)
    TextView tvOrderCommitShippingInstructions;


    /**
     * Coupon picker dialog, built anew by initCouponDialog each time showCouponDailog runs.
     */
    Dialog couponDialog;
    /**
     * couponDistributeId and couponDistributeMoney come from the last settlement reply handled
     * with isUnable 0. The id goes to the usable-coupon adapter, and the money is shown when the
     * dialog is confirmed.
     */
    private String couponDistributeId;
    private String couponDistributeMoney;
    /**
     * Id reported by the usable-coupon adapter's callback, which the dialog's confirm button
     * settles with. It stays null until a coupon is tapped. TextUtils.isEmpty(null) is true, so
     * such a settlement goes out without couponDistributeId.
     */
    private String usableCouponId;
    /**
     * Last reply of couponDistributeState; its list is merged into allList.
     */
    private CouponDistributeBean couponDistributeBean;
    /**
     * List inside the current coupon dialog; showUsableCoupons and the disabled-tab listener swap
     * its adapter.
     */
    private MaxHeightRecyclerView rvCouponList;

    /**
     * Extras of the single-product path, kept so that a coupon change can repeat the same
     * settlement request.
     */
    private String goodsId;
    private String goodsNum;
    private String sku;
    private String isCloudStatus;

    /**
     * Fold flags for the three sections; each click handler uses its flag to choose the full view
     * or the three-item view and then flips it.
     */
    private boolean isFold = false;//是否折叠
    private boolean isWarehouseFold = false;//是否折叠
    private boolean isWarehouseFold1 = false;//是否折叠

    //可用优惠券id，逗号分隔
    String couponUseAllId = "";

    //赠品不足时是否继续下单  0否  1是
    String checkType = "0";
    /**
     * Created once by showPayDailog and reused afterwards.
     */
    private Dialog payDialog;
    //支付方式  1：微信  2：支付宝
    private int payType = 1;
    private int payType1 = 1;
    /**
     * Cart-path data from the intent extras; the cart settlement and the submit both send them.
     * The single-product settlement replaces promCouponList with the reply's list.
     */
    private List<Cart> cartListProm;
    private List<PromCoupon> promCouponList;

    /**
     * orderAdapter also carries the promotion footer; the two OrderWarehouseAdapter instances show
     * the cloud and local sections.
     */
    private OrderAdapter orderAdapter;
    private OrderWarehouseAdapter orderWarehouseAdapter;
    /*本地商品*/
    private OrderWarehouseAdapter orderWarehouseAdapter1;

    /**
     * Full goods of each section as routed by updateBaseInfo: mRealDatas for shop entries,
     * mRealWarehouseDatas for cloud entries and mRealWarehouseDatas1 for local ones. The fold
     * handlers copy from these into the displayed lists.
     */
    private List<OrderListBean.OrderGoodsListBean> mRealDatas = new ArrayList<>();

    private List<OrderListBean.OrderGoodsListBean> mRealWarehouseDatas = new ArrayList<>();

    private List<OrderListBean.OrderGoodsListBean> mRealWarehouseDatas1 = new ArrayList<>();

    /**
     * Last successful settlement reply. Address display, the pickup and delivery tabs and
     * submitting all read its first order entry, and showChosenAddress writes the chosen address
     * back into that entry.
     */
    private OrderShopSettlementBean orderBean;

    private String TAG = "OrderCommitActivity";

    //0配送  1自提
    private int pickThe = 0;


    private String phoneNumber = "";

    /**
     * Set by the single-product error callback when the exception text contains ConnectException.
     * updateBaseInfo then shows the reload button and stops before address, amounts and coupons.
     * The callback clears it again right after.
     */
    private boolean isNetError = false;//是否是网络错误

    /**
     * Goods count above which a section folds to its first three goods. The fold rows appear only
     * above this count, so indexes 0 to 2 exist whenever the fold code reads them.
     */
    private int showMinCount = 3;

    /**
     * usableCouponList mirrors ifCouponInfo of a reply handled with isUnable 0, and
     * disabledCouponList mirrors ifCouponInfoNoShare of a reply handled with isUnable 1. Each
     * updateBaseInfo clears both.
     */
    public List<OrderShopSettlementBean.IfCouponInfoBean> usableCouponList = new ArrayList<>();
    public List<OrderShopSettlementBean.IfCouponInfoNoShareBean> disabledCouponList = new ArrayList<>();

    /**
     * couponDistributeList holds the coupons from couponDistributeState; allList is
     * disabledCouponList followed by them and backs the disabled tab.
     */
    public List<OrderShopSettlementBean.IfCouponInfoNoShareBean> couponDistributeList = new ArrayList<>();
    public List<OrderShopSettlementBean.IfCouponInfoNoShareBean> allList = new ArrayList<>();

    //    优惠券选择 isUnable 0可用，1不可用
    private int isUnable = 0, isResum = 1, isSelect = 0;
    /** Set once the user came back from the address screen: later settlement replies keep that address. */
    private boolean addressChosen;
    /**
     * Recreated on each showCouponDailog; the tab listeners switch rvCouponList between them.
     */
    private DialogUsableCouponListAdapter usableCouponListAdapter;
    private DialogDisabledCouponListAdapter disabledCouponListAdapter;
    /**
     * Displayed subsets bound to the three adapters. updateBaseInfo and the fold handlers clear
     * and refill them in place, because the adapters keep these same list objects.
     */
    List<OrderListBean.OrderGoodsListBean> orderCommitBean = new ArrayList<>();
    List<OrderListBean.OrderGoodsListBean> orderCommitWarehouseBean = new ArrayList<>();
    List<OrderListBean.OrderGoodsListBean> orderCommitWarehouseBean1 = new ArrayList<>();
    /**
     * actCart for the cart path and actGoods for the single-product path; it is sent as actionType
     * on submit, and the 302 retry sets it to actGoods.
     */
    private String actionType;
    /**
     * Intent extras. When null, initView makes no settlement request, and the coupon confirm only
     * updates the texts.
     */
    private Bundle mBundle;

    /**
     * Sums over all order entries, recomputed from zero by updateBaseInfo. totalAmount also sets
     * the pay dialog's button label and is the amount sent to payment.
     */
    BigDecimal totalAmount = new BigDecimal(0.0);//订单总金额
    BigDecimal couponPrice = new BigDecimal(0.0);//优惠券
    BigDecimal orderPromAmount = new BigDecimal(0.0);
    BigDecimal shippingPrice = new BigDecimal(0.0);
    BigDecimal goodsPrice = new BigDecimal(0.0);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_commit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The RecyclerViews are bound to their displayed lists before any request, so later
        // in-place changes to those lists only need notifyDataSetChanged.
        initToolbar();
        setBackBtn();
        setTitle("确认订单");
        setToolbarBgColor(getResources().getColor(R.color.colorPageBg), false);

        orderAdapter = new OrderAdapter(R.layout.item_commit_goods, orderCommitBean);
        recyclerView.setLayoutManager(new LinearLayoutManager(OrderCommitActivity.this));
        recyclerView.setAdapter(orderAdapter);

        orderWarehouseAdapter = new OrderWarehouseAdapter(R.layout.item_commit_goods, orderCommitWarehouseBean);
        warehouseRecycleView.setLayoutManager(new LinearLayoutManager(OrderCommitActivity.this));
        warehouseRecycleView.setAdapter(orderWarehouseAdapter);

        orderWarehouseAdapter1 = new OrderWarehouseAdapter(R.layout.item_commit_goods, orderCommitWarehouseBean1);
        warehouseRecycleView1.setLayoutManager(new LinearLayoutManager(OrderCommitActivity.this));
        warehouseRecycleView1.setAdapter(orderWarehouseAdapter1);

        // Extras are read once here; the coupon dialog and the 302 retry read mBundle again later.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            //商品购买 ||  加入购物车购买
            goodsId = mBundle.getString("goodsId", "@1");
            // goodsId falls back to the marker "@1" when the extra is missing, and that marker
            // selects the cart path, which posts the promotion coupons and cart items passed in.
            // Any other goodsId selects the single-product path with its own extras.
            if ("@1".equals(goodsId)) {
                actionType = "actCart";
                promCouponList = (List<PromCoupon>) getIntent().getExtras().get("promCouponList");
                cartListProm = (List<Cart>) getIntent().getExtras().get("cartListProm");
                // isUnable is still 0 here, so the reply fills the usable coupon list.
                requestOrderSettlement(isUnable, "");
            } else {
                actionType = "actGoods";
                goodsNum = mBundle.getString("goodsNum");
                sku = mBundle.getString("sku");
                isCloudStatus = mBundle.getString("isCloudStatus");

                // channelType and modularType default to empty; the request adds them only when
                // channelType is non-empty.
                String channelType = mBundle.getString("channelType", "");
                String modularType = mBundle.getString("modularType", "");
                requestOrderSettlement(isUnable, goodsId, goodsNum, sku, isCloudStatus, "", channelType, modularType);
            }
        }
    }


    @Override
    protected void onResume() {
        // isResum starts at 1, so the first resume after creation skips the checks and only counts
        // up. On later resumes isSelect tells where the user went: 0 (neither the address nor the
        // remark screen was opened) opens the declared-order list at page 0 and closes this page,
        // 1 applies the cached address, and 2 changes nothing. isSelect is reset after every
        // resume, so the next return starts from 0.
        super.onResume();
        Logger.d("isResum", "isResum" + isResum);
        Logger.d("gaga", "isResum" + isSelect);
        if (isResum != 1) {
            if (isSelect == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("targetDeclarePageIndex", 0);
                startActivity(DeclareOrderListActivity.class, bundle);
                finish();
            } else if (isSelect == 1) {
                addressChosen = true;
                showChosenAddress();
            }
        }
        isResum++;
        isSelect = 0;
    }

    /**
     * Shows the address chosen on the address screen, from the preference cache it writes, and
     * puts it into orderBean: on the return from that screen and after every settlement reply.
     */
    private void showChosenAddress() {
        //地址缓存
        String addresstext = PreferenceManager.instance().getAddresstext();
        // Returning from the address screen (isSelect 1; the remark screen sets 2) reloads
        // the address from the preference cache. This needs orderBean from an earlier
        // settlement reply.
        OrderListBean orderListBean = orderBean.getOrderList().get(0);
        // An empty cached text means no address is stored, for example after onDestroy cleared it.
        // The address id and the three views are then blanked, so the submit stops at its
        // empty-address check.
        if (!addresstext.isEmpty()) {
            orderListBean.setAddressId(PreferenceManager.instance().getAddressid());
            orderListBean.setConsignee(PreferenceManager.instance().getaddConsignee());
            orderListBean.setMobile(PreferenceManager.instance().getaddMobile());
            // parseInt needs the cached province, city and district to hold decimal integers; the
            // first entry then carries the new address into the submit.
            orderListBean.setProvince(Integer.parseInt(PreferenceManager.instance().getaddProvince()));
            orderListBean.setCity(Integer.parseInt(PreferenceManager.instance().getaddCity()));
            orderListBean.setDistrict(Integer.parseInt(PreferenceManager.instance().getaddDistrict()));
            orderListBean.setFullAddress(addresstext);

            tvOrderCommitName.setText(orderBean.getOrderList().get(0).getConsignee());
            tvOrderCommitPhoneNum.setText(orderBean.getOrderList().get(0).getMobile());
            tvOrderCommitAddress.setText(orderBean.getOrderList().get(0).getFullAddress());
        } else {
            orderListBean.setAddressId("");
            tvOrderCommitName.setText("");
            tvOrderCommitPhoneNum.setText("");
            tvOrderCommitAddress.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the cached address id and text so another instance of this page starts without
        // the chosen address; the consignee, phone and region values stay cached.
        super.onDestroy();
        PreferenceManager.instance().saveAddressid("");
        PreferenceManager.instance().saveAddresstext("");

    }

    private void addFootView(List<PromCoupon> emptyList) {
        // 加入footView
        if (orderAdapter.hasFooterLayout()) {
            return;
        }

        final View view = getLayoutInflater().inflate(R.layout.activity_order_footview, null);
        RecyclerView recycleView = view.findViewById(R.id.recycleManzeng);
        TextView manzengPrompt = view.findViewById(R.id.manzengTip);

        manzengPrompt.setText("订单完成后" + PreferenceManager.instance().getDtime() + "小时内优惠券发放到账");

        CommentAdapter<PromCoupon> manzengAdapter = new CommentAdapter<PromCoupon>(R.layout.manjian_item_coupon_list, emptyList) {
            @Override
            public void setViewData(BaseViewHolder holder, PromCoupon item, int position) {
                TextView tvStatus = (TextView) holder.findView(R.id.manjianTag);
                // Condition and discount are shown with trailing zeros stripped, so "100.00" and
                // "10.50" read as 100 and 10.5; the tag shows the coupon count.
                holder.setText(R.id.manyuan_money, "满" + new BigDecimal(item.getCouponCcondition()).stripTrailingZeros().toPlainString() + "减" + new BigDecimal(item.getCouponMoney()).stripTrailingZeros().toPlainString());
                tvStatus.setText(item.getCouponNum() + "张");
            }

            @Override
            public void setEvent(BaseViewHolder holder, PromCoupon item, int position) {
            }
        };
        // Horizontal strip; setEvent is left empty, so no per-item event binding is added here.
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycleView.setAdapter(manzengAdapter);
        manzengAdapter.notifyDataSetChanged();

        // Full-width footer that wraps its height, added below the shop goods.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        orderAdapter.addFooterView(view);
    }

    @OnClick({R.id.img_ordercommit_return, R.id.line_order_commit_address, R.id.ll_bottom, R.id.ll_warehouse_bottom, R.id.ll_warehouse_bottom1, R.id.tv_jiesuan, R.id.ll_order_commit_coupon, R.id.tvzt, R.id.tvps, R.id.ll_order_commit_beizhu, R.id.li_payment_type, 2131297237})

    public void onClick(View v) {
        // One handler for the page's clickable views, routed by view id. The remark and address
        // branches set isSelect before leaving the page, and onResume reads it on the way back.
        switch (v.getId()) {
            case R.id.img_ordercommit_return:
                finish();
                break;

            case R.id.li_payment_type:
                showPayDailog();
                break;

            case R.id.ll_order_commit_beizhu:
                // isSelect 2 makes onResume skip both the order-list jump and the address reload
                // when the remark screen closes; the new remark arrives through shopCarListUpdate
                // instead.
                isSelect = 2;
                Intent intent = new Intent(this, OrderRemarkActivity.class);
                String beizhu = tv_order_commit_beizhu.getText().toString();
                if (beizhu == null && beizhu.isEmpty()) {
                    intent.putExtra("beizhu", "");
                } else {
                    intent.putExtra("beizhu", beizhu);
                }
                startActivity(intent);
                break;

            case R.id.line_order_commit_address:
                // Only delivery mode opens the address list; in pickup mode the row shows the
                // store and taps are ignored. The current address id is passed as addressId, or an
                // empty string when none is set.
                if (pickThe == 0) {
                    isSelect = 1;
                    String addressId = orderBean.getOrderList().get(0).getAddressId();
                    Intent addressIntent = new Intent(OrderCommitActivity.this, SelectAddressListActivity.class);
                    if (addressId != null && !addressId.isEmpty()) {
                        addressIntent.putExtra("addressId", addressId);
                    } else {
                        addressIntent.putExtra("addressId", "");
                    }
                    startActivity(addressIntent);
                }
                break;

            case R.id.ll_bottom:
                // Rebuilds the displayed shop list in place: a true isFold copies all of
                // mRealDatas, a false one copies its first three goods. This row is visible only
                // when mRealDatas has more than showMinCount goods.
                orderCommitBean.clear();
                if (isFold) {
                    orderCommitBean.addAll(mRealDatas);
                    tvBottom.setText("收起");
                    ivBottom.setImageResource(R.mipmap.icon_arrow_up);
                } else {
                    orderCommitBean.add(mRealDatas.get(0));
                    orderCommitBean.add(mRealDatas.get(1));
                    orderCommitBean.add(mRealDatas.get(2));
                    tvBottom.setText("查看更多");
                    ivBottom.setImageResource(R.mipmap.icon_arrow_down);
                }
                isFold = !isFold;
                orderAdapter.notifyDataSetChanged();
                break;

            case R.id.ll_warehouse_bottom:
                // Same fold toggle for the cloud section, using mRealWarehouseDatas and
                // isWarehouseFold.
                orderCommitWarehouseBean.clear();
                if (isWarehouseFold) {
                    orderCommitWarehouseBean.addAll(mRealWarehouseDatas);
                    tvWarehouseBottom.setText("收起");
                    ivWarehouseBottom.setImageResource(R.mipmap.icon_arrow_up);
                } else {
                    orderCommitWarehouseBean.add(mRealWarehouseDatas.get(0));
                    orderCommitWarehouseBean.add(mRealWarehouseDatas.get(1));
                    orderCommitWarehouseBean.add(mRealWarehouseDatas.get(2));
                    tvWarehouseBottom.setText("查看更多");
                    ivWarehouseBottom.setImageResource(R.mipmap.icon_arrow_down);
                }
                isWarehouseFold = !isWarehouseFold;
                orderWarehouseAdapter.notifyDataSetChanged();
                break;

            case R.id.ll_warehouse_bottom1:
                // Same fold toggle for the local section, using mRealWarehouseDatas1 and
                // isWarehouseFold1.
                orderCommitWarehouseBean1.clear();
                if (isWarehouseFold1) {
                    orderCommitWarehouseBean1.addAll(mRealWarehouseDatas1);
                    tvWarehouseBottom1.setText("收起");
                    ivWarehouseBottom1.setImageResource(R.mipmap.icon_arrow_up);
                } else {
                    orderCommitWarehouseBean1.add(mRealWarehouseDatas1.get(0));
                    orderCommitWarehouseBean1.add(mRealWarehouseDatas1.get(1));
                    orderCommitWarehouseBean1.add(mRealWarehouseDatas1.get(2));
                    tvWarehouseBottom1.setText("查看更多");
                    ivWarehouseBottom1.setImageResource(R.mipmap.icon_arrow_down);
                }
                isWarehouseFold1 = !isWarehouseFold1;
                orderWarehouseAdapter1.notifyDataSetChanged();
                break;

            case R.id.ll_order_commit_coupon:
                // With no usable coupons the dialog doesn't open. This also covers replies handled
                // with isUnable 1, which leave usableCouponList empty.
                if (usableCouponList.size() == 0) {
                    return;
                }
                showCouponDailog();
                break;

            case R.id.tv_jiesuan:
                // Returns early when isFastClick reports a rapid repeat tap, so one tap sends at
                // most one order.
                if (isFastClick()) return;

                // When the cloud list has goods, CommomDialog asks for confirmation first, and
                // only a positive answer submits; without cloud goods the order is submitted
                // directly.
                if (orderCommitWarehouseBean.size() != 0) {
                    //弹窗询问
                    new CommomDialog(mContext, "仓配商品预计到货时间3—4天，是否继续下单？", (dialog, confirm) -> {
                        if (confirm) {
                            requestSubmitOrder();
                        }
                    }).setNegativeButton("否").setPositiveButton("是").show();
                } else {
                    requestSubmitOrder();
                }
                break;

            case R.id.tvps://配送
                // Delivery: restyles both tabs, sets pickThe to 0 and shows the consignee, phone
                // and full address of the first order entry, which may hold an address set by
                // showChosenAddress.
                line_right.setVisibility(View.VISIBLE);
                tvps.setBackgroundResource(R.drawable.shape_psfs_selected);
                tvps.setTextColor(getResources().getColor(R.color.theme_color));
                tvps.setTextSize(16);
                tvps.getPaint().setFakeBoldText(true);

                tvzt.setBackgroundResource(R.drawable.shape_psfs_unselected_left);
                tvzt.setTextColor(getResources().getColor(R.color.black333));
                tvzt.setTextSize(15);
                tvzt.getPaint().setFakeBoldText(false);
                pickThe = 0;

                tvOrderCommitName.setText(orderBean.getOrderList().get(0).getConsignee());
                tvOrderCommitPhoneNum.setText(orderBean.getOrderList().get(0).getMobile());
                tvOrderCommitAddress.setText(orderBean.getOrderList().get(0).getFullAddress());
                tvOrderCommitShippingInstructions.setText("配送说明：店配商品和仓配商品将分开配送");

                break;

            case R.id.tvzt://自提
                // Pickup: sets pickThe to 1 and shows the first entry's store name, phone and
                // address instead. Only the views change and orderBean keeps the delivery address.
                // The submit's empty-address check reads this view, so in pickup it tests the
                // store address.
                line_right.setVisibility(View.GONE);
                tvzt.setBackgroundResource(R.drawable.shape_psfs_selected);
                tvzt.setTextColor(getResources().getColor(R.color.theme_color));
                tvzt.setTextSize(16);
                tvzt.getPaint().setFakeBoldText(true);

                tvps.setBackgroundResource(R.drawable.shape_psfs_unselected_right);
                tvps.setTextColor(getResources().getColor(R.color.black333));
                tvps.setTextSize(15);
                tvps.getPaint().setFakeBoldText(false);
                pickThe = 1;
                tvOrderCommitName.setText(orderBean.getOrderList().get(0).getExhibiName());
                tvOrderCommitPhoneNum.setText(orderBean.getOrderList().get(0).getExhibiPhone());
                tvOrderCommitAddress.setText(orderBean.getOrderList().get(0).getExhibiAddress());
                tvOrderCommitShippingInstructions.setText("配送说明：店配商品和仓配商品将分批到店");
                break;
        }
    }

    //订单备注返回后更新备注
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shopCarListUpdate(OrderRemarkActivity.OrderRemarkEvent event) {
        // Receives the remark screen's event on the main thread and writes the remark into the
        // remark row, where requestSubmitOrder reads it.
        String remark = event.getRemark();
        tv_order_commit_beizhu.setText(remark + "");
    }


    private void showPayDailog() {
        // Builds the dialog and its listener only on the first call; later calls just show it
        // again. Tapping an option changes payType at once and updates the ticks, while confirming
        // also updates the page's payment row.
        if (payDialog == null) {
            initPayDialog();
            setStyle(payType, true);
            // payType1 holds the last confirmed pay type. Closing with X restores
            // it.
            payType1 = payType;
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.li_zhifubao:
                            payType = 2;
                            setStyle(payType, true);
                            break;

                        case R.id.li_weixin:
                            payType = 1;
                            setStyle(payType, true);
                            break;

                        case R.id.iv_close:
                            payType = payType1;
                            if (payDialog.isShowing()) {
                                payDialog.dismiss();
                            }
                            break;

                        case R.id.but_determine:
                            // With isDialog false, setStyle updates the page's payment row rather
                            // than the dialog.
                            setStyle(payType, false);
                            payType1 = payType;
                            if (payDialog.isShowing()) {
                                payDialog.dismiss();
                            }
                            break;

                        default:
                            break;
                    }
                }
            };
            payDialog.findViewById(R.id.iv_close).setOnClickListener(onClickListener);
            payDialog.findViewById(R.id.li_zhifubao).setOnClickListener(onClickListener);
            payDialog.findViewById(R.id.li_weixin).setOnClickListener(onClickListener);
            payDialog.findViewById(R.id.but_determine).setOnClickListener(onClickListener);
        }

        // Skips show when the dialog is already visible.
        if (!payDialog.isShowing()) {
            payDialog.show();
        }
    }


    /*type  1：微信  2：支付宝*/
    private void setStyle(int type, boolean isDialog) {
        // isDialog true updates the dialog's tick icons and the confirm label, which includes
        // totalAmount rounded half up to two places (12.125 gives 12.13); it does nothing before
        // initPayDialog has run. The label reflects totalAmount as of the last call, which happens
        // on first creation and on each option tap. isDialog false updates the page's payment row.
        if (isDialog) {
            if (payDialog == null) {
                return;
            }
            ImageView ivWeiChat = payDialog.findViewById(R.id.iv_weixin);
            ivWeiChat.setImageResource((type == 1) ? R.drawable.status_selected : R.drawable.status_unselected);
            ImageView ivAli = payDialog.findViewById(R.id.iv_zhifubao);
            ivAli.setImageResource((type == 2) ? R.drawable.status_selected : R.drawable.status_unselected);

            if (totalAmount != null) {
                Button butDetermine = payDialog.findViewById(R.id.but_determine);
                String payTitle = type == 1 ? "微信支付" : "支付宝支付";
                butDetermine.setText(payTitle + " \uFFE5" + totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP));//四舍五入
            }
        } else {
            ivPaymentType.setImageResource((type == 1) ? R.drawable.icon_wechat : R.drawable.icon_alipay);
            tvPaymentType.setText((type == 1) ? "微信支付" : "支付宝支付");
        }
    }

    private void initPayDialog() {
        // Full-width dialog at the bottom of the screen with the mypopwindow_anim_style animation.
        // Touches outside don't close it, so the selection normally ends through the close or
        // confirm button.
        payDialog = new Dialog(this, R.style.dialogFullscreenStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_payment_type_layout, null, true);
        payDialog.setCanceledOnTouchOutside(false);
        payDialog.setContentView(view);
        WindowManager.LayoutParams layoutParams = payDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        payDialog.getWindow().setAttributes(layoutParams);
        payDialog.getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
    }

    private void initCouponDialog() {
        // Same bottom, full-width layout as the pay dialog, except that touching outside closes
        // it; a new Dialog is created on each call.
        couponDialog = new Dialog(this, R.style.dialogFullscreenStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_commit_order_coupon_layout, null, true);
        couponDialog.setCanceledOnTouchOutside(true);
        couponDialog.setContentView(view);
        WindowManager.LayoutParams layoutParams = couponDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        couponDialog.getWindow().setAttributes(layoutParams);
        couponDialog.getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
    }

    private void showCouponDailog() {
        // Opens on the usable tab (isUnable 0) with usableCouponList, and builds the disabled-tab
        // adapter over allList, which couponDistributeState filled. The usable tab shows a confirm
        // row and a 300 dp list; the disabled tab hides the confirm row and uses 390 dp.
        initCouponDialog();
        isUnable = 0;
        ImageView ivClose = couponDialog.findViewById(R.id.iv_coupon_dialog_close);
        LinearLayout llUsable = couponDialog.findViewById(R.id.ll_usable_coupon);
        TextView tvUsable = couponDialog.findViewById(R.id.tv_usable_num);
        View viewUsable = couponDialog.findViewById(R.id.view_usable);
        LinearLayout llDisabled = couponDialog.findViewById(R.id.ll_disabled_coupon);
        TextView tvDisabled = couponDialog.findViewById(R.id.tv_disabled_num);
        View viewDisabled = couponDialog.findViewById(R.id.view_disabled);
        RelativeLayout rlList = couponDialog.findViewById(R.id.rel_list);
        rvCouponList = couponDialog.findViewById(R.id.rv_coupon_list);
        LinearLayout llNone = couponDialog.findViewById(R.id.ll_content_none);
        TextView tvSure = couponDialog.findViewById(R.id.tv_coupondialog_sure);
        LinearLayout llSure = couponDialog.findViewById(R.id.ll_coupondialog_sure);
        rvCouponList.setLayoutManager(new LinearLayoutManager(this));
        ivClose.setOnClickListener(v -> {
            if (couponDialog.isShowing()) {
                couponDialog.dismiss();

            }
        });

        if (usableCouponList.size() == 0) {
            rvCouponList.setVisibility(View.GONE);
            llNone.setVisibility(View.VISIBLE);
        } else {
            rvCouponList.setVisibility(View.VISIBLE);
            llNone.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams layoutParams = rlList.getLayoutParams();

        // The usable tab is switched by OrderCommitCouponClickListener, which is built with the
        // tab views it needs.
        llUsable.setOnClickListener(new OrderCommitCouponClickListener(this, tvUsable, viewUsable, tvDisabled, viewDisabled, llSure, layoutParams, rlList, llNone));
        // Disabled tab: sets isUnable to 1, hides the confirm row so no settlement can start from
        // this tab, and shows allList or the empty view.
        llDisabled.setOnClickListener(v -> {
            isUnable = 1;
            tvDisabled.setTextColor(getResources().getColor(R.color.black000));
            viewDisabled.setVisibility(View.VISIBLE);
            tvUsable.setTextColor(getResources().getColor(R.color.black999));
            viewUsable.setVisibility(View.GONE);
            llSure.setVisibility(View.GONE);
            layoutParams.height = DisPlayUtils.dip2px(390);
            rlList.setLayoutParams(layoutParams);
            if (allList.size() == 0) {
                rvCouponList.setVisibility(View.GONE);
                llNone.setVisibility(View.VISIBLE);
            } else {
                rvCouponList.setVisibility(View.VISIBLE);
                llNone.setVisibility(View.GONE);
            }
            rvCouponList.setAdapter(disabledCouponListAdapter);
        });

        // The adapter receives couponDistributeId from the last reply, and its callback records
        // the tapped coupon's id in usableCouponId.
        usableCouponListAdapter = new DialogUsableCouponListAdapter(this, usableCouponList, couponDistributeId, new DialogUsableCouponListAdapter.OnBtnListener() {
            @Override
            public void onBtnSignin(String couponDistributeId) {
                usableCouponId = couponDistributeId;
            }
        });
        rvCouponList.setAdapter(usableCouponListAdapter);
        disabledCouponListAdapter = new DialogDisabledCouponListAdapter(this, allList);
        // Confirm closes the dialog and shows couponDistributeMoney from the previous reply until
        // the new reply's updateBaseInfo rewrites the coupon texts. It then settles again through
        // the same path initView chose, this time with usableCouponId.
        tvSure.setOnClickListener(v -> {
            couponDialog.dismiss();
            tvOrderCommitCoupons.setText(couponDistributeMoney);//选择的优惠券金额
            tvCouponprice.setText(couponDistributeMoney);//选择的优惠券金额
            if (mBundle != null) {
                if ("@1".equals(goodsId)) {
                    actionType = "actCart";
                    requestOrderSettlement(isUnable, usableCouponId);
                } else {
                    String channelType = mBundle.getString("channelType", "");
                    String modularType = mBundle.getString("modularType", "");
                    actionType = "actGoods";
                    requestOrderSettlement(isUnable, goodsId, goodsNum, sku, isCloudStatus, usableCouponId, channelType, modularType);
                }
            }

        });

        couponDialog.show();
    }

    /** The usable tab of the coupon dialog, chosen (OrderCommitCouponClickListener). */
    void showUsableCoupons(TextView tvUsable, View viewUsable, TextView tvDisabled, View viewDisabled, LinearLayout llSure,
                           ViewGroup.LayoutParams layoutParams, RelativeLayout rlList, LinearLayout llNone, View v) {
        isUnable = 0;
        tvUsable.setTextColor(getResources().getColor(R.color.black000));
        viewUsable.setVisibility(View.VISIBLE);
        tvDisabled.setTextColor(getResources().getColor(R.color.black999));
        viewDisabled.setVisibility(View.GONE);
        llSure.setVisibility(View.VISIBLE);
        layoutParams.height = DisPlayUtils.dip2px(300);
        rlList.setLayoutParams(layoutParams);
        // Reattaches the usable adapter built by showCouponDailog; the empty view shows when
        // usableCouponList is empty.
        rvCouponList.setAdapter(usableCouponListAdapter);
        if (usableCouponList.size() == 0) {
            rvCouponList.setVisibility(View.GONE);
            llNone.setVisibility(View.VISIBLE);
        } else {
            rvCouponList.setVisibility(View.VISIBLE);
            llNone.setVisibility(View.GONE);
        }
    }


    /**
     * 确认订单  -- 接口
     *
     * @param isUnable
     * @param goodsId
     * @param goodsNum
     * @param sku
     * @param isCloudStatus
     * @param couponDistributeId
     */
    private void requestOrderSettlement(final int isUnable, final String goodsId, final String goodsNum, final String sku, final String isCloudStatus, String couponDistributeId, String channelType, String modularType) {

        // Posts the single-product settlement to SETTLE_ORDER. couponDistributeId is added only
        // when non-empty, and channelType and modularType only when channelType is non-empty, so
        // modularType can go out empty next to a channelType.
        JSONObject json;
        RequestBody requestBody = null;
        try {
            json = new JSONObject();
            json.put("goodsId", goodsId);
            json.put("goodsNum", goodsNum);
            json.put("sku", sku);
            json.put("isCloudStatus", isCloudStatus);
            if (!TextUtils.isEmpty(couponDistributeId)) {
                json.put("couponDistributeId", couponDistributeId);
            }
            if (channelType != null && !channelType.isEmpty()) {
                json.put("channelType", channelType);
                json.put("modularType", modularType);
            }
            requestBody = RequestBody.create(UrlContent.JSON, String.valueOf(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGo.<String>post(UrlContent.SETTLE_ORDER)
                .tag(this)
                .upRequestBody(requestBody)
                .execute(new DialogCallback(this, true) {


                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed twice: first as BaseBean, which goes to
                        // comTools.parsingReturnData together with the block, and then, inside the
                        // block, as OrderShopSettlementBean.
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, () -> {
                            orderBean = JsonUtils.parse(response.body(), OrderShopSettlementBean.class);
                            // All three sections start hidden, so a section missing from this
                            // reply disappears. With exactly three entries all are shown;
                            // otherwise each entry shows its own, "1" cloud, "0" shop, anything
                            // else local. A null or empty isCloudOrder becomes "0" only for the
                            // first test and fails the raw "0" test, so it shows the local
                            // section.
                            llShop.setVisibility(View.GONE);
                            llWarehouse.setVisibility(View.GONE);
                            llWarehouse1.setVisibility(View.GONE);
                            if (orderBean.getOrderList().size() == 3) {
                                //显示
                                llShop.setVisibility(View.VISIBLE);
                                llWarehouse.setVisibility(View.VISIBLE);
                                llWarehouse1.setVisibility(View.VISIBLE);
                            } else {
                                for (OrderListBean orderListBean : orderBean.getOrderList()) {
                                    String mat = orderListBean.getIsCloudOrder();
                                    if ("1".equals(TextUtils.isEmpty(mat) ? "0" : mat)) {
                                        //云仓商品
                                        llWarehouse.setVisibility(View.VISIBLE);
                                    } else {
                                        if ("0".equals(orderListBean.getIsCloudOrder())) {
                                            //显示
                                            llShop.setVisibility(View.VISIBLE);
                                        } else {
                                            //本地商品
                                            llWarehouse1.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                            // This path takes the promotion coupons from the reply, so a later
                            // submit sends the reply's list. The footer is added when that list is
                            // non-empty, but it shows getPromCouponRemoveList.
                            promCouponList = orderBean.getPromCouponList();

                            updateBaseInfo(isUnable);
                            if (promCouponList != null && promCouponList.size() > 0) {
                                addFootView(orderBean.getPromCouponRemoveList());
                            }
                        });

                    }

                    @Override
                    public void onError(Response<String> response) {

                        // Before any successful reply there is no orderBean to redraw, so the
                        // handler stops.
                        if (orderBean == null) return;
                        // A connection failure sets isNetError for the coming updateBaseInfo call,
                        // which then shows the reload button and leaves address, totals and
                        // coupons as they were.
                        if (response.getException().toString().contains("ConnectException")) {
                            isNetError = true;
                        }
                        mRealDatas.clear();
                        mRealWarehouseDatas.clear();
                        if (null != orderAdapter)
                            orderAdapter.notifyDataSetChanged();
                        if (null != orderWarehouseAdapter)
                            orderWarehouseAdapter.notifyDataSetChanged();

                        // Shows shop and cloud for exactly two entries; otherwise each entry
                        // switches between those two, so the last entry decides. The local section
                        // keeps its current visibility.
                        if (orderBean.getOrderList().size() == 2) {
                            //显示
                            llShop.setVisibility(View.VISIBLE);
                            llWarehouse.setVisibility(View.VISIBLE);
                        } else {
                            for (OrderListBean orderListBean : orderBean.getOrderList()) {
                                String mat = orderListBean.getIsCloudOrder();

                                if ("1".equals(TextUtils.isEmpty(mat) ? "0" : mat)) {
                                    //云仓商品
                                    llShop.setVisibility(View.GONE);
                                    llWarehouse.setVisibility(View.VISIBLE);
                                } else {
                                    //显示
                                    llShop.setVisibility(View.VISIBLE);
                                    llWarehouse.setVisibility(View.GONE);
                                }
                            }
                        }

                        // updateBaseInfo rebuilds the goods lists from the previous orderBean, so
                        // the previous goods come back; isNetError is cleared right after so later
                        // replies draw normally.
                        updateBaseInfo(isUnable);
                        isNetError = false;

                    }
                });

    }


    /**
     * 确认订单  -- 接口
     *
     * @param isUnable 0可用，1，不可用
     * @param coupouId
     */
    private void requestOrderSettlement(int isUnable, String coupouId) {
        // Cart settlement: posts the promotion coupons and cart items from the intent, plus
        // couponDistributeId when non-empty, to SETTLEMENT. Unlike the single-product path, it
        // keeps promCouponList from the intent instead of taking the reply's list.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(coupouId)) {
            map.put("couponDistributeId", coupouId);
        }

        map.put("promCouponList", promCouponList);
        map.put("cartListProm", cartListProm);

        RequestBody requestBody = RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map));

        OkGo.<String>post(UrlContent.SETTLEMENT)
                .tag(this)
                .upRequestBody(requestBody)
                .execute(new DialogCallback(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, () -> {
                            orderBean = JsonUtils.parse(response.body(), OrderShopSettlementBean.class);
                            llShop.setVisibility(View.GONE);
                            llWarehouse.setVisibility(View.GONE);
                            llWarehouse1.setVisibility(View.GONE);

                            // Same section visibility rules as the single-product reply.
                            if (orderBean.getOrderList().size() == 3) {
                                //显示
                                llShop.setVisibility(View.VISIBLE);
                                llWarehouse.setVisibility(View.VISIBLE);
                                llWarehouse1.setVisibility(View.VISIBLE);
                            } else {
                                for (OrderListBean orderListBean : orderBean.getOrderList()) {
                                    String mat = orderListBean.getIsCloudOrder();

                                    if ("1".equals(TextUtils.isEmpty(mat) ? "0" : mat)) {
                                        //云仓商品
                                        llWarehouse.setVisibility(View.VISIBLE);
                                    } else {
                                        if ("0".equals(orderListBean.getIsCloudOrder())) {
                                            //显示
                                            llShop.setVisibility(View.VISIBLE);
                                        } else {
                                            //本地商品
                                            llWarehouse1.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }

                            updateBaseInfo(isUnable);
                            // Here the footer depends only on the reply's remove list being
                            // non-empty.
                            if (orderBean.getPromCouponRemoveList() != null && orderBean.getPromCouponRemoveList().size() > 0) {
                                addFootView(orderBean.getPromCouponRemoveList());
                            }
                        });

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Runs the DialogCallback error handling first, then shows a toast; the
                        // page keeps its previous state.
                        super.onError(response);
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }


    /**
     * Redraws the page from orderBean. It routes each entry's goods into the shop, cloud or local
     * list, folds long lists, sums the amounts over all entries and refreshes the coupon state for
     * the tab given by isUnable. Outside a network error it ends with couponDistributeState, so a
     * settlement reply drawn in full also triggers a coupon request.
     */
    private void updateBaseInfo(int isUnable) {
        // Amounts start from zero and lists start empty; without this reset a second reply would
        // add onto the first.
        totalAmount = new BigDecimal(0.0);//订单总金额
        couponPrice = new BigDecimal(0.0);//优惠券
        orderPromAmount = new BigDecimal(0.0);
        shippingPrice = new BigDecimal(0.0);
        goodsPrice = new BigDecimal(0.0);
        mRealDatas.clear();
        orderCommitBean.clear();
        mRealWarehouseDatas.clear();
        mRealWarehouseDatas1.clear();
        orderCommitWarehouseBean.clear();
        orderCommitWarehouseBean1.clear();
        for (OrderListBean orderListBean : orderBean.getOrderList()) {
            if ("1".equals(TextUtils.isEmpty(orderListBean.getIsCloudOrder()) ? "0" : orderListBean.getIsCloudOrder())) {
                //云仓商品
                mRealWarehouseDatas.addAll(orderListBean.getOrderGoodsList());
            } else {
                if ("0".equals(orderListBean.getIsCloudOrder())) {
                    //店铺商品
                    mRealDatas.addAll(orderListBean.getOrderGoodsList());
                } else {
                    //本地商品
                    mRealWarehouseDatas1.addAll(orderListBean.getOrderGoodsList());
                }
            }
            // Each entry overwrites the seckill badge, so the last entry decides: promType "5"
            // shows it, and anything else, empty included, hides it. For entries "5" then "0" the
            // badge ends hidden.
            String promType = TextUtils.isEmpty(orderListBean.getPromType()) ? "0" : orderListBean.getPromType();
            if ("5".equals(promType)) {
                ivSeckill.setVisibility(View.VISIBLE);
            } else {
                ivSeckill.setVisibility(View.GONE);
            }
        }

        // When no section has goods, both the content and the bottom bar are hidden.
        if (mRealDatas.size() <= 0 && mRealWarehouseDatas.size() <= 0 && mRealWarehouseDatas1.size() <= 0) {
            llContent.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
        } else {
            llContent.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
        }

        // Above showMinCount a section shows only its first three goods plus the fold row, reset
        // to its collapsed label, so 5 goods show 3. At or below the count, all goods show and the
        // fold row is hidden.
        if (mRealDatas.size() > showMinCount) {
            orderCommitBean.add(mRealDatas.get(0));
            orderCommitBean.add(mRealDatas.get(1));
            orderCommitBean.add(mRealDatas.get(2));
            llBottom.setVisibility(View.VISIBLE);
            tvBottom.setText("查看更多");
            ivBottom.setImageResource(R.mipmap.icon_arrow_down);
        } else {
            orderCommitBean.addAll(mRealDatas);
            llBottom.setVisibility(View.GONE);
        }

        if (mRealWarehouseDatas.size() > showMinCount) {
            orderCommitWarehouseBean.add(mRealWarehouseDatas.get(0));
            orderCommitWarehouseBean.add(mRealWarehouseDatas.get(1));
            orderCommitWarehouseBean.add(mRealWarehouseDatas.get(2));
            llWarehouseBottom.setVisibility(View.VISIBLE);
            tvWarehouseBottom.setText("查看更多");
            ivWarehouseBottom.setImageResource(R.mipmap.icon_arrow_down);
        } else {
            orderCommitWarehouseBean.addAll(mRealWarehouseDatas);
            llWarehouseBottom.setVisibility(View.GONE);
        }

        if (mRealWarehouseDatas1.size() > showMinCount) {
            orderCommitWarehouseBean1.add(mRealWarehouseDatas1.get(0));
            orderCommitWarehouseBean1.add(mRealWarehouseDatas1.get(1));
            orderCommitWarehouseBean1.add(mRealWarehouseDatas1.get(2));
            llWarehouseBottom1.setVisibility(View.VISIBLE);
            tvWarehouseBottom1.setText("查看更多");
            ivWarehouseBottom1.setImageResource(R.mipmap.icon_arrow_down);
        } else {
            orderCommitWarehouseBean1.addAll(mRealWarehouseDatas1);
            llWarehouseBottom1.setVisibility(View.GONE);
        }

        orderAdapter.notifyDataSetChanged();
        orderWarehouseAdapter.notifyDataSetChanged();
        orderWarehouseAdapter1.notifyDataSetChanged();

        // On a network error the goods are redrawn but the method returns here, leaving address,
        // amounts and coupons unchanged and skipping couponDistributeState.
        if (isNetError) {
            stvReload.setVisibility(View.VISIBLE);
            return;

        } else {
            stvReload.setVisibility(View.GONE);
        }

        // The address views start from the first entry, and a chosen address then overrides it
        // through showChosenAddress.
        tvOrderCommitName.setText(orderBean.getOrderList().get(0).getConsignee());
        tvOrderCommitHouseName.setText(orderBean.getOrderList().get(0).getConsignee());
        tvOrderCommitPhoneNum.setText(orderBean.getOrderList().get(0).getMobile());
        tvOrderCommitAddress.setText(orderBean.getOrderList().get(0).getFullAddress());
        if (addressChosen) {
            showChosenAddress();
        }

        for (OrderListBean orderListBean : orderBean.getOrderList()) {

            // couponPrice and orderPromAmount read an empty value as 0; totalAmount, shippingPrice
            // and goodsPrice are taken as given. goodsPrice rounds each entry half up to two
            // places before adding, so 12.125 and 3.5 give 15.63, while totalAmount is summed
            // exactly and rounded only for display.
            totalAmount = totalAmount.add(new BigDecimal(orderListBean.getTotalAmount()));//订单总金额
            couponPrice = couponPrice.add(new BigDecimal(TextUtils.isEmpty(orderListBean.getCouponPrice()) ? "0" : orderListBean.getCouponPrice()));//优惠券
            orderPromAmount = orderPromAmount.add(new BigDecimal(TextUtils.isEmpty(orderListBean.getOrderPromAmount()) ? "0" : orderListBean.getOrderPromAmount()));//订单优惠金额
            shippingPrice = shippingPrice.add(new BigDecimal(orderListBean.getShippingPrice()));//配送费
            goodsPrice = goodsPrice.add(new BigDecimal(orderListBean.getGoodsPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));//商品价格小计

            /*云仓商品小计*/
            String mat = orderListBean.getIsCloudOrder();
            // Per-section subtotals: each row shows the entry's goods count and its goodsPrice
            // rounded half up to two places. Here a null or empty isCloudOrder counts as "0" and
            // fills the shop row.
            if ("1".equals(TextUtils.isEmpty(mat) ? "0" : mat)) {
                tvOrderCommitWarehouseName.setText("云仓");
                tvOrderCommitWarehouseGoodsnum.setText("共" + orderListBean.getOrderGoodsList().size() + "件商品  小计：");
                tvOrderCommitWarehouseTotalPrice.setText("" + new BigDecimal(orderListBean.getGoodsPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                if ("0".equals(TextUtils.isEmpty(orderListBean.getIsCloudOrder()) ? "0" : orderListBean.getIsCloudOrder())) {
                    //店铺商品小计
                    String merchartName = orderListBean.getExhibiName();
                    tvOrderCommitHouseName.setText(merchartName);
                    tvOrderCommitGoodsnum.setText("共" + orderListBean.getOrderGoodsList().size() + "件商品  小计：");
                    tvOrderCommitTotalPrice.setText("" + new BigDecimal(orderListBean.getGoodsPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
                } else {
                    /*本地商品小计*/
                    tvOrderCommitWarehouseName1.setText("本地商品");
                    tvOrderCommitWarehouseGoodsnum1.setText("共" + orderListBean.getOrderGoodsList().size() + "件商品  小计：");
                    tvOrderCommitWarehouseTotalPrice1.setText("" + new BigDecimal(orderListBean.getGoodsPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
            }

        }

        // tvCouponprice shows the reply's couponDistribute money, while the summation and the
        // payable price both show totalAmount rounded half up to two places.
        tvCouponprice.setText(orderBean.getCouponDistribute().getMoney() + "");
        tvOrderCommitGoodsprice.setText(goodsPrice + "");//商品价格小计
        tvOrderCommitActivityPrice.setText(orderPromAmount + "");
        tvOrderCommitYunfei.setText(shippingPrice + "");
        tvOrderCommitSummation.setText(totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
        tvOrderCommitPayPrice.setText(totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP) + "");

        usableCouponList.clear();
        disabledCouponList.clear();
        // isUnable 0 takes the selected coupon's id and money and the usable list (ifCouponInfo)
        // from the reply. The coupon row turns red with the sign when that list is non-empty and
        // shows the no-coupon text otherwise.
        if (isUnable == 0) {
            couponDistributeId = orderBean.getCouponDistribute().getId();
            couponDistributeMoney = orderBean.getCouponDistribute().getMoney();
            if (orderBean.getIfCouponInfo() != null) {
                if (orderBean.getIfCouponInfo().size() != 0) {
                    usableCouponList.addAll(orderBean.getIfCouponInfo());
                    tvOrderCommitCoupons.setText(orderBean.getCouponDistribute().getMoney() + "");
                    tvOrderCommitCoupons.setTextColor(getResources().getColor(R.color.red_ff202a));
                    tvSign.setVisibility(View.VISIBLE);
                } else {
                    tvOrderCommitCoupons.setText("暂无可用优惠券");
                    tvOrderCommitCoupons.setTextColor(getResources().getColor(R.color.black666));
                    tvSign.setVisibility(View.GONE);
                }
            } else {
                tvOrderCommitCoupons.setText("暂无可用优惠券");
                tvOrderCommitCoupons.setTextColor(getResources().getColor(R.color.black666));
                tvSign.setVisibility(View.GONE);
            }
        } else {// isUnable == 1
            // isUnable 1 fills the disabled list from ifCouponInfoNoShare and marks each coupon
            // noShare. couponDistributeId, couponDistributeMoney and the coupon row keep their
            // earlier values, and usableCouponList stays empty.
            if (orderBean.getIfCouponInfoNoShare() != null) {
                if (orderBean.getIfCouponInfoNoShare().size() != 0) {
                    disabledCouponList.addAll(orderBean.getIfCouponInfoNoShare());
                    for (OrderShopSettlementBean.IfCouponInfoNoShareBean itCouponInfoBean : orderBean.getIfCouponInfoNoShare()) {
                        itCouponInfoBean.setNoShare(true);
                    }
                }
            }
        }
        // Joins the usable coupon ids with a comma after each one, so ids 7 and 9 give "7,9,", and
        // no usable coupons give an empty string. couponDistributeState sends the result to load
        // extra coupons for the disabled tab.
        couponUseAllId = "";
        for (OrderShopSettlementBean.IfCouponInfoBean couponInfoBean : usableCouponList) {
            couponUseAllId = couponUseAllId + couponInfoBean.getId() + ",";
        }

        couponDistributeState(couponUseAllId);
    }

    /**
     * 提交订单 -- 接口
     */
    private void requestSubmitOrder() {

        // Builds the create-order body from orderBean and the page state, posts it to CREATE_ORDER
        // and branches on the reply code.
        RequestBody body = null;
        try {


            // The check reads the address view, which holds the store address in pickup mode; an
            // empty view ends the submit with a toast before any request.
            if (tvOrderCommitAddress.getText().toString().trim().isEmpty()) {
                T("请选择收货地址");
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("actionType", actionType);
            map.put("hopeTime", "");
            // The order entries go back as they came from settlement, with any address chosen
            // on this page (showChosenAddress).
            map.put("orderList", orderBean.getOrderList());
            // pickThe 0 is delivery and 1 is pickup; only delivery adds the userAddress block
            // below.
            map.put("pickThe", pickThe);

            map.put("remark", tv_order_commit_beizhu.getText().toString().trim());

            // checkType stays "0" until the user agrees to continue after a 300 reply, and from
            // then on stays "1" for this page.
            map.put("checkType", checkType);

            // Empty or missing cart and promotion lists are sent as explicit nulls.
            if (cartListProm != null && cartListProm.size() > 0) {
                map.put("cartListProm", cartListProm);
            } else {
                map.put("cartListProm", null);
            }
            if (promCouponList != null && promCouponList.size() > 0) {
                map.put("promCouponList", promCouponList);
            } else {
                map.put("promCouponList", null);
            }

            // userAddress repeats the first entry's consignee, phone, region codes and full
            // address, which showChosenAddress may have replaced.
            if (pickThe == 0) {
                Map<String, Object> addressMap = new HashMap<>();
                AddaddressBean addaddressBean = new AddaddressBean();
                addaddressBean.setConsignee(orderBean.getOrderList().get(0).getConsignee());
                addaddressBean.setMobile(orderBean.getOrderList().get(0).getMobile());
                addaddressBean.setProvince(orderBean.getOrderList().get(0).getProvince());
                addaddressBean.setCity(orderBean.getOrderList().get(0).getCity());
                addaddressBean.setDistrict(orderBean.getOrderList().get(0).getDistrict());
                addaddressBean.setFullAddress(orderBean.getOrderList().get(0).getFullAddress());

                addressMap.put("consignee", orderBean.getOrderList().get(0).getConsignee());
                addressMap.put("mobile", orderBean.getOrderList().get(0).getMobile());
                addressMap.put("province", orderBean.getOrderList().get(0).getProvince());
                addressMap.put("city", orderBean.getOrderList().get(0).getCity());
                addressMap.put("district", orderBean.getOrderList().get(0).getDistrict());
                addressMap.put("fullAddress", orderBean.getOrderList().get(0).getFullAddress());

                map.put("userAddress", addressMap);
            }

            String json1 = JsonUtils.toJsonString(map);
            body = RequestBody.create(UrlContent.JSON, json1);

        } catch (Exception e) {
            e.printStackTrace();
        }

        OkGo.<String>post(UrlContent.CREATE_ORDER)
                .tag(this)
                .upRequestBody(body)
                .execute(new DialogCallback(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        Logger.LogOutput(response.body());

                        // On 200, posts CartEvent(0) and GoodsDetailEvent(0) on EventBus, reads
                        // the parent order number and starts payment with totalAmount as text.
                        // payType 1 calls appPayOrder and any other value calls appPayOrderAlipay.
                        // The amount goes out unrounded, as BigDecimal.toString gives it.
                        if (baseBean.getCode() == 200) {
                            EventBus.getDefault().post(new DGouWuCarFragment_new.CartEvent(0));
                            EventBus.getDefault().post(new GoodsDetailEvent(0));

                            CreateOrderBean createOrderBean = JsonUtils.parse(response.body(), CreateOrderBean.class);
                            Log.i("luo", "onSuccess: payOrderId=" + createOrderBean.getOrder().getParentSn() + "   amount=" + totalAmount + "  mchId=" + PreferenceManager.instance().getexhibiNo());

                            if (payType == 1) {
                                appPayOrder(createOrderBean.getOrder().getParentSn(), totalAmount + "");
                            } else {
                                appPayOrderAlipay(createOrderBean.getOrder().getParentSn(), totalAmount + "");
                            }

                        } else if (baseBean.getCode() == 300) {

                            // On 300, asks whether to continue; a yes sets checkType to "1" and
                            // submits again with the same page state.
                            new CommomDialog(mContext, baseBean.getMsg(), (dialog, confirm) -> {
                                if (confirm) {
                                    checkType = "1";
                                    requestSubmitOrder();
                                }
                            }).setTitle("赠品不足是否继续下单").setNegativeButton("否").setPositiveButton("是").show();

                        } else if (baseBean.getCode() == 302) {
                            // On 302, a yes settles again as a single product, using the original
                            // intent extras (including a couponDistributeId extra) and the current
                            // isUnable field; actionType becomes actGoods for the next submit.
                            new CommomDialog(mContext, baseBean.getMsg(), (dialog, confirm) -> {
                                if (confirm) {
                                    actionType = "actGoods";
                                    String goodsId = mBundle.getString("goodsId");
                                    String goodsNum = mBundle.getString("goodsNum");
                                    String sku = mBundle.getString("sku");
                                    String isCloudStatus = mBundle.getString("isCloudStatus");
                                    String couponDistributeId = mBundle.getString("couponDistributeId");
                                    String channelType = mBundle.getString("channelType");
                                    String modularType = mBundle.getString("modularType");
                                    requestOrderSettlement(isUnable, goodsId, goodsNum, sku, isCloudStatus, couponDistributeId, channelType, modularType);
                                }
                            }).setTitle("提示").setNegativeButton("否").setPositiveButton("是").show();

                        } else if (baseBean.getCode() == 401) {
                            // On 401, stores the visitor token and a fixed set of visitor
                            // identifiers in preferences and adds them as common OkGo headers, so
                            // the app's later requests carry them.
                            PreferenceManager.instance().saveToken(Constants.visitorsToken);
                            PreferenceManager.instance().saveexhibiNo("HD202004288HK");
                            PreferenceManager.instance().saveexhibitionId("32");
                            PreferenceManager.instance().savestoreId("53");
                            PreferenceManager.instance().savecurrentUserId("467");
                            PreferenceManager.instance().saveUserId("648");
                            PreferenceManager.instance().saveuserStatus("3");
                            OkGo.getInstance().addCommonHeaders(new HttpHeaders("token", PreferenceManager.instance().getToken()));
                            OkGo.getInstance().addCommonHeaders(new HttpHeaders("exhibiNo", "HD202004288HK"));
                            OkGo.getInstance().addCommonHeaders(new HttpHeaders("exhibitionId", "32"));
                            OkGo.getInstance().addCommonHeaders(new HttpHeaders("storeId", "53"));
                            OkGo.getInstance().addCommonHeaders(new HttpHeaders("currentUserId", "467"));
                            OkGo.getInstance().addCommonHeaders(new HttpHeaders("usersId", "648"));
                            OkGo.getInstance().addCommonHeaders(new HttpHeaders("userStatus", "3"));
                        } else {
                            // Any other code shows the server message as a toast.
                            com.pelvedex.www.util.T.show(AppApplication.instance, baseBean.getMsg());
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures only show a toast; the page and checkType stay as they
                        // were.
                        T("网络开小差，请稍后重试 ~");
                    }
                });


    }


    /**
     * Binds each order goods row: a rounded thumbnail through GlideUtils, the name, "x" followed
     * by the quantity, the spec text and the price as the bean holds it.
     */
    public class OrderAdapter extends BaseQuickAdapter<OrderListBean.OrderGoodsListBean, BaseViewHolder> {

        public OrderAdapter(int resId, List<OrderListBean.OrderGoodsListBean> data) {
            super(resId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListBean.OrderGoodsListBean item) {
            GlideUtils.showRoundImg(OrderCommitActivity.this, item.getThumbnailImageUrl(), (ImageView) helper.getView(R.id.img_ordercommit_child));
            helper.setText(R.id.tv_ordercommit_title, item.getGoodsName());//商品名称
            helper.setText(R.id.tv_ordercommit_num, "x" + item.getGoodsNum());
            helper.setText(R.id.tv_ordercommit_spec, item.getSpecKeyName());
            helper.setText(R.id.tv_ordercommit_price, item.getGoodsPrice() + "");


        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListBean.OrderGoodsListBean item, List<?> payloads) {
            // Payload updates fall back to the base adapter's handling.
            super.convert(helper, item, payloads);

        }


    }

    /**
     * Same binding as OrderAdapter; separate instances with their own lists serve the cloud and
     * the local sections.
     */
    public class OrderWarehouseAdapter extends BaseQuickAdapter<OrderListBean.OrderGoodsListBean, BaseViewHolder> {

        public OrderWarehouseAdapter(int resId, List<OrderListBean.OrderGoodsListBean> data) {
            super(resId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListBean.OrderGoodsListBean item) {
            GlideUtils.showRoundImg(OrderCommitActivity.this, item.getThumbnailImageUrl(), (ImageView) helper.getView(R.id.img_ordercommit_child));
            helper.setText(R.id.tv_ordercommit_title, item.getGoodsName());//商品名称
            helper.setText(R.id.tv_ordercommit_num, "x" + item.getGoodsNum());
            helper.setText(R.id.tv_ordercommit_spec, item.getSpecKeyName());
            helper.setText(R.id.tv_ordercommit_price, item.getGoodsPrice() + "");


        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListBean.OrderGoodsListBean item, List<?> payloads) {
            super.convert(helper, item, payloads);

        }


    }


    /**
     * 远程请求支付
     */
    private void appPayOrderAlipay(String payOrderId, String amount) {
        // Requests Alipay payment data for the created order by posting payOrderId, amount and the
        // stored exhibiNo as mchId to PAYORDER_ALIPAY. On success it sets payReturnFlag before
        // launching the SDK, so onRestart treats the next return as coming from payment.
        JSONObject json;
        RequestBody requestBody = null;

        try {
            json = new JSONObject();
            json.put("payOrderId", payOrderId);
            json.put("amount", amount);
            json.put("mchId", PreferenceManager.instance().getexhibiNo());
            String uuid = PreferenceManager.instance().getexhibiNo();

            requestBody = RequestBody.create(UrlContent.JSON, String.valueOf(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(UrlContent.PAYORDER_ALIPAY)
                .tag(this)
                .upRequestBody(requestBody)
                .execute(new DialogCallback(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);

                        comTools.parsingReturnData(baseBean, () -> {
                            PayAlipayBean payBean = JsonUtils.parse(response.body(), PayAlipayBean.class);
                            payReturnFlag = 1;
                            alipay(payBean);
                        });

                    }

                    @Override
                    public void onError(Response<String> response) {
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }

    /**
     * 拉起支付宝支付
     */
    private void alipay(PayAlipayBean payAlipayBean) {
        // Copies the server's pay data into PayAlipayBean1 with tradeType ALIPAYAPP and success
        // true, then serializes it with Gson. It is passed to PaymaxSDK.payWithAliToken with this
        // activity as both context and callback, so the result arrives in onPayFinished.
        PayAlipayBean1 payAlipayBean1 = new PayAlipayBean1();
        payAlipayBean1.setMerchantId(payAlipayBean.getMerchantId());
        payAlipayBean1.setOrderId(payAlipayBean.getOrderId());
        payAlipayBean1.setOrderSeqNo(payAlipayBean.getOrderSeqNo());
        payAlipayBean1.setPayInfo(payAlipayBean.getPayInfo());
        payAlipayBean1.setReturnCode(payAlipayBean.getReturnCode());
        payAlipayBean1.setReturnMessage(payAlipayBean.getReturnMessage());
        payAlipayBean1.setToken(payAlipayBean.getToken());
        payAlipayBean1.setTradeType("ALIPAYAPP");
        payAlipayBean1.setSuccess(true);

        PaymaxSDK.payWithAliToken(new Gson().toJson(payAlipayBean1), this, this);
    }


    @Override
    public void onPayFinished(PayResult payResult) {
        // Only code 2000 acts: it posts the string "true" on EventBus and closes the page without
        // a transition animation. Every other code is only logged with its description, and an
        // unlisted code logs "Unknow".
        Log.i("luo", "onPayFinished: " + payResult.getCode());

        // 支付结果码对应的说明
        String result = "Unknow";
        switch (payResult.getCode()) {
            case 2000:
                EventBus.getDefault().post("true");
                finish();
                overridePendingTransition(0, 0);
                result = "Complete, Success!.";
                break;
            case 4004:
                result = "cancel pay.";
                break;
            case 4001:
                result = "Json error.";
                break;
            case 4003:
                result = "channel error.";
                break;
            case 4201:
                result = "alipay dealing.";
                break;
            case 4202:
                result = " network connection failed.";
                break;
            case 4002:
                result = "pay failed";
                break;
            case 4101:
                result = "wx not install.";
                break;
            case 4102:
                result = "ex not support pay.";
                break;
            case 4103:
                result = "wechat failed.";
                break;
            case 4301:
                result = "lklpay user no is null.";
                break;
        }

        Log.i("luo", "onPayFinished: " + result);
    }

    //发起支付后返回本页时不跳转订单列表
    private int payReturnFlag = 0;

    private void appPayOrder(String payOrderId, String amount) {
        // Requests WeChat payment data by posting payOrderId, channelId KUDIAN, amount, the stored
        // exhibiNo as mchId and payType "1" to PAYORDER. On success it sets payReturnFlag and
        // hands the reply, order id and amount to MyUtils.WXAppletsPayment.
        JSONObject json;
        RequestBody requestBody = null;

        try {
            json = new JSONObject();
            json.put("payOrderId", payOrderId);
            json.put("channelId", "KUDIAN");
            json.put("amount", amount);
            json.put("mchId", PreferenceManager.instance().getexhibiNo());
            json.put("payType", "1");
            requestBody = RequestBody.create(UrlContent.JSON, String.valueOf(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(UrlContent.PAYORDER)
                .tag(this)
                .upRequestBody(requestBody)
                .execute(new DialogCallback(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, () -> {
                            payReturnFlag = 1;
                            PayOrderBean payOrderBean = JsonUtils.parse(response.body(), PayOrderBean.class);
                            MyUtils.WXAppletsPayment(OrderCommitActivity.this, payOrderBean, payOrderId, amount);
                        });

                    }

                    @Override
                    public void onError(Response<String> response) {
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }


    private void couponDistributeState(String couponId) {
        // Posts the comma-joined usable coupon ids to DISTRIBUTECOUPON. On success allList becomes
        // disabledCouponList followed by the returned coupons, which are marked noShare false,
        // while updateBaseInfo marked the ifCouponInfoNoShare ones true. When parsing yields null,
        // allList holds only disabledCouponList.
        JSONObject json;
        RequestBody body = null;
        try {
            json = new JSONObject();
            json.put("couponIds", couponId);
            body = RequestBody.create(UrlContent.JSON, json.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(UrlContent.DISTRIBUTECOUPON)
                .tag(this)
                .upRequestBody(body)
                .execute(new DialogCallback(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        couponDistributeBean = JsonUtils.parse(response.body(), CouponDistributeBean.class);

                        couponDistributeList.clear();
                        allList.clear();
                        allList.addAll(disabledCouponList);
                        if (couponDistributeBean != null) {
                            couponDistributeList.addAll(couponDistributeBean.getList());
                            for (OrderShopSettlementBean.IfCouponInfoNoShareBean itCouponInfoBean : couponDistributeBean.getList()) {
                                itCouponInfoBean.setNoShare(false);
                            }
                            allList.addAll(couponDistributeList);

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }


    @Override
    protected void onRestart() {
        // Runs before onResume when the page comes back into view. A set payReturnFlag marks a
        // return after a payment request; the flag is cleared and nothing else happens here.
        // Otherwise isSelect 0 closes the page and opens the declared-order list, and address (1)
        // and remark (2) returns are left to onResume.
        super.onRestart();
        Logger.d("gaga", "onRestart" + isSelect);
        if (payReturnFlag == 1) {
            payReturnFlag = 0;
        } else {
            if (isSelect == 0) {
                finish();
                startActivity(DeclareOrderListActivity.class);
            }
        }
    }


}
