/*
 * Shows a full-screen popup, anchored to the top, that lists coupons: either ones just granted to
 * the user or ones already held but not yet used. The constructor chooses the mode by whether the
 * first list is empty. It then sets the heading and hint text, sizes the card for one coupon or
 * more, and builds the list adapter over the chosen list before attaching it. Each adapter builder
 * renders a coupon the same way, and tapping a row opens the coupons screen. The close button
 * sends a coupon-status request to the server and then dismisses the dialog.
 */
package com.pelvedex.www.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.coupons.CouponsActivity;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.bean.CouponHomeBean;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.DisPlayUtils;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.MaxHeightRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Implements OnClickListener so that the close icon, the only view registered with this listener,
 * routes to onClick below.
 */
public class CouponUnreceivedDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so that row taps can launch CouponsActivity.
     */
    private Context mContext;
    private final RelativeLayout mRelDialogCoupon;
    private final TextView mTvCouponUseState;
    private final TextView mTvSure;
    private MaxHeightRecyclerView recyclerView;
    /**
     * The constructor replaces both initial empty lists with the caller's list references, and the
     * adapter is built over one of those references.
     */
    private List<CouponHomeBean.CouponselectBean> couponUnreceivedList = new ArrayList<>();
    private List<CouponHomeBean.CouponselectBean> couponAlreadyReceivedList = new ArrayList<>();
    private CommentAdapter<CouponHomeBean.CouponselectBean> couponAdapter;

    public CouponUnreceivedDialog(Context context, List<CouponHomeBean.CouponselectBean> couponList, List<CouponHomeBean.CouponselectBean> couponAlreadyList) {
        super(context, R.style.dialog);
        mContext = context;
        couponUnreceivedList = couponList;
        couponAlreadyReceivedList = couponAlreadyList;
        setContentView(R.layout.dialog_coupon);
        // Touches outside the card do not cancel the dialog, so the close icon is the visible way
        // out and triggers the status request.
        setCanceledOnTouchOutside(false);
        mRelDialogCoupon = (RelativeLayout) findViewById(R.id.rel_dialog_coupon);
        mTvCouponUseState = (TextView) findViewById(R.id.tv_coupon_use_state);
        mTvSure = (TextView) findViewById(R.id.dialog_coupon_tv_title);
        findViewById(R.id.dialog_coupon_iv_close).setOnClickListener(this);
        recyclerView = (MaxHeightRecyclerView) findViewById(R.id.dialog_coupon_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A non-empty couponList selects granted mode. For example, three coupons give a heading
        // saying three coupons were received. An empty couponList selects the held-but-unused mode
        // even when couponAlreadyList is also empty, which then shows an empty 545dp card.
        if (couponList.size() != 0) {
            mTvSure.setText("——  恭喜您获得" + couponList.size() + "张优惠券  ——");
            mTvCouponUseState.setText("优惠券已放入您的账户，请至“我的-优惠券”查看使用");
            initUnreceivedAdapter();
        } else {
            mTvSure.setText("——  您有优惠券尚未使用  ——");
            mTvCouponUseState.setText("请至“我的-优惠券”查看，在有效期内使用");
            initAlreadyReceivedAdapter();
        }
        // Must come after either init method, since couponAdapter is null until one of them runs.
        recyclerView.setAdapter(couponAdapter);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        // MATCH_PARENT in both directions with TOP gravity and zero x/y offsets makes the window
        // cover the screen from its top edge.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.mypopwindow_anim_style);
    }

    /**
     * 初始化 adapter
     */
    private void initUnreceivedAdapter() {
        // Card size depends on the count. Exactly one coupon gives a 345dp card with the heading
        // 88dp from the top. Any other count, including zero or two or more, gives 545dp and
        // 138dp.
        ViewGroup.LayoutParams layoutParams = mRelDialogCoupon.getLayoutParams();
        // These fresh params replace the heading's whole layout params, so only the top margin and
        // horizontal centring set here apply.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (couponUnreceivedList.size() == 1) {
            layoutParams.height = DisPlayUtils.dip2px(345);
            mRelDialogCoupon.setLayoutParams(layoutParams);
            params.setMargins(0, DisPlayUtils.dip2px(88), 0, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mTvSure.setLayoutParams(params);
        } else {
            layoutParams.height = DisPlayUtils.dip2px(545);
            mRelDialogCoupon.setLayoutParams(layoutParams);
            params.setMargins(0, DisPlayUtils.dip2px(138), 0, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mTvSure.setLayoutParams(params);
        }

        couponAdapter = new CommentAdapter<CouponHomeBean.CouponselectBean>(R.layout.dialog_item_coupon_home_list, couponUnreceivedList) {
            @Override
            public void setViewData(BaseViewHolder holder, CouponHomeBean.CouponselectBean s, int position) {
                // Strips zeros so that "10.00" shows as "10" and "5.50" as "5.5". toPlainString
                // matters because stripping "10" yields 1E+1, which toString would print in
                // exponent form.
                holder.setText(R.id.tv_coupon_price, new BigDecimal(s.getMoney()).stripTrailingZeros().toPlainString());
                // The spending threshold shown in the same way, e.g. "100.00" becomes a label
                // reading 满100可用.
                holder.setText(R.id.tv_coupon_full_reduction, "满" + new BigDecimal(s.getCcondition()).stripTrailingZeros().toPlainString() + "可用");
                String useType = s.getUseType();
                String specidiedCategory = "";
                // Use-type codes "0" to "4" map to scope labels. Any other code leaves the label
                // empty.
                switch (useType) {
                    case "0":
                        specidiedCategory = "店仓全场通用";
                        break;
                    case "1":
                        specidiedCategory = "店仓指定品类";
                        break;
                    case "2":
                        specidiedCategory = "店仓指定专题";
                        break;
                    case "3":
                        specidiedCategory = "店仓指定品牌";
                        break;
                    case "4":
                        specidiedCategory = "店仓指定商品";
                        break;
                }
                holder.setText(R.id.tv_coupon_specified_category, specidiedCategory);
                String scene = s.getScene();
                // Comparing from the literal side tolerates a null scene. The final else clears
                // the text so that a recycled row does not keep a previous coupon's tag.
                if ("1".equals(scene)) {
                    holder.setText(R.id.tv_coupon_scene, "(限小程序使用)");
                } else if ("2".equals(scene)) {
                    holder.setText(R.id.tv_coupon_scene, "(限APP使用)");
                } else {
                    holder.setText(R.id.tv_coupon_scene, "");
                }
                // Keeps only the part before the first space of each time, treating the values as
                // "date time". A value without a space is used whole.
                String[] split = s.getAddTime().split(" ");
                String[] skySplit = s.getSkyTime().split(" ");
                // Shows the validity range as start date and end date joined by a hyphen.
                holder.setText(R.id.tv_coupon_time, split[0] + "-" + skySplit[0]);
            }

            @Override
            public void setEvent(BaseViewHolder holder, CouponHomeBean.CouponselectBean s, int position) {
                // The click covers the whole row card. The dialog stays open behind the launched
                // coupons screen.
                holder.getView(R.id.rl_coupon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, CouponsActivity.class));
                    }
                });
            }
        };
    }

    /**
     * 初始化 adapter
     */
    private void initAlreadyReceivedAdapter() {
        // Same sizing rule as the granted mode, but based on the size of the already-received
        // list.
        ViewGroup.LayoutParams layoutParams = mRelDialogCoupon.getLayoutParams();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (couponAlreadyReceivedList.size() == 1) {
            layoutParams.height = DisPlayUtils.dip2px(345);
            mRelDialogCoupon.setLayoutParams(layoutParams);
            params.setMargins(0, DisPlayUtils.dip2px(88), 0, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mTvSure.setLayoutParams(params);
        } else {
            layoutParams.height = DisPlayUtils.dip2px(545);
            mRelDialogCoupon.setLayoutParams(layoutParams);
            params.setMargins(0, DisPlayUtils.dip2px(138), 0, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mTvSure.setLayoutParams(params);
        }

        // The row rendering and click handling match the granted adapter exactly and only the
        // backing list differs, so edits to one usually belong in both.
        couponAdapter = new CommentAdapter<CouponHomeBean.CouponselectBean>(R.layout.dialog_item_coupon_home_list, couponAlreadyReceivedList) {
            @Override
            public void setViewData(BaseViewHolder holder, CouponHomeBean.CouponselectBean s, int position) {
                holder.setText(R.id.tv_coupon_price, new BigDecimal(s.getMoney()).stripTrailingZeros().toPlainString());
                holder.setText(R.id.tv_coupon_full_reduction, "满" + new BigDecimal(s.getCcondition()).stripTrailingZeros().toPlainString() + "可用");
                String useType = s.getUseType();
                String specidiedCategory = "";
                switch (useType) {
                    case "0":
                        specidiedCategory = "店仓全场通用";
                        break;
                    case "1":
                        specidiedCategory = "店仓指定品类";
                        break;
                    case "2":
                        specidiedCategory = "店仓指定专题";
                        break;
                    case "3":
                        specidiedCategory = "店仓指定品牌";
                        break;
                    case "4":
                        specidiedCategory = "店仓指定商品";
                        break;
                }
                holder.setText(R.id.tv_coupon_specified_category, specidiedCategory);
                String scene = s.getScene();
                if ("1".equals(scene)) {
                    holder.setText(R.id.tv_coupon_scene, "(限小程序使用)");
                } else if ("2".equals(scene)) {
                    holder.setText(R.id.tv_coupon_scene, "(限APP使用)");
                } else {
                    holder.setText(R.id.tv_coupon_scene, "");
                }
                String[] split = s.getAddTime().split(" ");
                String[] skySplit = s.getSkyTime().split(" ");
                holder.setText(R.id.tv_coupon_time, split[0] + "-" + skySplit[0]);
            }

            @Override
            public void setEvent(BaseViewHolder holder, CouponHomeBean.CouponselectBean s, int position) {
                holder.getView(R.id.rl_coupon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, CouponsActivity.class));
                    }
                });
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener, so no other ids reach this switch.
        switch (v.getId()) {
            case R.id.dialog_coupon_iv_close:
                // The request is sent before dismissing. Its callback does nothing the dialog
                // depends on, so dismissal does not wait for the response.
                getCouponStatusData();
                dismiss();
                break;
        }
    }

    /**
     * Public, so callers can also send the status update without closing the dialog.
     */
    public void getCouponStatusData() {
        // Stays empty: the request body carries no fields of its own, and the endpoint is chosen
        // by its URL alone.
        HashMap<String, String> params = new HashMap<>();

        // Tagged with this dialog instance, so OkGo can cancel the request by that tag. The body
        // is the JSON-serialised map sent with UrlContent's JSON media type.
        OkGo.<String>post(UrlContent.UPDATECOUPONSTATE)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(params)))
                .execute(new StringCallback() {
                    // The success response is not read, and nothing in the dialog changes on
                    // success.
                    @Override
                    public void onSuccess(Response<String> response) {
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the library's default error handling runs. No retry is made and no
                        // message is shown to the user.
                        super.onError(response);

                    }

                });
    }


}
