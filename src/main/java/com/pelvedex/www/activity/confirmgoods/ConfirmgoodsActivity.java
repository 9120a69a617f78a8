/*
 * Loads the order's goods with a JSON POST and lets each row be marked arrived or short. Short
 * rows are kept by position in a sorted set, which the adapter reads when binding and which
 * markShort re-totals on each change. The submit button picks one of two endpoints: an empty set
 * confirms the receipt. Otherwise a reason must be chosen first, and the short rows are sent with
 * it as sku and whole quantity. Every request goes through post, whose Answer hides the loading
 * indicator when it finishes and calls back only on an accepted code.
 */
package com.pelvedex.www.activity.confirmgoods;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvedex.www.R;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.DeclareOrderOuterBean;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.JsonUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Consumer;

import okhttp3.RequestBody;

/**
 * Receipt of an order (extras parentSn, orderSn): each goods is marked as arrived or short; with
 * nothing short the receipt is confirmed, otherwise the difference is reported with a reason and an
 * explanation. The rows are bound by GoodsAdapter.
 */
public class ConfirmgoodsActivity extends BaseActivity {
    ImageView imgBack;
    TextView title;
    ImageView imgRight;
    View viewRed;
    TextView tvRight;
    LinearLayout toolbar;
    RecyclerView recycleView;
    ImageView ivReason;
    RecyclerView createDealerHtRv;
    LinearLayout llModifyContent;
    Button btnCommit;
    LinearLayout llChayireason;
    RelativeLayout rlDiffPrice;
    TextView tvDiffType;
    TextView tvDiffPrice;
    EditText etDiffExplain;
    TextView tvReason;

