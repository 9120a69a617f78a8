package com.pelvedex.www.activity.confirmgoods;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvedex.www.bean.DeclareOrderOuterBean;

/**
 * Click listener for one goods row; forwards its fixed arguments plus the clicked view to
 * enclosing.
 */
public final class ConfirmgoodsSetEventListener implements View.OnClickListener {
  public final ConfirmgoodsActivity$2 enclosing;

  public final int firstIndex;

  public final int secondIndex;

  public final DeclareOrderOuterBean.OrderGoodsBean goodsBean;

  public final TextView firstTextView;

  public final RelativeLayout layout;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  /**
   * The indices and views are captured when built; a row bound to other data needs a new listener.
   */
  public ConfirmgoodsSetEventListener(ConfirmgoodsActivity$2 enclosing, int firstIndex, int secondIndex,
      DeclareOrderOuterBean.OrderGoodsBean goodsBean, TextView firstTextView, RelativeLayout layout,
      TextView secondTextView, TextView thirdTextView) {
    this.enclosing = enclosing;
    this.firstIndex = firstIndex;
    this.secondIndex = secondIndex;
    this.goodsBean = goodsBean;
    this.firstTextView = firstTextView;
    this.layout = layout;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  public void onClick(View v) {
    enclosing._lambda$setEvent$2$ConfirmgoodsActivity$2(firstIndex, secondIndex, goodsBean, firstTextView, layout,
        secondTextView, thirdTextView, v);
  }
}
