/*
 * Lets the user edit an order remark and shows a live character count that never goes above max.
 * On save, a non-empty remark is posted through EventBus as an OrderRemarkEvent, together with the
 * position from the intent, and the screen closes. Each edit passes three input filters in order:
 * a pattern check that rejects any character outside an allowed set, a check that rejects
 * surrogate and other-symbol characters and requires at least one letter, digit, CJK ideograph or
 * Chinese comma or full stop, and a length cap with a toast.
 */
package com.pelvedex.www.activity.addresslist;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelvedex.www.R;
import com.pelvedex.www.base.BaseActivity;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class OrderRemarkActivity extends BaseActivity {
    @BindView(R.id.et_remark_content)
    EditText etRemarkContent;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;
    @BindView(R.id.textNum)
    TextView textNum;

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setBackBtn();
        setTitle("订单备注");
        // This prefill is replaced below if the extras hold a non-empty remark.
        String beizhu = getIntent().getStringExtra("beizhu");
        etRemarkContent.setText(beizhu);
        tv_add_address.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Whitespace-only text passes this check, because isEmpty does not trim.
                if (TextUtils.isEmpty(etRemarkContent.getText().toString())) {
                    T("请填写备注信息");
                } else {
                    // pos is set later in initView but before any click can fire, so it is the
                    // intent's position, or 0 when that extra is absent.
                    EventBus.getDefault().post(new OrderRemarkEvent(etRemarkContent.getText().toString(), pos));
                    finish();
                }
            }
        });
        setToolbarBgColor(getResources().getColor(R.color.colorPageBg), false);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            remark = bundle.getString("remark");
            pos = bundle.getInt("position");
            if(!TextUtils.isEmpty(remark)){
                etRemarkContent.setText(remark);
            }
        }
        // Caps the first count, so a 230-character prefilled remark shows 200; the filters are
        // installed later and do not check the prefilled text.
        textNum.setText(Math.min(etRemarkContent.length(), max) + "");
        etRemarkContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // s is the text before the change, so this fires only when the text already
                // exceeds max, which only prefilled text can do.
                if (s.length() > max) {
                    Toast.makeText(OrderRemarkActivity.this, "最多可输入" + max + "个字", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                int number = s.length();
                if (number > max) {
                    textNum.setText(max + "");
                } else {
                    textNum.setText(number + "");
                }
            }
        });
        // Filters run in array order, and each one's output feeds the next; returning "" drops the
        // whole insertion, while null keeps it unchanged.
        etRemarkContent.setFilters(new InputFilter[]{new InputFilter() {
            // A negated character class: find succeeds on any single character outside the listed
            // letters, digits, CJK range and punctuation.
            Pattern emoji = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;\u2026~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^` \uff0c\u3002\uff1f\uff01\uff1a\uff1b\u2026\u2026\uff5e\u201c\u201d\u3001\u201c\uff08\uff09\u201d\u3001\uff08\u2014\u2014\uff09\u2018\u2019\uff20\u2018\u00b7\u2019\uff06\uff0a\uff03\u300a\u300b\uffe5\u300a\u3008\u3009\u300b\u3008\uff04\u3009\uff3b\uff3d\uffe1\uff3b\uff3d\uff5b\uff5d\uff5b\uff5d\uffe0\u3010\u3011\u3010\u3011\uff05\u3016\u3017\u3016\u3017\uff0f\u3014\u3015\u3014\u3015\uff3c\u300e\u300f\u300e\u300f\uff3e\u300c\u300d\u300c\u300d\uff5c\ufe41\ufe42\uff40\uff0e]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    Toast.makeText(mContext, "不支持输入表情", Toast.LENGTH_SHORT).show();
                    return "";
                }
                return null;
            }

        }, new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                //根据字符类型过滤表情和特殊符号
                for (int i = start; i < end; i++) {
                    // Characters outside the Basic Multilingual Plane arrive as surrogate pairs,
                    // so a single surrogate char rejects the whole insertion.
                    int type = Character.getType(source.charAt(i));
                    if ((type == Character.SURROGATE || (type == Character.OTHER_SYMBOL))) {
                        Toast.makeText(mContext, "不支持输入表情", Toast.LENGTH_SHORT).show();
                        return "";
                    }
                }
                //自定义过滤特殊符号
                Pattern ip = Pattern.compile("[a-zA-Z0-9\\u4E00-\\u9FA5，。]");
                Matcher matcher = ip.matcher(source.toString());
                // Rejects an insertion that contains none of the allowed characters, e.g. a lone
                // "!" is dropped while "a!" passes, because find needs only one match.
                if (!matcher.find()) {
                    try {
                        if (!"".equals(source)) {
                            Toast.makeText(mContext, "不支持输入特殊字符", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                    // For a deletion the source is empty, so returning "" leaves the deletion as
                    // it was.
                    return "";
                }
                return null;

            }
        }, new InputFilter.LengthFilter(max) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // LengthFilter returns null when the edit fits; otherwise it returns the cut text.
                // With 198 characters present, pasting "abcd" keeps "ab" and shows the toast.
                CharSequence kept = super.filter(source, start, end, dest, dstart, dend);
                if (kept != null && end > start) {
                    Toast.makeText(mContext, "最多可输入" + max + "个字", Toast.LENGTH_SHORT).show();
                }
                return kept;
            }
        }});
    }

    @Override
    public int getLayoutResId() {
        return R.layout.custom_fullscreen_popup;
    }

    private String remark;
    /**
     * Read by the counter, the toasts and the LengthFilter, which is built with the value this
     * field has when initView runs.
     */
    private int max = 200;
    private int pos;

    /**
     * Posted on save; subscribers read the remark text and poss, the position taken from the
     * intent.
     */
    public static class OrderRemarkEvent {
        private String remark;
        private int poss;

        public OrderRemarkEvent(String remark, int poss) {
            this.remark = remark;
            this.poss = poss;
        }

        public int getPoss() {
            return poss;
        }

        public void setPoss(int poss) {
            this.poss = poss;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    HashMap<Integer, String> hashMap = new HashMap<>();
}
