/*
 * Static helper writing a presenter into an Activity's field. It has no instances.
 */
package hik.common.fp.basekit.mvp_dagger;

/**
 * 组件用它把 presenter 交给页面。
 */
public final class MvpInjector {
    private MvpInjector() {
    }

    public static <P extends IPresenter> void inject(BaseMVPDaggerActivity<P> activity, P presenter) {
        activity.presenter = presenter;
    }
}
