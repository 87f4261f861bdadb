/*
 * Turns each screen action into a model call, runs the response through a shared unwrapping
 * transformer and subscribes a dedicated observer that reports back to the view.
 */
package hik.fp.cloud.baseline.account.changepwd;

import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;
import hik.fp.cloud.baseline.data.entity.request.ActivateRequest;
import hik.fp.cloud.baseline.data.entity.request.PasswordChangeRequest;
import hik.fp.cloud.baseline.data.entity.request.ProductRequest;

public class ChangePwdPresenter extends BasePresenter<ChangePwdModel, ChangePwdView> {

    public ChangePwdPresenter(ChangePwdModel model, ChangePwdView view) {
        super(model, view);
    }

    /**
     * Uses unwrapData with a LoadingObserver that also receives the view as its page-state view;
     * the three submit calls use unwrapDataWithDefault with error-handling observers instead.
     */
    public void requestChallenge(ProductRequest request) {
        model.requestChallenge(request)
                .compose(RxTransformers.unwrapData())
                .subscribe(new ChallengeObserver(this, context, getView()));
    }

    public void resetPassword(PasswordChangeRequest request) {
        model.resetPassword(request)
                .compose(RxTransformers.unwrapDataWithDefault())
                .subscribe(new ResetPwdObserver(this, context));
    }

    public void modifyPassword(PasswordChangeRequest request) {
        model.modifyPassword(request)
                .compose(RxTransformers.unwrapDataWithDefault())
                .subscribe(new ModifyPwdObserver(this, context));
    }

    //用户激活接口
    public void activateAccount(ActivateRequest request) {
        // Each call subscribes a new observer; the response goes to the view only if the presenter
        // still has one.
        model.activateAccount(request)
                .compose(RxTransformers.unwrapDataWithDefault())
                .subscribe(new ActivateObserver(this, context));
    }
}
