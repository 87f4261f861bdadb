/*
 * Holds the LoginView given at construction and builds a LoginRepositoryImpl over a supplied
 * CloudApi; the two factories in this package call these methods.
 */
package hik.fp.cloud.baseline.account.login;

import hik.fp.cloud.baseline.data.api.CloudApi;

public class LoginModule {

    private LoginView view;

    public LoginModule(LoginView view) {
        this.view = view;
    }

    public LoginView getView(){
        return  this.view;
    }

    public LoginRepository provideRepository(CloudApi apiService) {
        return new LoginRepositoryImpl(apiService);
    }
}
