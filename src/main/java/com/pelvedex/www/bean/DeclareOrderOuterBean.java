package com.pelvedex.www.bean;

/**
 * An order with its goods (the goods of the receipt screen).
 */
public class DeclareOrderOuterBean {

    public static class OrderGoodsBean {
    }
}
