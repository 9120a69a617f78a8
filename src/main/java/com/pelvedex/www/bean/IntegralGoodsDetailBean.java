/*
 * Holds a points gift for its detail page. integral is the user's points, pointsGoodsBase is the
 * gift with its images, prices, stock, limit and texts, and couponInfo is the coupon the gift
 * grants. Every member has only a getter and every value is a String, so a caller parses points,
 * prices and counts before comparing them.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of POINTSGOODSDETAIL: a points gift, the user's points and the coupon it grants.
 */
public class IntegralGoodsDetailBean {
    /**
     * A String, so comparing it with pointsPrice needs both parsed; for example "150" minus "120"
     * gives a difference of 30.
     */
    private String integral;
    private String userExchangeCount;
    private PointsGoodsBaseBean pointsGoodsBase;
    /**
     * Null when the reply carries no coupon, so a caller must check it before reading its fields.
     */
    private CouponInfo couponInfo;

    public String getIntegral() {
        return integral;
    }

    public String getUserExchangeCount() {
        return userExchangeCount;
    }

    public PointsGoodsBaseBean getPointsGoodsBase() {
        return pointsGoodsBase;
    }

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public static class PointsGoodsBaseBean {
        /**
         * A list of image wrappers, each giving one imageUri; null or empty when there are none.
         */
        private List<PointsGoodsImageListBean> pointsGoodsImageList;
        private String pointsPrice;
        private String goodsPrice;
        private String stockNum;
        private String limitCount;
        private String pointsGoodsName;
        /**
         * exchangeRule and goodsInfo are kept exactly as given; nothing in this class formats
         * them.
         */
        private String exchangeRule;
        private String goodsInfo;

        public List<PointsGoodsImageListBean> getPointsGoodsImageList() {
            return pointsGoodsImageList;
        }

        public String getPointsPrice() {
            return pointsPrice;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getStockNum() {
            return stockNum;
        }

        public String getLimitCount() {
            return limitCount;
        }

        public String getPointsGoodsName() {
            return pointsGoodsName;
        }

        public String getExchangeRule() {
            return exchangeRule;
        }

        public String getGoodsInfo() {
            return goodsInfo;
        }

        public static class PointsGoodsImageListBean {
            private String imageUri;

            public String getImageUri() {
                return imageUri;
            }
        }
    }

    public static class CouponInfo {
        private String money;
        private String ccondition;
        private String useType;
        private String scene;
        /**
         * amount and skyNumber are Strings like the money fields, and none of them is parsed in
         * this class.
         */
        private String amount;
        private String skyNumber;
        /**
         * The start and end of use are raw Strings; this class does not check their order.
         */
        private String useStartTime;
        private String useEndTime;

        public String getMoney() {
            return money;
        }

        public String getCcondition() {
            return ccondition;
        }

        public String getUseType() {
            return useType;
        }

        public String getScene() {
            return scene;
        }

        public String getAmount() {
            return amount;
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
