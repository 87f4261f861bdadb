/*
 * Builds the report screen's objects by hand. The builder collects a report module and an activity
 * config, and build creates the component. Its inject call constructs a presenter from the
 * module's view and a repository over the exam API, then gives that presenter to the activity. A
 * fresh presenter and repository are made on every inject call, and nothing is cached between
 * calls.
 */
package hik.business.fp.cexamphone.exam.report;

import hik.business.fp.cexamphone.di.ExamApiFactory;
import hik.business.fp.cexamphone.di.ExamApiProvider;
import hik.common.fp.basekit.mvp_dagger.MvpInjector;
import hik.common.fp.core.di.component.ActivityConfig;

/**
 * 报告
 */
public final class DaggerExamReportComponent implements ExamReportInjector {
    private final ExamApiProvider apiProvider;
    private final ExamReportModule reportModule;

    public static Builder builder() {
        return new Builder();
    }

    private ExamReportPresenter createPresenter() {
        return new ExamReportPresenter(createRepository(), ProvideViewFactory.provideView(reportModule));
    }

    private ExamReportApi createRepository() {
        return ProvideRepositoryFactory.provideRepository(reportModule, ExamApiFactory.provideExamApi(apiProvider));
    }

    private DaggerExamReportComponent(ExamReportModule reportModule, ExamApiProvider apiProvider, ActivityConfig config) {
        this.apiProvider = apiProvider;
        this.reportModule = reportModule;
    }

    private ExamReportActivity injectActivity(ExamReportActivity activity) {
        // Each call builds a new presenter for MvpInjector, together with its repository.
        MvpInjector.inject(activity, createPresenter());
        return activity;
    }

    @Override
    public void inject(ExamReportActivity activity) {
        injectActivity(activity);
    }

    public static final class Builder {
        private ExamReportModule reportModule;
        private ExamApiProvider apiProvider;
        private ActivityConfig activityConfig;

        public Builder reportModule(ExamReportModule module) {
            // Rejects null at once, so a module set through this setter is never null at build
            // time.
            dagger.internal.Preconditions.checkNotNull(module);
            reportModule = module;
            return this;
        }

        private Builder() {}

        public Builder activityModule(ActivityConfig config) {
            dagger.internal.Preconditions.checkNotNull(config);
            activityConfig = config;
            return this;
        }

        public ExamReportInjector build() {
            // Throws if reportModule was never set; activityConfig gets the same check after the
            // API provider receives its default. Both setters must therefore be called before
            // build, while the provider never needs to be supplied.
            dagger.internal.Preconditions.checkBuilderRequirement(reportModule, ExamReportModule.class);
            if (apiProvider == null) {
                apiProvider = new ExamApiProvider();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(activityConfig, ActivityConfig.class);
            return new DaggerExamReportComponent(reportModule, apiProvider, activityConfig);
        }
    }
}
