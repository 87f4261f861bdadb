package hik.business.fp.ccrphone.core.contract.model.impl;

import hik.business.fp.ccrphone.base.common.api.FpcApiService;
import hik.business.fp.ccrphone.core.contract.model.CourseApi;
import hik.business.fp.ccrphone.main.bean.ActBean;
import hik.business.fp.ccrphone.main.bean.ActDetailBean;
import hik.business.fp.ccrphone.main.bean.ChapterBean;
import hik.business.fp.ccrphone.main.bean.CourseDetailBean;
import hik.business.fp.ccrphone.main.bean.FpcBaseBean;
import hik.business.fp.ccrphone.main.bean.HomeCourseBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.business.fp.ccrphone.main.bean.request.ChapterListReq;
import hik.business.fp.ccrphone.main.bean.request.CourseSearchReq;
import hik.business.fp.ccrphone.main.bean.request.HomeCourseReq;
import hik.business.fp.ccrphone.main.bean.request.PageReq;
import hik.business.fp.ccrphone.main.bean.request.VideoRecordReq;

import io.reactivex.Observable;

import java.util.List;

/**
 * Turns CourseApi calls into calls on one FpcApiService. The paged and search methods first build
 * a request object and set its pageNo field. The others pass the id or key straight through. The
 * choice of endpoint is made only in fetchPagedCourses, and no state is kept beyond the service
 * reference.
 */
public class CourseApiImpl implements CourseApi {

    /**
     * Set once in the constructor and shared by every method, and none of the calls checks it for
     * null.
     */
    private FpcApiService remote;

    public CourseApiImpl(FpcApiService remote) {
        this.remote = remote;
    }

    @Override
    public Observable<FpcBaseBean<PageBean<HomeCourseBean>>> fetchPagedCourses(int type, int pageNo) {
        // Only a strictly positive type selects the typed listing. For example, type 2 builds
        // HomeCourseReq(2) for getHomeCourses, while 0 or -1 builds a plain PageReq for
        // getCourseList.
        if (type > 0) {
            HomeCourseReq req = new HomeCourseReq(type);
            // Each request class exposes pageNo as a field that is written after construction and
            // is not a constructor argument.
            req.pageNo = pageNo;
            return remote.getHomeCourses(req);
        } else {
            PageReq req = new PageReq();
            req.pageNo = pageNo;
            return remote.getCourseList(req);
        }
    }

    @Override
    public Observable<FpcBaseBean<PageBean<ChapterBean>>> fetchChapters(String courseId, int pageNo) {
        // The course id goes into the constructor and the page number is set afterwards, the same
        // two-step pattern used by the search request.
        ChapterListReq req = new ChapterListReq(courseId);
        req.pageNo = pageNo;
        return remote.getChapterList(req);
    }

    @Override
    public Observable<FpcBaseBean<List<ActBean>>> fetchActs() {
        return remote.getActivityList();
    }

    @Override
    public Observable<FpcBaseBean<CourseDetailBean>> fetchCourseDetail(String id) {
        return remote.getCourseDetail(id);
    }

    @Override
    public Observable<FpcBaseBean<CourseDetailBean>> fetchCourseInfo(String courseSn) {
        // Unlike fetchCourseDetail, this goes to getPayDetail with the given value, so the
        // argument must be whatever that endpoint expects.
        return remote.getPayDetail(courseSn);
    }

    @Override
    public Observable<FpcBaseBean<ChapterBean>> fetchChapter(String id) {
        return remote.getChapterDetail(id);
    }

    @Override
    public Observable<FpcBaseBean<ActDetailBean>> fetchActDetail(String id) {
        return remote.getActivityDetail(id);
    }

    @Override
    public Observable<FpcBaseBean<PageBean<HomeCourseBean>>> searchCourses(String key, int pageNo) {
        // The search key is wrapped in CourseSearchReq, and the result shares the HomeCourseBean
        // page type with fetchPagedCourses, so one list adapter can show both.
        CourseSearchReq req = new CourseSearchReq(key);
        req.pageNo = pageNo;
        return remote.searchCourses(req);
    }

    @Override
    public Observable<FpcBaseBean<Object>> uploadVideoRecord(VideoRecordReq body) {
        return remote.uploadVideoRecord(body);
    }

}
