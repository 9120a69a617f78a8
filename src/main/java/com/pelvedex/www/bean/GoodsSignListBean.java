/*
 * Holds a list result whose entries are flat ListBean objects in which every field is a String.
 * The outer message, code and paging fields match GoodsSignBean field for field, but each entry
 * carries the field names of GoodsSignBean.ListBean.FloorListNewBean directly rather than under a
 * nested list. Accessors only read and write fields, with no parsing, defaults or checks, so
 * numeric-looking values such as stocks or sort stay text until callers convert them. Unset fields
 * read null, except code, which is an int and reads 0.
 */
package com.pelvedex.www.bean;

import java.util.List;

public class GoodsSignListBean {

    private String msg;
    /**
     * code reads 0 when unset, since it is a primitive int.
     */
    private int code;
    private String totalSize;
    private String totalPages;
    private String pageNum;
    /**
     * setList stores the given list reference itself, so the caller and this object share one
     * list.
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
     * Every field here is a String, including ones that FloorListNewBean types as Integer, double
     * or Object. For example, stocks of 5 is "5" here but 5.0 there, and converting it back takes
     * Double.parseDouble("5").
     */
    public static class ListBean {

        private String specialTopicGoodsId;
        private String specialTopicId;
        private String sort;
        private String creatorBy;
        private String creatorTime;
        private String updateBy;
        private String updateTime;
        private String exGoodsId;
        private String exhibiNo;
        private String goodsId;
        private String keyName;
        private String sku;
        private String brandName;
        private String goodsName;
        private String goodsRemark;
        private String exGoodsName;
        private String exGoodsItem;
        private String sellingUnitName;
        private String imageUrl;
        private String shopPrice;
        private String ccondition;
        private String catId2;
        private String catId3;
        private String couponType;
        private String isActivity;
        private String goodsContent;
        private String minBuy;
        private String money;
        private String goodsClassIds;
        private String isCopyCode;
        /**
         * stocks, goodsNum, minBuy and sort are text. Comparing them as strings orders "10" before
         * "9", so numeric order needs parsing first.
         */
        private String stocks;
        private String goodsNum;
        private String prmtype;
        private String conditions;
        //数量
        private String num;
        //活动图片
        private String FloorImgUrl;
        private String goodsOnSale;
        private String stocksPrice;
        /**
         * straight and straights are separate fields with separate accessors. Setting one leaves
         * the other unchanged.
         */
        private String straight;
        private String straights;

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

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getKeyName() {
            return keyName;
        }

        public void setKeyName(String keyName) {
            this.keyName = keyName;
        }

        public String getFloorImgUrl() {
            return FloorImgUrl;
        }

        /**
         * The parameter floorImgUrl differs in case from the field FloorImgUrl, so the bare
         * assignment targets the field.
         */
        public void setFloorImgUrl(String floorImgUrl) {
            FloorImgUrl = floorImgUrl;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * These accessors appear before useCount is declared below. Java allows this for instance
         * fields, and the value stays null until setUseCount runs.
         */
        public String getUseCount() {
            return useCount;
        }

        public void setUseCount(String useCount) {
            this.useCount = useCount;
        }

        private String useCount;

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
