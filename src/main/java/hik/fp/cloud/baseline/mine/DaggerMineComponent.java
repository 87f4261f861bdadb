/*
 * Builds MineFragment's presenter. The Builder collects a MineModule and an ActivityConfig and
 * supplies a default CloudModule. The component then creates a MineModel from the CloudModule's
 * API, and a MinePresenter from that model plus the module's view. Each inject call builds a new
 * presenter and model and sets the presenter on the fragment.
 */
package hik.fp.cloud.baseline.mine;

import dagger.internal.Preconditions;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.fp.cloud.baseline.common.base.CloudBaseFragmentMembersInjector;
import hik.fp.cloud.baseline.common.base.CloudModule;
import hik.fp.cloud.baseline.common.base.CloudModuleFactory;

public final class DaggerMineComponent implements MineComponent {
    public static final class Builder {
        private MineModule mineModule;

        private CloudModule cloudModule;

        private ActivityConfig activityConfig;

        private Builder() {
        }

        public Builder mineModule(MineModule module) {
            Preconditions.checkNotNull(module);
            this.mineModule = module;
            return this;
        }

        public Builder activityConfig(ActivityConfig config) {
            Preconditions.checkNotNull(config);
            this.activityConfig = config;
            return this;
        }

        /**
         * Both mineModule and activityConfig must be set, or build throws; cloudModule has no
         * setter, so it is always a new CloudModule.
         */
        public MineComponent build() {
            Preconditions.checkBuilderRequirement(
                    this.mineModule, MineModule.class);
            if (this.cloudModule == null) {
                this.cloudModule = new CloudModule();
            }
            Preconditions.checkBuilderRequirement(
                    this.activityConfig, ActivityConfig.class);
            return new DaggerMineComponent(this.mineModule, this.cloudModule, this.activityConfig);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private MineModel provideMinePresenterModel() {
        return MineModelFactory.provideModel(
                this.mineModule, CloudModuleFactory.provideCloudApi(this.cloudModule));
    }

    private MinePresenter providePresenter() {
        return new MinePresenter(
                provideMinePresenterModel(),
                MineViewFactory.provideView(this.mineModule));
    }

    /**
     * activityConfig is required by the builder but is not kept.
     */
    private DaggerMineComponent(MineModule mineModuleParam, CloudModule cloudModuleParam, ActivityConfig activityConfigParam) {
        this.cloudModule = cloudModuleParam;
        this.mineModule = mineModuleParam;
    }

    private MineFragment injectMembers(MineFragment instance) {
        // A fresh presenter is made on each call, since nothing is cached.
        CloudBaseFragmentMembersInjector.injectPresenter(instance, providePresenter());
        return instance;
    }

    private final CloudModule cloudModule;

    private final MineModule mineModule;

    @Override
    public void inject(MineFragment mineFragment) {
        injectMembers(mineFragment);
    }
}