    /**
     * The choices of the reason picker. The chosen one is shown in tvReason and sent as its text,
     * and a reason still unset is detected by tvReason having no text.
     */
    private static final String[] REASONS = {"少货", "破损", "错发", "其他"};
    private final List<DeclareOrderOuterBean.OrderGoodsBean> goods = new ArrayList<>();
    /**
     * Positions into goods, kept ascending by the TreeSet, so the submitted goods list and the
     * total follow screen order.
     */
    private final TreeSet<Integer> shortRows = new TreeSet<>();
    private GoodsAdapter adapter;
    private String parentSn;
    private String orderSn;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_confirm_goods;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setTitle("确认收货");
        parentSn = getIntent().getStringExtra("parentSn");
        orderSn = getIntent().getStringExtra("orderSn");
        adapter = new GoodsAdapter(this, goods);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        Map<String, Object> params = new HashMap<>();
        params.put("parentSn", parentSn);
        params.put("orderSn", orderSn);
        // The goods load once, here, and the positions in shortRows refer to this order.
        post(UrlContent.BUSAPP_ORDER_DETAILS, params, body -> {
            goods.clear();
            goods.addAll(JsonUtils.parse(body, DeclareOrderOuterBean.class).getOrder().getOrderGoodsList());
            adapter.notifyDataSetChanged();
        });
    }

    boolean isShort(int position) {
        return shortRows.contains(position);
    }

    /** A goods marked short or arrived: the difference part shows while any goods is short. */
    void markShort(int position, boolean isShort) {
        // TreeSet ignores adding a present position or removing an absent one, so repeated taps on
        // the same choice leave the set unchanged.
        if (isShort) {
            shortRows.add(position);
        } else {
            shortRows.remove(position);
        }
        // Recomputed from scratch over every short row, each at its full quantity: rows of 12.5 x
        // 2 and 3 x 1 give 28.
        BigDecimal amount = BigDecimal.ZERO;
        for (int row : shortRows) {
            DeclareOrderOuterBean.OrderGoodsBean item = goods.get(row);
            amount = amount.add(new BigDecimal(item.getGoodsPrice()).multiply(new BigDecimal(item.getGoodsNum())));
        }
        llModifyContent.setVisibility(shortRows.isEmpty() ? View.GONE : View.VISIBLE);
        rlDiffPrice.setVisibility(shortRows.isEmpty() ? View.GONE : View.VISIBLE);
        tvDiffType.setText("少货");
        // HALF_UP to two places, and toPlainString avoids exponent notation, so 28 prints as
        // ¥28.00.
        tvDiffPrice.setText("¥" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_chayireason) {
            // The reason row only opens the picker and returns; any other click is taken as the
            // submit.
            new AlertDialog.Builder(this).setItems(REASONS, (dialog, which) -> tvReason.setText(REASONS[which])).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderSn", orderSn);
        // With nothing short, the plain confirmation is sent and no reason is needed.
        if (shortRows.isEmpty()) {
            post(UrlContent.BUSAPP_ORDER_CONFIRM, params, body -> {
                T("确认收货成功");
                finish();
            });
            return;
        }
        // A reason is required only for a difference; the explanation may stay empty.
        if (tvReason.getText().length() == 0) {
            T("请选择差异原因");
            return;
        }
        List<Map<String, String>> shortGoods = new ArrayList<>();
        for (int row : shortRows) {
            Map<String, String> item = new HashMap<>();
            item.put("sku", goods.get(row).getSku());
            // num is the row's whole ordered quantity, matching the 少货N件 the row shows.
            item.put("num", goods.get(row).getGoodsNum());
            shortGoods.add(item);
        }
        params.put("reason", tvReason.getText().toString());
        params.put("description", etDiffExplain.getText().toString());
        params.put("goods", shortGoods);
        post(UrlContent.BUSAPP_ORDER_CREATE_DIFF, params, body -> {
            T("差异已提交");
            finish();
        });
    }

    private void post(String url, Map<String, Object> params, Consumer<String> done) {
        // Matched by dissMissLoading in Answer.onFinish, once for each request.
        showLoading();
        OkGo.<String>post(url).tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(params)))
                .execute(new Answer(done));
    }

    /** A request's answer: done gets a successful body. */
    private class Answer extends StringCallback {
        private final Consumer<String> done;

        Answer(Consumer<String> done) {
            this.done = done;
        }

        @Override
        public void onSuccess(Response<String> response) {
            // done gets the raw body only when ComTools accepts the code; the caller parses what
            // it needs from it, as initView does for the order.
            comTools.parsingReturnData(JsonUtils.parse(response.body(), BaseBean.class), () -> done.accept(response.body()));
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            T("网络开小差，请稍后重试 ~");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            dissMissLoading();
        }
    }

    /**
     * The goods rows, each goods arrived as ordered (无差异) or short (少货); a row's two choices
     * are wired through ConfirmgoodsSetEventListener.
     */
    static class GoodsAdapter extends CommentAdapter<DeclareOrderOuterBean.OrderGoodsBean> {

        private final ConfirmgoodsActivity activity;

        GoodsAdapter(ConfirmgoodsActivity activity, List<DeclareOrderOuterBean.OrderGoodsBean> goods) {
            super(R.layout.item_confirm_goods, goods);
            this.activity = activity;
        }

        @Override
        public void setViewData(BaseViewHolder holder, DeclareOrderOuterBean.OrderGoodsBean item, int position) {
            holder.setText(R.id.tv_goods_name, item.getGoodsName());
            holder.setText(R.id.tv_goods_spec, item.getSpecKeyName() + "  ¥" + item.getGoodsPrice() + " x" + item.getGoodsNum());
            // The row's state comes from the activity's set, not from the view, so recycled
            // holders rebind to the right choice.
            boolean isShort = activity.isShort(position);
            // Either order leaves exactly one button highlighted: with on true choose also greys
            // the other view, with on false it greys only its first one.
            choose(holder.getView(R.id.tv_has_diff), holder.getView(R.id.tv_no_diff), isShort);
            choose(holder.getView(R.id.tv_no_diff), holder.getView(R.id.tv_has_diff), !isShort);
            holder.getView(R.id.rl_diff).setVisibility(isShort ? View.VISIBLE : View.GONE);
            holder.setText(R.id.tv_diff_num, "少货" + item.getGoodsNum() + "件");
        }

        @Override
        public void setEvent(BaseViewHolder holder, DeclareOrderOuterBean.OrderGoodsBean item, int position) {
            TextView same = holder.getView(R.id.tv_no_diff);
            TextView shortOf = holder.getView(R.id.tv_has_diff);
            RelativeLayout diff = holder.getView(R.id.rl_diff);
            TextView diffNum = holder.getView(R.id.tv_diff_num);
            // Each listener captures the position bound here, 0 for arrived and 1 for short, with
            // the chosen and the other view swapped between the two.
            same.setOnClickListener(new ConfirmgoodsSetEventListener(this, position, 0, item, same, diff, shortOf, diffNum));
            shortOf.setOnClickListener(new ConfirmgoodsSetEventListener(this, position, 1, item, shortOf, diff, same, diffNum));
        }

        /** A row's choice tapped: 0 arrived as ordered, 1 short by the whole quantity. */
        public void onChoiceClicked(int position, int choice, DeclareOrderOuterBean.OrderGoodsBean item,
                                    TextView chosen, RelativeLayout diff, TextView other, TextView diffNum,
                                    View view) {
            // The tapped view is restyled at once; markShort then updates the set, the total and
            // the difference part.
            choose(chosen, other, true);
            diff.setVisibility(choice == 1 ? View.VISIBLE : View.GONE);
            diffNum.setText("少货" + item.getGoodsNum() + "件");
            activity.markShort(position, choice == 1);
        }

        /**
         * With on true, chosen turns white on blue and other is reset to grey; with on false, only
         * chosen is greyed.
         */
        private static void choose(TextView chosen, TextView other, boolean on) {
            chosen.setTextColor(on ? Color.WHITE : Color.parseColor("#333333"));
            chosen.setBackgroundColor(on ? Color.parseColor("#2F5CE6") : Color.parseColor("#F0F0F0"));
            if (on) {
                other.setTextColor(Color.parseColor("#333333"));
                other.setBackgroundColor(Color.parseColor("#F0F0F0"));
            }
        }
    }
}
