package hik.fp.cloud.baseline.account.signup;

import hik.common.fp.basekit.base.PageStateView;
import hik.fp.cloud.baseline.data.entity.UserInfo;

/**
 * Contract指的是注册页面View的接口定义
 *
 */
public interface SignUpView extends PageStateView{

    /**
     * 更新用户信息成功时调用
     */
    void onSignUpSuccess();

    /**
     * 拉取用户信息后填充页面
     */
    void fillUserInfo(UserInfo info);

}
