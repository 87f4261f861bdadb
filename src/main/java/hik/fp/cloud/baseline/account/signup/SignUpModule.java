/*
 * Holds the SignUpView given at construction. Each provideModel call returns a new
 * SignUpModelImpl, and the factories read both from this module.
 */
package hik.fp.cloud.baseline.account.signup;

import hik.fp.cloud.baseline.data.api.CloudApi;

/**
 * 注册界面Module，用于注入{@link SignUpModel} 和 {@link SignUpView}
 */
public class SignUpModule {

    private SignUpView view;

    public SignUpModule(SignUpView view) {
        this.view = view;
    }

    public SignUpView getView() {
        return view;
    }

    public SignUpModel provideModel(CloudApi api) {
        return new SignUpModelImpl(api);
    }
}
