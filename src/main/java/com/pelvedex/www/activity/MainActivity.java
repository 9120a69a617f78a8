/*
 * Runs the app's five-tab main screen. It swaps tab fragments inside one container: a single
 * transaction hides every tab fragment that exists, then shows the chosen one, creating it on
 * first use. Tab switches come from clicks on the five tab layouts and from MainEvent tags 2 to 5.
 * Tag 4 also applies the category ids the home fragment hands over through SendMessageValue. The
 * same event handler keeps the cart badge current, either from a count carried in the event or
 * from a server query, and tag 6 reports a product view. A Handler loop started in initView polls
 * the user status every minute and stores it in PreferenceManager, and requestCartGoodsCount reads
 * that stored status to decide whether to ask the server at all.
 */
package com.pelvedex.www.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSRegisterCallBack;

import com.pelvedex.www.AppApplication;
import com.pelvedex.www.R;
import com.pelvedex.www.activityfragment.AHomeFragmentBackup;
import com.pelvedex.www.activityfragment.BSortFragment;
import com.pelvedex.www.activityfragment.COrderFragment;
import com.pelvedex.www.activityfragment.DGouWuCarFragment_new;
import com.pelvedex.www.activityfragment.EMineFragment;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.TimingGetUserStatusBean;
import com.pelvedex.www.callback.DialogCallback;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.AppUpdateUtils;
import com.pelvedex.www.util.GrayScaleProcessingUtil;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.Logger;
import com.pelvedex.www.util.StatusBarUtils;
import com.pelvedex.www.util.T;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AHomeFragmentBackup.CallBackValue so the home fragment can pass two ids here that a
 * later tag 4 event uses to open the sort tab.
 */
