/*
 * Lists the collected goods from one GET and keeps the ticked ones as a set of item ids, so a tick
 * follows its goods through rebinding and refetching. Edit mode only toggles the row checkboxes
 * and the select bar; deleting posts the ticked ids and refetches. A row's cart button loads that
 * goods' specs into a bottom dialog whose rows carry an InitDialogDetailClickListener;
 * onSpecClicked posts the new quantity and refreshes the cart badge. Every POST goes through the
 * local post helper, which calls back only after ComTools accepts the answer's code.
 */
package com.pelvedex.www.activity.collection;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.MainActivity;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.CollectionListBean;
import com.pelvedex.www.bean.GoodsSpecDetail;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.GlideUtils;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.widget.ShapeTextView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import okhttp3.RequestBody;

/**
 * My collection: the collected goods, ticked and deleted in edit mode, each added to the cart in
 * one of its specs; the cart badge follows.
 */
public class MyCollectionActivity extends BaseActivity {
    ImageView imgBack;
    ImageView iv_gouwuche;
    TextView title;
    TextView tvRight;
    RecyclerView rlCollected;
    CheckBox ivSelect;
    TextView tvCollectedNum;
    ShapeTextView tvDelete;
    LinearLayout llCollectionSelect;
    TextView tv_cartTotal;

    /**
     * Handed to the adapter and refilled in place by requestCollection.
     */
    private final List<CollectionListBean.Item> collected = new ArrayList<>();
    /**
     * Ids, not positions, so ticks stay with their goods when the list reloads or rows rebind.
     */
    private final Set<String> ticked = new HashSet<>();
    private CommentAdapter<CollectionListBean.Item> adapter;
    /**
     * Whether the row checkboxes and the select bar show; flipped by the right toolbar button.
     */
    private boolean editing;
    /**
     * The spec dialog last opened, kept so a successful add can dismiss it; each opening replaces
     * it.
     */
    private Dialog specDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setTitle("我的收藏");
        setTvRightClickListener("管理", v -> {
            // Leaving edit mode keeps the ticked set, so the same ticks come back when editing
            // starts again.
            editing = !editing;
            tvRight.setText(editing ? "完成" : "管理");
            llCollectionSelect.setVisibility(editing ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        });
        adapter = new CommentAdapter<CollectionListBean.Item>(R.layout.item_my_collection, collected) {
            @Override
            public void setViewData(BaseViewHolder holder, CollectionListBean.Item item, int position) {
                holder.setText(R.id.tv_name, item.getGoodsName());
                holder.setText(R.id.tv_price, "¥" + item.getPrice() + "/" + item.getSellingUnitName());
                GlideUtils.showRoundImg(getContext(), item.getThumbnailImageUrl(), (ImageView) holder.getView(R.id.iv_goods));
                CheckBox check = holder.getView(R.id.cb_item);
                check.setVisibility(editing ? View.VISIBLE : View.GONE);
                // The check state is set on every bind because holders are reused; the ticked set,
                // not the view, holds the state.
                check.setChecked(ticked.contains(item.getId()));
            }

            @Override
            public void setEvent(BaseViewHolder holder, CollectionListBean.Item item, int position) {
                holder.getView(R.id.cb_item).setOnClickListener(v -> {
                    // remove returns false when the id was absent, so one call toggles it. The
                    // select-all box then reads checked only when every row is ticked, as with 3
                    // of 3 but not 2 of 3.
                    if (!ticked.remove(item.getId())) ticked.add(item.getId());
                    ivSelect.setChecked(ticked.size() == collected.size());
                });
                holder.getView(R.id.iv_cart).setOnClickListener(v -> {
                    // The spec request is sent only when userStatus() returns true.
                    if (userStatus()) initDialogDetail(item);
                });
            }
        };
        // The cart button opens the cart, as the product page's does.
        iv_gouwuche.setOnClickListener(v -> {
            startActivity(MainActivity.class, null);
            EventBus.getDefault().post(new MainEvent(3));
        });
        rlCollected.setLayoutManager(new LinearLayoutManager(this));
        rlCollected.setAdapter(adapter);
        requestCollection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestCartTotal();
    }

    public void onViewClicked(View view) {
        // Select-all rebuilds the set from the box's new state: checked ticks every listed id,
        // unchecked leaves none.
        if (view.getId() == R.id.iv_select) {
            ticked.clear();
            if (ivSelect.isChecked()) {
                for (CollectionListBean.Item item : collected) ticked.add(item.getId());
            }
            adapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.tv_delete) {
            // An empty selection never reaches the server.
            if (ticked.isEmpty()) {
                T("请选择要删除的商品");
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            // The ids are copied out of the set into a JSON array, so they go in the set's
            // iteration order, not the list's.
            params.put("ids", new ArrayList<>(ticked));
            post(UrlContent.COLLECT_DELETE, params, body -> {
                // Ticks are cleared only after the server accepted the delete; a refused delete
                // keeps them for another try.
                ticked.clear();
                requestCollection();
            });
        }
    }

    private void requestCollection() {
        // Hidden again in onFinish, after a success or an error.
        showLoading();
        OkGo.<String>get(UrlContent.COLLECTLIST).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                comTools.parsingReturnData(JsonUtils.parse(response.body(), BaseBean.class), () -> {
                    collected.clear();
                    collected.addAll(JsonUtils.parse(response.body(), CollectionListBean.class).getList());
                    tvCollectedNum.setText("共" + collected.size() + "件商品");
                    // Checked only for a non-empty list with every row ticked; without the isEmpty
                    // test, an empty list with no ticks would read 0 == 0 as all selected.
                    ivSelect.setChecked(!collected.isEmpty() && ticked.size() == collected.size());
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                T("网络开小差，请稍后重试 ~");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissLoading();
            }
        });
    }

