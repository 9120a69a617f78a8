/*
 * Models the settlement reply and the order data the app sends back. The outer object holds one
 * coupon distribution, two coupon-info lists, two lists of the shared PromCoupon type and the
 * orders to confirm. Almost everything is read-only. The exceptions are the noShare flag on
 * IfCouponInfoNoShareBean and the address fields of OrderListBean, which the app sets before
 * sending the orders back. The flow is: read the reply, mark coupons, write the chosen address
 * into each order, then send the order list whole.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of SETTLEMENT / SETTLE_ORDER: the orders to confirm and the coupons that fit them.
 */
public class OrderShopSettlementBean {
    /**
     * One coupon distribution holding an id and a money string. It is null when the reply omits
     * it.
     */
    private CouponDistribute couponDistribute;
    /**
     * The entries link to their coupon through couponDistributeId. The no-share list below links
     * through couponId instead, so code that matches coupons across both lists must use the right
     * key for each type.
     */
    private List<IfCouponInfoBean> ifCouponInfo;
    private List<IfCouponInfoNoShareBean> ifCouponInfoNoShare;
    private List<OrderListBean> orderList;
    /**
     * Both PromCoupon lists share one type, so entries can be compared or moved between them
     * without conversion.
     */
    private List<PromCoupon> promCouponList;
    private List<PromCoupon> promCouponRemoveList;

    public CouponDistribute getCouponDistribute() {
        return couponDistribute;
    }

    public List<IfCouponInfoBean> getIfCouponInfo() {
        return ifCouponInfo;
    }

    public List<IfCouponInfoNoShareBean> getIfCouponInfoNoShare() {
        return ifCouponInfoNoShare;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public List<PromCoupon> getPromCouponList() {
        return promCouponList;
    }

    public List<PromCoupon> getPromCouponRemoveList() {
        return promCouponRemoveList;
    }

    public static class CouponDistribute {
        private String id;
        private String money;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }
    }

    public static class IfCouponInfoBean {
        private String id;
        /**
         * This is the only link field besides id. Its counterpart in IfCouponInfoNoShareBean is
         * named couponId.
         */
        private String couponDistributeId;
        private String scene;
        private String useType;
        /**
         * Money and ccondition are text. Comparing an order total against ccondition means parsing
         * both, and null or malformed values have to be handled.
         */
        private String money;
        private String ccondition;
        private String addTime;
        private String skyTime;

        public String getId() {
            return id;
        }

        public String getCouponDistributeId() {
            return couponDistributeId;
        }

        public String getScene() {
            return scene;
        }

        public String getUseType() {
            return useType;
        }

        public String getMoney() {
            return money;
        }

        public String getCcondition() {
            return ccondition;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getSkyTime() {
            return skyTime;
        }
    }

    /**
     * noShare is set by the app: true for the settlement's unshareable coupons.
     */
    public static class IfCouponInfoNoShareBean {
        private String id;
        private String couponId;
        private String scene;
        private String useType;
        private String money;
        private String ccondition;
        private String addTime;
        private String skyTime;
        /**
         * Starts false on every new instance and changes only through setNoShare, so the app must
         * mark each relevant entry itself.
         */
        private boolean noShare;

        public String getId() {
            return id;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getScene() {
            return scene;
        }

        public String getUseType() {
            return useType;
        }

        public String getMoney() {
            return money;
        }

        public String getCcondition() {
            return ccondition;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getSkyTime() {
            return skyTime;
        }

        public boolean isNoShare() {
            return noShare;
        }

        public void setNoShare(boolean noShare) {
            this.noShare = noShare;
        }
    }

    /**
     * Sent back whole in CREATE_ORDER, with the address set by the app.
     */
    public static class OrderListBean {
        /**
         * The address fields are the only ones with setters in this class. Each order has to
         * receive the chosen address this way before it is sent back.
         */
        private String addressId;
        private String consignee;
        private String mobile;
        private String fullAddress;
        /**
         * Province, city and district are ints, unlike the string fields around them. If they are
         * missing from the reply they read 0, and they would go back as 0 unless the setters are
         * called.
         */
        private int province;
        private int city;
        private int district;
        /**
         * The exhibition fields, promType and all the price fields have only getters. They go back
         * exactly as received, and the app cannot change totals through this class.
         */
        private String exhibiName;
        private String exhibiPhone;
        private String exhibiAddress;
        private String isCloudOrder;
        private String promType;
        private String totalAmount;
        private String couponPrice;
        private String orderPromAmount;
        private String shippingPrice;
        private String goodsPrice;
        private List<OrderGoodsListBean> orderGoodsList;

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public int getDistrict() {
            return district;
        }

        public void setDistrict(int district) {
            this.district = district;
        }

        public String getExhibiName() {
            return exhibiName;
        }

        public String getExhibiPhone() {
            return exhibiPhone;
        }

        public String getExhibiAddress() {
            return exhibiAddress;
        }

        public String getIsCloudOrder() {
            return isCloudOrder;
        }

        public String getPromType() {
            return promType;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getOrderPromAmount() {
            return orderPromAmount;
        }

        public String getShippingPrice() {
            return shippingPrice;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public List<OrderGoodsListBean> getOrderGoodsList() {
            return orderGoodsList;
        }

        /**
         * goodsId and sku are not read here; they go back to CREATE_ORDER with the goods.
         */
        public static class OrderGoodsListBean {
            private String thumbnailImageUrl;
            private String goodsName;
            private String goodsNum;
            private String specKeyName;
            private String goodsPrice;
            /**
             * These two have no accessors. If the goods lines were rebuilt field by field through
             * the getters, goodsId and sku would be lost from the request.
             */
            private String goodsId;
            private String sku;

            public String getThumbnailImageUrl() {
                return thumbnailImageUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public String getSpecKeyName() {
                return specKeyName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }
        }
    }
}
