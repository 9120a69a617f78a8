/*
 * Binds a fragment's view fields and click handling to views found by id in a view tree, using
 * ButterKnife's binding helpers. The constructor looks up each view from the source root and
 * stores it in a field on the fragment. On each clickable view it also installs a debouncing
 * listener that forwards the tap to the fragment's single onViewClicked method. This binder keeps
 * its own copy of each clickable view, so unbind can still detach the listeners after the
 * fragment's fields have been set to null. unbind works once per binder; a second call throws
 * IllegalStateException.
 */
package com.pelvedex.www.activityfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ButterKnife's Unbinder, so the owner releases every view field and click listener set
 * up here with one unbind call instead of clearing them one by one.
 */
public class EMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set by the constructor and nulled by unbind,
   * which is how unbind detects that it is being called again.
   */
  private EMineFragment target;

  /**
   * This binder's copy of the clickable image view. It is held only so unbind can remove the
   * listener later. Each ...ClickView field below plays the same role for one clickable view.
   */
  private View imgApproveClickView;

  private View rlMineOrderClickView;

  private View llDaifukuanClickView;

  private View llDaifahuoClickView;

  private View llDaishouhuoClickView;

  private View llDaipingjiaClickView;

  private View llShouhouClickView;

  private View llYouhuiquanClickView;

  private View llAboutUsClickView;

  private View llUserinfoClickView;

  private View llBusinessLicenseClickView;

  private View llMyaddressClickView;

  private View llCustomerClickView;

  private View llPersonalInformationClickView;

  private View llJifenClickView;

  private View llYueClickView;

  private View llZujiClickView;

  private View llJifenstoreClickView;

  private View llCheckUpClickView;

  /**
   * source is the view tree searched by id. Every lookup below is required, so if the layout lacks
   * any of these ids, or holds a view of another class under one, the constructor throws instead
   * of leaving a null field on the fragment.
   */
  public EMineFragment_ViewBinding(final EMineFragment target, View source) {
    this.target = target;

    // Scratch reference reused by every clickable block. Each block finds the view once, casts it
    // into the fragment field, records it in this binder and attaches the listener, all through
    // this one variable.
    View view;
    // The quoted text only feeds ButterKnife's error message when the id is missing or the view
    // has the wrong class; it has no effect on a successful binding.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSmallApprove = Utils.findRequiredViewAsType(source, R.id.img_small_approve, "field 'imgSmallApprove'", ImageView.class);
    // Here the combined findRequiredViewAsType is not used: the view is found first and cast
    // separately, because the uncast View is needed again for the click field and the listener.
    view = Utils.findRequiredView(source, R.id.img_approve, "field 'imgApprove' and method 'onViewClicked'");
    target.imgApprove = Utils.castView(view, R.id.img_approve, "field 'imgApprove'", ImageView.class);
    // Keeps the view in this binder as well as on the fragment. unbind nulls the fragment field
    // before it removes listeners, so without this copy the listener could not be reached.
    imgApproveClickView = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession and passes the
    // rest to doClick. A fast repeated tap therefore does not reach the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls this same handler with the clicked view. The view
        // passed in is the handler's only way to tell the rows apart. A new clickable view needs a
        // block like this here and handling in onViewClicked.
        target.onViewClicked(v);
      }
    });
    // Display-only views such as this one get a fragment field but no listener and no ...ClickView
    // copy, so unbind only nulls them.
    target.ivOrderRight = Utils.findRequiredViewAsType(source, R.id.iv_order_right, "field 'ivOrderRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine_order, "field 'rlMineOrder' and method 'onViewClicked'");
    target.rlMineOrder = Utils.castView(view, R.id.rl_mine_order, "field 'rlMineOrder'", RelativeLayout.class);
    rlMineOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDaifukuanNum = Utils.findRequiredViewAsType(source, R.id.tv_daifukuan_num, "field 'tvDaifukuanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_daifukuan, "field 'llDaifukuan' and method 'onViewClicked'");
    target.llDaifukuan = Utils.castView(view, R.id.ll_daifukuan, "field 'llDaifukuan'", LinearLayout.class);
    llDaifukuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDaifahuoNum = Utils.findRequiredViewAsType(source, R.id.tv_daifahuo_num, "field 'tvDaifahuoNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_daifahuo, "field 'llDaifahuo' and method 'onViewClicked'");
    target.llDaifahuo = Utils.castView(view, R.id.ll_daifahuo, "field 'llDaifahuo'", LinearLayout.class);
    llDaifahuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDaishouhuoNum = Utils.findRequiredViewAsType(source, R.id.tv_daishouhuo_num, "field 'tvDaishouhuoNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_daishouhuo, "field 'llDaishouhuo' and method 'onViewClicked'");
    target.llDaishouhuo = Utils.castView(view, R.id.ll_daishouhuo, "field 'llDaishouhuo'", LinearLayout.class);
    llDaishouhuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDaipingjiaNum = Utils.findRequiredViewAsType(source, R.id.tv_daipingjia_num, "field 'tvDaipingjiaNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_daipingjia, "field 'llDaipingjia' and method 'onViewClicked'");
    target.llDaipingjia = Utils.castView(view, R.id.ll_daipingjia, "field 'llDaipingjia'", LinearLayout.class);
    llDaipingjiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShouhouNum = Utils.findRequiredViewAsType(source, R.id.tv_shouhou_num, "field 'tvShouhouNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shouhou, "field 'llShouhou' and method 'onViewClicked'");
    target.llShouhou = Utils.castView(view, R.id.ll_shouhou, "field 'llShouhou'", LinearLayout.class);
    llShouhouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llYouhuiquan and the rows that follow it, through llPersonalInformation, bind only their
    // container here. tvYouhuiquanNum is bound later, next to swipeRefresh, rather than beside its
    // row.
    view = Utils.findRequiredView(source, R.id.ll_youhuiquan, "field 'llYouhuiquan' and method 'onViewClicked'");
    target.llYouhuiquan = Utils.castView(view, R.id.ll_youhuiquan, "field 'llYouhuiquan'", LinearLayout.class);
    llYouhuiquanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    llAboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_userinfo, "field 'llUserinfo' and method 'onViewClicked'");
    target.llUserinfo = Utils.castView(view, R.id.ll_userinfo, "field 'llUserinfo'", LinearLayout.class);
    llUserinfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_license, "field 'llBusinessLicense' and method 'onViewClicked'");
    target.llBusinessLicense = Utils.castView(view, R.id.ll_business_license, "field 'llBusinessLicense'", LinearLayout.class);
    llBusinessLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myaddress, "field 'llMyaddress' and method 'onViewClicked'");
    target.llMyaddress = Utils.castView(view, R.id.ll_myaddress, "field 'llMyaddress'", LinearLayout.class);
    llMyaddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer, "field 'llCustomer' and method 'onViewClicked'");
    target.llCustomer = Utils.castView(view, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    llCustomerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_information, "field 'llPersonalInformation' and method 'onViewClicked'");
    target.llPersonalInformation = Utils.castView(view, R.id.ll_personal_information, "field 'llPersonalInformation'", LinearLayout.class);
    llPersonalInformationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // swipeRefresh is bound as a plain field with no listener attached in this class.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvYouhuiquanNum = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_num, "field 'tvYouhuiquanNum'", TextView.class);
    target.tvJifenNum = Utils.findRequiredViewAsType(source, R.id.tv_jifen_num, "field 'tvJifenNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jifen, "field 'llJifen' and method 'onViewClicked'");
    target.llJifen = Utils.castView(view, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
    llJifenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The count view comes first and then the clickable container, the same pairing used for
    // llJifen, llZuji and llJifenstore.
    target.tvYueNum = Utils.findRequiredViewAsType(source, R.id.tv_yue_num, "field 'tvYueNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yue, "field 'llYue' and method 'onViewClicked'");
    target.llYue = Utils.castView(view, R.id.ll_yue, "field 'llYue'", LinearLayout.class);
    llYueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZujiNum = Utils.findRequiredViewAsType(source, R.id.tv_zuji_num, "field 'tvZujiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zuji, "field 'llZuji' and method 'onViewClicked'");
    target.llZuji = Utils.castView(view, R.id.ll_zuji, "field 'llZuji'", LinearLayout.class);
    llZujiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJifenstoreNum = Utils.findRequiredViewAsType(source, R.id.tv_jifenstore_num, "field 'tvJifenstoreNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jifenstore, "field 'llJifenstore' and method 'onViewClicked'");
    target.llJifenstore = Utils.castView(view, R.id.ll_jifenstore, "field 'llJifenstore'", LinearLayout.class);
    llJifenstoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last clickable block. No count view is bound for llCheckUp, and its click copy
    // is the last one cleared in unbind.
    view = Utils.findRequiredView(source, R.id.ll_check_up, "field 'llCheckUp' and method 'onViewClicked'");
    target.llCheckUp = Utils.castView(view, R.id.ll_check_up, "field 'llCheckUp'", LinearLayout.class);
    llCheckUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings in three steps. It drops this binder's link to the fragment, nulls each
   * view field on the fragment, and detaches each listener, so the views no longer hold anonymous
   * listeners that capture the fragment.
   */
  @Override
  public void unbind() {
    // The local copy lets the fragment's fields be cleared below even though this.target is set to
    // null first.
    EMineFragment target = this.target;
    // A second call finds target null and throws here. Otherwise it would reach setOnClickListener
    // on click copies that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so once unbind has started, any later call fails at the check
    // above.
    this.target = null;

    // After these assignments, fragment code that reads these fields sees null instead of views
    // from the old layout.
    target.imgHead = null;
    target.tvName = null;
    target.imgSmallApprove = null;
    target.imgApprove = null;
    target.ivOrderRight = null;
    target.rlMineOrder = null;
    target.tvDaifukuanNum = null;
    target.llDaifukuan = null;
    target.tvDaifahuoNum = null;
    target.llDaifahuo = null;
    target.tvDaishouhuoNum = null;
    target.llDaishouhuo = null;
    target.tvDaipingjiaNum = null;
    target.llDaipingjia = null;
    target.tvShouhouNum = null;
    target.llShouhou = null;
    target.llYouhuiquan = null;
    target.llAboutUs = null;
    target.llUserinfo = null;
    target.llBusinessLicense = null;
    target.llMyaddress = null;
    target.llCustomer = null;
    target.llPersonalInformation = null;
    target.swipeRefresh = null;
    target.tvYouhuiquanNum = null;
    target.tvJifenNum = null;
    target.llJifen = null;
    target.tvYueNum = null;
    target.llYue = null;
    target.tvZujiNum = null;
    target.llZuji = null;
    target.tvJifenstoreNum = null;
    target.llJifenstore = null;
    target.llCheckUp = null;

    // Listeners are removed through this binder's copies, because the fragment's fields above are
    // already null. Clearing them removes each view's reference to its listener and, through it,
    // to the fragment.
    imgApproveClickView.setOnClickListener(null);
    imgApproveClickView = null;
    rlMineOrderClickView.setOnClickListener(null);
    rlMineOrderClickView = null;
    llDaifukuanClickView.setOnClickListener(null);
    llDaifukuanClickView = null;
    llDaifahuoClickView.setOnClickListener(null);
    llDaifahuoClickView = null;
    llDaishouhuoClickView.setOnClickListener(null);
    llDaishouhuoClickView = null;
    llDaipingjiaClickView.setOnClickListener(null);
    llDaipingjiaClickView = null;
    llShouhouClickView.setOnClickListener(null);
    llShouhouClickView = null;
    llYouhuiquanClickView.setOnClickListener(null);
    llYouhuiquanClickView = null;
    llAboutUsClickView.setOnClickListener(null);
    llAboutUsClickView = null;
    llUserinfoClickView.setOnClickListener(null);
    llUserinfoClickView = null;
    llBusinessLicenseClickView.setOnClickListener(null);
    llBusinessLicenseClickView = null;
    llMyaddressClickView.setOnClickListener(null);
    llMyaddressClickView = null;
    llCustomerClickView.setOnClickListener(null);
    llCustomerClickView = null;
    llPersonalInformationClickView.setOnClickListener(null);
    llPersonalInformationClickView = null;
    llJifenClickView.setOnClickListener(null);
    llJifenClickView = null;
    llYueClickView.setOnClickListener(null);
    llYueClickView = null;
    llZujiClickView.setOnClickListener(null);
    llZujiClickView = null;
    llJifenstoreClickView.setOnClickListener(null);
    llJifenstoreClickView = null;
    // Every click copy set in the constructor is cleared here. A clickable view added there needs
    // a matching pair of lines here, or its listener stays attached after unbind.
    llCheckUpClickView.setOnClickListener(null);
    llCheckUpClickView = null;
  }
}
