/*
 * Debounces repeated clicks through static state shared by every caller. A click counts as fast
 * only if it has the same view id as the last accepted click and comes within the interval.
 */
package hik.business.fp.ccrphone.main.utils;

import android.util.Log;

/**
 * 添加短时间内的view重复点击保护
 */
public class ClickGuard {
	// 全局规定的短时间时间段
	private static long intervalMillis = 1000;
	private static long lastClickTime;
	private static int lastViewId = -1;

	public static boolean isFastClick(int viewId) {
		return isFastClickWithin(viewId, intervalMillis);
	}


	public static boolean isFastClickWithin(int viewId, long intervalMillis) {
		long time = System.currentTimeMillis();
		long timeInternal = time - lastClickTime;
		final boolean clickSame = lastViewId == viewId;
		final boolean withinInterval = timeInternal < intervalMillis;
		if (clickSame && lastClickTime > 0 && withinInterval) {
			Log.d("isFastClick", "短时间内view被多次点击");
			return true;
		}
		// Updated only on accepted clicks, so with 1000 ms, same-id clicks at 0, 500, 900 and 1100
		// ms return false, true, true, false.
		lastClickTime = time;
		lastViewId = viewId;
		return false;
	}

}
