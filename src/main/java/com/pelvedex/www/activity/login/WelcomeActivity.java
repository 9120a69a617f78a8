/*
 * Shows a launch screen that blocks entry until the user has agreed to the policy, then moves on
 * to the main screen. On first run a policy dialog with tappable links opens. Agreeing saves that
 * choice and sends a city request. If the reply checks out, visitor identity, region and
 * exhibition fields are written to preferences and installed as common OkGo headers. However the
 * request ends, next() schedules a delayed switch to MainActivity, which onDestroy cancels if it
 * is still pending; getLocation can instead feed the request with the region from a one-shot AMap
 * fix.
 */
package com.pelvedex.www.activity.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.MainActivity;
import com.pelvedex.www.activity.webview.WebViewActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.GuideBean;
import com.pelvedex.www.dialog.CommomPolicyDialog;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.StatusBarUtils;
import com.pelvedex.www.widget.NoLineClickSpan;
import com.guoquan.yunpu.util.ComTools;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

public class WelcomeActivity extends AppCompatActivity {



    String[] permissions = {

            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE};
    /**
     * Used in requestCityRepository to judge the BaseBean reply before any data is saved.
     */
    public ComTools comTools;

    private int resumeTime = 0;

    /**
     * Set by next() and kept so onDestroy can cancel the delayed launch; it stays null until
     * next() has run.
     */
    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        comTools = new ComTools();

