/*
 * Declares an empty class with no fields or methods.
 */
package com.pelvedex.www.bean;

public class ToCarBean {
}
