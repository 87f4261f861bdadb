/*
 * Wires the account management screen together. The builder collects an AccountManagerModule and
 * an ActivityConfig and supplies a CloudModule itself. inject then builds a presenter from the
 * module's view and from a data source backed by the CloudApi that CloudModuleFactory provides,
 * and hands both the activity and the presenter to MvpInjector.
 */
package hik.fp.cloud.baseline.account.manage;

import dagger.internal.Preconditions;
import hik.common.fp.basekit.mvp_dagger.MvpInjector;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.fp.cloud.baseline.common.base.CloudModule;
import hik.fp.cloud.baseline.common.base.CloudModuleFactory;

public final class AccountManagerComponentImpl implements AccountManagerComponent {
    private final AccountManagerModule accountModule;
    private final CloudModule appModule;

    public static AccountManagerComponentImpl.Builder builder() {
        return new AccountManagerComponentImpl.Builder();
    }

    /**
     * Each call creates a new presenter and a new data source; nothing is cached, so two
     * injections produce two separate presenters.
     */
    private AccountManagerPresenter providePresenter() {
        return new AccountManagerPresenter(this.provideDataSource(), AccountManagerViewFactory.provideView(this.accountModule));
    }

    private AccountManagerDataSource provideDataSource() {
        return AccountManagerDataSourceFactory.provideDataSource(this.accountModule, CloudModuleFactory.provideCloudApi(this.appModule));
    }

    private AccountManagerComponentImpl(AccountManagerModule accountModuleInput, CloudModule appModuleInput, ActivityConfig activityModuleInput) {
        this.appModule = appModuleInput;
        this.accountModule = accountModuleInput;
    }

    private AccountManagerActivity injectMembers(AccountManagerActivity instance) {
        MvpInjector.inject(instance, this.providePresenter());
        return instance;
    }

    @Override
    public void inject(AccountManagerActivity activity) {
        this.injectMembers(activity);
    }

    public static final class Builder {
        private AccountManagerModule accountModule;
        private CloudModule appModule;
        private ActivityConfig activityModule;

        private Builder() {
        }

        public AccountManagerComponentImpl.Builder accountModule(AccountManagerModule accountModule) {
            // A null module is rejected here with a NullPointerException rather than later, at
            // build time.
            this.accountModule = Preconditions.checkNotNull(accountModule);
            return this;
        }

        public AccountManagerComponentImpl.Builder activityModule(ActivityConfig activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * accountModule and activityModule must be set first or checkBuilderRequirement throws.
         * The builder has no setter for appModule, so build always creates a new CloudModule.
         */
        public AccountManagerComponent build() {
            Preconditions.checkBuilderRequirement(this.accountModule, AccountManagerModule.class);
            if (this.appModule == null) {
                this.appModule = new CloudModule();
            }
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityConfig.class);
            return new AccountManagerComponentImpl(this.accountModule, this.appModule, this.activityModule);
        }
    }
}
