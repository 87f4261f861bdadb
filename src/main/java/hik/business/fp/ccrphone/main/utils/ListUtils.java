/*
 * Null-tolerant list helpers: a null collection counts as empty and a null chapter list counts as
 * zero, so callers can skip their own null checks.
 */
package hik.business.fp.ccrphone.main.utils;

import java.util.Collection;
import java.util.List;

import hik.business.fp.ccrphone.main.bean.CacheChapterBean;

public class ListUtils {

    /**
     * null 与空集合都算空
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 缓存章节数，null 为 0
     */
    public static int countChapters(List<CacheChapterBean> chapters) {
        return chapters == null ? 0 : chapters.size();
    }
}
