/*
 * Holds the collection reply as a list of Items, each read only through getters. The class itself
 * never sets a field.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of COLLECTLIST: the goods the user keeps in the collection.
 */
public class CollectionListBean {
    /**
     * Null until filled from outside, since nothing here assigns it.
     */
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        /**
         * An Item carries two separate ids, id and goodsId; pass the one the call expects.
         */
        private String id;
        private String goodsId;
        private String goodsName;
        private String thumbnailImageUrl;
        /**
         * The price is text as received; parse it before arithmetic.
         */
        private String price;
        private String sellingUnitName;

        public String getId() {
            return id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getThumbnailImageUrl() {
            return thumbnailImageUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getSellingUnitName() {
            return sellingUnitName;
        }
    }
}
