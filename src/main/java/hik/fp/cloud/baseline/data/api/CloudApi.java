/*
 * Declares the cloud backend calls for Retrofit: captcha, challenge code, login and logout,
 * student identity and profile, version check, registration, account activation and password reset
 * or change. Each method returns an RxJava Observable wrapping the body in ApiResponse, and
 * Retrofit sends nothing until that Observable is subscribed. Paths have no leading slash, so they
 * resolve against the base URL of the Retrofit instance behind ApiHolder. POST methods send a
 * request object as the serialized body, while GET methods put their arguments in the query
 * string.
 */
package hik.fp.cloud.baseline.data.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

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
import hik.fp.cloud.baseline.data.model.VerifyRequest;
import hik.fp.cloud.baseline.data.model.VersionInfo;

import io.reactivex.Observable;

/**
 * The two password flows run in parallel: the forget flow sends an SMS to a given phone, then uses
 * verifyForgetCaptcha and resetPassword, while the change flow's getChangeMsgCaptcha takes no
 * phone at all, then uses verifyChangeCaptcha and changePassword. Both verify calls take
 * MsgCaptchaRequest, and both final calls take PasswordChangeRequest. getStudentIdentityInfo and
 * getStudentInfo are POSTs with no body. Methods declared with a raw ApiResponse give callers no
 * typed payload. getUserMenu returns the model UserInfo, a different class from the entity
 * UserInfo used by the identity calls.
 */
public interface CloudApi {

    /**
     * 根据账号，图片类型，宽高获取图形验证码
     */
    @POST("ln/captcha/v1/app/getGraphCaptcha") Observable<ApiResponse<CaptchaImage>> getGraphCaptcha(
            @Body CaptchaRequest request);

    /**
     * 获取挑战码
     */
    @POST("ln/gate/v1/getChallengeCode") Observable<ApiResponse<CaptchaCode>> getChallengeCode(
            @Body ProductRequest productRequest);

    /**
     * 用户登录
     */
    @POST("ln/gate/v1/app/login") Observable<ApiResponse<StudentProfile>> login(
            @Body LoginRequest request);

    /**
     * 用户注销登录
     */
    @POST("ln/gate/v1/app/quit") Observable<ApiResponse> logout(@Body LogoutRequest request);

    /**
     * 获取学生身份信息
     */
    @POST("cbs/app/student/v1/getStudentIdentityInfo")
    Observable<ApiResponse<UserInfo>> getStudentIdentityInfo();

    /**
     * 获取个人资料
     */
    @POST("cbs/app/student/v1/getStudentInfo")
    Observable<ApiResponse<StudentProfile>> getStudentInfo();

    /**
     * Sends identity data as the body, using the same entity UserInfo that getStudentIdentityInfo
     * returns, so a fetched object can be edited and sent back; the response carries no typed
     * payload.
     */
    @POST("cbs/app/student/v1/setStudentIdentityInfo")
    Observable<ApiResponse> setStudentIdentityInfo(@Body UserInfo userInfo);

    /**
     * 检查更新
     */
    @GET("us/app/version/v1/checkUpdate")
    Observable<ApiResponse<VersionInfo>> checkUpdate(@Query("currentVersion") String version,
            @Query("appId") Integer appId);

    /**
     * 根据手机号获取获取注册短信验证码
     */
    @POST("cbs/app/regist/v1/verifyCode") Observable<ApiResponse> verifyRegisterCode(
            @Body VerifyCodeRequest request);

    /***
     * 注册
     */
    @POST("cbs/app/regist/v1/regist") Observable<ApiResponse> register(
            @Body RegisterRequest registerRequest);

    /**
     * 根据手机号获取忘记密码短信验证码
     */
    @GET("us/password/app/v1/forget/getMsgCaptcha")
    Observable<ApiResponse> getForgetMsgCaptcha(@Query("phone") String phone);

    /**
     * 账号激活
     */
    @POST("us/password/app/v1/active") Observable<ApiResponse> activateAccount(
            @Body ActivateRequest request);

    /**
     * 用户忘记密码
     */
    @POST("us/password/app/v1/forget/verifyCaptcha") Observable<ApiResponse<VerifyRequest>>
    verifyForgetCaptcha(@Body MsgCaptchaRequest msgCaptcha);

    /**
     * 用户重置密码
     */
    @POST("us/password/app/v1/forget/resetPassword")
    Observable<ApiResponse<VerifyRequest>> resetPassword(@Body PasswordChangeRequest request);

    /**
     * 获取修改密码短信验证码
     */
    @GET("us/password/app/v1/change/getMsgCaptcha")
    Observable<ApiResponse> getChangeMsgCaptcha();

    /**
     * 校验短信验证码
     */
    @POST("us/password/app/v1/change/verifyCaptcha") Observable<ApiResponse<VerifyRequest>>
    verifyChangeCaptcha(@Body MsgCaptchaRequest msgCaptcha);

    /**
     * 更改密码
     */
    @POST("us/password/app/v1/change/changePassword") Observable<ApiResponse<VerifyRequest>>
    changePassword(@Body PasswordChangeRequest request);

    /**
     * 获取用户菜单
     */
    @GET("us/user/v1/app/getUserMenu")
    Observable<ApiResponse<hik.fp.cloud.baseline.data.model.UserInfo>> getUserMenu();
}
