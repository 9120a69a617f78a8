/*
 * Shows the coupons usable for an order in a dialog list, where the user picks one coupon or
 * clears the choice and can expand a row to see what the coupon applies to. The constructor keeps
 * every given coupon except those with scene "1", and binding fills each row from its coupon bean.
 * Until the first tap on a select icon, the selected icon follows the preselected distribute id;
 * after that it follows currentPosition and isClick. Each select tap reports an id or "cancel"
 * through OnBtnListener and redraws all rows. Detail taps expand one row at a time, tracked by
 * opened, and an expanded row loads its coupon details over HTTP with OkGo.
 */
package com.pelvedex.www.adapter.coupon;

import android.content.Context;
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
import java.util.ArrayList;
import java.util.List;

public class DialogUsableCouponListAdapter extends RecyclerView.Adapter<DialogUsableCouponListAdapter.ViewHolder> {

    private Context context;
    /**
     * The adapter's own list, filled in the constructor, so every holder position indexes this
     * filtered list rather than the caller's list.
     */
    private List<OrderShopSettlementBean.IfCouponInfoBean> couponList = new ArrayList<>();
    private OnBtnListener listener;
    /**
     * Preselected distribute id given at construction; it decides the icon only while
     * currentPosition is still -1, that is, before any select tap.
     */
    private String couponDistributeId;
    // 存储点击状态
    private boolean isClick;
    // 默认选中目标项
    private int currentPosition = -1;


    /**
     * 当前选中位置
     *
     * @return 选中位置，未选择过为 -1
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    public boolean isClick() {
        return isClick;
    }

    /**
     * 记录选中位置
     *
     * @param currentPosition 选中位置
     * @param isClick         是否处于选中状态
     */
    public void setCurrentPosition(int currentPosition, boolean isClick) {
        this.currentPosition = currentPosition;
        this.isClick = isClick;
    }


    /**
     * Filtering shifts positions: with scenes "0", "1", "2" the list holds two items, and the
     * scene "2" coupon sits at position 1. A null scene is kept, since "1".equals(null) is false.
     */
    public DialogUsableCouponListAdapter(Context context, List<OrderShopSettlementBean.IfCouponInfoBean> couponList, String couponDistributeId, OnBtnListener listener) {
        this.context = context;
        this.couponList.clear();
        for (int i = 0; i < couponList.size(); i++) {
            if (!"1".equals(couponList.get(i).getScene())) {
                this.couponList.add(couponList.get(i));
            }
        }
        this.couponDistributeId = couponDistributeId;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_item_ordercommit_usablecoupon_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(position, couponList.get(position));
    }

    @Override
    public int getItemCount() {
        return couponList.size();
    }

    /**
     * Adapter position of the single expanded row, or -1 when no row is expanded.
     */
    private int opened = -1;


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Set on each bind; the select listener uses it, while the detail listener uses
         * getAdapterPosition instead.
         */
        private int position;
        private RelativeLayout rlCoupon;
        private TextView tvCouponPrice, tvCouponFullReduction, tvCouponSpecifiedCategory, tvCouponScene, tvCouponTime;
        private ImageView ivCouponUse;
        private LinearLayout llCouponDetailMessage, llCouponDetail;
        private ImageView ivCouponBtn;
        private TextView tvCouponType, tvCouponName;

