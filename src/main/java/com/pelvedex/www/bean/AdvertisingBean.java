package com.pelvedex.www.bean;

/**
 * Reply of ADVERTISINGLIST (held by the home screen, not read).
 */
public class AdvertisingBean {
}
