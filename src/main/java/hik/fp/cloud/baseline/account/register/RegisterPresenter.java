/*
 * Turns the screen's register and account-check requests into model calls. Each result goes back
 * to the view through a new RegisterSuccessObserver or RegisterCheckObserver built with the
 * presenter's context.
 */
package hik.fp.cloud.baseline.account.register;

import com.blankj.utilcode.util.EncryptUtils;

import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;
import hik.fp.cloud.baseline.data.entity.request.RegisterRequest;

/**
 * 注册界面Presenter类
 *
 */
public class RegisterPresenter extends BasePresenter<RegisterModel, RegisterView> {

  public RegisterPresenter(RegisterModel model, RegisterView view) {
    super(model, view);
  }

  public void register(String name,String phone, String code, String pwd, String salt) {
    // A fresh request is built for each call. Name, phone and code are copied as given, with no
    // trimming or checks at this point.
    RegisterRequest requestParams = new RegisterRequest();
    requestParams.setName(name);
    requestParams.setPhone(phone);
    requestParams.setVerifyCode(code);
    // 密码与盐拼接后计算摘要并转为小写
    requestParams.setPassword(EncryptUtils.encryptMD5ToString(new StringBuilder(pwd).append(salt).toString()).toLowerCase());
    requestParams.setSalt(salt);
    model
        .register(requestParams)
        .compose(RxTransformers.<Object>unwrapDataWithDefault())
        .subscribe(new RegisterSuccessObserver(this, context));
  }
  /**
   * 校验账号是否已注册
   *
   * @param phone
   */
  public void checkAccount(String phone) {
    model
        .checkAccount(phone)
        .compose(RxTransformers.<Object>unwrapDataWithDefault())
        .subscribe(new RegisterCheckObserver(this, context));
  }

}
