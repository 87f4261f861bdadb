/*
 * Presents course tabs and acts to an ActCallback view. Tabs are built synchronously from two
 * resource arrays. Act detail and the act list come from CourseApi and reach the view through
 * ActDetailSubscriber and ActListSubscriber. The acts field is shared state that ActListSubscriber
 * rewrites and then shows.
 */
package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.bean.ActBean;
import hik.business.fp.ccrphone.main.bean.ActDetailBean;
import hik.business.fp.ccrphone.main.bean.DictBean;
import hik.business.fp.ccrphone.core.contract.view.ActCallback;
import hik.business.fp.ccrphone.core.contract.model.CourseApi;
import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.core.app.AppContextHolder;
import hik.common.fp.errorhandle.RxTransformers;

import java.util.ArrayList;
import java.util.List;

public class CoursePresenter extends BasePresenter<CourseApi, ActCallback> {
    /**
     * Package-private and final, so ActListSubscriber can clear and refill this same instance;
     * showActs receives this list object itself.
     */
    final List<ActBean> acts = new ArrayList<>();

    public CoursePresenter(CourseApi courseApi, ActCallback actCallback) {
        super(courseApi, actCallback);
    }

    /**
     * Tabs come from resources, not the network, and are read through the application context
     * rather than context.
     */
    public void loadCourseTabs() {
        List<DictBean> tabs = new ArrayList<>();

        String[] values = AppContextHolder.getInstance().getContext()
                .getResources().getStringArray(R.array.fp_course_tabs_value);
        int[] codes = AppContextHolder.getInstance().getContext()
                .getResources().getIntArray(R.array.fp_course_tabs_code);

        // Pairs the arrays by index and loops over values, so codes needs at least as many
        // entries. Example: values {A, B} and codes {1, 2} give tabs (A,1) and (B,2).
        for (int i = 0; i < values.length; i++) {
            DictBean tab = new DictBean();
            tab.setDictValue(values[i]);
            tab.setDictCode(codes[i]);
            tabs.add(tab);
        }

        if (getView() != null) {
            getView().showDicts(tabs);
        }
    }

    public void loadActDetail(String id) {
        model.fetchActDetail(id)
                .compose(RxTransformers.<ActDetailBean>unwrapData())
                .subscribe(new ActDetailSubscriber(this, context));
    }

    /**
     * Results land in acts through ActListSubscriber before showActs is called.
     */
    public void loadActs() {
        model.fetchActs()
                .compose(RxTransformers.<List<ActBean>>unwrapData())
                .subscribe(new ActListSubscriber(this, context));
    }
}
