/*
 * Lists the coupons that cannot be used for the current order inside a dialog, one row per
 * IfCouponInfoNoShareBean, with at most one row expanded. The adapter field opened holds the
 * expanded position. The detail-message area's click handler changes it and rebinds the affected
 * rows, and bindView shows or hides the detail block from it. On expansion, bindView picks the
 * coupon id, stores it as the type label's tag and calls getCouponInfoData. That method's reply is
 * applied only while the tag still matches.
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

import androidx.recyclerview.widget.RecyclerView;

import com.pelvedex.www.R;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.CouponInfoBean;
import com.pelvedex.www.bean.OrderShopSettlementBean;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.JsonUtils;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.util.List;

/**
 * 不可用优惠券列表
 */

public class DialogDisabledCouponListAdapter
        extends RecyclerView.Adapter<DialogDisabledCouponListAdapter.ViewHolder> {

    /**
     * Position of the single expanded row, or -1 when none is open. All holders share it: the
     * click handler writes it and bindView reads it.
     */
    private int opened = -1;

    private Context context;

    private List<OrderShopSettlementBean.IfCouponInfoNoShareBean> lists;

    public DialogDisabledCouponListAdapter(Context context, List<OrderShopSettlementBean.IfCouponInfoNoShareBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_item_ordercommit_disabledcoupon_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is passed on so bindView can compare it with opened.
        holder.bindView(position, lists.get(position));
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * 优惠券详情获取数据
     * @param couponId
     * @param useType
     * @param tvCouponType
     * @param tvCouponName
     */
    private void getCouponInfoData(String couponId, String useType, TextView tvCouponType, TextView tvCouponName) {
        // The caller sets the label's tag before calling; the reply is applied only while that tag
        // still equals couponId. tag(this) groups the request under this adapter in OkGo.
        OkGo.<String>get(UrlContent.COUPONINFO + "/" + couponId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The holder may have been rebound to another coupon while waiting.
                        if (!TextUtils.equals(couponId, (String) tvCouponType.getTag())) {
                            return;
                        }
                        // The body is parsed first as BaseBean for ComTools' status check, then
                        // again as CouponInfoBean for the detail fields.
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        new ComTools().parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                CouponInfoBean couponInfoBean = JsonUtils.parse(response.body(), CouponInfoBean.class);
                                // A useType outside 0 to 4 writes no heading. Because bindView
                                // blanks the label before the request, it then stays empty.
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

                                // The name line is hidden only for the whole-store type 0; all
                                // other values show the info name from the response.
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

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private int position;
        private RelativeLayout rlCoupon;
        private TextView tvCouponPrice;
        private TextView tvCouponFullReduction;
        private TextView tvCouponSpecifiedCategory;
        private TextView tvCouponScene;
        private TextView tvCouponTime;
        private LinearLayout llDetailMessage;
        private ImageView ivCouponBtn;
        private LinearLayout llCouponDetail;
        private TextView tvCouponType;
        private TextView tvCouponName;

        public ViewHolder(View view) {
            super(view);
            rlCoupon = (RelativeLayout) view.findViewById(R.id.rl_coupon);
            tvCouponPrice = (TextView) view.findViewById(R.id.tv_coupon_price);
            tvCouponFullReduction = (TextView) view.findViewById(R.id.tv_coupon_full_reduction);
            tvCouponSpecifiedCategory = (TextView) view.findViewById(R.id.tv_coupon_specified_category);
            tvCouponScene = (TextView) view.findViewById(R.id.tv_coupon_scene);
            tvCouponTime = (TextView) view.findViewById(R.id.tv_coupon_time);
            llDetailMessage = (LinearLayout) view.findViewById(R.id.ll_detail_message);
            ivCouponBtn = (ImageView) view.findViewById(R.id.iv_coupon_btn);
            llCouponDetail = (LinearLayout) view.findViewById(R.id.ll_coupon_detail);
            tvCouponType = (TextView) view.findViewById(R.id.tv_coupon_type);
            tvCouponName = (TextView) view.findViewById(R.id.tv_coupon_name);

            rlCoupon.setOnClickListener(this);
            // Here the expand toggle sits on the detail-message area, not on the arrow icon, which
            // only shows the state.
            llDetailMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second tap on the expanded row collapses it and rebinds only that row.
                    if (opened == getAdapterPosition()) { // 再次点击收缩
                        opened = -1;
                        notifyItemChanged(getAdapterPosition());
                    } else { // 收缩上一次点击、打开当前点击
                        // For example, with opened at 1 and a tap on row 3, last is 1 and opened
                        // becomes 3; both rows are rebound, so row 1 collapses and row 3 expands.
                        int last = opened;
                        opened = getAdapterPosition();
                        notifyItemChanged(last);
                        notifyItemChanged(opened);
                    }
                }
            });
        }

        void bindView(int position, OrderShopSettlementBean.IfCouponInfoNoShareBean couponBean) {
            this.position = position;

            //使用类型
            String useType = couponBean.getUseType();
            // Stays empty for an unrecognised useType, so a recycled row never keeps old category
            // text.
            String couponSpecifiedCategory = "";
            switch (useType) {
                case "0":
                    couponSpecifiedCategory = "店仓全场通用";
                    break;
                case "1":
                    couponSpecifiedCategory = "店仓指定品类";
                    break;
                case "2":
                    couponSpecifiedCategory = "店仓指定专题";
                    break;
                case "3":
                    couponSpecifiedCategory = "店仓指定品牌";
                    break;
                case "4":
                    couponSpecifiedCategory = "店仓指定商品";
                    break;
            }
            tvCouponSpecifiedCategory.setText(couponSpecifiedCategory);

            //使用场景
            String scene = couponBean.getScene();
            if ("1".equals(scene)) {
                tvCouponScene.setText("(限小程序使用)");
            } else if ("2".equals(scene)) {
                tvCouponScene.setText("(限APP使用)");
            } else {
                // Cleared explicitly because holders are recycled; a row with no scene would
                // otherwise show a previous coupon's scene.
                tvCouponScene.setText("");
            }

            //价格
            String money = couponBean.getMoney();
            // BigDecimal with stripTrailingZeros turns "20.00" into "20" and "5.50" into "5.5".
            // toPlainString avoids the "2E+1" form that stripping alone gives.
            BigDecimal priceBigDecimal = new BigDecimal(money);
            tvCouponPrice.setText(priceBigDecimal.stripTrailingZeros().toPlainString());

            //满减
            String cconditionStr = couponBean.getCcondition();
            BigDecimal cconditionBigDefcimal = new BigDecimal(cconditionStr);
            tvCouponFullReduction.setText("满" + cconditionBigDefcimal.stripTrailingZeros().toPlainString() + "元可用");

            //时间
            String[] addTimeStr = couponBean.getAddTime().split(" ");
            String[] skyTimeStr = couponBean.getSkyTime().split(" ");
            tvCouponTime.setText(addTimeStr[0] + "-" + skyTimeStr[0]);

            // The expanded state comes from opened on every bind, so a recycled holder always
            // reflects the current selection.
            if (position == opened) {
                llCouponDetail.setVisibility(View.VISIBLE);
                ivCouponBtn.setImageResource(R.mipmap.icon_coupon_btn_up);
                // The detail texts are blanked first, so a recycled holder does not show another
                // coupon's heading and name until the reply arrives.
                tvCouponType.setText("");
                tvCouponName.setText("");
                //使用类型
                String couponId = !couponBean.isNoShare() ? couponBean.getCouponId() : couponBean.getId();
                tvCouponType.setTag(couponId);
                getCouponInfoData(couponId, couponBean.getUseType(), tvCouponType, tvCouponName);
            } else {
                // A null tag makes any pending reply for this holder fail the equality check in
                // getCouponInfoData and be dropped.
                tvCouponType.setTag(null);
                llCouponDetail.setVisibility(View.GONE);
                ivCouponBtn.setImageResource(R.mipmap.icon_coupon_btn_down);
            }
        }

        @Override
        public void onClick(View view) {

        }
    }


}
