/*
 * Turns a login response into view callbacks or toasts, while LoadingObserver drives the page's
 * loading state. Code "0" means success, and a fixed list of codes goes to onLoginFailed, except
 * 7351, which only shows a lock-time toast. Any other code shows the server message. Nothing
 * happens when no view is attached or the response is null.
 */
package hik.fp.cloud.baseline.account.login;

import android.content.Context;
import android.text.TextUtils;

import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.data.entity.ApiResponse;
import hik.fp.cloud.baseline.data.model.StudentProfile;
import hik.hui.toast.HuiToast;

class LoginResultObserver extends LoadingObserver<ApiResponse<StudentProfile>> {

    /**
     * Supplies both the current view and the context used for every toast.
     */
    final LoginPresenter presenter;

    LoginResultObserver(LoginPresenter presenter, Context context, PageStateView view) {
        super(context, view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(ApiResponse<StudentProfile> response) {
        if (presenter.getView() == null){
            return;
        }
        if (response != null) {
            // Codes are compared with TextUtils.equals, so a null code matches none of them and
            // falls through to the plain message toast.
            if (TextUtils.equals(response.getCode(), "0")) {
                presenter.getView().onLoginSuccess(response.getData());
            }else if(TextUtils.equals(response.getCode(), "7352")
                    || TextUtils.equals(response.getCode(), "7365")
                    || TextUtils.equals(response.getCode(), "7359")
                    || TextUtils.equals(response.getCode(), "7354")
                    || TextUtils.equals(response.getCode(), "7353")
                    || TextUtils.equals(response.getCode(), "7351")
                    || TextUtils.equals(response.getCode(), "7355")){
                // 7351 never reaches the view; the toast formats the locked time from the response
                // data into fp_cloud_7351.
                if (TextUtils.equals(response.getCode(), "7351")){
                    HuiToast.showToast(presenter.context,String.format(presenter.context.getString(R.string.fp_cloud_7351), response.getData().getLockedTime()));
                }else {
                    // 7352, 7353, 7354 and 7355 get both the view callback and the server message
                    // toast, while 7359 and 7365 get only the callback.
                    presenter.getView().onLoginFailed(response.getCode(), response.getData());
                    //7359、7365 由页面自行处理，其余提示错误信息
                    if (!TextUtils.equals(response.getCode(), "7359") && !TextUtils.equals(response.getCode(), "7365")) {
                        HuiToast.showToast(presenter.context, response.getMsg());
                    }
                }
            }else {
                HuiToast.showToast(presenter.context, response.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Error and completion handling are left entirely to LoadingObserver.
        super.onError(e);
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }
}
