/*
 * Wires the code-entry screen by hand: a repository over CloudModule's CloudApi and the module's
 * view go into a new presenter, which MvpInjector attaches to the activity. modelModule and
 * appComponent must both be set before build, or build throws.
 */
package hik.fp.cloud.baseline.account.forgetpwd.verfy;

import dagger.internal.Preconditions;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.basekit.mvp_dagger.MvpInjector;
import hik.fp.cloud.baseline.common.base.CloudModule;
import hik.fp.cloud.baseline.common.base.CloudModuleFactory;

public final class ForgetPwdVerfyComponentImpl implements ForgetPwdVerfyComponent {

  private final CloudModule baseModule;
  private final ForgetPwdVerfyModule modelModule;

  public static Builder builder() {
    return new Builder();
  }
  private ForgetPwdVerfyComponentImpl(ForgetPwdVerfyModule modelModule, CloudModule baseModule,
      ActivityConfig appComponent) {
    this.baseModule = baseModule;
    this.modelModule = modelModule;
  }

  /**
   * Each call creates a new model and presenter; inject calls it once per activity passed in.
   */
  private ForgetPwdVerfyPresenter createPresenter() {
    return new ForgetPwdVerfyPresenter(createModel(), ForgetPwdVerfyViewFactory.provideView(modelModule));
  }

  private ForgetPwdVerfyModel createModel() {
    return ForgetPwdVerfyModelFactory.provideRepository(modelModule, CloudModuleFactory.provideCloudApi(baseModule));
  }

  @Override
  public void inject(final ForgetPwdVerfyActivity activity) {
    injectActivity(activity);
  }

  private ForgetPwdVerfyActivity injectActivity(ForgetPwdVerfyActivity instance) {
    MvpInjector.inject(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private ForgetPwdVerfyModule modelModule;
    private CloudModule baseModule;
    private ActivityConfig appComponent;

    private Builder() {
    }

    public ForgetPwdVerfyComponent build() {
      // Throws IllegalStateException if modelModule(...) was never called; appComponent is checked
      // the same way below.
      Preconditions.checkBuilderRequirement(modelModule, ForgetPwdVerfyModule.class);
      // No setter exists for baseModule, so every component gets its own new CloudModule.
      if (baseModule == null) {
        this.baseModule = new CloudModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, ActivityConfig.class);
      return new ForgetPwdVerfyComponentImpl(modelModule, baseModule, appComponent);
    }

    public Builder modelModule(ForgetPwdVerfyModule modelModule) {
      // A null module fails here with NullPointerException rather than at build.
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }

    public Builder appComponent(ActivityConfig appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
