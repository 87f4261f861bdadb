/*
 * Wires a CollectionActivity. inject builds a ChapterListPresenter2 from a HomeApi and the
 * module's parent, then hands it to MvpInjector. Each inject call creates a new presenter and a
 * new HomeApi, and nothing is cached. The Builder must receive both a PhoneModule and an
 * ActivityConfig before build.
 */
package hik.business.fp.ccrphone.base.di.component;

import dagger.internal.Preconditions;
import hik.business.fp.ccrphone.inject.CallFactory;
import hik.business.fp.ccrphone.inject.ParentFactory;
import hik.business.fp.ccrphone.inject.PhoneModule;
import hik.business.fp.ccrphone.inject.RootFactory;
import hik.business.fp.ccrphone.core.contract.model.HomeApi;
import hik.business.fp.ccrphone.course.presenter.ChapterListPresenter2;
import hik.business.fp.ccrphone.main.ui.activity.CollectionActivity;
import hik.common.fp.basekit.mvp_dagger.MvpInjector;
import hik.common.fp.core.di.component.ActivityConfig;

public final class CollectionComponent implements CollectionActivityInjector {
    private final PhoneModule module;

    /**
     * The presenter's two dependencies both come from the single PhoneModule field, so swapping
     * the module changes both.
     */
    private ChapterListPresenter2 createCollectionPresenter() {
        return new ChapterListPresenter2(createHomeApi(), ParentFactory.provideParent(module));
    }

    /**
     * CallFactory takes both the module and the root that RootFactory derives from that same
     * module.
     */
    private HomeApi createHomeApi() {
        return CallFactory.provideCall(module, RootFactory.provideRoot(module));
    }

    /**
     * The ActivityConfig is required by the Builder but not stored, so the component keeps only
     * the module.
     */
    private CollectionComponent(PhoneModule module, ActivityConfig appComponent) {
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(CollectionActivity collectionActivity) {
        injectCollectionActivity(collectionActivity);
    }

    private CollectionActivity injectCollectionActivity(CollectionActivity instance) {
        MvpInjector.inject(instance, createCollectionPresenter());
        return instance;
    }

    public static final class Builder {
        private PhoneModule module;
        private ActivityConfig appComponent;

        private Builder() {
        }

        public Builder setModule(PhoneModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public Builder setAppComponent(ActivityConfig appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Each setter rejects null at once; build throws if either setter was never called, before
         * any component exists.
         */
        public CollectionActivityInjector build() {
            Preconditions.checkBuilderRequirement(module, PhoneModule.class);
            Preconditions.checkBuilderRequirement(appComponent, ActivityConfig.class);
            return new CollectionComponent(module, appComponent);
        }
    }
}
