/*
 * Shows a course's chapters in pages for the video player and lets the user switch chapters.
 * setCourseAndChapter stores the ids and reloads page 1 through the injected ChapterListPresenter,
 * and parseRows records the row matching chapterId as selectedChapter. A click on a different
 * chapter updates that selection and calls CourseVideoPlayerActivity.playChapter, while
 * setPlayingChapter marks the playing chapter in the adapter.
 */
package hik.business.fp.ccrphone.main.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;

import hik.business.fp.ccrphone.base.di.component.MainComponent;
import hik.business.fp.ccrphone.inject.BindingModule;
import hik.business.fp.ccrphone.core.contract.view.SimpleCallback;
import hik.business.fp.ccrphone.course.presenter.ChapterListPresenter;
import hik.business.fp.ccrphone.main.bean.ChapterBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.business.fp.ccrphone.main.ui.activity.CourseVideoPlayerActivity;
import hik.business.fp.ccrphone.main.ui.adapter.ChapterPlayAdapter;
import hik.business.fp.ccrphone.main.ui.adapter.XBaseAdapter;
import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;
import hik.common.fp.core.di.component.ActivityConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节列表
 */
public class ChaptersFragment extends BasePageFragment<ChapterBean, ChapterListPresenter> implements SimpleCallback {

    /**
     * courseId stays null until setCourseAndChapter, so the loadData call made by initViews
     * requests nothing before then.
     */
    private String courseId, chapterId;
    private ChapterBean selectedChapter;

    public static ChaptersFragment newInstance() {
        return new ChaptersFragment();
    }

    @Override
    public void loadData() {
        if (!TextUtils.isEmpty(courseId)) {
            presenter.loadChapterPage(courseId, pageNum);
        }
    }

    @Override
    protected void initViews() {
        // The base setup runs first, so the list and its adapter exist before the animator is
        // replaced.
        super.initViews();
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(itemAnimator);
    }

    @Override
    protected void injectComponent(ActivityConfig app) {
        // Builds MainComponent with a BindingModule for this fragment and injects into it.
        MainComponent.Builder builder = MainComponent.builder();
        builder.setAppComponent(app);
        builder.setModule(new BindingModule(this));
        builder.build().inject(this);
    }

    @Override
    public List<ChapterBean> parseRows(Object data) {
        if (data instanceof PageBean) {
            List<ChapterBean> rows = ((PageBean) data).getRows();
            // Stops at the first row whose id equals chapterId; a page with no match leaves
            // selectedChapter as it was, and a null chapterId matches nothing.
            for (ChapterBean item : rows) {
                if (item.getId().equals(chapterId)) {
                    selectedChapter = item;
                    break;
                }
            }
            return rows;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * The cast holds because createAdapter builds a ChapterPlayAdapter, so call this only after
     * initViews has set adapter; every row is then redrawn.
     */
    public void setPlayingChapter(String chapterId) {
        ((ChapterPlayAdapter) adapter).setPlayChapter(chapterId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        ChapterBean chapterBean = this.adapter.getData().get(position);
        // Tapping the chapter that is already selected does nothing.
        if (selectedChapter != null && selectedChapter.getId().equals(chapterBean.getId())) {
            return;
        }
        chapterId = chapterBean.getId();
        selectedChapter = chapterBean;
        // A new selection makes the player load that chapter.
        CourseVideoPlayerActivity.playChapter(selectedChapter.getId());
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // showLoadingDialog shows nothing unless the inherited showLoading flag is set, and
        // setShowLoading(false) is called after the base lazy load.
        setShowLoading(false);
    }

    @Override
    public XBaseAdapter<ChapterBean> createAdapter() {
        // An existing adapter is returned unchanged, so it keeps the chapterId it was given when
        // first created.
        if (adapter == null) {
            adapter = new ChapterPlayAdapter(context, chapterId);
        }
        return adapter;
    }

    public void setCourseAndChapter(String courseId, String chapterId) {
        this.courseId = courseId;
        this.chapterId = chapterId;
        // Loads the first page again at once. It does nothing if courseId is empty.
        pageNum = 1;
        loadData();
    }

    @Override
    protected void onUserInvisible() {}

}
