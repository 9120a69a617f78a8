/*
 * Holds one page of goods from a flash-sale session. Each entry has a goods id, sku, names, price,
 * sales, skyNumber, image and an int reminder flag. All are read-only, and the list is null when
 * the reply omits it.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of SECKILLGOODSLIST: one page of a session's goods; alert 1: the user asked to be reminded.
 */
public class TimelimitSeckillGoodsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * An int that reads 0 when missing. It has no setter, so a changed reminder choice cannot
         * be written back into this object.
         */
        private int alert;
        private String exgoodsItem;
        private String exgoodsName;
        private String exgoodsPrice;
        private String goodsId;
        private String sales;
        private String sellingUnitName;
        private String sku;
        private String skyNumber;
        /**
         * Singular straight, whereas SecKillBean and SeeMoreBean use straights. Shared code must
         * read the right name.
         */
        private String straight;
        private String thumbnailImageUrl;

        public int getAlert() {
            return alert;
        }

        public String getExgoodsItem() {
            return exgoodsItem;
        }

        public String getExgoodsName() {
            return exgoodsName;
        }

        public String getExgoodsPrice() {
            return exgoodsPrice;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getSales() {
            return sales;
        }

        public String getSellingUnitName() {
            return sellingUnitName;
        }

        public String getSku() {
            return sku;
        }

        public String getSkyNumber() {
            return skyNumber;
        }

        public String getStraight() {
            return straight;
        }

        public String getThumbnailImageUrl() {
            return thumbnailImageUrl;
        }
    }
}
