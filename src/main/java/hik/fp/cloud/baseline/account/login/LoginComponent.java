/*
 * Declares the single inject method that DaggerLoginComponent implements to fill a LoginActivity.
 */
package hik.fp.cloud.baseline.account.login;

public interface LoginComponent {

    void inject(LoginActivity activity);
}
