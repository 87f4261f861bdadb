/*
 * Factory that returns the view held by MineModule; DaggerMineComponent calls the static
 * provideView directly.
 */
package hik.fp.cloud.baseline.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineViewFactory implements Factory<MineView> {
    private final MineModule module;

    public MineViewFactory(MineModule module) {
        this.module = module;
    }

    @Override public MineView get() {
        return provideView(module);
    }

    public static MineView provideView(MineModule instance) {
        // Throws NullPointerException if the module holds no view.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
