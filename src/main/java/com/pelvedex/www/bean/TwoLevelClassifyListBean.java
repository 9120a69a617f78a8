/*
 * Holds one parsed reply as a list of entries, each an integer id and a name with a getter and a
 * setter.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of TWO_LEVEL_CLASSIFY: the sub-categories.
 */
public class TwoLevelClassifyListBean {
    /**
     * Null until the object is filled; there is no setter for it, and getList hands out this same
     * list rather than a copy.
     */
    private List<DataList> list;

    public List<DataList> getList() {
        return list;
    }

    public static class DataList {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
