/*
 * Holds the current flash sale: one promotion with its id, start and end times, and a list of
 * goods. Each goods entry carries its own promotion id, sku and image. All fields are read-only
 * strings, and the promotion or its goods list is null when the reply omits them.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of SECKILLLIST: the current flash sale with its goods.
 */
public class SecKillBean {
    private PromotionBean promotion;

    public PromotionBean getPromotion() {
        return promotion;
    }

    public static class PromotionBean {
        private String promotionId;
        /**
         * The start and end times are text, so any countdown or time check has to parse them
         * first.
         */
        private String starttime;
        private String endtime;
        private List<PromotionGoodsBean> promotionGoods;

        public String getPromotionId() {
            return promotionId;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public List<PromotionGoodsBean> getPromotionGoods() {
            return promotionGoods;
        }

        public static class PromotionGoodsBean {
            /**
             * Each goods entry repeats promotionId, which lets a single entry be tied to its sale
             * without its parent object.
             */
            private String promotionId;
            private String sku;
            private String straights;
            private String thumbnailImageUrl;

            public String getPromotionId() {
                return promotionId;
            }

            public String getSku() {
                return sku;
            }

            public String getStraights() {
                return straights;
            }

            public String getThumbnailImageUrl() {
                return thumbnailImageUrl;
            }
        }
    }
}
