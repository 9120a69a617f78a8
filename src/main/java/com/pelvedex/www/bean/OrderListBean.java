/*
 * Holds one page of the order-list reply as a list of order rows. Each row carries its order
 * number, status, contact and total as strings, plus a list of goods lines. The rows are read-only
 * except for a single flag that the app toggles to expand or collapse how many goods a row shows.
 * The list and each row's goods list are null when the reply leaves them out.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of the order list: one page of the user's orders.
 */
public class OrderListBean {
    /**
     * Null, not empty, when the reply has no list, so adapters must check before using size or
     * iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * expand is set by the app: the row shows all its goods.
     */
    public static class ListBean {
        private String deliverMan;
        private String deliverPhone;
        private String exhibiName;
        private String exhibiPhone;
        private String isCloudOrder;
        private String orderSn;
        private String orderStatus;
        private String parentSn;
        /**
         * The total is text, so it must be parsed before any arithmetic.
         */
        private String totalAmount;
        /**
         * Defaults to false, so every row starts collapsed until setExpand(true) is called. The
         * state lives in the row object, so a freshly loaded page comes back collapsed.
         */
        private boolean expand;
        private List<OrderGoodsListBean> orderGoodsList;

        public String getDeliverMan() {
            return deliverMan;
        }

        public String getDeliverPhone() {
            return deliverPhone;
        }

        public String getExhibiName() {
            return exhibiName;
        }

        public String getExhibiPhone() {
            return exhibiPhone;
        }

        public String getIsCloudOrder() {
            return isCloudOrder;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getParentSn() {
            return parentSn;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public boolean getExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public List<OrderGoodsListBean> getOrderGoodsList() {
            return orderGoodsList;
        }

        /**
         * A lighter goods line than the one in OrderDetailBean. It has giftId and has no
         * deliveryNum, isCloudStatus or sellingUnitName.
         */
        public static class OrderGoodsListBean {
            private String giftId;
            private String goodsName;
            private String goodsNum;
            private String goodsPrice;
            private String specKeyName;
            private String thumbnailImageUrl;

            public String getGiftId() {
                return giftId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getSpecKeyName() {
                return specKeyName;
            }

            public String getThumbnailImageUrl() {
                return thumbnailImageUrl;
            }
        }
    }
}
