/*
 * Wires the sign-up screen by hand. The builder collects a SignUpModule and an ActivityConfig.
 * inject builds a SignUpModel over a CloudApi from CloudModule, pairs it with the module's view in
 * a SignupPresenter, and attaches that presenter to the activity through MvpInjector. A new model
 * and presenter are made on every inject call.
 */
package hik.fp.cloud.baseline.account.signup;

import hik.common.fp.basekit.mvp_dagger.MvpInjector;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.fp.cloud.baseline.common.base.CloudModule;
import hik.fp.cloud.baseline.common.base.CloudModuleFactory;

/**
 * Dagger提供{@link SignUpComponent}类的静态工厂。
 *
 * <p>示例用法：
 *
 * <pre><code>
 * SignUpComponent pc = DaggerSignUpComponent.builder()
 *     .signUpModule(new SignUpModule(signUpView))
 *     .appComponent(activityConfig)
 *     .build();
 * </code></pre>
 *
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSignUpComponent implements SignUpComponent {
  private final CloudModule appModule;

  private final SignUpModule signUpModule;

  private DaggerSignUpComponent(
      SignUpModule signUpModuleParam, CloudModule appModuleParam, ActivityConfig appComponent) {
    this.appModule = appModuleParam;
    this.signUpModule = signUpModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SignUpActivity signUpActivity) {
    injectSignUpActivity(signUpActivity);
  }

  // The CloudApi comes from CloudModuleFactory with the stored CloudModule. SignUpModelFactory
  // rejects a null model with NullPointerException.
  private SignUpModel createModel() {
    return SignUpModelFactory.provideModel(
        signUpModule, CloudModuleFactory.provideCloudApi(appModule));
  }

  private SignupPresenter createPresenter() {
    return new SignupPresenter(createModel(), SignUpViewFactory.provideView(signUpModule));
  }

  // The presenter exists before MvpInjector runs, so the activity has one only after inject.
  private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
    MvpInjector.inject(instance, createPresenter());
    return instance;
  }

  /**
   * 通过{@link #builder()}类来创建{@link DaggerSignUpComponent}的实例。
   */
  public static final class Builder {
    private SignUpModule signUpModule;

    private CloudModule appModule;

    private ActivityConfig appComponent;

    private Builder() {}

    /**
     * 通过{@link DaggerSignUpComponent}类来设置一个{@link SignUpModule}类的实例
     *
     */
    public Builder signUpModule(SignUpModule signUpModule) {
      this.signUpModule = dagger.internal.Preconditions.checkNotNull(signUpModule);
      return this;
    }

    /**
     * 通过{@link ActivityConfig}来设置{@link DaggerSignUpComponent}的实例
     *
     */
    public Builder appComponent(ActivityConfig activityConfig) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(activityConfig);
      return this;
    }

    /**
     * 返回一个新的{@link SignUpComponent}
     */
    public SignUpComponent build() {
      // signUpModule is checked before appComponent, so when both are missing the
      // IllegalStateException from checkBuilderRequirement names SignUpModule.
      dagger.internal.Preconditions.checkBuilderRequirement(signUpModule, SignUpModule.class);

      // No setter for appModule exists, so build supplies a default CloudModule.
      if (appModule == null) {
        this.appModule = new CloudModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, ActivityConfig.class);
      return new DaggerSignUpComponent(signUpModule, appModule, appComponent);
    }
  }
}
