/*
 * Base of the learning and pay tests, built on the course sign-in. Before each test it resets the
 * download manager singleton's listeners and binding by reflection, reports a connected Wi-Fi
 * network and empties the cache database; after each test it runs the main looper. Helpers bind
 * the download service, store chapter rows, poll while the looper clock moves, reach the stub
 * server's learn and pay routes, and build the player's start intent. JUnit runs the superclass's
 * signIn before these @Before methods; the two methods here may run in either order, and neither
 * depends on the other.
 */
package hik.business.fp.ccrphone.learn;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import hik.business.fp.ccrphone.main.bean.CacheChapterBean;
import hik.business.fp.ccrphone.main.bean.CacheCourseBean;
import hik.business.fp.ccrphone.main.bean.CourseDetailBean;
import hik.business.fp.ccrphone.main.db.CourseCacheManager;
import hik.business.fp.ccrphone.main.downloader.DownloadManager;
import hik.business.fp.ccrphone.main.downloader.DownloadService;
import hik.business.fp.ccrphone.main.ui.activity.CourseVideoPlayerActivity;
import hik.business.fp.ccrphone.CourseTestSupport;
import stubs.server.FpServer;
import stubs.server.LearnRoutes;
import stubs.server.PayRoutes;
import testutil.Ui;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the learning and pay tests: the signed-in user on Wi-Fi, no screens of earlier tests listening. */
public abstract class LearnTestSupport extends CourseTestSupport {

    @Before
    public void isolatedOnWifi() throws Exception {
        // Screens and services of earlier tests' apps are never destroyed: drop them from the
        // process-wide download manager (listeners, binder), as a new process would start without them.
        Field listeners = DownloadManager.class.getDeclaredField("listeners");
        // The fields are reached by name, so renaming them in DownloadManager makes this setup
        // throw NoSuchFieldException.
        listeners.setAccessible(true);
        ((List<?>) listeners.get(DownloadManager.getInstance())).clear();
        Field binder = DownloadManager.class.getDeclaredField("binder");
        binder.setAccessible(true);
        // A null binder and connected set to false leave the manager with no binding, as at its
        // first use.
        binder.set(DownloadManager.getInstance(), null);
        Field connected = DownloadManager.class.getDeclaredField("connected");
        connected.setAccessible(true);
        connected.setBoolean(DownloadManager.getInstance(), false);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is reported as connected Wi-Fi, so network checks in the code under
        // test see Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs what the test left queued (ButterKnife re-enables its clicks through the main looper). */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Empties the offline cache (the database outlives a test's app). The app's start writes every
     * stored chapter back on an io thread, so this repeats until nothing comes back.
     */
    @Before
    public void clearCache() throws InterruptedException {
        // Deletes all chapters, then all courses, then waits 200 ms for io-thread writes to land;
        // only the chapter count decides whether to go round again.
        do {
            List<String> ids = new ArrayList<>();
            for (CacheChapterBean c : CourseCacheManager.getInstance().getAllChapters()) {
                ids.add(c.getId());
            }
            CourseCacheManager.getInstance().deleteChapters(ids.toArray(new String[0]));
            ids.clear();
            for (CacheCourseBean c : CourseCacheManager.getInstance().getAllCourses()) {
                ids.add(c.getId());
            }
            CourseCacheManager.getInstance().deleteCourses(ids.toArray(new String[0]));
            Thread.sleep(200);
        } while (CourseCacheManager.getInstance().getChapterCount() > 0);
    }

    /** Creates the download service and has binding to it hand out its binder, as the system does. */
    protected static DownloadService serveDownloads() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is created but never bound; onBind is called here once, and bindService
        // calls for this component receive that binder.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                service.onBind(new Intent(app, DownloadService.class)));
        return service;
    }

    /** A stored chapter row, as the download dialog saves it. */
    protected static CacheChapterBean cachedChapter(String id, String courseId, String name, CacheChapterBean.State state, int progress) {
        // Fixed chapter number 1, shown as 第1节, and a vodSize of 2048; state and progress are set
        // afterwards, and the row is saved exactly as given.
        CacheChapterBean bean = GsonUtils.fromJson("{\"id\":\"" + id + "\",\"courseId\":\"" + courseId
                + "\",\"chapterName\":\"" + name + "\",\"chapterNo\":\"1\",\"chapterNoStr\":\"第1节\",\"vodSize\":2048}", CacheChapterBean.class);
        bean.setDownloadState(state);
        bean.setDownloadProgress(progress);
        CourseCacheManager.getInstance().saveChapter(bean);
        return bean;
    }

    /** Like Ui.waitUntil, with the main looper's clock moving on (for the screens' delayed steps). */
    protected static void waitTicking(BooleanSupplier condition) {
        Ui.waitUntil(() -> {
            // Each poll first advances the clock 50 ms, so delayed posts come due while the test
            // waits.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    protected static LearnRoutes learn() {
        // Routes of the stub server's learning endpoints, used for example to make file requests
        // fail.
        return FpServer.get().routes(LearnRoutes.class);
    }

    protected static PayRoutes pay() {
        return FpServer.get().routes(PayRoutes.class);
    }

    /** The player's intent for the course and chapter, as the course detail screen starts it. */
    protected static Intent playerIntent(String courseId, String chapterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseVideoPlayerActivity.class);
        // The course bean carries only the course id; the chapter is passed as a plain id extra.
        intent.putExtra("extra_course_info", GsonUtils.fromJson("{\"id\":\"" + courseId + "\"}", CourseDetailBean.class));
        intent.putExtra("extra_chapter_id", chapterId);
        return intent;
    }
}
