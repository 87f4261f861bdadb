/*
 * Default theme colours as six-digit hex strings; the last six characters are exactly what
 * DisplayUtil.addAlphaToColor keeps, so these can be given an alpha prefix there.
 */
package com.dalsabex.huicommon.color;

/**
 * 默认主题色，"#RRGGBB"
 */
public class ColorConstants {
    public static final String BRAND = "#2080F7";
    public static final String BRAND_PRE = "#1A66C6";
    public static final String URGENT = "#E72528";
    public static final String WARNING = "#FF952C";
    public static final String REMIND = "#FFCC00";
    public static final String SUCCESS = "#00B42A";
    public static final String INFO = "#1890FF";
    public static final String LINK = "#0066CC";
    public static final String NEUTRAL = "#000000";
    public static final String NEUTRAL_F = "#FFFFFF";
}
