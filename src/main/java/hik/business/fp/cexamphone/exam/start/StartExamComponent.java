/*
 * Wiring that creates a fresh model and presenter for StartExamActivity on each injection. The
 * Builder collects the module and activity config and creates its own ExamApiProvider. The
 * component then builds the API, model, view and presenter in that order and hands the presenter
 * to MvpInjector.
 */
package hik.business.fp.cexamphone.exam.start;

import dagger.internal.Preconditions;

import hik.business.fp.cexamphone.di.ExamApiFactory;
import hik.business.fp.cexamphone.di.ExamApiProvider;
import hik.common.fp.basekit.mvp_dagger.MvpInjector;
import hik.common.fp.core.di.component.ActivityConfig;

/**
 * Builds the presenter for {@link StartExamActivity} from its module and the API provider.
 */
public final class StartExamComponent implements StartExamInjector {

    private final StartExamModule module;
    private final ExamApiProvider dataModule;

    private StartExamComponent(
            StartExamModule module,
            ExamApiProvider dataModule,
            ActivityConfig baseComponent) {
        this.dataModule = dataModule;
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The API comes from ExamApiFactory using the provider, and the module's model for it is
     * obtained through StartExamModelFactory, which rejects null.
     */
    private StartExamModel createModel() {
        return StartExamModelFactory.provideModel(
                module,
                ExamApiFactory.provideExamApi(
                        dataModule));
    }

    /**
     * The view is the one the module was constructed with, which is the activity passed to
     * StartExamModule.
     */
    private StartExamPresenter createPresenter() {
        return new StartExamPresenter(
                createModel(),
                StartExamViewFactory.provideView(module));
    }

    private StartExamActivity injectStartExamActivity(StartExamActivity instance) {
        // Every call builds a new presenter, so injecting twice gives two unrelated presenter and
        // model instances.
        MvpInjector.inject(
                instance, createPresenter());

        return instance;
    }

    @Override
    public void injectActivity(StartExamActivity activity) {
        injectStartExamActivity(activity);
    }

    public static final class Builder {

        private StartExamModule module;
        private ExamApiProvider dataModule;
        private ActivityConfig baseComponent;

        private Builder() {}

        public Builder module(StartExamModule module) {
            // Preconditions.checkNotNull throws a NullPointerException right away, so a null
            // module fails here rather than at build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder baseComponent(ActivityConfig baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }

        public StartExamInjector build() {
            // A module is required; checkBuilderRequirement fails the build with an error that
            // names StartExamModule.
            if (this.module == null) {
                Preconditions.checkBuilderRequirement(module, StartExamModule.class);
            }
            // The Builder has no setter for dataModule, so build always creates a new
            // ExamApiProvider.
            if (this.dataModule == null) this.dataModule = new ExamApiProvider();

            // The activity config is required in the same way as the module.
            if (baseComponent == null) {
                Preconditions.checkBuilderRequirement(baseComponent, ActivityConfig.class);
            }

            return new StartExamComponent(module, dataModule, baseComponent);
        }
    }
}
