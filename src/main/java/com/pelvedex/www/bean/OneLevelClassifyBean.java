package com.pelvedex.www.bean;

/**
 * A top category (the entries of OneLevelClassifyListBean).
 */
public class OneLevelClassifyBean {

    /**
     * check is set by the app: the chosen category.
     */
    public static class Data {
        private String id;
        private String name;
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
