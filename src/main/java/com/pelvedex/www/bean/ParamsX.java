package com.pelvedex.www.bean;

import java.io.Serializable;

/**
 * The server's (empty) params object of a promotion rule (PromotionPrm.params).
 */
public class ParamsX implements Serializable {
}
