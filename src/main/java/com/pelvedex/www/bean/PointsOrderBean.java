/*
 * Holds one page of the exchange-record reply. A page count is kept as text, next to a list of
 * records. Each record carries its time and status plus a list of gift lines, and each gift line
 * mixes gift details with coupon-style usage fields. Every value is a read-only string, and any
 * list may be null when the reply omits it.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of POINTSORDER: one page of the user's exchange records.
 */
public class PointsOrderBean {
    /**
     * Text, not a number. Paging code has to parse it, for example "3" becomes 3 pages, and must
     * deal with null when it is missing.
     */
    private String totalPages;
    private List<ListBean> list;

    public String getTotalPages() {
        return totalPages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String addTime;
        private String orderStatus;
        /**
         * A record keeps its own addTime while each gift line also carries addTime and orderSn.
         * The two levels can be read independently.
         */
        private List<PointsOrderGiftListBean> pointsOrderGiftList;

        public String getAddTime() {
            return addTime;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public List<PointsOrderGiftListBean> getPointsOrderGiftList() {
            return pointsOrderGiftList;
        }

        /**
         * Besides name, image, count and price, a gift line has money, use condition, type, scene,
         * limit, skyNumber and a start/end time. All are plain strings that must be parsed before
         * any comparison.
         */
        public static class PointsOrderGiftListBean {
            private String orderSn;
            private String addTime;
            private String giftImage;
            private String giftName;
            private String giftNum;
            private String giftPrice;
            private String money;
            private String useCcondition;
            private String useType;
            private String useScene;
            private String useLimit;
            private String skyNumber;
            private String useStartTime;
            private String useEndTime;

            public String getOrderSn() {
                return orderSn;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getGiftImage() {
                return giftImage;
            }

            public String getGiftName() {
                return giftName;
            }

            public String getGiftNum() {
                return giftNum;
            }

            public String getGiftPrice() {
                return giftPrice;
            }

            public String getMoney() {
                return money;
            }

            public String getUseCcondition() {
                return useCcondition;
            }

            public String getUseType() {
                return useType;
            }

            public String getUseScene() {
                return useScene;
            }

            public String getUseLimit() {
                return useLimit;
            }

            public String getSkyNumber() {
                return skyNumber;
            }

            public String getUseStartTime() {
                return useStartTime;
            }

            public String getUseEndTime() {
                return useEndTime;
            }
        }
    }
}
