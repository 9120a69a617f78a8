package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of POINTSGOODSCATEGORY: the points balance and the gift categories.
 */
public class ShoppingMallListBean {
    private String integral;
    private List<ListBean> list;

    public String getIntegral() {
        return integral;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * select is set by the app: the chosen category.
     */
    public static class ListBean {
        private String id;
        private String categoryName;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
