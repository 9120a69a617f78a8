/*
 * Holds a list result in three nested levels of mutable data holders. The outer object carries a
 * message, an int code, three paging values kept as strings and a list of ListBean entries, and
 * each ListBean carries its own list of FloorListNewBean entries. No member computes, validates or
 * converts anything: each getter returns its field as stored and each setter overwrites it. No
 * call order is needed, but until a setter runs, reference fields read null and primitive fields
 * read zero or false. Lists are stored and returned as the same reference, so a change made
 * through a returned list is seen by every holder of that list.
 */
package com.pelvedex.www.bean;

import java.util.List;

public class GoodsSignBean {

    private String msg;
    /**
     * Because code is a primitive int, an object whose code was never set reads 0, and callers
     * cannot tell an unset code from a real 0.
     */
    private int code;
    /**
     * totalSize, totalPages and pageNum are held as text, so any arithmetic or comparison needs
     * parsing first. For example, Integer.parseInt("3") gives 3, while a null or non-numeric value
     * makes that call throw NumberFormatException.
     */
    private String totalSize;
    private String totalPages;
    private String pageNum;
    /**
     * The list is null until setList runs. setList keeps the caller's own list object rather than
     * a copy, so later additions or removals by the caller show up through getList.
     */
    private List<ListBean> list;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the outer list, mixing text fields, an int, a boolean and a nested list of
     * FloorListNewBean entries. Being a static nested class, it holds no reference to the
     * GoodsSignBean that lists it.
     */
    public static class ListBean {

        /**
         * advertisingType is a primitive int, so it reads 0 until set and can never be null.
         */
        private int advertisingType;
        /**
         * floorId, floorNumber, type and state are Strings here, while the same-named fields of
         * GoodsSignListGoodsBean.XcxFloorBean are ints. Moving a value between the two needs
         * explicit conversion, for example Integer.parseInt("2") giving 2 in one direction and
         * String.valueOf(2) giving "2" in the other.
         */
        private String floorId;
        private String floorName;
        private String deputyName;
        private String exhibiNo;
        private String exhibiName;
        private String floorNumber;
        private String rawFloorNumber;
        private String type;
        private String specialTopicId;
        private String specialTopicName;
        private String creatorBy;
        private String creatorTime;
        private String updateBy;
        private String updateTime;
        private String floorImgUrl;
        private String state;
        /**
         * sellGoodsList is a single String, not a collection. Any structure inside it is left to
         * callers to interpret.
         */
        private String sellGoodsList;
        /**
         * The boolean reads false until set. Its accessors are isSelect() and setSelect(), so
         * JavaBeans-style introspection reports the property as "select", not "isSelect".
         */
        private boolean isSelect;
        /**
         * Here this field is a List of FloorListNewBean, whereas the field of the same name in
         * GoodsSignListGoodsBean.XcxFloorBean is one String. A value cannot be passed from one to
         * the other without conversion.
         */
        private List<FloorListNewBean> xcxSpecialTopicGoodsList;

        public int getAdvertisingType() {
            return advertisingType;
        }

        public void setAdvertisingType(int advertisingType) {
            this.advertisingType = advertisingType;
        }

        public List<FloorListNewBean> getXcxSpecialTopicGoodsList() {
            return xcxSpecialTopicGoodsList;
        }

        public void setXcxSpecialTopicGoodsList(List<FloorListNewBean> xcxSpecialTopicGoodsList) {
            this.xcxSpecialTopicGoodsList = xcxSpecialTopicGoodsList;
        }

        public String getFloorId() {
            return floorId;
        }

