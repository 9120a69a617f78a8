/*
 * One entry of the "other" filter. Its title is fixed at construction and its selection can be set
 * or toggled.
 */
package com.pelvedex.www.bean;

/**
 * An entry of the "other" filter of the category screen.
 */
public class SortOtherBean {
    private String title;
    private boolean selected;

    public SortOtherBean(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Flips the current state, so calling it twice restores it. For example, true becomes false
     * and then true again.
     */
    public void setSelected() {
        selected = !selected;
    }
}
