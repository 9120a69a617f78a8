/*
 * Shows one category's goods as two linked lists: sub-categories on the left and, on the right,
 * the goods of whichever sub-category is selected. initView reads a link id and classify type from
 * the launching intent and starts getData, whose reply goes through setData into the left list and
 * then through updateData into the right list. Tapping a sub-category runs updateData again for
 * that position. The cart, plus and minus buttons on a goods row send an absolute quantity through
 * changeNumForCart, which first needs checkUserStatus to pass and, on success, writes the new
 * count back into goodsList and posts a MainEvent.
 */
package com.pelvedex.www.activity.goods;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.approve.ApproveActivity;
import com.pelvedex.www.activity.login.LoginActivity;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.classfity.GroupGood;
import com.pelvedex.www.bean.classfity.GroupGoodInfo;
import com.pelvedex.www.bean.classfity.GroupGoodsInfo;
import com.pelvedex.www.bean.classfity.GroupGoodsListInfo;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.http.Constants;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.GlideUtils;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.StringUtil;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class GoodsRecommendCateActivity extends BaseActivity {
    @BindView(R.id.rv_two_level_classify)
    RecyclerView rv_two_level_classify;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    /**
     * Both adapters are built over the two lists below, so every refresh changes those same list
     * objects in place and never swaps them out.
     */
    private CommentAdapter<GroupGoodsListInfo> twoLevelClassifyAdapter;
    private CommentAdapter<GroupGoodsInfo> goodsAdapter;
    private List<GroupGoodsListInfo> twoLevelClassifyList = new ArrayList<>();
    private List<GroupGoodsInfo> goodsList = new ArrayList<>();
    /**
     * Index into twoLevelClassifyList of the highlighted row; it starts at 0 to match the
     * updateData(0) call in setData.
     */
    private int selectedTwoLevelClassifyPosition = 0;
    private int totalPages;
    /**
     * Category payload from the last good reply; it stays null until then, and setData and
     * updateData do nothing while it is null.
     */
    private GroupGoodInfo mData;
    /**
     * Both come from intent extras and are sent as the linkId and classifyType query parameters.
     */
    private String id, jumpType;
    boolean isfriset = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_goods_recommend_cate;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setTitle("分类");
        // The extras must be read before getData, because they are its only query parameters.
        jumpType = getIntent().getStringExtra("jumpType");
        id = getIntent().getStringExtra("id");
        Log.e("GoodsRecommendCate", "id:" + id + "   jumpType:" + jumpType);
        // This only starts the request; its reply is handled later, after initAdapter below has
        // created the adapters that setData and updateData use.
        getData();
        initAdapter();
        // Pull-to-refresh and load-more are both off, because the whole category arrives in one
        // request, so the listeners below are left empty.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setOnLoadMoreListener(refreshlayout -> {
        });
        smartrefreshlayout.setOnRefreshListener(refreshlayout -> {
        });
    }


    private void getData() {
        // The loading indicator shown here is hidden in onFinish, which runs after both success
        // and error.
        showLoading();
        OkGo.<String>get(UrlContent.APPLET_CLASSIFY_GOODLIST)
                .tag(this)
                .params("linkId", id)
                .params("classifyType", jumpType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        // parsingReturnData judges the generic BaseBean first; only then is the
                        // same body parsed again as GroupGood, and mData is replaced only when its
                        // code is 200.
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                GroupGood bean = JsonUtils.parse(response.body(), GroupGood.class);
                                if (200 == bean.getCode()) {
                                    mData = bean.getData();
                                    setData();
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
                        // A network failure only shows a toast; mData and both lists keep whatever
                        // they held before.
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }


    private void setData() {
        if (mData != null) {
            // The background image is loaded only for a non-empty URL, so an empty one leaves the
            // current image as it is.
            if (!TextUtils.isEmpty(mData.getBackdrop())) {
                GlideUtils.showGildeImg(this, mData.getBackdrop(), iv_bg);
            }

            // The list is cleared even when the server sends no sub-categories, so a reply without
            // them empties the left column.
            twoLevelClassifyList.clear();
            if (mData.getClassifyGroupGoodsList() != null) {
                twoLevelClassifyList.addAll(mData.getClassifyGroupGoodsList());
            }
            twoLevelClassifyAdapter.notifyDataSetChanged();
            // A reload always shows the first sub-category's goods.
            updateData(0);

        }
    }

    private void updateData(int position) {

        // position indexes twoLevelClassifyList. The empty placeholder replaces the goods list
        // when there are no sub-categories or when the chosen one has no goods.
        if (mData != null) {
            if (mData.getClassifyGroupGoodsList() == null || (mData.getClassifyGroupGoodsList()).isEmpty()) {
                iv_empty.setVisibility(View.VISIBLE);
                rv_goods.setVisibility(View.GONE);
            } else {
                goodsList.clear();
                // Copies the chosen sub-category's goods into the list that goodsAdapter already
                // holds, so notifying the adapter is enough to redraw.
                goodsList.addAll(twoLevelClassifyList.get(position).getStoreGoodsList());
                goodsAdapter.notifyDataSetChanged();
                if (goodsList.isEmpty()) {
                    iv_empty.setVisibility(View.VISIBLE);
                    rv_goods.setVisibility(View.GONE);
                } else {
                    iv_empty.setVisibility(View.GONE);
                    rv_goods.setVisibility(View.VISIBLE);
                }
            }

        }

    }


    private void initAdapter() {
        // Each goods row shows image, name, unit, price, spec and either a cart icon or a quantity
        // stepper; setEvent wires its buttons to changeNumForCart.
        goodsAdapter = new CommentAdapter<GroupGoodsInfo>(R.layout.item_home_right_list, goodsList) {
            @Override
            public void setViewData(BaseViewHolder holder, GroupGoodsInfo item, int position) {
                ImageView iv_cart = holder.getView(R.id.iv_cart);
                GlideUtils.showGildeImg(getContext(), item.getSpecImg(), (ImageView) holder.getView(R.id.item_iv_icon));
                holder.setText(R.id.item_tv_name, item.getGoodsName());
                holder.setText(R.id.item_tv_price_sell, "/" + item.getSellingUnitName());
                System.out.println("rv_goods_width: " + rv_goods.getWidth());

                // A missing conditions value counts as "0". "0" shows the stocks price and any
                // other value shows the shop price, so "1" gives getShopPrice.
                String conditions = TextUtils.isEmpty(item.getConditions()) ? "0" : item.getConditions();
                if ("0".equals(conditions)) {
                    holder.setText(R.id.item_tv_price, StringUtil.setPrice(item.getStocksPrice()));
                } else {
                    holder.setText(R.id.item_tv_price, StringUtil.setPrice(item.getShopPrice()));
                }

                holder.setText(R.id.item_tv_guige, item.getItem());

                // changeValue cuts decimal strings to whole numbers, so a useCount of "3.0"
                // becomes 3; a stock of zero gives the gray cart icon.
                int stocks = changeValue(item.getUseCount());
                int num = changeValue(item.getNum());
                if (stocks == 0) {
                    iv_cart.setBackground(getResources().getDrawable(R.drawable.goods_list_cart_gray));
                } else {
                    iv_cart.setBackground(getResources().getDrawable(R.drawable.goods_list_cart));
                }

                // A nonzero cart count swaps the cart icon for the stepper with that count; zero
                // shows the cart icon again.
                if (num != 0) {
                    holder.setText(R.id.tv_num, changeValue(item.getNum()) + "");
                    holder.findView(R.id.ll_goodsNum).setVisibility(View.VISIBLE);
                    holder.findView(R.id.iv_cart).setVisibility(View.GONE);
                } else {
                    holder.findView(R.id.ll_goodsNum).setVisibility(View.GONE);
                    holder.findView(R.id.iv_cart).setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void setEvent(BaseViewHolder holder, GroupGoodsInfo item, int position) {
                // Maps conditions to the isCloudStatus sent to the cart: "0" gives "1", "1" gives
                // "0", "2" gives "2", and empty or any other value gives "".
                String cloudStatus = "";
                String conditions = item.getConditions();
                if (!TextUtils.isEmpty(conditions)) {
                    if ("0".equals(conditions)) {
                        cloudStatus = "1";
                    } else if ("1".equals(conditions)) {
                        cloudStatus = "0";
                    } else if ("2".equals(conditions)) {
                        cloudStatus = "2";
                    }
                }

                // An effectively final copy, so the click lambdas below can capture it.
                String finalIsCloudStatus = cloudStatus;


                holder.getView(R.id.ll_all).setOnClickListener(v -> {
                    // When isFastClick reports true the tap is ignored and no detail page opens.
                    if (isFastClick())
                        return;
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getGoodsId() + "");
                    bundle.putString("sku", item.getSku());
                    startActivity(GoodsDetailActivity.class, bundle);
                });

                holder.getView(R.id.iv_cart).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // An empty prmtype counts as "0"; "8" opens the detail page instead of
                        // adding to the cart.
                        String prmtype = TextUtils.isEmpty(item.getPrmtype()) ? "0" : item.getPrmtype();

                        if ("8".equals(prmtype)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getGoodsId() + "");
                            bundle.putString("sku", item.getSku());
                            startActivity(GoodsDetailActivity.class, bundle);
                        } else {
                            // The first add puts minBuy units in the cart, and it is refused when
                            // minBuy exceeds the available useCount: with minBuy 5 and useCount 3,
                            // a toast shows and no request is sent.
                            if (item.getMinBuy() > changeValue(item.getUseCount())) {
                                com.pelvedex.www.util.T.showToastyCenter(getContext(), "库存不足");
                                return;
                            }
                            HashMap<String, String> params = new HashMap<>();
                            params.put("isCloudStatus", finalIsCloudStatus);
                            params.put("sku", item.getSku());
                            params.put("isCopyCode", item.isCopyCode());
                            params.put("goodsNum", item.getMinBuy() + "");
                            params.put("minBuy", item.getMinBuy() + "");
                            changeNumForCart(params);
                        }

                    }
                });


                // Plus raises the count by one minBuy step: with num 5 and minBuy 5, a useCount of
                // 8 is refused because 10 > 8, while 12 sends goodsNum "10".
                holder.getView(R.id.iv_add).setOnClickListener(v -> {

                    int num = changeValue(item.getNum());
                    int useCount = changeValue(item.getUseCount());
                    if (item.getMinBuy() + num > useCount) {
                        com.pelvedex.www.util.T.showToastyCenter(getContext(), "库存不足");
                        return;
                    }

                    HashMap<String, String> params = new HashMap<>();
                    params.put("isCloudStatus", finalIsCloudStatus);
                    params.put("sku", item.getSku());
                    params.put("isCopyCode", item.isCopyCode());
                    params.put("goodsNum", (num + item.getMinBuy()) + "");
                    params.put("minBuy", item.getMinBuy() + "");
                    params.put("isCloudStatus", finalIsCloudStatus);
                    changeNumForCart(params);


                });

                // Minus lowers the count by one minBuy step and may reach zero: num 5 and minBuy 5
                // send "0", which hides the stepper after success; num 3 and minBuy 5 give -2 and
                // return with no request.
                holder.getView(R.id.iv_less).setOnClickListener(v -> {
                    int num = changeValue(item.getNum());
                    if (num - item.getMinBuy() < 0)
                        return;
                    HashMap<String, String> params = new HashMap<>();
                    params.put("isCloudStatus", finalIsCloudStatus);
                    params.put("sku", item.getSku());
                    params.put("isCopyCode", item.isCopyCode());
                    params.put("goodsNum", (num - item.getMinBuy()) + "");
                    params.put("minBuy", item.getMinBuy() + "");
                    changeNumForCart(params);
                });
            }
        };
        // The left list of sub-category names; the row at selectedTwoLevelClassifyPosition is
        // drawn as selected.
        twoLevelClassifyAdapter = new CommentAdapter<GroupGoodsListInfo>(R.layout.item_home_left_list, twoLevelClassifyList) {
            @Override
            public void setViewData(BaseViewHolder holder, GroupGoodsListInfo item, int position) {
                if (item != null) {
                    holder.setText(R.id.item_tv_name, item.getClassifyName());
                }
                TextView tv_title = holder.getView(R.id.item_tv_name);
                View view_line = holder.getView(R.id.view_line);
                // Both branches set every style, because recycled holders may still carry the
                // other state.
                if (selectedTwoLevelClassifyPosition == position) {
                    holder.findView(R.id.rl_parent).setSelected(true);
                    view_line.setVisibility(View.VISIBLE);
                    tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_title.setTextSize(14);
                } else {
                    holder.findView(R.id.rl_parent).setSelected(false);
                    view_line.setVisibility(View.INVISIBLE);
                    tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_title.setTextSize(13);
                }

            }

            @Override
            public void setEvent(BaseViewHolder holder, GroupGoodsListInfo item, int position) {
                holder.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is stored before notifyDataSetChanged, so the redraw moves
                        // the highlight; then that sub-category's goods are loaded.
                        selectedTwoLevelClassifyPosition = position;
                        notifyDataSetChanged();
                        System.out.println("start" + System.currentTimeMillis());
                        updateData(position);
                    }
                });
            }
        };
        rv_two_level_classify.setLayoutManager(new LinearLayoutManager(this));
        rv_two_level_classify.setAdapter(twoLevelClassifyAdapter);

        rv_goods.setLayoutManager(new LinearLayoutManager(this));
        rv_goods.setAdapter(goodsAdapter);
    }


    /**
     * goodsNum in params is the new total quantity, not a change. If checkUserStatus fails,
     * nothing is sent and no loading indicator appears.
     */
    private void changeNumForCart(Map<String, String> params) {

        if (!checkUserStatus()) {
            return;
        }

        showLoading();
        OkGo.<String>post(UrlContent.ADD_CART)
                .tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(params)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // On success the first row whose sku matches gets the sent
                                // goodsNum as its count, so the row updates without a refetch;
                                // other rows stay as they are.
                                for (int i = 0; i < goodsList.size(); i++) {
                                    if (params.get("sku").equals(goodsList.get(i).getSku())) {
                                        GroupGoodsInfo datasBean = goodsList.get(i);
                                        datasBean.setNum(params.get("goodsNum"));
                                        goodsList.set(i, datasBean);
                                        goodsAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }

                                // Posted after every accepted change, even when no row in the
                                // current list matched the sku.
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
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            dissMissLoading();
        }

    };

    /**
     * 验证用户状态
     * 1：正常访问
     * 0：账户正在审核中
     * 2、3：未认证，弹出认证提示
     * 4：账户异常，弹出拨打商家电话提示
     *
     * @return
     */
    private boolean checkUserStatus() {
        String userStatus = PreferenceManager.instance().getuserStatus();

        // The visitor-token check runs before the status switch, so a visitor is sent to login
        // whatever status is stored.
        if (Constants.visitorsToken.equals(PreferenceManager.instance().getToken())) {
            startActivity(LoginActivity.class, null);
            return false;
        }
        // Any status not listed, such as "5", falls through to return false with no message; a
        // null status makes the String switch throw NullPointerException.
        switch (userStatus) {
            case "1":

                return true;
            case "0":
                T("您的账户正在审核中，请等待审核完成");
                break;
            case "4":
                new CommomDialog(this, "账户异常，您是否要拨打商家电话？", (dialog, confirm) -> {
                    if (confirm) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL only opens the dialer with the stored number filled in; the
                        // user still places the call.
                        intent.setData(Uri.parse("tel:" + PreferenceManager.instance().getExhibiPhone()));
                        startActivity(intent);
                    }
                }).setTitle("提示").setNegativeButton("取消").setPositiveButton("确定").show();
                break;
            case "2":
            case "3":
                new CommomDialog(this, "认证后即可查看商品价格及购买\n现在认证？", (dialog, confirm) -> {
                    if (confirm) {
                        Bundle bundle = new Bundle();
                        // The current status is passed on, so the approval screen receives whether
                        // it was "2" or "3".
                        bundle.putString("userStatus", userStatus);
                        startActivity(ApproveActivity.class, bundle);
                    }
                }).setTitle("提示").setNegativeButton("稍后").setPositiveButton("认证").show();
                break;
        }
        return false;
    }

    /**
     * Parses the text as a double and cuts it toward zero: "2.9" gives 2, "-1.5" gives -1, and
     * empty text gives 0; text that is not a number makes new Double throw NumberFormatException.
     */
    public int changeValue(String value) {

        if (!StringUtil.isEmpty(value)) {
            Double number = new Double(value);
            int result = number.intValue();
            return result;
        }
        return 0;
    }


}
