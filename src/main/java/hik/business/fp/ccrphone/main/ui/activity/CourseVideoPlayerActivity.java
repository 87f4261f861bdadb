/*
 * Plays one course chapter above a lecture-file tab and a chapter-list tab, and lets the user
 * download chapters for offline viewing. A chapter id from the intent, a new intent or a TextEvent
 * goes to presenter.loadChapter. The presenter answers through showChapter, which swaps
 * currentChapter, rebuilds the player options, feeds both fragments and starts playback unless a
 * mobile-network prompt is needed. Watch time goes to presenter.recordVideo on each chapter
 * change, stop, finish or video end. Downloads go through DownloadManager, and while its service
 * is not connected the chapter waits in pendingChapter for onReady.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.tabs.TabLayout;
import com.hikvision.fp.cloud.router.ModuleRouter;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.base.common.PathConfig;
import hik.business.fp.ccrphone.base.common.entity.event.TextEvent;
import hik.business.fp.ccrphone.base.di.component.MainComponent;
import hik.business.fp.ccrphone.inject.BindingModule;
import hik.business.fp.ccrphone.core.contract.view.ChapterCallback;
import hik.business.fp.ccrphone.course.presenter.ChapterPresenter;
import hik.business.fp.ccrphone.main.bean.CacheChapterBean;
import hik.business.fp.ccrphone.main.bean.CacheCourseBean;
import hik.business.fp.ccrphone.main.bean.ChapterBean;
import hik.business.fp.ccrphone.main.bean.CourseDetailBean;
import hik.business.fp.ccrphone.main.bean.request.VideoRecordReq;
import hik.business.fp.ccrphone.main.db.CourseCacheManager;
import hik.business.fp.ccrphone.main.downloader.DownloadManager;
import hik.business.fp.ccrphone.main.downloader.DownloadService;
import hik.business.fp.ccrphone.main.downloader.DownloadTask;
import hik.business.fp.ccrphone.main.ui.adapter.BaseFragmentPagerAdapter;
import hik.business.fp.ccrphone.main.ui.fragment.CacheDialogFragment;
import hik.business.fp.ccrphone.main.ui.fragment.ChaptersFragment;
import hik.business.fp.ccrphone.main.ui.fragment.FileReaderFragment;
import hik.business.fp.ccrphone.main.utils.DialogUtils;
import hik.business.fp.ccrphone.main.utils.FileUtils;
import hik.business.fp.ccrphone.main.utils.ImageLoader;
import hik.business.fp.ccrphone.main.utils.ListUtils;
import hik.business.fp.ccrphone.main.utils.NetworkUtils;
import hik.business.fp.ccrphone.main.video.HiVideoPlayer;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.StatusBarUtils;
import hik.hui.toast.HuiToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程视频播放页面
 */
