/*
 * Shows the signed-in user's avatar, name and phone number taken from the launching Intent, and
 * offers two ways out: a toolbar action that forwards the phone number to UserOutDeleteActivity,
 * and a quit button that asks for confirmation before logging out. Logging out is a GET to
 * UrlContent.LOGOUTAPPSTORE. When ComTools accepts the reply, the stored session values and OkGo's
 * common headers are reset to the visitor token and fixed literal ids, MainActivity is started and
 * a MainEvent(2) is posted. A loading indicator covers the request and is hidden in onFinish.
 */
package com.pelvedex.www.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvedex.www.R;
import com.pelvedex.www.activity.MainActivity;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.GlideUtils;
import com.pelvedex.www.util.JsonUtils;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息页面
 */
public class UserInfoActivity extends BaseActivity {
    /**
     * The view binding sets this field from R.id.tv_Quit and routes its clicks to onViewClicked.
     */
    @BindView(R.id.tv_Quit)
    TextView tvQuit;
    /**
     * These three are filled once from Intent extras in initView; mobile is later handed on to the
     * deregistration screen.
     */
    private String avatar;
    private String realName;
    private String mobile;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.img_user_header)
    ImageView imgUserHeader;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setTitle("用户信息");
        setToolbarBgColor(getResources().getColor(R.color.white), false);
        // tvRight is the toolbar's right-hand text view from BaseActivity; it is recoloured here
        // and then given the deregister label and listener.
        tvRight.setTextColor(getResources().getColor(R.color.black666));
        setTvRightClickListener("注销", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFastClick()) {
                    //防连续点击
                    return;
                }
                // Only the phone number is passed on; UserOutDeleteActivity reads it back from the
                // "mobile" extra and sends it in its deletion request.
                Bundle bundle = new Bundle();
                bundle.putString("mobile", mobile);
                startActivity(UserOutDeleteActivity.class, bundle);
            }
        });
        // Any of these extras may be absent and come back null; TextUtils.isEmpty treats null and
        // "" alike, so a missing avatar falls back to the default header image, while a null name
        // or phone just leaves that TextView blank.
        avatar = getIntent().getStringExtra("avatar");
        realName = getIntent().getStringExtra("realName");
        mobile = getIntent().getStringExtra("mobile");

        if (TextUtils.isEmpty(avatar)) {
            imgUserHeader.setBackground(getResources().getDrawable(R.mipmap.icon_nomal_header));
        } else {
            // A non-empty avatar value is loaded through GlideUtils instead of the default
            // drawable.
            GlideUtils.showRoundImg(this, avatar, imgUserHeader);
        }
        tvUserName.setText(realName);
        tvUserPhone.setText(mobile);
    }


    /**
     * Receives clicks routed by the view binding; only tv_Quit is bound to this method, so the
     * switch has a single case.
     */
    @OnClick({R.id.tv_Quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Quit:
                if (isFastClick()) {
                    //防连续点击
                    return;
                }
                // Logout starts only from the dialog's confirm callback; the cancel button leaves
                // the session untouched.
                CommomDialog dialog = new CommomDialog(this, "确认退出登录吗？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            getLogOut();
                        }
                    }
                }).setNegativeButton("取消").setPositiveButton("确定");
                dialog.show();
                break;
        }
    }


    /**
     * 获取app退出登录
     */
    private void getLogOut() {
        // Every showLoading here is balanced by dissMissLoading in onFinish, and tag(this) ties
        // the request to this activity so OkGo can cancel it by tag.
        showLoading();
        OkGo.<String>get(UrlContent.LOGOUTAPPSTORE)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // JsonUtils turns the body into a BaseBean and ComTools decides whether it
                        // counts as success; the reset runs only inside onParsingSuccess, not on
                        // every HTTP success.
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {

                                // The session is reset in two places: preferences for later
                                // launches, and OkGo common headers below for requests sent from
                                // now on in this process. The exhibition id and number are written
                                // back with the values already stored, so they survive the reset.
                                PreferenceManager.instance().saveToken(Constants.visitorsToken);
                                PreferenceManager.instance().savecurrentUserId("467");
                                PreferenceManager.instance().saveuserStatus("3");
                                PreferenceManager.instance().saveUserId("648");
                                PreferenceManager.instance().savestoreId("53");
                                PreferenceManager.instance().saveexhibitionId(PreferenceManager.instance().getexhibitionId());
                                PreferenceManager.instance().saveexhibiNo(PreferenceManager.instance().getexhibiNo());
                                // Each header gets the same literal as the preference saved above,
                                // so both stores agree; exhibiNo and exhibitionId are read from
                                // preferences.
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("token", Constants.visitorsToken));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("currentUserId", "467"));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("userStatus", "3"));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("usersId", "648"));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("storeId", "53"));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("exhibiNo", PreferenceManager.instance().getexhibiNo()));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("exhibitionId", PreferenceManager.instance().getexhibitionId()));
                                // MainActivity is started first and then MainEvent(2) goes out on
                                // the default EventBus; this activity itself is not finished here.
                                startActivity(MainActivity.class);
                                EventBus.getDefault().post(new MainEvent(2));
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
                        // T shows the generic network-failure message; onFinish still runs
                        // afterwards and hides the loading indicator.
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }
}
