package hik.common.fp.basekit.mvp_dagger;

/**
 * Model 标记接口（IModel 的另一名称）。
 */
public interface BaseModel extends IModel {
}
