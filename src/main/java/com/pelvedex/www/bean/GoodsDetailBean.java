/*
 * Describes one goods as returned for its detail page. goodsIdRedis carries the goods data, the
 * bound goods, the coupons offered and a delivery time, while promotion carries the promotions
 * beside it. DataBean holds the goods itself with its images, specification items and report
 * addresses, and each ItemListBean is one spec with its own sku, price and stock. Almost every
 * member has only a getter; cartGoodsNum and the sTime, eTime and titleMoney values of a gift
 * coupon have setters, so these are the values the app changes after the reply is read. Most
 * numbers are Strings, but minBuy, cartGoodsNum, couponType and amount are ints and sales is a
 * double, so these read 0 rather than null when absent.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of GETAPPGOODSBYGOODSID: a goods with its specs, bound goods, coupons and promotions.
 */
public class GoodsDetailBean {
    /**
     * Null when the reply lacks it, and every goods value sits beneath it, so a caller reading
     * getGoodsIdRedis().getData() must check both levels.
     */
    private GoodsIdRedisBean goodsIdRedis;
    /**
     * Declared at the top level beside goodsIdRedis, not inside it, so promotions are read from
     * the outer bean.
     */
    private List<PromotionBean> promotion;

    public GoodsIdRedisBean getGoodsIdRedis() {
        return goodsIdRedis;
    }

    public List<PromotionBean> getPromotion() {
        return promotion;
    }

    public static class GoodsIdRedisBean {
        private DataBean data;
        /**
         * Other goods bound to this one, each given by goodsId, sku and keyName; null or empty
         * when there are none.
         */
        private List<BinDingListBean> binDingList;
        private List<IfCouponInfoBean> ifCouponInfo;
        /**
         * Kept as a raw String; nothing in this class parses or formats it.
         */
        private String deliveryTime;

        public DataBean getData() {
            return data;
        }

        public List<BinDingListBean> getBinDingList() {
            return binDingList;
        }

