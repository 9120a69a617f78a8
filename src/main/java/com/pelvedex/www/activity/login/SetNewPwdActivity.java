/*
 * Lets the user type a new password twice and posts it to SETPWD once both entries match.
 * onViewClicked sends the two eye icons to toggle, which switches a field between hidden and plain
 * text. It sends the confirm button to a check of both fields before savePassword is called.
 * savePassword shows the loading view, posts the password as a JSON body tagged with this
 * activity, and finishes the screen only on a successful reply; the loading view is dismissed
 * whatever the outcome. The previous-step link only finishes this screen.
 */
package com.pelvedex.www.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvedex.www.R;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.MyUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 设置新密码: the password typed twice (each with an eye that shows or hides it), then saved
 * (SETPWD). "上一步" goes back to the step before.
 */
public class SetNewPwdActivity extends BaseActivity {

    /**
     * These view fields must be set before initView runs, because initView uses tvPreviousStep
     * directly.
     */
    EditText editPwdOne;
    ImageView ivPwdOneEye;
    EditText editPwdTwo;
    ImageView ivPwdTwoEye;
    TextView tvConfirm;
    TextView tvPreviousStep;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_new_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setTitle("设置新密码");
        tvPreviousStep.setOnClickListener(v -> finish());
    }

    /**
     * No listener is set in this class. Only the two eye ids and the confirm id do anything; any
     * other id falls through.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_one_eye:
                toggle(editPwdOne, ivPwdOneEye);
                break;
            case R.id.iv_pwd_two_eye:
                toggle(editPwdTwo, ivPwdTwoEye);
                break;
            case R.id.tv_confirm:
                // Only the first entry is checked for emptiness. An empty second entry therefore
                // fails as a mismatch, and so do "abc" against "abd"; neither case sends anything.
                String one = MyUtils.getEtText(editPwdOne);
                if (TextUtils.isEmpty(one)) {
                    T("请输入新密码");
                } else if (!one.equals(MyUtils.getEtText(editPwdTwo))) {
                    T("两次输入的密码不一致");
                } else {
                    savePassword(one);
                }
                break;
        }
    }

    /** Shows the password when hidden and hides it when shown; the eye is selected while shown. */
    private void toggle(EditText edit, ImageView eye) {
        // The eye's selected state is the only record of whether the text is visible. A hidden
        // field, whose eye is not selected, becomes plain text and its eye becomes selected.
        boolean show = !eye.isSelected();
        eye.setSelected(show);
        edit.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor back after the last character once the display method has changed.
        edit.setSelection(edit.getText().length());
    }

    private void savePassword(String password) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("password", password);
        // tag(this) marks the request with the activity, so it can be cancelled by that tag.
        OkGo.<String>post(UrlContent.SETPWD)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        // ComTools decides from the reply whether it succeeded. Only the success
                        // callback is given here, so every other outcome is handled inside
                        // ComTools.
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                T("密码设置成功");
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after both success and error, so the loading view
                        // shown at the start is dismissed exactly once.
                        super.onFinish();
                        dissMissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request only shows a toast. The screen stays open so the user
                        // can try again.
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }
}
