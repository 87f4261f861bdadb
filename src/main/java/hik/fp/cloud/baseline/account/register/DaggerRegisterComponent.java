/*
 * Builds the register screen's objects by hand. The builder collects a RegisterModule and an
 * ActivityConfig. inject then makes a RegisterModel over a CloudApi taken from CloudModule, pairs
 * it with the module's view in a RegisterPresenter, and hands that presenter to the activity
 * through MvpInjector. Every inject call makes a fresh model and presenter, and nothing is kept
 * between calls.
 */
package hik.fp.cloud.baseline.account.register;

import hik.common.fp.basekit.mvp_dagger.MvpInjector;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.fp.cloud.baseline.common.base.CloudModule;
import hik.fp.cloud.baseline.common.base.CloudModuleFactory;

/**
 * Dagger提供{@link RegisterComponent}类的静态工厂。
 *
 * <p>示例用法：
 *
 * <pre><code>
 * RegisterComponent rc = DaggerRegisterComponent.builder()
 *     .registerModule(new RegisterModule(registerView))
 *     .appComponent(activityConfig)
 *     .build();
 * </code></pre>
 *
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  private final CloudModule appModule;

  private final RegisterModule registerModule;

  private DaggerRegisterComponent(
      RegisterModule registerModuleParam, CloudModule appModuleParam, ActivityConfig appComponent) {
    this.appModule = appModuleParam;
    this.registerModule = registerModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  /**
   * The CloudApi comes from CloudModuleFactory using the stored CloudModule. The module turns it
   * into a RegisterModel, and RegisterModelFactory throws NullPointerException if that model is
   * null.
   */
  private RegisterModel createModel() {
    return RegisterModelFactory.provideModel(
        registerModule, CloudModuleFactory.provideCloudApi(appModule));
  }

  private RegisterPresenter createPresenter() {
    return new RegisterPresenter(createModel(), RegisterViewFactory.provideView(registerModule));
  }

  /**
   * The presenter is created before MvpInjector runs, so the activity has a presenter only after
   * inject has been called.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    MvpInjector.inject(instance, createPresenter());
    return instance;
  }

  /**
   * 通过{@link #builder()}类来创建{@link DaggerRegisterComponent}的实例。
   */
  public static final class Builder {
    private RegisterModule registerModule;

    private CloudModule appModule;

    private ActivityConfig appComponent;

    private Builder() {}

    /**
     * 通过{@link DaggerRegisterComponent}类来设置一个{@link RegisterModule}类的实例
     *
     */
    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = dagger.internal.Preconditions.checkNotNull(registerModule);
      return this;
    }

    /**
     * 通过{@link ActivityConfig}来设置{@link DaggerRegisterComponent}的实例
     *
     */
    public Builder appComponent(ActivityConfig activityConfig) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(activityConfig);
      return this;
    }

    /**
     * 返回一个新的{@link RegisterComponent}
     */
    public RegisterComponent build() {
      // registerModule is checked before appComponent, so when both are missing the
      // IllegalStateException from Dagger's checkBuilderRequirement names RegisterModule.
      dagger.internal.Preconditions.checkBuilderRequirement(registerModule, RegisterModule.class);

      // The builder has no setter for appModule, so the first build supplies a default CloudModule
      // here.
      if (appModule == null) {
        this.appModule = new CloudModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, ActivityConfig.class);
      return new DaggerRegisterComponent(registerModule, appModule, appComponent);
    }
  }
}
