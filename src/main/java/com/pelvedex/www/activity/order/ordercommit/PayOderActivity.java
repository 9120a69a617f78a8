/*
 * Pays one parent order by posting its id and amount to one of two endpoints chosen by payType.
 * initView fills in the order number and amount from the extras, selects WeChat and fetches the
 * wallet balance, which is only shown and compared with the amount. The confirm button calls pay.
 * On a successful reply, pay hands WeChat's answer to MyUtils.WXAppletsPayment, or rebuilds
 * Alipay's answer into a token for PaymaxSDK with this activity as the callback. amount stays a
 * string throughout and is parsed with BigDecimal wherever it is compared, so it must hold a
 * decimal number.
 */
package com.pelvedex.www.activity.order.ordercommit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelvedex.www.R;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.PayAlipayBean;
import com.pelvedex.www.bean.PayAlipayBean1;
import com.pelvedex.www.bean.PayOrderBean;
import com.pelvedex.www.callback.DialogCallback;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.MyUtils;
import com.pelvedex.www.widget.ShapeTextView;
import com.swwx.paymax.PayResult;
import com.swwx.paymax.PaymaxCallback;
import com.swwx.paymax.PaymaxSDK;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Pays an unpaid order (extras "payOrderId", the parent order number, and "amount"): the wallet
 * balance (shown; too little to pay with, as there is no top-up), Alipay or WeChat. Alipay's
 * answer opens PayResultActivity; WeChat answers in the WeChat app.
 */
public class PayOderActivity extends BaseActivity implements PaymaxCallback {

    /**
     * These view fields must be set before initView, which reads tvOrderNum and the two money
     * views and, through choose, the Alipay, WeChat and confirm views.
     */
    ImageView iv_back;
    ShapeTextView stv_jiesuan;
    LinearLayout ll_all_1;
    LinearLayout ll_yue_pay;
    LinearLayout ll_ali_pay;
    LinearLayout ll_wx_pay;
    TextView tvYuE;
    TextView tvTipYuEBuzu;
    TextView tvOrderMoney;
    TextView tvOrderNum;
    TextView tvExhibiWallet;
    TextView tvTotalMoney;

