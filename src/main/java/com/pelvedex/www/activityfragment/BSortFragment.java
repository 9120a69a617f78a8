/*
 * Shows a category browser: on lazy init it posts the exhibition number to the one-level classify
 * endpoint, and a successful reply goes to showClass. showClass appends a local-goods entry and
 * marks one entry checked. It then builds a horizontal strip and a three-column pop-up grid, both
 * over the shared oneLevelClassifyList. Strip taps, grid taps and changeClassic all clear and set
 * the check flags, then call changeFragment, which swaps a new ClassifyFragment into the content
 * frame. A jump that arrives before the list loads is parked in jumpOneLevelClassifyId and applied
 * by showClass.
 */
package com.pelvedex.www.activityfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.search.SearchActivity;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseLazyFragment;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.OneLevelClassifyBean;
import com.pelvedex.www.bean.OneLevelClassifyListBean;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.CenterLayoutManager;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.widget.SpaceItemDecoration;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BSortFragment extends BaseLazyFragment {

    @BindView(R.id.ll_search)
    LinearLayout llToSearch;
    @BindView(R.id.ll_pop)
    LinearLayout ll_pop;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.rv_classify_more)
    RecyclerView rv_classify_more;
    @BindView(R.id.view_classify_cover)
    View view_classifyCover;
    @BindView(R.id.item_recycler)
    RecyclerView itemRecycler;
    /**
     * Sized in showClass to the category count, which includes the appended local entry.
     */
    private String[] titles;
    private String[] titleIds;
    /**
     * Backs MFragmentPagerAdapter's item lookup and count.
     */
    private List<ClassifyFragment> fragments = new ArrayList<>();
    private MFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * changeFragment reads the id by position from this bean's list, so that position has to match
     * the entry's place in oneLevelClassifyList.
     */
    private OneLevelClassifyListBean oneLevelClassifyListBean;

    private FragmentManager fragmentManager;
    /**
     * Shared by the strip, the grid and changeClassic; the check flag on each entry marks the
     * selected category, and every tap handler clears all flags before setting one.
     */
    private List<OneLevelClassifyBean.Data> oneLevelClassifyList = new ArrayList<>();
    private CommentAdapter<OneLevelClassifyBean.Data> adapter;
    private CommentAdapter itemRecyclerAdapter;
    /**
     * Set only by a grid tap.
     */
    private int selectedPosition;
    /**
     * Created in showClass, in the same call that fills oneLevelClassifyList, so changeClassic
     * only reaches it once it exists.
     */
    private CenterLayoutManager centerLayoutManager;
    /**
     * An empty string or null means no jump is pending; a jump id is cleared once it has been
     * applied.
     */
    private String jumpOneLevelClassifyId = "";
    private String jumpTwoLevelClassifyId = "";
    ClassifyFragment fragment = new ClassifyFragment();

    public BSortFragment() {
    }

    /**
     * Used for a jump; both ids are held until the category list has loaded.
     */
    public BSortFragment(String oneID, String twoID) {
        this.jumpOneLevelClassifyId = oneID;
        this.jumpTwoLevelClassifyId = twoID;

    }

    private String TAG = "AHomeFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        return inflater.inflate(R.layout.fragment_sort, container, false);
    }

    @Override
    protected void initData() {
        // The strip and the grid are only built when the reply arrives, so this method just wires
        // the search entry and starts the request.
        super.initData();
        llToSearch.setOnClickListener(v -> {
            startActivity(SearchActivity.class);
        });

        getOneLevelClassify();
    }

    /**
     * 从其他页面跳转过来的处理
     */
    public void changeClassic(String oneID, String twoID) {
        // Stored before any other step, so the changeFragment call below passes it on as indexId.
        this.jumpTwoLevelClassifyId = twoID;
        // An empty list means no reply has been handled yet; showClass will apply the stored
        // one-level id.
        if (oneLevelClassifyList.size() == 0) {
            // 如果从其它页面跳过来时，list 还没有数据，所以需要保存传递过来的id，保存起来，再进行选中
            this.jumpOneLevelClassifyId = oneID;
            return;
        }
        // 清除头部选中状态
        for (int i = 0; i < oneLevelClassifyList.size(); i++) {
            oneLevelClassifyList.get(i).setCheck(false);
        }
        // 选中item那个，并移动到最中央
        for (int i = 0; i < oneLevelClassifyList.size(); i++) {
            // If no id matches, every flag stays cleared and the frame keeps its current fragment,
            // although the strip is still redrawn.
            if (oneID.equals(oneLevelClassifyList.get(i).getId())) {
                changeFragment(i);
                // Clearing the id marks the jump as consumed.
                jumpOneLevelClassifyId = "";
                centerLayoutManager.smoothScrollToPosition(itemRecycler, new RecyclerView.State(), i);
                oneLevelClassifyList.get(i).setCheck(true);
                break;
            }
        }
        itemRecyclerAdapter.notifyDataSetChanged();
    }

    private void changeFragment(int position) {
        // The child manager is fetched lazily and cached, so the swapped fragments stay nested in
        // this one.
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // A fresh ClassifyFragment is built on every switch, so the previous category's fragment
        // and its state are dropped by the replace.
        ClassifyFragment fragment = new ClassifyFragment();

        Bundle bundle = new Bundle();
        bundle.putString("id", oneLevelClassifyListBean.getList().get(position).getId());
        // The second-level id of a jump; a strip or grid tap clears it before switching.
        bundle.putString("indexId", jumpTwoLevelClassifyId);
        fragment.setArguments(bundle);

        ft.replace(R.id.frameLayout, fragment);// 两个参数分别为Fragment需要放置的ID以及对应Fragment
        // Allowing state loss lets a switch run from a network callback after state was saved;
        // such a switch may not survive a restore.
        ft.commitAllowingStateLoss();
    }

    private void showClass(OneLevelClassifyListBean oneLevelClassifyListBean) {
        List<OneLevelClassifyBean.Data> list = oneLevelClassifyListBean.getList();


        // The local entry with id "0" is appended after the server entries, so it is last in both
        // lists; with 5 server entries it sits at index 5.
        OneLevelClassifyBean.Data data = new OneLevelClassifyBean.Data();
        data.setId("0");
        data.setName("本地商品");
        list.add(data);


        titles = new String[list.size()];
        titleIds = new String[list.size()];
        oneLevelClassifyList.addAll(list);
        // With a pending jump, only entries whose id matches are checked, possibly none; otherwise
        // index 0 is checked. For example, jump "12" over ids [3, 12, 0] checks index 1.
        for (int i = 0; i < oneLevelClassifyList.size(); i++) {
            if (!TextUtils.isEmpty(jumpOneLevelClassifyId)) {
                if (jumpOneLevelClassifyId.equals(oneLevelClassifyList.get(i).getId())) {
                    oneLevelClassifyList.get(i).setCheck(true);
                } else {
                    oneLevelClassifyList.get(i).setCheck(false);
                }

            } else {
                if (i == 0) {
                    oneLevelClassifyList.get(i).setCheck(true);
                } else {
                    oneLevelClassifyList.get(i).setCheck(false);
                }
            }


        }

        fragmentPagerAdapter = new MFragmentPagerAdapter(getChildFragmentManager());
        // Position 0 is loaded first; if a jump id matches, the loop below commits a second
        // replace, and that one wins.
        changeFragment(0);

        // The grid for the pop-up panel, drawn from the same list as the strip.
        adapter = new CommentAdapter<OneLevelClassifyBean.Data>(R.layout.item_dialog_classify_more, oneLevelClassifyList) {
            @Override
            public void setViewData(BaseViewHolder helper, OneLevelClassifyBean.Data item, int position) throws JSONException {
                TextView bt = helper.findView(R.id.item_tv_classify_more_name);
                bt.setText(item.getName());
                // The highlight follows each entry's check flag, as the strip does.
                if (item.isCheck()) {
                    bt.setBackground(getResources().getDrawable(R.drawable.more_classify_selector));
                    bt.setTextColor(Color.parseColor("#2F5CE6"));
                } else {
                    bt.setBackground(getResources().getDrawable(R.drawable.more_classify_balck_selector));
                    bt.setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void setEvent(BaseViewHolder helper, OneLevelClassifyBean.Data item, int position) {
                helper.findView(R.id.item_tv_classify_more_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A grid tap checks the tapped entry, centres it in the strip and drops
                        // any pending second-level id. It then redraws both lists, swaps the
                        // content and closes the panel.
                        for (int i = 0; i < oneLevelClassifyList.size(); i++) {
                            oneLevelClassifyList.get(i).setCheck(false);
                        }
                        oneLevelClassifyList.get(position).setCheck(true);
                        centerLayoutManager.smoothScrollToPosition(itemRecycler,
                                new RecyclerView.State(), position);
                        selectedPosition = position;
                        jumpTwoLevelClassifyId = "";
                        notifyDataSetChanged();

                        itemRecyclerAdapter.notifyDataSetChanged();
                        changeFragment(selectedPosition);
                        ll_pop.setVisibility(View.GONE);
                        view_classifyCover.setVisibility(View.GONE);
                        view_classifyCover.setOnClickListener(null);
                    }
                });
            }
        };

        // Three columns per row.
        rv_classify_more.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv_classify_more.addItemDecoration(new SpaceItemDecoration(15, 1));
        rv_classify_more.setAdapter(adapter);


        for (int i = 0; i < oneLevelClassifyList.size(); i++) {
            if (jumpOneLevelClassifyId.equals(oneLevelClassifyList.get(i).getId())) {
                changeFragment(i);
                // Null marks the jump as consumed; the TextUtils.isEmpty check above treats null
                // as no jump.
                jumpOneLevelClassifyId = null;
                break;
            }
        }


        /**
         * 设置快栏滑动效果
         */
        centerLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        itemRecycler.setLayoutManager(centerLayoutManager);
        itemRecyclerAdapter = new CommentAdapter<OneLevelClassifyBean.Data>(R.layout.item_home_tab_class2, oneLevelClassifyList) {
            @Override
            public void setViewData(BaseViewHolder helper, OneLevelClassifyBean.Data item, int position) throws JSONException {
                TextView tv = helper.findView(R.id.tv);
                View view_decline = helper.findView(R.id.view_decline);
                tv.setText(item.getName());
                // The underline shows only under the checked entry.
                if (oneLevelClassifyList.get(position).isCheck()) {
                    view_decline.setVisibility(View.VISIBLE);
                } else {
                    view_decline.setVisibility(View.GONE);
                }
            }

            @Override
            public void setEvent(BaseViewHolder helper, OneLevelClassifyBean.Data item, int position) {
                helper.findView(R.id.tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A strip tap leaves selectedPosition untouched; the grid highlight
                        // follows the check flag.
                        for (int i = 0; i < oneLevelClassifyList.size(); i++) {
                            oneLevelClassifyList.get(i).setCheck(false);
                        }
                        // The grid is not refreshed here; opening the panel refreshes it.
                        oneLevelClassifyList.get(position).setCheck(true);
                        notifyDataSetChanged();

                        centerLayoutManager.smoothScrollToPosition(itemRecycler,
                                new RecyclerView.State(), position);

                        jumpTwoLevelClassifyId = "";
                        changeFragment(position);

                    }
                });
            }
        };
        itemRecycler.setAdapter(itemRecyclerAdapter);


    }

    /**
     * The iv_more click opens the grid panel and its cover, and the close click hides both again.
     */
    @OnClick({R.id.iv_more, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                // Refreshing before showing makes the grid redraw against the current
                // check flags.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                ll_pop.setVisibility(View.VISIBLE);
                view_classifyCover.setVisibility(View.VISIBLE);
                // A view with a click listener consumes taps, so the open cover stops touches
                // reaching the views beneath it.
                view_classifyCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case R.id.close:
                ll_pop.setVisibility(View.GONE);
                view_classifyCover.setVisibility(View.GONE);
                // Removing the listener leaves the hidden cover with no handler attached.
                view_classifyCover.setOnClickListener(null);
                break;
        }
    }

    /**
     * Pages are served straight from the fragments list, by index and by its size.
     */
    private class MFragmentPagerAdapter extends FragmentStatePagerAdapter {
        public MFragmentPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


    }

    private void getOneLevelClassify() {
        // If building the JSON throws, body stays null and the request is still sent.
        RequestBody body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("exhibiNo", PreferenceManager.instance().getexhibiNo());
            body = RequestBody.create(UrlContent.JSON, String.valueOf(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tagging with this fragment lets OkGo cancel the request by tag.
        OkGo.<String>post(UrlContent.ONE_LEVEL_CLASSIFY).tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is parsed twice: first as a BaseBean for the comTools status
                        // check, then, only inside onParsingSuccess, as the full category bean.
                        BaseBean param = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(param, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {

                                oneLevelClassifyListBean = JsonUtils.parse(response.body(), OneLevelClassifyListBean.class);
                                showClass(oneLevelClassifyListBean);
                            }
                        });

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                });
    }

}