public class MainActivity extends BaseActivity implements AHomeFragmentBackup.CallBackValue {
    @BindView(R.id.fragment_container)
    FrameLayout fragment_container;
    private String TAG = "MainActivity";
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.ll_one_small)
    LinearLayout llOneSmall;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.ll_two_small)
    LinearLayout llTwoSmall;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.ll_three_small)
    LinearLayout llThreeSmall;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.ll_four_small)
    LinearLayout llFourSmall;
    @BindView(R.id.ll_four)
    RelativeLayout llFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.iv_five)
    ImageView ivFive;
    @BindView(R.id.ll_five_small)
    LinearLayout llFiveSmall;
    @BindView(R.id.ll_five)
    LinearLayout llFive;
    @BindView(R.id.shop_car_bage_tv_number)
    TextView tvShopCarBageNum;
    /**
     * Each tab fragment stays null until its tab is first shown; the null check in the click and
     * event handlers decides between adding a new fragment and showing the existing one.
     */
    private AHomeFragmentBackup homeFragment;
    private BSortFragment sortFragment;
    private COrderFragment orderFragment;
    private DGouWuCarFragment_new gouWuCarFragment;
    private EMineFragment mineFragment;
    /**
     * Set only by SendMessageValue and read only by tag 4; they may still be null if the home
     * fragment never called back.
     */
    private String firstId, endId;
    /**
     * True from the first back press until the 2000 ms timer clears it; a back press while it is
     * true finishes the activity.
     */
    boolean isExit;
    private FragmentManager mFragmentManager;
    /**
     * Restored from the saved Bundle in onCreate and written back in onSaveInstanceState. No other
     * code in this class assigns it, so it stays 0 unless a saved value exists.
     */
    private int mCustomVariable;
    private static final String CustomVariable = "variable";
    /**
     * Used only by the event handler; onViewClicked declares a local transaction of the same name
     * instead.
     */
    FragmentTransaction transaction;
    private CommomDialog policyDialog;
    String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    private String adminArea = "";
    private String locality = "";
    private String subLocality = "";
    /**
     * Drives the once-a-minute status poll; onDestroy clears its queue.
     */
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // The callback stores the returned token in a static field of AppApplication. Until the
        // callback runs, that field keeps whatever value it held before.
        JPushUPSManager.registerToken(this, "YOUR_JPUSH_APPKEY", null, null, new UPSRegisterCallBack() {
            @Override
            public void onResult(TokenResult tokenResult) {
                String token = tokenResult.getToken();
                AppApplication.jiGuangDevicesToken = token;
            }
        });
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "dppbhd", UMConfigure.DEVICE_TYPE_PHONE, null);
        // A fresh start has no Bundle; otherwise the saved value is read back, with 0 if the key
        // is missing.
        if (savedInstanceState != null) {
            this.mCustomVariable = savedInstanceState.getInt(CustomVariable, 0);
        }
        // 置灰页面（灰色模式）参数布尔值
        GrayScaleProcessingUtil.getInstance().grayScaleProcessing(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The key literal here must match the CustomVariable constant that onCreate reads with, or
        // restoring falls back to 0.
        outState.putInt("variable", this.mCustomVariable);
    }

    @Override
    protected void onDestroy() {
        // The polling Runnable reposts itself forever, so clearing the queue here is what stops it
        // and drops its hold on this activity.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only the home fragment is added at start, so it is the visible tab; the other four are
        // created lazily by the handlers below.
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        homeFragment = new AHomeFragmentBackup();
        transaction.add(R.id.fragment_container, homeFragment);
        transaction.commit();
        StatusBarUtils.changStatusIconCollor(this, false);
        AppUpdateUtils.appCheckUpdate(MainActivity.this, this, null, false);
        // Sets the badge at start-up: a server count for status "1", otherwise a hidden badge.
        requestCartGoodsCount();
        mHandler = new Handler();
        // A delay of 0 runs the first check at once. The Runnable then reschedules itself every
        // 60000 ms, so the checks run at 0 s, 60 s, 120 s and so on.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                // Polls only when a token is stored and the status is not yet "1". Once a poll
                // saves "1", later ticks do nothing but reschedule.
                if (!TextUtils.isEmpty(PreferenceManager.instance().getToken()) && !"1".equals(PreferenceManager.instance().getuserStatus())) {
                    timingGetUserStatus();
                }
                // Reposts whether or not a request was sent, so the loop only ends when onDestroy
                // clears the Handler.
                mHandler.postDelayed(this, 60000); // set time here to refresh
            }
        }, 0);
    }

    @OnClick({R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five})
    public void onViewClicked(View view) {
        // Every tab switch follows the same order: hide all fragments, reset all tab colours and
        // icons, then highlight and show only the chosen tab in this one transaction.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        resetTextViewColor();
        resetImageViewSrc();
        switch (view.getId()) {
            case R.id.ll_one:
                tvOne.setTextColor(getResources().getColor(R.color.colorAccent));
                ivOne.setImageResource(R.mipmap.home_select);
                // A new fragment is added and shown in the same transaction. An existing one,
                // hidden just above, only needs show.
                if (homeFragment == null) {
                    homeFragment = new AHomeFragmentBackup();
                    transaction.add(R.id.fragment_container, homeFragment);
                    transaction.show(homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case R.id.ll_two:
                tvTwo.setTextColor(getResources().getColor(R.color.colorAccent));
                ivTwo.setImageResource(R.mipmap.sort_select);
                if (sortFragment == null) {
                    sortFragment = new BSortFragment();
                    transaction.add(R.id.fragment_container, sortFragment);
                    transaction.show(sortFragment);
                } else {
                    transaction.show(sortFragment);
                }
                // Event tag 10003 falls to the default branch of this class's own handler, so it
                // reaches only other subscribers.
                EventBus.getDefault().post(new MainEvent(10003));
                break;
            case R.id.ll_three:
                // Only the order and cart tabs call changStatusIconCollor with true here; the
                // other tabs leave the status-bar setting as it was.
                StatusBarUtils.changStatusIconCollor(this, true);
                tvThree.setTextColor(getResources().getColor(R.color.colorAccent));
                ivThree.setImageResource(R.mipmap.order_select);
                if (orderFragment == null) {
                    orderFragment = new COrderFragment();
                    transaction.add(R.id.fragment_container, orderFragment);
                    transaction.show(orderFragment);
                } else {
                    transaction.show(orderFragment);
                }
                break;
            case R.id.ll_four:
                StatusBarUtils.changStatusIconCollor(this, true);
                tvFour.setTextColor(getResources().getColor(R.color.colorAccent));
                ivFour.setImageResource(R.mipmap.gouwuche_select);
                if (gouWuCarFragment == null) {
                    gouWuCarFragment = new DGouWuCarFragment_new();
                    transaction.add(R.id.fragment_container, gouWuCarFragment);
                    transaction.show(gouWuCarFragment);
                } else {
                    transaction.show(gouWuCarFragment);
                    // A reused cart fragment reloads its list on every visit. A newly created one
                    // is not asked to do so here.
                    gouWuCarFragment.requestCarList();
                }
                break;
            case R.id.ll_five:
                tvFive.setTextColor(getResources().getColor(R.color.colorAccent));
                ivFive.setImageResource(R.mipmap.mine_select);
                if (mineFragment == null) {
                    mineFragment = new EMineFragment();
                    transaction.add(R.id.fragment_container, mineFragment);
                    transaction.show(mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss does not throw when the state is already saved, but a commit
        // made then may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏fragment
     *
     * @param ft
     */
    private void hideFragment(FragmentTransaction ft) {
        //如果不为空，就先隐藏起来
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (sortFragment != null) {
            ft.hide(sortFragment);
        }
        if (orderFragment != null) {
            ft.hide(orderFragment);
        }
        if (gouWuCarFragment != null) {
            ft.hide(gouWuCarFragment);
        }
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }
    }

    /**
     * Sets all five icons to their unselected image, so that after the caller picks one, exactly
     * one tab looks selected.
     */
    private void resetImageViewSrc() {
        ivOne.setImageResource(R.mipmap.home_unselect);
        ivTwo.setImageResource(R.mipmap.sort_unselect);
        ivThree.setImageResource(R.mipmap.order_unselect);
        ivFour.setImageResource(R.mipmap.gouwuche_unselect);
        ivFive.setImageResource(R.mipmap.mine_unselect);
    }

    /**
     * Greys all five labels; the caller then colours only the chosen tab with colorAccent.
     */
    private void resetTextViewColor() {
        tvOne.setTextColor(getResources().getColor(R.color.color_8E8E93));
        tvTwo.setTextColor(getResources().getColor(R.color.color_8E8E93));
        tvThree.setTextColor(getResources().getColor(R.color.color_8E8E93));
        tvFour.setTextColor(getResources().getColor(R.color.color_8E8E93));
        tvFive.setTextColor(getResources().getColor(R.color.color_8E8E93));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any back press goes to the double-press logic. Every key returns false and super is
        // never called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitByDoubleClick();// 调用双击退出函数
        }
        return false;
    }

    private void exitByDoubleClick() {
        // Each first press makes its own Timer; a second press within the window just finishes
        // without cancelling it.
        Timer tExit = null;
        if (!isExit) {
            isExit = true; // 准备退出
            T.showShort(mContext, "再按一次退出程序");
            // Example: a press at 0 ms sets isExit and shows a toast. A second press before 2000
            // ms finishes the activity. After 2000 ms the timer thread resets the flag, so the
            // next press shows the toast again.
            tExit = new Timer();
            // 利用timer延迟两秒执行TimerTask
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000);

        } else {
            finish();
        }
    }

    /**
     * 创建角标
     *
     * @param num
     */
    private void setShopCarBageNum(int num) {
        // A count of 0 or less hides the badge; any positive count shows it.
        tvShopCarBageNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);  //没消息就隐藏
        // Counts of 100 and up show "99+"; 150 shows "99+", while 42 shows "42" and 99 shows "99".
        if (num >= 100) {
            tvShopCarBageNum.setText("99+");
        } else {
            tvShopCarBageNum.setText(num + "");
        }
    }

    /**
     * Runs on the main thread, so the view and fragment work below is always done on the UI
     * thread. Tag 0 re-queries the cart count, tag 1 sets the badge directly, tags 2 to 5 switch
     * tabs and tag 6 reports a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shopCarBageNumUpdate(MainEvent event) {
        switch (event.getTag()) {
            case 0:
                requestCartGoodsCount();
                break;
            case 1:
                // Tag 1 must carry an Integer. Unboxing a null or another type throws here.
                int count = (int) event.getObject();
                setShopCarBageNum(count);
                break;
            case 2:
                // Tags 2 to 5 repeat the click handler's hide, reset, highlight and show steps for
                // the home, cart, sort and mine tabs.
                transaction = mFragmentManager.beginTransaction();
                hideFragment(transaction);
                resetTextViewColor();
                resetImageViewSrc();
                tvOne.setTextColor(getResources().getColor(R.color.colorAccent));
                ivOne.setImageResource(R.mipmap.home_select);
                if (homeFragment == null) {
                    homeFragment = new AHomeFragmentBackup();
                    transaction.add(R.id.fragment_container, homeFragment);
                    transaction.show(homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                // These reloads run on every tag 2 event, whether the home fragment is new or
                // reused. getMenusData chains getMenusData2 itself. The badge counts the cart of
                // the session now in force (tag 2 follows logout and account deletion too).
                homeFragment.getMenusData();
                homeFragment.getGoodsSignDataNew();
                homeFragment.getGoodsSignData();
                requestCartGoodsCount();
                transaction.commitAllowingStateLoss();
                break;
            case 3:
                transaction = mFragmentManager.beginTransaction();
                hideFragment(transaction);
                resetTextViewColor();
                resetImageViewSrc();
                tvFour.setTextColor(getResources().getColor(R.color.colorAccent));
                ivFour.setImageResource(R.mipmap.gouwuche_select);
                if (gouWuCarFragment == null) {
                    gouWuCarFragment = new DGouWuCarFragment_new();
                    transaction.add(R.id.fragment_container, gouWuCarFragment);
                    transaction.show(gouWuCarFragment);
                } else {
                    transaction.show(gouWuCarFragment);
                }
                transaction.commitAllowingStateLoss();
                break;
            case 4:
                transaction = mFragmentManager.beginTransaction();
                hideFragment(transaction);
                resetTextViewColor();
                resetImageViewSrc();
                tvTwo.setTextColor(getResources().getColor(R.color.colorAccent));
                ivTwo.setImageResource(R.mipmap.sort_select);
                if (sortFragment == null) {
                    // A new sort fragment receives the stored ids in its constructor. A reused one
                    // gets them through changeClassic, so either way it shows the category last
                    // passed by SendMessageValue.
                    sortFragment = new BSortFragment(firstId, endId);
                    transaction.add(R.id.fragment_container, sortFragment);
                    transaction.show(sortFragment);
                } else {
                    sortFragment.changeClassic(firstId, endId);
                    transaction.show(sortFragment);
                }
                transaction.commitAllowingStateLoss();
                break;
            case 5:
                transaction = mFragmentManager.beginTransaction();
                hideFragment(transaction);
                resetTextViewColor();
                resetImageViewSrc();
                tvFive.setTextColor(getResources().getColor(R.color.colorAccent));
                ivFive.setImageResource(R.mipmap.mine_select);
                if (mineFragment == null) {
                    mineFragment = new EMineFragment();
                    transaction.add(R.id.fragment_container, mineFragment);
                    transaction.show(mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                transaction.commitAllowingStateLoss();
                break;
            case 6:
                // Tag 6 expects a HashMap of strings. Any key that is absent reaches addLiulan as
                // null.
                HashMap<String, String> object = (HashMap<String, String>) event.getObject();
                String goodsName = object.get("goodsName");
                String item = object.get("item");
                String sellingUnitName = object.get("sellingUnitName");
                String stime = object.get("stime");
                String goodsSKU = object.get("goodsSKU");
                addLiulan(goodsName, item, sellingUnitName, stime,goodsSKU);
                break;
            default:
                break;
        }
    }

    /**
     * Posts {"duration": stime, "goods": {exgoodsItem, exgoodsName, sellingUnitName, sku}} as
     * JSON. The call is tagged with this activity, and the response body is logged only after
     * comTools accepts the reply.
     */
    private void addLiulan(String goodsName, String item, String sellingUnitName, String stime,String goodsSKU) {
        HashMap<String, String> goodsDatas = new HashMap<>();
        goodsDatas.put("exgoodsItem", item);
        goodsDatas.put("exgoodsName", goodsName);
        goodsDatas.put("sellingUnitName", sellingUnitName);
        goodsDatas.put("sku", goodsSKU);
        HashMap<String, Object> finalDatas = new HashMap<>();
        finalDatas.put("duration", stime);
        finalDatas.put("goods", goodsDatas);
        String jsonString = JsonUtils.toJsonString(finalDatas);
        RequestBody body = RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(finalDatas));
        PostRequest<String> req = OkGo.<String>post(UrlContent.ADDLIULAN).tag(this).upRequestBody(body);
        req.execute(new DialogCallback(this, true) {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean user = JsonUtils.parse(response.body(), BaseBean.class);
                comTools.parsingReturnData(user, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {
                        Logger.d("sLookTime", response.body());
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    // 购物车数量
    public void requestCartGoodsCount() {
        // Only a stored status of "1" queries the server; any other status, including none, hides
        // the badge.
        if ("1".equals(PreferenceManager.instance().getuserStatus())) {
            HashMap<String, Object> stringStringHashMap = new HashMap<>();
            RequestBody body = RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(stringStringHashMap));
            PostRequest<String> req = OkGo.<String>post(UrlContent.CART_TOTAL).tag(this).upRequestBody(body);
            req.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    BaseBean user = JsonUtils.parse(response.body(), BaseBean.class);
                    int code = user.getCode();
                    int totalCount = 0;
                    // A code other than 200 leaves totalCount at 0, so the badge is hidden. If
                    // "totalCount" can't be read, the exception skips saving "dTime" too, and the
                    // badge still gets 0.
                    if (code == 200) {
                        try {
                            JSONObject jsnobject = new JSONObject(response.body());
                            totalCount = jsnobject.getInt("totalCount");
                            PreferenceManager.instance().saveDtime(jsnobject.getString("dTime"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setShopCarBageNum(totalCount);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A network failure only shows a toast and leaves the badge as it was, because
                    // setShopCarBageNum runs only in onSuccess.
                    MainActivity.this.T("网络开小差，请稍后重试 ~");
                }
            });
        } else {
            setShopCarBageNum(0);
        }
    }

    @Override
    public void SendMessageValue(String fId, String eId) {
        // Only stores the ids; the tab switch that uses them waits for a tag 4 event.
        firstId = fId;
        endId = eId;
    }

    /**
     * 定时轮询获取最新用户状态
     */
    public void timingGetUserStatus() {
        // A plain GET with no parameters, tagged with this activity like the other requests.
        GetRequest<String> req = OkGo.<String>get(UrlContent.TIMINGUSERSTATUS).tag(this);
        req.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean user = JsonUtils.parse(response.body(), BaseBean.class);
                comTools.parsingReturnData(user, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {
                        TimingGetUserStatusBean userStatusBean = JsonUtils.parse(response.body(), TimingGetUserStatusBean.class);
                        // An empty status in the reply leaves the stored one unchanged. Saving "1"
                        // ends the polling calls in initView and lets requestCartGoodsCount query
                        // the server.
                        if (!TextUtils.isEmpty(userStatusBean.getUserStatus())) {
                            String userStatus = userStatusBean.getUserStatus();
                            PreferenceManager.instance().saveuserStatus(userStatus);
                        }
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
