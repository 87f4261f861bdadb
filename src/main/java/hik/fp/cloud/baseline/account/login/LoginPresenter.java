/*
 * Sends the login screen's network requests. Each public method builds or takes a request, asks
 * the inherited model for an RxJava stream, and subscribes an observer that is given this
 * presenter and the context. The login stream is subscribed on the io scheduler and observed on
 * the Android main thread. The captcha and salt streams pass through RxTransformers.unwrapData
 * before reaching their observers.
 */
package hik.fp.cloud.baseline.account.login;

import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;
import hik.fp.cloud.baseline.data.entity.request.CaptchaRequest;
import hik.fp.cloud.baseline.data.entity.request.LoginRequest;
import hik.fp.cloud.baseline.data.entity.request.ProductRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录 Presenter
 */
public class LoginPresenter extends BasePresenter<LoginRepository, LoginView> {
    public LoginPresenter(LoginRepository dataSource, LoginView view) {
        super(dataSource, view);
    }

    /**
     * 点击登录
     */
    public void login(final LoginRequest request) {
        // Subscribing on io keeps the network call off the main thread, and observing on the main
        // thread delivers the result where the view may be updated.
        model.requestLogin(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginResultObserver(this, context, getView()));
    }

    /**
     * 获取验证码
     */
    public void requestImageCode(String userName) {
        // The captcha is requested with width 60, height 32 and image type png, for the user name
        // passed in.
        CaptchaRequest request = new CaptchaRequest();
        request.setWidth(60);
        request.setHeight(32);
        request.setImageType("png");
        request.setUserName(userName);
        model.requestCaptcha(request).
                compose(RxTransformers.unwrapData())
                .subscribe(new CaptchaObserver(this, context));
    }

    /**
     * 请求 salt
     */
    public void submitRequest(final ProductRequest request) {
        // Same threading note as the captcha request; SaltObserver gets both context and getView().
        model.requestSalt(request)
                .compose(RxTransformers.unwrapData())
                .subscribe(new SaltObserver(this, context, getView()));
    }

}
