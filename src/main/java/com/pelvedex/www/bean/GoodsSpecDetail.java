/*
 * Lists the specifications of one goods. Each Item gives its sku, spec text, price and the copy
 * and cloud flags as Strings, and its stock, minimum buy and cart count as ints. With getters
 * only, those ints read 0 when the reply omits them.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of GOODS_SPEC_DETAIL: a goods with its specifications (the spec dialog of the collection
 * screen).
 */
public class GoodsSpecDetail {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private String sku;
        private String item;
        private String price;
        /**
         * storeCount, minBuy and cartNum are ints, so they compare without parsing; for example 3
         * in the cart against 5 in stock leaves 2.
         */
        private int storeCount;
        private int minBuy;
        private int cartNum;
        private String isCopyCode;
        private String isCloudStatus;

        public String getSku() {
            return sku;
        }

        public String getItem() {
            return item;
        }

        public String getPrice() {
            return price;
        }

        public int getStoreCount() {
            return storeCount;
        }

        public int getMinBuy() {
            return minBuy;
        }

        public int getCartNum() {
            return cartNum;
        }

        public String getIsCopyCode() {
            return isCopyCode;
        }

        public String getIsCloudStatus() {
            return isCloudStatus;
        }
    }
}
