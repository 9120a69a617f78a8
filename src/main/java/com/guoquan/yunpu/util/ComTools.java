package com.guoquan.yunpu.util;

import com.pelvedex.www.AppApplication;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.util.T;

/**
 * Reads the envelope of a gateway answer: code 200 runs the caller's success step, any other code
 * shows the server's message instead.
 */
public class ComTools {

    public interface OnParsingReturnListener {
        void onParsingSuccess();
    }

    public void parsingReturnData(BaseBean baseBean, OnParsingReturnListener listener) {
        if (baseBean == null) {
            // an empty or unreadable answer
            T.showToastyCenter(AppApplication.instance, "网络开小差，请稍后重试 ~");
            return;
        }
        if (baseBean.getCode() == 200) {
            if (listener != null) {
                listener.onParsingSuccess();
            }
        } else {
            T.showToastyCenter(AppApplication.instance, baseBean.getMsg());
        }
    }
}
