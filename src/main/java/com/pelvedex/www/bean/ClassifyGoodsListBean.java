/*
 * Holds one page of a goods listing. It keeps the paging totals and message next to a list of
 * DataItem entries, each with the fields of one goods record. Nearly all values are stored and
 * returned unchanged, and most are kept as strings. Three DataItem getters convert their stored
 * string to an int: getNum, getUseCount and getGoodsType. No member shares state or calls another
 * member of this class, so setters and getters may be called in any order.
 */
package com.pelvedex.www.bean;

import com.pelvedex.www.util.StringUtil;

import java.util.List;

/**
 * Plain holder with no checks. A field that was never set stays null, or 0 for the int pageNum.
 */
public class ClassifyGoodsListBean {

    private String code;
    private String msg;
    /**
     * Kept as text like totalPages. Nothing here parses it, so callers that need a number must
     * convert it themselves and handle null or non-numeric text.
     */
    private String totalSize;
    private String totalPages;
    /**
     * Unlike the totals, the page number is a primitive int, so it reads 0 until setPageNum is
     * called.
     */
    private int pageNum;
    /**
     * getList returns this same reference without copying it. Changes the caller makes to the
     * returned list show up in the bean, and the result is null until setList is called.
     */
    private List<DataItem> list;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public List<DataItem> getList() {
        return list;
    }

    public void setList(List<DataItem> list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }


    /**
     * Non-static inner class, so each instance holds a reference to an enclosing
     * ClassifyGoodsListBean. Code that creates one with new needs an outer instance, for example
     * outer.new DataItem().
     */
    public class DataItem {
        /**
         * goodsId, isCount, isRecommend and minBuy are the only primitive int fields here. They
         * read 0 when unset, while every other field reads null.
         */
        private int goodsId;
        private String itemId;
        private String bdCode;
        private String goodsName;
        private String keyName;
        /**
         * The price-like fields, including stocksPrice, promPrice, money and shopPrice, are held
         * as raw strings. No getter parses or rounds them.
         */
        private String price;
        private String stocksPrice;
        private String unitName;
        private int isCount;
        private String goodsNum;
        private String goodsCartNum;
        private String thumbnailImageUrl;
        private String isHot;
        private String isNew;
        private String isActivity;
        private String couponType;
        private String isHave;
        private int isRecommend;
        private String goodsSn;
        private String promStatus;
        private String promPrice;
        private String money;
        private String addTime;
        private String sku;
        private String exgoodsItem;
        private String isPrice;
        private String shopPrice;
        private String storeCount;
        private String sort;
        private String brandId;
        private String brandname;
        private String conditions;
        private String cartId;
        private String supplierName;
        private String supplierType;
        private String goodsCount;
        /**
         * Stored as text but read back as an int through getUseCount, so the setter and getter
         * types differ.
         */
        private String useCount;
        private String sellingUnitName;
        private int minBuy;
        private String isCopyCode;
        private String ccondition;
        private String stockType;
        /**
         * Like useCount, set as a string and exposed only as a truncated int by getNum.
         */
        private String num;
        private String declarePriceTrend;
        /**
         * The getter never returns the stored text. It reduces it to a 0 or 1 flag, so the
         * original value cannot be read back through this class.
         */
        private String goodsType;
        private String goodsOnSale;
        private String prmtype;
        private String straight;
        private String straights;

        /**
         * Turns the stored text into a whole number. Empty input, as judged by StringUtil.isEmpty,
         * yields 0, and any other value is parsed as a double and then narrowed.
         */
        public int getNum() {
            if (!StringUtil.isEmpty(num)) {
                // intValue drops the fraction toward zero, so "2.9" gives 2 and "-1.5" gives -1.
                // Values beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE, and "NaN"
                // gives 0. Text that is not a number makes new Double throw NumberFormatException,
                // which reaches the caller.
                return new Double(num).intValue();
            } else {
                return 0;
            }
        }