        public void setFloorId(String floorId) {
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

        public String getFloorNumber() {
            return floorNumber;
        }

        public void setFloorNumber(String floorNumber) {
            this.floorNumber = floorNumber;
        }

        public String getRawFloorNumber() {
            return rawFloorNumber;
        }

        public void setRawFloorNumber(String rawFloorNumber) {
            this.rawFloorNumber = rawFloorNumber;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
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

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getSellGoodsList() {
            return sellGoodsList;
        }

        public void setSellGoodsList(String sellGoodsList) {
            this.sellGoodsList = sellGoodsList;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * The parameter is named select, which differs from the field, so the assignment resolves
         * to the field without needing "this.".
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Each entry of a ListBean's nested list. It is static, so instances exist independently
         * and are linked to a ListBean only by being placed in its xcxSpecialTopicGoodsList.
         */
        public static class FloorListNewBean {

            /**
             * Object-typed fields accept any value, so callers must check with instanceof or cast.
             * A cast to the wrong type throws ClassCastException.
             */
            private Object specialTopicGoodsId;
            /**
             * Integer fields such as specialTopicId, sort and goodsId default to null. Unboxing a
             * null one, as in int s = getSort() before setSort ran, throws NullPointerException.
             */
            private Integer specialTopicId;
            private Integer sort;
            private Object creatorBy;
            private Object creatorTime;
            private Object updateBy;
            private Object updateTime;
            private Integer exGoodsId;
            private Object exhibiNo;
            private Integer goodsId;
            private Object keyName;
            /**
             * sku, shopPrice and stocksPrice are kept as text, so any price arithmetic needs
             * parsing. For example, Double.parseDouble("12.5") gives 12.5.
             */
            private String sku;
            private Object brandName;
            private String goodsName;
            private Object catId2;
            private Object catId3;
            private String goodsRemark;
            private String exGoodsName;
            private String exGoodsItem;
            private String sellingUnitName;
            private String imageUrl;
            private String shopPrice;
            private String straights;
            private String isCopyCode;
            private Integer goodsOnSale;
            private Object goodsClassIds;
            /**
             * stocks and num are primitive doubles, so they read 0.0 until set and are never null.
             * An int argument widens, so setStocks(5) stores 5.0.
             */
            private double stocks;
            private String prmtype;
            private Integer minBuy;
            private Object ccondition;
            private Integer goodsNum;
            private String goodsContent;
            private Integer conditions;
            private Object couponType;
            private Object isActivity;
            private Object money;
            private double num;
            private String stocksPrice;

            /**
             * conditions is an Integer and may come back null. Auto-unboxing it into an int before
             * it has been set throws NullPointerException.
             */
            public Integer getConditions() {
                return conditions;
            }

            public void setConditions(Integer conditions) {
                this.conditions = conditions;
            }

            /**
             * isCopyCode is a String with get/set accessors, not a boolean. Introspection
             * therefore reports the property as "isCopyCode", and getIsActivity behaves the same
             * way.
             */
            public String getIsCopyCode() {
                return isCopyCode;
            }

            public void setIsCopyCode(String isCopyCode) {
                this.isCopyCode = isCopyCode;
            }

            public Object getSpecialTopicGoodsId() {
                return specialTopicGoodsId;
            }

            public void setSpecialTopicGoodsId(Object specialTopicGoodsId) {
                this.specialTopicGoodsId = specialTopicGoodsId;
            }

            public Integer getSpecialTopicId() {
                return specialTopicId;
            }

            public void setSpecialTopicId(Integer specialTopicId) {
                this.specialTopicId = specialTopicId;
            }

            public Integer getExGoodsId() {
                return exGoodsId;
            }

            public void setExGoodsId(Integer exGoodsId) {
                this.exGoodsId = exGoodsId;
            }

            public Integer getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(Integer goodsId) {
                this.goodsId = goodsId;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public Object getBrandName() {
                return brandName;
            }

            public void setBrandName(Object brandName) {
                this.brandName = brandName;
            }

            public String getExGoodsName() {
                return exGoodsName;
            }

            public void setExGoodsName(String exGoodsName) {
                this.exGoodsName = exGoodsName;
            }

            public String getExGoodsItem() {
                return exGoodsItem;
            }

            public void setExGoodsItem(String exGoodsItem) {
                this.exGoodsItem = exGoodsItem;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
            }

            public Object getCreatorBy() {
                return creatorBy;
            }

            public void setCreatorBy(Object creatorBy) {
                this.creatorBy = creatorBy;
            }

            public Object getCreatorTime() {
                return creatorTime;
            }

            public void setCreatorTime(Object creatorTime) {
                this.creatorTime = creatorTime;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public String getGoodsRemark() {
                return goodsRemark;
            }

            public void setGoodsRemark(String goodsRemark) {
                this.goodsRemark = goodsRemark;
            }

            public String getGoodsContent() {
                return goodsContent;
            }

            public void setGoodsContent(String goodsContent) {
                this.goodsContent = goodsContent;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Integer getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(Integer goodsNum) {
                this.goodsNum = goodsNum;
            }

            public Object getCatId3() {
                return catId3;
            }

            public void setCatId3(Object catId3) {
                this.catId3 = catId3;
            }

            public Object getCatId2() {
                return catId2;
            }

            public void setCatId2(Object catId2) {
                this.catId2 = catId2;
            }

            public Object getCouponType() {
                return couponType;
            }

            public void setCouponType(Object couponType) {
                this.couponType = couponType;
            }

            public Object getIsActivity() {
                return isActivity;
            }

            public void setIsActivity(Object isActivity) {
                this.isActivity = isActivity;
            }

            public String getSellingUnitName() {
                return sellingUnitName;
            }

            public void setSellingUnitName(String sellingUnitName) {
                this.sellingUnitName = sellingUnitName;
            }

            public Integer getMinBuy() {
                return minBuy;
            }

            public void setMinBuy(Integer minBuy) {
                this.minBuy = minBuy;
            }

            public Object getMoney() {
                return money;
            }

            public void setMoney(Object money) {
                this.money = money;
            }

            public Object getCcondition() {
                return ccondition;
            }

            public void setCcondition(Object ccondition) {
                this.ccondition = ccondition;
            }

            public Object getGoodsClassIds() {
                return goodsClassIds;
            }

            public void setGoodsClassIds(Object goodsClassIds) {
                this.goodsClassIds = goodsClassIds;
            }

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public Object getExhibiNo() {
                return exhibiNo;
            }

            public void setExhibiNo(Object exhibiNo) {
                this.exhibiNo = exhibiNo;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public Object getKeyName() {
                return keyName;
            }

            public void setKeyName(Object keyName) {
                this.keyName = keyName;
            }

            /**
             * Returns the stored double directly. With no setter call this is 0.0, which looks the
             * same as a stored zero.
             */
            public double getStocks() {
                return stocks;
            }

            public void setStocks(double stocks) {
                this.stocks = stocks;
            }

            public double getNum() {
                return num;
            }

            public void setNum(double num) {
                this.num = num;
            }

            public String getStocksPrice() {
                return stocksPrice;
            }

            public void setStocksPrice(String stocksPrice) {
                this.stocksPrice = stocksPrice;
            }

            /**
             * goodsOnSale and minBuy are Integers, unlike the String versions in
             * GoodsSignListBean.ListBean. A null here means never set.
             */
            public Integer getGoodsOnSale() {
                return goodsOnSale;
            }

            public void setGoodsOnSale(Integer goodsOnSale) {
                this.goodsOnSale = goodsOnSale;
            }

            public String getPrmtype() {
                return prmtype;
            }

            public void setPrmtype(String prmtype) {
                this.prmtype = prmtype;
            }

            public String getStraights() {
                return straights;
            }

            public void setStraights(String straights) {
                this.straights = straights;
            }
        }
    }
}
