/*
 * Builds the account page: a header with avatar, name and approval badges, order-count badges,
 * points, a coupon count, and a grid of entries that open other screens. Whenever the fragment
 * resumes, is shown again, or is pulled to refresh, it sends two independent OkGo requests,
 * getMineData and getCouponData, whose callbacks fill the views. The fields avatar, userName,
 * userStatus, realName and mobile are set only by a successful getMineData response. The click
 * handler and the three gate methods read those fields later, so gating always follows the last
 * profile that loaded. Most clicks pass through accountIsLogin, noLoginNoApprove or
 * isUpUserStatus, which check the visitor token before the status code.
 */
package com.pelvedex.www.activityfragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvedex.www.R;
import com.pelvedex.www.activity.addresslist.EditAddressListActivity;
import com.pelvedex.www.activity.approve.ApproveActivity;
import com.pelvedex.www.activity.businesslicense.BusinessLicenseActivity;
import com.pelvedex.www.activity.coupons.CouponsActivity;
import com.pelvedex.www.activity.jifendetail.JifenDetailListActivity;
import com.pelvedex.www.activity.login.LoginActivity;
import com.pelvedex.www.activity.mine.AboutUseActivity;
import com.pelvedex.www.activity.mine.ShoppingMallListBackUpActivity;
import com.pelvedex.www.activity.mine.UserInfoActivity;
import com.pelvedex.www.activity.order.orderdeclare.DeclareOrderListActivity;
import com.pelvedex.www.activity.order.orderdiff.DiffOrderListActivity;
import com.pelvedex.www.base.BaseLazyFragment;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.CouponBean;
import com.pelvedex.www.bean.MineBean;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.AppUpdateUtils;
import com.pelvedex.www.util.JsonUtils;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class EMineFragment extends BaseLazyFragment {
    @BindView(R.id.img_small_approve)
    ImageView imgSmallApprove;
    @BindView(R.id.img_approve)
    ImageView imgApprove;
    @BindView(R.id.img_head)
    RoundedImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_daifukuan_num)
    TextView tvDaifukuanNum;
    @BindView(R.id.tv_daifahuo_num)
    TextView tvDaifahuoNum;
    @BindView(R.id.tv_daishouhuo_num)
    TextView tvDaishouhuoNum;
    @BindView(R.id.tv_shouhou_num)
    TextView tvShouhouNum;
    @BindView(R.id.tv_jifen_num)
    TextView tvJifenNum;
    @BindView(R.id.tv_jifenstore_num)
    TextView tvJifenstoreNum;
    @BindView(R.id.ll_personal_information)
    LinearLayout llPersonalInformation;
    @BindView(R.id.ll_myaddress)
    LinearLayout llMyaddress;
    @BindView(R.id.ll_yue)
    LinearLayout llYue;
    @BindView(R.id.ll_daifukuan)
    LinearLayout llDaifukuan;
    @BindView(R.id.ll_daifahuo)
    LinearLayout llDaifahuo;
    @BindView(R.id.ll_daishouhuo)
    LinearLayout llDaishouhuo;
    @BindView(R.id.ll_daipingjia)
    LinearLayout llDaipingjia;
    @BindView(R.id.ll_shouhou)
    LinearLayout llShouhou;
    @BindView(R.id.ll_zuji)
    LinearLayout llZuji;
    @BindView(R.id.ll_youhuiquan)
    LinearLayout llYouhuiquan;
    @BindView(R.id.ll_jifen)
    LinearLayout llJifen;
    @BindView(R.id.ll_jifenstore)
    LinearLayout llJifenstore;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.iv_order_right)
    ImageView ivOrderRight;
    @BindView(R.id.rl_mine_order)
    RelativeLayout rlMineOrder;
    @BindView(R.id.ll_userinfo)
    LinearLayout llUserinfo;
    @BindView(R.id.tv_zuji_num)
    TextView tvZujiNum;
    @BindView(R.id.tv_yue_num)
    TextView tvYueNum;
    @BindView(R.id.tv_youhuiquan_num)
    TextView tvYouhuiquanNum;
    @BindView(R.id.tv_daipingjia_num)
    TextView tvDaipingjiaNum;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_check_up)
    LinearLayout llCheckUp;
    @BindView(R.id.ll_business_license)
    LinearLayout llBusinessLicense;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private View view;
    /**
     * Profile values copied from the last successful getMineData response. They stay null until
     * then, so before any response userStatus is null: accountIsLogin and noLoginNoApprove then
     * return false without a message, while isUpUserStatus returns true.
     */
    private String avatar;
    private String userName;
    private String userStatus;
    private String realName;
    private String mobile;
    /**
     * Only the first getMineData call shows the loading indicator. The flag is cleared before the
     * request goes out, so even a failed first load does not show it again; later reloads rely on
     * the swipe spinner or show nothing.
     */
    private boolean isFirstShow = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        view = inflater.inflate(R.layout.fragment_mine, container, false);
        return view;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Pull-to-refresh reloads both data sets, but the spinner is stopped only in getMineData's
        // onFinish, not by the coupon request.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMineData();
                getCouponData();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from a screen started here, such as login
        // or approval, shows the new token and status.
        getMineData();
        getCouponData();


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments toggled with show/hide transactions get no onResume, so the reload is repeated
        // here when the fragment becomes visible.
        if (!hidden) {
            getMineData();
            getCouponData();

        }
    }

    @OnClick({R.id.ll_userinfo, R.id.img_approve, R.id.ll_personal_information, R.id.ll_myaddress, R.id.ll_daifukuan,
            R.id.ll_daifahuo, R.id.ll_daishouhuo, R.id.ll_daipingjia, R.id.ll_shouhou, R.id.ll_jifen, R.id.ll_jifenstore,
            R.id.ll_youhuiquan, R.id.ll_customer, R.id.ll_zuji, R.id.rl_mine_order, R.id.ll_yue, R.id.ll_about_us,
            R.id.ll_check_up, R.id.ll_business_license})
    public void onViewClicked(View view) {
        // One bundle serves every branch; only the user-info and order entries put values into it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_userinfo:
                // A token equal to the visitor token means no real login. equals is called on
                // getToken's result, so that result must not be null.
                if (PreferenceManager.instance().getToken().equals(Constants.visitorsToken)) {
                    startActivity(LoginActivity.class, null);
                } else {
                    // These values come from the last getMineData response and are null if none
                    // has arrived yet.
                    bundle.putString("avatar", avatar);
                    bundle.putString("realName", realName);
                    bundle.putString("mobile", mobile);
                    startActivity(UserInfoActivity.class, bundle);
                }
                break;
            case R.id.img_approve:
                // The Boolean result is ignored; only the side effects matter here: opening login
                // or showing a dialog.
                isUpUserStatus();
                break;
            case R.id.ll_personal_information:
                // This entry opens login without any check. getMineData leaves it clickable only
                // for visitors and makes it unclickable once a real profile loads.
                startActivity(LoginActivity.class, null);
                break;

            case R.id.ll_myaddress://收货地址
                // noLoginNoApprove sends visitors to login, shows the approval dialog for status
                // "3", and lets only status "1" through.
                if (noLoginNoApprove()) {
                    startActivity(EditAddressListActivity.class);
                }
                break;

            case R.id.ll_yue://余额
                T("功能尚未开放");
                break;

            case R.id.rl_mine_order://全部订单
                // accountIsLogin lets only status "1" through; the other known statuses get a
                // short toast instead.
                if (accountIsLogin()) {
                    // The int under targetDeclarePageIndex is 0 for all orders and 1 to 4 for the
                    // four status entries below, in their order.
                    bundle.putInt("targetDeclarePageIndex", 0);
                    startActivity(DeclareOrderListActivity.class, bundle);
                }
                break;
            case R.id.ll_daifukuan://待付款
                if (accountIsLogin()) {
                    bundle.putInt("targetDeclarePageIndex", 1);
                    startActivity(DeclareOrderListActivity.class, bundle);
                }

                break;
            case R.id.ll_daifahuo://待发货
                if (accountIsLogin()) {
                    bundle.putInt("targetDeclarePageIndex", 2);
                    startActivity(DeclareOrderListActivity.class, bundle);
                }

                break;
            case R.id.ll_daishouhuo://待收货
                if (accountIsLogin()) {
                    bundle.putInt("targetDeclarePageIndex", 3);
                    startActivity(DeclareOrderListActivity.class, bundle);
                }

                break;
            case R.id.ll_daipingjia://待评价
                if (accountIsLogin()) {
                    bundle.putInt("targetDeclarePageIndex", 4);
                    startActivity(DeclareOrderListActivity.class, bundle);
                }

                break;
            case R.id.ll_shouhou://售后
                if (accountIsLogin()) {
                    // After-sales opens a separate list screen and passes no index.
                    startActivity(DiffOrderListActivity.class);
                }


                break;

            case R.id.ll_jifen:
                if (noLoginNoApprove()) {
                    startActivity(JifenDetailListActivity.class);
                }

                break;
            case R.id.ll_jifenstore:
                if (noLoginNoApprove()) {
                    startActivity(ShoppingMallListBackUpActivity.class);
                }

                break;
            case R.id.ll_youhuiquan:
                if (accountIsLogin()) {
                    startActivity(CouponsActivity.class);
                }

                break;
            case R.id.ll_customer://联系客服
                customerService();
                break;
            case R.id.ll_about_us://关于我们
                // When isFastClick reports true, the handler returns at once, so a quick second
                // tap does not open the screen twice.
                if (isFastClick()) {
                    return;
                }
                startActivity(AboutUseActivity.class);
                break;
            case R.id.ll_check_up://检查更新
                // Runs on every tap; unlike the neighbouring entries, it has no fast-click guard
                // and no login check.
                AppUpdateUtils.appCheckUpdate(getActivity(), getActivity(), null, true);
                break;
            case R.id.ll_business_license://营业执照
                if (isFastClick()) {
                    return;
                }
                startActivity(BusinessLicenseActivity.class);
                break;
        }
    }

    private void getMineData() {
        if (isFirstShow) {
            showLoading();
            isFirstShow = false;
        }
        // tag(this) groups the request under this fragment's tag in OkGo. The GET carries OkGo's
        // common headers, including any exhibiNo and exhibitionId added by an earlier response.
        OkGo.<String>get(UrlContent.MINEDATA)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed twice: first as BaseBean so comTools can judge the
                        // return code, then, only on success, as MineBean for the profile fields.
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // Any exception here, such as a NumberFormatException from the
                                // counts or a null field used with equals, is printed and
                                // swallowed. Views updated before the failing step keep their new
                                // values.
                                try {
                                    MineBean bean = JsonUtils.parse(response.body(), MineBean.class);
                                    // Visitor sessions skip the profile fields: the header shows the
                                    // login prompt, with no points and no order badges of a shop.
                                    if (PreferenceManager.instance().getToken().equals(Constants.visitorsToken)) {
                                        //加入点击事件
                                        llPersonalInformation.setClickable(true);
                                        // For a visitor, setUserStatus returns early: it hides
                                        // both approval images and shows the login label.
                                        setUserStatus();
                                        tvJifenNum.setText("0");
                                        tvDaifahuoNum.setVisibility(View.GONE);
                                        tvDaishouhuoNum.setVisibility(View.GONE);
                                        tvDaifukuanNum.setVisibility(View.GONE);
                                    } else {
                                        // A logged-in user no longer opens login from the
                                        // personal-information entry.
                                        llPersonalInformation.setClickable(false);
                                        avatar = bean.getAvatar();
                                        userStatus = bean.getUserStatus();
                                        // The status is kept in the field for the gate methods and
                                        // is also persisted through PreferenceManager.
                                        PreferenceManager.instance().saveuserStatus(userStatus);
                                        userName = bean.getUserName();

                                        mobile = bean.getMobile();
                                        realName = bean.getRealName();

                                        // Each stored value is rewritten only when it differs.
                                        // getExhibiName, getExhibiNo and getExhibitionId must be
                                        // non-null, or equals throws into the catch below and the
                                        // remaining fields are skipped.
                                        if (!bean.getExhibiName().equals(PreferenceManager.instance().getExhibiName())) {
                                            PreferenceManager.instance().saveExhibiName(bean.getExhibiName());
                                        }
                                        String exhibitionNum = bean.getExhibiNo();
                                        String exhibitionId = bean.getExhibitionId();
                                        if (!exhibitionNum.equals(PreferenceManager.instance().getexhibiNo())) {
                                            PreferenceManager.instance().saveexhibiNo(exhibitionNum);
                                        }
                                        if (!exhibitionId.equals(PreferenceManager.instance().getexhibitionId())) {
                                            PreferenceManager.instance().saveexhibitionId(exhibitionId);
                                        }
                                        // The headers are built from the values read back from
                                        // preferences, which the steps above have just synced with
                                        // the response. They are added to OkGo's shared headers,
                                        // so later requests send them as well.
                                        OkGo.getInstance().addCommonHeaders(new HttpHeaders("exhibiNo", PreferenceManager.instance().getexhibiNo()));
                                        OkGo.getInstance().addCommonHeaders(new HttpHeaders("exhibitionId", PreferenceManager.instance().getexhibitionId()));
                                        String exhibiPhone = bean.getExhibiPhone();
                                        PreferenceManager.instance().saveExhibiPhone(exhibiPhone);
                                        //展会积分
                                        tvJifenNum.setText(TextUtils.isEmpty(bean.getIntegral()) ? "0" : bean.getIntegral());

                                        // Called only after userName and userStatus are assigned,
                                        // because setUserStatus reads both fields.
                                        setUserStatus();

                                        // Empty or null counts become 0 and hide their badge.
                                        // Non-numeric text throws and is caught below. For
                                        // example, "" gives 0 and hides the badge, "5" shows "5",
                                        // and "120" shows "99+".
                                        int notPeding = Integer.parseInt(TextUtils.isEmpty(bean.getNotPending()) ? "0" : bean.getNotPending());
                                        int notReceive = Integer.parseInt(TextUtils.isEmpty(bean.getNotReceive()) ? "0" : bean.getNotReceive());
                                        int notPay = Integer.parseInt(TextUtils.isEmpty(bean.getNotPay()) ? "0" : bean.getNotPay());
                                        if (notPeding > 0) {
                                            setBage(tvDaifahuoNum, notPeding);
                                            tvDaifahuoNum.setVisibility(View.VISIBLE);
                                        } else {
                                            tvDaifahuoNum.setVisibility(View.GONE);
                                        }
                                        if (notReceive > 0) {
                                            setBage(tvDaishouhuoNum, notReceive);
                                            tvDaishouhuoNum.setVisibility(View.VISIBLE);
                                        } else {
                                            tvDaishouhuoNum.setVisibility(View.GONE);
                                        }
                                        if (notPay > 0) {
                                            setBage(tvDaifukuanNum, notPay);
                                            tvDaifukuanNum.setVisibility(View.VISIBLE);
                                        } else {
                                            tvDaifukuanNum.setVisibility(View.GONE);
                                        }

                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On error only a toast appears; every view keeps what it showed before.
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }

    private void getCouponData() {
        // The map stays empty, so the POST body is a JSON object with no fields.
        Map<String, Object> map = new HashMap<>();
        OkGo.<String>post(UrlContent.COUPONLIST).tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                CouponBean couponBean = JsonUtils.parse(response.body(), CouponBean.class);
                                // The badge shows the number of entries in getCouponselect1. That
                                // list must be non-null, because this callback has no try block.
                                // An empty list shows "0".
                                int size = couponBean.getCouponselect1().size();
                                tvYouhuiquanNum.setText(size + "");
                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }

    /**
     * Caps the badge at two digits: 99 shows "99" at 9sp, while 100 or more shows "99+" at the
     * smaller 7sp so the wider text still fits. setTextSize(float) uses sp units.
     */
    private void setBage(TextView tv, int badgeViewNumber) {
        //设置徽标数
        if (badgeViewNumber > 99) {
            tv.setTextSize(7);
            tv.setText("99+");
        } else {
            tv.setTextSize(9);
            tv.setText(badgeViewNumber + "");
        }

    }

    private void setUserStatus() {
        // Visitors see the login label and no approval images, whatever userStatus still holds
        // from an earlier session.
        if (PreferenceManager.instance().getToken().equals(Constants.visitorsToken)) {
            imgSmallApprove.setVisibility(View.GONE);
            imgApprove.setVisibility(View.GONE);
            tvName.setText("登录");
            return;
        }
        tvName.setText(userName);
        // Codes "0" to "4" each set both images; "1" hides the large one. Any other value,
        // including null, changes neither image, so the badges from an earlier state stay on
        // screen.
        if ("0".equals(userStatus)) {//待审核
            imgSmallApprove.setVisibility(View.VISIBLE);
            imgApprove.setVisibility(View.VISIBLE);
            imgSmallApprove.setImageResource(R.mipmap.icon_wait_approve);
            imgApprove.setImageResource(R.mipmap.icon_approve_wait);

        } else if ("1".equals(userStatus)) {//审核通过
            imgSmallApprove.setVisibility(View.VISIBLE);
            imgSmallApprove.setImageResource(R.mipmap.icon_approved);
            imgApprove.setVisibility(View.GONE);
        } else if ("2".equals(userStatus)) {//审核失败
            imgSmallApprove.setVisibility(View.VISIBLE);
            imgApprove.setVisibility(View.VISIBLE);
            imgSmallApprove.setImageResource(R.mipmap.icon_failure);
            imgApprove.setImageResource(R.mipmap.icon_approve_failure);
        } else if ("3".equals(userStatus)) {//未认证
            imgSmallApprove.setVisibility(View.VISIBLE);
            imgApprove.setVisibility(View.VISIBLE);
            imgSmallApprove.setImageResource(R.mipmap.icon_uncertificated);
            imgApprove.setImageResource(R.mipmap.icon_approve_uncertificated);
        } else if ("4".equals(userStatus)) {//账号异常
            imgSmallApprove.setVisibility(View.VISIBLE);
            imgApprove.setVisibility(View.VISIBLE);
            imgSmallApprove.setImageResource(R.mipmap.icon_account_unusual);
            imgApprove.setImageResource(R.mipmap.icon_approve_account_unusual);
        }
    }


    /**
     * Returns true for "1" and also for a null or unknown status; every other known code shows a
     * dialog and returns false. Codes "0" and "4" offer to dial the stored shop phone, while "2"
     * and "3" offer the approval screen.
     */
    private Boolean isUpUserStatus() {
        if (PreferenceManager.instance().getToken().equals(Constants.visitorsToken)) {
            startActivity(LoginActivity.class, null);
            return false;
        }
        if ("0".equals(userStatus)) {//待审核
            new CommomDialog(getActivity(), "账户异常，您是否要拨打商家电话？",
                    (dialog, confirm) -> {
                        if (confirm) {
                            // ACTION_DIAL only opens the dialer with the number filled in; it does
                            // not place the call, so no call permission is needed. The number is
                            // read from preferences when the user confirms, using the value
                            // getMineData last saved.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + PreferenceManager.instance().getExhibiPhone()));
                            startActivity(intent);
                        }
                    }).setTitle("提示")
                    .setNegativeButton("取消")
                    .setPositiveButton("确定")
                    .show();
            return false;
        } else if ("1".equals(userStatus)) {//审核通过
            return true;
        } else if ("2".equals(userStatus)) {//审核失败
            new CommomDialog(getActivity(), "认证后即可查看商品价格及购买\n" + "现在认证？",
                    (dialog, confirm) -> {
                        if (confirm) {
                            Bundle bundle = new Bundle();
                            // The current status is passed on so that the approval screen receives
                            // the value that led here.
                            bundle.putString("userStatus", userStatus);
                            startActivity(ApproveActivity.class, bundle);
                        }
                    }).setTitle("提示")
                    .setNegativeButton("稍后")
                    .setPositiveButton("认证")
                    .show();
            return false;
        } else if ("3".equals(userStatus)) {//未认证
            new CommomDialog(getActivity(), "认证后即可查看商品价格及购买\n" + "现在认证？",
                    (dialog, confirm) -> {
                        if (confirm) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userStatus", userStatus);
                            startActivity(ApproveActivity.class, bundle);
                        }
                    }).setTitle("提示")
                    .setNegativeButton("稍后")
                    .setPositiveButton("认证")
                    .show();
            return false;
        } else if ("4".equals(userStatus)) {//账号异常
            new CommomDialog(getActivity(), "账户异常，您是否要拨打商家电话？",
                    (dialog, confirm) -> {
                        if (confirm) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + PreferenceManager.instance().getExhibiPhone()));
                            startActivity(intent);
                        }
                    }).setTitle("提示")
                    .setNegativeButton("取消")
                    .setPositiveButton("确定")
                    .show();
            return false;
        }
        return true;
    }

    /**
     * Unlike isUpUserStatus, this returns false for a null or unknown status, so no order screen
     * opens before a profile with status "1" has loaded.
     */
    private Boolean accountIsLogin() {
        if (PreferenceManager.instance().getToken().equals(Constants.visitorsToken)) {
            startActivity(LoginActivity.class, null);
            return false;
        }
        if ("0".equals(userStatus)) {//待审核

            // Each blocked status gets its own short toast; no dialog is shown here.
            T("待审核");
            return false;
        } else if ("1".equals(userStatus)) {//审核通过
            return true;
        } else if ("2".equals(userStatus)) {//审核失败
            T("审核失败");
            return false;
        } else if ("3".equals(userStatus)) {//未认证
            T("未审核");
            return false;
        } else if ("4".equals(userStatus)) {//账号异常
            T("账号异常");
            return false;
        }
        return false;
    }

    /**
     * Behaves like accountIsLogin, except that status "3" opens the approval dialog instead of a
     * toast, giving the user a direct path to get approved.
     */
    private boolean noLoginNoApprove() {
        if (PreferenceManager.instance().getToken().equals(Constants.visitorsToken)) {
            startActivity(LoginActivity.class, null);
            return false;
        }
        if ("3".equals(userStatus)) {//未认证
            new CommomDialog(getActivity(), "认证后即可查看商品价格及购买\n" + "现在认证？",
                    (dialog, confirm) -> {
                        if (confirm) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userStatus", userStatus);
                            startActivity(ApproveActivity.class, bundle);
                        }
                    }).setTitle("提示")
                    .setNegativeButton("稍后")
                    .setPositiveButton("认证")
                    .show();

            return false;
        } else if ("0".equals(userStatus)) {//待审核

            T("待审核");
            return false;
        } else if ("1".equals(userStatus)) {//审核通过
            return true;
        } else if ("2".equals(userStatus)) {//审核失败
            T("审核失败");
            return false;
        } else if ("3".equals(userStatus)) {//未认证
            T("未审核");
            return false;
        } else if ("4".equals(userStatus)) {//账号异常
            T("账号异常");
            return false;
        }
        // A null or unknown status blocks the entry silently, with no toast, dialog or navigation.
        return false;
    }

}
