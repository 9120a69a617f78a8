/*
 * Shows the about screen: a white toolbar, the app version with a leading "V", and two entries
 * that each open WebViewActivity with a url and a title passed in a Bundle.
 */
package com.pelvedex.www.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvedex.www.R;
import com.pelvedex.www.activity.webview.WebViewActivity;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.MyUtils;

/**
 * 关于我们
 */

public class AboutUseActivity extends BaseActivity{


    @BindView(R.id.tv_version_name)
     TextView tvVersionName;


    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setTitle("关于我们");
        setToolbarBgColor(getResources().getColor(R.color.white),false);
        tvVersionName.setText("V"+ MyUtils.getAppVersionName(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about_use;
    }



    /**
     * Both ids come here, and the id decides which url and title WebViewActivity gets under the
     * keys "url" and "title"; any other id falls through the switch and nothing happens.
     */
    @OnClick({R.id.yszc, R.id.fwxy})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.yszc:
                // When isFastClick() returns true the method returns before the Bundle is built,
                // so nothing is started for that click.
                if (isFastClick()) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("url", UrlContent.yszc);
                bundle.putString("title", "隐私政策");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.fwxy:
                if (isFastClick()) {
                    return;
                }
                bundle = new Bundle();
                // This entry sends UrlContent.yhxy, not a field named after the fwxy id.
                bundle.putString("url",UrlContent.yhxy);
                bundle.putString("title", "服务协议");
                startActivity(WebViewActivity.class, bundle);

                break;
        }
    }
}