        public void setNum(String num) {
            this.num = num;
        }
        /**
         * Reports only whether any text is present, not what it says. null gives 0 and "" gives 0,
         * but "0", "5" or even " " give 1.
         */
        public int getGoodsType() {
            // The null test must come first, because calling isEmpty on a null string would throw
            // NullPointerException.
            if(goodsType != null && !goodsType.isEmpty()) {
                return 1;
            }else{
                return 0;
            }
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        /**
         * conditions and ccondition are separate fields with separate accessors. Setting one does
         * not affect the other.
         */
        public String getConditions() {
            return conditions;
        }

        public void setConditions(String conditions) {
            this.conditions = conditions;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsSn(String goodsSn) {
            this.goodsSn = goodsSn;
        }

        public String getGoodsSn() {
            return goodsSn;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setBdCode(String bdCode) {
            this.bdCode = bdCode;
        }

        public String getBdCode() {
            return bdCode;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setKeyName(String keyName) {
            this.keyName = keyName;
        }

        public String getKeyName() {
            return keyName;
        }

        /**
         * Stored as given. Trimming or validation, if needed, must happen before this call.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setIsCount(int isCount) {
            this.isCount = isCount;
        }

        public int getIsCount() {
            return isCount;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsCartNum(String goodsCartNum) {
            this.goodsCartNum = goodsCartNum;
        }

        public String getGoodsCartNum() {
            return goodsCartNum;
        }

        /**
         * The URL is stored as passed. Nothing here checks that it is well formed or non-empty.
         */
        public void setThumbnailImageUrl(String thumbnailImageUrl) {

            this.thumbnailImageUrl = thumbnailImageUrl;
        }

        public String getThumbnailImageUrl() {
            return thumbnailImageUrl;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        public String getIsHot() {
            return isHot;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public String getIsNew() {
            return isNew;
        }

        /**
         * Takes and returns an int, unlike isHot and isNew, which stay strings. Callers must
         * compare it numerically rather than as text.
         */
        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setPromStatus(String promStatus) {
            this.promStatus = promStatus;
        }

        public String getPromStatus() {
            return promStatus;
        }

        public void setPromPrice(String promPrice) {
            this.promPrice = promPrice;
        }

        public String getPromPrice() {
            return promPrice;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAddTime() {
            return addTime;
        }


        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getSku() {
            return sku;
        }

        public void setExgoodsItem(String exgoodsItem) {
            this.exgoodsItem = exgoodsItem;
        }

        public String getExgoodsItem() {
            return exgoodsItem;
        }

        public void setIsPrice(String isPrice) {
            this.isPrice = isPrice;
        }

        public String getIsPrice() {
            return isPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setStoreCount(String storeCount) {
            this.storeCount = storeCount;
        }

        public String getStoreCount() {
            return storeCount;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getSort() {
            return sort;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandId() {
            return brandId;
        }


        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierType(String supplierType) {
            this.supplierType = supplierType;
        }

        public String getSupplierType() {
            return supplierType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setUseCount(String useCount) {
            this.useCount = useCount;
        }

        /**
         * Same conversion as getNum. Empty text gives 0, and otherwise "3.0" gives 3 and "7.8"
         * gives 7. Non-numeric text throws NumberFormatException.
         */
        public int getUseCount() {
            if (!StringUtil.isEmpty(useCount)) {
                // Parsing through Double rather than Integer lets decimal text such as "4.0"
                // succeed, where Integer.parseInt would reject it.
                return new Double(useCount).intValue();
            } else {
                return 0;
            }
        }

        public void setIsHave(String isHave) {
            this.isHave = isHave;
        }

        public String getIsHave() {
            return isHave;
        }


        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getCartId() {
            return cartId;
        }

        public void setIsActivity(String isActivity) {
            this.isActivity = isActivity;
        }

        public String getIsActivity() {
            return isActivity;
        }

        public void setSellingUnitName(String sellingUnitName) {
            this.sellingUnitName = sellingUnitName;
        }

        public String getSellingUnitName() {
            return sellingUnitName;
        }

        /**
         * minBuy is a primitive int, so an item whose minBuy was never set reports 0 rather than
         * null.
         */
        public void setMinBuy(int minBuy) {
            this.minBuy = minBuy;
        }

        public int getMinBuy() {
            return minBuy;
        }

        public void setIsCopyCode(String isCopyCode) {
            this.isCopyCode = isCopyCode;
        }

        public String getIsCopyCode() {
            return isCopyCode;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney() {
            return money;
        }

        public void setCcondition(String ccondition) {
            this.ccondition = ccondition;
        }

        public String getCcondition() {
            return ccondition;
        }

        public void setStockType(String stockType) {
            this.stockType = stockType;
        }

        public String getStockType() {
            return stockType;
        }


        public void setDeclarePriceTrend(String declarePriceTrend) {
            this.declarePriceTrend = declarePriceTrend;
        }

        public String getDeclarePriceTrend() {
            return declarePriceTrend;
        }

        /**
         * Returned as stored. No flag conversion is applied here, unlike getGoodsType.
         */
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

        /**
         * prmtype, straight and straights are simple pass-through accessors. Each getter returns
         * exactly the last value given to its setter, or null if none was set.
         */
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
