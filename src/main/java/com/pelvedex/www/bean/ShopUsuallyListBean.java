/*
 * Holds the frequently-bought goods list, with no page count. Each entry has id, name, sku,
 * prices, a stock count, limits and image, all as strings. Only the quantity field is writable.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of SHOPUSUALLYLIST: the goods the user often buys.
 */
public class ShopUsuallyListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String conditions;
        /**
         * Several names differ from SeeMoreBean's entries: exGoodsItem instead of exgoodsItem,
         * goodsNum instead of num, goodsPrice instead of price. Code shared between the two lists
         * has to map each field separately.
         */
        private String exGoodsItem;
        private String goodsId;
        private String goodsName;
        private String goodsNum;
        private String goodsPrice;
        private String isCopyCode;
        private String minBuy;
        private String prmtype;
        private String sellingUnitName;
        private String sku;
        /**
         * Stock is text. Comparing it with goodsNum needs both to be parsed.
         */
        private String stockNum;
        private String stocksPrice;
        private String straights;
        private String thumbnailImageUrl;

        public String getConditions() {
            return conditions;
        }

        public String getExGoodsItem() {
            return exGoodsItem;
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
         * Stores the new count unchecked, so keeping it between minBuy and stockNum is the
         * caller's job.
         */
        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getIsCopyCode() {
            return isCopyCode;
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

        public String getSku() {
            return sku;
        }

        public String getStockNum() {
            return stockNum;
        }

        public String getStocksPrice() {
            return stocksPrice;
        }

        public String getStraights() {
            return straights;
        }

        public String getThumbnailImageUrl() {
            return thumbnailImageUrl;
        }
    }
}
