/*
 * Shows the detail page of one declared order. It reads the order numbers and a status string from
 * the launching Intent, posts them to the order-details endpoint, and fills the header, receiver,
 * time and total views plus a one-row list from the response. The numeric status the server
 * returns (0 pending payment, 1 pending shipment, 2 pending receipt, 3 completed, 4 cancelled, 5
 * pending pickup, 7 being prepared) picks the status text, the icon and the bottom button labels.
 * onClick reads the same stored value to choose what each button does: cancel, delete, confirm
 * receipt, re-buy, dial a number, or open a bottom sheet that starts a WeChat or Alipay payment
 * request. Finished actions are posted on EventBus with the list position and page tag received at
 * launch, and onEvent reloads this page on payment and receipt events.
 */
package com.pelvedex.www.activity.order.orderdeclare;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

import com.pelvedex.www.R;
import com.pelvedex.www.activity.MainActivity;
import com.pelvedex.www.activity.order.BaseOrderDetailActivity;
import com.pelvedex.www.activity.order.CommonFunUtils;
import com.pelvedex.www.adapter.itemdecoration.BravhListDivider;
import com.pelvedex.www.adapter.orderdeclare.DeclareOrderDetailGroupAdapter;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.OrderDetailBean;
import com.pelvedex.www.bean.PayAlipayBean;
import com.pelvedex.www.bean.PayAlipayBean1;
import com.pelvedex.www.bean.PayOrderBean;
import com.pelvedex.www.callback.DialogCallback;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.eventbus.DeclareOrderDetailEvent;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.CountDownTimeUtils;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.MyUtils;
import com.pelvedex.www.util.SpannableUtils;
import com.pelvedex.www.util.StatusBarUtils;
import com.google.gson.Gson;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.swwx.paymax.PayResult;
import com.swwx.paymax.PaymaxCallback;
import com.swwx.paymax.PaymaxSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申报订单详情
 */
public class DeclareOrderDetailActivity extends BaseOrderDetailActivity {

    private static final String TAG = "DodetailActivity";

    /**
     * Its visibility is set once in initView from the status string passed in, not from the status
     * the server returns.
     */
    @BindView(R.id.payLine)
    public LinearLayout payLine;//付款方式和付款时间（只在部分状态显示）

    /**
     * Remark container, shown only when the loaded order has a non-empty remark.
     */
    @BindView(R.id.ll_order_detail_beizhu)
    public LinearLayout ll_order_detail_beizhu;

    @BindView(R.id.tv_order_detail_beizhu)
    public TextView tv_order_detail_beizhu;

    @BindView(R.id.order_detail_common_tv_order_status_des)
    public TextView tvOrderStatusDes;//订单状态-描述

    @BindView(R.id.order_detail_common_tv_click_left)
    public TextView tvBottomClickLeft;//左侧按钮

    @BindView(R.id.order_detail_common_tv_click_right)
    public TextView tvBottomClickRight;//右侧按钮

    @BindView(R.id.order_detail_common_rl_bottom)
    public RelativeLayout rlBottom;//操作布局

    /**
     * Parent that llFooterView is detached from in rvListAddFooterView before it becomes the list
     * footer.
     */
    @BindView(R.id.order_detail_common_rl_root_view)
    RelativeLayout rlRootView;//整个页面

    @BindView(R.id.order_detail_common_rv_list)
    public RecyclerView rvList;//列表

    @BindView(R.id.order_detail_common_iv_address_right_arrow)
    public ImageView ivRightArrow;//收货地址箭头标识

    @BindView(R.id.order_detail_common_tv_receiver_name)
    public TextView tvReceiverName;//收货联系人-姓名

    @BindView(R.id.order_detail_common_tv_receiver_tel)
    public TextView tvReceiverTel;//收货联系人-手机号

    @BindView(R.id.order_detail_common_tv_receiver_address)
    public TextView tvReceiverAddress;//收货地址

    /**
     * Footer block declared in the page layout; it is moved into the adapter as a footer view so
     * it scrolls below the order row.
     */
    @BindView(R.id.order_detail_common_ll_footer_view)
    LinearLayout llFooterView;

    @BindView(R.id.order_detail_common_iv_order_status)
    public ImageView ivOrderStatus;//订单状态图标

    @BindView(R.id.order_detail_common_tv_order_no_type)
    public TextView tvOrderNoType;//订单编号文字

    @BindView(R.id.order_detail_common_tv_order_no)
    public TextView tvOrderNo;//订单编号值

    @BindView(R.id.order_detail_common_tv_amount_type)
    public TextView tvTotalAmountType;//合计-文字

    @BindView(R.id.order_detail_common_tv_amount)
    public TextView tvTotalAmount;//合计-值

