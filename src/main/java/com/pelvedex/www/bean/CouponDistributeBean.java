package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of DISTRIBUTECOUPON: the coupons of the settlement that cannot be used together.
 */
public class CouponDistributeBean {
    private List<OrderShopSettlementBean.IfCouponInfoNoShareBean> list;

    public List<OrderShopSettlementBean.IfCouponInfoNoShareBean> getList() {
        return list;
    }
}
