/*
 * Shows the user's addresses from the addresses list, which is handed to the adapter once and then
 * refilled in place by the request in onResume. A row tap passes every field of its address to
 * AddAddressActivity as extras with isAdd 0, and the add button sends isAdd 1 alone. Both are
 * opened with plain startActivity and no result. The list is current again on return only because
 * onResume reloads it.
 */
package com.pelvedex.www.activity.addresslist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelvedex.www.R;
import com.pelvedex.www.adapter.CommentAdapter;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.AddressSelectListBean;
import com.pelvedex.www.bean.AddressSelectListItemBean;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.callback.DialogCallback;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The plain list of the user's addresses (EditAddressListActivity is the managing one): a row
 * opens it for editing, the button adds one. Reloaded each time the screen shows.
 */
public class AddressListActivity extends BaseActivity {

    ImageView imgBack;
    TextView title;
    ImageView imgRight;
    View viewRed;
    TextView tvRight;
    LinearLayout toolbar;
    RecyclerView recycleview;
    TextView tvAddAddress;

    /**
     * Given to the adapter in initView and afterwards only cleared and refilled, so the adapter
     * keeps reading this same list object.
     */
    private final List<AddressSelectListItemBean> addresses = new ArrayList<>();
    private CommentAdapter<AddressSelectListItemBean> adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setTitle("收货地址");
        adapter = new CommentAdapter<AddressSelectListItemBean>(R.layout.item_address_list, addresses) {
            @Override
            public void setViewData(BaseViewHolder holder, AddressSelectListItemBean item, int position) {
                holder.setText(R.id.tv_address_name, item.getConsignee());
                holder.setText(R.id.tv_address_phone, item.getMobile());
                // Province, city and district names and the street are joined with no separator,
                // so region names "A", "B", "C" and street "1号" read "ABC1号".
                holder.setText(R.id.tv_address, item.getProvinceName() + item.getCityName() + item.getDistrictName() + item.getAddress());
                // The default marker is selected only when isDefault() is exactly 1; any other
                // value leaves it off.
                holder.getView(R.id.morenset).setSelected(item.isDefault() == 1);
                holder.setGone(R.id.ll_edit, true).setGone(R.id.ll_del, true); // only the whole row is wired
            }

            @Override
            public void setEvent(BaseViewHolder holder, AddressSelectListItemBean item, int position) {
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, AddAddressActivity.class);
                    // isAdd 0 marks an edit. The region names travel joined in addressselect, and
                    // the region codes are turned into strings by concatenation.
                    intent.putExtra("isAdd", 0);
                    intent.putExtra("addressId", item.getAddressId());
                    intent.putExtra("consignee", item.getConsignee());
                    intent.putExtra("mobile", item.getMobile());
                    intent.putExtra("address", item.getAddress());
                    intent.putExtra("addressselect", item.getProvinceName() + item.getCityName() + item.getDistrictName());
                    intent.putExtra("isDefault", item.isDefault());
                    intent.putExtra("province", "" + item.getProvince());
                    intent.putExtra("city", "" + item.getCity());
                    intent.putExtra("district", "" + item.getDistrict());
                    startActivity(intent);
                });
            }
        };
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        OkGo.<String>get(UrlContent.ADDRESSLIST).tag(this).execute(new DialogCallback(this, true) {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed twice: first as BaseBean for the code check, then, only when
                // ComTools accepts it, as AddressSelectListBean for the rows. A rejected code
                // leaves the previous rows on screen.
                comTools.parsingReturnData(JsonUtils.parse(response.body(), BaseBean.class), () -> {
                    addresses.clear();
                    addresses.addAll(JsonUtils.parse(response.body(), AddressSelectListBean.class).getList());
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onError(Response<String> response) {
                // A transport failure only shows a toast; the list keeps what it last showed.
                T("网络开小差，请稍后重试 ~");
            }
        });
    }

    /**
     * isAdd 1 with no address extras opens AddAddressActivity for a new address.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, AddAddressActivity.class);
        intent.putExtra("isAdd", 1);
        startActivity(intent);
    }
}
