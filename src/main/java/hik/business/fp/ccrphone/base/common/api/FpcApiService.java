/*
 * Declares the Retrofit endpoints for payment, student identity, courses, chapters, activities and
 * favourites; ApiServiceHolder turns this interface into a live service. Each method returns an
 * RxJava Observable wrapping FpcBaseBean, so no request is sent until something subscribes. Paths
 * are relative, so they resolve against the base URL of the Retrofit instance that creates the
 * service. Paged queries return a PageBean inside the wrapper; the activity list instead returns a
 * plain List.
 */
package hik.business.fp.ccrphone.base.common.api;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Body;

import hik.business.fp.ccrphone.main.bean.ActBean;
import hik.business.fp.ccrphone.main.bean.ActDetailBean;
import hik.business.fp.ccrphone.main.bean.ChapterBean;
import hik.business.fp.ccrphone.main.bean.CourseDetailBean;
import hik.business.fp.ccrphone.main.bean.FpcBaseBean;
import hik.business.fp.ccrphone.main.bean.HomeCourseBean;
import hik.business.fp.ccrphone.main.bean.OrderBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.business.fp.ccrphone.main.bean.StudentInfoBean;
import hik.business.fp.ccrphone.main.bean.request.ChapterListReq;
import hik.business.fp.ccrphone.main.bean.request.CourseSearchReq;
import hik.business.fp.ccrphone.main.bean.request.CreateOrderReq;
import hik.business.fp.ccrphone.main.bean.request.HomeCourseReq;
import hik.business.fp.ccrphone.main.bean.request.OrderListReq;
import hik.business.fp.ccrphone.main.bean.request.PageReq;
import hik.business.fp.ccrphone.main.bean.request.VideoRecordReq;

import io.reactivex.Observable;

import java.util.List;

/**
 * searchCourses, getHomeCourses and getCourseList all post to the same course-list path and differ
 * only in the request body type, so a change to that endpoint affects all three. Methods with a
 * Path parameter put the given id straight into the URL segment. getStudentIdentityInfo and
 * getActivityList are POST requests with no body. addCollection and cancelCollection declare the
 * raw FpcBaseBean type, so they give no payload type to the caller.
 */
public interface FpcApiService {
    /**
     * 创建订单
     */
    @POST("cbs/pay/v1/generateOutTradeNo")
    public Observable<FpcBaseBean<OrderBean>> createOrder(@Body CreateOrderReq createOrderReq);

    /**
     * 支付宝支付前将订单信息组织成字符串
     */
    @GET("cbs/pay/v1/getAliPayOrderStr")
    public Observable<FpcBaseBean<String>> getAliPayOrderString(@Query("outTradeNo") String outTradeNo);

    /**
     * 查询支付宝支付状态
     */
    @GET("cbs/pay/v1/checkAliPay")
    public Observable<FpcBaseBean<String>> checkAliPay(@Query("outTradeNo") String outTradeNo);

    /**
     * 获取学员订单信息
     */
    @GET("cbs/pay/v1/getUserOrderInfo")
    public Observable<FpcBaseBean<OrderBean>> getOrderInfo(@Query("outTradeNo") String outTradeNo);

    /**
     * 获取学员身份信息
     */
    @POST("cbs/app/student/v1/getStudentIdentityInfo")
    public Observable<FpcBaseBean<StudentInfoBean>> getStudentIdentityInfo();

    /**
     * 获取学员所有订单
     */
    @POST("cbs/pay/v1/getUserOrderList")
    public Observable<FpcBaseBean<PageBean<OrderBean>>> getOrderList(@Body OrderListReq orderListReq);

    /**
     * 分页查询课程列表
     */
    @POST("ccs/app/course/v1/list")
    public Observable<FpcBaseBean<PageBean<HomeCourseBean>>> searchCourses(@Body CourseSearchReq courseSearchReq);

    /**
     * 分页查询课程列表
     */
    @POST("ccs/app/course/v1/list")
    public Observable<FpcBaseBean<PageBean<HomeCourseBean>>> getHomeCourses(@Body HomeCourseReq homeCourseReq);

    /**
     * 分页查询课程列表
     */
    @POST("ccs/app/course/v1/list")
    public Observable<FpcBaseBean<PageBean<HomeCourseBean>>> getCourseList(@Body PageReq pageReq);

    /**
     * 上传视频记录
     */
    @POST("ccs/app/course/v1/vod/record")
    public Observable<FpcBaseBean<Object>> uploadVideoRecord(@Body VideoRecordReq videoRecordReq);

    /**
     * 查询课程详情
     */
    @GET("ccs/app/course/v1/course/{courseId}")
    public Observable<FpcBaseBean<CourseDetailBean>> getCourseDetail(@Path("courseId") String courseId);

    /**
     * 查询课程购买详情
     */
    @GET("ccs/app/course/v1/payDetail/{courseId}")
    public Observable<FpcBaseBean<CourseDetailBean>> getPayDetail(@Path("courseId") String courseId);

    /**
     * 查询课节详情
     */
    @GET("ccs/app/course/v1/chapter/{chapterId}")
    public Observable<FpcBaseBean<ChapterBean>> getChapterDetail(@Path("chapterId") String chapterId);

    /**
     * 查询课节列表
     */
    @POST("ccs/app/course/v1/chapter/list")
    public Observable<FpcBaseBean<PageBean<ChapterBean>>> getChapterList(@Body ChapterListReq chapterListReq);

    /**
     * 查询活动列表
     */
    @POST("ccs/app/activity/v1/list")
    public Observable<FpcBaseBean<List<ActBean>>> getActivityList();

    /**
     * 查询活动详情
     */
    @POST("ccs/app/activity/v1/detail/{id}")
    public Observable<FpcBaseBean<ActDetailBean>> getActivityDetail(@Path("id") String id);

    /**
     * 查询收藏列表
     */
    @POST("ccs/app/collection/v1/list")
    public Observable<FpcBaseBean<PageBean<HomeCourseBean>>> getCollectionList(@Body PageReq pageReq);

    /**
     * 添加收藏
     */
    @POST("ccs/app/collection/v1/add/{courseId}")
    public Observable<FpcBaseBean> addCollection(@Path("courseId") String courseId);

    /**
     * 取消收藏
     */
    @POST("ccs/app/collection/v1/cancel/{courseId}")
    public Observable<FpcBaseBean> cancelCollection(@Path("courseId") String courseId);
}
