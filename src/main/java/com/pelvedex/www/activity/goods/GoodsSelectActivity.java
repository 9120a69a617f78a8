/*
 * Shows a paged two-column grid of the goods in one promotion, lets the user add each one to the
 * cart, and keeps a running subtotal for those goods. initView reads the promotion parameters from
 * the launching intent and fills the header texts. It then starts the first list page and the
 * subtotal request, which refresh, load-more and onRestart reuse. The list request and the
 * add-to-cart request share dataBean, the inherited page counter and totalPage. Each successful
 * add re-fetches the subtotal and patches the matching row in place instead of reloading the list.
 */
package com.pelvedex.www.activity.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.GoodsSelectBean;
import com.pelvedex.www.bean.GoodsSelectBeanItem;
import com.pelvedex.www.bean.GoodsSubtotalBean;
import com.pelvedex.www.bean.Prom;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.CmanzengBottomPopupView2;
import com.pelvedex.www.util.GlideUtils;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.TextViewHelper;
import com.pelvedex.www.widget.ShapeTextView;
import com.guoquan.yunpu.util.ComTools;
import com.lxj.xpopup.XPopup;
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

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsSelectActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.fragment_declare_order_srl)
    SmartRefreshLayout fragmentDeclareOrderSrl;
    @BindView(R.id.iv_go_browse)
    ImageView ivGoBrowse;
    @BindView(R.id.manzengTitle)
    TextView manzengTitle;
    @BindView(R.id.manzengTime)
    TextView manzengTime;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.isGoodsDesc)
    TextView isGoodsDesc;
    @BindView(R.id.canyuTitle)
    TextView canyuTitle;
    @BindView(R.id.tv_jiesuan)
    ShapeTextView tv_jiesuan;

    @BindView(R.id.tv_chakan)
    ShapeTextView tv_chakan;
    /**
     * Adapter over dataBean; setViewData renders one row and setEvent wires that row's clicks.
     */
    private CommentAdapter<GoodsSelectBeanItem> commentAdapterOrderList;
    /**
     * Backing list shared with the adapter: it is cleared when page 1 arrives and appended for
     * later pages, and the adapter is notified after each change.
     */
    List<GoodsSelectBeanItem> dataBean = new ArrayList<>();
    /**
     * Total page count from the last list response; load-more keeps requesting while page is at
     * most this value.
     */
    private int totalPage = 0;
    /**
     * Sent as "skus" to both the list and the subtotal request, so both cover the same goods.
     */
    private String goodsSKU;
    private String stime;
    private String etime;
    /**
     * Promotion threshold amount: shown in the title, sent to the subtotal request and compared
     * with the returned sum.
     */
    private int money;
    private int type;
    /**
     * Promotion data used for the participation text and handed to the popup.
     */
    private Prom prom;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_goodscoupose_select;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setTitle("满赠活动");
        setToolbarBgColor(getResources().getColor(R.color.white), false);

        // All six extras must be present: the int casts unbox, so a missing money or type extra
        // throws, and prom is dereferenced a few lines below.
        goodsSKU = (String) getIntent().getExtras().get("sku");
        stime = (String) getIntent().getExtras().get("sTime");
        etime = (String) getIntent().getExtras().get("eTime");
        money = (int) getIntent().getExtras().get("money");
        type = (int) getIntent().getExtras().get("type");
        prom = (Prom) getIntent().getExtras().get("Prom");

        manzengTitle.setText("购满" + money + "元得相应赠品");
        try {
            // Drops the last three characters of each time string, e.g. "12:30:45" becomes
            // "12:30"; a null or too-short value throws and is caught, leaving the time label as
            // it was.
            String sTime = stime.substring(0, stime.length() - 3);
            String eTime = etime.substring(0, etime.length() - 3);
            manzengTime.setText("有效时间：" + sTime + " 至 " + eTime);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // couponType 1 picks the shareable-with-coupon wording and any other value the
        // non-shareable one; amount 0 picks the unlimited text, otherwise the count is inserted,
        // e.g. amount 3 gives the three-times text.
        int couponType = prom.getProm().getCouponType();
        int amount = prom.getProm().getAmount();
        if (couponType == 1) {
            if (amount == 0) {
                canyuTitle.setText("每人不限参与次数，活动可与优惠券共享");
            } else {
                canyuTitle.setText("每人限参与"+amount+"次，活动可与优惠券共享");
            }


        } else {
            if (amount == 0) {
                    canyuTitle.setText("每人不限参与次数，活动不与优惠券共享");
            } else {
                canyuTitle.setText("每人限参与"+amount+"次，活动不与优惠券共享");
            }

        }

        initAdapterGoodsSignList();
        // Two columns, scrolling vertically; rows may differ in height.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(commentAdapterOrderList);
        // List and subtotal requests run independently and update different views, so their order
        // of completion does not matter.
        getOrderListData();
        getOrderSubtotal();
        tv_jiesuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
tv_chakan.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
           showmanzengDailog();
    }
});
        fragmentDeclareOrderSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced after each successful load, so after page 3 of 3 it reads 4 and
                // load-more ends with the no-more-data footer.
                if (page <= totalPage) {
                    getOrderListData();
                } else {
                    fragmentDeclareOrderSrl.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success handler clear dataBean before adding rows.
                page = 1;
                getOrderListData();
            }
        });
    }


    /** Back from another screen (a goods' detail, the cart): the cart's counts may have changed there. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reset so the reload replaces the rows instead of appending another page.
        page = 1;
        getOrderListData();
        getOrderSubtotal();
    }

    private void initAdapterGoodsSignList() {
        commentAdapterOrderList = new CommentAdapter<GoodsSelectBeanItem>(R.layout.item_home_goods_sign_item_list, dataBean) {
            @Override
            public void setViewData(BaseViewHolder helper, GoodsSelectBeanItem item, int position) {
                ImageView imageView = helper.getView(R.id.img_goods_sign_item_gouwuche);
                // Counts arrive as numeric strings that may carry decimals, so they are parsed
                // through Double and truncated, e.g. "12.0" gives 12; an empty or null value
                // counts as 0.
                int Code = new Double(TextUtils.isEmpty(item.getStoreCount()) ? "0" : item.getStoreCount()).intValue();
                int goodsNum = new Double(TextUtils.isEmpty(item.getGoodsNum()) ? "0" : item.getGoodsNum()).intValue();
                // Zero stock shows the gray cart icon and hides the badge, but the goodsNum check
                // below sets the badge visibility again, so goodsNum decides it.
                if (Code == 0) {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_cart_gray));
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.GONE);
                } else {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.goods_list_cart));
                }
                // Values of 100 or more are shown as "99", e.g. 150 becomes "99".
                helper.setText(R.id.tv_goods_sign_item_goods_num, goodsNum >= 100 ? "99" : String.valueOf(goodsNum));
                if (goodsNum == 0) {
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.GONE);
                } else {
                    helper.findView(R.id.tv_goods_sign_item_goods_num).setVisibility(View.VISIBLE);
                }
                GlideUtils.showRoundImg(getContext(), item.getThumbnailImageUrl(), (ImageView) helper.getView(R.id.img_goods_sign_item));
                helper.setText(R.id.tv_goods_sign_item_specifications, item.getKeyName());
                TextView textView = helper.getView(R.id.tv_goods_sign_item_name);
                // An empty conditions value counts as "1". "1" uses storage type "1" for the name
                // icon and shopPrice as the price, while other values use stocksPrice; in both
                // cases prmtype "8" shows the straights text instead.
                String conditions = TextUtils.isEmpty(item.getConditions()) ? "1" : item.getConditions();
                String goodType = "0";
                String storageType = "0";
                if ("1".equals(conditions)) {
                    storageType = "1";
                    goodType = TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype();
                    if ("8".equals(goodType)) {
                        helper.setText(R.id.tv_goods_sign_item_price, item.getStraights());
                    } else {
                        helper.setText(R.id.tv_goods_sign_item_price, "" + item.getShopPrice());
                    }

                } else {
                    goodType = TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype();
                    if ("8".equals(goodType)) {
                        helper.setText(R.id.tv_goods_sign_item_price, item.getStraights());
                    } else {
                        helper.setText(R.id.tv_goods_sign_item_price, item.getStocksPrice());
                    }
                }

                // The icon placed left of the name is chosen from storageType.
                textView.setText(TextViewHelper.setLeftImage(getContext(), storageType, item.getGoodsName()));
                helper.setText(R.id.tv_goods_sign_item_sell, "/" + item.getSellingUnitName());
            }

            @Override
            public void setEvent(BaseViewHolder helper, GoodsSelectBeanItem item, int position) {
                helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + item.getGoodsId());
                        bundle.putString("sku", item.getSku());
                        startActivity(GoodsDetailActivity.class, bundle);
                    }
                });
                helper.getView(R.id.img_goods_sign_item_gouwuche).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops here when userStatus() returns false.
                        if (!userStatus()) {
                            return;
                        }
                        String goodType = TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype();
                        // Goods with prmtype "8" are not added from the list; the tap opens the
                        // detail screen, as a row tap does.
                        if ("8".equals(goodType)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", "" + item.getGoodsId());
                            bundle.putString("sku", item.getSku());
                            startActivity(GoodsDetailActivity.class, bundle);
                            return;
                        }

                        // Code is the quantity already in the cart, num the stock and minBuyNum
                        // the amount added per tap, all parsed like the row counts.
                        String goodsNum = "0";
                        goodsNum = TextUtils.isEmpty(item.getGoodsNum()) ? "0" : item.getGoodsNum();
                        int Code = new Double(goodsNum).intValue();
                        String storeCount = "0";
                        storeCount = TextUtils.isEmpty(item.getStoreCount()) ? "0" : item.getStoreCount();
                        int num = new Double(storeCount).intValue();
                        String minBuy = "0";
                        minBuy = TextUtils.isEmpty(item.getMinBuy()) ? "0" : item.getMinBuy();
                        int minBuyNum = new Double(minBuy).intValue();

                        // Empty conditions send "", "0" sends "1", and any other value sends "0".
                        String isCloudStatus = "";
                        String conditions = "";
                        if (!TextUtils.isEmpty(item.getConditions())) {
                            conditions = item.getConditions();
                            if ("0".equals(conditions)) {
                                isCloudStatus = "1";
                            } else {
                                isCloudStatus = "0";
                            }
                        }


                        // Each tap adds minBuy to the current cart count, e.g. 2 in the cart with
                        // minBuy 3 asks for 5; with stock 4 that exceeds stock, so a toast is
                        // shown and nothing is sent.
                        int num2 = minBuyNum + Code;
                        if (num2 > num) {
                            com.pelvedex.www.util.T.showToastyCenter(getContext(), "超出库存");
                            return;
                        }
                        Map<String, Object> parms = new HashMap<>();
                        parms.put("sku", item.getSku());
                        parms.put("isCopyCode", item.isCopyCode());
                        // goodsNum carries the new total, not the increment.
                        parms.put("goodsNum", String.valueOf(num2));
                        parms.put("minBuy", "" + minBuyNum);
                        parms.put("isCloudStatus", isCloudStatus);
                        changeNumForCart(parms);
                    }
                });
            }
        };

    }

    /**
     * Posts the current page number with a page size of 10 for the promotion SKUs.
     */
    private void getOrderListData() {
        showLoading();
        RequestBody jsonIndex = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("skus", goodsSKU);

            jsonObject.put("pageNum", "" + page);
            jsonObject.put("pageSize", "10");

            jsonIndex = RequestBody.create(UrlContent.JSON, String.valueOf(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGo.<String>post(UrlContent.ZAIGUANGUANG)
                .tag(this)
                .upRequestBody(jsonIndex)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        // Code 100 switches to the empty-state image before the common parser
                        // handles the response.
                        if (baseBean.getCode() == 100) {
                            ivGoBrowse.setVisibility(View.VISIBLE);
                            fragmentDeclareOrderSrl.setVisibility(View.GONE);
                        }
                        // Rows and paging are only updated in the parser's success callback.
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {


                                GoodsSelectBean goodsListBean = JsonUtils.parse(response.body(), GoodsSelectBean.class);
                                totalPage = goodsListBean.getTotalPages();
                                if (page == 1) {
                                    dataBean.clear();
                                }
                                // page advances even when the page comes back empty, so the next
                                // load-more asks for the following page.
                                page++;
                                // An empty page hides the whole list, including rows from earlier
                                // pages, and shows the empty-state image.
                                if (goodsListBean.getList().size() == 0) {
                                    ivGoBrowse.setVisibility(View.VISIBLE);
                                    fragmentDeclareOrderSrl.setVisibility(View.GONE);
                                } else {
                                    ivGoBrowse.setVisibility(View.GONE);
                                    fragmentDeclareOrderSrl.setVisibility(View.VISIBLE);
                                    dataBean.addAll(goodsListBean.getList());
                                    commentAdapterOrderList.notifyDataSetChanged();
                                }


                            }
                        });

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                        // The binding's unbind nulls this field, so a response arriving after that
                        // returns here instead of failing.
                        if (fragmentDeclareOrderSrl == null) {
                            return;
                        }
                        // Both indicators are finished because the same call serves refresh and
                        // load-more.
                        fragmentDeclareOrderSrl.finishRefresh();
                        fragmentDeclareOrderSrl.finishLoadMore();
                    }
                });
    }


    /**
     * 得到订单合计
     */
    private void getOrderSubtotal() {
        RequestBody jsonIndex = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("skus", goodsSKU);
            jsonObject.put("money", "" + money);
            jsonObject.put("type", "" + type);
            jsonObject.put("number", "number");

            jsonIndex = RequestBody.create(UrlContent.JSON, String.valueOf(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGo.<String>post(UrlContent.ZAIGUANGUANGHEJI)
                .tag(this)
                .upRequestBody(jsonIndex)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                GoodsSubtotalBean bean = JsonUtils.parse(response.body(), GoodsSubtotalBean.class);
                                // The sum is printed as a raw double, e.g. 120.0 or 120.5.
                                double subtotal = bean.getSum();
                                tv_all_price.setText(subtotal + "");
                                isGoodsDesc.setText(bean.getCopyPlan());
                                if (subtotal >= money) {
                                    isGoodsDesc.setText(bean.getCopyPlan());
                                }

                            }
                        });

                    }


                    // No loading dialog was shown for this request, so there is nothing to
                    // dismiss.
                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }

    /**
     * 加入购物车
     */
    private void changeNumForCart(Map<String, Object> parms) {

        // The loading dialog is dismissed in onFinish, whatever the outcome.
        showLoading();
        OkGo.<String>post(UrlContent.ADD_CART)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(parms)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(bean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // After each successful add, the subtotal is fetched again so the
                                // total matches the cart.
                                getOrderSubtotal();
                                // Only the first row with the same sku gets the new total, which
                                // redraws its badge without reloading the page.
                                for (int i = 0; i < dataBean.size(); i++) {
                                    if (parms.get("sku").equals(dataBean.get(i).getSku())) {
                                        GoodsSelectBeanItem homeGoodsSignBeanItem = dataBean.get(i);
                                        homeGoodsSignBeanItem.setGoodsNum((String) parms.get("goodsNum"));
                                        dataBean.set(i, homeGoodsSignBeanItem);
                                        commentAdapterOrderList.notifyItemChanged(i);
                                        break;
                                    }
                                }
                                // Broadcasts MainEvent(0) on the default EventBus so other
                                // subscribers can react to the cart change.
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
                        // Shows a retry message when the request fails at the network level.
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }
    /**
     * Opens the promotion popup for prom; it cannot be closed by touching outside it and has no
     * dimmed background.
     */
    private void showmanzengDailog() {
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asCustom(new CmanzengBottomPopupView2("优惠券", this, prom))
                .show();
    }
}