public class CourseVideoPlayerActivity extends BaseVideoPlayerActivity<HiVideoPlayer, ChapterPresenter>
        implements ChapterCallback, DownloadService.DownloadListener {

    /**
     * Tab titles by position: index 0 titles the lecture tab and index 1 the chapter tab, matching
     * the order fragments are added in initViews.
     */
    public final int[] tabTitleIds = {R.string.fp_ccrphone_course_lecture_title, R.string.fp_ccrphone_course_chapter_title};

    HiVideoPlayer mVideoPlayer;
    TabLayout mTabLayout;
    View mLlExercises;
    ViewPager mViewPager;

    /**
     * After initViews this holds FileReaderFragment at index 0 and ChaptersFragment at index 1;
     * showChapter casts by those positions, so the order must not change.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    private CourseDetailBean courseDetail;
    /**
     * Null until the first showChapter; the click handlers check for null, while
     * getVideoOptionBuilder assumes it is already set.
     */
    private ChapterBean currentChapter;
    private String currentChapterId;
    private CacheDialogFragment cacheDialogFragment;
    /**
     * Chapter waiting for the download service to connect; set by the cache dialog listener and
     * cleared by cacheChapter once its task is queued.
     */
    private ChapterBean pendingChapter;

    /**
     * Static, so it outlives each instance of this activity; only this class writes it and never
     * back to false, so the mobile-network prompt appears at most once per process.
     */
    private static boolean hasShownNetworkDialog;

    /**
     * 跳播放视频
     *
     * @param context    上下文
     * @param courseDetail CourseDetailBean对象
     * @param chapterId 播放的章节ID
     */
    public static void start(Context context, CourseDetailBean courseDetail, String chapterId) {
        // These extra keys must match the ones read in initData.
        Intent intent = new Intent(context, CourseVideoPlayerActivity.class);
        intent.putExtra("extra_course_info", courseDetail);
        intent.putExtra("extra_chapter_id", chapterId);
        context.startActivity(intent);
    }

    /**
     * 以章节ID发布 TextEvent
     *
     * @param chapterId 章节ID
     */
    public static void playChapter(String chapterId) {
        // Any registered instance receives the event in onRefreshVideoPlayEvent on the main thread
        // and loads that chapter; instances register in onPreCreate and unregister in finish.
        TextEvent.post(chapterId);
    }

    /**
     * Only the exercises view is handled, and before a chapter has loaded the click does nothing;
     * the router receives "0" plus the course and chapter ids.
     */
    public void onViewClick(View view) {
        if (view.getId() == R.id.ll_fp_course_video_exercises) {
            if (currentChapter != null) {
                ModuleRouter.getInstance().getLauncher().openPage(this, "0", currentChapter.getCourseId(), currentChapter.getId());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_course_activity_play;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        // The id here was read from the intent extras by initData; the loaded chapter comes back
        // through showChapter.
        presenter.loadChapter(currentChapterId);

        // Paired with removeListener in finish; until then download callbacks reach onTaskChanged
        // and the other listener methods.
        DownloadManager.getInstance().addListener(this);

        // Title and back button both go through the overridden finish, which saves the watch
        // record and releases the registrations.
        this.mVideoPlayer.getTitleTextView().setOnClickListener(v -> {
            finish();
        });

        this.mVideoPlayer.getBackButton().setOnClickListener(v -> {
            finish();
        });

        // Ignored until a chapter has loaded, since the course id for the cache dialog comes from
        // currentChapter.
        this.mVideoPlayer.getDownloadButton().setOnClickListener(v -> {
            if (currentChapter != null) {
                showCacheDialog(currentChapter.getCourseId());
            }
        });

        // When the activity is recreated the FragmentManager may already hold restored fragments;
        // reusing them keeps the list pointing at the instances actually attached instead of new
        // unattached copies.
        fragments.clear();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FileReaderFragment fileReaderFragment = null;
        ChaptersFragment chaptersFragment = null;

        if (!ListUtils.isEmpty(fragmentManager.getFragments())) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof FileReaderFragment) {
                    fileReaderFragment = (FileReaderFragment) fragment;
                }
                if (fragment instanceof ChaptersFragment) {
                    chaptersFragment = (ChaptersFragment) fragment;
                }
            }
        }
        if (fileReaderFragment == null) {
            fileReaderFragment = FileReaderFragment.newInstance();
        }
        if (chaptersFragment == null) {
            chaptersFragment = ChaptersFragment.newInstance();
        }
        fragments.add(fileReaderFragment);
        fragments.add(chaptersFragment);

        List<String> tabTitles = new ArrayList<>();
        for (int i : tabTitleIds) {
            tabTitles.add(getString(i));
        }

        // The adapter pairs fragments and titles by index, so both lists hold two entries in the
        // same order.
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public HiVideoPlayer getVideoPlayer() {
        return mVideoPlayer;
    }

    @Override
    protected void onPreCreate() {
        // Sets a black status bar before the base pre-create step, then hides the header and
        // registers for TextEvent; finish unregisters.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
        super.onPreCreate();
        setHeaderEnabled(false);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void injectComponent(ActivityConfig activityConfig) {
        // Builds MainComponent from the app-level config and a BindingModule wrapping this
        // activity, then injects this activity.
        MainComponent.Builder builder = MainComponent.builder();
        builder.setAppComponent(activityConfig);
        builder.setModule(new BindingModule(this));
        builder.build().inject(this);
    }


    @Override
    public void initData(Bundle extras) {
        super.initData(extras);

        // With null extras the previous courseDetail and currentChapterId stay, so onNewIntent
        // without extras reloads the chapter already open.
        if (extras != null) {
            courseDetail = (CourseDetailBean) extras.getSerializable("extra_course_info");
            currentChapterId = extras.getString("extra_chapter_id");
        }
    }

    @Override
    public void showChapter(ChapterBean chapter) {
        // Reports the outgoing chapter before currentChapter is replaced, so the record carries
        // the old chapter's ids; the start time is then reset for the new chapter.
        recordWatchHistory();
        mStartTimeText = formatDate(new Date());
        // A null chapter closes the player instead of playing.
        if (chapter == null) {
            finish();
            return;
        }
        // Assigned before initVideoBuilderMode and playback, because getVideoOptionBuilder reads
        // currentChapter.
        currentChapterId = chapter.getId();
        currentChapter = chapter;
        initVideoBuilderMode();
        // The exercises entry shows only for chapters that have exercises.
        mLlExercises.setVisibility(chapter.hasExercise() ? View.VISIBLE : View.GONE);
        // The lecture is loaded by its key, with the extension taken from the lecture name and the
        // file fetched from the lecture url.
        FileReaderFragment fileReaderFragment = ((FileReaderFragment) fragments.get(0));
        fileReaderFragment.loadFile(chapter.getLectureKey(),
                FileUtils.getFileExtension(chapter.getLectureName()), chapter.getLectureUrl());

        ChaptersFragment chaptersFragment = ((ChaptersFragment) fragments.get(1));
        // Highlights the playing chapter in the list and gives the list the course and chapter it
        // belongs to.
        chaptersFragment.setPlayingChapter(chapter.getId());
        chaptersFragment.setCourseAndChapter(chapter.getCourseId(), chapter.getId());

        // Asks only when off Wi-Fi, the chapter is not cached, and
        // HiVideoPlayer.mobileNetworkAllowed is false. If the prompt was shown earlier, playback
        // does not start here on its own.
        if (!NetworkUtils.isWifiConnected(getApplicationContext()) && !chapter.isCached()
                && !HiVideoPlayer.mobileNetworkAllowed) {
            // hasShownNetworkDialog is set as soon as the dialog opens, not when it is answered,
            // so cancelling also suppresses the prompt for every later chapter.
            if (!hasShownNetworkDialog) {
                DialogUtils.showTwoButtonDialog(this, getString(R.string.fp_ccrphone_course_network_ask),
                        getString(R.string.fp_ccrphone_cancel), (dialog, which) -> {

                        }, getString(R.string.fp_ccrphone_enter), (dialog, which) -> {
                            // Setting HiVideoPlayer.mobileNetworkAllowed to true makes later
                            // chapters skip this check and start directly.
                            HiVideoPlayer.mobileNetworkAllowed = true;
                            mVideoPlayer.startPlayLogic();
                        });
                hasShownNetworkDialog = true;
            }
        } else {
            // On Wi-Fi, for a cached chapter, or once mobile data has been allowed, playback
            // starts right away.
            mVideoPlayer.startPlayLogic();
        }
    }

    @Override
    public GSYVideoOptionBuilder getVideoOptionBuilder() {
        // Thumbnail shown before playback, filled with the chapter's cover image.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(this, currentChapter.getVodCover(), -1, imageView);
        // The resume point is stored in seconds and the builder takes milliseconds, so a last view
        // point of 90 seeks to 90000 ms. Play-while-caching and automatic rotation are off.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(currentChapter.getVodUrl())
                .setCacheWithPlay(false)
                .setVideoTitle(currentChapter.getChapterName())
                .setSeekOnStart(currentChapter.getLastViewPoint() * 1000L)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true);
    }

    @Override
    public void onReady() {
        // Continues a download that waited for the service: only when pendingChapter is set is it
        // queued, the cache list saved and the dialog count refreshed. cacheDialogFragment is
        // non-null here because pendingChapter is only set from the dialog's listener.
        if (pendingChapter != null) {
            cacheChapter(pendingChapter);
            saveCacheChapters();
            cacheDialogFragment.updateCacheCount();
        }
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        // A finished video is reported with endOfChapter true, so its view point is saved as 0 and
        // the next play starts from the beginning.
        super.onAutoComplete(url, objects);
        saveWatchRecord(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A reused instance re-reads the new intent's extras and loads that chapter.
        initData(intent.getExtras());
        presenter.loadChapter(currentChapterId);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Reports the watch time so far whenever the activity leaves the screen.
        recordWatchHistory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mOrientationUtils.setEnable(false);
    }

    @Override
    public void finish() {
        // Saves the watch record and releases the EventBus and download registrations before
        // closing. The download service is stopped only when no tasks remain, so downloads in
        // progress keep running after the player closes.
        recordWatchHistory();
        EventBus.getDefault().unregister(this);
        DownloadManager.getInstance().removeListener(this);
        if (DownloadManager.getInstance().getTaskCount() <= 0) {
            DownloadManager.getInstance().stopService(this);
        }
        super.finish();
    }

    @SuppressLint("CheckResult")
    private void saveCacheChapters() {
        // Writes every entry of the dialog's cache map to CourseCacheManager on an io thread,
        // fire-and-forget, so the caller does not wait for the writes.
        Observable.create((ObservableEmitter<Object> e) -> {
            for (CacheChapterBean chapter : cacheDialogFragment.getAdapter().getCacheMap().values()) {
                CourseCacheManager.getInstance().saveChapter(chapter);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private void showCacheDialog(String courseId) {

        // Reuses a dialog the FragmentManager already holds under its class name; only a newly
        // created one gets the download listener below.
        Fragment dialog = getSupportFragmentManager()
                .findFragmentByTag(CacheDialogFragment.class.getSimpleName());

        if (dialog == null) {
            cacheDialogFragment = CacheDialogFragment.newInstance(courseId);
            cacheDialogFragment.setDownloadListener((chapter, state) -> {
                // A chapter without a video url cannot be downloaded; after the toast the save and
                // count update following the switch are skipped.
                if (TextUtils.isEmpty(chapter.getVodUrl())) {
                    HuiToast.showToast(getApplicationContext(), getString(R.string.fp_ccrphone_chapter_cache_fail));
                    return;
                }

                switch (state) {
                    // A finished chapter needs no action, but the cache list is still saved and
                    // the count refreshed below.
                    case SUCCEED:
                        break;
                    // Tapping a downloading chapter pauses it. It is marked PAUSED and its task is
                    // paused.
                    case DOWNLOADING:
                        cacheDialogFragment.getAdapter().setDownloadState(chapter.getId(), CacheChapterBean.State.PAUSED);
                        DownloadManager.getInstance().pauseTask(chapter.getId());
                        break;
                    default:
                        // At most 20 chapters may be stored. A chapter already stored does not
                        // count as new, so resuming one is allowed: with 20 stored, a new chapter
                        // is refused while one of the 20 proceeds.
                        boolean cachedBefore = CourseCacheManager.getInstance().getChapterById(chapter.getId()) != null;
                        if (!cachedBefore && CourseCacheManager.getInstance().getChapterCount() >= 20) {
                            HuiToast.showToast(getApplication(), getString(R.string.fp_ccrphone_chapter_cache_max_limit));
                            return;
                        }

                        // Set before the branch: cacheChapter clears it at once when the service
                        // is connected, otherwise onReady picks it up after bindService.
                        pendingChapter = chapter;
                        if (DownloadManager.getInstance().isConnected()) {
                            cacheChapter(chapter);
                        } else {
                            // 绑定下载服务
                            DownloadManager.getInstance().bindService(CourseVideoPlayerActivity.this);
                        }
                        break;
                }
                // 保存课程缓存列表
                saveCacheChapters();
                // 同步缓存条目
                cacheDialogFragment.updateCacheCount();
            });
        } else {
            cacheDialogFragment = (CacheDialogFragment) dialog;
        }
        // Shows the dialog under its class name, which is how the lookup above finds it again.
        cacheDialogFragment.show(getSupportFragmentManager(), CacheDialogFragment.class.getSimpleName());
    }

    /**
     * Mid-chapter report: the current playback position is kept as the view point.
     */
    private void recordWatchHistory() {
        saveWatchRecord(false);
    }

    private void saveWatchRecord(boolean endOfChapter) {
        // Folds the time since the last accumulation into mWatchedSeconds first; nothing is sent
        // without a chapter or with no watched seconds.
        accumulateWatchTime();
        if (currentChapter == null || mWatchedSeconds <= 0) {
            return;
        }

        VideoRecordReq record = new VideoRecordReq();
        record.courseId = currentChapter.getCourseId();
        record.chapterId = currentChapter.getId();
        record.startTime = mStartTimeText;
        record.endTime = formatDate(new Date());
        long videoCurrentTime = getVideoPlayer().getGSYVideoManager().getCurrentPosition();
        // The player position is in milliseconds and the record in seconds: 125400 ms gives 125,
        // while a finished chapter sends 0 instead.
        long currentTime = videoCurrentTime / 1000L;
        long viewPoint = endOfChapter ? 0 : currentTime;
        record.viewDuration = mWatchedSeconds;
        record.viewPoint = viewPoint;
        record.vodId = currentChapter.getVodId();
        presenter.recordVideo(record);

        resetWatchTimer();
    }

    private void cacheChapter(ChapterBean chapter) {
        // 已加入下载队列，不再等待服务就绪
        pendingChapter = null;
        // 创建下载任务
        DownloadTask task = new DownloadTask(chapter.getId(), chapter.getChapterName(), chapter.getVodUrl());
        // The name is taken from the url the task fetches (.m3u8 becomes .mp4) and keeps the slash:
        // ".../v/a.m3u8" gives "/a.mp4", so the file path is the course directory plus "/a.mp4".
        String fileSuffix = task.getUrl().substring(task.getUrl().lastIndexOf("/"));
        // All chapters of the course share one directory made from PathConfig.coursePath and the
        // course id; courseDetail comes from the intent extras and must be present here.
        String videoStoragePath = PathConfig.coursePath + courseDetail.getId();
        // 将缓存目录写入课程和章节，同时设置初始缓存状态
        CacheCourseBean cacheCourseBean = GsonUtils.fromJson(GsonUtils.toJson(courseDetail), CacheCourseBean.class);
        cacheCourseBean.setDirectory(videoStoragePath);
        // 缓存课程信息到本地
        CourseCacheManager.getInstance().saveCourse(cacheCourseBean);
        // Same copy for the chapter; the course id is then taken from courseDetail and the state
        // set to DOWNLOADING.
        CacheChapterBean cacheChapterBean = GsonUtils.fromJson(GsonUtils.toJson(chapter), CacheChapterBean.class);
        cacheChapterBean.setCourseId(courseDetail.getId());
        cacheChapterBean.setDirectory(videoStoragePath);
        cacheChapterBean.setFilePath(videoStoragePath + fileSuffix);
        cacheChapterBean.setDownloadState(CacheChapterBean.State.DOWNLOADING);
        // If the adapter already tracks this chapter, such as a paused download, its progress
        // carries over instead of showing zero in the list.
        CacheChapterBean cachedChapter = cacheDialogFragment.getAdapter().getCacheMap().get(cacheChapterBean.getId());
        if (cachedChapter != null) {
            cacheChapterBean.setDownloadProgress(cachedChapter.getDownloadProgress());
        }
        // The task writes to the same path recorded in the cache bean, so the stored chapter
        // points at the downloaded file.
        task.setDirectory(videoStoragePath);
        task.setFilePath(videoStoragePath + fileSuffix);
        DownloadManager.getInstance().addTask(task);
        // 将课程下载状态设置为下载中
        cacheDialogFragment.getAdapter().getCacheMap().put(cacheChapterBean.getId(), cacheChapterBean);
        // 刷新下载列表
        cacheDialogFragment.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onTaskAdded(DownloadTask task) {

    }

    @Override
    public void onProgressUpdated(DownloadTask task) {

    }

    @Override
    public void onTaskChanged(DownloadTask task) {
        // Progress and count are applied only while the dialog is active; updates arriving
        // otherwise are dropped here.
        if (cacheDialogFragment != null && cacheDialogFragment.isFragmentActive()) {
            // 更新章节缓存进度
            cacheDialogFragment.getAdapter().updateProgress(task.getId(), task);
        }
        if (cacheDialogFragment != null && cacheDialogFragment.isFragmentActive()) {
            // 同步缓存条目
            cacheDialogFragment.updateCacheCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVideoPlayEvent(TextEvent event) {
        // Loads the chapter whose id the TextEvent carries, as posted by playChapter; showChapter
        // then switches playback.
        presenter.loadChapter(event.getText());
    }
}
