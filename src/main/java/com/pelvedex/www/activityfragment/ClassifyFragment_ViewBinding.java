/*
 * Routes clicks from twelve views in ClassifyFragment's layout to that fragment's onClick, which
 * has to tell them apart by the view it receives. No view is stored on the fragment. Each view is
 * kept in a field here only so that unbind can detach its listener later. unbind may run only
 * once: it clears target first, so a second call throws IllegalStateException.
 */
package com.pelvedex.www.activityfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  /**
   * Each of these twelve fields holds one clickable view, set in the constructor and nulled in
   * unbind.
   */
  private View viewLlSortPrice;

  private View viewLlSortBrand;

  private View viewLlSortOther;

  private View viewTvSortMoreOtherReset;

  private View viewTvSortMoreOtherContinue;

  private View viewTvSortMoreBannerReset;

  private View viewTvSortMoreBannerContinue;

  private View viewIvSortMoreBannerClose;

  private View viewIvSortMoreOtherClose;

  private View viewLlSortSales;

  private View viewIvSortMoreBanner;

  private View viewIvSortMoreOther;

  /**
   * Every id looked up here must exist in the view tree under source, or construction fails before
   * the remaining listeners are set.
   */
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming method onClick when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_sort_price, "method 'onClick'");
    viewLlSortPrice = view;
    // Every listener is debounced, so a burst of taps on one view reaches onClick once; all twelve
    // forward the same clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_brand, "method 'onClick'");
    viewLlSortBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_other, "method 'onClick'");
    viewLlSortOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The sort_more_other reset, continue and close views share onClick with the rest; onClick
    // alone decides what each does.
    view = Utils.findRequiredView(source, R.id.tv_sort_more_other_reset, "method 'onClick'");
    viewTvSortMoreOtherReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_more_other_continue, "method 'onClick'");
    viewTvSortMoreOtherContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The sort_more_banner reset, continue and close views are bound the same way.
    view = Utils.findRequiredView(source, R.id.tv_sort_more_banner_reset, "method 'onClick'");
    viewTvSortMoreBannerReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_more_banner_continue, "method 'onClick'");
    viewTvSortMoreBannerContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort_more_banner_close, "method 'onClick'");
    viewIvSortMoreBannerClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort_more_other_close, "method 'onClick'");
    viewIvSortMoreOtherClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ll_sort_sales is bound after the close views, but order here only affects lookup order, not
    // click handling.
    view = Utils.findRequiredView(source, R.id.ll_sort_sales, "method 'onClick'");
    viewLlSortSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The sort_more_banner and sort_more_other images also route to onClick.
    view = Utils.findRequiredView(source, R.id.iv_sort_more_banner, "method 'onClick'");
    viewIvSortMoreBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort_more_other, "method 'onClick'");
    viewIvSortMoreOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Detaches all twelve listeners and drops the views.
   */
  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are touched, so a repeated call fails at the check above
    // instead of on a null view.
    this.target = null;

    // Removing each listener releases the fragment captured by its anonymous class.
    viewLlSortPrice.setOnClickListener(null);
    viewLlSortPrice = null;
    viewLlSortBrand.setOnClickListener(null);
    viewLlSortBrand = null;
    viewLlSortOther.setOnClickListener(null);
    viewLlSortOther = null;
    viewTvSortMoreOtherReset.setOnClickListener(null);
    viewTvSortMoreOtherReset = null;
    viewTvSortMoreOtherContinue.setOnClickListener(null);
    viewTvSortMoreOtherContinue = null;
    viewTvSortMoreBannerReset.setOnClickListener(null);
    viewTvSortMoreBannerReset = null;
    viewTvSortMoreBannerContinue.setOnClickListener(null);
    viewTvSortMoreBannerContinue = null;
    viewIvSortMoreBannerClose.setOnClickListener(null);
    viewIvSortMoreBannerClose = null;
    viewIvSortMoreOtherClose.setOnClickListener(null);
    viewIvSortMoreOtherClose = null;
    viewLlSortSales.setOnClickListener(null);
    viewLlSortSales = null;
    viewIvSortMoreBanner.setOnClickListener(null);
    viewIvSortMoreBanner = null;
    viewIvSortMoreOther.setOnClickListener(null);
    viewIvSortMoreOther = null;
  }
}
