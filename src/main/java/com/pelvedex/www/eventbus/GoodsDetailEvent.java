package com.pelvedex.www.eventbus;

/**
 * Tells an open product detail page that the cart changed (tag 0: refresh the badge).
 */
public class GoodsDetailEvent {

    private int tag;

    public GoodsDetailEvent(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
