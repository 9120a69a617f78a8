/*
 * Holds one page of a coupon's goods list: totalPages tells how many pages exist and list carries
 * the goods rows of the page read. Apart from one setter the class has only getters, so its fields
 * are set from outside its own code. Every numeric value of a goods row is kept as a String that a
 * caller must parse, while the page count is an int.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of COUPONGOODSLIST / COUPONAPPGOODSLIST / COUPONSPECIALGOODS: one page of the goods a
 * coupon applies to.
 */
public class CouponGoodsListBean {
    /**
     * An int, so it reads 0 when the reply carries no page count, and a loop over pages 1 to
     * totalPages then runs no times.
     */
    private int totalPages;
    /**
     * Null when the reply has no list, so a caller must check it before iterating.
     */
    private List<ListBean> list;

    public int getTotalPages() {
        return totalPages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String conditions;
        private String goodsId;
        private String goodsName;
        private String goodsNum;
        private String isCopyCode;
        private String keyName;
        private String minBuy;
        private String prmtype;
        private String sellingUnitName;
        private String shopPrice;
        private String sku;
        private String stocksPrice;
        private String storeCount;
        private String straights;
        private String thumbnailImageUrl;

        public String getConditions() {
            return conditions;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        /**
         * The only setter in this file, so goodsNum is the one value of a row that the app can
         * change after the reply is read.
         */
        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getIsCopyCode() {
            return isCopyCode;
        }

        public String getKeyName() {
            return keyName;
        }

        public String getMinBuy() {
            return minBuy;
        }

        public String getPrmtype() {
            return prmtype;
        }

        public String getSellingUnitName() {
            return sellingUnitName;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public String getSku() {
            return sku;
        }

        public String getStocksPrice() {
            return stocksPrice;
        }

        public String getStoreCount() {
            return storeCount;
        }

        public String getStraights() {
            return straights;
        }

        public String getThumbnailImageUrl() {
            return thumbnailImageUrl;
        }
    }
}
