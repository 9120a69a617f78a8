package com.pelvedex.www.bean;

/**
 * A supplier of the shopping car (ShoppingCarBean.supplier).
 */
public class SupplierBean {
}
