/*
 * Describes one delivery. data holds the driver's name and phone, the order with the receiving
 * address and the coordinates of both ends, and the list of track points. TmsCarTrackList is
 * declared at the level of LogisticsInfoBean, not inside DataBean, and DataBean's list reaches it
 * through the enclosing scope. All values are Strings behind getters only.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of the delivery track: the driver, the two ends and the track points.
 */
public class LogisticsInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DriverBean driver;
        private OrderBean order;
        /**
         * Null or empty when there are no track points; the points keep the order in which the
         * reply gives them.
         */
        private List<TmsCarTrackList> tmsCarTrackList;

        public DriverBean getDriver() {
            return driver;
        }

        public OrderBean getOrder() {
            return order;
        }

        public List<TmsCarTrackList> getTmsCarTrackList() {
            return tmsCarTrackList;
        }

        public static class DriverBean {
            private String name;
            private String tel;

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }
        }

        /**
         * Coordinates are decimal strings.
         */
        public static class OrderBean {
            private String consigneeAddress;
            /**
             * The consignee fields are the receiving end and the consignor fields the sending end;
             * only the consignee also has an address.
             */
            private String consigneeLat;
            private String consigneeLon;
            private String consignorLat;
            private String consignorLon;

            public String getConsigneeAddress() {
                return consigneeAddress;
            }

            public String getConsigneeLat() {
                return consigneeLat;
            }

            public String getConsigneeLon() {
                return consigneeLon;
            }

            public String getConsignorLat() {
                return consignorLat;
            }

            public String getConsignorLon() {
                return consignorLon;
            }
        }
    }

    public static class TmsCarTrackList {
        /**
         * lat and lon are Strings, so each must be parsed to a number before use as a coordinate;
         * for example "31.23" becomes 31.23.
         */
        private String lat;
        private String lon;
        private String placeName;

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getPlaceName() {
            return placeName;
        }
    }
}
