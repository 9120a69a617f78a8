/*
 * Holds the reply for one order's details as nested, read-only values. The outer object wraps a
 * single order. That order carries its address, contact, payment, time and price fields as
 * strings, plus two lists: the coupons applied, which use the shared PromCoupon type, and the
 * goods lines. None of these classes has a setter or a constructor, so their private fields can be
 * filled only from inside the class or by reflection, and other code just reads them. Any field
 * missing from the reply stays null, and that includes the lists, which are null rather than
 * empty.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of BUSAPP_ORDER_DETAILS: an order with its goods and coupons.
 */
public class OrderDetailBean {
    /**
     * The only entry point to the reply. It is null when no order was filled in, so code that
     * calls getOrder() must check before reading the nested fields.
     */
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    /**
     * Money fields such as couponPrice, goodsPrice, shippingPrice, otherPromotionPrice,
     * orderPromAmount and totalAmount are kept as text. Any sum or comparison has to parse them
     * first and must handle null or non-numeric values.
     */
    public static class OrderBean {
        private String addTime;
        private String consignee;
        private String couponPrice;
        private String deliverMan;
        private String deliverPhone;
        private String exhibiName;
        private String exhibiPhone;
        private String fullAddress;
        private String goodsPrice;
        private String hopeTime;
        /**
         * A flag kept as a String rather than a boolean, so tests on it are text comparisons.
         */
        private String isCloudOrder;
        private String mobile;
        private String orderPromAmount;
        private String orderSn;
        private String orderStatus;
        private String otherPromotionPrice;
        private String parentSn;
        private String payName;
        private String payTime;
        private String promType;
        private String remark;
        private String shippingPrice;
        private String totalAmount;
        /**
         * Uses the same PromCoupon type as the coupon lists of OrderShopSettlementBean, so
         * coupon-display code can take entries from either reply.
         */
        private List<PromCoupon> orderCouponVoList;
        /**
         * This OrderGoodsListBean is a different class from the ones with the same name nested in
         * OrderListBean and OrderShopSettlementBean, each with its own fields. Imports must name
         * the right outer class.
         */
        private List<OrderGoodsListBean> orderGoodsList;

        public String getAddTime() {
            return addTime;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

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

        public String getFullAddress() {
            return fullAddress;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getHopeTime() {
            return hopeTime;
        }

        public String getIsCloudOrder() {
            return isCloudOrder;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOrderPromAmount() {
            return orderPromAmount;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOtherPromotionPrice() {
            return otherPromotionPrice;
        }

        public String getParentSn() {
            return parentSn;
        }

        public String getPayName() {
            return payName;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPromType() {
            return promType;
        }

        public String getRemark() {
            return remark;
        }

        public String getShippingPrice() {
            return shippingPrice;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller who changes it changes this bean
         * too.
         */
        public List<PromCoupon> getOrderCouponVoList() {
            return orderCouponVoList;
        }

        public List<OrderGoodsListBean> getOrderGoodsList() {
            return orderGoodsList;
        }

        public static class OrderGoodsListBean {
            /**
             * A count kept as text, separate from goodsNum. Both must be parsed before comparing
             * or adding them.
             */
            private String deliveryNum;
            private String goodsName;
            private String goodsNum;
            private String goodsPrice;
            private String isCloudStatus;
            private String sellingUnitName;
            private String specKeyName;
            private String thumbnailImageUrl;

            public String getDeliveryNum() {
                return deliveryNum;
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

            public String getIsCloudStatus() {
                return isCloudStatus;
            }

            public String getSellingUnitName() {
                return sellingUnitName;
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
