/*
 * Confirms and performs deletion of the current account. The phone number arrives as the "mobile"
 * extra from UserInfoActivity. Once the user confirms the dialog, getLogOut POSTs it as JSON,
 * together with the stored user id, to UrlContent.LOGOUTDELETE. When ComTools accepts the reply,
 * preferences and OkGo common headers are reset to the visitor token and fixed literal ids, then
 * the activity finishes, posts MainEvent(2) and opens MainActivity. The cancel button takes the
 * same finish, event and navigation path without sending any request.
 */
package com.pelvedex.www.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.pelvedex.www.util.JsonUtils;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 注销用户
 */
public class UserOutDeleteActivity extends BaseActivity {


    /**
     * Bound to the confirm-deletion button; tv_Cancle has no field and is wired only to
     * onViewClicked.
     */
    @BindView(R.id.tv_Quit)
    TextView tvQuit;
    /**
     * Read once in initView; if the extra is missing it stays null and goes into the request map
     * as null.
     */
    private String mobile;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_outdelete;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setTitle("用户信息");
        setToolbarBgColor(getResources().getColor(R.color.white), false);
        mobile = getIntent().getStringExtra("mobile");
    }

    @OnClick({R.id.tv_Quit, R.id.tv_Cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel leaves the screen the same way a successful deletion does, minus the request.
            // finish() only schedules the close, so the event post and startActivity after it
            // still run.
            case R.id.tv_Cancle:
                finish();
                EventBus.getDefault().post(new MainEvent(2));
                Intent intent = new Intent(UserOutDeleteActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_Quit:
                if (isFastClick()) {
                    //防连续点击
                    return;
                }
                // Deletion starts only when the dialog reports confirm; unlike the logout dialog,
                // this one also gets a title.
                CommomDialog dialog = new CommomDialog(this, "冻品批账号删除后不可恢复，确认要注销吗？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            getLogOut();
                        }
                    }
                }).setNegativeButton("取消").setTitle("确认注销").setPositiveButton("确定");
                dialog.show();
                break;
        }
    }

    /**
     * 获取app退出登录
     */
    private void getLogOut() {
        showLoading();
        // The body is JSON built from a two-entry map, userId from preferences and mobile from the
        // extra, sent with the UrlContent.JSON media type; because this is a HashMap, the order of
        // the two keys is not fixed.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", PreferenceManager.instance().getUserId());
        hashMap.put("mobile", mobile);
        RequestBody body = RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(hashMap));
        OkGo.<String>post(UrlContent.LOGOUTDELETE)
                .tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {

                                // This is the same visitor reset as the logout in
                                // UserInfoActivity: the token and ids are overwritten, and the
                                // exhibition id and number are written back unchanged.
                                PreferenceManager.instance().saveToken(Constants.visitorsToken);
                                PreferenceManager.instance().savecurrentUserId("467");
                                PreferenceManager.instance().saveuserStatus("3");
                                PreferenceManager.instance().saveUserId("648");
                                PreferenceManager.instance().savestoreId("53");
                                PreferenceManager.instance().saveexhibitionId(PreferenceManager.instance().getexhibitionId());
                                PreferenceManager.instance().saveexhibiNo(PreferenceManager.instance().getexhibiNo());

                                // The headers are read back from the preferences just written, not
                                // taken from literals, so they carry the same values; no
                                // exhibition headers are set here.
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("token", PreferenceManager.instance().getToken()));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("currentUserId", PreferenceManager.instance().getcurrentUserId()));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("userStatus", PreferenceManager.instance().getuserStatus()));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("usersId", PreferenceManager.instance().getUserId()));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("storeId", PreferenceManager.instance().getstoreId()));

                                // Same exit sequence as cancel: close this screen, notify
                                // subscribers with MainEvent(2), then open MainActivity.
                                finish();
                                EventBus.getDefault().post(new MainEvent(2));
                                Intent intent = new Intent(UserOutDeleteActivity.this, MainActivity.class);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        // Hides the loading indicator shown at the start, whether the request went
                        // through onSuccess or onError.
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
}
