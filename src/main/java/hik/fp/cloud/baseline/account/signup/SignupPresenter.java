/*
 * Drives the sign-up screen. fetchData loads the existing user info into the view through
 * SignupObserver. signUp sends the form fields as one UserInfo. Each request's result passes
 * through an RxTransformers step before its observer receives it.
 */
package hik.fp.cloud.baseline.account.signup;

import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;
import hik.fp.cloud.baseline.data.entity.UserInfo;

public class SignupPresenter extends BasePresenter<SignUpModel, SignUpView> {

    public SignupPresenter(SignUpModel model, SignUpView view) {
        super(model, view);
    }

    public void fetchData() {
        model.fetchUserInfo()
                .compose(RxTransformers.unwrapData())
                .subscribe(new SignupObserver(this, context));
    }

    public void signUp(String realName, String identityNo, String block, String companyName, String userId) {
        // Copies the five form fields into a new UserInfo, with identityNo stored in the idnumber
        // field; SignUpSuccessObserver handles the reply.
        UserInfo userInfo = new UserInfo();
        userInfo.setRealName(realName);
        userInfo.setIdnumber(identityNo);
        userInfo.setBlock(block);
        userInfo.setCompanyName(companyName);
        userInfo.setUserId(userId);

        model.signUp(userInfo)
                .compose(RxTransformers.unwrapDataWithDefault())
                .subscribe(new SignUpSuccessObserver(this, context));
    }
}
