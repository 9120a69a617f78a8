package com.pelvedex.www.bean;

/**
 * A goods with its specifications (the spec dialog of the collection screen).
 */
public class GoodsSpecDetail {

    public static class Item {
    }
}
