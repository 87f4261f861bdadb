/*
 * Ignores the emitted value. On each emission it runs the activity's phone check, and only when
 * that passes asks the presenter to check activity.phone.
 */
package hik.fp.cloud.baseline.account.register;

import io.reactivex.functions.Consumer;

/**
 * 手机号校验通过后检查账号是否已注册
 *
 */
class RegisterCheckConsumer implements Consumer<Object> {

  final RegisterActivity activity;

  RegisterCheckConsumer(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object o) throws Exception {
    if (activity.checkPhone()) {
      activity.presenter.checkAccount(activity.phone);
    }

  }
}
