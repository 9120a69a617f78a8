/*
 * Holds the user's points balance and one page of point changes, each change giving its change
 * type, time, type and amount as Strings.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of LISTINTEGRAL: the points balance and one page of its history.
 */
public class JifenDetailListBean {
    /**
     * A String here, unlike the int totalPages of CouponGoodsListBean, so it must be parsed, and
     * it is null rather than 0 when absent.
     */
    private String totalPages;
    private String integral;
    private List<ListBean> list;

    public String getTotalPages() {
        return totalPages;
    }

    public String getIntegral() {
        return integral;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String changeType;
        private String createTime;
        private String type;
        private String changeNum;

        public String getChangeType() {
            return changeType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getType() {
            return type;
        }

        public String getChangeNum() {
            return changeNum;
        }
    }
}
