/*
 * Assembles the test list's dependencies by hand. The Builder collects the module and the app
 * config, creates its own ExamApiProvider, and build() returns an injector. Each inject call
 * creates a new presenter from a fresh exam-paper model and the module's view, then hands the
 * activity and the presenter to MvpInjector.
 */
package hik.business.fp.cexamphone.questionbank.test;

import dagger.internal.Preconditions;

import hik.business.fp.cexamphone.di.ExamApiFactory;
import hik.business.fp.cexamphone.di.ExamApiProvider;
import hik.common.fp.basekit.mvp_dagger.MvpInjector;
import hik.common.fp.core.di.component.ActivityConfig;

public final class TestListComponent implements ActivityInjector {
    private final ExamApiProvider examApiProvider;
    private final TestListModule testListModule;

    public static Builder builder() {
        return new Builder();
    }

    private ExamPaperApi getExamPaperApi() {
        // Each call gets a new ExamPaperApiImpl from the module around the ExamApi from the
        // provider.
        return ExamPaperApiFactory.provideExamPaperApi(testListModule, ExamApiFactory.provideExamApi(examApiProvider));
    }

    private TestListPresenter getTestListPresenter() {
        return new TestListPresenter(getExamPaperApi(), TestListViewFactory.provideView(testListModule));
    }

    private TestListComponent(TestListModule testListModuleParam, ExamApiProvider examApiProviderParam, ActivityConfig appComponentParam) {
        this.examApiProvider = examApiProviderParam;
        this.testListModule = testListModuleParam;
    }

    private TestListActivity injectTestListActivity(TestListActivity instance) {
        MvpInjector.inject(instance, getTestListPresenter());
        return instance;
    }

    @Override
    public void inject(TestListActivity activity) {
        injectTestListActivity(activity);
    }

    public static final class Builder {
        private TestListModule module;
        private ExamApiProvider apiModule;
        private ActivityConfig appComponent;

        public Builder setModule(TestListModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        private Builder() {
        }

        public Builder setAppComponent(ActivityConfig appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public ActivityInjector build() {
            // Throws if setModule or setAppComponent was not called. Both setters already reject
            // null.
            Preconditions.checkBuilderRequirement(module, TestListModule.class);
            // The builder creates the ExamApiProvider itself here.
            if (apiModule == null) {
                apiModule = new ExamApiProvider();
            }
            Preconditions.checkBuilderRequirement(appComponent, ActivityConfig.class);
            return new TestListComponent(module, apiModule, appComponent);
        }
    }
}
