/*
 * Fetches the points rules with OkGo and renders them into a TextView with RichText, and opens a
 * full-screen PictureSelector preview when an image in that text is tapped. initView starts the
 * request. The success callback checks the reply through comTools, parses the same body as
 * IntegralRulesBean, builds the preview style and binds the rich text. The style, the image list
 * and the RichText instance are fields shared by that callback, the image click handler and
 * onDestroy, which clears the RichText.
 */
package com.pelvedex.www.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pelvedex.www.R;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.IntegralRulesBean;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.GlideEngine;
import com.pelvedex.www.util.JsonUtils;
import com.guoquan.yunpu.util.ComTools;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralRulesActivity extends BaseActivity {


    /**
     * Despite the field name this is a TextView, and RichText draws into it.
     */
    @BindView(R.id.web_view_integral_rules)
    TextView webViewIntegralRules;

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setTitle("积分规则");

        // The request is sent as soon as the views are bound, once for each creation of the
        // activity.
        getIntegralRulesData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_integral_rules;
    }

    /**
     * Kept so that onDestroy can clear it; it stays null until a successful reply has been
     * rendered.
     */
    private RichText richText;
    /**
     * Rebuilt on every image tap from the URLs that RichText passes in.
     */
    private List<LocalMedia> listPic;
    /**
     * Set by getWeChatStyle before any image can be tapped, because the click listener is attached
     * in the same step.
     */
    private PictureParameterStyle mPictureParameterStyle;
    private void getIntegralRulesData() {
        // Tagging the request with this ties it to the activity instance, so it can be cancelled
        // by that tag.
        OkGo.<String>get(UrlContent.INTEGRALRULE)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed first as the common BaseBean so
                        // comTools.parsingReturnData can decide whether to go on; only its
                        // onParsingSuccess path renders anything.
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // The same body string is parsed a second time, now into
                                // IntegralRulesBean, whose getIntegralRule supplies the rich text
                                // source.
                                IntegralRulesBean integralRulesBean = JsonUtils.parse(response.body(), IntegralRulesBean.class);
                                // This has to run before imageClick is wired, because the click
                                // handler passes mPictureParameterStyle to PictureSelector.
                                getWeChatStyle();
                                richText = RichText.from(integralRulesBean.getIntegralRule()).resetSize(true).clickable(true).autoPlay(true).size(Integer.MAX_VALUE, Integer.MIN_VALUE).scaleType(3).imageClick(new OnImageClickListener() {
                                    @Override
                                    public void imageClicked(List<String> urlList, int position) {
                                        // For example, three image URLs and position 1 give three
                                        // LocalMedia paths and a preview that opens on the second
                                        // image.
                                        listPic = new ArrayList<>();
                                        listPic.clear();
                                        for (int i = 0; i < urlList.size(); i++) {
                                            LocalMedia media=new LocalMedia();
                                            media.setPath(urlList.get(i));
                                            listPic.add(media);
                                        }
                                        // position indexes into listPic, which keeps the same
                                        // order as urlList.
                                        PictureSelector.create(IntegralRulesActivity.this)
                                                .themeStyle(R.style.picture_default_style)
                                                .setPictureStyle(mPictureParameterStyle)
                                                .setRequestedOrientation(-1)
                                                .isNotPreviewDownload(true)
                                                .loadImageEngine(GlideEngine.createGlideEngine())
                                                .openExternalPreview(position,listPic);
                                    }
                                }).into(webViewIntegralRules);

                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only a failed request shows a toast through T; a reply that parses but
                        // fails the comTools check is left to comTools.
                        T("网络开小差，请稍后重试 ~");
                    }
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // richText stays null if the request never succeeded, hence the check; clear() is called
        // before the reference is dropped so RichText can free what it holds for this view.
        if (richText != null) {
            richText.clear();
        }
        richText=null;
    }


    /**
     * PictureSelector
     */
    private void getWeChatStyle() {
        // A new style object is made on every successful load and replaces any earlier one;
        // mContext must already be set because several colours are resolved through it.
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // The title bar and navigation bar settings use the same colour string, so a change has to
        // be made in all three places.
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(mContext, R.color.black000);
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(mContext, R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(mContext, R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_grey);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_9b);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_53575e);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_half_grey);
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(mContext, R.color.white);
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

    }




}
