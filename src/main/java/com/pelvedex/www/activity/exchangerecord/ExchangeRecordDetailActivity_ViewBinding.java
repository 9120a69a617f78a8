/*
 * Connects ExchangeRecordDetailActivity to its layout. The constructor looks up each annotated id
 * under a root view, assigns it to the matching activity field, and routes clicks on the return
 * image to onViewClicked. unbind reverses all of this, clearing the fields and the listener, and
 * may run only once per binding. The single-argument constructor searches the window's decor view,
 * so the activity's content must already be set when it runs.
 */
package com.pelvedex.www.activity.exchangerecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

public class ExchangeRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as cleared.
   */
  private ExchangeRecordDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the return image.
   */
  private View view7f09014d;

  @UiThread
  public ExchangeRecordDetailActivity_ViewBinding(ExchangeRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRecordDetailActivity_ViewBinding(final ExchangeRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mImgOrderStatus = Utils.findRequiredViewAsType(source, R.id.exchange_record_detail_img_order_status, "field 'mImgOrderStatus'", ImageView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.exchange_record_detail_tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvOrderno = Utils.findRequiredViewAsType(source, R.id.exchange_record_detail_tv_orderno, "field 'mTvOrderno'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.exchange_record_detail_tv_time, "field 'mTvTime'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.exchange_record_detail_img, "field 'mImg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.exchange_record_detail_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.exchange_record_detail_tv_num, "field 'mTvNum'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.exchange_record_detail_tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvDenomination = Utils.findRequiredViewAsType(source, R.id.exchange_record_detail_tv_denomination, "field 'mTvDenomination'", TextView.class);
    target.mTvUsingThreshold = Utils.findRequiredViewAsType(source, R.id.exchange_record_detail_tv_using_threshold, "field 'mTvUsingThreshold'", TextView.class);
    target.mTvUsingRange = Utils.findRequiredViewAsType(source, R.id.exchange_record_detail_tv_using_range, "field 'mTvUsingRange'", TextView.class);
    target.mTvUsageScenarios = Utils.findRequiredViewAsType(source, R.id.exchange_record_detail_tv_usage_scenarios, "field 'mTvUsageScenarios'", TextView.class);
    target.mTvDayLimited = Utils.findRequiredViewAsType(source, R.id.exchange_record_detail_tv_day_limited, "field 'mTvDayLimited'", TextView.class);
    target.mTvUseableTime = Utils.findRequiredViewAsType(source, R.id.exchange_record_detail_tv_useable_time, "field 'mTvUseableTime'", TextView.class);
    target.mTvIntegralAmount = Utils.findRequiredViewAsType(source, R.id.exchange_record_detail_tv_integral_amount, "field 'mTvIntegralAmount'", TextView.class);
    // This description names the method instead of a field, so a missing return image is reported
    // against onViewClicked.
    view = Utils.findRequiredView(source, R.id.exchange_record_detail_img_return, "method 'onViewClicked'");
    view7f09014d = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid repeated
    // taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRecordDetailActivity target = this.target;
    // A second unbind call fails here instead of writing null into an activity that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgOrderStatus = null;
    target.mTvOrderStatus = null;
    target.mTvOrderno = null;
    target.mTvTime = null;
    target.mImg = null;
    target.mTvTitle = null;
    target.mTvNum = null;
    target.mTvIntegral = null;
    target.mTvDenomination = null;
    target.mTvUsingThreshold = null;
    target.mTvUsingRange = null;
    target.mTvUsageScenarios = null;
    target.mTvDayLimited = null;
    target.mTvUseableTime = null;
    target.mTvIntegralAmount = null;

    // Removing the listener drops the reference to target that the anonymous listener held through
    // the view.
    view7f09014d.setOnClickListener(null);
    view7f09014d = null;
  }
}
