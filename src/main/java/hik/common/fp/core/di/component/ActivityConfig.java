package hik.common.fp.core.di.component;

/**
 * 页面组件共用的配置，由 AppContextHolder 持有，组件 Builder 要求非空。
 */
public class ActivityConfig {
}
