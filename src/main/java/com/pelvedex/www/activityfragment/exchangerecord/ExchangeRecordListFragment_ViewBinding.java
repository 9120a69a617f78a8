/*
 * Binds the back arrow, ViewPager and indicator of ExchangeRecordListFragment by id. Back-arrow
 * clicks are routed to onViewClicked through butterknife's DebouncingOnClickListener, which guards
 * against repeated clicks. unbind clears the three fields and removes the click listener.
 */
package com.pelvedex.www.activityfragment.exchangerecord;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExchangeRecordListFragment_ViewBinding implements Unbinder {
  private ExchangeRecordListFragment target;

  private View ivReturnClickView;

  public ExchangeRecordListFragment_ViewBinding(final ExchangeRecordListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_exchange_record_iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.fragment_exchange_record_iv_return, "field 'ivReturn'", ImageView.class);
    // Kept here so that unbind can still reach this view and remove its listener after the
    // fragment's field has been nulled.
    ivReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.fragment_exchange_record_viewpager, "field 'viewpager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_exchange_record_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    ExchangeRecordListFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.viewpager = null;
    target.magicIndicator = null;

    ivReturnClickView.setOnClickListener(null);
    ivReturnClickView = null;
  }
}
