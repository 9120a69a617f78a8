package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of the difference (refund) order detail.
 */
public class DiffOrderDetailBean {
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public static class OrderListBean {
        private String refundOrderSn;
        private List<RnGoodsListBean> rnGoodsList;

        public String getRefundOrderSn() {
            return refundOrderSn;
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
