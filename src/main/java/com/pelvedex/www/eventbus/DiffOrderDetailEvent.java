package com.pelvedex.www.eventbus;

/**
 * Cart changes seen by the home page (tag 1001: a map with "sku" and "goodsNum").
 */
public class DiffOrderDetailEvent {

    private int tag;
    private Object object;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
