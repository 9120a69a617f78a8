package com.pelvedex.www.bean;

/**
 * Reply of CREATE_ORDER: the parent order to pay.
 */
public class CreateOrderBean {
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean {
        private String parentSn;

        public String getParentSn() {
            return parentSn;
        }
    }
}
