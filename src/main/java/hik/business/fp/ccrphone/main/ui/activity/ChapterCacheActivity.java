/*
 * Shows the cached chapters of one course, which arrive as a serialized list, and lets the user
 * play, pause, resume or delete their downloads. Row taps go through onItemClick and the start,
 * pause and delete buttons go through onViewClick. Both change each bean's download state, pass
 * work to the DownloadManager singleton and persist every adapter row through saveChapters on an
 * io thread. The activity listens to the manager between onStart and onStop. When the download
 * service is not bound it binds it and resumes in onReady, where pendingBean tells a
 * single-chapter resume apart from a resume-all. An edit mode, toggled from the header text, swaps
 * the download bar for a delete button for the checked rows.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.FileUtils;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.base.common.PathConfig;
import hik.business.fp.ccrphone.course.presenter.HomeCoursePresenter;
import hik.business.fp.ccrphone.main.bean.CacheChapterBean;
import hik.business.fp.ccrphone.main.bean.CacheChapterBean.State;
import hik.business.fp.ccrphone.main.bean.CourseDetailBean;
import hik.business.fp.ccrphone.main.db.CourseCacheManager;
import hik.business.fp.ccrphone.main.downloader.DownloadManager;
import hik.business.fp.ccrphone.main.downloader.DownloadService;
import hik.business.fp.ccrphone.main.downloader.DownloadTask;
import hik.business.fp.ccrphone.main.ui.adapter.ChapterCacheAdapter;
import hik.business.fp.ccrphone.main.ui.adapter.XBaseAdapter;
import hik.business.fp.ccrphone.main.utils.ClickGuard;
import hik.business.fp.ccrphone.main.utils.DialogUtils;
import hik.business.fp.ccrphone.main.utils.ListUtils;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.CustomViewHolder;
import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;
import hik.common.fp.basekit.customview.CustomViewConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class ChapterCacheActivity extends BasePageActivity<CacheChapterBean, HomeCoursePresenter> implements DownloadService.DownloadListener {

    /**
     * True while a row tap toggles its checked flag instead of playing or downloading. Only the
     * header text's click listener flips it.
     */
    private boolean editMode;
    /**
     * Filled once from the launching intent in initHeader and handed to the adapter by loadData.
     * Its emptiness decides whether the download bar and the edit toggle appear.
     */
    private final List<CacheChapterBean> chapters = new ArrayList<>();
    /**
     * Chapter to start once onReady reports the service bound. Null tells onReady to resume every
     * paused or failed chapter instead.
     */
    private CacheChapterBean pendingBean;

    View mLlDownload;

    Button mBtnDel;

    /**
     * The list is cast to Serializable for the extra, so it must be a serializable implementation
     * such as ArrayList; any other list throws ClassCastException here. The keys match the ones
     * initHeader and setupToolbar read.
     */
    public static void start(Context context, String name, List<CacheChapterBean> list) {
        Intent intent = new Intent(context, ChapterCacheActivity.class);
        intent.putExtra("extra_title", name);
        intent.putExtra("extra_list", (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    protected void loadData() {
        mAdapter.setNewData(chapters);
        // There is no paging: the whole list is marked as loaded at once.
        mAdapter.loadMoreEnd();
    }

    @Override
    protected void initView() {
        super.initView();
        // Pull-to-refresh is off because the rows come only from the intent.
        mSwipeRefreshLayout.setEnabled(false);
        SimpleItemAnimator animator = new DefaultItemAnimator();
        // Change animations are off, so the many notifyItemChanged calls redraw rows in place
        // without a cross-fade.
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(animator);
        refreshBottomBar();
    }

    /**
     * In edit mode the download bar is hidden and the delete button is shown only while at least
     * one row is checked. Otherwise the download bar shows whenever there are chapters and the
     * delete button hides.
     */
    private void refreshBottomBar() {
        ChapterCacheAdapter adapter = (ChapterCacheAdapter) mAdapter;
        if (editMode) {
            mLlDownload.setVisibility(View.GONE);
            List<CacheChapterBean> checked = adapter.getCheckedItems();
            // The label carries the checked count; with three rows checked it is formatted with
            // "3".
            mBtnDel.setText(String.format(getString(R.string.fp_ccrphone_chapter_cache_del_bottom), String.valueOf(checked.size())));
            mBtnDel.setVisibility(checked.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            mLlDownload.setVisibility(chapters.isEmpty() ? View.GONE : View.VISIBLE);
            mBtnDel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        CacheChapterBean item = mAdapter.getData().get(position);
        if (editMode) {
            item.setChecked(!item.isChecked());
            mAdapter.notifyItemChanged(position);
        } else {
            // Only the play and download branch is throttled by ClickGuard. Edit-mode taps are
            // not, so each quick tap flips the check again.
            if (ClickGuard.isFastClick(view.getId())) return;
            State state = State.value(item.getDownloadState());
            switch (state) {
                case SUCCEED:
                    // An empty CourseDetailBean is passed, and the chapter id selects what to
                    // play.
                    CourseDetailBean bean = new CourseDetailBean();
                    CourseVideoPlayerActivity.start(this, bean, item.getId());
                    break;
                case DOWNLOADING:
                    DownloadManager.getInstance().pauseTask(item.getId());
                    // The state is set by hand because pauseTask is not relied on to report back
                    // through onTaskChanged.
                    item.setDownloadState(State.PAUSED);
                    mAdapter.notifyItemChanged(position);
                    break;
                case PAUSED:
                case FAILED:
                    // Remembered so onReady can start this chapter if the service has to be bound
                    // first.
                    pendingBean = item;
                    // When connected the download starts now. Otherwise bindService leads to
                    // onReady, which starts pendingBean.
                    if (DownloadManager.getInstance().isConnected()) {
                        startDownload(item);
                    } else {
                        DownloadManager.getInstance().bindService(this);
                    }
                    mAdapter.notifyItemChanged(position);
                    break;
            }
            // Runs after every non-edit tap, including the play case and states with no case, and
            // writes every row's current state.
            saveChapters();
        }
        // Runs in both modes, so the delete label follows each check toggle.
        refreshBottomBar();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // A long press enters edit mode by replaying the header tap, so all toggle logic stays in
        // one listener. In edit mode the press does nothing but still consumes the event.
        if (!editMode) {
            headerRightText.performClick();
        }
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listening is limited to the visible span; this pairs with removeListener in onStop.
        DownloadManager.getInstance().addListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Rows are saved before listening stops, so no state change made on this screen is lost.
        saveChapters();
        DownloadManager.getInstance().removeListener(this);
        // The service is stopped only when no tasks remain, so running downloads keep going after
        // the screen is left.
        if (DownloadManager.getInstance().getTaskCount() <= 0) {
            DownloadManager.getInstance().stopService(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_course_activity_chapter_cache;
    }

    @Override
    protected void initHeader() {
        Serializable extra = getIntent().getSerializableExtra("extra_list");
        // The instanceof check covers a missing extra or one of another type; chapters then stays
        // empty.
        if (extra instanceof List) {
            chapters.addAll((List<CacheChapterBean>) extra);
            // Checked flags are cleared so each visit starts with nothing selected.
            for (CacheChapterBean bean : chapters) {
                bean.setChecked(false);
            }
        }
        // Chapters are loaded before super.initHeader and setupToolbar, because setupToolbar shows
        // the edit toggle only when chapters is non-empty.
        super.initHeader();
        setupToolbar();
    }

    private void setupToolbar() {
        String title = getIntent().getStringExtra("extra_title");
        // Titles longer than seven characters keep six plus an ellipsis: an eight-character title
        // becomes its first six characters and "...", while a seven-character title stays whole.
        if (!TextUtils.isEmpty(title) && title.length() > 7) {
            title = title.substring(0, 6) + "...";
        }
        CustomViewConfig config = CustomViewHolder.copy();
        config.setTitle(title);
        applyTitleConfig(config);
        if (ListUtils.isEmpty(chapters)) {
            headerRightText.setVisibility(View.GONE);
        } else {
            headerRightText.setTextColor(getResources().getColor(R.color.fp_text_black));
            headerRightText.setVisibility(View.VISIBLE);
            headerRightText.setText(getString(editMode ? R.string.fp_ccrphone_cancel : R.string.fp_ccrphone_edit));
            // Leaving edit mode also unchecks every row. The adapter is told the mode so rows can
            // show their check state.
            headerRightText.setOnClickListener((v) -> {
                editMode = !editMode;
                headerRightText.setText(getString(editMode ? R.string.fp_ccrphone_cancel : R.string.fp_ccrphone_edit));
                ((ChapterCacheAdapter) mAdapter).setIsEditMode(editMode);
                if (!editMode)
                    ((ChapterCacheAdapter) mAdapter).setAllChecked(false);
                refreshBottomBar();
            });
        }
    }

    // 创建Adapter
    @Override
    public XBaseAdapter<CacheChapterBean> createAdapter() {
        // Repeated calls return the same adapter.
        if (null == mAdapter) {
            mAdapter = new ChapterCacheAdapter(this);
        }
        return mAdapter;
    }

    @SuppressLint({"StaticFieldLeak", "CheckResult"})
    private void deleteChecked() {
        // Deletion runs only after the user confirms in the dialog.
        DialogUtils.showConfirmDialog(this, getString(R.string.fp_ccrphone_chapter_cache_del_ask), (dialog, which) -> {
            // On an io thread each checked chapter's task is cancelled, its file deleted and its
            // row removed. After that all the collected ids are removed from the database in one
            // call.
            Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                List<CacheChapterBean> beans = ((ChapterCacheAdapter) mAdapter).getCheckedItems();
                final String[] ids = new String[beans.size()];
                for (CacheChapterBean bean : beans) {
                    // Each id's slot in ids is the bean's position in the checked list.
                    ids[beans.indexOf(bean)] = bean.getId();
                    DownloadManager.getInstance().cancelTask(bean.getId());
                    FileUtils.delete(bean.getFilePath());
                    mAdapter.getData().remove(bean);
                }
                CourseCacheManager.getInstance().deleteChapters(ids);
                // A single emitted item triggers the main-thread cleanup; its value is unused.
                emitter.onNext(1);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(done -> {
                // Replaying the header tap leaves edit mode, which also clears checks and
                // refreshes the bottom bar.
                headerRightText.performClick();
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getData().isEmpty())
                    showEmptyState(0);
            });
        });
    }

    @SuppressLint("CheckResult")
    private void saveChapters() {
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            for (CacheChapterBean bean : mAdapter.getData()) {
                CourseCacheManager.getInstance().saveChapter(bean);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_fp_course_chapter_cache_start) {
            // When the service is bound, every paused or failed chapter starts. Otherwise
            // pendingBean is cleared and binding leads onReady to click this button again.
            if (DownloadManager.getInstance().isConnected()) {
                for (CacheChapterBean bean : mAdapter.getData()) {
                    switch (State.value(bean.getDownloadState())) {
                        case PAUSED:
                        case FAILED:
                            startDownload(bean);
                            break;
                    }
                }
            } else {
                pendingBean = null;
                DownloadManager.getInstance().bindService(this);
            }
            saveChapters();
            mAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.btn_fp_course_chapter_cache_pause) {
            // Only DOWNLOADING rows are paused; rows in other states keep their state.
            for (CacheChapterBean bean : mAdapter.getData()) {
                switch (State.value(bean.getDownloadState())) {
                    case DOWNLOADING:
                        // The state is set before pausing, so the saved state is PAUSED
                        // whatever the pause does.
                        bean.setDownloadState(State.PAUSED);
                        DownloadManager.getInstance().pauseTask(bean.getId());
                        break;
                }
            }
            saveChapters();
            mAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.btn_fp_course_chapter_cache_del) {
            deleteChecked();
        }
    }

    @Override
    public void onTaskChanged(DownloadTask task) {
        ((ChapterCacheAdapter) mAdapter).updateProgress(task.getId(), task);
        // Other progress values only update the row. Progress -1 or 100 and above also saves every
        // row and refreshes the bottom bar.
        if (task.getProgress() == -1 || task.getProgress() >= 100) {
            saveChapters();
            refreshBottomBar();
        }
    }

    private void startDownload(CacheChapterBean bean) {
        // The state is set before the task is built, so the callers' save and redraw that follow
        // see DOWNLOADING.
        bean.setDownloadState(State.DOWNLOADING);
        DownloadTask task = new DownloadTask(bean.getId(), bean.getChapterName(), bean.getVodUrl());
        // The file name is taken from the url the task fetches and keeps its leading '/'. For
        // example, ".../v/a.m3u8" gives "/a.mp4" and a path of coursePath + courseId + "/a.mp4".
        // A URL with no '/' makes substring(-1) throw.
        String fileName = task.getUrl().substring(task.getUrl().lastIndexOf("/"));
        // Each course's files share one directory named by its course id under coursePath.
        String directory = PathConfig.coursePath + bean.getCourseId();
        task.setDirectory(directory);
        task.setFilePath(directory + fileName);
        DownloadManager.getInstance().addTask(task);
    }

    /**
     * Unused callback; row updates arrive through onTaskChanged.
     */
    @Override
    public void onTaskAdded(DownloadTask task) {

    }

    @Override
    public void onProgressUpdated(DownloadTask task) {

    }

    @Override
    public void onReady() {
        // A null pendingBean means the bind came from the start-all button, so that click is
        // replayed now that the service is bound.
        if (pendingBean == null) {
            findViewById(R.id.btn_fp_course_chapter_cache_start).performClick();
        } else {
            startDownload(pendingBean);
        }
    }

    /**
     * Nothing is injected for this screen.
     */
    @Override
    protected void injectComponent(ActivityConfig appComponent) {

    }
}
