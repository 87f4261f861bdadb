/*
 * Index entry for the location kind, holding only an icon resource id.
 */
package com.dalsabex.hui.zaindex.a;

/**
 * 定位
 */
public class LocationItem extends IndexItem {
    public LocationItem(int resourceId) {
        super();
        this.iconRes = resourceId;
    }
}
