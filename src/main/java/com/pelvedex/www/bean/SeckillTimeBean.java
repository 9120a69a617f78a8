/*
 * Holds the list of flash-sale sessions. Each session has an id, start and end times and a roll
 * value, all as read-only strings, plus one app-side selection flag.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of SECKILLTIMELIST: the flash-sale sessions.
 */
public class SeckillTimeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * select is set by the app: the chosen session.
     */
    public static class ListBean {
        private String promotionId;
        private String starttime;
        private String endtime;
        private String roll;
        /**
         * Defaults to false. Nothing in this class clears the other sessions when one is selected,
         * so keeping exactly one session selected is up to the caller.
         */
        private boolean select;

        public String getPromotionId() {
            return promotionId;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getRoll() {
            return roll;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
