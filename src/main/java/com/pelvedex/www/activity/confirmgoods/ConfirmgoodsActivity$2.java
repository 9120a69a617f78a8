package com.pelvedex.www.activity.confirmgoods;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.bean.DeclareOrderOuterBean;

import java.util.List;

/**
 * The goods rows of ConfirmgoodsActivity, under the name its row listener
 * (ConfirmgoodsSetEventListener) gives them: each goods arrived as ordered (无差异) or short (少货).
 * ConfirmgoodsActivity itself has no anonymous class, so no generated class takes this name.
 */
public class ConfirmgoodsActivity$2 extends CommentAdapter<DeclareOrderOuterBean.OrderGoodsBean> {

    private final ConfirmgoodsActivity activity;

    ConfirmgoodsActivity$2(ConfirmgoodsActivity activity, List<DeclareOrderOuterBean.OrderGoodsBean> goods) {
        super(R.layout.item_confirm_goods, goods);
        this.activity = activity;
    }

    @Override
    public void setViewData(BaseViewHolder holder, DeclareOrderOuterBean.OrderGoodsBean item, int position) {
        holder.setText(R.id.tv_goods_name, item.getGoodsName());
        holder.setText(R.id.tv_goods_spec, item.getSpecKeyName() + "  ¥" + item.getGoodsPrice() + " x" + item.getGoodsNum());
        boolean isShort = activity.isShort(position);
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
        same.setOnClickListener(new ConfirmgoodsSetEventListener(this, position, 0, item, same, diff, shortOf, diffNum));
        shortOf.setOnClickListener(new ConfirmgoodsSetEventListener(this, position, 1, item, shortOf, diff, same, diffNum));
    }

    /** A row's choice tapped: 0 arrived as ordered, 1 short by the whole quantity. */
    public void _lambda$setEvent$2$ConfirmgoodsActivity$2(int position, int choice, DeclareOrderOuterBean.OrderGoodsBean item,
                                                          TextView chosen, RelativeLayout diff, TextView other, TextView diffNum,
                                                          View view) {
        choose(chosen, other, true);
        diff.setVisibility(choice == 1 ? View.VISIBLE : View.GONE);
        diffNum.setText("少货" + item.getGoodsNum() + "件");
        activity.markShort(position, choice == 1);
    }

    private static void choose(TextView chosen, TextView other, boolean on) {
        chosen.setTextColor(on ? Color.WHITE : Color.parseColor("#333333"));
        chosen.setBackgroundColor(on ? Color.parseColor("#2F5CE6") : Color.parseColor("#F0F0F0"));
        if (on) {
            other.setTextColor(Color.parseColor("#333333"));
            other.setBackgroundColor(Color.parseColor("#F0F0F0"));
        }
    }
}
