/*
 * Keeps one lazily created ColorManager that parses a ColorObject with Gson from the string
 * HuiUtils.getSpString returns for key "colorObject". getColorObject parses that string again on
 * every call. The cached field only decides which fallback to use when parsing yields null: a new
 * default ColorObject on the first such call, or the previously cached object afterwards.
 */
package com.dalsabex.huicommon;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dalsabex.huicommon.color.ColorObject;

public class ColorManager {

    /**
     * Created by the first getInstance call and reused by every later call.
     */
    private static ColorManager instance;
    private Context context=null;
    private String tag = "HuiCommonSDK";

    private ColorObject colorObject;

    private ColorManager() {

    }

    public static ColorManager getInstance() {
        if (null == instance) {
            instance = new ColorManager();
        }
        return instance;
    }

    private ColorObject readColorObject(Context context){
        Gson json = new Gson();
        String colorRes = HuiUtils.getSpString(context, "colorObject","");
        Log.d(tag, "json:readColorObject " + colorRes);
        // With the "" default, Gson returns null rather than throwing, and getColorObject replaces
        // that null with a fallback.
        return json.fromJson(colorRes, ColorObject.class);

    }
    /**
     * While the cached field is null, reads the stored JSON (or a new default ColorObject when
     * nothing is stored) and caches it; otherwise parses the stored JSON again.
     */
    public ColorObject getColorObject(Context context){

        ColorObject colorObject = null;
        if (null == this.colorObject){
            Log.d(tag, "getColorObject: now is null");
            colorObject = readColorObject(context);
            if (null == colorObject) colorObject = new ColorObject();
            // Only this branch writes the cache, so it keeps the first object obtained and later
            // reads never refresh it.
            this.colorObject = colorObject;
        }else {
            Log.d(tag, "getColorObject: already exist");
            colorObject = readColorObject(context);
            // The stored JSON wins when it parses; the cached object is used only if parsing gives
            // null.
            if (null == colorObject) colorObject = this.colorObject;
        }
        return colorObject;
    }

}
