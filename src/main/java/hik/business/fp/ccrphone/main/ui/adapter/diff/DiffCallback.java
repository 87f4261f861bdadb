/*
 * Tells DiffUtil how to compare two lists of Comparable items when an adapter's data is replaced.
 * A null list counts as size zero, so DiffUtil never asks for a position in it, and rows are
 * compared only through compareTo.
 */
package hik.business.fp.ccrphone.main.ui.adapter.diff;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class DiffCallback<T extends Comparable> extends DiffUtil.Callback {
    private List<T> oldList;
    private List<T> newList;

    /**
     * Takes the new list first and the old list second, the reverse of the field order.
     */
    public DiffCallback(List<T> newList, List<T> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Returning true for every pair leaves areContentsTheSame alone to decide whether a row
        // changed.
        return true;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // A result of 0 from compareTo keeps the row as unchanged; any other value marks it
        // changed.
        return newList.get(newItemPosition).compareTo(oldList.get(oldItemPosition)) == 0;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