        // A second, non-root instance started by a launcher MAIN intent means the app's task
        // already exists, so this copy closes at once; the return also skips setContentView and
        // the rest of startup.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.activity_welcome);
        StatusBarUtils.setTranslucentStatus(this);
        // The stored agreement decides the path: without it the dialog must be accepted before any
        // request or navigation, and with it the city request is skipped and next() runs directly.
        if (!PreferenceManager.instance().getPolicyIsAgree()) {
            showPop();
        } else {
            next();
        }


    }

    private void showPop() {
        CommomPolicyDialog dialog = new CommomPolicyDialog(this);
        dialog.setTitle("服务协议和隐私政策").setContent(getPolicySpanContent())
                .setNegativeButton("拒绝").setNegativeColor("#000000").setPositiveButton("同意")
                .setOnCloseListener(new CommomPolicyDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean agreeit) {
                        // Agreement is saved before the request so later launches take the next()
                        // path; this call passes empty region strings.
                        if (agreeit) {
                            PreferenceManager.instance().savePolicyIsAgree(true);
                            requestCityRepository("", "", "");
                        } else {
                            // Refusal opens a confirmation: confirming builds and shows a fresh
                            // policy dialog again, while cancelling finishes this activity.
                            new XPopup.Builder(WelcomeActivity.this)
                                    .asConfirm("", "您需要同意《鲜货通隐私政策》，才能继续使用我们的服务哦",
                                            new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    showPop();

                                                }
                                            }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            finish();
                                        }
                                    })
                                    .show();
                        }
                    }
                }).show();
        // LinkMovementMethod is what lets the click spans in the content react to taps; the
        // transparent highlight hides the pressed background on a link.
        dialog.getContentTxt().setMovementMethod(LinkMovementMethod.getInstance());
        dialog.getContentTxt().setGravity(Gravity.LEFT);
        dialog.getContentTxt().setHighlightColor(ContextCompat.getColor(this, R.color.colorTransparent));
    }

    /**
     * Builds the dialog text with three clickable, coloured ranges, each opening WebViewActivity
     * on one address.
     */
    private CharSequence getPolicySpanContent() {
        SpannableStringBuilder content = new SpannableStringBuilder("亲爱的用户，感谢您信任并使用鲜货通商城！\n" +
                "我们依据相关法律制定了《用户协议》和《隐私政策》，请您在点击同意之前仔细阅读并充分理解相关条款，其中的重点条款已为您标注，方便您了解自己的权利。平台资质请查阅《资质》。\n" +
                "我们将通过隐私政策向您说明：\n" +
                "1.为了您可以更好地享受购物服务，我们会根据您的授权内容，收集和使用对应的必要信息（例如您的联系电话、位置信息、配送地址等）。\n" +
                "2.您可以对上述信息进行访问、更正账户，我们也将提供专门的个人信息保护联系方式。\n" +
                "3.未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。\n" +
                "鲜货通将一如既往坚守使命，做市场的净化器和引导者，为消费者的健康保驾护航！ ");

        // Each span puts a url and a title into a Bundle and starts WebViewActivity with it; the
        // three differ only in the UrlContent address and title passed.
        NoLineClickSpan service = new NoLineClickSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", UrlContent.yhxy);
                bundle.putString("title", "用户协议");
                Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        NoLineClickSpan privacy = new NoLineClickSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", UrlContent.yszc);
                bundle.putString("title", "隐私政策");
                Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };

        NoLineClickSpan zz = new NoLineClickSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", UrlContent.zz);
                bundle.putString("title", "资质");
                Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };



        // The offsets are fixed character positions in the text above (start inclusive, end
        // exclusive), so any edit before or inside a link shifts which characters are clickable;
        // the colour spans below reuse the same ranges and must change with them.
        content.setSpan(service, 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(privacy, 39, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(zz, 100, 104, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Three separate colour spans are needed because setting the same span object again on a
        // Spannable moves it instead of adding a second copy.
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#084D8E"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#084D8E"));
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#084D8E"));
        content.setSpan(colorSpan1, 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(colorSpan2, 39, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(colorSpan3, 100, 104, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }


    /**
     * Listener, client and options are held as fields once getLocation has run; the client uses
     * the application context.
     */
    public AMapLocationListener mLocationListener;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Configures a single battery-saving fix with the newest result, address lookup and an 8000 ms
     * network timeout, then starts it; the answer arrives in the listener.
     */
    private void getLocation() {

        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                String province = "";
                String city = "";
                String district = "";
                // A null result or a non-zero error code leaves all three strings empty, so the
                // request is still sent and the flow still reaches next().
                if (null != amapLocation) {

                    if (amapLocation.getErrorCode() == 0) {
                        province = amapLocation.getProvince();
                        city = amapLocation.getCity();
                        district = amapLocation.getDistrict();
                    }

                }
                requestCityRepository(province, city, district);
            }
        };
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数

        mLocationOption = new AMapLocationClientOption();
        //设置定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位请求超时时间
        mLocationOption.setHttpTimeOut(8000);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all callbacks drops the pending launch posted by next(), so MainActivity is not
        // started after this activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }


    /**
     * Sends the region as query parameters on a GET tagged with this activity; the success branch
     * only stores data, and navigation is left to onFinish.
     */
    private void requestCityRepository(String province, String city, String district) {
        OkGo.<String>get(UrlContent.LOCATION)
                .tag(this)
                .params("province", province)
                .params("city", city)
                .params("district", district)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        // parsingReturnData decides from baseBean whether onParsingSuccess runs;
                        // if it does not, nothing is saved and no headers are added.
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {

                                // The visitor token and fixed identity values are saved first
                                // because the headers below read them back from preferences rather
                                // than using the literals.
                                PreferenceManager.instance().saveToken(Constants.visitorsToken);

                                PreferenceManager.instance().savecurrentUserId("467");
                                PreferenceManager.instance().saveuserStatus("3");
                                PreferenceManager.instance().saveUserId("648");
                                PreferenceManager.instance().savestoreId("53");
                                PreferenceManager.instance().saveProvince(province);
                                PreferenceManager.instance().saveCity(city);
                                PreferenceManager.instance().saveDistrict(district);

                                // The same body is parsed a second time as GuideBean to pull out
                                // the exhibition fields.
                                GuideBean guideBean = JsonUtils.parse(response.body(), GuideBean.class);

                                PreferenceManager.instance().saveexhibitionId(guideBean.getExhibitionId());
                                PreferenceManager.instance().saveexhibiNo(guideBean.getExhibiNo());
                                PreferenceManager.instance().saveExhibiName(guideBean.getExhibiName());

                                // Every header value is read from preferences written just above,
                                // so these lines must stay after the saves.
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("exhibiNo", PreferenceManager.instance().getexhibiNo()));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("exhibitionId", PreferenceManager.instance().getexhibitionId()));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("token", PreferenceManager.instance().getToken()));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("currentUserId", PreferenceManager.instance().getcurrentUserId()));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("userStatus", PreferenceManager.instance().getuserStatus()));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("usersId", PreferenceManager.instance().getUserId()));
                                OkGo.getInstance().addCommonHeaders(new HttpHeaders("storeId", PreferenceManager.instance().getstoreId()));


                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        next();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors go only to the base callback; the flow continues through onFinish
                        // to next().
                        super.onError(response);
                    }
                });
    }

    /**
     * Creates a Handler on the calling thread's looper and posts a start of MainActivity after
     * 1500 ms, followed by finish(), so the welcome screen does not stay in the back stack.
     */
    private void next() {
        handler = new Handler();
        handler.postDelayed( new Runnable( ) {
            public void run( ) {
                //execute the task
                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1500 );

    }





}
