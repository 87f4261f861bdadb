package hik.fp.cloud.baseline.data.api;

import h.c.l;
import h.c.q;

import hik.fp.cloud.baseline.data.entity.ApiResponse;
import hik.fp.cloud.baseline.data.entity.UserInfo;
import hik.fp.cloud.baseline.data.entity.request.ActivateRequest;
import hik.fp.cloud.baseline.data.entity.request.CaptchaRequest;
import hik.fp.cloud.baseline.data.entity.request.LoginRequest;
import hik.fp.cloud.baseline.data.entity.request.LogoutRequest;
import hik.fp.cloud.baseline.data.entity.request.MsgCaptchaRequest;
import hik.fp.cloud.baseline.data.entity.request.PasswordChangeRequest;
import hik.fp.cloud.baseline.data.entity.request.ProductRequest;
import hik.fp.cloud.baseline.data.entity.request.RegisterRequest;
import hik.fp.cloud.baseline.data.entity.request.VerifyCodeRequest;
import hik.fp.cloud.baseline.data.model.CaptchaCode;
import hik.fp.cloud.baseline.data.model.CaptchaImage;
import hik.fp.cloud.baseline.data.model.StudentProfile;
import hik.fp.cloud.baseline.data.entity.response.UserMenu;
import hik.fp.cloud.baseline.data.model.VerifyRequest;
import hik.fp.cloud.baseline.data.model.VersionInfo;

import io.reactivex.Observable;

/**
 * Each method returns an Observable wrapping ApiResponse. Methods typed with a bare ApiResponse
 * give callers no typed payload.
 */
public interface CloudApi {

    /**
     * 根据账号，图片类型，宽高获取图形验证码
     */
    @l("ln/captcha/v1/app/getGraphCaptcha") Observable<ApiResponse<CaptchaImage>> getGraphCaptcha(
            @h.c.a_2 CaptchaRequest request);

    /**
     * 获取挑战码
     */
    @l("ln/gate/v1/getChallengeCode") Observable<ApiResponse<CaptchaCode>> getChallengeCode(
            @h.c.a_2 ProductRequest productRequest);

    /**
     * 用户登录
     */
    @l("ln/gate/v1/app/login") Observable<ApiResponse<StudentProfile>> login(
            @h.c.a_2 LoginRequest request);

    /**
     * 用户注销登录
     */
    @l("ln/gate/v1/app/quit") Observable<ApiResponse> logout(@h.c.a_2 LogoutRequest request);

    /**
     * 获取学生身份信息
     */
    @l("cbs/app/student/v1/getStudentIdentityInfo")
    Observable<ApiResponse<UserInfo>> getStudentIdentityInfo();

    /**
     * 获取个人资料
     */
    @l("cbs/app/student/v1/getStudentInfo")
    Observable<ApiResponse<StudentProfile>> getStudentInfo();

    /**
     * Sends the same UserInfo type that getStudentIdentityInfo returns, so a fetched object can be
     * edited and sent back.
     */
    @l("cbs/app/student/v1/setStudentIdentityInfo")
    Observable<ApiResponse> setStudentIdentityInfo(@h.c.a_2 UserInfo userInfo);

    /**
     * 检查更新
     */
    @h.c.e_2("us/app/version/v1/checkUpdate")
    Observable<ApiResponse<VersionInfo>> checkUpdate(@q("currentVersion") String version,
            @q("appId") Integer appId);

    /**
     * 根据手机号获取获取注册短信验证码
     */
    @l("cbs/app/regist/v1/verifyCode") Observable<ApiResponse> verifyRegisterCode(
            @h.c.a_2 VerifyCodeRequest request);

    /***
     * 注册
     */
    @l("cbs/app/regist/v1/regist") Observable<ApiResponse> register(
            @h.c.a_2 RegisterRequest registerRequest);

    /**
     * 根据手机号获取忘记密码短信验证码
     */
    @h.c.e_2("us/password/app/v1/forget/getMsgCaptcha")
    Observable<ApiResponse> getForgetMsgCaptcha(@q("phone") String userName);

    /**
     * 账号激活
     */
    @l("us/password/app/v1/active") Observable<ApiResponse> activateAccount(
            @h.c.a_2 ActivateRequest request);

    /**
     * 用户忘记密码
     */
    @l("us/password/app/v1/forget/verifyCaptcha") Observable<ApiResponse<VerifyRequest>>
    verifyForgetCaptcha(@h.c.a_2 MsgCaptchaRequest msgCaptcha);

    /**
     * 用户重置密码
     */
    @l("us/password/app/v1/forget/resetPassword")
    Observable<ApiResponse<VerifyRequest>> resetPassword(@h.c.a_2 PasswordChangeRequest request);

    /**
     * 获取修改密码短信验证码
     */
    @h.c.e_2("us/password/app/v1/change/getMsgCaptcha")
    Observable<ApiResponse> getChangeMsgCaptcha();

    /**
     * 校验短信验证码
     */
    @l("us/password/app/v1/change/verifyCaptcha") Observable<ApiResponse<VerifyRequest>>
    verifyChangeCaptcha(@h.c.a_2 MsgCaptchaRequest msgCaptcha);

    /**
     * 更改密码
     */
    @l("us/password/app/v1/change/changePassword") Observable<ApiResponse<VerifyRequest>>
    changePassword(@h.c.a_2 PasswordChangeRequest request);

    /**
     * 获取用户菜单
     */
    @h.c.e_2("us/user/v1/app/getUserMenu")
    Observable<ApiResponse<UserMenu>> getUserMenu();
}
