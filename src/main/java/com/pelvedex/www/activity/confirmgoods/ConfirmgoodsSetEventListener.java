/*
 * Captures a row's position, choice value, goods bean and four row views when it is built, and on
 * each click passes them unchanged, together with the clicked view, to
 * GoodsAdapter.onChoiceClicked.
 */
package com.pelvedex.www.activity.confirmgoods;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvedex.www.bean.DeclareOrderOuterBean;

/**
 * Click listener for one goods row; forwards its fixed arguments plus the clicked view to
 * the row adapter.
 */
public final class ConfirmgoodsSetEventListener implements View.OnClickListener {
  public final ConfirmgoodsActivity.GoodsAdapter adapter;

  public final int position;

  public final int choice;

  public final DeclareOrderOuterBean.OrderGoodsBean goodsBean;

  public final TextView chosen;

  public final RelativeLayout diff;

  public final TextView other;

  public final TextView diffNum;

  /**
   * Every argument is stored in a final field, so a row that is rebound to other data needs a new
   * listener; otherwise clicks still report the old position and bean.
   */
  public ConfirmgoodsSetEventListener(ConfirmgoodsActivity.GoodsAdapter adapter, int position, int choice,
      DeclareOrderOuterBean.OrderGoodsBean goodsBean, TextView chosen, RelativeLayout diff,
      TextView other, TextView diffNum) {
    this.adapter = adapter;
    this.position = position;
    this.choice = choice;
    this.goodsBean = goodsBean;
    this.chosen = chosen;
    this.diff = diff;
    this.other = other;
    this.diffNum = diffNum;
  }

  @Override
  public void onClick(View v) {
    // The clicked view v comes last, after the captured values, so the adapter can act on the
    // exact view that was tapped.
    adapter.onChoiceClicked(position, choice, goodsBean, chosen, diff,
        other, diffNum, v);
  }
}
