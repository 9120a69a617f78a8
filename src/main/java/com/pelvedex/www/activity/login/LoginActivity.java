/*
 * Runs the sign-in screen, where the user logs in with a phone number and an SMS code. initView
 * finds the views, prefills the saved phone number and adds text watchers that repaint the code
 * and login buttons. onViewClicked routes taps to requesting a code, logging in, going back or
 * opening a web page. A successful code request starts MyCount, a 60-second countdown that locks
 * the code button, and onDestroy cancels it. A successful login stores the returned account fields
 * in PreferenceManager and then adds them as OkGo common headers, so storing must come first. It
 * then posts a MainEvent and replaces this screen with MainActivity.
 */
package com.pelvedex.www.activity.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.pelvedex.www.AppApplication;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.MainActivity;
import com.pelvedex.www.activity.webview.WebViewActivity;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.LoginBean;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.MyUtils;
import com.pelvedex.www.widget.ClearEditText;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    ClearEditText editPhone;
    ClearEditText editCode;
    Button tvLogin;
    ImageView ivLoginLogo;
    TextView yszc;
    TextView fwxy;
    TextView tvLoginGetCode;
    ImageView ivLoginReturn;
    /**
     * Login is refused with a toast while this agreement box is unchecked.
     */
    CheckBox cb_agree;
    /**
     * Built on the first showWrong call and reused afterwards.
     */
    private AlertDialog dialog;
    private String chanelId;
    /**
     * Kept so onDestroy can cancel a running countdown; it is null before the first successful
     * code request and after cancelling.
     */
    private MyCount myCount;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish callbacks, which would otherwise keep
        // updating the code button after the screen is destroyed.
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
        super.onDestroy();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        editPhone = (ClearEditText) findViewById(R.id.edit_phone);
        editCode = (ClearEditText) findViewById(R.id.edit_code);
        tvLogin = (Button) findViewById(R.id.tv_login);
        ivLoginLogo = (ImageView) findViewById(R.id.login_iv_logo);
        yszc = (TextView) findViewById(R.id.yszc);
        fwxy = (TextView) findViewById(R.id.fwxy);
        tvLoginGetCode = (TextView) findViewById(R.id.tv_login_get_code);
        ivLoginReturn = (ImageView) findViewById(R.id.iv_login_return);
        cb_agree = (CheckBox) findViewById(R.id.cb_agree);
        // The saved phone number prefills the field unless it equals Constants.visitorsToken, in
        // which case the field stays empty.
        if (!PreferenceManager.instance().getPhoneNum().equals(Constants.visitorsToken)) {
            editPhone.setText(PreferenceManager.instance().getPhoneNum());
        }


        // Paints both buttons once for the starting text, because the watchers fire only on later
        // edits.
        BtnGetCodeBg();
        BtnLoginBg();

        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Phone edits affect both buttons: the code button depends on the phone alone, and
                // the login button on the phone and the code together.
                BtnLoginBg();
                BtnGetCodeBg();


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Code edits only affect the login button.
                BtnLoginBg();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * One click handler for five views, wired up by LoginActivity_ViewBinding; each case checks
     * its own preconditions and returns early, usually with a toast, when one fails.
     */
    @OnClick({R.id.iv_login_return, R.id.tv_login_get_code, R.id.tv_login, R.id.yszc, R.id.fwxy})
    public void onViewClicked(View view) {
        Bundle bundle;

        switch (view.getId()) {
            case R.id.tv_login_get_code:
                // Only a non-empty phone number of 11 characters sends a code request; the login
                // case below checks only that its fields are non-empty.
                if (isCheckPhoneNumOk()) {
                    verifyCode(editPhone.getText().toString());
                }
                break;
            case R.id.iv_login_return:
                // Back opens MainActivity explicitly and then finishes this screen.
                startActivity(MainActivity.class);
                finish();
                break;
            case R.id.tv_login:
                // The guards run in this order: repeated tap, agreement box, empty phone, empty
                // code; the first that fails stops the login.
                if (isFastClick()) return;
                if (!cb_agree.isChecked()) {
                    T("请同意并勾选协议");
                    return;
                }

                if (TextUtils.isEmpty(MyUtils.getEtText(editPhone))) {
                    com.pelvedex.www.util.T.showToastyCenter(this, "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(MyUtils.getEtText(editCode))) {
                    com.pelvedex.www.util.T.showToastyCenter(this, "请输入验证码");
                    return;
                }
                login(MyUtils.getEtText(editPhone), MyUtils.getEtText(editCode));
                break;


            case R.id.yszc:
                if (isFastClick()) return;
                bundle = new Bundle();
                // The page is passed to WebViewActivity under the bundle keys url and title.
                bundle.putString("url", UrlContent.yszc);
                bundle.putString("title", "隐私政策");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.fwxy:
                if (isFastClick()) return;
                bundle = new Bundle();
                bundle.putString("url", UrlContent.yhxy);
                bundle.putString("title", "服务协议");
                startActivity(WebViewActivity.class, bundle);
                break;
        }
    }

    /**
     * 判断手机号码是否输入，是否有误
     *
     * @return true, 通过
     */
    private Boolean isCheckPhoneNumOk() {
        // Trimming removes spaces at the ends only, so " 13800138000 " passes, while a
        // 10-character entry such as 1380013800 fails the length check.
        String phoneNum = editPhone.getText().toString().trim();
        Boolean isPass = false;
        if (TextUtils.isEmpty(phoneNum)) {
            T("请输入手机号");
            return false;

        } else if (phoneNum.length() != 11) {
            T("请输入正确的手机号");
            return false;
        } else {
            isPass = true;
        }
        return isPass;
    }

    /**
     * Runs on the main thread for each LoginEvent received and only records its chanelId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shopCarListUpdate(LoginEvent event) {
        chanelId = event.chanelId;
    }


    /**
     * Event payload that carries a chanelId string to this screen.
     */
    public static class LoginEvent {
        public String chanelId;
    }


    /**
     * Shows a titled message dialog whose OK button dismisses it; tapping outside the dialog does
     * not close it.
     */
    private void showWrong(String titltext, String msgtext) {
        // The dialog is created once and reused, so later calls only change the text.
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_login, null);
            view.findViewById(R.id.ivOk).setOnClickListener(v -> dialog.dismiss());
            dialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .create();
            // A transparent window background lets the inflated layout supply the visible shape.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
        // The text views are looked up after show() because the dialog installs its content only
        // when it is first shown; before that these lookups would find nothing.
        TextView msg = (TextView) dialog.findViewById(R.id.tvMsg);
        TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
        title.setText(titltext);
        msg.setText(msgtext);
    }


    /**
     * Asks the server to send a code by a GET request that carries the number as the phone
     * parameter.
     */
    private void verifyCode(String phone) {
        showLoading();
        OkGo.<String>get(UrlContent.SENDMSG)
                .tag(this)
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean homeBean = JsonUtils.parse(response.body(), BaseBean.class);
                        // comTools judges the parsed BaseBean, and the countdown starts only when
                        // it reports success.
                        comTools.parsingReturnData(homeBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // 60000 ms in steps of 1000 ms gives about sixty ticks before the
                                // button is released.
                                myCount = new MyCount(60000, 1000);
                                myCount.start();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides the loading indicator started at the top of verifyCode.
                        dissMissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network failure the countdown is not started, so the user can ask
                        // for a code again at once.
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }

    /**
     * 登录
     */
    private void login(String phone, String IdCode) {
        // Sends the phone, the code and the push registration id, taken from
        // AppApplication.jiGuangDevicesToken, as a JSON body with UrlContent.JSON as its media
        // type.
        showLoading();
        RequestBody requestBody = null;
        try {
            JSONObject object = new JSONObject();
            object.put("mobile", phone);
            object.put("idCode", IdCode);
            //推送注册ID
            object.put("registration_id", AppApplication.jiGuangDevicesToken);
            requestBody = RequestBody.create(UrlContent.JSON, String.valueOf(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGo.<String>post(UrlContent.LOGIN)
                .tag(this)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed twice: first as a BaseBean for the status check, then
                        // as a LoginBean for the account fields.
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                LoginBean loginBean = JsonUtils.parse(response.body(), LoginBean.class);
                                // Account fields are stored before any header is added, because
                                // the header calls below read their values back from
                                // PreferenceManager.
                                PreferenceManager.instance().saveToken(loginBean.getToken());
                                PreferenceManager.instance().saveUserId(loginBean.getUserId());
                                PreferenceManager.instance().saveuserStatus(loginBean.getUserStatus());
                                PreferenceManager.instance().savecurrentUserId(loginBean.getCurrentUserId());
                                PreferenceManager.instance().savestoreId(loginBean.getStoreId());
                                PreferenceManager.instance().saveexhibiNo(loginBean.getExhibiNo());
                                // The phone number saved here is what initView prefills on the
                                // next visit.
                                PreferenceManager.instance().savePhoneNum(MyUtils.getEtText(editPhone));

                                // From here on, later OkGo requests carry these headers;
                                // exhibitionId is whatever PreferenceManager already holds,
                                // because this response does not set it.
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("token", PreferenceManager.instance().getToken()));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("exhibiNo", PreferenceManager.instance().getexhibiNo()));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("storeId", PreferenceManager.instance().getstoreId()));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("exhibitionId", PreferenceManager.instance().getexhibitionId()));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("currentUserId", PreferenceManager.instance().getcurrentUserId()));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("usersId", PreferenceManager.instance().getUserId()));
                                // The remaining headers are fixed values, not account data.
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("iscaptcha", "1"));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("Content-Type", "application/json"));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("userType", "04"));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("Client-Type", "AppStore"));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("userStatus", PreferenceManager.instance().getuserStatus()));
                                T("登陆成功");
                                // The main screen's cart badge counts the cart of the shop signed in.
                                EventBus.getDefault().post(new MainEvent(0));
                                // MainActivity is started and this screen finished, so the login
                                // screen is not left on the back stack.
                                startActivity(new Intent(mContext, MainActivity.class));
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
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }

    // 验证码
    public class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The null check stops a tick from touching a missing view; each tick keeps the button
            // disabled and shows the whole seconds left, so 42500 ms left shows 42.
            if (tvLoginGetCode != null) {
                tvLoginGetCode.setEnabled(false);
                tvLoginGetCode.setClickable(false);
                tvLoginGetCode.setText(millisUntilFinished / 1000 + "s后重新获取");
                tvLoginGetCode.setBackground(getResources().getDrawable(R.drawable.shape_getcode_select));
            }
        }

        @Override
        public void onFinish() {
            // When the count ends, the button gets its normal text and background back and accepts
            // taps again.
            if (tvLoginGetCode != null) {
                tvLoginGetCode.setText("获取验证码");
                tvLoginGetCode.setBackground(getResources().getDrawable(R.drawable.shape_getcode_normal));
                tvLoginGetCode.setEnabled(true);
                tvLoginGetCode.setClickable(true);
            }
        }
    }

    /**
     * 获取验证码按钮背景
     */
    private void BtnGetCodeBg() {
        // The code button's background depends only on whether the phone field has text, not on
        // the 11-character check or on the countdown.
        if (!MyUtils.getEtText(editPhone).equals("")) {
            tvLoginGetCode.setBackground(getResources().getDrawable(R.drawable.shape_getcode_normal));
        } else {
            tvLoginGetCode.setBackground(getResources().getDrawable(R.drawable.shape_getcode_select));
        }

    }


    private void BtnLoginBg() {
        // Only the background changes; the button stays clickable, and onViewClicked does the real
        // checks.
        if (!MyUtils.getEtText(editPhone).equals("") && !MyUtils.getEtText(editCode).equals("")) {

            tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_login_22dp_theme));
        } else {
            tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_login_22dp_gray));
        }

    }

}
