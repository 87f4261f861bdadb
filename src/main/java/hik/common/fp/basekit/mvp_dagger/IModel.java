package hik.common.fp.basekit.mvp_dagger;

/**
 * Model 标记接口。
 */
public interface IModel {
}
