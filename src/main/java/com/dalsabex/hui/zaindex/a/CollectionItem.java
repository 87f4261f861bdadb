/*
 * Index entry for the collection kind, holding only an icon resource id.
 */
package com.dalsabex.hui.zaindex.a;

/**
 * 收藏
 */
public class CollectionItem extends IndexItem {
    public CollectionItem(int resourceId) {
        super();
        this.iconRes = resourceId;
    }
}
