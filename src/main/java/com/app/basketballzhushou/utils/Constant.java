/*
 * Holds UMENGKEY, a fixed string shared as a constant.
 */
package com.app.basketballzhushou.utils;

public class Constant {
    public static final String UMENGKEY = "basketballzhushou";
}
