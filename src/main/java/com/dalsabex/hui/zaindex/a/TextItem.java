/*
 * Index entry that shows a text label, such as a letter, instead of an icon.
 */
package com.dalsabex.hui.zaindex.a;

/**
 * 文本
 */
public class TextItem extends IndexItem {
    public TextItem(String label) {
        super();
        this.text = label;
    }
}