    @BindView(R.id.order_detail_common_tv_order_time)
    public TextView tvOrderTime;//下单时间

    @BindView(R.id.order_detail_common_tv_payment_time)
    public TextView tvPaymentTime;//付款时间

    @BindView(R.id.order_detail_common_tv_order_status)
    public TextView tvOrderStatus;//订单状态-文案

    /**
     * This and common_payTime are filled only when the requested status is neither "0" nor "4",
     * the same rule that shows payLine.
     */
    @BindView(R.id.order_detail_common_payType)
    public TextView common_payType;//付款方式

    @BindView(R.id.order_detail_common_payTime)
    public TextView common_payTime;//付款时间

    /**
     * Backing list shared with declareOrderDetailAdapter; it is cleared and refilled in place, so
     * the adapter keeps the same list instance.
     */
    private List<OrderDetailBean.OrderBean> mDatas;
    private DeclareOrderDetailGroupAdapter declareOrderDetailAdapter;
    /**
     * Order from the latest successful detail load, null until the first load succeeds; every
     * button handler reads it.
     */
    private OrderDetailBean.OrderBean mDataBean;
    /**
     * This and parentSn come from the launching Intent and are sent with every detail request;
     * cancel and delete use parentSn, while receipt and the timeout cancel use orderSn.
     */
    private String orderSn;
    private String parentSn;
    /**
     * Kept exactly as passed at launch and reused for retries, the post-payment reload and the
     * re-buy request, even after the server reports another status.
     */
    private String mOrderStatus;//传递过来的订单状态值
    /**
     * Numeric status parsed from the latest response; it is 0 until the first load, and it selects
     * both the texts shown and the branch taken in onClick.
     */
    private int orderStatus;
    /**
     * Position of this order in the list page, -1 when the extra is missing; echoed back inside
     * every event from registEventBus.
     */
    private int groupItemIndex;
    private String mPageTag;
    /**
     * Created only by startCountDownTime and stopped through cancelTimer.
     */
    private CountDownTimeUtils countDownTimeUtils;
    /**
     * Seconds left before automatic cancellation; while it is 0, startCountDownTime creates no
     * timer.
     */
    private int totalSecond = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_declare_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.changStatusIconCollor(this, false);
        // The extras are used without a null check, so the Intent must carry a Bundle; a missing
        // string key gives null.
        Bundle bundle = getIntent().getExtras();
        parentSn = bundle.getString("parentSn");
        orderSn = bundle.getString("orderSn");
        mOrderStatus = bundle.getString("orderStatus");
        groupItemIndex = bundle.getInt("groupItemIndex", -1);//在订单列表中的位置，返回时随事件回传
        mPageTag = bundle.getString("pageTag");//所在订单列表的页面，返回时随事件回传

        //支付方式和时间布局只在部分状态显示
        if("0".equals(mOrderStatus)||"4".equals(mOrderStatus)){
            payLine.setVisibility(View.GONE);
        }else {
            payLine.setVisibility(View.VISIBLE);
        }

