/*
 * Hosts the four exchange-record tabs in a ViewPager with an indicator bar, and opens on the tab
 * index passed in the activity's intent. Each page selection is pushed into a debounced RxJava
 * stream. Only an index that stays for Constants.TabDebounceTime milliseconds reaches
 * requsetOrderData on the main thread, which asks the matching child fragment to reload.
 * initObservable must run before any page selection, because onPageSelected emits through
 * myEmitter, which is set only when the stream is subscribed.
 */
package com.pelvedex.www.activityfragment.exchangerecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvedex.www.R;
import com.pelvedex.www.adapter.MyFragmentPagerAdapter;
import com.pelvedex.www.base.BaseLazyFragment;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.util.StatusBarUtils;
import com.pelvedex.www.widget.MagicIndicatorCommNavigator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 我的兑换记录  tab分页面
 */
public class ExchangeRecordListFragment extends BaseLazyFragment {

    @BindView(R.id.fragment_exchange_record_iv_return)
    ImageView ivReturn;
    @BindView(R.id.fragment_exchange_record_viewpager)
    ViewPager viewpager;
    @BindView(R.id.fragment_exchange_record_magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Created in tab order, so indexes 0 to 3 in fragmentList, listTitles and requsetOrderData all
     * match order types 0 to 3.
     */
    private ExchangeRecordFragment allOrderFragment,
            toBeDeliveredFragment, toBeReceivedFragment, completedFragment;
    private List<Fragment> fragmentList=new ArrayList<>();

    private String[] listTitles;    //tab标题列表

    private Observable<Integer> observable;//去抖动发射器
    /**
     * Set inside the create callback when initObservable subscribes, and null until then.
     */
    private ObservableEmitter<Integer> myEmitter;

    // 用于切换直接进入指定界面
    private int mTargetExchangePageIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exchange_record_list,container,false);
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        StatusBarUtils.changStatusIconCollor(getActivity(), true);

        //获取跳转传递过来的参数
        Bundle extraBundle = getActivity().getIntent().getExtras();
        if (extraBundle != null) {
            // A missing key gives 0, the all-orders tab.
            mTargetExchangePageIndex = extraBundle.getInt("targetExchangePageIndex", 0);
        }

        allOrderFragment = ExchangeRecordFragment.getInstance("0");
        toBeDeliveredFragment = ExchangeRecordFragment.getInstance("1");
        toBeReceivedFragment = ExchangeRecordFragment.getInstance("2");
        completedFragment = ExchangeRecordFragment.getInstance("3");

        allOrderFragment.setShowloadingWithView(true);
        toBeDeliveredFragment.setShowloadingWithView(true);
        toBeReceivedFragment.setShowloadingWithView(true);
        completedFragment.setShowloadingWithView(true);

        fragmentList.add(allOrderFragment);
        fragmentList.add(toBeDeliveredFragment);
        fragmentList.add(toBeReceivedFragment);
        fragmentList.add(completedFragment);

        listTitles = new String[] {"全部","待发货","待收货","已完成"};

        // The tabs go into getChildFragmentManager, so they belong to this fragment rather than to
        // the activity.
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(),fragmentList,listTitles);
        viewpager.setAdapter(myFragmentPagerAdapter);

        MyVpPageChangeListener mPageChangeListener = new MyVpPageChangeListener();
        viewpager.addOnPageChangeListener(mPageChangeListener);

        //初始化模块导航条
        initMagicIndicator();
        //初始化去抖动发射器
        initObservable();

        if (mTargetExchangePageIndex == 0) {
            // For index 0 the listener is called directly so that the first tab still gets an
            // emission. That emission reaches tabSelectRefreshData, whose first call only sets its
            // flag, so the tab's own initial load is not repeated.
            mPageChangeListener.onPageSelected(0);
        }else{
            //Viewpager设置选中页
            setViewPagerCurrentItem(mTargetExchangePageIndex);
        }

    }

    private class MyVpPageChangeListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Stored before emitting, because the debounced consumer reads this field and not the
            // emitted value.
            mTargetExchangePageIndex = position;
            //往发射器里面添加数据每次改变
            myEmitter.onNext(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /** 去抖动发射器  */
    private void initObservable() {
        observable = Observable.create(new ObservableOnSubscribe<Integer>() {
            //通过订阅发射器把发射器监听返回的值传进来
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                myEmitter = emitter;
            }
            //第二个参数时间延迟小于某个时间值不回调
        }).debounce(Constants.TabDebounceTime, TimeUnit.MILLISECONDS);
        observable.observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The emitted integer is ignored; the tab to reload comes from
                        // mTargetExchangePageIndex.
                        requsetOrderData();
                    }
                });
    }

    /** ViewPager 设置页码  */
    public void setViewPagerCurrentItem(int viewPagerIndex) {
        viewpager.setCurrentItem(viewPagerIndex);
    }

    /** 初始化模块导航条  */
    private void initMagicIndicator() {
        MagicIndicatorCommNavigator mNavigator = new MagicIndicatorCommNavigator(getActivity(),listTitles, viewpager, true);
        magicIndicator.setNavigator(mNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    /**
     * 请求当前界面的数据
     */
    public void requsetOrderData(){
        // An index outside 0 to 3 reloads nothing.
        if (mTargetExchangePageIndex == 0) {
            allOrderFragment.tabSelectRefreshData();
        }else if (mTargetExchangePageIndex == 1) {
            toBeDeliveredFragment.tabSelectRefreshData();
        }else if (mTargetExchangePageIndex == 2){
            toBeReceivedFragment.tabSelectRefreshData();
        }else if (mTargetExchangePageIndex == 3){
            completedFragment.tabSelectRefreshData();
        }
    }

    @OnClick({R.id.fragment_exchange_record_iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_exchange_record_iv_return: {
                // The back arrow closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            }
        }
    }

}
