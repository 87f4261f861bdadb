/*
 * Assembles the login screen's dependencies by hand in the shape of a Dagger component. The
 * Builder collects a LoginModule and an ActivityConfig. inject then builds a repository over the
 * cloud API, builds a presenter from that repository and the module's view, and hands the
 * presenter to MvpInjector for the activity. Nothing is cached, so each inject call creates a
 * fresh presenter and repository.
 */
package hik.fp.cloud.baseline.account.login;

import hik.common.fp.basekit.mvp_dagger.MvpInjector;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.fp.cloud.baseline.common.base.CloudModule;
import hik.fp.cloud.baseline.common.base.CloudModuleFactory;

public final class DaggerLoginComponent implements LoginComponent {
    /**
     * The Builder has no setter for this module, so build always supplies a new CloudModule.
     */
    private final CloudModule baseModule;

    private final LoginModule loginModule;

    private DaggerLoginComponent(
            LoginModule loginModuleParam,
            CloudModule baseModuleParam,
            ActivityConfig activityComponentParam) {
        this.baseModule = baseModuleParam;
        this.loginModule = loginModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    private LoginRepository loginRepository() {
        return LoginRepositoryFactory.provideRepository(loginModule,
                CloudModuleFactory.provideCloudApi(baseModule)
        );
    }

    private LoginPresenter loginPresenter() {
        // Runs once per injectActivity. Both factories throw NullPointerException if the module
        // returns a null repository or a null view.
        return new LoginPresenter(loginRepository(), LoginViewFactory.provideView(loginModule));
    }

    private LoginActivity injectActivity(LoginActivity instance) {
        MvpInjector.inject(instance, loginPresenter());
        return instance;
    }

    @Override
    public void inject(LoginActivity activity) {
        injectActivity(activity);
    }

    public static final class Builder {
        private LoginModule loginModule;

        private CloudModule baseModule;

        private ActivityConfig activityComponent;

        private Builder() {
        }

        public Builder loginModule(LoginModule loginModule) {
            // Rejecting null here makes the failure point at the caller rather than surface later
            // in build.
            dagger.internal.Preconditions.checkNotNull(loginModule);
            this.loginModule = loginModule;
            return this;
        }

        public Builder activityComponent(ActivityConfig activityComponent) {
            dagger.internal.Preconditions.checkNotNull(activityComponent);
            this.activityComponent = activityComponent;
            return this;
        }

        public LoginComponent build() {
            // Throws IllegalStateException when loginModule or activityComponent was never set.
            // loginModule is checked first, so if both are missing, that one is reported.
            dagger.internal.Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
            if (baseModule == null) {
                this.baseModule = new CloudModule();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(activityComponent, ActivityConfig.class);
            return new DaggerLoginComponent(loginModule, baseModule, activityComponent);
        }
    }

}
