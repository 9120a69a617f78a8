/*
 * Holds a three-level tree of plain values. The top object carries code, msg and the counters
 * totalSize, totalPages and pageNum beside a list of ListDTO entries, and each ListDTO carries its
 * own list of XcxSpecialTopicGoodsListDTO entries. Nothing is computed anywhere: every getter
 * returns its field as stored, and every setter overwrites it with no check, copy or default. The
 * nested classes are static, so each level can be created on its own and linked by handing a list
 * to the setter of the level above, in any order.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null, and a
 * reader must expect null from any getter until the matching setter has run.
 */
public class FloorNewBean {


    /**
     * Boxed Integer rather than int, so an unset code is null, and unboxing it in a comparison
     * such as getCode() == 0 throws NullPointerException.
     */
    private Integer code;
    /**
     * The three counters are independent Integers with no relation kept between them and the list,
     * so totalSize need not equal list.size() and pageNum is never checked against totalPages.
     */
    private Integer totalSize;
    private Integer totalPages;
    private Integer pageNum;
    private String msg;
    /**
     * The list reference is kept exactly as given, so it may be null, empty or shared with the
     * caller.
     */
    private List<ListDTO> list;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Integer totalSize) {
        this.totalSize = totalSize;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean's contents.
     */
    public List<ListDTO> getList() {
        return list;
    }

    /**
     * Stores the reference without copying, so later changes to the caller's list show up here,
     * and passing null clears the floor entries.
     */
    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * One entry of the outer list. Its fields mix String, Integer and Object, and the Object ones
     * carry no type constraint, so reading them needs an instanceof check or cast by the caller; a
     * wrong cast throws ClassCastException.
     */
    public static class ListDTO {

        private String floorId;
        private String floorName;
        private String deputyName;
        private String exhibiNo;
        private Object exhibiName;
        /**
         * floorNumber is an Integer while rawFloorNumber is an Object; they are separate fields,
         * and no code here derives one from the other or keeps them in step.
         */
        private Integer floorNumber;
        private Object rawFloorNumber;
        private Integer type;
        /**
         * specialTopicId here and the field of the same name in each nested goods entry are stored
         * separately, and nothing makes them agree, so a caller relying on a match must check it.
         */
        private Integer specialTopicId;
        private Object specialTopicName;
        /**
         * creatorBy and creatorTime are Strings but updateBy and updateTime are Objects, so one
         * pair cannot be copied into the other without a cast, and creatorTime stays as text
         * rather than being parsed into a date.
         */
        private String creatorBy;
        private String creatorTime;
        private Object updateBy;
        private Object updateTime;
        private String floorImgUrl;
        private Integer state;
        private Integer anyway;
        private String supplyType;
        /**
         * sellGoodsList is an Object while xcxSpecialTopicGoodsList beside it is a typed list, so
         * only the latter gives element access without casting.
         */
        private Object sellGoodsList;
        private List<XcxSpecialTopicGoodsListDTO> xcxSpecialTopicGoodsList;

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

        public Object getExhibiName() {
            return exhibiName;
        }

        public void setExhibiName(Object exhibiName) {
            this.exhibiName = exhibiName;
        }

        public Integer getFloorNumber() {
            return floorNumber;
        }

        public void setFloorNumber(Integer floorNumber) {
            this.floorNumber = floorNumber;
        }

        public Object getRawFloorNumber() {
            return rawFloorNumber;
        }

        public void setRawFloorNumber(Object rawFloorNumber) {
            this.rawFloorNumber = rawFloorNumber;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getSpecialTopicId() {
            return specialTopicId;
        }

        public void setSpecialTopicId(Integer specialTopicId) {
            this.specialTopicId = specialTopicId;
        }

        public Object getSpecialTopicName() {
            return specialTopicName;
        }

        public void setSpecialTopicName(Object specialTopicName) {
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

        public Object getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this entry, and null
         * comes back when the setter was never called.
         */
        public List<XcxSpecialTopicGoodsListDTO> getXcxSpecialTopicGoodsList() {
            return xcxSpecialTopicGoodsList;
        }

        public void setXcxSpecialTopicGoodsList(List<XcxSpecialTopicGoodsListDTO> xcxSpecialTopicGoodsList) {
            this.xcxSpecialTopicGoodsList = xcxSpecialTopicGoodsList;
        }

        public String getFloorImgUrl() {
            return floorImgUrl;
        }

        public void setFloorImgUrl(String floorImgUrl) {
            this.floorImgUrl = floorImgUrl;
        }

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public Integer getAnyway() {
            return anyway;
        }

        public void setAnyway(Integer anyway) {
            this.anyway = anyway;
        }

        public String getSupplyType() {
            return supplyType;
        }

        public void setSupplyType(String supplyType) {
            this.supplyType = supplyType;
        }

        public Object getSellGoodsList() {
            return sellGoodsList;
        }

        public void setSellGoodsList(Object sellGoodsList) {
            this.sellGoodsList = sellGoodsList;
        }

        /**
         * Static, so instances need no enclosing ListDTO or FloorNewBean. An entry is tied to a
         * floor only by being placed in that floor's xcxSpecialTopicGoodsList, and the same
         * instance can sit in several lists at once.
         */
        public static class XcxSpecialTopicGoodsListDTO {

            private Object specialTopicGoodsId;
            private Integer specialTopicId;
            private Integer exGoodsId;
            private Integer goodsId;
            private String sku;
            private Object brandName;
            private String exGoodsName;
            private String exGoodsItem;
            /**
             * shopPrice and stocksPrice are kept as Strings, not numbers, so arithmetic or
             * ordering by price needs parsing by the caller. String order differs from numeric
             * order: "10.5" sorts before "9.9".
             */
            private String shopPrice;
            private Object creatorBy;
            private Object creatorTime;
            private Object updateBy;
            private String goodsRemark;
            private String goodsContent;
            private String imageUrl;
            private Object updateTime;
            /**
             * stocks and goodsNum are Double while minBuy is Integer, so comparing stock with the
             * minimum mixes types. With stocks 3.0 and minBuy 5, stocks >= minBuy after unboxing
             * gives false, and if either is null, unboxing throws NullPointerException.
             */
            private Double stocks;
            private Double goodsNum;
            private Object catId3;
            private Object catId2;
            private Object couponType;
            private Object isActivity;
            private String sellingUnitName;
            private Integer minBuy;
            private Object isCopyCode;
            private Object money;
            private Object ccondition;
            private Object goodsClassIds;
            /**
             * sort is only stored; the class never reorders xcxSpecialTopicGoodsList by it, so
             * entries keep the order in which the list was built.
             */
            private Integer sort;
            /**
             * exhibiNo is an Object here but a String in ListDTO, so copying a value from floor to
             * goods entry works directly while the reverse needs a cast.
             */
            private Object exhibiNo;
            private String goodsName;
            private Object keyName;
            private Object num;
            private String stocksPrice;
            /**
             * goodsOnSale is an Integer, not a boolean, so any test on it compares numbers, and
             * null must be handled before unboxing.
             */
            private Integer goodsOnSale;
            private Object prmtype;
            private Object straights;
            /**
             * conditions is a String while ccondition above is an Object; they are separate fields
             * with no link between them.
             */
            private String conditions;

            public String getConditions() {
                return conditions;
            }

            public void setConditions(String conditions) {
                this.conditions = conditions;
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

            /**
             * Returns null when stocks was never set, so a caller unboxing to double, as in
             * getStocks() > 0, throws NullPointerException in that case.
             */
            public Double getStocks() {
                return stocks;
            }

            public void setStocks(Double stocks) {
                this.stocks = stocks;
            }

            public Double getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(Double goodsNum) {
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

            public Object getIsCopyCode() {
                return isCopyCode;
            }

            public void setIsCopyCode(Object isCopyCode) {
                this.isCopyCode = isCopyCode;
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

            public Object getNum() {
                return num;
            }

            public void setNum(Object num) {
                this.num = num;
            }

            public String getStocksPrice() {
                return stocksPrice;
            }

            public void setStocksPrice(String stocksPrice) {
                this.stocksPrice = stocksPrice;
            }

            public Integer getGoodsOnSale() {
                return goodsOnSale;
            }

            public void setGoodsOnSale(Integer goodsOnSale) {
                this.goodsOnSale = goodsOnSale;
            }

            public Object getPrmtype() {
                return prmtype;
            }

            public void setPrmtype(Object prmtype) {
                this.prmtype = prmtype;
            }

            public Object getStraights() {
                return straights;
            }

            public void setStraights(Object straights) {
                this.straights = straights;
            }
        }
    }
}
