package com.pelvedex.www.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.pelvedex.www.dialog.LoadingDialog;
import com.pelvedex.www.http.Constants;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab and page fragments. Subclasses inflate their own view in onCreateView; once it
 * exists the base binds it (the fragment's _ViewBinding), registers the fragment on EventBus when
 * it has @Subscribe methods and calls initView. initData runs once, the first time the fragment
 * is resumed while shown. Gives the fragments the same helpers as BaseActivity.
 */
public abstract class BaseLazyFragment extends Fragment {

    /** Ready before the view: some fragments start a request in onCreateView. */
    public ComTools comTools = new ComTools();
    /** The next page a paged list asks for. */
    protected int page = 1;

    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private boolean dataInitialized;
    private boolean showLoadingWithView;
    private long lastClickTime;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        BaseActivity.register(this);
        dataInitialized = false;
        initView(view);
    }

    protected void initView(View rootView) {
    }

    /** Loads the fragment's data; runs once per view, when it is first shown. */
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDataOnce();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            loadDataOnce();
        }
    }

    private void loadDataOnce() {
        if (!dataInitialized && !isHidden() && getView() != null) {
            dataInitialized = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        dissMissLoading();
        // the pages tag their requests with themselves: an answer must not reach a view that is gone
        OkGo.getInstance().cancelTag(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * For pages of a ViewPager, which load together: the loading dialog then shows only for the
     * page the user is looking at.
     */
    public void setShowloadingWithView(boolean showLoadingWithView) {
        this.showLoadingWithView = showLoadingWithView;
    }

    public void showLoading() {
        if (getActivity() == null) return;
        if (showLoadingWithView && !(getUserVisibleHint() && !isHidden())) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.showLoading();
    }

    public void dissMissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }

    public void T(String msg) {
        com.pelvedex.www.util.T.show(getActivity(), msg);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /** Public: the cart's row binders open the product detail through their fragment. */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < BaseActivity.FAST_CLICK_MS;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    /** The visitor/approval gate of BaseActivity.userStatus(). */
    protected boolean userStatus() {
        return getActivity() != null && BaseActivity.userStatus(getActivity());
    }

    /**
     * Opens the customer-service chat in WeChat when the installed WeChat supports it; otherwise
     * the tap does nothing (as the home page's own service button).
     */
    protected void customerService() {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(getActivity(), Constants.APPID);
        if (wxApi.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";     // 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";      // 客服Url
            wxApi.sendReq(req);
        }
    }
}
