/*
 * Holds a paged list response: an int status code, a message, three paging figures kept as text,
 * and a list whose elements are typed as OneLevelClassifyBean.Data. The nested Data class declared
 * here has 27 string fields, but it is not the element type of list, because the list names the
 * Data nested in OneLevelClassifyBean. Changing this class's Data therefore does not change what
 * the list holds. All accessors store and return values unchanged.
 */
package com.pelvedex.www.bean;

import java.util.List;

public class OneLevelClassifyListBean {

    /**
     * A primitive int, so it reads 0 until setCode runs.
     */
    private int code;
    /**
     * Stays null until setList is called; its elements are OneLevelClassifyBean.Data, not the Data
     * class declared below.
     */
    private List<OneLevelClassifyBean.Data> list;
    private String msg;
    /**
     * pageNum, totalPages and totalSize are strings here, whereas SearchResultBean holds its page
     * number as an int, so code that moves values between the two must convert them.
     */
    private String pageNum;
    private String totalPages;
    private String totalSize;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference, not a copy, so edits made through it change this object's
     * list.
     */
    public List<OneLevelClassifyBean.Data> getList() {
        return list;
    }

    public void setList(List<OneLevelClassifyBean.Data> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getTotalSize() {
        return totalSize;
    }

    /**
     * Every field is a String with a matching getter and setter, so flags, levels, counts and ids
     * all come back as text and need parsing before arithmetic or boolean tests.
     */
    public static class Data
    {
        private String cat3s;
        private String catGroup;
        private String cats;
        private String classCode;
        /**
         * commission and commissionRate are stored independently; nothing derives one from the
         * other.
         */
        private String commission;
        private String commissionRate;
        private String exhibiNo;
        private String id;
        private String image;
        /**
         * isHot is text here, while SearchResultBean.DataItem turns its own isHot into an int, so
         * a value read here must be parsed before it is compared with that one.
         */
        private String isHot;
        /**
         * level, num and sortOrder are text, so ordering them as strings is lexical: "10" sorts
         * before "9" unless the values are parsed first.
         */
        private String level;
        private String mobileName;
        private String name;
        /**
         * name, name1, name2 and name3 are four unrelated fields as far as this class goes;
         * setting one leaves the others untouched.
         */
        private String name1;
        private String name2;
        private String name3;
        private String num;
        /**
         * parentId, parentIdPath and parentName are kept apart, with no check that they agree.
         */
        private String parentId;
        private String parentIdPath;
        private String parentName;
        private String sortOrder;
        private String storeId;
        private String tpExgoods;
        private String tpGoodsCategorys;
        private String type;
        private String typeId;
        /**
         * visible is text, so a caller testing it must compare strings or parse it; null means it
         * was never set.
         */
        private String visible;

        public void setCat3s(String cat3s) {
            this.cat3s = cat3s;
        }

        public String getCat3s() {
            return cat3s;
        }

        public void setCatGroup(String catGroup) {
            this.catGroup = catGroup;
        }

        public String getCatGroup() {
            return catGroup;
        }

        public void setCats(String cats) {
            this.cats = cats;
        }

        public String getCats() {
            return cats;
        }

        public void setClassCode(String classCode) {
            this.classCode = classCode;
        }

        public String getClassCode() {
            return classCode;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommissionRate(String commissionRate) {
            this.commissionRate = commissionRate;
        }

        public String getCommissionRate() {
            return commissionRate;
        }

        public void setExhibiNo(String exhibiNo) {
            this.exhibiNo = exhibiNo;
        }

        public String getExhibiNo() {
            return exhibiNo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        public String getIsHot() {
            return isHot;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel() {
            return level;
        }

        public void setMobileName(String mobileName) {
            this.mobileName = mobileName;
        }

        public String getMobileName() {
            return mobileName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName1(String name1) {
            this.name1 = name1;
        }

        public String getName1() {
            return name1;
        }

        public void setName2(String name2) {
            this.name2 = name2;
        }

        public String getName2() {
            return name2;
        }

        public void setName3(String name3) {
            this.name3 = name3;
        }

        public String getName3() {
            return name3;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getNum() {
            return num;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentIdPath(String parentIdPath) {
            this.parentIdPath = parentIdPath;
        }

        public String getParentIdPath() {
            return parentIdPath;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getParentName() {
            return parentName;
        }

        public void setSortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
        }

        public String getSortOrder() {
            return sortOrder;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setTpExgoods(String tpExgoods) {
            this.tpExgoods = tpExgoods;
        }

        public String getTpExgoods() {
            return tpExgoods;
        }

        public void setTpGoodsCategorys(String tpGoodsCategorys) {
            this.tpGoodsCategorys = tpGoodsCategorys;
        }

        public String getTpGoodsCategorys() {
            return tpGoodsCategorys;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setVisible(String visible) {
            this.visible = visible;
        }

        public String getVisible() {
            return visible;
        }
    }
}