        public List<IfCouponInfoBean> getIfCouponInfo() {
            return ifCouponInfo;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public static class DataBean {
            private String goodsId;
            private String sku;
            private String goodsName;
            private String sellingUnitName;
            private String video;
            private String originalImg;
            private String conditions;
            private String goodsRemark;
            private String goodsContent;
            private String productionPlace;
            private String brandname;
            private String storageMode;
            private String isCopyCode;
            /**
             * An int here, whereas the goods rows of CouponGoodsListBean and HotSaleBean keep
             * minBuy as a String, so it reads 0 rather than null when the reply omits it.
             */
            private int minBuy;
            /**
             * An int with a setter, so the app can keep it in step with the cart after the reply
             * is read; it starts at the reply's value or at 0.
             */
            private int cartGoodsNum;
            private List<ImgListBean> imgList;
            private List<ItemListBean> itemList;
            /**
             * Plain address strings, one per report, with no wrapper type, unlike imgList.
             */
            private List<String> reportUrl;

            public String getGoodsId() {
                return goodsId;
            }

            public String getSku() {
                return sku;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getSellingUnitName() {
                return sellingUnitName;
            }

            public String getVideo() {
                return video;
            }

            public String getOriginalImg() {
                return originalImg;
            }

            public String getConditions() {
                return conditions;
            }

            public String getGoodsRemark() {
                return goodsRemark;
            }

            public String getGoodsContent() {
                return goodsContent;
            }

            public String getProductionPlace() {
                return productionPlace;
            }

            public String getBrandname() {
                return brandname;
            }

            public String getStorageMode() {
                return storageMode;
            }

            public String getIsCopyCode() {
                return isCopyCode;
            }

            public int getMinBuy() {
                return minBuy;
            }

            public int getCartGoodsNum() {
                return cartGoodsNum;
            }

            public void setCartGoodsNum(int cartGoodsNum) {
                this.cartGoodsNum = cartGoodsNum;
            }

            public List<ImgListBean> getImgList() {
                return imgList;
            }

            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public List<String> getReportUrl() {
                return reportUrl;
            }

            public static class ImgListBean {
                private String imageUrl;

                public String getImageUrl() {
                    return imageUrl;
                }
            }

            /**
             * One specification of the goods. Its sku is a field of its own, separate from the sku
             * of DataBean, and its price and stock are Strings.
             */
            public static class ItemListBean {
                /**
                 * A list of names for each spec; nothing in this class fixes its length or order.
                 */
                private List<String> classifyNames;
                private String item;
                private String price;
                private String stocksPrice;
                private String storeCount;
                private String sellingUnitName;
                private String sku;

                public List<String> getClassifyNames() {
                    return classifyNames;
                }

                public String getItem() {
                    return item;
                }

                public String getPrice() {
                    return price;
                }

                public String getStocksPrice() {
                    return stocksPrice;
                }

                public String getStoreCount() {
                    return storeCount;
                }

                public String getSellingUnitName() {
                    return sellingUnitName;
                }

                public String getSku() {
                    return sku;
                }
            }
        }

        public static class BinDingListBean {
            private String goodsId;
            private String keyName;
            private String sku;

            public String getGoodsId() {
                return goodsId;
            }

            public String getKeyName() {
                return keyName;
            }

            public String getSku() {
                return sku;
            }
        }

        /**
         * A coupon offered for this goods. money, ccondition and both times are Strings, and
         * nothing here parses them.
         */
        public static class IfCouponInfoBean {
            private String name;
            private String money;
            private String ccondition;
            private String scene;
            private String useType;
            private String addTime;
            private String skyTime;

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }

            public String getCcondition() {
                return ccondition;
            }

            public String getScene() {
                return scene;
            }

            public String getUseType() {
                return useType;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getSkyTime() {
                return skyTime;
            }
        }
    }

    /**
     * One promotion on the goods. prmtype and type are String codes whose values this class does
     * not interpret, and starttime and endtime are raw Strings. promotionGoods and
     * promotiongiftCoupons carry the lists it holds.
     */
    public static class PromotionBean {
        private String prmtype;
        private String type;
        private String starttime;
        private String endtime;
        private String money;
        /**
         * couponType and amount are ints, so they read 0 rather than null when the reply omits
         * them, and a caller cannot tell an absent value from a real 0.
         */
        private int couponType;
        private int amount;
        private List<PromotionGoodsBean> promotionGoods;
        private List<PromotiongiftCouponsBean> promotiongiftCoupons;

        public String getPrmtype() {
            return prmtype;
        }

        public String getType() {
            return type;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getMoney() {
            return money;
        }

        public int getCouponType() {
            return couponType;
        }

        public int getAmount() {
            return amount;
        }

        public List<PromotionGoodsBean> getPromotionGoods() {
            return promotionGoods;
        }

        public List<PromotiongiftCouponsBean> getPromotiongiftCoupons() {
            return promotiongiftCoupons;
        }

        public static class PromotionGoodsBean {
            private String straights;
            /**
             * The only double in the bean, so it can carry a fraction, where the other amounts
             * here are Strings or ints.
             */
            private double sales;
            private String skyNumber;
            /**
             * skyNumber and skyNum are two distinct fields, each with its own getter, and are read
             * separately.
             */
            private String skyNum;

            public String getStraights() {
                return straights;
            }

            public double getSales() {
                return sales;
            }

            public String getSkyNumber() {
                return skyNumber;
            }

            public String getSkyNum() {
                return skyNum;
            }
        }

        /**
         * sTime, eTime and titleMoney are set by the app from the promotion.
         */
        public static class PromotiongiftCouponsBean {
            private String ccondition;
            private String money;
            private String num;
            private String scene;
            private String useType;
            private String startTime;
            private String endTime;
            /**
             * sTime and eTime are null until the app sets them, and their setters leave startTime
             * and endTime, which come from the reply, unchanged.
             */
            private String sTime;
            private String eTime;
            private String titleMoney;

            public String getCcondition() {
                return ccondition;
            }

            public String getMoney() {
                return money;
            }

            public String getNum() {
                return num;
            }

            public String getScene() {
                return scene;
            }

            public String getUseType() {
                return useType;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getsTime() {
                return sTime;
            }

            public String geteTime() {
                return eTime;
            }

            public void setsTime(String sTime) {
                this.sTime = sTime;
            }

            public void seteTime(String eTime) {
                this.eTime = eTime;
            }

            public void setTitleMoney(String titleMoney) {
                this.titleMoney = titleMoney;
            }
        }
    }
}
