/*
 * Holds one page of search results: a status code and message, cart and paging totals, and a list
 * of DataItem entries. DataItem mostly stores strings, but several getters turn their text into an
 * int on read. Most of these go through Double and truncate, while getGoodsType uses
 * Integer.parseInt and falls back to 0 on any parse failure. As a result, some setters take a
 * String while the matching getter returns an int, so the raw text cannot be read back through
 * those getters.
 */
package com.pelvedex.www.bean;

import com.pelvedex.www.util.StringUtil;

import java.util.List;

public class SearchResultBean {
    private String msg;
    private String totalCartNum;
    private int code;
    private String totalSize;
    private String totalPages;
    /**
     * Stays null until setList is called, and getList returns this same reference.
     */
    private List<DataItem> list;
    /**
     * pageNum is an int, unlike totalSize and totalPages beside it, so it reads 0 when unset.
     */
    private int pageNum;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setTotalCartNum(String totalCartNum) {
        this.totalCartNum = totalCartNum;
    }

    public String getTotalCartNum() {
        return totalCartNum;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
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
     * One result row; because parsing happens in the getters, a row can hold text that only fails
     * when its getter is called, not when it is set.
     */
    public static class DataItem {
        private String addTime;
        private String bdCode;
        private String brandId;
        private String brandname;
        private String goodsName;
        private String goodsSn;
        private String itemId;
        private String keyName;
        /**
         * price, shopPrice, promPrice, stocksPrice and money are all kept as text and never parsed
         * here, so any sum or comparison needs the caller to convert them.
         */
        private String price;
        private String shopPrice;
        private String supplierName;
        private String supplierType;
        private String thumbnailImageUrl;
        private String unitName;
        private String isCount;
        private String num;

        // Missing or non-numeric values read as 0.
        public int getGoodsType() {
            // Integer.parseInt accepts only whole numbers, so "3.0" reads as 0 here even though
            // the Double-based getters would give 3; a value beyond int range such as "3000000000"
            // throws inside the try and likewise reads as 0.
            if(goodsType != null && !goodsType.isEmpty()){
                try {
                    return Integer.parseInt(goodsType);
                } catch (Exception e) {
                    return 0;
                }
            }

            return 0;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        private String goodsType;

        public String getConditions() {
            return conditions;
        }

        public void setConditions(String conditions) {
            this.conditions = conditions;
        }

        private String conditions;

        /**
         * Truncates toward zero through Double, so "3.7" gives 3 and "-2.5" gives -2; text that
         * Double cannot parse, such as "abc", throws NumberFormatException because nothing here
         * catches it.
         */
        public int getNum() {
            if(!StringUtil.isEmpty(num)){
                // Values beyond int range saturate rather than wrap: "3e10" parses as a double,
                // and intValue gives Integer.MAX_VALUE, 2147483647.
                return new Double(num).intValue();
            }

            return 0;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        private String couponType;

        /**
         * goodsId is a plain int with an int setter, so it reads 0 when never set and needs no
         * parsing.
         */
        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        private int goodsId;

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

        public void setIsCount(String isCount) {
            this.isCount = isCount;
        }

        /**
         * Follows the same Double-and-truncate rule as getNum; setIsCount takes text while this
         * returns an int, so "1.0" reads back as 1.
         */
        public int getIsCount() {
            if(!StringUtil.isEmpty(isCount)){
                return new Double(isCount).intValue();
            }

            return 0;
        }

        /**
         * Double.valueOf(Double.parseDouble(...)) yields the same value as new Double(...), so the
         * result matches the other parsed getters: "12.9" gives 12.
         */
        public int getGoodsNum() {
            if(!StringUtil.isEmpty(goodsNum)){
                return Double.valueOf(Double.parseDouble(goodsNum)).intValue();
            }

            return 0;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        private String goodsNum;

        public void setGoodsCartNum(String goodsCartNum) {
            this.goodsCartNum = goodsCartNum;
        }

        /**
         * Unlike goodsNum, goodsCartNum is returned as raw text.
         */
        public String getGoodsCartNum() {
            return goodsCartNum;
        }

        private String goodsCartNum;

        public void setThumbnailImageUrl(String thumbnailImageUrl) {
            this.thumbnailImageUrl = thumbnailImageUrl;
        }

        public String getThumbnailImageUrl() {
            return thumbnailImageUrl;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        /**
         * The text "NaN" parses without error and intValue gives 0, the same as an empty value, so
         * 0 here cannot tell an absent value from "NaN" or "0.4".
         */
        public int getIsHot() {
            if(!StringUtil.isEmpty(isHot)){
                return new Double(isHot).intValue();
            }

            return 0;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        /**
         * isNew and isRecommend follow the same rule, so any value strictly between -1 and 1, such
         * as "0.9", reads as 0.
         */
        public int getIsNew() {
            if(!StringUtil.isEmpty(isNew)){
                return new Double(isNew).intValue();
            }

            return 0;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public int getIsRecommend() {
            if(!StringUtil.isEmpty(isRecommend)){
                return new Double(isRecommend).intValue();
            }

            return 0;
        }

        /**
         * isHot, isNew and isRecommend are stored as strings and only become ints in their
         * getters.
         */
        private String isHot;
        private String isNew;
        private String isRecommend;

        public void setPromStatus(String promStatus) {
            this.promStatus = promStatus;
        }

        public String getPromStatus() {
            return promStatus;
        }

        private String promStatus;

        public void setPromPrice(String promPrice) {
            this.promPrice = promPrice;
        }

        public String getPromPrice() {
            return promPrice;
        }

        private String promPrice;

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

        private String sku;

        public void setExgoodsItem(String exgoodsItem) {
            this.exgoodsItem = exgoodsItem;
        }

        public String getExgoodsItem() {
            return exgoodsItem;
        }

        private String exgoodsItem;

        public void setIsPrice(String isPrice) {
            this.isPrice = isPrice;
        }

        /**
         * isPrice, unlike isHot, is returned as raw text, so callers must compare strings.
         */
        public String getIsPrice() {
            return isPrice;
        }

        private String isPrice;

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setStoreCount(String storeCount) {
            this.storeCount = storeCount;
        }

        /**
         * Fractional counts are cut toward zero, so "4.99" reads as 4, and a caller comparing this
         * with a requested quantity sees the truncated value.
         */
        public int getStoreCount() {
            if(!StringUtil.isEmpty(storeCount)){
                return new Double(storeCount).intValue();
            }

            return 0;
        }

        private String storeCount;

        public void setSort(String sort) {
            this.sort = sort;
        }

        /**
         * The sort value is parsed before it is returned, so ordering rows by getSort is numeric:
         * "10" comes after "9", unlike when the raw text is compared.
         */
        public int getSort() {
            if(!StringUtil.isEmpty(sort)){
                return new Double(sort).intValue();
            }

            return 0;
        }

        private String sort;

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

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        /**
         * goodsCount stays text, while useCount below is parsed to an int.
         */
        public String getGoodsCount() {
            return goodsCount;
        }

        private String goodsCount;

        public void setUseCount(String useCount) {
            this.useCount = useCount;
        }

        /**
         * Uses the same truncating parse, so "2.5" gives 2.
         */
        public int getUseCount() {
            if(!StringUtil.isEmpty(useCount)){
                return new Double(useCount).intValue();
            }

            return 0;
        }

        private String useCount;

        public void setIsHave(String isHave) {
            this.isHave = isHave;
        }

        public String getIsHave() {
            return isHave;
        }

        private String isHave;

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getCartId() {
            return cartId;
        }

        private String cartId;

        public void setIsActivity(String isActivity) {
            this.isActivity = isActivity;
        }

        public String getIsActivity() {
            return isActivity;
        }

        private String isActivity;

        public void setSellingUnitName(String sellingUnitName) {
            this.sellingUnitName = sellingUnitName;
        }

        public String getSellingUnitName() {
            return sellingUnitName;
        }

        private String sellingUnitName;

        public void setMinBuy(String minBuy) {
            this.minBuy = minBuy;
        }

        /**
         * Returns 0 when StringUtil.isEmpty reports the text empty, so a caller cannot tell an
         * unset minimum from an explicit "0".
         */
        public int getMinBuy() {
            if(!StringUtil.isEmpty(minBuy)){
                return new Double(minBuy).intValue();
            }

            return 0;
        }

        private String minBuy;

        public void setIsCopyCode(String isCopyCode) {
            this.isCopyCode = isCopyCode;
        }

        public String getIsCopyCode() {
            return isCopyCode;
        }

        private String isCopyCode;

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney() {
            return money;
        }

        private String money;

        /**
         * ccondition and conditions are separate fields with separate accessors; setting one
         * leaves the other unchanged.
         */
        public void setCcondition(String ccondition) {
            this.ccondition = ccondition;
        }

        public String getCcondition() {
            return ccondition;
        }

        private String ccondition;

        public void setStockType(String stockType) {
            this.stockType = stockType;
        }

        public String getStockType() {
            return stockType;
        }

        private String stockType;

        public void setDeclarePriceTrend(String declarePriceTrend) {
            this.declarePriceTrend = declarePriceTrend;
        }

        public String getDeclarePriceTrend() {
            return declarePriceTrend;
        }

        private String declarePriceTrend;

        public void setExgoodsOnSale(String exgoodsOnSale) {
            this.exgoodsOnSale = exgoodsOnSale;
        }

        public String getExgoodsOnSale() {
            return exgoodsOnSale;
        }

        private String exgoodsOnSale;

        /**
         * exgoodsOnSale and goodsOnSale are distinct text fields with no link between them.
         */
        public void setGoodsOnSale(String goodsOnSale) {
            this.goodsOnSale = goodsOnSale;
        }

        public String getGoodsOnSale() {
            return goodsOnSale;
        }

        private String goodsOnSale;

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public String getIsDelete() {
            return isDelete;
        }

        private String isDelete;

        public String getStocksPrice() {
            return stocksPrice;
        }

        public void setStocksPrice(String stocksPrice) {
            this.stocksPrice = stocksPrice;
        }

        private String stocksPrice;

        public String getPrmtype() {
            return prmtype;
        }

        public void setPrmtype(String prmtype) {
            this.prmtype = prmtype;
        }

        private String prmtype;

        /**
         * straight and straights are two independent fields, and nothing here links them.
         */
        public String getStraight() {
            return straight;
        }

        public void setStraight(String straight) {
            this.straight = straight;
        }

        private String straight;

        public String getStraights() {
            return straights;
        }

        public void setStraights(String straights) {
            this.straights = straights;
        }

        private String straights;
    }
}
