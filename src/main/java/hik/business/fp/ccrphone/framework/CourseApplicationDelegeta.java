/*
 * Application delegate for this module. On creation it hands the framework's Application to
 * SelectorHolder, installs CourseRouterDelegate as the module router's lifecycle and, on an io
 * thread, rewrites the cached chapters so that none is still marked as downloading when the app
 * starts. It also records foreground and background transitions in a flag; the remaining lifecycle
 * callbacks do nothing.
 */
package hik.business.fp.ccrphone.framework;

import android.app.Application;
import android.content.res.Configuration;

import com.hikvision.fp.cloud.router.ModuleRouter;

import hik.business.fp.ccrphone.main.bean.CacheChapterBean;
import hik.business.fp.ccrphone.main.db.CourseCacheManager;
import hik.business.fp.ccrphone.main.ui.widget.selector.SelectorHolder;
import hik.common.hi.framework.manager.HiFrameworkApplication;
import hik.common.hi.framework.module.interfaces.IHiApplicationDelegate;
import hik.common.hi.framework.modulecompiler.annotation.HiApplicationDelegateAnnotation;
import hik.common.hi.framework.modulecompiler.annotation.HiModuleAnnotation;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

@HiModuleAnnotation(menuImage = "alarmphone_hometag", menuKey = "alarmphone_hometag", moduleName = "b-fp-ccrphone")
@HiApplicationDelegateAnnotation
public class CourseApplicationDelegeta implements IHiApplicationDelegate {

	private Application application;

	/**
	 * True between a call to enterBackground and the next call to enterForeground.
	 */
	private boolean inBackground;

	@Override
	public void onCreate() {
		application = HiFrameworkApplication.getInstance();
		SelectorHolder.setApplication(application);
		//界面跳转路由
		ModuleRouter.getInstance().setLifecycle(new CourseRouterDelegate());
		/**
		 * 异步调整状态，
		 * 下载中-> 暂停
		 */
		Observable.create(emitter -> {
			// The Observable never emits or completes; it only serves to run this loop on
			// Schedulers.io, and subscribe() starts it without a result handler.
			List<CacheChapterBean> data = CourseCacheManager.getInstance().getAllChapters();
			for (CacheChapterBean c : data) {
				if (CacheChapterBean.State.value(c.getDownloadState()) == CacheChapterBean.State.DOWNLOADING) {
					c.setDownloadState(CacheChapterBean.State.PAUSED);
				}
				// Every chapter is saved, including those whose state did not change.
				CourseCacheManager.getInstance().saveChapter(c);
			}
		}).subscribeOn(Schedulers.io()).subscribe();
	}

	@Override
	public void onTrimMemory(int level) {
	}

	@Override
	public void receiveRemoteNotification(boolean b, Map<String, Object> map) {

	}

	@Override
	public void enterBackground() {
		inBackground = true;
	}

	@Override
	public void enterForeground() {
		inBackground = false;
	}

	@Override
	public void onLowMemory() {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onTerminate() {

	}


}
