/*
 * Shows the shopping cart as three lists, built from one cart-list request: in-store items,
 * cloud-warehouse items and invalid items. It lets the user select, change quantities, delete and
 * settle. Each change (selection toggle, quantity step, typed quantity, single or multiple delete)
 * is posted as JSON, and on success it calls requestCarList, so the lists are rebuilt from the
 * server response rather than edited locally. requestCarList passes the parsed response to
 * showData, which refills the shared lists that the adapters hold; its onFinish then calls
 * updateBaseInfo to refresh visibility, the check-all icons and the selected total. Typed
 * quantities are staged in the shared changeParams map and sent only when the soft keyboard hides,
 * after being clamped to stock and to multiples of minBuy. Settling runs checkStoreNum first, then
 * requestSettlement, then opens the order commit screen.
 */
package com.pelvedex.www.activityfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvedex.www.R;
import com.pelvedex.www.activity.MainActivity;
import com.pelvedex.www.activity.goods.GoodsDetailActivity;
import com.pelvedex.www.activity.order.ordercommit.OrderCommitActivity;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseLazyFragment;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.CartListBean;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.eventbus.MainEvent;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.sp.PreferenceManager;
import com.pelvedex.www.util.BigDecimalUtils;
import com.pelvedex.www.util.GlideUtils;
import com.pelvedex.www.util.GouwucheAnimator;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.SoftKeyBoardListener;
import com.pelvedex.www.util.SpannableUtils;
import com.pelvedex.www.util.StringUtil;
import com.pelvedex.www.widget.ShapeTextView;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lazy-loading cart fragment. Most views are bound by ButterKnife ids, and the three adapters wrap
 * list fields that are cleared and refilled in place rather than replaced.
 */
