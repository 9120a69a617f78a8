/*
 * Shows one item that can be bought with points and lets the user redeem it. The item id comes
 * from the launching intent's "id" extra. initView requests the detail and onResume requests it
 * again, and each successful response refills the banner, the price and stock texts, the coupon
 * fields and the HTML description. The same response also decides the bottom button's text and
 * whether it is enabled. Tapping a banner image or an image in the description opens a full-screen
 * preview styled by mPictureParameterStyle. Confirming redemption posts the id and opens
 * ExchangeSuccessfulActivity; both the banner tap and the redeem tap read integralGoodsDetailBean,
 * which is only set after a successful load.
 */
package com.pelvedex.www.activity.integralgoods;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvedex.www.R;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.IntegralGoodsDetailBean;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.BigDecimalUtils;
import com.pelvedex.www.util.GlideEngine;
import com.pelvedex.www.util.JsonUtils;
import com.guoquan.yunpu.util.ComTools;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 积分商品详情
 */
public class IntegralGoodsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_integral_num)
    TextView tvIntegralNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_store_count)
    TextView tvStoreCount;
    /**
     * Shows the banner position as "current/total": set to "1/n" on each load and updated on every
     * page change.
     */
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.banner_integral)
    Banner bannerIntegral;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_denomination)
    TextView tvDenomination;
    @BindView(R.id.tv_using_threshold)
    TextView tvUsingThreshold;
    @BindView(R.id.tv_using_range)
    TextView tvUsingRange;
    @BindView(R.id.tv_usage_scenarios)
    TextView tvUsageScenarios;
    @BindView(R.id.tv_day_limited)
    TextView tvDayLimited;
    @BindView(R.id.tv_useable_time)
    TextView tvUseableTime;
    @BindView(R.id.tv_change_rules)
    TextView tvChangeRules;
    /**
     * A plain TextView that RichText renders the goods HTML description into, images included.
     */
    @BindView(R.id.web_view_detail)
    TextView webViewDetail;
    /**
     * The redeem button; canClick and canNotClick switch its background and its enabled and
     * clickable state after each load.
     */
    @BindView(R.id.tv_integral_goods_detail_bottom)
    TextView tvBottom;

    /**
     * Banner image URLs, cleared and refilled on each successful load; its size is the total shown
     * in tvIndicator.
     */
    private List<String> imageList = new ArrayList<String>();
    /**
     * Sent as the "id" query parameter of the detail request and as "giftId" in the redeem body.
     */
    private String id;

    /**
     * Null until the first successful detail response; the banner click and the redeem click both
     * dereference it.
     */
    private IntegralGoodsDetailBean integralGoodsDetailBean;
    /**
     * Built once by getWeChatStyle from setBanner and shared by both image previews.
     */
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Preview lists rebuilt from scratch on every tap: one for banner images, one for description
     * images.
     */
    private List<LocalMedia> listPic, listPicDetail;
    /**
     * Kept so onDestroy can clear it; each reload replaces it with a new instance.
     */
    private RichText richText;

    /**
     * Reloads on every return to the screen, so stock, points and exchange counts are fresh after
     * a redemption or any other screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getIntegralGoodsDetailData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_integralgoods_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setTitle("积分商品详情");

        id = getIntent().getExtras().getString("id");

        getIntegralGoodsDetailData();
        setBanner();
    }

    //设置轮播
    private void setBanner() {
        //通用图片加载器实现
        bannerIntegral.setIndicatorGravity(7);
        // Auto-advances the banner every 3000 milliseconds.
        bannerIntegral.setDelayTime(3000);
        bannerIntegral.setBannerStyle(0);
        // Each banner page is loaded through GlideImageLoader below, which receives one URL from
        // imageList.
        bannerIntegral.setImageLoader(new GlideImageLoader());

        bannerIntegral.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Prints the position to standard output on every scroll frame.
                System.out.println(position);
            }

            @Override
            public void onPageSelected(int position) {
                // Guarded because the callback may fire when the view is no longer bound; for
                // example, the third of five images shows "3/5".
                if (tvIndicator != null) {
                    tvIndicator.setText((position + 1) + "/" + imageList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The preview style must exist before any banner tap, so it is built here during setup.
        getWeChatStyle();
        //设置点击监听
        bannerIntegral.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                for (IntegralGoodsDetailBean.PointsGoodsBaseBean.PointsGoodsImageListBean pointsGoodsImageListBean : integralGoodsDetailBean.getPointsGoodsBase().getPointsGoodsImageList()) {

                    if (!TextUtils.isEmpty(pointsGoodsImageListBean.getImageUri())) {
                        // Every entry is added, including ones with empty URIs, so preview indices
                        // line up with banner positions.
                        listPic = new ArrayList<LocalMedia>();
                        listPic.clear();
                        for (int i = 0; i < integralGoodsDetailBean.getPointsGoodsBase().getPointsGoodsImageList().size(); i++) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(integralGoodsDetailBean.getPointsGoodsBase().getPointsGoodsImageList().get(i).getImageUri());
                            listPic.add(localMedia);
                        }
                        // 预览
                        PictureSelector.create(IntegralGoodsDetailActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 自定义屏幕方向
                                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, listPic);
                        break;
                    } else {
                        T("暂无商品信息~");
                    }
                }
            }
        });
    }


    @OnClick(R.id.tv_integral_goods_detail_bottom)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only reached when the button is enabled, which the load logic allows only when
            // stock, limit and points all permit it.
            case R.id.tv_integral_goods_detail_bottom:
                //立即兑换
                CommomDialog dialog = new CommomDialog(this, "确定消耗" + BigDecimalUtils.removeInvalidZero(integralGoodsDetailBean.getPointsGoodsBase().getPointsPrice()) + "积分兑换该礼品？", (Dialog confirmDialog, boolean ok) -> {
                    if (ok) {
                        //我确定消耗X积分兑换该礼品
                        getSureExchangeData();
                    }
                }).setTitle("提示").setNegativeButton("稍后").setPositiveButton("确认");
                dialog.show();
                break;
        }
    }


    //获取积分商品详情
    private void getIntegralGoodsDetailData() {
        // Tagged with this activity so OkGo can cancel the request by tag.
        OkGo.<String>get(UrlContent.POINTSGOODSDETAIL).tag(this).params("id", id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed twice: first as BaseBean so comTools can check the status,
                // then fully as IntegralGoodsDetailBean only when that check succeeds.
                BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);

                comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {
                        integralGoodsDetailBean = JsonUtils.parse(response.body(), IntegralGoodsDetailBean.class);

                        imageList.clear();
                        for (int i = 0; i < integralGoodsDetailBean.getPointsGoodsBase().getPointsGoodsImageList().size(); i++) {
                            imageList.add(integralGoodsDetailBean.getPointsGoodsBase().getPointsGoodsImageList().get(i).getImageUri());
                        }
                        // New images replace the old ones and the banner restarts, so repeated
                        // onResume loads do not stack pages.
                        bannerIntegral.setImages(imageList);
                        //设置指示器上滚动时的游标
                        tvIndicator.setText(1 + "/" + imageList.size());
                        bannerIntegral.start();

                        tvIntegralNum.setText(BigDecimalUtils.removeInvalidZero(integralGoodsDetailBean.getPointsGoodsBase().getPointsPrice()));
                        tvPrice.setText(BigDecimalUtils.removeInvalidZero(integralGoodsDetailBean.getPointsGoodsBase().getGoodsPrice()) + "元");
                        // setFlags replaces every paint flag, so anti-aliasing is passed with
                        // strike-through to keep the crossed-out original price smooth.
                        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tvStoreCount.setText("库存：" + BigDecimalUtils.removeInvalidZero(integralGoodsDetailBean.getPointsGoodsBase().getStockNum()));
                        // A limit of "0" means unlimited and hides the label; "3" shows "限兑3次".
                        if ("0".equals(integralGoodsDetailBean.getPointsGoodsBase().getLimitCount())) {
                            tvLimit.setVisibility(View.GONE);
                        } else {
                            tvLimit.setVisibility(View.VISIBLE);
                            tvLimit.setText("限兑" + integralGoodsDetailBean.getPointsGoodsBase().getLimitCount() + "次");
                        }
                        tvGoodsName.setText(integralGoodsDetailBean.getPointsGoodsBase().getPointsGoodsName());
                        tvDenomination.setText(BigDecimalUtils.removeInvalidZero(integralGoodsDetailBean.getCouponInfo().getMoney()) + "元");
                        tvUsingThreshold.setText(BigDecimalUtils.removeInvalidZero(integralGoodsDetailBean.getCouponInfo().getCcondition()) + "元");
                        // useType "0" and "1" have their own texts; any other value, null
                        // included, falls to the third.
                        if ("0".equals(integralGoodsDetailBean.getCouponInfo().getUseType())) {
                            tvUsingRange.setText("全场通用(详见优惠券立即使用页面)");
                        } else if ("1".equals(integralGoodsDetailBean.getCouponInfo().getUseType())) {
                            tvUsingRange.setText("指定品类(详见优惠券立即使用页面)");
                        } else {
                            tvUsingRange.setText("指定专题(详见优惠券立即使用页面)");
                        }

                        // scene follows the same pattern: "0", "1", and every other value.
                        if ("0".equals(integralGoodsDetailBean.getCouponInfo().getScene())) {
                            tvUsageScenarios.setText("APP、小程序");
                        } else if ("1".equals(integralGoodsDetailBean.getCouponInfo().getScene())) {
                            tvUsageScenarios.setText("小程序");
                        } else {
                            tvUsageScenarios.setText("APP");
                        }
                        // amount "0" means no daily limit; any other value is shown followed by
                        // "张".
                        if ("0".equals(integralGoodsDetailBean.getCouponInfo().getAmount())) {
                            tvDayLimited.setText("不限制");
                        } else {
                            tvDayLimited.setText(integralGoodsDetailBean.getCouponInfo().getAmount() + "张");
                        }

                        // An empty or null skyNumber counts as "0" and means a fixed date range;
                        // otherwise the coupon lasts that many days after redemption.
                        if ("0".equals(TextUtils.isEmpty(integralGoodsDetailBean.getCouponInfo().getSkyNumber()) ? "0" : integralGoodsDetailBean.getCouponInfo().getSkyNumber())) {
                            // Both times must have the form "YYYY-MM-DD hh:mm:ss" or any form with
                            // a space, dashes and colons in those places, or the indexing below
                            // throws. "YYYY-MM-DD hh:mm:ss" becomes "YYYY.MM.DD hh:mm", seconds
                            // dropped, and the start and end are joined by "-".
                            String[] startArray = integralGoodsDetailBean.getCouponInfo().getUseStartTime().split(" ");
                            String[] startArray1 = startArray[0].split("-");
                            String[] startArray2 = startArray[1].split(":");
                            String[] endArray = integralGoodsDetailBean.getCouponInfo().getUseEndTime().split(" ");
                            String[] endArray1 = endArray[0].split("-");
                            String[] endArray2 = endArray[1].split(":");

                            tvUseableTime.setText(startArray1[0] + "." + startArray1[1] + "." + startArray1[2] + " "
                                    + startArray2[0] + ":" + startArray2[1] + "-" + endArray1[0] + "." + endArray1[1] + "."
                                    + endArray1[2] + " " + endArray2[0] + ":" + endArray2[1]);
                        } else {
                            tvUseableTime.setText(integralGoodsDetailBean.getCouponInfo().getSkyNumber() + "天(兑换后的有效天数)");
                        }

                        tvChangeRules.setText(integralGoodsDetailBean.getPointsGoodsBase().getExchangeRule());

                        //设置HTML
                        richText = RichText.from(integralGoodsDetailBean.getPointsGoodsBase().getGoodsInfo())
                                .resetSize(true)
                                .clickable(true)
                                .autoPlay(true)
                                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)// 设置图片大小
                                .scaleType(3)
                                .imageClick(new OnImageClickListener() {
                                    @Override
                                    public void imageClicked(List<String> imageUrls, int position) {
                                        listPicDetail = new ArrayList<LocalMedia>();
                                        listPicDetail.clear();
                                        for (int i = 0; i < imageUrls.size(); i++) {
                                            LocalMedia localMedia = new LocalMedia();
                                            localMedia.setPath(imageUrls.get(i));
                                            listPicDetail.add(localMedia);
                                        }
                                        // 预览
                                        PictureSelector.create(IntegralGoodsDetailActivity.this)
                                                .themeStyle(R.style.picture_default_style)
                                                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 自定义屏幕方向
                                                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                                .loadImageEngine(GlideEngine.createGlideEngine())
                                                .openExternalPreview(position, listPicDetail);
                                    }
                                })
                                .into(webViewDetail);

                        //判断积分，库存是否足够，显示不同文字;判断库存，限兑量等判断点击
                        double integralNum = Double.parseDouble(integralGoodsDetailBean.getIntegral());
                        double needIntegralNum = Double.parseDouble(integralGoodsDetailBean.getPointsGoodsBase().getPointsPrice());
                        double stock = Double.parseDouble(integralGoodsDetailBean.getPointsGoodsBase().getStockNum());
                        double limitCount = Double.parseDouble(integralGoodsDetailBean.getPointsGoodsBase().getLimitCount());
                        double exchangeCount = Double.parseDouble(integralGoodsDetailBean.getUserExchangeCount());

                        // Text priority: sold out first, then limit reached, then points. With
                        // stock 5, limit 2 and 2 exchanged, the text is "超过限兑次数" even if points
                        // are also short.
                        String btnText;
                        if (stock == 0) {
                            btnText = "已兑完";
                        } else if (limitCount > 0 && exchangeCount >= limitCount) {
                            btnText = "超过限兑次数";
                        } else {
                            btnText = integralNum < needIntegralNum ? "积分不足" : "立即兑换";
                        }
                        tvBottom.setText(btnText);
                        // Enabled only when stock is positive, the limit is 0 or not yet reached,
                        // and points cover the price. With 80 points against a price of 100, the
                        // button reads "积分不足" and is disabled.
                        if (stock > 0 && ((limitCount > 0 && exchangeCount < limitCount) || limitCount == 0) && integralNum >= needIntegralNum) {
                            canClick();
                        } else {
                            canNotClick();
                        }
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failures only show a toast; the views keep whatever the previous load
                // set.
                T("网络开小差，请稍后重试 ~");
            }
        });
    }

    //点击兑换
    private void getSureExchangeData() {
        //参数
        JSONObject jsonObject;
        // The body is the JSON {"giftId": id}; if building it throws, body stays null and the post
        // below still runs.
        RequestBody body = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("giftId", id);

            body = RequestBody.create(UrlContent.JSON, String.valueOf(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On a successful status the success screen opens; when the user comes back, onResume
        // reloads the detail and updates stock and button state.
        OkGo.<String>post(UrlContent.SUREEXCHANGE).tag(this).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);

                comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {
                        startActivity(ExchangeSuccessfulActivity.class);
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                T("网络开小差，请稍后重试 ~");
            }
        });
    }

    //允许点击
    private void canClick() {
        // Theme background, enabled and clickable are set together so the button looks and acts
        // active.
        tvBottom.setBackground(getResources().getDrawable(R.drawable.shape_login_22dp_theme));
        tvBottom.setEnabled(true);
        tvBottom.setClickable(true);
    }

    //禁止点击
    private void canNotClick() {
        // Gray background and disabled state together, so onViewClicked cannot fire while the
        // conditions fail.
        tvBottom.setBackground(getResources().getDrawable(R.drawable.shape_login_22dp_gray));
        tvBottom.setEnabled(false);
        tvBottom.setClickable(false);
    }

    // 图片选择器仿微信样式设置
    private void getWeChatStyle() {
        // Reads colors through mContext, so it must run after the activity context is available,
        // as it does from initView via setBanner.
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 选择器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(mContext, R.color.black000);
        // 标题下拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 专辑文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 标题栏左边关闭按钮
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏文字颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        // 标题栏右侧文字颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(mContext, R.color.picture_color_53575e);
        // 标题栏右侧文字默认颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(mContext, R.color.picture_color_53575e);
        // 标题栏右侧文字选中颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_half_grey);
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图字体颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(mContext, R.color.white);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;

        // ###选择器底部样式
        // 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_grey);
        // 数字勾选样式背景
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 底部标题样式
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_9b);

        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_53575e);

        // 完成按钮背景样式
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 标题栏背景
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 选择器勾选样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;

        // The status bar, title bar and navigation bar share one color.
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (richText != null) {
            richText.clear();
            richText = null;
        }
    }

    //轮播图加载
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // One placeholder serves both while loading and on failure, and centerCrop fills the
            // view without distortion.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_loading_fail)
                    .error(R.mipmap.icon_loading_fail)
                    .centerCrop();

            Glide.with(context).load((String) path).apply(options).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            return imageView;
        }
    }

}
