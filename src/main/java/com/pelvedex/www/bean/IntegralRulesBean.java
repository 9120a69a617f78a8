package com.pelvedex.www.bean;

/**
 * Reply of INTEGRALRULE: the points rules as HTML.
 */
public class IntegralRulesBean {
    private String integralRule;

    public String getIntegralRule() {
        return integralRule;
    }
}
