/*
 * Static helper that writes a presenter into a Dagger fragment's public field. The class cannot be
 * instantiated.
 */
package hik.common.fp.basekit.mvp_dagger;

/**
 * 组件用它把 presenter 交给 Fragment。
 */
public final class FragmentInjector {
    private FragmentInjector() {
    }

    public static <P extends IPresenter> void inject(BaseMVPDaggerFragment<P> fragment, P presenter) {
        fragment.presenter = presenter;
    }
}
