/*
 * Collects a shop name, a contact and an address, checks them in screen order, and posts them as a
 * JSON body. The loading indicator shown before the request is hidden in onFinish, which runs
 * after a success and after an error alike. On an accepted answer the status "0" is saved in the
 * preferences and set as OkGo's common userStatus header. Requests in this process then report the
 * pending review, and AppApplication restores the header from the saved value at the next launch.
 * The screen then closes.
 */
package com.pelvedex.www.activity.approve;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.pelvedex.www.R;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.MyUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 门店认证: an uncertified ("3") or rejected ("2") shop, sent here with the extra
 * {@code userStatus}, submits its shop details (SUBMITUSERSHOPINFO) and waits for review ("0").
 */
public class ApproveActivity extends BaseActivity {

    private EditText editShopName;
    private EditText editRealName;
    private EditText editShopAddress;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_approve;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setTitle("门店认证");
        editShopName = findViewById(R.id.edit_shop_name);
        editRealName = findViewById(R.id.edit_real_name);
        editShopAddress = findViewById(R.id.edit_shop_address);
        ((TextView) findViewById(R.id.tv_approve_state)).setText("2".equals(getIntent().getStringExtra("userStatus"))
                ? "认证未通过，请修改信息后重新提交" : "认证后即可查看商品价格及购买");
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // A tap for which isFastClick() returns true does nothing.
            if (isFastClick()) return;
            // Only the first empty field is reported: with the shop name and the address both
            // empty, only 请输入门店名称 shows.
            if (TextUtils.isEmpty(MyUtils.getEtText(editShopName))) {
                T("请输入门店名称");
            } else if (TextUtils.isEmpty(MyUtils.getEtText(editRealName))) {
                T("请输入联系人");
            } else if (TextUtils.isEmpty(MyUtils.getEtText(editShopAddress))) {
                T("请输入门店地址");
            } else {
                submit();
            }
        });
    }

    private void submit() {
        // Paired with dissMissLoading in onFinish below, so the indicator goes away whatever the
        // answer.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("shopName", MyUtils.getEtText(editShopName));
        map.put("realName", MyUtils.getEtText(editRealName));
        map.put("shopAddress", MyUtils.getEtText(editShopAddress));
        OkGo.<String>post(UrlContent.SUBMITUSERSHOPINFO)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // under review until the merchant approves it
                                PreferenceManager.instance().saveuserStatus("0");
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("userStatus", "0"));
                                T("提交成功，请等待审核");
                                // The screen closes only on an accepted answer; a rejected one
                                // shows the server's message and leaves the form filled for
                                // another try.
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // After a network error the form stays as it is and can be submitted
                        // again.
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }
}
