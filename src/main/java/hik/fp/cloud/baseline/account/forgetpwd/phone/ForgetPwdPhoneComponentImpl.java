/*
 * Wires the phone-entry screen by hand: it builds a repository over the CloudApi that CloudModule
 * provides, pairs it with the module's view in a new presenter, and injects that presenter into
 * the activity. The Builder must receive both phoneModule and appComponent before build, or build
 * throws.
 */
package hik.fp.cloud.baseline.account.forgetpwd.phone;

import dagger.internal.Preconditions;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.basekit.mvp_dagger.MvpInjector;
import hik.fp.cloud.baseline.common.base.CloudModule;
import hik.fp.cloud.baseline.common.base.CloudModuleFactory;

public final class ForgetPwdPhoneComponentImpl implements ForgetPwdPhoneComponent {

  private final CloudModule baseModule;
  private final ForgetPwdPhoneModule phoneModule;

  public static Builder builder() {
    return new Builder();
  }
  private ForgetPwdPhoneComponentImpl(ForgetPwdPhoneModule phoneModule, CloudModule baseModule,
      ActivityConfig appComponent) {
    this.baseModule = baseModule;
    this.phoneModule = phoneModule;
  }

  /**
   * Each call builds a new model and presenter; inject calls it once per activity passed in.
   */
  private ForgetPwdPhonePresenter createPresenter() {
    return new ForgetPwdPhonePresenter(createModel(), ForgetPwdPhoneViewFactory.provideView(phoneModule));
  }

  private ForgetPwdPhoneModel createModel() {
    return ForgetPwdPhoneModelFactory.provideRepository(phoneModule, CloudModuleFactory.provideCloudApi(baseModule));
  }

  @Override
  public void inject(final ForgetPwdPhoneActivity activity) {
    injectActivity(activity);
  }

  private ForgetPwdPhoneActivity injectActivity(ForgetPwdPhoneActivity instance) {
    MvpInjector.inject(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private ForgetPwdPhoneModule phoneModule;
    private CloudModule baseModule;
    private ActivityConfig appComponent;

    private Builder() {
    }

    public ForgetPwdPhoneComponent build() {
      // Throws IllegalStateException if phoneModule(...) was never called; appComponent is checked
      // the same way below.
      Preconditions.checkBuilderRequirement(phoneModule, ForgetPwdPhoneModule.class);
      // The Builder has no setter for baseModule, so this branch always runs and each component
      // gets its own CloudModule.
      if (baseModule == null) {
        this.baseModule = new CloudModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, ActivityConfig.class);
      return new ForgetPwdPhoneComponentImpl(phoneModule, baseModule, appComponent);
    }

    public Builder phoneModule(ForgetPwdPhoneModule phoneModule) {
      // A null module fails here with NullPointerException, before build is reached.
      this.phoneModule = Preconditions.checkNotNull(phoneModule);
      return this;
    }

    public Builder appComponent(ActivityConfig appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
