/*
 * Holds the cart list reply: one DataItem per cart line. The class has only getters, so its own
 * code never sets any value. Quantity, minimum buy and stock are ints. Everything else, the price
 * included, is kept as the text received.
 */
package com.pelvedex.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of CART_LIST: the cart goods.
 */
public class CartListBean {
    /**
     * Never assigned here, so it stays null unless filled from outside; check it before iterating.
     */
    private List<DataItem> list;

    public List<DataItem> getList() {
        return list;
    }

    public static class DataItem {
        private String cartId;
        private String ccondition;
        private String couponMoney;
        private String failType;
        private String goodsId;
        private String goodsName;
        /**
         * goodsNum, minBuy and storeCount are primitive ints, so a value that is never set reads
         * as 0, not null.
         */
        private int goodsNum;
        /**
         * The price is text; parse it before any arithmetic or comparison.
         */
        private String goodsPrice;
        private String isCloudStatus;
        private String isCopyCode;
        private String item;
        private int minBuy;
        /**
         * selected is a String here, not the boolean used by BannerListBean.DataItem, so test it
         * by its text.
         */
        private String selected;
        private String sku;
        private String specKeyName;
        private int storeCount;
        private String thumbnailImageUrl;

        public String getCartId() {
            return cartId;
        }

        public String getCcondition() {
            return ccondition;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getFailType() {
            return failType;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getIsCloudStatus() {
            return isCloudStatus;
        }

        public String getIsCopyCode() {
            return isCopyCode;
        }

        public String getItem() {
            return item;
        }

        public int getMinBuy() {
            return minBuy;
        }

        public String getSelected() {
            return selected;
        }

        public String getSku() {
            return sku;
        }

        public String getSpecKeyName() {
            return specKeyName;
        }

        public int getStoreCount() {
            return storeCount;
        }

        public String getThumbnailImageUrl() {
            return thumbnailImageUrl;
        }
    }

    /**
     * The server's (empty) params object of a cart row.
     */
    public static class Params implements Serializable {
    }
}
