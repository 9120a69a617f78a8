/*
 * Wraps a single XcxFloorBean in an outer object that has no other field. XcxFloorBean shares many
 * field names with GoodsSignBean.ListBean, but here floorId, floorNumber, type and state are ints,
 * and xcxSpecialTopicGoodsList is a single String rather than a list of nested entries. As in the
 * other beans, accessors only read and write fields, with no conversion or checks.
 */
package com.pelvedex.www.bean;

public class GoodsSignListGoodsBean {

    /**
     * xcxFloor is null until setXcxFloor runs, so calling getXcxFloor().getFloorId() on an unset
     * wrapper throws NullPointerException.
     */
    private XcxFloorBean xcxFloor;

    public XcxFloorBean getXcxFloor() {
        return xcxFloor;
    }

    public void setXcxFloor(XcxFloorBean xcxFloor) {
        this.xcxFloor = xcxFloor;
    }

    public static class XcxFloorBean {

        /**
         * floorId, floorNumber, type and state are primitive ints that read 0 when unset. A stored
         * 0 cannot be told apart from a missing value.
         */
        private int floorId;
        private String floorName;
        private String deputyName;
        private String exhibiNo;
        private String exhibiName;
        private int floorNumber;
        private String rawFloorNumber;
        private int type;
        private String specialTopicId;
        private String specialTopicName;
        private String creatorBy;
        private String creatorTime;
        private String updateBy;
        private String updateTime;
        private String floorImgUrl;
        private int state;
        /**
         * Both sellGoodsList and xcxSpecialTopicGoodsList are plain Strings here. Any list content
         * inside them is left to callers to interpret.
         */
        private String sellGoodsList;
        private String xcxSpecialTopicGoodsList;

        public int getFloorId() {
            return floorId;
        }

        public void setFloorId(int floorId) {
            this.floorId = floorId;
        }

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public String getDeputyName() {
            return deputyName;
        }

        public void setDeputyName(String deputyName) {
            this.deputyName = deputyName;
        }

        public String getExhibiNo() {
            return exhibiNo;
        }

        public void setExhibiNo(String exhibiNo) {
            this.exhibiNo = exhibiNo;
        }

        public String getExhibiName() {
            return exhibiName;
        }

        public void setExhibiName(String exhibiName) {
            this.exhibiName = exhibiName;
        }

        public int getFloorNumber() {
            return floorNumber;
        }

        public void setFloorNumber(int floorNumber) {
            this.floorNumber = floorNumber;
        }

        public String getRawFloorNumber() {
            return rawFloorNumber;
        }

        public void setRawFloorNumber(String rawFloorNumber) {
            this.rawFloorNumber = rawFloorNumber;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSpecialTopicId() {
            return specialTopicId;
        }

        public void setSpecialTopicId(String specialTopicId) {
            this.specialTopicId = specialTopicId;
        }

        public String getSpecialTopicName() {
            return specialTopicName;
        }

        public void setSpecialTopicName(String specialTopicName) {
            this.specialTopicName = specialTopicName;
        }

        public String getCreatorBy() {
            return creatorBy;
        }

        public void setCreatorBy(String creatorBy) {
            this.creatorBy = creatorBy;
        }

        public String getCreatorTime() {
            return creatorTime;
        }

        public void setCreatorTime(String creatorTime) {
            this.creatorTime = creatorTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getFloorImgUrl() {
            return floorImgUrl;
        }

        public void setFloorImgUrl(String floorImgUrl) {
            this.floorImgUrl = floorImgUrl;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getSellGoodsList() {
            return sellGoodsList;
        }

        public void setSellGoodsList(String sellGoodsList) {
            this.sellGoodsList = sellGoodsList;
        }

        public String getXcxSpecialTopicGoodsList() {
            return xcxSpecialTopicGoodsList;
        }

        public void setXcxSpecialTopicGoodsList(String xcxSpecialTopicGoodsList) {
            this.xcxSpecialTopicGoodsList = xcxSpecialTopicGoodsList;
        }
    }
}
