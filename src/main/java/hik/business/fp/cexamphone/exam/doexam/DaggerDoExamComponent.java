/*
 * Builds the dependency graph for the do-exam screen by hand. The Builder collects an ExamModule
 * and an ActivityConfig, and build() fills in a default ExamApiProvider. inject() then creates a
 * presenter whose repository comes from the module and the provided ExamApi, and hands it to
 * MvpInjector for the activity. Each inject call builds a new presenter and a new repository;
 * nothing is cached between calls.
 */
package hik.business.fp.cexamphone.exam.doexam;

import dagger.internal.Preconditions;

import hik.business.fp.cexamphone.di.ExamApiFactory;
import hik.business.fp.cexamphone.di.ExamApiProvider;
import hik.common.fp.basekit.mvp_dagger.MvpInjector;
import hik.common.fp.core.di.component.ActivityConfig;

public final class DaggerDoExamComponent implements DoExamComponent {
    private final ExamApiProvider appComponent;
    private final ExamModule examModule;

    public static Builder builder() {
        return new DaggerDoExamComponent.Builder();
    }

    /**
     * The view comes from the module through ViewFactory, which throws rather than pass on a null
     * view.
     */
    private ExamPresenter createPresenter() {
        return new ExamPresenter(provideExamService(), ViewFactory.provideView(this.examModule));
    }

    private ExamRepository provideExamService() {
        return ExamServiceFactory.provideExamService(this.examModule, ExamApiFactory.provideExamApi(this.appComponent));
    }

    private DaggerDoExamComponent(ExamModule examModule, ExamApiProvider apiProvider, ActivityConfig activityConfig) {
        this.appComponent = apiProvider;
        this.examModule = examModule;
    }

    private DoExamActivity injectActivity(DoExamActivity activity) {
        MvpInjector.inject(activity, createPresenter());
        return activity;
    }

    @Override
    public void inject(DoExamActivity activity) {
        injectActivity(activity);
    }

    public static final class Builder {

        private ExamModule examModule;
        private ExamApiProvider appComponent;
        private ActivityConfig activityComponent;

        public Builder setExamModule(ExamModule examModule) {
            Preconditions.checkNotNull(examModule);
            this.examModule = examModule;
            return this;
        }

        public Builder setActivityComponent(ActivityConfig activityConfig) {
            Preconditions.checkNotNull(activityConfig);
            this.activityComponent = activityConfig;
            return this;
        }

        private Builder() {
        }

        public DoExamComponent build() {
            // The module must be set before build(), and so must the activity config checked
            // below; a missing one makes build() throw.
            Preconditions.checkBuilderRequirement(examModule, ExamModule.class);
            // Nothing in the builder sets the API provider, so build() creates an ExamApiProvider
            // while the field is still null.
            if (appComponent == null) {
                appComponent = new ExamApiProvider();
            }

            Preconditions.checkBuilderRequirement(activityComponent, ActivityConfig.class);
            return new DaggerDoExamComponent(examModule, appComponent, activityComponent);
        }
    }
}
