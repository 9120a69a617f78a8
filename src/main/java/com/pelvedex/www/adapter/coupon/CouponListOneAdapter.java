/*
 * Shows a RecyclerView list of coupons, one row per entry of the supplied list, with at most one
 * row expanded at a time. bindView fills each row from its bean. For the row whose index equals
 * opened, it also shows the detail panel and fetches that coupon's details over HTTP into the
 * panel. The detail toggle listener changes opened and asks RecyclerView to rebind the affected
 * rows, which sends control back through onBindViewHolder to bindView. The use button opens
 * CouponsHDActivity with the fields of the row's coupon.
 */
package com.pelvedex.www.adapter.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.pelvedex.www.activity.coupons.CouponsHDActivity;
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

public class CouponListOneAdapter extends RecyclerView.Adapter<CouponListOneAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference and read on every count and bind, so a change to it
     * only reaches the screen after RecyclerView is notified.
     */
    private List<CouponBean.Couponselect1Bean> lists;
    //展开项的位置，-1表示全部收起
    private int opened = -1;

    public CouponListOneAdapter(Context context, List<CouponBean.Couponselect1Bean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @NonNull
    @Override
    public CouponListOneAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row use the RecyclerView's
        // layout params while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_one_list, parent, false);
        return new CouponListOneAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponListOneAdapter.ViewHolder holder, int position) {
        // Every notifyItemChanged from the toggle listener comes back here, so bindView must set
        // every view it touches, including the hidden and empty cases.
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
        private TextView tvCouponUse;
        private LinearLayout llDetailMessage;
        private TextView tvUseNum;
        private ImageView ivCouponBtn;
        private LinearLayout llCouponDetail;
        private TextView tvCouponType;
        private TextView tvCouponName;

        /**
         * Index from the most recent bindView call; the use-button listener reads it to pick the
         * coupon, and it stays correct after recycling because each bind rewrites it.
         */
        private int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlCoupon = itemView.findViewById(R.id.rl_coupon);
            tvCouponPrice = itemView.findViewById(R.id.tv_coupon_price);
            tvCouponFullReduction = itemView.findViewById(R.id.tv_coupon_full_reduction);
            tvCouponSpecifiedCategory = itemView.findViewById(R.id.tv_coupon_specified_category);
            tvCouponScene = itemView.findViewById(R.id.tv_coupon_scene);
            tvCouponTime = itemView.findViewById(R.id.tv_coupon_time);
            tvCouponUse = itemView.findViewById(R.id.tv_coupon_use);
            llDetailMessage = itemView.findViewById(R.id.ll_detail_message);
            tvUseNum = itemView.findViewById(R.id.tv_use_num);
            ivCouponBtn = itemView.findViewById(R.id.iv_coupon_btn);
            llCouponDetail = itemView.findViewById(R.id.ll_coupon_detail);
            tvCouponType = itemView.findViewById(R.id.tv_coupon_type);
            tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
            // The holder's own onClick is empty, so a tap on the row body changes nothing.
            rlCoupon.setOnClickListener(this);
            tvCouponUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every value comes from the coupon at the last bound position and is passed
                    // as the raw string from the bean, unformatted.
                    Bundle bundle = new Bundle();
                    bundle.putString("cpId", lists.get(position).getCouponId());
                    bundle.putString("ccondition", lists.get(position).getCcondition());
                    bundle.putString("money", lists.get(position).getMoney());
                    bundle.putString("addTime", lists.get(position).getAddTime());
                    bundle.putString("skyTime", lists.get(position).getSkyTime());
                    bundle.putString("useType", lists.get(position).getUseType());
                    Intent intent = new Intent(context, CouponsHDActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            llDetailMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int previousOpened;
                    // The current adapter index is compared here rather than the stored position
                    // field, since only the adapter index tracks the row's place in the list.
                    if (opened == getAdapterPosition()) {//如果要收起，就不用重绘之前展开的item
                        opened = -1;
                        notifyItemChanged(getAdapterPosition());
                    } else {
                        // Example: row 2 is open and row 5 is tapped: previousOpened becomes 2 and
                        // opened becomes 5, then row 2 rebinds collapsed and row 5 rebinds
                        // expanded and starts its fetch. Tapping row 5 again takes the first
                        // branch, sets opened to -1 and rebinds row 5 alone.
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

        void bindView(int pos, CouponBean.Couponselect1Bean bean) {
            this.position = pos;
            String useType = bean.getUseType();
            // Starting from an empty label means a useType outside "0" to "4" clears the text
            // instead of leaving a recycled row's old label.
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
            // Scene "1" hides the use button but keeps its space; every other value shows it, so
            // each bind sets the visibility explicitly.
            if ("1".equals(scene)) {
                tvCouponScene.setText("(限小程序使用)");
                tvCouponUse.setVisibility(View.INVISIBLE);
            } else if ("2".equals(scene)) {
                tvCouponScene.setText("(限APP使用)");
                tvCouponUse.setVisibility(View.VISIBLE);
            } else {
                tvCouponScene.setText("");
                tvCouponUse.setVisibility(View.VISIBLE);
            }
            // The money string must be numeric for BigDecimal. For example, "100.00" strips to
            // 1E+2, which toPlainString prints as "100", and "10.50" becomes "10.5".
            tvCouponPrice.setText(new BigDecimal(bean.getMoney()).stripTrailingZeros().toPlainString());
            // Same formatting for the threshold: "50.00" becomes "满50元可用".
            tvCouponFullReduction.setText("满" + new BigDecimal(bean.getCcondition()).stripTrailingZeros().toPlainString() + "元可用");
            // An empty amount or "0" hides the line but keeps its space, so a recycled row never
            // shows the previous coupon's daily limit.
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
            // Only the text before the first space of each time is kept and the two are joined
            // with "-". A value without a space is shown whole, because split returns it as the
            // only element.
            String[] split = bean.getAddTime().split(" ");
            String[] skytime = bean.getSkyTime().split(" ");
            tvCouponTime.setText(split[0] + "-" + skytime[0]);

            // opened only changes in the toggle listener, which then rebinds, so this comparison
            // is where a row expands or collapses.
            if (pos == opened) {
                llCouponDetail.setVisibility(View.VISIBLE);
                ivCouponBtn.setImageResource(R.mipmap.icon_coupon_btn_up);
                // A new request is sent on every bind while the row stays expanded, and the
                // response writes into this holder's two views.
                getCouponInfoData(bean.getCouponId(), bean.getUseType(), tvCouponType, tvCouponName);
            } else {
                llCouponDetail.setVisibility(View.GONE);
                ivCouponBtn.setImageResource(R.mipmap.icon_coupon_btn_down);
            }
        }
    }

    /**
     * Sends a GET to COUPONINFO plus "/" and the coupon id. The body is first parsed as BaseBean
     * and handed to ComTools.parsingReturnData. Only its onParsingSuccess callback reparses the
     * same body as CouponInfoBean and writes the heading and name views.
     */
    private void getCouponInfoData(String couponId, String useType, TextView tvCouponType, TextView tvCouponName) {
        OkGo.<String>get( UrlContent.COUPONINFO+ "/" +couponId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtils.parse(response.body(), BaseBean.class);
                        new ComTools().parsingReturnData(bean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                CouponInfoBean couponInfoBean = JsonUtils.parse(response.body(), CouponInfoBean.class);
                                // The heading follows the same five useType codes as the row
                                // label; any other code leaves the heading text unchanged.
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
                                // Code "0" applies to everything, so no name is shown. Every other
                                // code, including unlisted ones, shows the name carried in the
                                // response.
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
