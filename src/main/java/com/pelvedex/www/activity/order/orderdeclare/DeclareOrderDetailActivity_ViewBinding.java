/*
 * Binds DeclareOrderDetailActivity's order detail views on top of the base order-detail binding.
 * The base constructor runs first; this one then fills the activity's status, receiver, list,
 * amount, order number, time and payment fields and attaches debounced listeners that all forward
 * to the activity's single onClick. Six clicked views are kept in private fields because unbind
 * needs them to detach the listeners. unbind clears this class's fields and listeners before
 * delegating to the base unbind, and it throws when the binding was already cleared.
 */
package com.pelvedex.www.activity.order.orderdeclare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvedex.www.R;
import com.pelvedex.www.activity.order.BaseOrderDetailActivity_ViewBinding;

public class DeclareOrderDetailActivity_ViewBinding extends BaseOrderDetailActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private DeclareOrderDetailActivity target;

  /**
   * Clickable views are kept only so that unbind can detach their listeners. For the title bar,
   * both state layouts and the address row, these fields are the only references, because no
   * activity field receives those views.
   */
  private View tvBottomClickLeftView;

  private View tvBottomClickRightView;

  private View orderDetailTitleBarView;

  private View stateLayoutNetErrorView;

  private View rootStateLayoutView;

  private View addressView;

  /**
   * Looks everything up from the window's decor view, so this works only once the activity's
   * content view is set; any missing id throws from the required lookups.
   */
  public DeclareOrderDetailActivity_ViewBinding(DeclareOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeclareOrderDetailActivity_ViewBinding(final DeclareOrderDetailActivity target,
      View source) {
    // The base binding runs first, so its views are in place before this constructor adds its own.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call checks both that the id exists in the layout and that the
    // view has the declared class. The quoted field name only feeds the error message when either
    // check fails.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.order_detail_common_rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    target.llFooterView = Utils.findRequiredViewAsType(source, R.id.order_detail_common_ll_footer_view, "field 'llFooterView'", LinearLayout.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_detail_common_iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_detail_common_tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatusDes = Utils.findRequiredViewAsType(source, R.id.order_detail_common_tv_order_status_des, "field 'tvOrderStatusDes'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.order_detail_common_tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverTel = Utils.findRequiredViewAsType(source, R.id.order_detail_common_tv_receiver_tel, "field 'tvReceiverTel'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_common_tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.order_detail_common_iv_address_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.ll_order_detail_beizhu = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_beizhu, "field 'll_order_detail_beizhu'", LinearLayout.class);
    target.tv_order_detail_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_beizhu, "field 'tv_order_detail_beizhu'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.order_detail_common_rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTotalAmountType = Utils.findRequiredViewAsType(source, R.id.order_detail_common_tv_amount_type, "field 'tvTotalAmountType'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.order_detail_common_tv_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvOrderNoType = Utils.findRequiredViewAsType(source, R.id.order_detail_common_tv_order_no_type, "field 'tvOrderNoType'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.order_detail_common_tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.order_detail_common_tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.order_detail_common_tv_payment_time, "field 'tvPaymentTime'", TextView.class);
    target.common_payType = Utils.findRequiredViewAsType(source, R.id.order_detail_common_payType, "field 'common_payType'", TextView.class);
    target.common_payTime = Utils.findRequiredViewAsType(source, R.id.order_detail_common_payTime, "field 'common_payTime'", TextView.class);
    View view;
    // A view that carries both a field and a click handler is fetched once as a plain View and
    // cast for the field, and the untyped reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.order_detail_common_tv_click_left, "field 'tvBottomClickLeft' and method 'onClick'");
    target.tvBottomClickLeft = Utils.castView(view, R.id.order_detail_common_tv_click_left, "field 'tvBottomClickLeft'", TextView.class);
    tvBottomClickLeftView = view;
    // The debouncing listener filters out a click that follows another one too quickly before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_common_tv_click_right, "field 'tvBottomClickRight' and method 'onClick'");
    target.tvBottomClickRight = Utils.castView(view, R.id.order_detail_common_tv_click_right, "field 'tvBottomClickRight'", TextView.class);
    tvBottomClickRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.order_detail_common_rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.payLine = Utils.findRequiredViewAsType(source, R.id.payLine, "field 'payLine'", LinearLayout.class);
    // Bound for its click only: no activity field receives this view, so onClick must tell it
    // apart by its id.
    view = Utils.findRequiredView(source, R.id.order_detail_common_title_bar, "method 'onClick'");
    orderDetailTitleBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both state layouts share the same onClick as the other clickable views, so that method has
    // to distinguish them by view id.
    view = Utils.findRequiredView(source, R.id.state_layout_net_error, "method 'onClick'");
    stateLayoutNetErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_state_layout, "method 'onClick'");
    rootStateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_common_rl_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the fields in the same groups the constructor set them, then detaches the six
   * listeners, and calls the base unbind only at the end.
   */
  @Override
  public void unbind() {
    DeclareOrderDetailActivity target = this.target;
    // Reading target into a local first lets the field be nulled before the clearing starts, so a
    // second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRootView = null;
    target.llFooterView = null;
    target.ivOrderStatus = null;
    target.tvOrderStatus = null;
    target.tvOrderStatusDes = null;
    target.tvReceiverName = null;
    target.tvReceiverTel = null;
    target.tvReceiverAddress = null;
    target.ivRightArrow = null;
    target.ll_order_detail_beizhu = null;
    target.tv_order_detail_beizhu = null;
    target.rvList = null;
    target.tvTotalAmountType = null;
    target.tvTotalAmount = null;
    target.tvOrderNoType = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvPaymentTime = null;
    target.common_payType = null;
    target.common_payTime = null;
    target.tvBottomClickLeft = null;
    target.tvBottomClickRight = null;
    target.rlBottom = null;
    target.payLine = null;

    // Removing each listener drops that anonymous listener's reference to the activity; the views
    // are then released from this binding.
    tvBottomClickLeftView.setOnClickListener(null);
    tvBottomClickLeftView = null;
    tvBottomClickRightView.setOnClickListener(null);
    tvBottomClickRightView = null;
    orderDetailTitleBarView.setOnClickListener(null);
    orderDetailTitleBarView = null;
    stateLayoutNetErrorView.setOnClickListener(null);
    stateLayoutNetErrorView = null;
    rootStateLayoutView.setOnClickListener(null);
    rootStateLayoutView = null;
    addressView.setOnClickListener(null);
    addressView = null;

    // Called last so that the base binding's own unbind also runs; without it, whatever the base
    // constructor set up would stay in place.
    super.unbind();
  }
}
