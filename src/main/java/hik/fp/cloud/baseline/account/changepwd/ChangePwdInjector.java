/*
 * Contract the component fulfils to place a presenter into the change-password activity.
 */
package hik.fp.cloud.baseline.account.changepwd;

public interface ChangePwdInjector {

    void inject(ChangePwdActivity changePwdActivity);
}
