/*
 * Index entry for the search kind, holding only an icon resource id.
 */
package com.dalsabex.hui.zaindex.a;

/**
 * 搜索
 */
public class SearchItem extends IndexItem {
    public SearchItem(int resourceId) {
        super();
        this.iconRes = resourceId;
    }
}
