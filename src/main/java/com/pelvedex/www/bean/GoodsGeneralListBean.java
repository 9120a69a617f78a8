/*
 * Holds a two-level tree of plain values. The top object carries an int code, msg and the String
 * counters totalSize, totalPages, pageNum and totalCartNum beside a list of ListBean entries.
 * Every ListBean field is a String, so no value is converted or checked on the way in or out, and
 * callers parse numbers themselves. Getters return fields as stored and setters overwrite them
 * without copying, so lists are shared with whoever set them.
 */
package com.pelvedex.www.bean;

import java.util.List;

public class GoodsGeneralListBean {

    /**
     * code is a primitive int, unlike the boxed Integer code in FloorNewBean, so it reads 0 when
     * never set and can never be null. A caller cannot tell an unset code from one set to 0.
     */
    private int code;
    /**
     * The counters are Strings, so getTotalPages() returns text such as "3", and numeric use needs
     * Integer.parseInt, which throws NumberFormatException on null, an empty string or text such
     * as "3.0".
     */
    private String totalSize;
    private String totalPages;
    private String pageNum;
    private String msg;
    /**
     * totalCartNum sits on the top object, not in any ListBean, so it is one value for the whole
     * list.
     */
    private String totalCartNum;
    private List<ListBean> list;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTotalCartNum() {
        return totalCartNum;
    }

    public void setTotalCartNum(String totalCartNum) {
        this.totalCartNum = totalCartNum;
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

    /**
     * Returns the stored list reference, so callers that add or remove entries change this bean
     * directly, and null comes back if setList was never called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Shares most field names with FloorNewBean.ListDTO.XcxSpecialTopicGoodsListDTO, but every
     * field here is a String. Moving data between the two therefore needs a conversion per field:
     * for example, Integer.valueOf for goodsId, and a cast or toString for the fields typed Object
     * there.
     */
    public static class ListBean {

        private String specialTopicGoodsId;
        private String specialTopicId;
        private String exGoodsId;
        private String goodsId;
        private String sku;
        private String brandName;
        private String exGoodsName;
        private String exGoodsItem;
        /**
         * shopPrice and stocksPrice stay as text exactly as set, so formatting such as the number
         * of decimal places is whatever the setter received.
         */
        private String shopPrice;
        private String creatorBy;
        private String creatorTime;
        private String updateBy;
        private String goodsRemark;
        private String goodsContent;
        private String imageUrl;
        private String updateTime;
        /**
         * stocks, goodsNum and minBuy are text, so a stock check needs parsing first. Compared as
         * strings, "10" orders before "2.0"; parsed as numbers, 2.0 is less than 10.
         */
        private String stocks;
        private String goodsNum;
        private String catId3;
        private String catId2;
        private String couponType;
        private String isActivity;
        private String sellingUnitName;
        private String minBuy;
        private String isCopyCode;
        private String money;
        private String ccondition;
        private String goodsClassIds;
        /**
         * sort is text, so sorting ListBean entries by it as strings puts "10" before "9", and
         * numeric order needs parsing.
         */
        private String sort;
        private String exhibiNo;
        private String num;
        /**
         * goodsOnSale, isActivity and isCopyCode are Strings, not booleans, so tests on them
         * compare text. Calling equals on an unset field throws NullPointerException, while
         * "x".equals(field) simply returns false.
         */
        private String goodsOnSale;
        private String stocksPrice;
        private String prmtype;
        /**
         * straight and straights are two separate fields with separate accessors, so setting one
         * leaves the other unchanged; FloorNewBean's goods entry has only straights.
         */
        private String straight;
        private String straights;
        /**
         * conditions is kept apart from ccondition: each has its own accessors, and neither is
         * derived from the other.
         */
        private String conditions;

        public String getConditions() {
            return conditions;
        }

        public void setConditions(String conditions) {
            this.conditions = conditions;
        }

        public String getSpecialTopicGoodsId() {
            return specialTopicGoodsId;
        }

        public void setSpecialTopicGoodsId(String specialTopicGoodsId) {
            this.specialTopicGoodsId = specialTopicGoodsId;
        }

        public String getSpecialTopicId() {
            return specialTopicId;
        }

        public void setSpecialTopicId(String specialTopicId) {
            this.specialTopicId = specialTopicId;
        }

        public String getExGoodsId() {
            return exGoodsId;
        }

        public void setExGoodsId(String exGoodsId) {
            this.exGoodsId = exGoodsId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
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

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getStocks() {
            return stocks;
        }

        public void setStocks(String stocks) {
            this.stocks = stocks;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getCatId3() {
            return catId3;
        }

        public void setCatId3(String catId3) {
            this.catId3 = catId3;
        }

        public String getCatId2() {
            return catId2;
        }

        public void setCatId2(String catId2) {
            this.catId2 = catId2;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getIsActivity() {
            return isActivity;
        }

        public void setIsActivity(String isActivity) {
            this.isActivity = isActivity;
        }

        public String getSellingUnitName() {
            return sellingUnitName;
        }

        public void setSellingUnitName(String sellingUnitName) {
            this.sellingUnitName = sellingUnitName;
        }

        public String getMinBuy() {
            return minBuy;
        }

        public void setMinBuy(String minBuy) {
            this.minBuy = minBuy;
        }

        public String getIsCopyCode() {
            return isCopyCode;
        }

        public void setIsCopyCode(String isCopyCode) {
            this.isCopyCode = isCopyCode;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCcondition() {
            return ccondition;
        }

        public void setCcondition(String ccondition) {
            this.ccondition = ccondition;
        }

        public String getGoodsClassIds() {
            return goodsClassIds;
        }

        public void setGoodsClassIds(String goodsClassIds) {
            this.goodsClassIds = goodsClassIds;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getExhibiNo() {
            return exhibiNo;
        }

        public void setExhibiNo(String exhibiNo) {
            this.exhibiNo = exhibiNo;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getGoodsOnSale() {
            return goodsOnSale;
        }

        public void setGoodsOnSale(String goodsOnSale) {
            this.goodsOnSale = goodsOnSale;
        }

        public String getStocksPrice() {
            return stocksPrice;
        }

        public void setStocksPrice(String stocksPrice) {
            this.stocksPrice = stocksPrice;
        }

        public String getPrmtype() {
            return prmtype;
        }

        public void setPrmtype(String prmtype) {
            this.prmtype = prmtype;
        }

        public String getStraight() {
            return straight;
        }

        public void setStraight(String straight) {
            this.straight = straight;
        }

        public String getStraights() {
            return straights;
        }

        public void setStraights(String straights) {
            this.straights = straights;
        }
    }
}
