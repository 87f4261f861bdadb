package hik.business.fp.ccrphone.base.common.api;

import h.c.e_2;
import h.c.l;
import h.c.p;
import h.c.q;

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
 * Each method wraps its payload in FpcBaseBean. A brace placeholder in a path must use the same
 * name as its parameter annotation: courseId, chapterId and id here. searchCourses, getHomeCourses
 * and getCourseList share one path and differ only in the body type they send, so the request body
 * is the only thing that tells these calls apart. The three payment lookups all take the same
 * outTradeNo query key. addCollection and cancelCollection return a raw FpcBaseBean, so their data
 * is untyped. getStudentIdentityInfo and getActivityList send no arguments. Instances are obtained
 * through ApiServiceHolder.
 */
public interface FpcApiService {
    /**
     * 创建订单
     */
    @l("cbs/pay/v1/generateOutTradeNo")
    public Observable<FpcBaseBean<OrderBean>> createOrder(@h.c.a_2 CreateOrderReq createOrderReq);

    /**
     * 支付宝支付前将订单信息组织成字符串
     */
    @e_2("cbs/pay/v1/getAliPayOrderStr")
    public Observable<FpcBaseBean<String>> getAliPayOrderString(@q("outTradeNo") String outTradeNo);

    /**
     * 查询支付宝支付状态
     */
    @e_2("cbs/pay/v1/checkAliPay")
    public Observable<FpcBaseBean<String>> checkAliPay(@q("outTradeNo") String outTradeNo);

    /**
     * 获取学员订单信息
     */
    @e_2("cbs/pay/v1/getUserOrderInfo")
    public Observable<FpcBaseBean<OrderBean>> getOrderInfo(@q("outTradeNo") String outTradeNo);

    /**
     * 获取学员身份信息
     */
    @l("cbs/app/student/v1/getStudentIdentityInfo")
    public Observable<FpcBaseBean<StudentInfoBean>> getStudentIdentityInfo();

    /**
     * 获取学员所有订单
     */
    @l("cbs/pay/v1/getUserOrderList")
    public Observable<FpcBaseBean<PageBean<OrderBean>>> getOrderList(@h.c.a_2 OrderListReq orderListReq);

    /**
     * 分页查询课程列表
     */
    @l("ccs/app/course/v1/list")
    public Observable<FpcBaseBean<PageBean<HomeCourseBean>>> searchCourses(@h.c.a_2 CourseSearchReq courseSearchReq);

    /**
     * 分页查询课程列表
     */
    @l("ccs/app/course/v1/list")
    public Observable<FpcBaseBean<PageBean<HomeCourseBean>>> getHomeCourses(@h.c.a_2 HomeCourseReq cid);

    /**
     * 分页查询课程列表
     */
    @l("ccs/app/course/v1/list")
    public Observable<FpcBaseBean<PageBean<HomeCourseBean>>> getCourseList(@h.c.a_2 PageReq tid);

    /**
     * 上传视频记录
     */
    @l("ccs/app/course/v1/vod/record")
    public Observable<FpcBaseBean<Object>> uploadVideoRecord(@h.c.a_2 VideoRecordReq videoRecordReq);

    /**
     * 查询课程详情
     */
    @e_2("ccs/app/course/v1/course/{courseId}")
    public Observable<FpcBaseBean<CourseDetailBean>> getCourseDetail(@p("courseId") String tid);

    /**
     * 查询课程购买详情
     */
    @e_2("ccs/app/course/v1/payDetail/{courseId}")
    public Observable<FpcBaseBean<CourseDetailBean>> getPayDetail(@p("courseId") String tid);

    /**
     * 查询课节详情
     */
    @e_2("ccs/app/course/v1/chapter/{chapterId}")
    public Observable<FpcBaseBean<ChapterBean>> getChapterDetail(@p("chapterId") String tid);

    /**
     * 查询课节列表
     */
    @l("ccs/app/course/v1/chapter/list")
    public Observable<FpcBaseBean<PageBean<ChapterBean>>> getChapterList(@h.c.a_2 ChapterListReq chapterListReq);

    /**
     * 查询活动列表
     */
    @l("ccs/app/activity/v1/list")
    public Observable<FpcBaseBean<List<ActBean>>> getActivityList();

    /**
     * 查询活动详情
     */
    @l("ccs/app/activity/v1/detail/{id}")
    public Observable<FpcBaseBean<ActDetailBean>> getActivityDetail(@p("id") String tid);

    /**
     * 查询收藏列表
     */
    @l("ccs/app/collection/v1/list")
    public Observable<FpcBaseBean<PageBean<HomeCourseBean>>> getCollectionList(@h.c.a_2 PageReq pageReq);

    /**
     * 添加收藏
     */
    @l("ccs/app/collection/v1/add/{courseId}")
    public Observable<FpcBaseBean> addCollection(@p("courseId") String tid);

    /**
     * 取消收藏
     */
    @l("ccs/app/collection/v1/cancel/{courseId}")
    public Observable<FpcBaseBean> cancelCollection(@p("courseId") String tid);
}