    /**
     * Both values come from the extras and are sent unchanged in the pay request.
     */
    private String payOrderId;
    private String amount;
    /**
     * Stays zero until the wallet reply arrives, so until then the balance option reports a
     * shortage for any positive amount.
     */
    private BigDecimal balance = BigDecimal.ZERO;
    /** 1 WeChat, 2 Alipay. */
    private int payType = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        payOrderId = getIntent().getStringExtra("payOrderId");
        amount = getIntent().getStringExtra("amount");
        tvOrderNum.setText(payOrderId);
        tvOrderMoney.setText("¥" + amount);
        tvTotalMoney.setText("¥" + amount);
        // Applies the default WeChat choice, so the confirm button shows the amount from the
        // start.
        choose(payType);
        loadWallet();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_yue_pay:
                // The balance option never pays. With too little balance it says so; otherwise it
                // says the feature is not open. For example, a balance of 30.00 against "45.5"
                // compares as less and shows 余额不足.
                T(balance.compareTo(new BigDecimal(amount)) < 0 ? "余额不足" : "功能尚未开放");
                break;
            case R.id.ll_ali_pay:
                choose(2);
                break;
            case R.id.ll_wx_pay:
                choose(1);
                break;
            case R.id.stv_jiesuan:
                // A tap that isFastClick judges too quick returns without sending a pay request.
                if (isFastClick()) return;
                pay();
                break;
        }
    }

    private void choose(int type) {
        payType = type;
        // Exactly one of the two rows is selected, whether the value is 1 or 2.
        ll_ali_pay.setSelected(type == 2);
        ll_wx_pay.setSelected(type == 1);
        // For example, choose(2) with amount "45.5" labels the button 支付宝支付 ¥45.5.
        stv_jiesuan.setText((type == 1 ? "微信支付 ¥" : "支付宝支付 ¥") + amount);
    }

    private void loadWallet() {
        OkGo.<String>get(UrlContent.GET_EXHIBI_WALLET).tag(this).execute(new DialogCallback(this, false) {
            @Override
            public void onSuccess(Response<String> response) {
                comTools.parsingReturnData(JsonUtils.parse(response.body(), BaseBean.class), () -> {
                    // The balance is read from the top-level balance field of the raw reply, as a
                    // BigDecimal, so the comparison with the amount is exact.
                    balance = JsonParser.parseString(response.body()).getAsJsonObject().get("balance").getAsBigDecimal();
                    // Rounded to two places for display only; 12.345 shows as ¥12.35, and the
                    // unrounded value is kept for comparisons.
                    tvYuE.setText("¥" + balance.setScale(2, BigDecimal.ROUND_HALF_UP));
                    // The shortage hint appears only when the balance is below the amount, for
                    // example 30 against "45.5".
                    tvTipYuEBuzu.setVisibility(balance.compareTo(new BigDecimal(amount)) < 0 ? View.VISIBLE : View.GONE);
                });
            }

            @Override
            public void onError(Response<String> response) {
                // On failure the balance text is emptied, and balance keeps its previous value.
                tvYuE.setText("");
            }
        });
    }

    private void pay() {
        Map<String, String> map = new HashMap<>();
        map.put("payOrderId", payOrderId);
        map.put("amount", amount);
        // mchId comes from the stored preference and is sent with both pay types.
        map.put("mchId", PreferenceManager.instance().getexhibiNo());
        // Only the WeChat request carries channelId and payType; the Alipay request has just the
        // order id, amount and merchant id.
        if (payType == 1) {
            map.put("channelId", "KUDIAN");
            map.put("payType", "1");
        }
        // payType chooses the endpoint as well as the body.
        OkGo.<String>post(payType == 1 ? UrlContent.PAYORDER : UrlContent.PAYORDER_ALIPAY)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new DialogCallback(this, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        comTools.parsingReturnData(JsonUtils.parse(response.body(), BaseBean.class), () -> {
                            // After the status check, the reply is parsed again into the bean of
                            // the chosen pay type.
                            if (payType == 1) {
                                MyUtils.WXAppletsPayment(PayOderActivity.this, JsonUtils.parse(response.body(), PayOrderBean.class), payOrderId, amount);
                            } else {
                                PayAlipayBean bean = JsonUtils.parse(response.body(), PayAlipayBean.class);
                                // The Alipay answer is copied field by field into PayAlipayBean1,
                                // with trade type ALIPAYAPP and success set to true, then sent to
                                // PaymaxSDK as JSON. This activity receives the result in
                                // onPayFinished.
                                PayAlipayBean1 token = new PayAlipayBean1();
                                token.setMerchantId(bean.getMerchantId());
                                token.setOrderId(bean.getOrderId());
                                token.setOrderSeqNo(bean.getOrderSeqNo());
                                token.setPayInfo(bean.getPayInfo());
                                token.setReturnCode(bean.getReturnCode());
                                token.setReturnMessage(bean.getReturnMessage());
                                token.setToken(bean.getToken());
                                token.setTradeType("ALIPAYAPP");
                                token.setSuccess(true);
                                PaymaxSDK.payWithAliToken(new Gson().toJson(token), PayOderActivity.this, PayOderActivity.this);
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
    public void onPayFinished(PayResult payResult) {
        Bundle bundle = new Bundle();
        // A code of 2000 counts as paid. Any other code opens the result screen as unpaid.
        bundle.putBoolean("paid", payResult.getCode() == 2000);
        bundle.putString("amount", amount);
        startActivity(PayResultActivity.class, bundle);
        // Only a paid result closes this screen, so after a failed payment the user comes back
        // here and can try again.
        if (payResult.getCode() == 2000) finish();
    }
}