        public ViewHolder(View itemView) {
            super(itemView);
            rlCoupon = itemView.findViewById(R.id.rl_coupon);
            tvCouponPrice = itemView.findViewById(R.id.tv_coupon_price);
            tvCouponFullReduction = itemView.findViewById(R.id.tv_coupon_full_reduction);
            tvCouponSpecifiedCategory = itemView.findViewById(R.id.tv_coupon_specified_category);
            tvCouponScene = itemView.findViewById(R.id.tv_coupon_scene);
            tvCouponTime = itemView.findViewById(R.id.tv_coupon_time);
            ivCouponUse = itemView.findViewById(R.id.iv_coupon_use);
            llCouponDetailMessage = itemView.findViewById(R.id.ll_coupon_detail_message);
            ivCouponBtn = itemView.findViewById(R.id.iv_coupon_btn);
            llCouponDetail = itemView.findViewById(R.id.ll_coupon_detail);
            tvCouponType = itemView.findViewById(R.id.tv_coupon_type);
            tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
            rlCoupon.setOnClickListener(this);
            ivCouponUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap selects this row and sends its distribute id. Once a selection
                    // exists, a tap on the selected row sends "cancel" and a tap on another row
                    // sends that row's id. The tapped position becomes current, and the flag stays
                    // set only if a different row was tapped.
                    String coupondId = "";
                    if (!isClick) {
                        setCurrentPosition(position, true);
                        coupondId = couponList.get(position).getCouponDistributeId();
                    } else {
                        coupondId = getCurrentPosition() == position ? "cancel" : couponList.get(position).getCouponDistributeId();
                        // Example: with current 2 and the flag set, tapping row 5 sends row 5's id
                        // and keeps the flag. Tapping row 2 instead sends "cancel" and clears the
                        // flag, but currentPosition stays 2, so the preselected id no longer
                        // lights any icon.
                        setCurrentPosition(position, getCurrentPosition() == position ? false : true);
                    }
                    listener.onBtnSignin(coupondId);
                    // Every row is redrawn because the previously selected row also needs its icon
                    // reset.
                    notifyDataSetChanged();
                }
            });
            llCouponDetailMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the open row collapses it; tapping any other row makes that row the
                    // open one.
                    if (opened == getAdapterPosition()) {
                        opened = -1;
                        notifyItemChanged(getAdapterPosition());
                    } else {
                        int oldOpen = opened;
                        opened = getAdapterPosition();
                        // Both the old and the new row are redrawn, so only one row stays
                        // expanded.
                        notifyItemChanged(oldOpen);
                        notifyItemChanged(opened);
                    }
                }
            });
        }

        void bindView(int position, OrderShopSettlementBean.IfCouponInfoBean couponInfo) {
            this.position = position;
            // The coupon id shown by this holder, read when a detail request returns.
            tvCouponType.setTag(couponInfo.getId());
            //使用场景，场景1不展示
            String scene = couponInfo.getScene();
            if ("1".equals(scene)) {
                return;
            }
            if ("2".equals(scene)) {
                tvCouponScene.setText("(限APP使用)");
            } else {
                tvCouponScene.setText("");
            }
            //限制使用类型
            String reason = "";
            // A use type outside "0" to "4" leaves the label empty; a null use type makes the
            // String switch throw NullPointerException.
            switch (couponInfo.getUseType()) {
                case "0":
                    reason = "店仓全场通用";
                    break;
                case "1":
                    reason = "店仓指定品类";
                    break;
                case "2":
                    reason = "店仓指定专题";
                    break;
                case "3":
                    reason = "店仓指定品牌";
                    break;
                case "4":
                    reason = "店仓指定商品";
                    break;
            }
            tvCouponSpecifiedCategory.setText(reason);
            //金额
            BigDecimal money = new BigDecimal(couponInfo.getMoney());
            // stripTrailingZeros turns "50.00" into 5E+1 internally, and toPlainString prints it
            // as "50"; likewise "12.50" becomes "12.5".
            tvCouponPrice.setText(money.stripTrailingZeros().toPlainString());
            //满减
            BigDecimal ccondition = new BigDecimal(couponInfo.getCcondition());
            // Example: a condition of "100.00" is shown as 满100元可用.
            tvCouponFullReduction.setText("满" + ccondition.stripTrailingZeros().toPlainString() + "元可用");
            //使用日期
            String addTime[] = couponInfo.getAddTime().split(" ");
            String skyTime[] = couponInfo.getSkyTime().split(" ");
            tvCouponTime.setText(addTime[0] + "-" + skyTime[0]);

            //是否展开详情
            if (position == opened) {
                llCouponDetail.setVisibility(View.VISIBLE);
                ivCouponBtn.setImageResource(R.mipmap.icon_coupon_btn_up);
                // The detail request runs on every bind while this row is expanded, and it fills
                // this holder's text views when it returns, if they still show this coupon.
                getCouponInfoData(couponInfo.getId(), couponInfo.getUseType(), tvCouponType, tvCouponName);
            } else {
                llCouponDetail.setVisibility(View.GONE);
                ivCouponBtn.setImageResource(R.mipmap.icon_coupon_btn_down);
            }
            //判断是否被勾选
            if (currentPosition == -1) {
                if (couponInfo.getCouponDistributeId().equals(couponDistributeId)) {
                    ivCouponUse.setImageResource(R.mipmap.icon_coupon_select);
                } else {
                    ivCouponUse.setImageResource(R.mipmap.icon_coupon_unselect);
                }
            } else {
                // After a tap, only the current row shows as selected, and only while the flag is
                // set.
                if (getCurrentPosition() == position && isClick()) {
                    ivCouponUse.setImageResource(R.mipmap.icon_coupon_select);
                } else {
                    ivCouponUse.setImageResource(R.mipmap.icon_coupon_unselect);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // 整项点击暂无处理
        }
    }

    /**
     * 获取优惠券详情接口
     */
    private void getCouponInfoData(String couponInfoId, String userType, TextView tvCouponType, TextView tvCouponName) {
        // The request URL is the coupon-info base plus "/" and the coupon id. Every request is
        // tagged with this adapter, so OkGo can cancel all of them together by that tag.
        OkGo.<String>get(UrlContent.COUPONINFO + "/" + couponInfoId).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is first parsed as a BaseBean, and the details are read only inside the
                // success callback of ComTools.parsingReturnData.
                BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                new ComTools().parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {
                        Object boundId = tvCouponType.getTag();
                        // Holders are recycled, and each bind overwrites the tag, so a late
                        // response is dropped when this row now shows a different coupon.
                        if (boundId == null || !boundId.equals(couponInfoId)) {
                            return;
                        }
                        // The same body is parsed a second time, now into the full detail bean.
                        CouponInfoBean couponInfoBean = JsonUtils.parse(response.body(), CouponInfoBean.class);
                        //使用类型(0全场通用1店仓指定品类2店仓指定专题3店仓指定品牌4店仓指定商品)
                        if ("0".equals(userType)) {
                            tvCouponType.setText("购买全场商品通用");
                        } else if ("1".equals(userType)) {
                            tvCouponType.setText("购买以下指定分类商品可用：");
                        } else if ("2".equals(userType)) {
                            tvCouponType.setText("购买以下指定专题商品可用：");
                        } else if ("3".equals(userType)) {
                            tvCouponType.setText("购买以下指定品牌商品可用：");
                        } else if ("4".equals(userType)) {
                            tvCouponType.setText("购买以下指定商品可用：");
                        }
                        // Store-wide coupons hide the name line; every other type shows the coupon
                        // info name from the response.
                        if ("0".equals(userType)) {
                            tvCouponName.setVisibility(View.GONE);
                        } else {
                            tvCouponName.setVisibility(View.VISIBLE);
                            tvCouponName.setText(couponInfoBean.getCoupon().getCouponInfoName());
                        }
                    }
                });
            }
        });
    }

    /**
     * 优惠券选择按钮的监听器
     */
    public interface OnBtnListener {
        /**
         * Receives the chosen coupon's distribute id, or the literal "cancel" when the selected
         * row is tapped again.
         */
        void onBtnSignin(String couponDistributeId);
    }
}
