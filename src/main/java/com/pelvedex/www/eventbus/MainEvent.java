/*
 * Carries a tag and an optional payload; with the no-argument constructor the tag is 0 and the
 * object null until they are set.
 */
package com.pelvedex.www.eventbus;

/**
 * Posted to MainActivity (tags 0-6: badge, tabs, browse record) and ClassifyFragment (10003).
 */
public class MainEvent {

    private int tag;
    private Object object;

    public MainEvent() {
    }

    public MainEvent(int tag) {
        this.tag = tag;
    }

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
