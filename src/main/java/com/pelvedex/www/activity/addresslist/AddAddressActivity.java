/*
 * Shows a form that creates or edits a delivery address and sends it to the server as JSON. On
 * start it reads the mode from the isAdd extra and pre-fills the fields in edit mode. It also
 * fetches the province, city and district tree into three index-aligned lists that feed a
 * three-level picker. Picking a district stores its province, city and district codes, and getData
 * sends these codes with the typed fields, while delete posts only addressId. Save and delete
 * close the activity once comTools reports the response as successful, and each of the three
 * requests shows the loading view until OkGo's onFinish.
 */
package com.pelvedex.www.activity.addresslist;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelvedex.www.R;
import com.pelvedex.www.base.BaseActivity;
import com.pelvedex.www.bean.AddressThreBean;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.bean.City;
import com.pelvedex.www.bean.District;
import com.pelvedex.www.bean.Province;
import com.pelvedex.www.bean.baseAddressBean;
import com.pelvedex.www.dialog.CommomDialog;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.JsonUtils;
import com.guoquan.yunpu.util.ComTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.shouhuoren)
    EditText shouhuoren;
    @BindView(R.id.de_shouhuoren)
    ImageView de_shouhuoren;
    @BindView(R.id.et_phonenum)
    EditText et_phonenum;
    @BindView(R.id.de_phonenum)
    ImageView de_phonenum;
    @BindView(R.id.line_provinces)
    LinearLayout line_provinces;
    @BindView(R.id.et_detail_address)
    EditText et_detail_address;
    @BindView(R.id.de_detail_address)
    ImageView de_detail_address;
    @BindView(R.id.iv_select)
    CheckBox iv_select;
    @BindView(R.id.tv_delete_address)
    TextView tv_delete_address;
    @BindView(R.id.addresstv_select)
    TextView addresstv_select;
    /**
     * Mode flag from the intent: 0 means edit and 1 means add. A missing extra also gives 0, which
     * is edit mode.
     */
    private int isAdd;
    /**
     * Empty for a new address; in edit mode it comes from the intent, and deleteAddressData
     * refuses an empty value.
     */
    private String addressId;
    /**
     * Picker data by level: options1Items.get(p) is a province name, options2Items.get(p).get(c)
     * is a city in it, and options3Items.get(p).get(c) lists that city's districts with their
     * codes. All three lists must stay aligned by index.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<baseAddressBean>>> options3Items = new ArrayList<>();
    private String pickerViewText1;
    private String pickerViewText2;
    private String pickerViewText3;
    /**
     * 1 marks the default address and 0 does not; it is sent as isDefault in the save request.
     */
    private int isDefault = 0;
    /**
     * Region codes, not names. They come from the edit intent or from the district chosen in the
     * picker, and getData requires only province.
     */
    private String province,city,district;
    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setToolbarBgColor(getResources().getColor(R.color.white),false);
        isAdd = getIntent().getIntExtra("isAdd", 0);
        // The title strings are Chinese for "edit delivery address" and "add delivery address".
        setTitle(isAdd == 0 ? "修改收货地址" : "新增收货地址");
        //0 修改  1：新增
        if (isAdd == 0) {
            // In edit mode the clear icons start visible because the fields are about to be
            // filled. In add mode they stay as the layout sets them until the watchers below
            // react.
            de_shouhuoren.setVisibility(View.VISIBLE);
            de_phonenum.setVisibility(View.VISIBLE);
            de_detail_address.setVisibility(View.VISIBLE);
            addressId = getIntent().getStringExtra("addressId");;
            String consignee = getIntent().getStringExtra("consignee");
            String mobile = getIntent().getStringExtra("mobile");
            String address = getIntent().getStringExtra("address");
            String addressselect = getIntent().getStringExtra("addressselect");
            isDefault = getIntent().getIntExtra("isDefault", 0);
            province = getIntent().getStringExtra("province");
            city = getIntent().getStringExtra("city");
            district = getIntent().getStringExtra("district");
            shouhuoren.setText(consignee);
            et_phonenum.setText(mobile);
            et_detail_address.setText(address);
            addresstv_select.setText(addressselect);
            if (isDefault == 1){
                iv_select.setChecked(true);
            } else {
                iv_select.setChecked(false);
            }
            // The delete action is offered only when editing an existing address.
            tv_delete_address.setVisibility(View.VISIBLE);
        } else {
            addressId = "";
        }
        // Starts loading the region tree. Until it arrives, options1Items is empty and
        // showPickerView does nothing.
        getListData();
        line_provinces.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerView();
            }
        });
        // This watcher and the two below show a field's clear icon while the trimmed text is
        // non-empty and hide it otherwise. For example, typing only spaces keeps the icon hidden.
        shouhuoren.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    de_shouhuoren.setVisibility(View.VISIBLE);
                } else {
                    de_shouhuoren.setVisibility(View.GONE);
                }
            }
        });
        et_phonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    de_phonenum.setVisibility(View.VISIBLE);
                } else {
                    de_phonenum.setVisibility(View.GONE);
                }
            }
        });
        et_detail_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    de_detail_address.setVisibility(View.VISIBLE);
                } else {
                    de_detail_address.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.tv_save, R.id.de_shouhuoren, R.id.de_phonenum, R.id.tv_delete_address, R.id.de_detail_address, R.id.iv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // isFastClick guards against sending the save request twice from quick repeated
                // taps.
                if (isFastClick()) return;
                getData();
                break;
            case R.id.de_shouhuoren:
                // Clearing the text also fires the watcher, which hides this clear icon.
                shouhuoren.setText("");
                break;
            case R.id.de_phonenum:
                et_phonenum.setText("");
                break;
            case R.id.de_detail_address:
                et_detail_address.setText("");
                break;
            case R.id.tv_delete_address:
                // The confirm dialog asks whether to delete the address; deletion runs only when
                // the positive button is chosen.
                CommomDialog dialog = new CommomDialog(mContext, "确认要删除该地址吗？", (dialog1, confirm) -> {
                    if (confirm) { //点击确定按钮
                        deleteAddressData();
                    }
                });
                dialog.setNegativeButton("取消").setPositiveButton("确定").show();
                break;

            case R.id.iv_select:
                // CompoundButton flips its checked state before the click listener runs, so
                // isChecked already holds the new value here.
                if (iv_select.isChecked()){
                    isDefault = 1;
                } else {
                    isDefault = 0;
                }
                break;
        }
    }
    /**
     * Checks the fields in order and stops at the first failure with a toast: name, phone, chosen
     * region, province code, then detailed address. Only after all pass does it build the JSON and
     * post it.
     */
    private void getData() {
        String name = shouhuoren.getText().toString().trim();
        String phone = et_phonenum.getText().toString().trim();
        String address = et_detail_address.getText().toString().trim();
        String addressselect = addresstv_select.getText().toString().trim();

        if ("".equals(name)) {
            T("请输入收货人名称");
            return;
        }
        if ("".equals(phone)) {
            T("请输入手机号");
            return;
        }
        if ("".equals(addressselect) || addressselect == null ) {
            T("请选择地区");
            return;
        }
        // The region text can be filled while province is still null, for example when the edit
        // intent carries addressselect but no province. This check catches that case.
        if ("".equals(province) || province == null ) {
            T("地区code为空");
            return;
        }
        if ("".equals(address)) {
            T("请输入详细地址");
            return;
        }
        showLoading();
        RequestBody body = null;
        try {
            JSONObject obj = new JSONObject();
            obj.put("addressId", addressId);
            obj.put("consignee", name);
            obj.put("mobile", phone);
            obj.put("province", province);
            obj.put("city", city);
            obj.put("district", district);
            obj.put("address", address);
            obj.put("isDefault", isDefault);
            // The body is sent as JSON with the isDefault flag as a number. A JSONException leaves
            // body null.
            body = RequestBody.create(UrlContent.JSON, String.valueOf(obj));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // tag(this) groups the request under this activity so it can be cancelled by tag.
        OkGo.<String>post(UrlContent.SAVEADDRESS).tag(this).upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // The activity closes only inside onParsingSuccess; when comTools
                                // does not report success, the form stays open for another try.
                                AddAddressActivity.this.finish();
                            }
                        });
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                    }
                });
    }
    /**
     * Flattens the server's province, city and district tree into the three picker lists. For
     * example, a province with two cities adds one name to options1Items, a two-element list to
     * options2Items, and two district lists to options3Items. Items are only appended, never
     * cleared.
     */
    private void getListData() {
        showLoading();
        ((GetRequest) OkGo.get(UrlContent.ADDRESSTHREE)
                .tag(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // The same body is parsed twice: first as BaseBean for the status
                                // check, then as AddressThreBean for the tree.
                                AddressThreBean resultBean = JsonUtils.parse(response.body(), AddressThreBean.class);
                                List<Province> provinceList = resultBean.getProvinceList();
                                for (int i = 0; i < provinceList.size(); i++) {//遍历省份
                                    options1Items.add(provinceList.get(i).getProvinceName());//省份名字
                                    ArrayList<String> options2Items1 = new ArrayList<>();//该省份的所有城市
                                    ArrayList<ArrayList<baseAddressBean>> options3Items1s = new ArrayList<>();//该省份城市的所有地区
                                    List<City> cityList = provinceList.get(i).getCityList();
                                    for (int c = 0; c < cityList.size(); c++) {//遍历该省份的所有城市
                                        options2Items1.add(cityList.get(c).getCityName());//添加城市
                                        ArrayList<baseAddressBean> options3Items1s_1 = new ArrayList<>();
                                        List<District> districtList = cityList.get(c).getDistrictList();
                                        for (int k = 0; k < districtList.size(); k++) {
                                            baseAddressBean itemBean = new baseAddressBean();
                                            itemBean.setName(districtList.get(k).getDistrictName());
                                            // Appending "" turns each code into a String, whatever
                                            // type the District getter returns.
                                            itemBean.setProvince(districtList.get(k).getProvince() + "");
                                            itemBean.setCity(districtList.get(k).getCity() + "");
                                            itemBean.setDistrict(districtList.get(k).getDistrict() + "");
                                            options3Items1s_1.add(itemBean);
                                        }
                                        options3Items1s.add(options3Items1s_1);
                                    }
                                    options2Items.add(options2Items1);
                                    options3Items.add(options3Items1s);
                                }

                            }
                        });
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                    }
                });
    }
    /**
     * Returns silently if the region tree has not loaded yet.
     */
    private void showPickerView() {// 弹出选择器
        if (options1Items.isEmpty()) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int op1, int op2, int op3, View v) {
                // Skips a province with no cities, or a city with no districts, because no
                // district item can be read there. The || stops before the district lookup when
                // the city list is empty.
                if (options2Items.get(op1).isEmpty() || options3Items.get(op1).get(op2).isEmpty()) {
                    return;
                }
                pickerViewText1 = options1Items.get(op1);
                pickerViewText2 = options2Items.get(op1).get(op2);
                pickerViewText3 = options3Items.get(op1).get(op2).get(op3).getName();
                // All three codes come from the chosen district item, so province, city and
                // district stay consistent with each other.
                province = options3Items.get(op1).get(op2).get(op3).getProvince();
                city = options3Items.get(op1).get(op2).get(op3).getCity();
                district = options3Items.get(op1).get(op2).get(op3).getDistrict();
                // The displayed text is the three names joined by two spaces, for example "P  C
                // D".
                addresstv_select.setText(pickerViewText1 + "  " + pickerViewText2 + "  " + pickerViewText3);
            }
        }).setTitleText("城市选择").setDividerColor(0x1A000000).setTextColorCenter(0xFF000000).setContentTextSize(20).build();
        pvOptions.setPicker(options1Items);
        pvOptions.setPicker(options1Items, options2Items);
        // The three-level call links the lists, so moving the province wheel changes the city and
        // district wheels.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }
    /**
     * 删除收货地址
     */
    private void deleteAddressData() {
        // Blocks deletion when addressId is empty, as it is in add mode; the toast says the
        // address id is empty.
        if ("".equals(addressId) ) {
            T("收货id为空");
            return;
        }
        showLoading();
        RequestBody body = null;
        try {
            JSONObject obj = new JSONObject();
            obj.put("addressId", addressId);
            body = RequestBody.create(UrlContent.JSON, String.valueOf(obj));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(UrlContent.DELADDRESS).tag(this).upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parse(response.body(), BaseBean.class);
                        comTools.parsingReturnData(baseBean, new ComTools.OnParsingReturnListener() {
                            @Override
                            public void onParsingSuccess() {
                                // After a successful delete the activity closes, the same as after
                                // a save.
                                AddAddressActivity.this.finish();
                            }
                        });
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissLoading();
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        // The layout must contain every id bound above through @BindView and @OnClick.
        return R.layout.activity_add_addressitem;
    }

}
