/*
 * Builds the answer card presenter by hand and hands it to the activity. build requires an
 * ExamCardModule and an ActivityConfig, and it creates its own ExamApiProvider. inject creates a
 * repository from the module and the exam API, puts it together with the module's view in a new
 * presenter, and passes that presenter to MvpInjector. Each inject call creates a new presenter
 * and a new repository, and nothing is cached between calls.
 */
package hik.business.fp.cexamphone.exam.examcard;

import dagger.internal.Preconditions;
import hik.business.fp.cexamphone.di.ExamApiFactory;
import hik.business.fp.cexamphone.di.ExamApiProvider;
import hik.common.fp.basekit.mvp_dagger.MvpInjector;
import hik.common.fp.core.di.component.ActivityConfig;

public final class DaggerExamCardComponent implements ExamCardComponent {
  private final ExamApiProvider appModule;

  private final ExamCardModule examCardModule;

  public static Builder builder() {
    return new Builder();
  }

  private ExamCardPresenter createPresenter() {
    return new ExamCardPresenter(createRepository(), ProvideViewFactory.provideView(examCardModule));
  }

  private ExamCardRepository createRepository() {
    return ProvideRepositoryFactory.provideRepository(examCardModule, ExamApiFactory.provideExamApi(appModule));
  }

  /**
   * The builder checks that an ActivityConfig was given, but only the module and the API provider
   * are kept.
   */
  private DaggerExamCardComponent(ExamCardModule examCardModuleParam, ExamApiProvider appModuleParam, final ActivityConfig activityModuleParam) {
    this.appModule = appModuleParam;
    this.examCardModule = examCardModuleParam;
  }

  private ExamCardActivity injectMembers(ExamCardActivity instance) {
    MvpInjector.inject(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(ExamCardActivity activity) {
    injectMembers(activity);
  }

  public static final class Builder {
    private ExamCardModule examCardModule;

    private ExamApiProvider appModule;

    private ActivityConfig activityModule;

    private Builder() {
    }

    public Builder examCardModule(ExamCardModule examCardModule) {
      this.examCardModule = Preconditions.checkNotNull(examCardModule);
      return this;
    }

    public Builder activityModule(ActivityConfig activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ExamCardComponent build() {
      Preconditions.checkBuilderRequirement(examCardModule, ExamCardModule.class);
      // The builder has no setter for appModule, so it is null at this point and a new
      // ExamApiProvider is always used.
      if (appModule == null) {
        this.appModule = new ExamApiProvider();
      }
      Preconditions.checkBuilderRequirement(activityModule, ActivityConfig.class);
      return new DaggerExamCardComponent(examCardModule, appModule, activityModule);
    }
  }
}