    private void requestCartTotal() {
        // The badge shows only for status "1"; any other status hides it without a request.
        if (!"1".equals(PreferenceManager.instance().getuserStatus())) {
            tv_cartTotal.setVisibility(View.GONE);
            return;
        }
        post(UrlContent.CART_TOTAL, new HashMap<>(), body -> {
            try {
                // A body without an integer totalCount throws JSONException, which is only printed
                // and leaves the badge as it was.
                int count = new JSONObject(body).getInt("totalCount");
                tv_cartTotal.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                // From 100 up the badge reads 99: 150 shows 99, 42 shows 42, and 0 hides the
                // badge.
                tv_cartTotal.setText(String.valueOf(count >= 100 ? 99 : count));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /** The spec dialog of a collected goods: tapping a spec adds one step of it to the cart. */
    private void initDialogDetail(CollectionListBean.Item goods) {
        OkGo.<String>get(UrlContent.GOODS_SPEC_DETAIL + goods.getGoodsId()).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is built only from an accepted answer; a rejected one shows the
                // server's message and opens nothing.
                comTools.parsingReturnData(JsonUtils.parse(response.body(), BaseBean.class), () -> {
                    List<GoodsSpecDetail.Item> specs = JsonUtils.parse(response.body(), GoodsSpecDetail.class).getList();
                    // One params map per dialog, shared by all of its spec rows, so each tap
                    // overwrites the same keys and the post carries the spec last tapped.
                    HashMap<String, String> params = new HashMap<>();
                    View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_spec_list, null);
                    ((TextView) view.findViewById(R.id.tv_spec_title)).setText(goods.getGoodsName());
                    RecyclerView list = view.findViewById(R.id.rv_spec);
                    list.setLayoutManager(new LinearLayoutManager(mContext));
                    list.setAdapter(new CommentAdapter<GoodsSpecDetail.Item>(R.layout.item_spec, specs) {
                        @Override
                        public void setViewData(BaseViewHolder holder, GoodsSpecDetail.Item item, int position) {
                            holder.setText(R.id.tv_spec_name, item.getItem());
                            holder.setText(R.id.tv_spec_price, "¥" + item.getPrice());
                            holder.setText(R.id.tv_spec_stock, "库存:" + item.getStoreCount());
                        }

                        @Override
                        public void setEvent(BaseViewHolder holder, GoodsSpecDetail.Item item, int position) {
                            holder.itemView.setOnClickListener(new InitDialogDetailClickListener(MyCollectionActivity.this,
                                    position, item.getMinBuy(), item.getStoreCount(), item, params));
                        }
                    });
                    // Full-screen style, then pinned to the bottom at full width by changing the
                    // window attributes after setContentView and before show.
                    specDialog = new Dialog(mContext, R.style.dialogFullscreenStyle);
                    specDialog.setContentView(view);
                    WindowManager.LayoutParams attributes = specDialog.getWindow().getAttributes();
                    attributes.gravity = Gravity.BOTTOM;
                    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    specDialog.getWindow().setAttributes(attributes);
                    specDialog.show();
                });
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                T("网络开小差，请稍后重试 ~");
            }
        });
    }

    /** A spec tapped in the dialog: the cart's quantity of it grows by one step, within stock. */
    void onSpecClicked(int position, int minBuy, int storeCount, GoodsSpecDetail.Item item, HashMap params, View view) {
        // One minimum step on top of what is in the cart: cartNum 4 and minBuy 2 give 6. Above
        // storeCount the add is refused without a request, and exactly equal to it is allowed.
        int goodsNum = item.getCartNum() + minBuy;
        if (goodsNum > storeCount) {
            T("超出库存");
            return;
        }
        params.put("sku", item.getSku());
        // goodsNum and minBuy are sent as strings.
        params.put("goodsNum", String.valueOf(goodsNum));
        params.put("minBuy", String.valueOf(minBuy));
        params.put("isCopyCode", item.getIsCopyCode());
        params.put("isCloudStatus", item.getIsCloudStatus());
        post(UrlContent.ADD_CART, params, body -> {
            T("加入购物车成功");
            specDialog.dismiss();
            requestCartTotal();
            EventBus.getDefault().post(new MainEvent(0));
        });
    }

    /** POSTs params as JSON and hands a successful answer's body to done. */
    private void post(String url, HashMap<String, ?> params, Consumer<String> done) {
        // No loading indicator here. done receives the whole raw body, envelope included, and
        // reads what it needs itself, as requestCartTotal reads totalCount.
        OkGo.<String>post(url).tag(this)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(params)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        comTools.parsingReturnData(JsonUtils.parse(response.body(), BaseBean.class),
                                () -> done.accept(response.body()));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }
}
