/*
 * Holds the gifts of one points category. Each gift has an id, a name, a points price, a goods
 * price, stock and a list of images, all read-only strings.
 */
package com.pelvedex.www.bean;

import java.util.List;

/**
 * Reply of POINTSGOODS: the gifts of a category.
 */
public class ShoppingMallGoodsListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String pointsGoodsName;
        private String pointsPrice;
        private String goodsPrice;
        private String stockNum;
        /**
         * May be null or empty, so code that shows the first image must check the list before
         * reading element 0.
         */
        private List<PointsGoodsImageListBean> pointsGoodsImageList;

        public String getId() {
            return id;
        }

        public String getPointsGoodsName() {
            return pointsGoodsName;
        }

        public String getPointsPrice() {
            return pointsPrice;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getStockNum() {
            return stockNum;
        }

        public List<PointsGoodsImageListBean> getPointsGoodsImageList() {
            return pointsGoodsImageList;
        }

        public static class PointsGoodsImageListBean {
            private String imageUri;

            public String getImageUri() {
                return imageUri;
            }
        }
    }
}
