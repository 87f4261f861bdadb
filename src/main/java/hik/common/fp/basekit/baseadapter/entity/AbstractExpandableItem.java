/*
 * Holds an item's expanded flag and its lazily created child list. getLevel is left to subclasses.
 */
package hik.common.fp.basekit.baseadapter.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开的列表项，展开时其子项插在它之后（BaseQuickAdapter.expand/collapse）。
 */
public abstract class AbstractExpandableItem<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    /**
     * The list is created on the first add, so getSubItems returns null until then.
     */
    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    public abstract int getLevel();
}
