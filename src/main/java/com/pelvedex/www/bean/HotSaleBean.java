/*
 * Names the rows of the hot-sale goods. HotSaleBean and its ListBean declare no fields or methods
 * of their own and only enclose ExGoodsListBean, which is reached as
 * HotSaleBean.ListBean.ExGoodsListBean. Each row carries its goods id, sku, name, prices, minimum
 * buy and counts as Strings, and num is its one value with a setter.
 */
package com.pelvedex.www.bean;

/**
 * Reply of HOTSALE: the hot-sale goods.
 */
public class HotSaleBean {

    /**
     * Has nothing but the nested row type, so an instance of it holds no data.
     */
    public static class ListBean {

        public static class ExGoodsListBean {
            private String conditions;
            private String exgoodsItem;
            private String goodsId;
            private String goodsName;
            private String isCopyCode;
            private String minBuy;
            /**
             * The only field with a setter, so the app can change num on a row after the reply is
             * read. It stays a String, for example "3", and must be parsed before any arithmetic.
             */
            private String num;
            private String price;
            private String prmtype;
            private String sku;
            private String stocksPrice;
            private String straights;
            private String thumbnailImageUrl;
            private String useCount;

            public String getConditions() {
                return conditions;
            }

            public String getExgoodsItem() {
                return exgoodsItem;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getIsCopyCode() {
                return isCopyCode;
            }

            public String getMinBuy() {
                return minBuy;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public String getPrmtype() {
                return prmtype;
            }

            public String getSku() {
                return sku;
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

            public String getUseCount() {
                return useCount;
            }
        }
    }
}
