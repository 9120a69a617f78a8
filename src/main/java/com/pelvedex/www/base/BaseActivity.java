package com.pelvedex.www.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.approve.ApproveActivity;
import com.pelvedex.www.activity.login.LoginActivity;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.dialog.LoadingDialog;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout of getLayoutResId(), binds the screen's views
 * (its _ViewBinding), registers it on EventBus when it has @Subscribe methods, then calls
 * initView. Gives the screens the common title bar (layout_toolbar), the loading dialog, toasts,
 * starting screens and the visitor/approval gate.
 */
public abstract class BaseActivity extends AppCompatActivity {


    /** Taps closer together than this count as one (isFastClick). */
    static final long FAST_CLICK_MS = 500;

    protected Context mContext;
    public ComTools comTools;
    /** The next page a paged list asks for. */
    protected int page = 1;

    private LinearLayout toolbar;
    private ImageView imgBack;
    private TextView tvTitle;
    /** The title bar's right-hand text (hidden until setTvRightClickListener). */
    protected TextView tvRight;

    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private long lastClickTime;

    public abstract int getLayoutResId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        comTools = new ComTools();
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
        register(this);
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        dissMissLoading();
        // the screens tag their requests with themselves: an answer must not reach views that are unbound
        OkGo.getInstance().cancelTag(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /** Registers a screen that has @Subscribe methods; others have nothing to receive. */
    static void register(Object subscriber) {
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            // no @Subscribe method
        }
    }

    // ---- title bar (layout_toolbar) ----

    protected void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        imgBack = findViewById(R.id.img_back);
        tvTitle = findViewById(R.id.title);
        tvRight = findViewById(R.id.tv_right);
    }

    protected void setBackBtn() {
        if (imgBack != null) {
            imgBack.setOnClickListener(v -> finish());
        }
    }

    protected void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title == null ? "" : title);
        }
    }

    /**
     * Paints the title bar {@code color}; its texts and marks turn white when {@code lightContent},
     * dark otherwise (with dark status-bar icons), so they stay readable on a light bar.
     */
    protected void setToolbarBgColor(int color, boolean lightContent) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
        int content = lightContent ? Color.WHITE : getResources().getColor(R.color.black333);
        if (tvTitle != null) tvTitle.setTextColor(content);
        if (tvRight != null) tvRight.setTextColor(content);
        if (imgBack != null) imgBack.setImageResource(lightContent ? R.mipmap.return_write : R.mipmap.return_black_left);
        StatusBarUtils.changStatusIconCollor(this, !lightContent);
    }

    protected void setTvRightClickListener(String text, View.OnClickListener listener) {
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(text);
            tvRight.setOnClickListener(listener);
        }
    }

    // ---- loading, toasts, keyboard ----

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showLoading();
    }

    public void dissMissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }

    public void T(String msg) {
        com.pelvedex.www.util.T.show(this, msg);
    }

    protected void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    // ---- navigation ----

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** True when this tap follows the previous one too closely to count. */
    protected boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    /**
     * The gate before buying: true only for a signed-in, approved user ("1"). A visitor is sent to
     * login; an account under review ("0") or abnormal ("4") is offered the merchant's phone; a
     * rejected ("2") or uncertified ("3") one is offered certification.
     */
    protected boolean userStatus() {
        return userStatus(this);
    }

    static boolean userStatus(Activity activity) {
        String userStatus = PreferenceManager.instance().getuserStatus();
        if (Constants.visitorsToken.equals(PreferenceManager.instance().getToken())) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return false;
        }
        switch (userStatus) {
            case "1":
                return true;
            case "0":
            case "4":
                new CommomDialog(activity, "账户异常，您是否要拨打商家电话？", (dialog, confirm) -> {
                    if (confirm) {
                        Intent intentPhone = new Intent(Intent.ACTION_DIAL);
                        intentPhone.setData(Uri.parse("tel:" + PreferenceManager.instance().getExhibiPhone()));
                        activity.startActivity(intentPhone);
                    }
                }).setTitle("提示").setNegativeButton("取消").setPositiveButton("确定").show();
                return false;
            case "2":
            case "3":
                new CommomDialog(activity, "认证后即可查看商品价格及购买\n现在认证？", (dialog, confirm) -> {
                    if (confirm) {
                        Intent intent = new Intent(activity, ApproveActivity.class);
                        intent.putExtra("userStatus", userStatus);
                        activity.startActivity(intent);
                    }
                }).setTitle("提示").setNegativeButton("稍后").setPositiveButton("认证").show();
                return false;
            default:
                return false;
        }
    }
}
