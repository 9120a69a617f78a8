package com.pelvedex.www.eventbus;

/**
 * Changes of an order posted by its detail page (tags 0 cancel/paid, 2 received, 4 deleted; a map with groupItemIndex, pageTag, doTag).
 */
public class DeclareOrderDetailEvent {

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
