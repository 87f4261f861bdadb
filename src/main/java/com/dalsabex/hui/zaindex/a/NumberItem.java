/*
 * Index entry whose icon resource id comes from an Integer in the data list.
 */
package com.dalsabex.hui.zaindex.a;

public class NumberItem extends IndexItem {
    public NumberItem(int resourceId) {
        super();
        this.iconRes = resourceId;
    }
}
