package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of GET_BANNER: the brands of a category.
 */
public class BannerListBean {
    private List<DataItem> list;

    public List<DataItem> getList() {
        return list;
    }

    /**
     * selected is set by the app: the brand is ticked in the filter.
     */
    public static class DataItem {
        private String id;
        private String brandname;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getBrandname() {
            return brandname;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setSelected() {
            selected = !selected;
        }
    }
}
