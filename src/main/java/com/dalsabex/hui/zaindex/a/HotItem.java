/*
 * Index entry for the hot kind, holding only an icon resource id.
 */
package com.dalsabex.hui.zaindex.a;

/**
 * 热点
 */
public class HotItem extends IndexItem {
    public HotItem(int resourceId) {
        super();
        this.iconRes = resourceId;
    }
}
