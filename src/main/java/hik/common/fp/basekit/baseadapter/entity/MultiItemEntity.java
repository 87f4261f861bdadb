/*
 * Lets a list item report its view type to the multi-type adapter.
 */
package hik.common.fp.basekit.baseadapter.entity;

/**
 * 多类型列表项，getItemType 对应 BaseMultiItemQuickAdapter.addItemType 的类型。
 */
public interface MultiItemEntity {
    int getItemType();
}
