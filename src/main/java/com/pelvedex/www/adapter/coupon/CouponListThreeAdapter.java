/*
 * Shows a RecyclerView list of coupons without a use button, with at most one row expanded at a
 * time, tracked by the index in opened. bindView fills each row and, for the expanded row, shows
 * the detail panel and requests that coupon's details. The toggle listener updates opened and
 * rebinds the affected rows. The coupon id stored as the tag of tvCouponName records which coupon
 * a holder is waiting for. The response callback returns early when that tag no longer matches, so
 * a collapsed or recycled row is not filled with another coupon's details.
 */
package com.pelvedex.www.adapter.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.R;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.CouponBean;
import com.pelvedex.www.bean.CouponInfoBean;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.JsonUtils;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.util.List;

public class CouponListThreeAdapter extends RecyclerView.Adapter<CouponListThreeAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference and read on every count and bind.
     */
    private List<CouponBean.Couponselect3Bean> lists;
    //展开项的位置，-1表示全部收起
    private int opened = -1;

    public CouponListThreeAdapter(Context context, List<CouponBean.Couponselect3Bean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @NonNull
    @Override
    public CouponListThreeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_three_list, parent, false);
        return new CouponListThreeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponListThreeAdapter.ViewHolder holder, int position) {
        // Each rebind triggered by the toggle listener arrives here, so bindView resets every view
        // it touches.
        holder.bindView(position, lists.get(position));
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout rlCoupon;
        private TextView tvCouponPrice;
        private TextView tvCouponFullReduction;
        private TextView tvCouponSpecifiedCategory;
        private TextView tvCouponScene;
        private TextView tvCouponTime;
        private LinearLayout llDetailMessage;
        private TextView tvUseNum;
        private ImageView ivCouponBtn;
        private LinearLayout llCouponDetail;
        private TextView tvCouponType;
        private TextView tvCouponName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlCoupon = itemView.findViewById(R.id.rl_coupon);
            tvCouponPrice = itemView.findViewById(R.id.tv_coupon_price);
            tvCouponFullReduction = itemView.findViewById(R.id.tv_coupon_full_reduction);
            tvCouponSpecifiedCategory = itemView.findViewById(R.id.tv_coupon_specified_category);
            tvCouponScene = itemView.findViewById(R.id.tv_coupon_scene);
            tvCouponTime = itemView.findViewById(R.id.tv_coupon_time);
            llDetailMessage = itemView.findViewById(R.id.ll_detail_message);
            tvUseNum = itemView.findViewById(R.id.tv_use_num);
            ivCouponBtn = itemView.findViewById(R.id.iv_coupon_btn);
            llCouponDetail = itemView.findViewById(R.id.ll_coupon_detail);
            tvCouponType = itemView.findViewById(R.id.tv_coupon_type);
            tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
            // The holder's own onClick is empty, so a tap on the row body changes nothing.
            rlCoupon.setOnClickListener(this);
            llDetailMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int previousOpened;
                    // The current adapter index is used here because this holder stores no bound
                    // position.
                    if (opened == getAdapterPosition()) {//如果要收起，就不用重绘之前展开的item
                        opened = -1;
                        notifyItemChanged(getAdapterPosition());
                    } else {
                        // Example: row 1 is open and row 4 is tapped: rows 1 and 4 rebind, row 1
                        // collapsed and row 4 expanded. Tapping row 4 again sets opened to -1 and
                        // rebinds only row 4.
                        previousOpened = opened;
                        opened = getAdapterPosition();
                        //重绘之前展开的item和当前item
                        notifyItemChanged(previousOpened);
                        notifyItemChanged(opened);
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {

        }

        void bindView(int pos, CouponBean.Couponselect3Bean bean) {
            String useType = bean.getUseType();
            // An unlisted useType leaves the label empty rather than keeping a recycled row's
            // text.
            String couponType = "";
            switch (useType) {
                case "0":
                    couponType = "店仓全场通用";
                    break;
                case "1":
                    couponType = "店仓指定品类";
                    break;
                case "2":
                    couponType = "店仓指定专题";
                    break;
                case "3":
                    couponType = "店仓指定品牌";
                    break;
                case "4":
                    couponType = "店仓指定商品";
                    break;
            }
            tvCouponSpecifiedCategory.setText(couponType);
            String scene = bean.getScene();
            // Only the scene text changes here, and it is set on every branch so recycled rows are
            // overwritten.
            if ("1".equals(scene)) {
                tvCouponScene.setText("(限小程序使用)");
            } else if ("2".equals(scene)) {
                tvCouponScene.setText("(限APP使用)");
            } else {
                tvCouponScene.setText("");
            }
            // For example, "100.00" prints as "100" through toPlainString, and "10.50" as "10.5";
            // the money value must be a numeric string.
            tvCouponPrice.setText(new BigDecimal(bean.getMoney()).stripTrailingZeros().toPlainString());
            tvCouponFullReduction.setText("满" + new BigDecimal(bean.getCcondition()).stripTrailingZeros().toPlainString() + "元可用");
            // An empty amount or "0" hides tvUseNum but keeps its space.
            if (!TextUtils.isEmpty(bean.getAmount())) {
                if ("0".equals(bean.getAmount())) {
                    tvUseNum.setVisibility(View.INVISIBLE);
                } else {
                    tvUseNum.setVisibility(View.VISIBLE);
                    tvUseNum.setText("每天可用" + bean.getAmount() + "张");
                }
            } else {
                tvUseNum.setVisibility(View.INVISIBLE);
            }
            // Keeps the part of each time before the first space and joins the two with "-"; a
            // value without a space is shown whole.
            String[] split = bean.getAddTime().split(" ");
            String[] skytime = bean.getSkyTime().split(" ");
            tvCouponTime.setText(split[0] + "-" + skytime[0]);

            if (pos == opened) {
                llCouponDetail.setVisibility(View.VISIBLE);
                ivCouponBtn.setImageResource(R.mipmap.icon_coupon_btn_up);
                // The tag is set before the request starts so the callback can check it. A later
                // bind of this holder to another coupon overwrites it.
                tvCouponName.setTag(bean.getCouponId());
                getCouponInfoData(bean.getCouponId(), bean.getUseType(), tvCouponType, tvCouponName);
            } else {
                llCouponDetail.setVisibility(View.GONE);
                // Clearing the tag on collapse makes any response still pending for this holder
                // return early.
                tvCouponName.setTag(null);
                ivCouponBtn.setImageResource(R.mipmap.icon_coupon_btn_down);
            }
        }
    }

    /**
     * GET to COUPONINFO plus "/" and the id. A response is used only while the holder's tag still
     * equals the requested id. The views are written only inside onParsingSuccess.
     */
    private void getCouponInfoData(String couponId, String useType, TextView tvCouponType, TextView tvCouponName) {
        OkGo.<String>get(UrlContent.COUPONINFO + "/" + couponId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // TextUtils.equals accepts a null tag and returns false, so a collapsed
                        // holder returns here. Example: a holder asked for coupon A and was then
                        // rebound expanded for coupon B, so the tag is B and A's late response is
                        // dropped. The cast holds because only a String id or null is stored as
                        // the tag.
                        if (!TextUtils.equals(couponId, (CharSequence) tvCouponName.getTag())) {
                            return;
                        }
                        BaseBean bean = JsonUtils.parse(response.body(), BaseBean.class);
                        new ComTools().parsingReturnData(bean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                CouponInfoBean couponInfoBean = JsonUtils.parse(response.body(), CouponInfoBean.class);
                                // Same five useType codes as the row label; an unlisted code
                                // leaves the heading unchanged.
                                if ("0".equals(useType)) {
                                    tvCouponType.setText("购买全场商品通用");
                                } else if ("1".equals(useType)) {
                                    tvCouponType.setText("购买以下指定分类商品可用：");
                                } else if ("2".equals(useType)) {
                                    tvCouponType.setText("购买以下指定专题商品可用：");
                                } else if ("3".equals(useType)) {
                                    tvCouponType.setText("购买以下指定品牌商品可用：");
                                } else if ("4".equals(useType)) {
                                    tvCouponType.setText("购买以下指定商品可用：");
                                }
                                // Code "0" hides the name; any other code shows the name taken
                                // from the response.
                                if (!"0".equals(useType)) {
                                    tvCouponName.setVisibility(View.VISIBLE);
                                    tvCouponName.setText(couponInfoBean.getCoupon().getCouponInfoName());
                                } else {
                                    tvCouponName.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
    }
}
