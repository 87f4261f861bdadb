/*
 * Matches one page of chapters against cached chapter records for the fragment's course on a
 * background thread, then updates the fragment's list on the main thread. It reads and writes the
 * fragment's chapterCache, adapter and pageNum through the owning callback's fragment field.
 */
package hik.business.fp.ccrphone.main.ui.fragment;

import android.os.AsyncTask;

import hik.business.fp.ccrphone.main.bean.CacheChapterBean;
import hik.business.fp.ccrphone.main.bean.ChapterBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.business.fp.ccrphone.main.db.CourseCacheManager;

import java.util.List;

class CacheChapterLoadTask extends AsyncTask<Void, Void, Void> {

    final CacheLoadCallback owner;
    /**
     * Raw list that is iterated as ChapterBean elements; it is the same list as page.getRows().
     */
    final List chapters;
    final PageBean page;

    CacheChapterLoadTask(CacheLoadCallback owner, List chapters, PageBean page) {
        this.owner = owner;
        this.chapters = chapters;
        this.page = page;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // One query by course id; each cached record whose id equals a chapter id on this page is
        // put into chapterCache under that id, and records with no matching chapter are left out.
        List<CacheChapterBean> dbDatas = CourseCacheManager.getInstance().getChaptersByIds(
                new String[]{owner.fragment.courseId});
        for (ChapterBean chapter : (List<ChapterBean>) chapters) {
            for (CacheChapterBean dbData : dbDatas) {
                if (chapter.getId().equals(dbData.getId())) {
                    owner.fragment.chapterCache.put(chapter.getId(), dbData);
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        owner.fragment.adapter.setCacheMap(owner.fragment.chapterCache);
        // Page 1 replaces the adapter's list; any later page appends to it.
        if (owner.fragment.pageNum == 1) {
            owner.fragment.adapter.setNewData(chapters);
        } else {
            owner.fragment.adapter.addData(chapters);
        }
        // An empty first page ends loading at once. Otherwise paging continues only while pageNum
        // is below the total and this page had rows: pageNum 2 of 3 with rows calls
        // loadMoreComplete and moves to 3, while page 3 of 3 ends.
        if (owner.fragment.pageNum == 1 && chapters.isEmpty()) {
            owner.fragment.adapter.loadMoreEnd();
        } else if (owner.fragment.pageNum < page.getTotalPage() && !page.getRows().isEmpty()) {
            owner.fragment.adapter.loadMoreComplete();
            owner.fragment.pageNum++;
        } else {
            owner.fragment.adapter.loadMoreEnd();
        }
    }
}
