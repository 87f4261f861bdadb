/*
 * Holds a serializable palette of color strings whose fields start from ColorConstants defaults.
 * Gson can fill it from JSON, and keys missing from the JSON keep those defaults. Getters hand
 * back stored values, falling back to the constants when HuiUtils.isEmpty reports a value empty.
 * The neutral shade getters build "#AARRGGBB" strings by putting an alpha byte, taken from a
 * percentage, in front of the neutral color's hex digits.
 */
package com.dalsabex.huicommon.color;

import android.util.Log;

import com.dalsabex.huicommon.HuiUtils;

import java.io.Serializable;

public class ColorObject implements Serializable {
    private static final long serialVersionUID = 1L;

    private String brand = ColorConstants.BRAND;

    private String brandPre =ColorConstants.BRAND_PRE ;
    private String urgent = ColorConstants.URGENT;
    private String warning =ColorConstants.WARNING ;
    private String remind = ColorConstants.REMIND;
    private String sucess = ColorConstants.SUCCESS;
    private String info =ColorConstants.INFO;

    private String link = ColorConstants.LINK;


    /**
     * These nine shades have no default and stay null unless set from outside.
     */
    private String neutral1;
    private String neutral2;
    private String neutral3;
    private String neutral4;
    private String neutral5;
    private String neutral6;
    private String neutral7;
    private String neutral8;
    private String neutral9;

    /**
     * The base color for the percentage getters; it must contain '#' followed by the RGB digits,
     * or the split in percentToArgb fails.
     */
    private String neutral = ColorConstants.NEUTRAL;
    private String neutralf = ColorConstants.NEUTRAL_F;
    private String disable;


    public String getBrand() {

        Log.e("color","getBrand: "+ColorConstants.BRAND);
        Log.e("color","brand: "+brand);

        if (HuiUtils.isEmpty(brand)) {
            return ColorConstants.BRAND;
        }
        return brand;
    }


    public String getNeutral70() {


        // 70% gives alpha 178, hex "b2", so a neutral of "#RRGGBB" becomes "#b2RRGGBB".
        return percentToArgb(70, neutral, neutral2);

    }

    public String getNeutral40() {

        return percentToArgb(40, neutral, neutral3);
    }

    public String getNeutral20() {
        // 20% gives alpha 51, hex "33".
        return percentToArgb(20, neutral, neutral5);
    }

    public String getNeutralF() {

        if (HuiUtils.isEmpty(neutralf)) {
            return ColorConstants.NEUTRAL_F;
        }
        return neutralf;
    }

    // Prefixes the "#RRGGBB" color with an alpha byte derived from the given percentage
    private String percentToArgb(int i, String colorS, String colorL) {

        // Truncates toward zero, e.g. 40 becomes 0.4 * 255 = 102.0, giving 102, hex "66"; 100
        // gives 255, "ff".
        int ac = (int) (i * 0.01 * 255);
        String s = Integer.toHexString(ac);
        // Hex strings below 16 have one digit, so a zero is padded in; for example, 5% gives 12,
        // "c", then "#0c".
        if (s.length() == 2) {
            s = "#" + s + colorS.split("#")[1];
        }else {
            s = "#0" + s + colorS.split("#")[1];
        }

        Log.d("HuiCommonSDK", "percentToARGB: " + s);
        return s;
    }





}
