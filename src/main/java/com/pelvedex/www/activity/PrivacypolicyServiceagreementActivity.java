package com.pelvedex.www.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvedex.www.R;
import com.pelvedex.www.base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 隐私协议
 */
public class PrivacypolicyServiceagreementActivity extends BaseActivity {

    @BindView(R.id.tv_yszc)
    TextView tvYszc;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;
    String type;
    String title;

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no extras, type and title stay null and the else branch shows the user agreement.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
            title = extras.getString("title");
        }
        initToolbar();
        setBackBtn();
        setTitle(title);
        setToolbarBgColor(getResources().getColor(R.color.colorPageBg),false);
        // Only the exact string "0" selects the privacy text. Any other value, including null,
        // shows the user agreement.
        if ("0".equals(type)) {
            tvYszc.setVisibility(View.VISIBLE);
            tvYhxy.setVisibility(View.GONE);
            tvYszc.setText(getYSZCString());
        } else {
            tvYhxy.setVisibility(View.VISIBLE);
            tvYszc.setVisibility(View.GONE);
            tvYhxy.setText(getYHXYString());
        }
    }

    /**
     * Reads the asset yszc.txt with the platform default charset (UTF-8 on Android). readLine
     * strips line breaks, so each line is appended with its own. Returns null if the asset can't be
     * read.
     */
    private String getYSZCString() {
        StringBuilder content = new StringBuilder();// 用来缓存读取到的数据
        try {
            // 通过open方法拿到此文件的分流，open方法参数为此文件的路径和名字
            InputStream inputStream = getAssets().open("yszc.txt");
            // 文件的读取要用到BufferedReader，所以要先把字节流转化为字符流
            BufferedReader bufferedRreader = new BufferedReader(new InputStreamReader(inputStream));
            String line = ""; // 用来保存每次读取到的一行文本
            // 循环读取文本，直到 bufferedRreader.readLine()为null时结束循环
            while ((line = bufferedRreader.readLine()) != null) {
                content.append(line).append("\n"); // 将读取到的文本拼接在一起
            }
            bufferedRreader.close(); // 读取完了，关流
            return content.toString(); // 将读取的内容转换为字符串并返回
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Same as getYSZCString, but for yhxy.txt: each line keeps its line break, and the result is
     * null on IOException.
     */
    private String getYHXYString() {
        StringBuilder content = new StringBuilder();// 用来缓存读取到的数据
        try {
            // 通过open方法拿到此文件的分流，open方法参数为此文件的路径和名字
            InputStream inputStream = getAssets().open("yhxy.txt");
            // 文件的读取要用到BufferedReader，所以要先把字节流转化为字符流
            BufferedReader bufferedRreader = new BufferedReader(new InputStreamReader(inputStream));
            String line = ""; // 用来保存每次读取到的一行文本
            // 循环读取文本，直到 bufferedRreader.readLine()为null时结束循环
            while ((line = bufferedRreader.readLine()) != null) {
                content.append(line).append("\n"); // 将读取到的文本拼接在一起
            }
            bufferedRreader.close(); // 读取完了，关流
            return content.toString(); // 将读取的内容转换为字符串并返回
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_privacypolicyaerviceagreement;
    }
}
