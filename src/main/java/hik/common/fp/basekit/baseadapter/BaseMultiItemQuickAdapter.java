/*
 * Chooses a layout per row: the row's item type becomes its view type, and getLayoutId looks that
 * type up among the layouts registered by addItemType.
 */
package hik.common.fp.basekit.baseadapter;

import android.util.SparseIntArray;

import hik.common.fp.basekit.baseadapter.entity.MultiItemEntity;

import java.util.List;

/**
 * 多布局 Adapter：每种 item 类型对应一个布局（addItemType）。
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? item.getItemType() : -1;
    }

    protected void addItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    int getLayoutId(int viewType) {
        // layouts stays null until the first addItemType call, and an unregistered type reads 0,
        // so types are registered before any holder is created.
        return layouts.get(viewType);
    }
}
