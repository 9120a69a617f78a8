/*
 * Holds the detail of refund orders as a list. Each entry links a refund number to the order it
 * refunds and carries its status, type, amount, apply time, reasons, contact mobile and the goods
 * returned. All values are Strings read through getters only. The nested RnGoodsListBean is its
 * own type, distinct from the one of the same name in DiffOrderListBean, and unlike that one it
 * also has theUnitPrice.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of the difference (refund) order detail.
 */
public class DiffOrderDetailBean {
    /**
     * A list even in a detail reply, so a caller reading one refund must still handle a null or
     * empty list.
     */
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public static class OrderListBean {
        /**
         * refundOrderSn and orderSn identify two different orders: the refund itself and the order
         * it was raised against.
         */
        private String refundOrderSn;
        private String orderSn;
        private String status;
        private String refundType;
        private String refundAmount;
        private String applyTime;
        private String reason;
        private String description;
        /**
         * No rule in this class ties refuseReason to a status value, so a caller must handle null
         * here for any refund.
         */
        private String refuseReason;
        private String mobile;
        private List<RnGoodsListBean> rnGoodsList;

        public String getRefundOrderSn() {
            return refundOrderSn;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getStatus() {
            return status;
        }

        public String getRefundType() {
            return refundType;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getReason() {
            return reason;
        }

        public String getDescription() {
            return description;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public String getMobile() {
            return mobile;
        }

        public List<RnGoodsListBean> getRnGoodsList() {
            return rnGoodsList;
        }

        public static class RnGoodsListBean {
            private String goodsName;
            private String imgUrl;
            private String snum;
            private String specKeyName;
            private String theUnitPrice;

            public String getGoodsName() {
                return goodsName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getSnum() {
                return snum;
            }

            public String getSpecKeyName() {
                return specKeyName;
            }

            public String getTheUnitPrice() {
                return theUnitPrice;
            }
        }
    }
}
