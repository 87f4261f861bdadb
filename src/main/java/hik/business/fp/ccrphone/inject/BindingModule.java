/*
 * Holds one view callback, chosen by which constructor is called, and creates API objects over a
 * given FpcApiService for the factory classes in this package. Each constructor fills exactly one
 * of the six callback fields and leaves the rest null. So only the matching getter returns a
 * value, and the null checks in the other callback factories fail. The create methods build a
 * fresh implementation on every call and keep no reference to it.
 */
package hik.business.fp.ccrphone.inject;

import hik.business.fp.ccrphone.core.contract.model.CourseApi;
import hik.business.fp.ccrphone.core.contract.model.HomeApi;
import hik.business.fp.ccrphone.core.contract.model.OrderApi;
import hik.business.fp.ccrphone.core.contract.model.impl.CourseApiImpl;
import hik.business.fp.ccrphone.core.contract.model.impl.HomeApiImpl;
import hik.business.fp.ccrphone.core.contract.model.impl.OrderApiImpl;
import hik.business.fp.ccrphone.core.contract.view.ActCallback;
import hik.business.fp.ccrphone.core.contract.view.ChapterCallback;
import hik.business.fp.ccrphone.core.contract.view.CourseCallback;
import hik.business.fp.ccrphone.core.contract.view.OrderCallback;
import hik.business.fp.ccrphone.core.contract.view.SimpleCallback;
import hik.business.fp.ccrphone.core.contract.view.ToggleCallback;
import hik.business.fp.ccrphone.base.common.api.FpcApiService;

public class BindingModule extends ComponentHolder {
    /**
     * Of these six fields, only the one passed to the constructor is non-null, and nothing else in
     * the class assigns them.
     */
    private SimpleCallback simpleCallback;
    private CourseCallback courseCallback;
    private OrderCallback orderCallback;
    private ChapterCallback chapterCallback;
    private ActCallback actCallback;
    private ToggleCallback toggleCallback;

    public BindingModule(ActCallback actCallback) {
        this.actCallback = actCallback;
    }

    /**
     * Builds a new HomeApiImpl on each call, so a caller that wants one shared instance must keep
     * the result.
     */
    public HomeApi createCall(FpcApiService service) {
        return new HomeApiImpl(service);
    }

    public ChapterCallback getChapterCallback() {
        return chapterCallback;
    }

    public SimpleCallback getSimpleCallback() {
        return simpleCallback;
    }

    public CourseCallback getCourseCallback() {
        return courseCallback;
    }

    public OrderCallback getOrderCallback() {
        return orderCallback;
    }

    public ToggleCallback getToggleCallback() {
        return toggleCallback;
    }

    public ActCallback getActCallback() {
        return actCallback;
    }

    public CourseApi createCourseApi(FpcApiService service) {
        return new CourseApiImpl(service);
    }

    public OrderApi createOrderApi(FpcApiService service) {
        return new OrderApiImpl(service);
    }

    /**
     * Java picks the constructor overload by the argument's static type, so an object that
     * implements several of these callback interfaces needs a cast to choose one.
     */
    public BindingModule(ToggleCallback toggleCallback) {
        this.toggleCallback = toggleCallback;
    }

    public BindingModule(CourseCallback courseCallback) {
        this.courseCallback = courseCallback;
    }

    public BindingModule(ChapterCallback chapterCallback) {
        this.chapterCallback = chapterCallback;
    }

    public BindingModule(SimpleCallback simpleCallback) {
        this.simpleCallback = simpleCallback;
    }

    public BindingModule(OrderCallback orderCallback) {
        this.orderCallback = orderCallback;
    }
}
