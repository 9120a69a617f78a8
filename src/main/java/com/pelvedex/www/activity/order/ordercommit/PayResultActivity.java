package com.pelvedex.www.activity.order.ordercommit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvedex.www.R;
import com.pelvedex.www.activity.order.orderdeclare.DeclareOrderListActivity;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.widget.ShapeTextView;

/**
 * The outcome of a payment (extras "paid", "amount"): paid, or not paid with the order still
 * awaiting payment. Left: the orders (the unpaid tab when not paid); right: back (to pay again
 * when not paid).
 */
public class PayResultActivity extends BaseActivity {

    ImageView ivShow;
    TextView tvMoney;
    TextView tvDes;
    ShapeTextView stvLeft;
    ShapeTextView stvRight;

    private boolean paid;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        paid = getIntent().getBooleanExtra("paid", false);
        ivShow.setImageResource(paid ? R.mipmap.icon_approved : R.mipmap.icon_failure);
        tvMoney.setText("¥" + getIntent().getStringExtra("amount"));
        tvDes.setText(paid ? "支付成功" : "支付未完成，订单仍为待付款");
        stvLeft.setText("查看订单");
        stvRight.setText(paid ? "完成" : "重新支付");
    }

    public void onClick(View v) {
        if (v.getId() == R.id.pay_result_stv_left) {
            Bundle bundle = new Bundle();
            bundle.putInt("targetDeclarePageIndex", paid ? 0 : 1);
            startActivity(DeclareOrderListActivity.class, bundle);
        }
        finish();
    }
}
