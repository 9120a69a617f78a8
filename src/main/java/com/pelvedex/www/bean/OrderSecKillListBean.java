/*
 * Holds the flash-sale purchase feed: an int code and a list of items, each pairing a consignee
 * with a goods name. There are no setters, so outside code only reads these values.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of ORDERSECKILLLIST: who bought what in a flash sale.
 */
public class OrderSecKillListBean {
    /**
     * An int, so it reads 0 when the reply leaves it out.
     */
    private int code;
    private List<Item> list;

    public int getCode() {
        return code;
    }

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private String consignee;
        private String goodsName;

        public String getConsignee() {
            return consignee;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }
}
