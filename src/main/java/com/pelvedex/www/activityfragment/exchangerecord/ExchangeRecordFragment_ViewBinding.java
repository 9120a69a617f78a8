/*
 * Connects the three bound fields of ExchangeRecordFragment to views in the inflated layout by id;
 * findRequiredViewAsType fails when a view is absent or of another type. unbind nulls those
 * fields, and the fragment's network callbacks check for that before touching any views.
 */
package com.pelvedex.www.activityfragment.exchangerecord;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExchangeRecordFragment_ViewBinding implements Unbinder {
  private ExchangeRecordFragment target;

  public ExchangeRecordFragment_ViewBinding(ExchangeRecordFragment target, View source) {
    this.target = target;

    target.rlvList = Utils.findRequiredViewAsType(source, R.id.fragment_exchange_record_rv_list, "field 'rlvList'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.fragment_exchange_record_srl, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeRecordFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvList = null;
    target.smartrefreshlayout = null;
    target.llEmpty = null;
  }
}
