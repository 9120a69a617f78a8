/*
 * Wraps one order: getOrder gives the order number and its goods, and each goods row holds its
 * sku, name, spec text, quantity and price as Strings. OrderGoodsBean is declared beside OrderBean
 * rather than inside it, so it is named DeclareOrderOuterBean.OrderGoodsBean.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * An order with its goods (BUSAPP_ORDER_DETAILS read by the receipt screen).
 */
public class DeclareOrderOuterBean {
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean {
        private String orderSn;
        private List<OrderGoodsBean> orderGoodsList;

        public String getOrderSn() {
            return orderSn;
        }

        public List<OrderGoodsBean> getOrderGoodsList() {
            return orderGoodsList;
        }
    }

    public static class OrderGoodsBean {
        private String sku;
        private String goodsName;
        private String specKeyName;
        private String goodsNum;
        /**
         * Kept as a String like goodsNum, so a total needs both parsed first; for example "2.50"
         * and "3" give 7.50.
         */
        private String goodsPrice;

        public String getSku() {
            return sku;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSpecKeyName() {
            return specKeyName;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }
    }
}