public class DGouWuCarFragment extends BaseLazyFragment {
    private String TAG="BGouWuCarFragment";
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_edit)
    ShapeTextView tvEdit;
    @BindView(R.id.tv_jiesuan)
    ShapeTextView tvJiesuan;
    @BindView(R.id.tv_delete)
    ShapeTextView tvDelete;
    @BindView(R.id.ll_checked)
    LinearLayout llChecked;
    @BindView(R.id.ll_empty)
    LinearLayout rlNoData;
    @BindView(R.id.invalid_recycle_view)
    RecyclerView invalidRecycleView;
    /**
     * Every invalid item from the last response, meaning any item whose failType parses to
     * non-zero. The clean-up action deletes all of these ids.
     */
    private List<CartListBean.DataItem> invalidAllList=new ArrayList<>();
    /**
     * The invalid items actually shown by invalidCartListAdapter. When more than three are invalid
     * it holds only the first three until the user expands the section, otherwise it mirrors
     * invalidAllList.
     */
    private List<CartListBean.DataItem> invalidList = new ArrayList<>();
    private CommentAdapter<CartListBean.DataItem> invalidCartListAdapter;
    /**
     * All valid items, from both the shop and the warehouse sections. Select-all, delete, settle,
     * the total price and the keyboard-hide quantity lookup all read this list.
     */
    private List<CartListBean.DataItem> cartList=new ArrayList<>();
    private CommentAdapter<CartListBean.DataItem> cartListAdapter;
    /**
     * Valid items whose isCloudStatus is empty or "0". This is the backing list of
     * cartListAdapter, so it must be changed in place and followed by a notify call.
     */
    private List<CartListBean.DataItem> cartShopList=new ArrayList<>();
    /**
     * Valid items with a non-zero isCloudStatus. This is the backing list of
     * cartWarehouseListAdapter.
     */
    private List<CartListBean.DataItem> cartWarehouseList=new ArrayList<>();
    private CommentAdapter<CartListBean.DataItem> cartWarehouseListAdapter;
    /**
     * True while the bottom bar shows the delete button instead of settle. updateBaseInfo forces
     * it back to false when the cart has no valid items.
     */
    private boolean isEditStatus=false;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_bottom_all_select)
    ImageView ivBottomAllSelect;
    @BindView(R.id.tv_invalidNum)
    TextView tvInvalidNum;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    TextView tvAllSelect;
    private GouwucheAnimator animator;
    private boolean isBottomButtonSelect=false;
    /**
     * Set by requestCarList's error callback and cleared on success. updateBaseInfo reads it to
     * show the no-network layout and hide every list and the bottom bar.
     */
    private boolean isNetError=false;
    @BindView(R.id.rl_no_net)
    RelativeLayout rlNoNet;
    @BindView(R.id.tv_reload)
    ShapeTextView stvReload;
    /**
     * Request body shared by every quantity change in both adapters. The add and subtract buttons
     * and the text watchers overwrite its keys, and keyBoardHide reads back whatever was written
     * last, so the cartId and goodsNum in it always belong to the most recent edit.
     */
    private HashMap<String,String>changeParams=new HashMap<>();
    private CommomDialog goodsCountErrorDialog;
    /**
     * Row index of the last typed quantity edit, or -1. keyBoardShow resets it and
     * afterTextChanged sets it, so keyBoardHide only sends a request when text actually changed
     * while the keyboard was up.
     */
    private int currentPosition=-1;
    /**
     * Fold state used by the arrow image's own click listener. It starts true, meaning folded, and
     * showData resets it to true whenever it folds the list to three items.
     */
    private boolean isFold=true;
    /**
     * Expanded state used by the ll_invalid_menu click handler. It is tracked separately from
     * isFold, and showData resets it to false.
     */
    private boolean isShowAllInvalid=false;
    private SoftKeyBoardListener softKeyBoardListener;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.iv_invalid_menu)
    ImageView iv_invalid_menu;
    @BindView(R.id.ll_invalid_menu)
    LinearLayout ll_invalid_menu;
    @BindView(R.id.tv_invalid_menu)
    TextView tv_invalid_menu;
    @BindView(R.id.cv_normal_warehouse)
    CardView cvNormalWarehouse;
    @BindView(R.id.cv_normal)
    CardView cv_normal;
    @BindView(R.id.shop_tv_name)
    TextView shopTvName;
    @BindView(R.id.shop_iv_check_status)
    ImageView shopIvCheckStatus;
    @BindView(R.id.warehouse_tv_name)
    TextView warehouseTvName;
    @BindView(R.id.warehouse_iv_check_status)
    ImageView warehouseIvCheckStatus;
    @BindView(R.id.warehouseRecycleView)
    RecyclerView warehouseRecycleView;
    @BindView(R.id.card_view)
    CardView cardView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_for_do, container, false);
        return view;
    }
    /**
     * EventBus subscriber on the main thread. Any posted CartEvent simply reloads the cart; the
     * event's code is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shopCarBageNumUpdate(CartEvent cartEvent) {
        requestCarList();
    }
    @Override
    protected void initView(View view) {
        super.initView(view);
        // Each of the three lists gets its own vertical LinearLayoutManager. Change animations are
        // turned off on the two editable lists so each full reload does not make rows flash.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        warehouseRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        invalidRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) recycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) warehouseRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Arrow toggle for the invalid section. When folded it shows all invalid items; when
        // expanded it shows the first three again. The isFold flag flips afterwards, so its value
        // here is the state before the click.
        iv_invalid_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invalidList.clear();
                if (isFold){
                    invalidList.addAll(invalidAllList);
                    iv_invalid_menu.setImageResource(R.drawable.shop_btn_up);
                }else{
                    // Refills exactly three entries. This relies on the arrow only being reachable
                    // when showData has made the menu visible, which happens only for more than
                    // three invalid items.
                    invalidList.add(invalidAllList.get(0));
                    invalidList.add(invalidAllList.get(1));
                    invalidList.add(invalidAllList.get(2));
                    iv_invalid_menu.setImageResource(R.drawable.shop_btn_down);
                }
                invalidCartListAdapter.notifyDataSetChanged();
                isFold=!isFold;
            }
        });
        // The shop section header shows the name stored in PreferenceManager. The warehouse
        // section header uses a fixed label.
        shopTvName.setText(PreferenceManager.instance().getExhibiName());
        warehouseTvName.setText("云仓");
        // Adapter for shop items. It binds name, spec, price, thumbnail, quantity, coupon badge
        // and selection icon, and wires the select, add, subtract, delete, detail and
        // typed-quantity handlers. All handlers send isCloudStatus "0".
        cartListAdapter = new CommentAdapter<CartListBean.DataItem>(R.layout.item_gouwuche_layout, cartShopList) {
            @Override
            public void setViewData(BaseViewHolder holder, CartListBean.DataItem item, int position) {
                LinearLayout rl_all=holder.findView(R.id.rl_all);
                TextView goods_tv_name = (TextView) holder.getView(R.id.goods_tv_name);
                TextView goods_tv_guige = (TextView) holder.getView(R.id.goods_tv_guige);
                TextView goods_tv_price = (TextView) holder.getView(R.id.tv_price);
                EditText et_num = (EditText) holder.findView(R.id.et_num);
                et_num.setText(item.getGoodsNum() + "");
                TextView goods_tv_coupon = (TextView) holder.getView(R.id.goods_tv_coupon);
                // The coupon badge appears only when both the condition and the discount amount
                // are non-empty. Each value is parsed as a BigDecimal and has trailing zeros
                // stripped, so for example "100.00" and "10.00" display as 满100减10.
                if (!TextUtils.isEmpty(item.getCcondition()) && !TextUtils.isEmpty(item.getCouponMoney())) {
                    goods_tv_coupon.setVisibility(View.VISIBLE);
                    String ccondition = new BigDecimal(item.getCcondition()).stripTrailingZeros().toPlainString();
                    String couponMoney = new BigDecimal(item.getCouponMoney()).stripTrailingZeros().toPlainString();
                    goods_tv_coupon.setText("满" + ccondition + "减" + couponMoney);
                } else {
                    goods_tv_coupon.setVisibility(View.GONE);
                }

                goods_tv_name.setText(item.getGoodsName());
                goods_tv_price.setText(SpannableUtils.changeSpannableTv("" + item.getGoodsPrice()));
                goods_tv_guige.setText(item.getSpecKeyName());
                GlideUtils.showRoundBorderGildeImg(getContext(), item.getThumbnailImageUrl(), (ImageView) holder.getView(R.id.goods_iv_show), 0.2f, Color.parseColor("#80000000"), 20, 0);
                ImageView iv_check_status = holder.getView(R.id.goods_iv_check_status);
                // getSelected is a numeric string where "1" means selected. Any other number shows
                // the unselected icon, and a non-numeric value would throw from parseInt.
                iv_check_status.setImageResource(Integer.parseInt(item.getSelected()) == 1 ? R.drawable.status_selected : R.drawable.status_unselected);
            }

            @Override
            public void setEvent(BaseViewHolder holder, CartListBean.DataItem item, int position) {
                // Sends the inverse of the current selection for this one cart row ("1" becomes
                // "0", anything else becomes "1"). The icon only changes after the reload that
                // follows a successful request.
                holder.getView(R.id.goods_iv_check_status).setOnClickListener(v -> {
                    requestSelected(item.getCartId()+"",Integer.parseInt(item.getSelected())==1?"0":"1");
                });
                EditText et_num = (EditText) holder.findView(R.id.et_num);
                // Adds one minBuy step. The new quantity is checked against stock before
                // changeParams is filled and sent.
                holder.findView(R.id.iv_add).setOnClickListener(v -> {
                    changeParams.put("cartId",item.getCartId()+"");
                    int goodsNum=item.getGoodsNum()+item.getMinBuy();
                    String isCopyCode=item.getIsCopyCode();
                    int storeCount=item.getStoreCount();
                    int minBuy=item.getMinBuy();
                    // Without the copy-code flag, any step past stock is refused. With isCopyCode
                    // "1", the quantity may go one minBuy step beyond the largest multiple of
                    // minBuy that fits in stock.
                    if (goodsNum>item.getStoreCount()){
                        //购买数量大于库存
                        if ("1".equals(isCopyCode)){
                            // Example: storeCount 10, minBuy 3 gives count = 3*3+3 = 12. From 9
                            // the step to 12 is allowed and kept at 12; from 12 the step to 15
                            // exceeds 12 and shows the out-of-stock toast.
                            int count=(storeCount/minBuy)*minBuy+minBuy;
                            if (goodsNum>count){
                                com.pelvedex.www.util.T.showToastyCenter(getContext(),"库存不足");
                                return;
                            }else{
                                goodsNum=count;
                            }
                        }else{
                            com.pelvedex.www.util.T.showToastyCenter(getContext(),"库存不足");
                            return;
                        }
                    }
                    // Adding always re-selects the row ("selected" = "1"). The same shared map is
                    // posted, and on success the cart reloads.
                    changeParams.put("goodsNum",goodsNum+"");
                    changeParams.put("sku",item.getSku());
                    changeParams.put("selected","1");
                    changeParams.put("isCopyCode",item.getIsCopyCode()+"");
                    changeParams.put("minBuy",item.getMinBuy()+"");
                    changeParams.put("isCloudStatus","0");
                    requestChangeNum(changeParams);
                });
                // Deletes just this row. A fresh map is built here rather than changeParams, so a
                // pending typed quantity is not disturbed.
                holder.findView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String,String>map=new HashMap<>();
                        map.put("cartId",item.getCartId()+"");
                        map.put("selected","0");
                        requestDeleteSingle(map);
                    }
                });
                // Opens the goods detail page with the goods id, sku and a fromCart flag.
                holder.findView(R.id.content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getGoodsId());
                        bundle.putString("sku", item.getSku());
                        bundle.putBoolean("fromCart",true);
                        startActivity(GoodsDetailActivity.class, bundle);
                    }
                });
                // Removes one minBuy step, but never below minBuy. Stock is not checked because
                // the quantity only shrinks.
                holder.findView(R.id.iv_sub).setOnClickListener(v -> {
                    changeParams.put("cartId",item.getCartId()+"");
                    int goodsNum=item.getGoodsNum()-item.getMinBuy();
                    // Example: minBuy 3, quantity 6 gives 3, which is sent; quantity 3 gives 0,
                    // which is below 3, so the request is refused with a toast.
                    if (goodsNum<item.getMinBuy()){
                        com.pelvedex.www.util.T.show(getContext(),"不能再少了");
                        return;
                    }
                    changeParams.put("goodsNum",goodsNum+"");
                    changeParams.put("selected","1");
                    changeParams.put("sku",item.getSku());
                    changeParams.put("isCopyCode",item.getIsCopyCode()+"");
                    changeParams.put("minBuy",item.getMinBuy()+"");
                    changeParams.put("isCloudStatus","0");
                    requestChangeNum(changeParams);
                });
                // Only afterTextChanged does work. It stages the typed value in changeParams and
                // does not send it; the request goes out from keyBoardHide.
                et_num.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Records that a typed edit happened. Without this, keyBoardHide returns
                        // early and the typed quantity is never sent.
                        currentPosition=position;
                        changeParams.put("isCloudStatus","0");
                        changeParams.put("cartId",item.getCartId()+"");
                        // A cleared field is staged as minBuy, so keyBoardHide never parses an
                        // empty string.
                        if (StringUtil.isEmpty(editable.toString())){
                            changeParams.put("goodsNum",String.valueOf(item.getMinBuy()));
                        }else{
                            changeParams.put("goodsNum",editable.toString());
                        }
                        changeParams.put("sku",item.getSku());
                        changeParams.put("minBuy",item.getMinBuy()+"");
                        changeParams.put("selected","1");
                        changeParams.put("isCopyCode",item.getIsCopyCode());

                    }
                });
            }
        };
        // Adapter for cloud-warehouse items. It mirrors the shop adapter except that the coupon
        // badge is always hidden and every quantity request sends isCloudStatus "1".
        cartWarehouseListAdapter = new CommentAdapter<CartListBean.DataItem>(R.layout.item_gouwuche_layout, cartWarehouseList) {
            @Override
            public void setViewData(BaseViewHolder holder, CartListBean.DataItem item, int position) {
                LinearLayout rl_all=holder.findView(R.id.rl_all);
                TextView goods_tv_name = (TextView) holder.getView(R.id.goods_tv_name);
                TextView goods_tv_guige = (TextView) holder.getView(R.id.goods_tv_guige);
                TextView goods_tv_price = (TextView) holder.getView(R.id.tv_price);
                EditText et_num = (EditText) holder.findView(R.id.et_num);
                et_num.setText(item.getGoodsNum() + "");
                goods_tv_name.setText(item.getGoodsName());
                goods_tv_price.setText(SpannableUtils.changeSpannableTv("" + item.getGoodsPrice()));
                goods_tv_guige.setText(item.getSpecKeyName());
                TextView goods_tv_coupon = (TextView) holder.getView(R.id.goods_tv_coupon);
                goods_tv_coupon.setVisibility(View.GONE);
                GlideUtils.showRoundBorderGildeImg(getContext(), item.getThumbnailImageUrl(), (ImageView) holder.getView(R.id.goods_iv_show), 0.2f, Color.parseColor("#80000000"), 20, 0);
                ImageView iv_check_status = holder.getView(R.id.goods_iv_check_status);
                iv_check_status.setImageResource(Integer.parseInt(item.getSelected()) == 1 ? R.drawable.status_selected : R.drawable.status_unselected);
            }

            @Override
            public void setEvent(BaseViewHolder holder, CartListBean.DataItem item, int position) {
                holder.getView(R.id.goods_iv_check_status).setOnClickListener(v -> {
                    requestSelected(item.getCartId()+"",Integer.parseInt(item.getSelected())==1?"0":"1");
                });
                EditText et_num = (EditText) holder.findView(R.id.et_num);
                holder.findView(R.id.iv_add).setOnClickListener(v -> {
                    changeParams.put("cartId",item.getCartId()+"");
                    int goodsNum=item.getGoodsNum()+item.getMinBuy();
                    String isCopyCode=item.getIsCopyCode();
                    int storeCount=item.getStoreCount();
                    int minBuy=item.getMinBuy();
                    if (goodsNum>item.getStoreCount()){
                        //购买数量大于库存
                        if ("1".equals(isCopyCode)){
                            int count=(storeCount/minBuy)*minBuy+minBuy;
                            if (goodsNum>count){
                                com.pelvedex.www.util.T.showToastyCenter(getContext(),"库存不足");
                                return;
                            }else{
                                goodsNum=count;
                            }
                        }else{
                            com.pelvedex.www.util.T.showToastyCenter(getContext(),"库存不足");
                            return;
                        }
                    }
                    changeParams.put("goodsNum",goodsNum+"");
                    changeParams.put("sku",item.getSku());
                    changeParams.put("selected","1");
                    changeParams.put("isCopyCode",item.getIsCopyCode()+"");
                    changeParams.put("minBuy",item.getMinBuy()+"");
                    // Marks the change as a warehouse row, so the server updates the cloud entry
                    // of this cartId.
                    changeParams.put("isCloudStatus","1");
                    requestChangeNum(changeParams);
                });
                holder.findView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String,String>map=new HashMap<>();
                        map.put("cartId",item.getCartId()+"");
                        map.put("selected","0");
                        requestDeleteSingle(map);
                    }
                });
                holder.findView(R.id.content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getGoodsId());
                        bundle.putString("sku", item.getSku());
                        bundle.putBoolean("fromCart",true);
                        startActivity(GoodsDetailActivity.class, bundle);
                    }
                });
                holder.findView(R.id.iv_sub).setOnClickListener(v -> {
                    changeParams.put("cartId",item.getCartId()+"");
                    int goodsNum=item.getGoodsNum()-item.getMinBuy();
                    if (goodsNum<item.getMinBuy()){
                        com.pelvedex.www.util.T.show(getContext(),"不能再少了");
                        return;
                    }
                    changeParams.put("goodsNum",goodsNum+"");
                    changeParams.put("selected","1");
                    changeParams.put("sku",item.getSku());
                    changeParams.put("isCopyCode",item.getIsCopyCode()+"");
                    changeParams.put("minBuy",item.getMinBuy()+"");
                    changeParams.put("isCloudStatus","1");
                    requestChangeNum(changeParams);
                });
                et_num.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        currentPosition=position;
                        changeParams.put("cartId",item.getCartId()+"");
                        if (StringUtil.isEmpty(editable.toString())){
                            changeParams.put("goodsNum",String.valueOf(item.getMinBuy()));
                        }else{
                            changeParams.put("goodsNum",editable.toString());
                        }
                        changeParams.put("sku",item.getSku());
                        changeParams.put("minBuy",item.getMinBuy()+"");
                        changeParams.put("selected","1");
                        changeParams.put("isCopyCode",item.getIsCopyCode());
                        // Unlike the shop watcher, this one writes isCloudStatus after the other
                        // keys; either order leaves the same map contents.
                        changeParams.put("isCloudStatus","1");

                    }
                });
            }
        };

        // Adapter for invalid items. It only displays them and opens detail for sold-out ones;
        // there are no quantity or selection controls.
        invalidCartListAdapter = new CommentAdapter<CartListBean.DataItem>(R.layout.item_invalid_gouwuche_layout, invalidList) {
            @Override
            public void setViewData(BaseViewHolder holder, CartListBean.DataItem item, int position) {
                TextView tv_invalid_status = (TextView) holder.findView(R.id.tv_invalid_status);
                // failType 1 shows the sold-out label and 2 shows the delisted label. Other
                // non-zero values leave whatever text the recycled view already had.
                if (Integer.parseInt(item.getFailType()) == 1) {
                    tv_invalid_status.setText("售罄");
                } else if (Integer.parseInt(item.getFailType()) == 2) {
                    tv_invalid_status.setText("下架");
                }

                TextView goods_tv_name = (TextView) holder.getView(R.id.goods_tv_name);
                TextView goods_tv_guige = (TextView) holder.getView(R.id.goods_tv_guige);
                TextView goods_tv_new_price = (TextView) holder.getView(R.id.goods_tv_new_price);
                goods_tv_name.setText(item.getGoodsName());
                goods_tv_guige.setText(item.getSpecKeyName());
                // The invalid row shows price with unit (getItem) in one spannable string, unlike
                // valid rows, which show the price alone.
                goods_tv_new_price.setText(SpannableUtils.changeSpannableTv("¥" + item.getGoodsPrice() + "/" + item.getItem()));
                GlideUtils.showRoundBorderGildeImg(getContext(), item.getThumbnailImageUrl(), (ImageView) holder.getView(R.id.goods_iv_show), 0.2f, Color.parseColor("#80000000"), 20, 0);
            }

            @Override
            public void setEvent(BaseViewHolder holder, CartListBean.DataItem item, int position) {
                holder.getView(R.id.rl_all).setOnClickListener(v -> {
                    // Delisted items (failType "2") do not open a detail page; only the other
                    // failure types navigate.
                    if ("2".equals(item.getFailType())){
                        return;
                    }
                    if (isFastClick()) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getGoodsId() + "");
                    bundle.putString("sku", item.getSku());
                    bundle.putBoolean("fromCart", true);
                    startActivity(GoodsDetailActivity.class, bundle);
                });
            }
        };
        // Adapters are attached only after all three exist, and before requestCarList runs, so
        // showData's notify calls always have an adapter to update.
        invalidRecycleView.setAdapter(invalidCartListAdapter);
        recycleView.setAdapter(cartListAdapter);
        warehouseRecycleView.setAdapter(cartWarehouseListAdapter);
        // Keyboard visibility drives typed-quantity submission: showing resets the pending-edit
        // marker, and hiding validates and sends the staged changeParams.
        softKeyBoardListener = new SoftKeyBoardListener(getActivity());
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Cleared on show, so an edit only counts if afterTextChanged fires during this
                // keyboard session.
                currentPosition=-1;
            }

            @Override
            public void keyBoardHide(int height) {

                // No typed edit since the keyboard appeared, so nothing is sent.
                if (currentPosition<0){
                    return;
                }
                // goodsNum was staged by afterTextChanged as typed text or minBuy. Non-digit text
                // would make parseInt throw here.
                int goodsNum = Integer.parseInt(changeParams.get("goodsNum"));
                CartListBean.DataItem current=null;
                // Looks up the edited row in cartList, which covers both sections, by comparing
                // cartId strings. If the row vanished in a reload, nothing is sent.
                for (CartListBean.DataItem item : cartList) {
                    if ((item.getCartId()+"").equals(changeParams.get("cartId"))){
                        current=item;
                        break;
                    }
                }
                if (current==null){
                    return;
                }
                int storeCount=current.getStoreCount();
                int minBuy=current.getMinBuy();
                String isCopyCode=current.getIsCopyCode();
                // Over stock: the quantity is replaced by the highest allowed multiple of minBuy,
                // and the user is told the maximum.
                if (goodsNum > storeCount) {
                   //购买数量大于库存
                    int max;
                    if (isCopyCode!=null&&"1".equals(isCopyCode)){
                        // Copy-code items may exceed stock by one step. For example, storeCount 10
                        // and minBuy 3 give 3*3+3 = 12.
                        max= (storeCount/minBuy)*minBuy+minBuy;
                    }else{
                        // Otherwise the result is the largest multiple within stock. For example,
                        // storeCount 10 and minBuy 3 give 9.
                        max=storeCount/minBuy*minBuy;
                    }
                    changeParams.put("goodsNum",max+"");
                   T("超出库存,最大购买数量为"+max);
                }else if (goodsNum< storeCount){
                    //更新购买数量
                    if (goodsNum<minBuy||goodsNum%minBuy!=0){
                        // Below stock, the quantity is rounded down to a multiple of minBuy, with
                        // a floor of minBuy. For example, minBuy 3: typed 7 becomes 6, typed 2
                        // becomes max(3, 0) = 3. A value exactly equal to storeCount skips both
                        // branches and is sent unchanged.
                        changeParams.put("goodsNum",String.valueOf(Math.max(minBuy,goodsNum/minBuy*minBuy)));
                        T("购买数量为"+minBuy+"的倍数");
                    }
                }
                // Sends even when no adjustment was needed. The reload on success resets the field
                // to the server's quantity.
                requestChangeNum(changeParams);
            }
        });
        // First load. Later loads come from onResume, onHiddenChanged, CartEvent and every
        // successful change request.
        requestCarList();
    }


    @Override
    protected void initData() {
        super.initData();
        // The animator must exist before any tv_edit click or updateBaseInfo call, because
        // editInfoUpdate uses it.
        animator = new GouwucheAnimator();
        animator.initAlphaAnimator();
    }

    /**
     * One handler for all ButterKnife-bound clicks. selectList is filled only by the three
     * select-all cases.
     */
    @OnClick({R.id.tv_clean, R.id.ll_invalid_menu, R.id.ll_empty, R.id.tv_edit,R.id.shop_iv_check_status,R.id.warehouse_iv_check_status, R.id.ll_checked, R.id.tv_delete, R.id.tv_jiesuan, R.id.tv_reload})
    public void onViewClicked(View view) {
        List<Map<String,String>>selectList=new ArrayList<>();
        switch (view.getId()) {
            case R.id.tv_clean:
                // Collects every invalid id, including hidden ones, because invalidAllList is used
                // rather than the displayed invalidList.
                ArrayList<String> ids = new ArrayList<>();
                for (CartListBean.DataItem item : invalidAllList) {
                    ids.add(item.getCartId() + "");
                }
                requestDeleteMultiple(ids);
                break;
            case R.id.ll_invalid_menu:
                // First click expands to all invalid items and switches the label to collapse.
                if (!isShowAllInvalid) {
                    isShowAllInvalid = true;
                    invalidList.clear();
                    invalidList.addAll(invalidAllList);
                    invalidCartListAdapter.notifyDataSetChanged();
                    iv_invalid_menu.setImageResource(R.drawable.shop_btn_up);
                    tv_invalid_menu.setText("收起");
                }else{
                    isShowAllInvalid=!isShowAllInvalid;
                    // Collapsing refills only when there are more than three items. With three or
                    // fewer the list is left as it is, but the flag still flips.
                    if (invalidAllList.size()>3){
                        invalidList.clear();
                        invalidList.add(invalidAllList.get(0));
                        invalidList.add(invalidAllList.get(1));
                        invalidList.add(invalidAllList.get(2));
                        invalidCartListAdapter.notifyDataSetChanged();
                        iv_invalid_menu.setImageResource(R.drawable.shop_btn_down);
                        tv_invalid_menu.setText("展开全部");
                    }
                }
                break;
            // From the empty-cart view, opens MainActivity and posts MainEvent(2) for whatever
            // listens on the default bus.
            case R.id.ll_empty:
                startActivity(MainActivity.class);
                EventBus.getDefault().post(new MainEvent(2));
                break;
            case R.id.tv_edit:
                // Ignores edit toggles while a fade is running, so isEditStatus and the visible
                // buttons stay in step.
                if (animator.isAlphaAniming()) {
                    return;
                }
                isEditStatus = !isEditStatus;
                editInfoUpdate();
                break;
            case R.id.shop_iv_check_status:
                if (isFastClick())return;
                // Shop-section select-all: if every shop item is already selected, all are sent as
                // "0"; otherwise all are sent as "1". For example, with three items and one
                // unselected, all three go as "1".
                boolean shopIsAll = true;
                for (CartListBean.DataItem listBean : cartShopList) {
                    if (Integer.parseInt(listBean.getSelected()) != 1) {
                        shopIsAll= false;
                    }
                }
                for (CartListBean.DataItem item : cartShopList) {
                    Map<String,String> map=new HashMap<>();
                    map.put("cartId", item.getCartId()+"");
                    map.put("selected",shopIsAll?"0":"1");
                    selectList.add(map);
                }
                requestMultipleSelected(selectList);
                break;
            case R.id.warehouse_iv_check_status:
                if (isFastClick())return;
                // The same toggle rule applied to warehouse items only. An empty section posts an
                // empty cartList.
                boolean cloudIsAll = true;
                for (CartListBean.DataItem listBean : cartWarehouseList) {
                    if (Integer.parseInt(listBean.getSelected()) != 1) {
                        cloudIsAll = false;
                    }
                }
                for (CartListBean.DataItem item : cartWarehouseList) {
                    Map<String,String> map=new HashMap<>();
                    map.put("cartId", item.getCartId()+"");
                    map.put("selected",cloudIsAll?"0":"1");
                    selectList.add(map);
                }
                requestMultipleSelected(selectList);
                break;
            case R.id.ll_checked:
                if (isFastClick())return;
                // Bottom select-all covers cartList, meaning both sections; invalid items are
                // never included.
                boolean isAll = true;
                for (CartListBean.DataItem listBean : cartList) {
                    if (Integer.parseInt(listBean.getSelected()) != 1) {
                        isAll = false;
                    }
                }
                for (CartListBean.DataItem item : cartList) {
                    Map<String,String> map=new HashMap<>();
                    map.put("cartId", item.getCartId()+"");
                    map.put("selected",isAll?"0":"1");
                    selectList.add(map);
                }
                requestMultipleSelected(selectList);
                break;
            case R.id.tv_delete:
                if (isFastClick())return;
                // Edit-mode delete sends the cartIds of every selected valid item. If none are
                // selected, an empty ids list is still posted.
                List<String> temp = new ArrayList<>();
                for (CartListBean.DataItem item : this.cartList) {
                    if (Integer.parseInt(item.getSelected())==1){
                        temp.add(item.getCartId() + "");
                    }
                }
                requestDeleteMultiple(temp);
                break;
            // Settlement is guarded against double taps. The stock check and the settlement
            // request run inside settlementGoods.
            case R.id.tv_jiesuan:
                if (isFastClick()) return;
                settlementGoods();
                break;
            case R.id.tv_reload:
                if (isFastClick())return;
                requestCarList();
                break;
        }
    }

    /**
     * Swaps the settle and delete buttons with a 200 ms animation and fades the total price out in
     * edit mode and back in when leaving it.
     */
    private void editInfoUpdate() {

        tvEdit.setText(isEditStatus ? "完成" : "编辑");

        // The first argument is the button being hidden and the second the one being shown.
        // Entering edit mode hides tvJiesuan and shows tvDelete.
        animator.switchAnima(isEditStatus?tvJiesuan:tvDelete,isEditStatus?tvDelete:tvJiesuan,200);
        if (isEditStatus) {
            animator.alphaAnima(tvAllPrice,200,1f,0f);
        }else{
            animator.alphaAnima(tvAllPrice,200,0f,1f);
        }

    }

    /**
     * Recomputes everything derived from the current lists. It runs after each cart-list or
     * settlement request finishes, whether it succeeded or failed.
     */
    private void updateBaseInfo(){
        //空视图
        rlNoData.setVisibility((isNetError||cartList.size()!=0||invalidList.size()!=0)?View.GONE:View.VISIBLE);
        //购物车
        recycleView.setVisibility((isNetError||cartShopList.size()==0)?View.GONE:View.VISIBLE);
        // Each section's list is hidden when it is empty or the network failed. The card wrappers
        // are set separately in showData.
        warehouseRecycleView.setVisibility((isNetError||cartWarehouseList.size()==0)?View.GONE:View.VISIBLE);
        rlNoNet.setVisibility(isNetError?View.VISIBLE:View.GONE);
        // The bottom bar stays visible while only invalid items remain, so the clean-up state is
        // still reachable.
        rlBottom.setVisibility((isNetError||(cartList.size()==0&&invalidList.size()==0))?View.GONE:View.VISIBLE);
        tvEdit.setVisibility((isNetError||cartList.size()==0)?View.GONE:View.VISIBLE);
        // This second call decides tvEdit's final visibility from cartList alone, overriding the
        // network check on the line above.
        tvEdit.setVisibility(cartList.size()!=0?View.VISIBLE:View.GONE);
        // With no valid items left, edit mode is forced off and the buttons animate back to
        // settle.
        if (cartList.size()==0){
            isEditStatus=false;
            editInfoUpdate();
        }
        // Check icons use the opposite test from select-all: an item only counts against "all"
        // when its selected value parses to 0. An empty section therefore shows the selected icon.
        boolean shopIsAll = true;
        for (CartListBean.DataItem listBean : cartShopList) {
            if (Integer.parseInt(listBean.getSelected()) == 0) {
                shopIsAll= false;
                break;
            }
        }
        boolean cloudIsAll = true;
        for (CartListBean.DataItem listBean : cartWarehouseList) {
            if (Integer.parseInt(listBean.getSelected()) == 0) {
                cloudIsAll = false;
                break;
            }
        }
        boolean isAll = true;
        for (CartListBean.DataItem listBean : cartList) {
            if (Integer.parseInt(listBean.getSelected()) == 0) {
                isAll = false;
                break;
            }
        }
        shopIvCheckStatus.setImageResource(shopIsAll?R.drawable.status_selected:R.drawable.status_unselected);
        warehouseIvCheckStatus.setImageResource(cloudIsAll?R.drawable.status_selected:R.drawable.status_unselected);
        ivBottomAllSelect.setImageResource(isAll?R.drawable.status_selected:R.drawable.status_unselected);
        // Posts the badge-refresh event on every summary update, including after network errors.
        requestCartNum();
        // The total sums goodsNum × goodsPrice over the selected valid items through
        // BigDecimalUtils.mul, then accumulates them in a double. For example, 2 × 12.5 + 1 × 3 =
        // 28.
        double allPrice = 0;
        for (CartListBean.DataItem item : cartList) {
            if (Integer.parseInt(item.getSelected())==1){
                int goodsNum = item.getGoodsNum();
                allPrice += BigDecimalUtils.mul(item.getGoodsNum() + "", String.valueOf(item.getGoodsPrice()));
            }
        }
        String price=null;
        try {
            // Rounded to two decimals. If round throws, price stays null and the label shows the
            // text "null".
            price = "¥ " + BigDecimalUtils.round(allPrice, 2);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Grey label followed by a red amount, rendered through Html.fromHtml.
        String str = "<font color=\"#999999\">" + "合计：" + "</font>" + "<font color=\"#F71717\">" + price + "</font>";
        tvAllPrice.setText(Html.fromHtml(str));
    }


    /**
     * Reloads whenever the fragment becomes visible again after being hidden, for example after
     * switching tabs.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestCarList();
        }
    }
    /**
     * Refuses to settle when no valid item is selected. Otherwise the stock check decides whether
     * settlement proceeds.
     */
    private void settlementGoods() {
        boolean selected = false;
        for (CartListBean.DataItem item : cartList) {
            if (Integer.parseInt(item.getSelected())==1){
                selected=true;
            }
        }
        if (!selected){
            com.pelvedex.www.util.T.showToastyCenter(getActivity(),"您还没有选择商品哦");
            return;
        }
        checkStoreNum();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume triggers a fresh load, so changes made on other screens, such as the detail
        // page, show up here.
        requestCarList();
    }

    //请求购物车列表
    public void requestCarList() {
        // Loading is shown before the request and dismissed in onFinish. onFinish also refreshes
        // the adapters and the summary whether the request succeeded or failed.
        showLoading();
        OkGo.<String>get(UrlContent.CART_LIST)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Cleared before parsing, so a server-side failure reported in the body
                        // still counts as network-OK.
                        isNetError=false;
                        BaseBean baseBean= JsonUtils.parse(response.body(),BaseBean.class);
                        // The body is parsed twice: first as BaseBean for the status check, then
                        // as CartListBean only inside onParsingSuccess.
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                CartListBean cartListBean=JsonUtils.parse(response.body(), CartListBean.class);
                                showData(cartListBean);
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        cartListAdapter.notifyDataSetChanged();
                        cartWarehouseListAdapter.notifyDataSetChanged();
                        updateBaseInfo();
                        dissMissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        isNetError=true;
                        T("网络开小差，请稍后重试 ~");
                    }
                });
    }

    //立即结算
    public void requestSettlement() {
        // Second step of settlement, reached only when checkStoreNum gets code 200.
        showLoading();
        HashMap<String,String>map=new HashMap<>();
        // The body is an empty JSON object; the server works from the cart's current selection.
        String json = JsonUtils.toJsonString(map);
        RequestBody body = RequestBody.create(UrlContent.JSON, json);
        OkGo.<String>post(UrlContent.SETTLEMENT)
                .tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean=JsonUtils.parse(response.body(),BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // Opens the order commit screen only when the response passes
                                // parsing. onFinish still refreshes the lists either way.
                                startActivity(OrderCommitActivity.class);
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        cartListAdapter.notifyDataSetChanged();
                        cartWarehouseListAdapter.notifyDataSetChanged();
                        updateBaseInfo();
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
     * Rebuilds all five lists in place from the response, so each adapter keeps its list
     * reference. Items with an empty failType or isCloudStatus are treated as "0".
     */
    private void showData(CartListBean cartListBean) {
        cartList.clear();
        cartShopList.clear();
        cartWarehouseList.clear();
        invalidList.clear();
        invalidAllList.clear();
        // A response without a list leaves every list empty, which leads to the empty-cart view.
        if (cartListBean.getList()!=null){
            for (CartListBean.DataItem item : cartListBean.getList()) {
                // A non-zero failType marks the item invalid. Only valid items reach cartList and
                // are split between shop and warehouse.
                if (Integer.parseInt(TextUtils.isEmpty(item.getFailType())?"0":item.getFailType())!=0){
                    invalidAllList.add(item);
                }else{
                    cartList.add(item);
                    if (Integer.parseInt(TextUtils.isEmpty(item.getIsCloudStatus())?"0":item.getIsCloudStatus())==0){
                        cartShopList.add(item);
                    }else{
                        cartWarehouseList.add(item);
                    }
                }
            }
        }
        // Each section card is shown exactly when its list is non-empty; the four branches cover
        // each combination.
        if (cartShopList.size()==0&&cartWarehouseList.size()==0){
            cv_normal.setVisibility(View.GONE);
            cvNormalWarehouse.setVisibility(View.GONE);
        }else if (cartShopList.size()==0&&cartWarehouseList.size()!=0){
            cv_normal.setVisibility(View.GONE);
            cvNormalWarehouse.setVisibility(View.VISIBLE);
        }else if (cartShopList.size()!=0&&cartWarehouseList.size()==0){
            cv_normal.setVisibility(View.VISIBLE);
            cvNormalWarehouse.setVisibility(View.GONE);
        }else{
            cv_normal.setVisibility(View.VISIBLE);
            cvNormalWarehouse.setVisibility(View.VISIBLE);
        }
        cartListAdapter.notifyDataSetChanged();
        cartWarehouseListAdapter.notifyDataSetChanged();
        if (invalidAllList.size() > 0) {
            cardView.setVisibility(View.VISIBLE);
            // More than three invalid items: only the first three are shown, the expand menu
            // appears, and both fold flags are reset to folded.
            if (invalidAllList.size() > 3) {
                invalidList.add(invalidAllList.get(0));
                invalidList.add(invalidAllList.get(1));
                invalidList.add(invalidAllList.get(2));
                ll_invalid_menu.setVisibility(View.VISIBLE);
                iv_invalid_menu.setImageResource(R.drawable.shop_btn_down);
                isFold=true;
                isShowAllInvalid=false;
                tv_invalid_menu.setText("展开全部");
            } else {
                ll_invalid_menu.setVisibility(View.GONE);
                invalidList.addAll(invalidAllList);
            }
            invalidCartListAdapter.notifyDataSetChanged();
            // The count text uses invalidAllList, so it reports every invalid item even when only
            // three are displayed.
            tvInvalidNum.setText(invalidAllList.size() + "件失效商品");
        } else {
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Event type that triggers a cart reload through shopCarBageNumUpdate. Its code is stored but
     * never read here.
     */
    public static class CartEvent {

        private int code;

        public CartEvent(int code) {
            this.code = code;
        }

    }
    /**
     * First step of settlement: asks the server to verify stock for the selection.
     */
    public void checkStoreNum() {
        showLoading();
        OkGo.<String>post(UrlContent.CHECK_STORE)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        // Code 200 moves on to requestSettlement. Loading is dismissed here and
                        // shown again by that request.
                        if(baseBean.getCode()==200){
                            requestSettlement();
                        }else{
                            // Any other code shows the server message, or an empty string, and
                            // reloads the cart so the quantities shown match the server.
                            T(TextUtils.isEmpty(baseBean.getMsg())?"":baseBean.getMsg());
                            requestCarList();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        T( "网络开小差，请稍后重试 ~");
                    }
                });

    }
    /**
     * Posts a MainEvent with tag 0 on the default EventBus. updateBaseInfo calls this after each
     * summary refresh.
     */
    public void requestCartNum(){
        MainEvent mainEvent=new MainEvent();
        mainEvent.setTag(0);
        EventBus.getDefault().post(mainEvent);
    }
    //删除（单个）
    public void requestDeleteSingle(HashMap<String, String> param) {
        // Posts the cartId map built by a row's delete button and reloads on success.
        showLoading();
        String json = JsonUtils.toJsonString(param);
        RequestBody body = RequestBody.create(UrlContent.JSON, json);
        OkGo.<String>post(UrlContent.DELETE_GOODS)
                .tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean=JsonUtils.parse(response.body(),BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                requestCarList();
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

    //删除（多个）
    public void requestDeleteMultiple(List<String> ids) {
        showLoading();
        // The ids list is wrapped under the "ids" key. Both the clean-invalid and the
        // delete-selected actions use this request.
        HashMap<String,Object>map=new HashMap<>();
        map.put("ids",ids);
        String json = JsonUtils.toJsonString(map);
        RequestBody body = RequestBody.create(UrlContent.JSON,json );
        OkGo.<String>post(UrlContent.DELETE_MULTIPLE_GOODS)
                .tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean=JsonUtils.parse(response.body(),BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                requestCarList();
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


    //单个商品选中
    public void requestSelected(String id, String selected) {
        // Updates one row's selected flag and reloads on success so the icons and total follow the
        // server.
        showLoading();
        HashMap<String,String>map=new HashMap<>();
        map.put("cartId",id);
        map.put("selected",selected);
        String json = JsonUtils.toJsonString(map);
        RequestBody body = RequestBody.create(UrlContent.JSON,json);
        OkGo.<String>post(UrlContent.UPDATE_GOODS_SELECTED)
                .tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean=JsonUtils.parse(response.body(),BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                requestCarList();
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

    //多个商品选中||全选
    public void requestMultipleSelected(List<Map<String,String>>list) {
        // Sends the per-row cartId/selected maps under "cartList". Used by all three select-all
        // controls.
        HashMap<String,Object>map=new HashMap<>();
        map.put("cartList",list);
        showLoading();
        String json = JsonUtils.toJsonString(map);
        RequestBody body = RequestBody.create(UrlContent.JSON,json);
        OkGo.<String>post(UrlContent.UPDATE_GOODS_GROUP_SELECTED)
                .tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean=JsonUtils.parse(response.body(),BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                requestCarList();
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


    //修改商品
    public void requestChangeNum(HashMap<String, String> param) {
        // Posts the given map as the new quantity. The caller passes the shared changeParams, so
        // the map is read at the time of the call, and later edits reuse the same object.
        showLoading();
        String json = JsonUtils.toJsonString(param);
        RequestBody body = RequestBody.create(UrlContent.JSON,  json);
        OkGo.<String>post(UrlContent.UPDATE_CART_NUM)
                .tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean=JsonUtils.parse(response.body(),BaseBean.class);
                        // On success the list reloads, which also replaces any out-of-range
                        // quantity the user typed with the server value.
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                requestCarList();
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

}
