/*
 * Factory that makes a MineModel by asking MineModule for one, passing a CloudApi;
 * DaggerMineComponent calls the static provideModel directly.
 */
package hik.fp.cloud.baseline.mine;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hik.fp.cloud.baseline.data.api.CloudApi;

public final class MineModelFactory implements Factory<MineModel> {
    private final MineModule module;

    private final Provider<CloudApi> dataSourceProvider;

    public MineModelFactory(MineModule module, Provider<CloudApi> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override public MineModel get() {
        return provideModel(module, dataSourceProvider.get());
    }

    public static MineModel provideModel(MineModule instance, CloudApi dataSource) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideModel(dataSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
