/*
 * Marker kinds that setLocalDataList turns into icon entries with built-in icons.
 */
package com.dalsabex.hui.zaindex.list;

public enum ItemType {
    COLLECTION(0),
    HOT(0),
    LOCATION(0),
    SEARCH(0);
    private int mValue;

    ItemType(int i) {
        mValue = i;
    }
}
