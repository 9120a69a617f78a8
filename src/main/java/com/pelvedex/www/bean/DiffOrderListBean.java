/*
 * Holds the list of refund orders, each with only its refund number and the goods returned, a
 * lighter form of the rows in DiffOrderDetailBean. Its RnGoodsListBean is a separate type from the
 * detail one and lacks theUnitPrice, so rows of one type cannot be passed where the other is
 * expected.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of the difference (refund) order list.
 */
public class DiffOrderListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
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
        }
    }
}
