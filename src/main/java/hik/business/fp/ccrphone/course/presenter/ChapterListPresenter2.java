/*
 * Drives a collection-list screen: each public method sends one HomeApi request through the base
 * presenter's model, unwraps the response with RxTransformers and subscribes a callback object
 * built from this presenter, its context and the current view. The calls are independent of each
 * other; they share only the model and view held by BasePresenter.
 */
package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.core.contract.model.HomeApi;
import hik.business.fp.ccrphone.core.contract.view.FlagCallback;
import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

public class ChapterListPresenter2 extends BasePresenter<HomeApi, FlagCallback> {

	public ChapterListPresenter2(HomeApi homeApi, FlagCallback flagCallback) {
		super(homeApi, flagCallback);
	}


    public void loadCollections(int pageNo)
    {
        // Fetches the requested page of collected courses; pageNo is passed through unchanged.
        model.fetchCollections(pageNo)
                .compose(RxTransformers.unwrapData())
                .subscribe(new HomeCourseListSubscriber(this, this.context, getView()));
    }
    /**
     * The follow calls pass through unwrapDataWithDefault, unlike the collection list, which uses
     * unwrapData.
     */
    public void unfollowCourse(String courseId)
    {
        model.cancelCollection(courseId)
                .compose(RxTransformers.unwrapDataWithDefault())
                .subscribe(new DisabledSubscriber(this, context, getView()));
    }

    public void followCourse(String courseId)
    {
        model.addCollection(courseId).compose(RxTransformers.unwrapDataWithDefault()).subscribe(new EnabledSubscriber(this, context, getView()));
    }

}
