package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of xcxLISTMENUS / NEW_LIST_MENUS: the home menu entries.
 */
public class ListMenusBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * type: what a tap opens ("1".."7"); parameter: its ids or address; isEmpty 0: the entry is
     * shown.
     */
    public static class ListBean {
        private String id;
        private String name;
        private String icon;
        private String type;
        private String parameter;
        private Integer isEmpty;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getType() {
            return type;
        }

        public String getParameter() {
            return parameter;
        }

        public Integer getIsEmpty() {
            return isEmpty;
        }
    }
}
