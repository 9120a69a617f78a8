/*
 * Runs a product search screen. A typed keyword or a tapped history entry is sent as a paged GET
 * request, and the results fill a two-column grid that supports pull-to-refresh and load-more. At
 * startup a history request fills a wrapping list of past keywords, and the first successful
 * search hides that panel. Each result card picks its price from the item's conditions and
 * promotion type. Its cart, plus and minus buttons post a new absolute quantity to the cart
 * endpoint, after checking the stored token and user status. The fields searchKeyword, historyId
 * and page are shared state that the text watcher, the history taps and the search callback keep
 * in step.
 */
package com.pelvedex.www.activity.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.approve.ApproveActivity;
import com.pelvedex.www.activity.goods.GoodsDetailActivity;
import com.pelvedex.www.activity.login.LoginActivity;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.HistoryKeyWordBean;
import com.pelvedex.www.bean.HistoryKeyWordItemBean;
import com.pelvedex.www.bean.SearchResultBean;
import com.pelvedex.www.callback.DialogCallback;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.GlideUtils;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.StringUtil;
import com.pelvedex.www.util.TextViewHelper;
import com.pelvedex.www.util.UserDefinedCircleImageView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.recycleViewResult)
    RecyclerView recycleViewResult;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Backs goodsAdapter directly. search clears it on page 1 and appends every later page, and a
     * successful cart change edits the matching item's num in place before notifying the adapter.
     */
    private List<SearchResultBean.DataItem> goodsList = new ArrayList<>();

    private CommentAdapter<SearchResultBean.DataItem> goodsAdapter;

    /**
     * Next page number to request. search sets it to 1 and then increments it after each
     * successful page, so load-more can pass it straight into search.
     */
    private int page = 1;

    /**
     * Kept equal to the search box text by the text watcher, set directly by a history tap, and
     * sent as goodsName.
     */
    String searchKeyword = "";
    /**
     * Only a history tap sets this; the text watcher clears it whenever the box text stops
     * matching searchKeyword.
     */
    String historyId = "";

    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.recycleViewHistory)
    RecyclerView recycleViewHistory;
    @BindView(R.id.iv_delete_history)
    ImageView iv_delete_history;

    /**
     * Replaced wholesale by the server list in getHistoryList, so it may be null after a response
     * without a list.
     */
    private List<HistoryKeyWordItemBean> mHistoryList = new ArrayList<HistoryKeyWordItemBean>();

    private CommentAdapter<HistoryKeyWordItemBean> commentAdapterHistory;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reloads the first page with the current keyword and historyId whenever a SearchEvent is
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent event) {
        search(1);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.this.finish();
            }
        });
        // Both StringUtil filters are installed together, and setFilters replaces any filters the
        // view already had.
        InputFilter[] filters = {StringUtil.getInputFilterProhibitEmoji(), StringUtil.getInputFilterProhibitSP()};
        edit_search.setFilters(filters);

        initAdapter();
        recycleViewResult.setLayoutManager(new GridLayoutManager(SearchActivity.this, 2));
        recycleViewResult.setAdapter(goodsAdapter);

        // Reads searchKeyword rather than the view, which the watcher keeps in sync; an empty box
        // only shows the prompt, and isFastClick drops rapid repeat taps.
        tv_search.setOnClickListener(view -> {
            //点击
            if (isFastClick())
                return;

            if (searchKeyword.equals("")) {
                T("请输入搜索内容");
                return;
            }

            hideSoftKeyboard();

            search(1);
        });

        // Clears the in-memory list and saves an empty string as the stored history; ll_history
        // itself is not hidden here, so the panel stays up with no items.
        iv_delete_history.setOnClickListener((View.OnClickListener) view -> {
            //清空历史记录
            mHistoryList.clear();
            commentAdapterHistory.notifyDataSetChanged();
            PreferenceManager.instance().saveSearchHistory("");
        });

        // The history adapter must exist before setAdapter below; getHistoryList only touches it
        // later, inside its asynchronous callback.
        adapterHistory();

        getHistoryList();

        // Row direction with wrapping lays the keyword chips left to right and starts a new line
        // when one is full.
        recycleViewHistory.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP));
        recycleViewHistory.setAdapter(commentAdapterHistory);

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Compares before overwriting, so setting the box to the text already in
            // searchKeyword, as a history tap does, keeps historyId, while any real edit clears
            // it.
            @Override
            public void afterTextChanged(Editable editable) {
                //监听搜索内容
                if (!editable.toString().equals(searchKeyword)) {
                    historyId = "";
                }
                searchKeyword = editable.toString();
            }
        });
        // Returns true only to consume the Search action on an empty box; after starting a search,
        // and for every other action, it returns false.
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 点击软键盘中的Search后触发
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchKeyword.equals("")) {
                        T("请输入搜索内容");
                        return true;
                    }

                    hideSoftKeyboard();
                    // The reset also takes effect immediately, although search itself resets page
                    // to 1 again once the first page arrives.
                    page = 1;
                    search(page);
                }

                return false;
            }
        });

        // After the first page succeeds, page is already 2, so this requests page 2 and a
        // successful reply moves page to 3.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                search(page);
            }

        });

        // Refresh asks for page 1, whose callback clears the list before adding the new items.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                search(1);
            }
        });

    }

    /**
     * Loads past keywords into the history panel, hiding the panel when the server returns none.
     */
    private void getHistoryList() {

        RequestBody requestBody = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // The only field in the request body is iscaptcha with the value "1".
            jsonObject.put("iscaptcha", "1");
            requestBody = RequestBody.create(UrlContent.JSON, String.valueOf(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<String> request = OkGo.<String>post(UrlContent.SEARCHHISTORY)
                .tag(this)
                .upRequestBody(requestBody);
        request.execute(new DialogCallback(this, true) {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                comTools.parsingReturnData(baseBean, () -> {
                    HistoryKeyWordBean bean = JsonUtils.parse(response.body(), HistoryKeyWordBean.class);
                    mHistoryList = bean.getList();

                    // A non-empty list goes to the adapter; a null or empty list hides the whole
                    // history panel.
                    if (mHistoryList != null && mHistoryList.size() > 0) {

                        commentAdapterHistory.setNewInstance(mHistoryList);

                    } else {

                        ll_history.setVisibility(View.GONE);

                    }


                });
            }

            // Errors are ignored, so the panel keeps its current state and no message is shown.
            @Override
            public void onError(Response<String> response) {
            }
        });


    }


    /**
     * Sends the map as JSON with keys sku, isCopyCode, goodsNum, minBuy and isCloudStatus.
     * goodsNum is the new total quantity, not a change, because callers compute it from the
     * current num.
     */
    private void changeNumForCart(Map<String, Object> map) {
        // When the check fails, the method returns before the loading indicator is shown, so there
        // is nothing to dismiss.
        if (!checkUserStatus())
            return;
        showLoading();
        PostRequest<String> request = OkGo.<String>post(UrlContent.ADD_CART)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)));

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                BaseBean bean = JsonUtils.parse(response.body(), BaseBean.class);
                comTools.parsingReturnData(bean, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {
                        // Only the first item whose sku matches is updated. Its num comes from
                        // String.valueOf of goodsNum, so a goodsNum of 6 is stored as "6".
                        for (int i = 0; i < goodsList.size(); i++) {
                            if (map.get("sku").equals(goodsList.get(i).getSku())) {
                                SearchResultBean.DataItem bean = goodsList.get(i);
                                bean.setNum(String.valueOf(map.get("goodsNum")));
                                goodsList.set(i, bean);
                                goodsAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        // Posted after every successful change, even when no item in goodsList
                        // matched the sku.
                        EventBus.getDefault().post(new MainEvent(0));
                    }
                });
            }

            // Runs after both success and error, so the loading indicator shown above is always
            // dismissed.
            @Override
            public void onFinish() {
                super.onFinish();
                dissMissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                T("网络开小差，请稍后重试 ~");
            }
        });
    }

    /**
     * Returns true only when the stored token is not the visitor token and the stored status is
     * "1"; every other path returns false.
     */
    private boolean checkUserStatus() {
        String userStatus = PreferenceManager.instance().getuserStatus();
        boolean isLogin = false;
        // A visitor token opens the login screen and stops here, before the status switch is
        // reached.
        if (Constants.visitorsToken.equals(PreferenceManager.instance().getToken())) {
            startActivity(LoginActivity.class, null);
            return false;
        }


        // Statuses "0" and "4" offer to dial the exhibitor phone, statuses "2" and "3" offer
        // approval, and any other value returns false with no dialog.
        switch (userStatus) {
            case "1":
                isLogin = true;
                break;
            case "0":
            case "4":
                //异常处理
                new CommomDialog(this, "账户异常，您是否要拨打商家电话？", (dialog, confirm) -> {
                    if (confirm) {
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call.
                        Intent intentPhone = new Intent(Intent.ACTION_DIAL);
                        intentPhone.setData(Uri.parse("tel:" + PreferenceManager.instance().getExhibiPhone()));
                        startActivity(intentPhone);
                    }
                }).setTitle("提示").setNegativeButton("取消").setPositiveButton("确定").show();
                break;
            case "2":
            case "3":
                new CommomDialog(SearchActivity.this, "认证后即可查看商品价格及购买\n现在认证？", (dialog, confirm) -> {
                    if (confirm) {
                        Bundle bundle = new Bundle();
                        // Passes the current status on so ApproveActivity receives which of "2" or
                        // "3" applied.
                        bundle.putString("userStatus", userStatus);
                        startActivity(ApproveActivity.class, bundle);
                    }
                }).setTitle("提示").setNegativeButton("稍后").setPositiveButton("认证").show();
                break;
            default:
                break;
        }
        return isLogin;
    }


    /**
     * Builds the result-card adapter over goodsList, so changes to that list show after
     * notifyDataSetChanged.
     */
    private void initAdapter() {
        goodsAdapter = new CommentAdapter<SearchResultBean.DataItem>(R.layout.item_search_list, goodsList) {
            @Override
            public void setViewData(BaseViewHolder helper, SearchResultBean.DataItem item, int position) {

                ImageView iv_cart = helper.getView(R.id.iv_cart);
                TextView tv_cart_num = helper.getView(R.id.tv_cart_num);
                UserDefinedCircleImageView ivGoodsImg = helper.getView(R.id.iv_goods_img);
                GlideUtils.showGildeImg(getContext(), item.getThumbnailImageUrl(), ivGoodsImg);
                ivGoodsImg.setType(1, 5, 3);
                ivGoodsImg.setBorderRadius(6);

                TextView tvGoodsTitle = helper.getView(R.id.tv_goods_title);

                // Set together with the price branch below and then passed with the goods name to
                // TextViewHelper.setLeftImage for the title.
                final String priceType;

                // Empty conditions count as "1", and empty prmtype counts as "0". For example,
                // conditions "" with prmtype "8" shows straights with priceType "1", while
                // conditions "5" with prmtype "" shows price with priceType "2". Only conditions
                // "0" without the "8" promotion uses stocksPrice.
                if ("1".equals(TextUtils.isEmpty(item.getConditions()) ? "1" : item.getConditions())) {
                    //零售价
                    if ("8".equals(TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype())) {
                        //开心购
                        helper.setText(R.id.tv_goods_price, item.getStraights());
                    } else {
                        //非开心购
                        helper.setText(R.id.tv_goods_price, "" + item.getPrice());
                    }
                    priceType = "1";
                } else if ("0".equals(item.getConditions())) {
                    //现款价
                    if ("8".equals(TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype())) {
                        //开心购
                        helper.setText(R.id.tv_goods_price, item.getStraights());
                    } else {
                        //非开心购
                        helper.setText(R.id.tv_goods_price, item.getStocksPrice());

                    }
                    priceType = "0";
                } else {
                    //账期价
                    if ("8".equals(TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype())) {
                        //开心购
                        helper.setText(R.id.tv_goods_price, item.getStraights());
                    } else {
                        //非开心购
                        helper.setText(R.id.tv_goods_price, "" + item.getPrice());
                    }
                    priceType = "2";
                }

                tvGoodsTitle.setText(TextViewHelper.setLeftImage(getContext(), priceType, item.getGoodsName()));

                helper.setText(R.id.tv_goods_price_sell, "/" + item.getSellingUnitName());
                helper.setText(R.id.tv_goods_spec, item.getExgoodsItem());
                RelativeLayout rel_empty = (RelativeLayout) helper.findView(R.id.rel_empty);


                // storeCount holds getUseCount and storeRealCount holds getStoreCount; only the
                // use count decides whether the cart icon is grey.
                final int storeCount = item.getUseCount();
                final int storeRealCount = item.getStoreCount();
                final int cartNum = item.getNum();

                helper.setText(R.id.tv_num, item.getNum() + "");


                if (storeCount == 0) {
                    iv_cart.setImageResource(R.drawable.goods_list_cart_gray);
                } else {
                    iv_cart.setImageResource(R.drawable.goods_list_cart);
                }

                if (cartNum == 0) {
                    tv_cart_num.setVisibility(View.GONE);
                } else {
                    tv_cart_num.setVisibility(View.VISIBLE);
                    // The badge is capped: 150 shows "99+", while 99 shows "99".
                    tv_cart_num.setText(cartNum >= 100 ? "99+" : cartNum + "");
                }
            }

            // Wires the card's taps. The root opens details, and the cart, plus and minus buttons
            // change the quantity by minBuy.
            @Override
            public void setEvent(BaseViewHolder helper, SearchResultBean.DataItem item, int position) {

                // The detail screen gets the goods id as a string, plus the sku and goodsType.
                helper.getView(R.id.ll_root).setOnClickListener(view -> {
                    if (isFastClick())
                        return;
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getGoodsId() + "");
                    bundle.putString("sku", item.getSku());
                    bundle.putInt("goodsType", item.getGoodsType());
                    startActivity(GoodsDetailActivity.class, bundle);
                });

                //折扣类型
                String isWarehouse = "";
                // This mapping swaps "0" and "1", so conditions "0" sends isCloudStatus "1". Empty
                // conditions send "" here, even though the price display treats empty as "1".
                if (TextUtils.isEmpty(item.getConditions())) {
                    isWarehouse = "";
                } else if ("0".equals(item.getConditions())) {
                    isWarehouse = "1";
                } else if ("1".equals(item.getConditions())) {
                    isWarehouse = "0";
                } else {
                    isWarehouse = "2";
                }

                // Copied into an effectively final local so the click lambdas below can capture
                // it.
                String finalIsCloudStatus = isWarehouse;
                helper.getView(R.id.iv_cart).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For promotion type "8", the cart button opens the detail screen instead
                        // of changing the quantity.
                        if ("8".equals(TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype())) {
                            //开心购
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getGoodsId() + "");
                            bundle.putString("sku", item.getSku());
                            bundle.putInt("goodsType", item.getGoodsType());
                            startActivity(GoodsDetailActivity.class, bundle);

                        } else {
                            //非开心购
                            int cartNum = item.getNum();
                            int storeCount = Integer.valueOf(item.getUseCount());
                            int actualSurplusCount = storeCount;

                            // Checks against the use count. With num 4, minBuy 2 and useCount 5,
                            // the total 6 exceeds 5, so the toast is shown. With num 3, the total
                            // 5 equals the limit and is sent as goodsNum 5.
                            if ((cartNum + item.getMinBuy()) > actualSurplusCount) {

                                com.pelvedex.www.util.T.showToastyCenter(getContext(), "超出库存");
                                return;
                            }

                            Map<String, Object> hashMap = new HashMap<>();
                            hashMap.put("sku", item.getSku());
                            hashMap.put("isCopyCode", item.getIsCopyCode());
                            hashMap.put("goodsNum", item.getMinBuy() + cartNum);
                            hashMap.put("minBuy", item.getMinBuy() + "");
                            hashMap.put("isCloudStatus", finalIsCloudStatus);

                            changeNumForCart(hashMap);
                        }

                    }
                });

                // Same request as the non-promotion cart button, but the limit comes from
                // getStoreCount, and there is no promotion-type branch.
                helper.getView(R.id.iv_add).setOnClickListener(v -> {

                    int cartNum = item.getNum();
                    int storeCount = Integer.valueOf(item.getStoreCount());
                    int actualSurplusCount = storeCount;

                    if ((cartNum + item.getMinBuy()) > actualSurplusCount) {
                        com.pelvedex.www.util.T.showToastyCenter(getContext(), "超出库存");
                        return;
                    }

                    Map<String, Object> hashMap = new HashMap<>();
                    hashMap.put("sku", item.getSku());
                    hashMap.put("isCopyCode", item.getIsCopyCode());
                    hashMap.put("goodsNum", item.getMinBuy() + cartNum);
                    hashMap.put("minBuy", item.getMinBuy() + "");
                    hashMap.put("isCloudStatus", finalIsCloudStatus);

                    changeNumForCart(hashMap);
                });

                // Subtracts minBuy and stops only below zero. With minBuy 2, num 3 sends 1, num 2
                // sends 0, and num 1 gives -1, so nothing is sent.
                helper.getView(R.id.iv_less).setOnClickListener(v -> {

                    int cartNum = item.getNum();

                    int surplusNum = cartNum - item.getMinBuy();
                    if (surplusNum < 0)
                        return;

                    Map<String, Object> hashMap = new HashMap<>();
                    hashMap.put("sku", item.getSku());
                    hashMap.put("isCopyCode", item.getIsCopyCode());
                    hashMap.put("goodsNum", cartNum - item.getMinBuy());
                    hashMap.put("minBuy", item.getMinBuy() + "");
                    hashMap.put("isCloudStatus", finalIsCloudStatus);

                    changeNumForCart(hashMap);
                });

            }
        };
    }


    /**
     * Starts with null data; getHistoryList later fills it with setNewInstance.
     */
    private void adapterHistory() {
        commentAdapterHistory = new CommentAdapter<HistoryKeyWordItemBean>(R.layout.item_history_layout, null) {
            @Override
            public void setViewData(BaseViewHolder helper, HistoryKeyWordItemBean item, int position) {
                helper.setText(R.id.item_tv_search_content, item.getKeyWord());
            }

            @Override
            public void setEvent(BaseViewHolder helper, HistoryKeyWordItemBean item, int position) {
                // Both fields are set before search so the request carries this entry's keyword
                // and id.
                helper.getView(R.id.item_tv_search_content).setOnClickListener(view -> {
                    //点击历史记录的item
                    searchKeyword = item.getKeyWord();
                    historyId = item.getId() + "";

                    page = 1;
                    search(page);

                    // setText triggers the text watcher. Because the text now equals
                    // searchKeyword, historyId is kept, and the request above was already built
                    // with both values.
                    edit_search.setText(item.getKeyWord());

                });
            }
        };
    }


    /**
     * Each call builds its parameters from the current searchKeyword and historyId. Parsing and
     * paging happen only in the success callback.
     */
    private void search(int pageNum) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("goodsName", searchKeyword);
        // Sent with every search. It holds the id of the last tapped history entry, or "" if none
        // was tapped or the keyword was edited since.
        map.put("historyId", historyId);
        map.put("pageNum", pageNum + "");
        // Pages hold 20 items.
        map.put("pageSize", 20 + "");


        GetRequest<String> request = OkGo.<String>get(UrlContent.GETAPPGOODSBYNAME)
                .tag(this)
                .params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {


                BaseBean bean = JsonUtils.parse(response.body(), BaseBean.class);
                comTools.parsingReturnData(bean, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {

                        // Any successful search hides the history panel, including one that
                        // returns no goods.
                        ll_history.setVisibility(View.GONE);

                        SearchResultBean searchResultBean = JsonUtils.parse(response.body(), SearchResultBean.class);
                        // Page 1 clears the list and resets the counter, so the increment below
                        // leaves page at 2; later pages only increment it.
                        if (pageNum == 1) {
                            goodsList.clear();
                            page = 1;
                        }

                        page++;
                        goodsList.addAll(searchResultBean.getList());
                        goodsAdapter.notifyDataSetChanged();
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        // The cart total is requested only when the accumulated list has items.
                        if (goodsList.size() > 0) {
                            requestCartTotal();
                        } else {

                            // A new empty view is inflated on each empty result, and its text is
                            // hidden so only the image shows.
                            View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.layout_empty_view, null);
                            ImageView iv_empty = view.findViewById(R.id.iv_empty);
                            TextView tv_empty = view.findViewById(R.id.tv_empty);
                            iv_empty.setImageResource(R.drawable.goods_empty);
                            tv_empty.setText("找不到您要的东西，换个词试试吧");
                            tv_empty.setVisibility(View.GONE);
                            goodsAdapter.setEmptyView(view);

                        }


                    }
                });

            }

            // Runs after success or error, stopping the loading dialog and both the load-more and
            // refresh indicators.
            @Override
            public void onFinish() {
                super.onFinish();
                dissMissLoading();
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                T("网络开小差，请稍后重试 ~");
            }
        });

    }

    /**
     * Runs only for status "1", posts a serialized empty map, and reads the response's "data"
     * field as an int, printing any JSONException.
     */
    private void requestCartTotal() {
        if (!"1".equals(PreferenceManager.instance().getuserStatus()))
            return;
        showLoading();

        Map<String, Object> map = new HashMap<>();

        PostRequest<String> request = OkGo.<String>post(UrlContent.CART_TOTAL)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)));

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean bean = JsonUtils.parse(response.body(), BaseBean.class);
                comTools.parsingReturnData(bean, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int num = jsonObject.getInt("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                T("网络开小差，请稍后重试 ~");
            }
        });
    }

    /**
     * Has no fields; delivering an instance to onEvent reloads the first page of results.
     */
    public static class SearchEvent {
        public SearchEvent() {

        }
    }

}
