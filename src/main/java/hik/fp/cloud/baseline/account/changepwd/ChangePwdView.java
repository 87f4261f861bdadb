/*
 * Callbacks that the observers call on the activity; extending PageStateView lets the challenge
 * observer use it for page state.
 */
package hik.fp.cloud.baseline.account.changepwd;

import hik.common.fp.basekit.base.PageStateView;
import hik.fp.cloud.baseline.data.model.CaptchaCode;

public interface ChangePwdView extends PageStateView {

    void onChallengeLoaded(CaptchaCode captchaCode);

    void onActivateSuccess(String url);

    void onModifySuccess();

    void onResetSuccess();
}
