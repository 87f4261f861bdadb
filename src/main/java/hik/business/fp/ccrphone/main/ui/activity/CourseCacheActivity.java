/*
 * Shows every cached course from CourseCacheManager along with the total number of cached
 * chapters, reloading on each onResume so changes made in the chapter screen appear on return.
 * Loading runs on an io thread. Each course fetches its chapters by id, courses with none are
 * deleted from the database and disk, and the rest get their chapters sorted by number. The main
 * thread then fills the count line and the adapter, or shows the empty state. Tapping a course
 * opens ChapterCacheActivity with its chapter list.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.course.presenter.HomeCoursePresenter;
import hik.business.fp.ccrphone.main.bean.CacheChapterBean;
import hik.business.fp.ccrphone.main.bean.CacheCourseBean;
import hik.business.fp.ccrphone.main.db.CourseCacheManager;
import hik.business.fp.ccrphone.main.ui.adapter.CourseCacheAdapter;
import hik.business.fp.ccrphone.main.ui.adapter.XBaseAdapter;
import hik.business.fp.ccrphone.main.utils.ListUtils;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.CustomViewHolder;
import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;
import hik.common.fp.basekit.customview.CustomViewConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class CourseCacheActivity extends BasePageActivity<CacheCourseBean, HomeCoursePresenter> {

    /**
     * Summed on the io thread during loading and read by the main-thread subscriber. It is reset
     * to 0 at the start of each load.
     */
    private int totalChapterCount;

    TextView mTvCacheCount;

    public static void start(Context context) {
        Intent intent = new Intent(context, CourseCacheActivity.class);
        context.startActivity(intent);
    }

    /**
     * Empty because rows come from loadCacheCourses in onResume, not from the paging loader.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        super.initView();
        // Pull-to-refresh is off; reloading happens on resume.
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        CacheCourseBean item = mAdapter.getData().get(position);
        // The chapter list was filled and sorted by loadCacheCourses and travels as a Serializable
        // extra.
        ChapterCacheActivity.start(this, item.getCourseName(), item.getChapterBeans());
    }

    @SuppressLint({"StaticFieldLeak", "CheckResult"})
    private void loadCacheCourses() {
        totalChapterCount = 0;
        Observable.create((ObservableOnSubscribe<List<CacheCourseBean>>) emitter -> {
            List<CacheCourseBean> list = CourseCacheManager.getInstance().getAllCourses();
            Iterator<CacheCourseBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                CacheCourseBean bean = iterator.next();
                // The course id is wrapped in a one-element array because getChaptersByIds takes
                // an array.
                String[] ids = new String[1];
                ids[0] = bean.getId();
                List<CacheChapterBean> chapterBeans = CourseCacheManager.getInstance().getChaptersByIds(ids);
                // A course with no chapters left is removed from the database and the list. Its
                // directory is passed to FileUtils.delete.
                if (ListUtils.isEmpty(chapterBeans)) {
                    CourseCacheManager.getInstance().deleteCourses(ids);
                    FileUtils.delete(bean.getDirectory());
                    iterator.remove();
                }
                // Chapters sort by numeric chapter number, so "2" comes before "10". If either
                // number fails to parse, the pair compares equal and keeps its order, since
                // Collections.sort is stable.
                Collections.sort(chapterBeans, (o1, o2) -> {
                    try {
                        int chapterNo1 = Integer.parseInt(o1.getChapterNo());
                        int chapterNo2 = Integer.parseInt(o2.getChapterNo());
                        return chapterNo1 - chapterNo2;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return 0;
                });
                bean.setChapterBeans(chapterBeans);
                // Each course adds ListUtils.countChapters of its list to the total shown above
                // the list.
                totalChapterCount += ListUtils.countChapters(chapterBeans);
            }
            emitter.onNext(list);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            // A result that arrives after the activity has started finishing is dropped.
            if (isFinishing()) return;
            if (list.isEmpty()) {
                mTvCacheCount.setVisibility(View.GONE);
                showEmptyState(0);
            } else {
                // The total is formatted into the count text together with the fixed value 20.
                mTvCacheCount.setText(String.format(getString(R.string.fp_ccrphone_course_cache_count), String.valueOf(totalChapterCount), String.valueOf(20)));
                mTvCacheCount.setVisibility(View.VISIBLE);
            }
            // The adapter gets the list even when it is empty, and loadMoreEnd marks it complete.
            mAdapter.setNewData(list);
            mAdapter.loadMoreEnd();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up deletions and downloads made in ChapterCacheActivity.
        loadCacheCourses();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_course_activity_course_cache;
    }

    @Override
    protected void initHeader() {
        super.initHeader();
        CustomViewConfig config = CustomViewHolder.copy();
        config.setTitle(getString(R.string.fp_ccrphone_course_cache_title));
        applyTitleConfig(config);
    }

    // 创建Adapter
    @Override
    public XBaseAdapter<CacheCourseBean> createAdapter() {
        if (null == mAdapter) {
            mAdapter = new CourseCacheAdapter(this);
        }
        return mAdapter;
    }

    @Override
    protected void injectComponent(ActivityConfig appComponent) {

    }
}
