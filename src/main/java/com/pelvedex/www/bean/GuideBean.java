package com.pelvedex.www.bean;

/**
 * Reply of LOCATION: the store the visitor is served by.
 */
public class GuideBean {
    private String exhibiName;
    private String exhibiNo;
    private String exhibitionId;

    public String getExhibiName() {
        return exhibiName;
    }

    public String getExhibiNo() {
        return exhibiNo;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }
}
