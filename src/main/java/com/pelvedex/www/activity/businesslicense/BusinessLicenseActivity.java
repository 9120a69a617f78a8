/*
 * Loads the store's permit list from the server and shows each entry's name and image in a
 * vertical RecyclerView. Tapping an image opens a full-screen preview of all its images. initView
 * starts the request before it builds the adapter. OkGo delivers the callback on the main thread
 * after initView has returned, so commentAdapter exists by the time onSuccess uses it. The adapter
 * and the network callback share listBeans. The click handler reads the preview style that
 * getWeChatStyle last stored in mPictureParameterStyle.
 */
package com.pelvedex.www.activity.businesslicense;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.BusinessLicenseBean;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.GlideEngine;
import com.pelvedex.www.util.GlideUtils;
import com.pelvedex.www.util.JsonUtils;
import com.guoquan.yunpu.util.ComTools;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class BusinessLicenseActivity extends BaseActivity {


    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * The adapter is built over this same list instance, so clearing and refilling it in getData
     * and then calling notifyDataSetChanged is how new rows reach the screen; replacing the
     * reference would leave the adapter showing the old list.
     */
    List<BusinessLicenseBean.ListBean> listBeans = new ArrayList<>();

    /**
     * Created in initAdapterGoodsSign, which must run before recycleview.setAdapter in initView,
     * otherwise a null adapter would be attached.
     */
    private CommentAdapter<BusinessLicenseBean.ListBean> commentAdapter;
    /**
     * Rebuilt by getWeChatStyle each time a row's events are set, and read by that row's click
     * handler when the preview opens.
     */
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Reassigned on every image tap, so it only ever holds the images of the most recently tapped
     * entry.
     */
    private List<LocalMedia> listPic;

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setTitle("资质证照");
        setToolbarBgColor(getResources().getColor(R.color.white),false);
        // Only starts an asynchronous request; the list is still empty when the adapter is
        // attached two lines below, and rows appear once onSuccess fills listBeans.
        getData();
        initAdapterGoodsSign();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(commentAdapter);
    }

    private void initAdapterGoodsSign() {
        commentAdapter = new CommentAdapter<BusinessLicenseBean.ListBean>(R.layout.item_business_license, listBeans) {
            @Override
            public void setViewData(BaseViewHolder helper, BusinessLicenseBean.ListBean item, int position) {
                helper.setText(R.id.tv_business_license, item.getPermitName());
                GlideUtils.showGildeImg(BusinessLicenseActivity.this, item.getPermitImg(), (ImageView) helper.getView(R.id.img_business_license));

            }

            @Override
            public void setEvent(BaseViewHolder helper, BusinessLicenseBean.ListBean item, int position) {
                // Builds the preview style before the listener is attached, so
                // mPictureParameterStyle is non-null whenever this row's click handler runs.
                getWeChatStyle();
                helper.getView(R.id.img_business_license).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // permitImg may hold several image paths joined by commas; an empty or
                        // null value shows a toast instead of opening an empty preview.
                        if (!TextUtils.isEmpty(item.getPermitImg())) {
                            // For example, "a.jpg,b.jpg" splits into two entries, and each becomes
                            // a LocalMedia with that path, in the same order.
                            String[] split = item.getPermitImg().split(",");
                            listPic = new ArrayList<>();
                            listPic.clear();
                            for (int i = 0; i < split.length; i++) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(split[i]);
                                listPic.add(localMedia);
                            }

                            // Opens the external preview at index 0, so the first path in
                            // permitImg is shown first and the others can be reached by swiping.
                            // The value -1 is Android's unspecified screen orientation.
                            PictureSelector.create(BusinessLicenseActivity.this)
                                    .themeStyle(R.style.picture_default_style).setPictureStyle(mPictureParameterStyle)
                                    .setRequestedOrientation(-1)
                                    .isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(0, listPic);
                        } else {
                            T("暂无商品信息~");
                        }
                    }
                });
            }
        };
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_business_license;
    }

    private void getData() {
        // The loading indicator is dismissed in onFinish, which OkGo calls after both success and
        // error, so it does not stay on screen when the request fails.
        showLoading();
        // Tags the request with this activity so OkGo can cancel it by that tag.
        OkGo.<String>get(UrlContent.LISTTPSTOREPERMIT)
                .tag(this)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is first parsed as the generic BaseBean so comTools can check
                        // the server's status. The list is only parsed, in onParsingSuccess, once
                        // that check passes.
                        BaseBean data = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(data, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // The same response body is parsed a second time, now into
                                // BusinessLicenseBean, to get the typed permit list.
                                BusinessLicenseBean data = JsonUtils.parse(response.body(), BusinessLicenseBean.class);
                                // Clearing before addAll replaces the rows instead of appending to
                                // them, so a repeated load does not duplicate entries.
                                listBeans.clear();
                                listBeans.addAll(data.getList());
                                commentAdapter.notifyDataSetChanged();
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
                        // Runs only on request failure; onFinish still follows it and dismisses
                        // the loading view.
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }

    private void getWeChatStyle() {
        // A fresh style object is created on every call, so each row's click handler gets its own
        // fully set style rather than sharing a partly changed one.
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // Only the check-number style is enabled here, while the completed-number style stays off;
        // together they decide how selection counts are drawn.
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
//        选择相册文件的标题栏背景样式
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // Colors read through ContextCompat come from the app's resources via mContext, so this
        // method must run after the activity has a context.
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(mContext, R.color.black000);
//        相册列表标题箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
//        预览页面的左侧关闭按钮
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
//        相册列表标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
//        相册列表（取消）字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(mContext, R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(mContext, R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
//        微信风格背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
//        微信样式选择器样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
//        相册列表标题背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
//        微信样式样式选择
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
//        微信预览页面左侧标题样式
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
//        底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_grey);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
//        相册列表预览字体颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_9b);
//        微信预览页面右侧标题字体样式（已完成）
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_53575e);
//        微信预览页面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_half_grey);
//        微信预览页面删除样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // The original-image toggle text uses the app's own white, while the other text colors
        // above use the picture library's palette.
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(mContext, R.color.white);
        //要还是不要删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;
//底内色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }
}
