/*
 * Wires the change-password screen by hand. The builder collects the screen's module and the
 * activity config and creates a default CloudModule when none was given. inject then builds a
 * presenter from a repository over the cloud API plus the module's view. Each inject call creates
 * a new presenter and repository, and nothing is cached between calls.
 */
package hik.fp.cloud.baseline.account.changepwd;

import hik.common.fp.basekit.mvp_dagger.MvpInjector;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.fp.cloud.baseline.common.base.CloudModule;
import hik.fp.cloud.baseline.common.base.CloudModuleFactory;

public final class ChangePwdComponent implements ChangePwdInjector {
  private final CloudModule cloudModule;

  private final ChangePwdModule changePwdModule;

  private ChangePwdComponent(
      ChangePwdModule changePwdModuleParam,
      CloudModule cloudModuleParam,
      ActivityConfig appComponentParam) {
    // The activity config is required by the builder but is not kept by the component.
    this.cloudModule = cloudModuleParam;
    this.changePwdModule = changePwdModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ChangePwdActivity injectChangePwdActivity(ChangePwdActivity instance) {
    // The presenter is built fresh for this call and handed to MvpInjector together with the
    // activity.
    MvpInjector.inject(instance, providePresenter());
    return instance;
  }

  @Override
  public void inject(ChangePwdActivity changePwdActivity) {
    injectChangePwdActivity(changePwdActivity);
  }

  private ChangePwdPresenter providePresenter() {
    // Arguments follow the presenter's constructor order: repository first, then the view taken
    // from the module.
    return new ChangePwdPresenter(
        provideRepository(), ChangePwdViewFactory.proxyProvideView(changePwdModule));
  }

  private ChangePwdModel provideRepository() {
    return ChangePwdRepositoryFactory.proxyProvideRepository(
        changePwdModule, CloudModuleFactory.provideCloudApi(cloudModule));
  }

  public static final class Builder {
    private ChangePwdModule changePwdModule;

    private CloudModule cloudModule;

    private ActivityConfig appComponent;

    private Builder() {}

    /**
     * Throws when setModule or setActivityModule was never called; only the cloud module is
     * optional.
     */
    public ChangePwdInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(changePwdModule, ChangePwdModule.class);
      if (cloudModule == null) {
        this.cloudModule = new CloudModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, ActivityConfig.class);
      return new ChangePwdComponent(changePwdModule, cloudModule, appComponent);
    }

    public Builder setModule(ChangePwdModule changePwdModule) {
      // Null is rejected at once, so a missing module fails here rather than later in build.
      dagger.internal.Preconditions.checkNotNull(changePwdModule);
      this.changePwdModule = changePwdModule;
      return this;
    }

    /**
     * Sets the ActivityConfig that build() requires.
     */
    public Builder setActivityModule(ActivityConfig activityConfig) {
      dagger.internal.Preconditions.checkNotNull(activityConfig);
      this.appComponent = activityConfig;
      return this;
    }
  }
}
