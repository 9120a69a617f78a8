/*
 * Shows a two-column grid of goods fetched from the shop-usually-list endpoint and lets the user
 * add each good's minimum buy quantity to the cart from its row. getOrderListData replaces the
 * contents of dataBean whenever the fragment becomes visible or is pulled to refresh. It then
 * shows either the grid or the browse image, depending on whether any items came back. The cart
 * button in a row checks login, promotion type and stock, then changeNumForCart posts the new
 * total and, on success, writes it back into the matching dataBean entry and redraws that row.
 * Both requests show the loading indicator and hide it again in onFinish.
 */
package com.pelvedex.www.activityfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.MainActivity;
import com.pelvedex.www.activity.goods.GoodsDetailActivity;
import com.pelvedex.www.activity.search.SearchActivity;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseLazyFragment;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.ShopUsuallyListBean;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.GlideUtils;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.TextViewHelper;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单
 */
public class COrderFragment extends BaseLazyFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.fragment_declare_order_srl)
    SmartRefreshLayout fragmentDeclareOrderSrl;
    @BindView(R.id.iv_go_browse)
    ImageView ivGoBrowse;
    /**
     * Built by initAdapterGoodsSignList, which must run before initView hands the adapter to
     * rvList, or setAdapter would receive null.
     */
    private CommentAdapter<ShopUsuallyListBean.ListBean> commentAdapterOrderList;
    /**
     * Rows the adapter draws. getOrderListData clears and refills this list and changeNumForCart
     * edits entries in place; each change is followed by a notify call so the grid redraws.
     */
    List<ShopUsuallyListBean.ListBean> dataBean = new ArrayList<>();
    private int totalPages;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain rv_list, fragment_declare_order_srl, iv_go_browse and ll_search,
        // because COrderFragment_ViewBinding requires every one of them.
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        return view;
    }


    /**
     * Reloads the list each time the fragment is shown again, on a tab switch here and on a return
     * from another screen in onResume, so quantities changed on other screens are picked up.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            getOrderListData();
        }
    }

    /** Also the first load, once the view is made. */
    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed while hidden behind another tab skips the fetch; onHiddenChanged
        // fetches once it is shown.
        if (!isHidden()) {
            getOrderListData();
        }
    }
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        initAdapterGoodsSignList();
        // Two vertical columns; staggered so cells of different heights pack without lining up in
        // rows.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(commentAdapterOrderList);


        fragmentDeclareOrderSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // There is no paging: any load-more gesture ends at once and marks the list as
                // fully loaded, so the whole list comes from one request.
                fragmentDeclareOrderSrl.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after 1000 ms whether or not the request has
                // finished; onFinish in getOrderListData also calls finishRefresh.
                fragmentDeclareOrderSrl.finishRefresh(1000);
                getOrderListData();
            }
        });

    }

    private void initAdapterGoodsSignList() {
        commentAdapterOrderList = new CommentAdapter<ShopUsuallyListBean.ListBean>(
                R.layout.item_home_goods_sign_item_list, dataBean) {
            @Override
            public void setViewData(BaseViewHolder helper, ShopUsuallyListBean.ListBean item, int position) {
                ImageView imgCart = helper.getView(R.id.img_goods_sign_item_gouwuche);
                // Stock and cart counts arrive as strings that may carry decimals, so they are
                // parsed as Double and truncated, e.g. "12.0" becomes 12; an empty value counts as
                // 0.
                int instoreNum = new Double(TextUtils.isEmpty(item.getStockNum()) ? "0"
                        : item.getStockNum()).intValue();
                int goodsNum = new Double(TextUtils.isEmpty(item.getGoodsNum()) ? "0"
                        : item.getGoodsNum()).intValue();
                // Out-of-stock rows get the gray cart icon. The badge visibility set here is
                // decided again below from goodsNum.
                if (instoreNum == 0) {
                    imgCart.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_cart_gray));
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.GONE);
                } else {
                    imgCart.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_cart));
                }
                // Counts of 100 or more display as "99", e.g. 150 shows "99". A zero count hides
                // the badge and any other count shows it.
                helper.setText(R.id.tv_goods_sign_item_goods_num, goodsNum >= 100 ? "99" : String.valueOf(goodsNum));
                if (goodsNum == 0) {
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.GONE);
                } else {
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.VISIBLE);
                }
                GlideUtils.showRoundImg(getActivity(), item.getThumbnailImageUrl(), (ImageView) helper.getView(R.id.img_goods_sign_item));
                helper.setText(R.id.tv_goods_sign_item_specifications, item.getExGoodsItem());
                TextView textView = helper.getView(R.id.tv_goods_sign_item_name);
                // types picks the tag passed to TextViewHelper.setLeftImage: "0" when conditions
                // is "0", "1" when it is "1" or empty, and "2" for any other value.
                String types = "0";

                // An empty conditions value is treated as "1".
                String goodsType = TextUtils.isEmpty(item.getConditions()) ? "1" : item.getConditions();
                if ("1".equals(goodsType)) {
                    String preType = TextUtils.isEmpty(item.getPrmtype()) ? "1" : item.getPrmtype();
                    // In every branch prmtype "8" shows the straights text in place of a price.
                    if ("8".equals(preType)) {
                        helper.setText(R.id.tv_goods_sign_item_price, item.getStraights());
                    } else {
                        helper.setText(R.id.tv_goods_sign_item_price, item.getGoodsPrice() + "");
                    }
                    types = "1";

                } else if ("0".equals(item.getConditions())) {
                    // Here an empty prmtype defaults to "0" rather than "1"; since only "8" is
                    // tested, the result is the same.
                    String preType = TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype();
                    if ("8".equals(preType)) {
                        helper.setText(R.id.tv_goods_sign_item_price, item.getStraights());
                    } else {
                        // Only conditions "0" prices from stocksPrice; the other branches use
                        // goodsPrice.
                        helper.setText(R.id.tv_goods_sign_item_price, item.getStocksPrice());
                    }
                } else {
                    String preType = TextUtils.isEmpty(item.getPrmtype()) ? "1" : item.getPrmtype();
                    if ("8".equals(preType)) {
                        helper.setText(R.id.tv_goods_sign_item_price, item.getStraights());
                    } else {
                        helper.setText(R.id.tv_goods_sign_item_price, item.getGoodsPrice() + "");
                    }
                    types = "2";
                }
                textView.setText(TextViewHelper.setLeftImage(getContext(), types, item.getGoodsName()));
                helper.setText(R.id.tv_goods_sign_item_sell, "/" + item.getSellingUnitName());
            }

            @Override
            public void setEvent(BaseViewHolder holder, ShopUsuallyListBean.ListBean item, int position) {
                // A row tap opens GoodsDetailActivity with sku and goodsId; goodsType 1 is added
                // only when conditions is "2".
                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("sku",item.getSku());
                        if ("2".equals(item.getConditions())) {
                            bundle.putInt("goodsType", 1);
                        }
                        bundle.putString("id",item.getGoodsId()+"");
                        startActivity(GoodsDetailActivity.class,bundle);
                    }
                });
                holder.getView(R.id.img_goods_sign_item_gouwuche).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Does nothing unless userStatus() returns true.
                        if (!userStatus()) {
                            return;
                        }
                        String preType = TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype();
                        // prmtype "8" goods are not added from the grid; the tap opens their
                        // detail page instead.
                        if ("8".equals(preType)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id",item.getGoodsId() + "");
                            bundle.putString("sku",item.getSku());
                            startActivity(GoodsDetailActivity.class,bundle);
                            return;
                        }
                        int goodsNum = new Double(TextUtils.isEmpty(item.getGoodsNum()) ? "0"
                                : item.getGoodsNum()).intValue();
                        int instoreNum = new Double(TextUtils.isEmpty(item.getStockNum()) ? "0"
                                : item.getStockNum()).intValue();
                        int buyMinNum = new Double(TextUtils.isEmpty(item.getMinBuy()) ? "0"
                                : item.getMinBuy()).intValue();
                        // isCloudStatus maps conditions "0" to "1", "1" to "0" and any other
                        // non-empty value to "2". When conditions is empty it is sent as an empty
                        // string.
                        String conditions = "";
                        if (!TextUtils.isEmpty(item.getConditions())) {
                            if ("0".equals(item.getConditions()))
                                conditions = "1";
                            else if ("1".equals(item.getConditions()))
                                conditions = "0";
                            else
                                conditions = "2";
                        }
                        String isCopyCode = item.getIsCopyCode();
                        // Each tap adds one minimum-buy step to the current cart count and is
                        // refused when that exceeds stock. For example, count 3, minBuy 2 and
                        // stock 4 give 5 > 4, so the stock toast shows and no request is sent.
                        // With minBuy 0 the total stays unchanged.
                        goodsNum += buyMinNum;
                        if (goodsNum > instoreNum) {
                            com.pelvedex.www.util.T.showToastyCenter(getContext(), "超出库存");
                            return;
                        }
                        // goodsNum carries the new total, not the increment.
                        Map<String, Object> map = new HashMap<>();
                        map.put("sku", item.getSku());
                        map.put("isCopyCode", isCopyCode);
                        map.put("goodsNum", String.valueOf(goodsNum));
                        map.put("minBuy", "" + buyMinNum);
                        map.put("isCloudStatus", conditions);
                        changeNumForCart(map);
                    }
                });

            }
        };
    }
    @OnClick({R.id.ll_search,R.id.iv_go_browse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(SearchActivity.class);
                break;
            case R.id.iv_go_browse:
                startActivity(MainActivity.class);
                // MainEvent(2) goes to the default EventBus right after MainActivity is started,
                // for whatever subscribes to it.
                EventBus.getDefault().post(new MainEvent(2));
                break;
        }
    }


    private void getOrderListData() {
        // The indicator shown here is hidden in onFinish, which runs after either success or
        // error.
        showLoading();
        // Tagged with the fragment so the request can be cancelled by that tag.
        OkGo.<String>get(UrlContent.SHOPUSUALLYLIST).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = JsonUtils.parse(response.body(),BaseBean.class);
                // Code 100 switches to the browse image before parsingReturnData runs; the success
                // handler may switch the view back.
                if (baseBean.getCode() == 100 && fragmentDeclareOrderSrl != null) {
                    ivGoBrowse.setVisibility(View.VISIBLE);
                    fragmentDeclareOrderSrl.setVisibility(View.GONE);
                }
                comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                    @Override
                    public void onParsingSuccess() {
                        // A response can arrive after the views are unbound and the fields nulled,
                        // so the handler stops then.
                        if (fragmentDeclareOrderSrl == null) return;
                        ShopUsuallyListBean shopUsuallyListBean = JsonUtils.parse(response.body(),ShopUsuallyListBean.class);
                        // Cleared before the refill so each load replaces the rows instead of
                        // appending to them.
                        dataBean.clear();
                        if(shopUsuallyListBean.getList().size() == 0){
                            ivGoBrowse.setVisibility(View.VISIBLE);
                            fragmentDeclareOrderSrl.setVisibility(View.GONE);
                        }else{
                            ivGoBrowse.setVisibility(View.GONE);
                            fragmentDeclareOrderSrl.setVisibility(View.VISIBLE);
                            dataBean.addAll(shopUsuallyListBean.getList());
                            commentAdapterOrderList.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissLoading();
                // Same guard as above: finishing refresh on an unbound layout would dereference
                // null.
                if (fragmentDeclareOrderSrl == null) return;
                fragmentDeclareOrderSrl.finishRefresh();
                fragmentDeclareOrderSrl.finishLoadMore();
            }
        });
    }

    private void changeNumForCart( Map<String, Object> map) {
        showLoading();
        // The map goes as a JSON body with the UrlContent.JSON media type.
        OkGo.<String>post(UrlContent.ADD_CART)
                .tag(this)
                .upRequestBody(okhttp3.RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(),BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // Only the first row with the same sku is updated, and its
                                // goodsNum becomes the total that was sent.
                                for (int i = 0; i < dataBean.size(); i++) {
                                    if (map.get("sku").equals(dataBean.get(i).getSku())) {
                                        ShopUsuallyListBean.ListBean bean = dataBean.get(i);
                                        bean.setGoodsNum((String) map.get("goodsNum"));
                                        dataBean.set(i, bean);
                                        commentAdapterOrderList.notifyItemChanged(i);
                                        break;
                                    }
                                }
                                // MainEvent(0) is posted only after the server accepted the cart
                                // change.
                                EventBus.getDefault().post(new MainEvent(0));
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
                        // The network toast shows on request errors; onFinish still hides the
                        // loading indicator.
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }



}