        new CommonFunUtils(DeclareOrderDetailActivity.this);
        mDatas = new ArrayList<>();
        // The adapter must exist before the request below, because the success callback refills
        // mDatas and notifies the adapter.
        initAdatper();
        // Buttons stay hidden until setDeclareDetailInfo picks them for a loaded status, so no
        // action runs while mDataBean is still null.
        rlBottom.setVisibility(View.GONE);
        // Starts in the loading state; the request callback later moves the page to "NORMAL" on
        // success or "ERROR" on failure.
        changePageState("INIT");
        getDeclareOrderDetailData(mOrderStatus);
    }

    /**
     * Sets a vertical layout, the adapter bound to mDatas, a divider and the footer;
     * rvListAddFooterView needs declareOrderDetailAdapter to be assigned first.
     */
    private void initAdatper() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        declareOrderDetailAdapter = new DeclareOrderDetailGroupAdapter(this, R.layout.item_declare_order_detail_rv_list_group, mDatas);
        rvList.setAdapter(declareOrderDetailAdapter);
        rvList.addItemDecoration(new BravhListDivider(this, LinearLayoutManager.VERTICAL, 2));
        setOverScroll(rvList);
        rvListAddFooterView();
    }

    //把底部布局从根布局移到列表的尾部
    private void rvListAddFooterView() {
        // The view must be removed from its current parent first, because Android does not let a
        // view that still has a parent be added to another one.
        rlRootView.removeView(llFooterView);
        // Made visible only now, since it is shown solely as the list footer.
        llFooterView.setVisibility(View.VISIBLE);
        declareOrderDetailAdapter.addFooterView(llFooterView);
    }

    @OnClick({R.id.order_detail_common_title_bar, R.id.order_detail_common_tv_click_right, R.id.order_detail_common_tv_click_left
            , R.id.state_layout_net_error, R.id.order_detail_common_rl_root_view, R.id.order_detail_common_ll_bottom
    })
    public void onClick(View view) {
        // Taps that isFastClick reports as too quick are ignored, so a double tap cannot open two
        // dialogs or send two requests.
        if (isFastClick()) {
            return;
        }
        // Both bottom buttons branch on orderStatus from the server, so the same button runs a
        // different action for each status; a status with no branch makes the tap do nothing.
        switch (view.getId()) {
            case R.id.order_detail_common_title_bar:
                finish();
                break;
            // Left button: 0 cancels, 2 shows the delivery person, 4 deletes and 5 dials the
            // merchant; statuses 1, 3 and 7 have no branch here.
            case R.id.order_detail_common_tv_click_left:
                if (orderStatus == 0) {
                    new CommomDialog(mContext, "确定取消此订单？", (dialog, confirm) -> {
                        if (confirm) {
                            // Cancels by parent order number; on success the list is told with tag
                            // 0 and the page reloads.
                            DeclareOrderPuclicRequest.cancelDeclareOrder(DeclareOrderDetailActivity.this
                                    , mDataBean.getParentSn(), () -> {
                                com.pelvedex.www.util.T.showToastyCenter(mContext, "操作成功");
                                //通知订单列表该订单已取消
                                registEventBus(0, "DecOrderCancel");
                                // Stops any running auto-cancel countdown, then reloads while
                                // requesting status "4", the cancelled state.
                                cancelTimer();
                                getDeclareOrderDetailData("4");
                            });
                        }
                    }).setNegativeButton("取消").setPositiveButton("确定").show();

                } else if (orderStatus == 2) {
                    // Shows the delivery person's name and phone; confirming opens the dialer with
                    // that phone.
                    new CommomDialog(DeclareOrderDetailActivity.this)
                            .setTitle("配送员姓名:" + mDataBean.getDeliverMan())
                            .setContent("配送员电话:" + mDataBean.getDeliverPhone())
                            .setPositiveButton("拨打电话")
                            .setNegativeButton("关闭弹窗")
                            .setOnCloseListener((dialog, confirm) -> {
                                if (confirm) {
                                    // 意图：想要干什么事
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    // 意图要干什么事的数据（电话）
                                    Uri data = Uri.parse("tel:" + mDataBean.getDeliverPhone());
                                    intent.setData(data);
                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // the user still places the call, so no call permission is
                                    // needed.
                                    startActivity(intent);
                                }
                            }).show();

                } else if (orderStatus == 4) {
                    // Deletes by parent order number; on success the list is told with tag 4 and
                    // this page closes, because the order is gone.
                    new CommomDialog(mContext, "确定删除此订单？", (dialog, confirm) -> {
                        if (confirm) {
                            DeclareOrderPuclicRequest.deleteDeclareOrder(DeclareOrderDetailActivity.this
                                    , mDataBean.getParentSn(), () -> {
                                com.pelvedex.www.util.T.showToastyCenter(mContext, "操作成功");
                                registEventBus(4, "DecOrderDelete");
                                finish();
                            });
                        }
                    }).setTitle("删除订单").setNegativeButton("取消").setPositiveButton("确定").show();

                } else if (orderStatus == 5) {
                    // Same merchant-dial dialog as the right-button branches for statuses 1 and 7,
                    // using getExhibiPhone.
                    new CommomDialog(DeclareOrderDetailActivity.this)
                            .setTitle("提示")
                            .setContent("您是否要拨打商家电话")
                            .setPositiveButton("确定")
                            .setNegativeButton("取消")
                            .setOnCloseListener((dialog, confirm) -> {
                                if (confirm) {
                                    // 意图：想要干什么事
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    // 意图要干什么事的数据（电话）
                                    Uri data = Uri.parse("tel:" + mDataBean.getExhibiPhone());
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                            }).show();
                }
                break;
            case R.id.order_detail_common_tv_click_right:
                // Right button: 0 pays, 1 and 7 dial the merchant, 2 and 5 confirm receipt or
                // pickup, and 3 and 4 re-buy.
                if (orderStatus == 0) {
                    // Pays by parent order number; the total is passed on as text, shown on the
                    // pay button, and sent to the pay endpoints.
                    showPayDailog(mDataBean.getParentSn(), mDataBean.getTotalAmount());
                } else if (orderStatus == 1) {
                    new CommomDialog(DeclareOrderDetailActivity.this)
                            .setTitle("提示")
                            .setContent("您是否要拨打商家电话")
                            .setPositiveButton("确定")
                            .setNegativeButton("取消")
                            .setOnCloseListener((dialog, confirm) -> {
                                if (confirm) {
                                    // 意图：想要干什么事
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    // 意图要干什么事的数据（电话）
                                    Uri data = Uri.parse("tel:" + mDataBean.getExhibiPhone());
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                            }).show();
                }else if (orderStatus == 2) {
                    new CommomDialog(mContext,"确定收货？",(dialog, confirm) -> {
                        if (confirm) {
                            // Updates this order by orderSn to status "3" (completed); 3+"" just
                            // builds that string.
                            DeclareOrderPuclicRequest.UpdateDeclareOrder(DeclareOrderDetailActivity.this
                                    , mDataBean.getOrderSn(), 3+"", () -> {
                                com.pelvedex.www.util.T.showToastyCenter(mContext, "操作成功");
                                registEventBus(2, "DecOrderReceivedSuccess");
                                finish();
                            });
                        }
                    }).setNegativeButton("取消").setPositiveButton("确定").show();
                } else if (orderStatus == 3) {
                    //再次购买
                    reBuyOrder(mDataBean.getOrderSn(), mDataBean.getParentSn(),mDataBean.getIsCloudOrder());
                } else if (orderStatus == 4) {
                    // Completed and cancelled orders both re-buy with the same order numbers and
                    // cloud-order flag.
                    reBuyOrder(mDataBean.getOrderSn(), mDataBean.getParentSn(),mDataBean.getIsCloudOrder());
                } else if (orderStatus == 5) {
                    new CommomDialog(mContext, "确定提货？", (dialog, confirm) -> {
                        if (confirm) {
                            // Pickup confirmation sends the same update as receipt, status "3",
                            // and posts the same received event before closing.
                            DeclareOrderPuclicRequest.UpdateDeclareOrder(DeclareOrderDetailActivity.this
                                    , mDataBean.getOrderSn(), 3 + "", () -> {
                                com.pelvedex.www.util.T.showToastyCenter(mContext, "操作成功");
                                registEventBus(2, "DecOrderReceivedSuccess");
                                finish();
                            });
                        }
                    }).setNegativeButton("取消").setPositiveButton("确定").show();
                }else if (orderStatus == 7) {
                    new CommomDialog(DeclareOrderDetailActivity.this)
                            .setTitle("提示")
                            .setContent("您是否要拨打商家电话")
                            .setPositiveButton("确定")
                            .setNegativeButton("取消")
                            .setOnCloseListener((dialog, confirm) -> {
                                if (confirm) {
                                    // 意图：想要干什么事
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    // 意图要干什么事的数据（电话）
                                    Uri data = Uri.parse("tel:" + mDataBean.getExhibiPhone());
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                            }).show();
                }
                break;
            case R.id.state_layout_net_error:
                // Retry from the error layout repeats the request with the launch status.
                getDeclareOrderDetailData(mOrderStatus);
                break;
            default:
                break;
        }
    }


    //-----------------------------------------------付款start
    private Dialog payDialog;
    /**
     * Reset to 1 each time the sheet opens, so WeChat is preselected.
     */
    private int payType = 1;//1 微信 2 支付宝

    /**
     * 弹出底部框
     */
    private void showPayDailog(String orderNumber, String amount) {

        // A new dialog is built on every call, so the listeners below bind to fresh views and
        // payDialog points to the newest sheet.
        initPayDialog();

        payType = 1;
        // Selects WeChat and labels the confirm button; for example, amount "12.50" gives "微信支付
        // ￥12.50".
        setStyle(1, true, amount);

        // One listener serves all four views and dispatches on view id; it captures orderNumber
        // and amount from this call.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.li_weixin:
                        payType = 1;
                        setStyle(payType, true, amount);
                        break;
                    case R.id.li_zhifubao:
                        payType = 2;
                        setStyle(payType, true, amount);
                        break;
                    // The payment request is sent first and the sheet is dismissed after; amount +
                    // "" leaves a non-null amount unchanged.
                    case R.id.but_determine:
                        if (payType == 1) {
                            appPayOrder(orderNumber, amount + "");
                        } else {
                            appPayOrderAlipay(orderNumber, amount + "");
                        }
                        // isShowing guards dismiss, so a sheet that already closed is left alone.
                        if (payDialog.isShowing()) {
                            payDialog.dismiss();
                        }
                        break;
                    case R.id.iv_close:
                        if (payDialog.isShowing()) {
                            payDialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        payDialog.findViewById(R.id.iv_close).setOnClickListener(listener);
        payDialog.findViewById(R.id.li_zhifubao).setOnClickListener(listener);
        payDialog.findViewById(R.id.li_weixin).setOnClickListener(listener);
        payDialog.findViewById(R.id.but_determine).setOnClickListener(listener);

        payDialog.show();
    }

    /**
     * Updates both selection icons and the confirm label for selectType (1 WeChat, 2 Alipay).
     * Nothing changes when setBut is false or no dialog exists yet, and the label is kept when
     * amount is null.
     */
    private void setStyle(int selectType, boolean setBut, String amount) {

        if (setBut && payDialog != null) {
            ((ImageView) payDialog.findViewById(R.id.iv_weixin)).setImageResource(selectType == 1 ?
                    R.drawable.status_selected : R.drawable.status_unselected);
            ((ImageView) payDialog.findViewById(R.id.iv_zhifubao)).setImageResource(selectType == 2 ?
                    R.drawable.status_selected : R.drawable.status_unselected);
            if ((null != amount)) {

                Button but = (Button) payDialog.findViewById(R.id.but_determine);

                // Any value other than 1 gets the Alipay label, while each icon is selected only
                // for exactly 1 or exactly 2.
                String pay = selectType == 1 ? "微信支付" : "支付宝支付";
                but.setText(pay + " ￥" + amount);

            }
        }
    }

    /**
     * 初始化 付款方式的弹窗
     */
    private void initPayDialog() {
        // The fullscreen style, combined with the bottom gravity and match-parent width set below,
        // makes the dialog a full-width sheet at the screen bottom.
        payDialog = new Dialog(this, R.style.dialogFullscreenStyle);
        // Inflated with a null parent, so the root's XML layout params are not applied; the window
        // attributes below set the width instead.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_payment_type_layout, null, true);
        // Outside touches do not close the sheet; the close icon and the confirm button dismiss
        // it.
        payDialog.setCanceledOnTouchOutside(false);
        payDialog.setContentView(view);
        //自定义Dialog 在底部
        WindowManager.LayoutParams layoutParams = payDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The attributes are written back so the new gravity and width take effect on the window.
        payDialog.getWindow().setAttributes(layoutParams);
        payDialog.getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
    }

    /**
     * 支付宝原生支付 原交易单
     */
    private void appPayOrderAlipay(String orderSn, String amount) {
        RequestBody body = null;
        try {
            // The body holds payOrderId (the parent order number), amount as text, and mchId read
            // from preferences.
            JSONObject object = new JSONObject();
            object.put("payOrderId", orderSn);
            object.put("amount", amount);
            object.put("mchId", PreferenceManager.instance().getexhibiNo());//管易会员编号
            PreferenceManager.instance().getexhibiNo();
            body = RequestBody.create(UrlContent.JSON, String.valueOf(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tagged with this activity, so OkGo can find or cancel the request by that tag.
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlContent.PAYORDER_ALIPAY)
                .tag(this)
                .upRequestBody(body);
        // On success the body is parsed twice: first as BaseBean for the shared result check, then
        // as PayAlipayBean only when that check passes.
        stringPostRequest.execute(new DialogCallback(this, true) {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {
                        PayAlipayBean payOrderBean = JsonUtils.parse(response.body(), PayAlipayBean.class);
                        alipay(payOrderBean);
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                T("网络开小差，请稍后重试 ~");
            }
        });
    }

    /**
     * 支付宝 原生功能跳转封装
     */
    private int alipayPayState = 1;//判断状态 1 未支付

    /**
     * Copies the server's Alipay fields into PayAlipayBean1, adds trade type ALIPAYAPP and success
     * true, and passes the Gson JSON to PaymaxSDK.payWithAliToken with this activity.
     * alipayPayState starts at 1 (unpaid).
     */
    private void alipay(PayAlipayBean payOrderBean) {
        PayAlipayBean1 payOrderBean1 = new PayAlipayBean1();
        payOrderBean1.setMerchantId(payOrderBean.getMerchantId());
        payOrderBean1.setOrderId(payOrderBean.getOrderId());
        payOrderBean1.setOrderSeqNo(payOrderBean.getOrderSeqNo());
        payOrderBean1.setPayInfo(payOrderBean.getPayInfo());
        payOrderBean1.setReturnCode(payOrderBean.getReturnCode());
        payOrderBean1.setReturnMessage(payOrderBean.getReturnMessage());
        payOrderBean1.setToken(payOrderBean.getToken());
        payOrderBean1.setTradeType("ALIPAYAPP");
        payOrderBean1.setSuccess(true);
        PaymaxSDK.payWithAliToken(new Gson().toJson(payOrderBean1), this, new PaymaxCallback() {
            @Override
            public void onPayFinished(PayResult payResult) {
                // Only result code 2000 sets the state to 2; any other code leaves it unchanged.
                if (payResult.getCode() == 2000) {
                    alipayPayState = 2;
                }

            }
        });
    }

    //-----------------------------------------------付款end
    //=============================================================订单信息根据订单状态设置 start=============================================================

    public void setDeclareDetailInfo(int orderStatus) {
        // Each known status sets the text, icon, time visibility and button labels; any other
        // value, such as 6, changes nothing and leaves the earlier views on screen.
        if (orderStatus == 0) {
            //0待付款
            tvOrderStatus.setText("订单待付款");
            ivOrderStatus.setImageResource(R.mipmap.img_order_status_daifukuan);
            // A pending-payment order has no payment time yet, so only the order time is shown.
            setOrderInfoShowStatus(true, false);
            setButtonStyle(0, 1, "取消订单", "立即支付");
        } else if (orderStatus == 1) {
            //1是待发货
            tvOrderStatus.setText("订单待发货");
            ivOrderStatus.setImageResource(R.mipmap.img_order_status_daifahuo);
            setOrderInfoShowStatus(true, true);
            // Left style 2 with right style 1 keeps the bar visible; setBaseButtonStyle receives 2
            // for the left button, the value the javadoc calls hidden.
            setButtonStyle(2, 1, "取消订单", "联系商家");
        } else if (orderStatus == 2) {
            //2是待收货
            tvOrderStatus.setText("订单待收货");
            ivOrderStatus.setImageResource(R.mipmap.img_order_status_daishouhuo);
            setOrderInfoShowStatus(true, true);
            setButtonStyle(0, 1, "配送信息", "确认收货");
        } else if (orderStatus == 3) {
            //3已完成
            tvOrderStatus.setText("订单已完成");
            ivOrderStatus.setImageResource(R.mipmap.img_order_status_completed);
            setOrderInfoShowStatus(true, true);
            setButtonStyle(2, 1, "申请退款", "再次购买");
        }  else if (orderStatus == 4) {
            //4已取消
            tvOrderStatus.setText("订单已取消");
            // Cancelled orders reuse the completed icon.
            ivOrderStatus.setImageResource(R.mipmap.img_order_status_completed);
            setOrderInfoShowStatus(true, true);
            setButtonStyle(0, 1, "删除订单", "再次购买");
        } else if (orderStatus == 5) {
            //5是待自提
            tvOrderStatus.setText("订单待自提");
            ivOrderStatus.setImageResource(R.mipmap.img_order_status_daiziti);
            setOrderInfoShowStatus(true, true);
            setButtonStyle(0, 1, "联系商家", "确认提货");
        }else if (orderStatus == 7) {
            //订单配货中
            tvOrderStatus.setText("订单配货中");
            // Status 7 reuses the pickup icon and leaves the left label empty.
            ivOrderStatus.setImageResource(R.mipmap.img_order_status_daiziti);
            setOrderInfoShowStatus(true, true);
            setButtonStyle(2, 1, "", "联系商家");
        }
    }


    /**
     * 设置底部两个按钮的样式和文字，两个都为2时隐藏整个操作布局
     *
     * @param left  左侧按钮的样式 2整个隐藏
     * @param right 右侧按钮的样式
     */
    public void setButtonStyle(int left, int right, String textLeft, String textRight) {
        // Only the pair 2,2 hides the whole bar; any other pair, such as 2,1, shows it and styles
        // each button on its own.
        if (left == 2 && right == 2) {
            rlBottom.setVisibility(View.GONE);
        } else {
            rlBottom.setVisibility(View.VISIBLE);
            setBaseButtonStyle(tvBottomClickLeft, left, textLeft);
            setBaseButtonStyle(tvBottomClickRight, right, textRight);
        }
    }

    /**
     * 设置下单时间和付款时间的显示状态
     *
     * @param showOrderTime   是否显示下单时间
     * @param showPaymentTime 是否显示付款时间
     */
    public void setOrderInfoShowStatus(boolean showOrderTime, boolean showPaymentTime) {
        // tvPaymentTime is filled with getHopeTime in the detail callback, while common_payTime
        // carries getPayTime.
        tvOrderTime.setVisibility(showOrderTime ? View.VISIBLE : View.GONE);
        tvPaymentTime.setVisibility(showPaymentTime ? View.VISIBLE : View.GONE);
    }
    //=============================================================订单信息根据订单状态设置 end=============================================================

//=============================================================数据请求 当前订单状态 start=============================================================


    private void getDeclareOrderDetailData(String status) {
        // Posts parentSn, orderSn and the given status as JSON; callers pass the launch status,
        // "4" after a cancel, or "3" after a receipt, so the request names the new state.
        HashMap<String, String> map = new HashMap<>();
        map.put("parentSn", parentSn);
        map.put("orderSn", orderSn);
        map.put("orderStatus", status);//传递进来的订单状态
        RequestBody body = RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map));
        PostRequest<String> request = OkGo.<String>post(UrlContent.BUSAPP_ORDER_DETAILS)
                .tag(this)
                .upRequestBody(body);
        request.execute(new DialogCallback(this, true) {
            @Override
            public void onSuccess(Response<String> response) {
                // The page leaves its loading or error state as soon as any response arrives,
                // before the body is checked.
                changePageState("NORMAL");
                BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {
                        // Parsed a second time into the full bean, only after the shared BaseBean
                        // check passes.
                        OrderDetailBean orderDetailBean = JsonUtils.parse(response.body(), OrderDetailBean.class);
                        mDataBean = orderDetailBean.getOrder();
                        // The server status must be a decimal integer string; Integer.parseInt
                        // throws on null or on text such as "abc", which would end this callback
                        // before the views are filled.
                        orderStatus = Integer.parseInt(mDataBean.getOrderStatus());//获取该订单的订单状态
                        String name = mDataBean.getConsignee();                   //收货人
                        String phoneNumber = mDataBean.getMobile();               //收货人电话
                        String address = mDataBean.getFullAddress();             //收货地址
                        String addTime = mDataBean.getAddTime();             //下单时间
                        String remark = mDataBean.getRemark();
                        // Null and empty remarks both hide the remark row.
                        if(null != remark && !remark.isEmpty()){
                            ll_order_detail_beizhu.setVisibility(View.VISIBLE);
                            tv_order_detail_beizhu.setText(remark);
                        }else {
                            ll_order_detail_beizhu.setVisibility(View.GONE);
                        }

                        // String.valueOf turns the goods price into text; for example, 99.5
                        // becomes "99.5" and is shown as "¥99.5" through SpannableUtils.
                        String totalPrice = String.valueOf(mDataBean.getGoodsPrice());
                        tvTotalAmount.setText(SpannableUtils.changeSpannableTv("¥" + totalPrice));
                        tvReceiverName.setText(name);
                        tvReceiverTel.setText(phoneNumber);
                        tvReceiverAddress.setText(address);
                        tvOrderNo.setText(mDataBean.getOrderSn());
                        tvOrderTime.setText(addTime);
                        tvPaymentTime.setText(mDataBean.getHopeTime());

                        // Uses the requested status, not the parsed one, so this matches the
                        // payLine rule in initView whenever the launch status is passed.
                        if(!"0".equals(status) && !"4".equals(status)){
                            common_payType.setText(mDataBean.getPayName());
                            common_payTime.setText(mDataBean.getPayTime());
                        }

                        //按订单状态设置状态文案、图标、时间显示和底部按钮
                        setDeclareDetailInfo(orderStatus);

                        //详情列表只有当前这一个订单
                        mDatas.clear();
                        // Clearing first and adding once leaves exactly one order after each load,
                        // so reloads never stack duplicate rows.
                        for (int i = 0; i < 1; i++) {
                            mDatas.add(mDataBean);
                        }
                        // Full refresh, because the single row is replaced in place.
                        declareOrderDetailAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                changePageState("ERROR");
            }
        });
    }

    /**
     * 启动计时器
     */
    private void startCountDownTime() {
        // Counts down totalSecond seconds in one-second ticks; for example, 900 gives 900000 ms
        // with ticks every 1000 ms, and 0 or less starts nothing.
        if (totalSecond > 0) {
            countDownTimeUtils = new CountDownTimeUtils(totalSecond * 1000, 1000L);
            countDownTimeUtils.start();
            countDownTimeUtils.setCountDownTime(new CountDownTimeUtils.CountDonwTimeImpl() {
                @Override
                public void onTick(String minuteSecond) {
                    String tips = minuteSecond + "后订单将自动取消";
                    // Guarded because the tick can run while the view reference is null.
                    if (tvOrderStatus != null) {
                        tvOrderStatus.setText(tips);
                    }
                }

                @Override
                public void onFinish() {
                    // When time runs out, the order is cancelled by orderSn, the list is told with
                    // tag 0, and the page reloads with the launch status.
                    DeclareOrderPuclicRequest.cancelDeclareOrder(mContext, mDataBean.getOrderSn(), () -> {
                        com.pelvedex.www.util.T.showToastyCenter(mContext, "当前订单已取消");
                        registEventBus(0, "DecOrderCancel");
                        getDeclareOrderDetailData(mOrderStatus);//重新获取取消后的数据刷新
                    });
                }
            });
        }
    }

    //=============================================================普通订单状态更改后的相关操作 start=============================================================
    private void registEventBus(int tag, String name) {
        // Packs the list position, page tag and action name into a map for the list page; tag is
        // the action group used here: 0 cancel, 2 received, 4 delete.
        DeclareOrderDetailEvent declareOrderDetailEvent = new DeclareOrderDetailEvent();
        declareOrderDetailEvent.setTag(tag);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("groupItemIndex", groupItemIndex);//回调到列表去刷新哪一个位置的item
        hashMap.put("pageTag", mPageTag);             //回调到哪个tab界面
        hashMap.put("doTag", name);                    //具体的操作
        declareOrderDetailEvent.setObject(hashMap);
        EventBus.getDefault().post(declareOrderDetailEvent);
    }


    /**
     * Runs on the main thread, so it can update views and start requests directly. Tag 0 with
     * DecOrderPaySuccess stops the countdown and reloads; tag 2 with DecOrderReceivedSuccess
     * reloads as status "3", and DiffOrderCreated closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeclareOrderDetailEvent event) {
        int tag = event.getTag();
        if (tag == 0) {
            // The event object must be a HashMap holding a String doTag, as registEventBus builds
            // it, because equals is called on doTag directly.
            HashMap<String, Object> hashMap = (HashMap<String, Object>) event.getObject();
            String doTag = (String) hashMap.get("doTag");
            if (doTag.equals("DecOrderPaySuccess")) {
                //支付成功后刷新当前页
                cancelTimer();
                getDeclareOrderDetailData(mOrderStatus);
            }
        }else if (tag == 2) {
            HashMap<String, Object> hashMap = (HashMap<String, Object>) event.getObject();
            String doTag = (String) hashMap.get("doTag");
            if (doTag.equals("DecOrderReceivedSuccess")) {
                getDeclareOrderDetailData("3");
            }else if (doTag.equals("DiffOrderCreated")) {
                finish();
            }
        }
    }

    /**
     * 取消定时器任务
     */
    private void cancelTimer() {
        // Null-checked, so it can run from onDestroy and the cancel paths even when no countdown
        // was ever created.
        if (countDownTimeUtils != null)
            countDownTimeUtils.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any countdown when the page is destroyed, so its finish callback does not start a
        // cancel for a page that is gone.
        cancelTimer();
    }


    //=============================================================网络请求start=============================================================
    private void appPayOrder(String orderSn, String amount) {
        // Builds the WeChat payment request: payOrderId, a fixed channelId, amount, mchId from
        // preferences and payType "1". After a passing BaseBean check, the parsed PayOrderBean
        // goes to MyUtils.WXAppletsPayment with the order number and amount.
        RequestBody body = null;
        try {
            JSONObject object = new JSONObject();
            object.put("payOrderId", orderSn);
            object.put("channelId", "KUDIAN");
            object.put("amount", amount);
            object.put("mchId", PreferenceManager.instance().getexhibiNo());//管易会员编号
            object.put("payType", "1");
            body = RequestBody.create(UrlContent.JSON, String.valueOf(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlContent.PAYORDER)
                .tag(this)
                .upRequestBody(body);
        stringPostRequest.execute(new DialogCallback(this, true) {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {
                        PayOrderBean payOrderBean = JsonUtils.parse(response.body(), PayOrderBean.class);
                        // 调用支付SDK，填写订单信息
                        MyUtils.WXAppletsPayment(DeclareOrderDetailActivity.this, payOrderBean, orderSn, amount);
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only shows a toast; the pay sheet was already dismissed before
                // the request returned.
                T("网络开小差，请稍后重试 ~");
            }
        });
    }

    /**
     * 请求 再次购买
     */
    private void reBuyOrder(String orderSn, String parentSn,String isCloudOrder) {
        // Sends both order numbers, the cloud-order flag and the launch status string, not the
        // parsed numeric status.
        RequestBody body = null;
        try {
            JSONObject object = new JSONObject();
            object.put("orderSn", orderSn);
            object.put("parentSn", parentSn);
            object.put("isCloudOrder", isCloudOrder);
            object.put("orderStatus", mOrderStatus);
            body = RequestBody.create(UrlContent.JSON, String.valueOf(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlContent.BUSAPP_ORDER_AGAIN)
                .tag(this)
                .upRequestBody(body);
        stringPostRequest.execute(new DialogCallback(this, true) {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {
                        // On success, opens MainActivity and posts MainEvent(3); MainEvent's
                        // subscriber decides what 3 selects.
                        startActivity(MainActivity.class);
                        EventBus.getDefault().post(new MainEvent(3));
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                T("网络开小差，请稍后重试 ~");
            }
        });
    }

    @Override
    protected void onRestart() {
        // Whenever the page comes back from being stopped, for example after the dialer or a
        // payment screen, it closes itself and opens DeclareOrderListActivity instead.
        super.onRestart();
        finish();
        startActivity(DeclareOrderListActivity.class);
    }

    //=============================================================网络请求end=============================================================
}
