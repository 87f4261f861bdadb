/*
 * The single entry point through which ChapterListActivity's injectComponent receives its
 * presenter.
 */
package hik.business.fp.cexamphone.questionbank.chapter;

public interface ChapterListInjector {
    void injectActivity(ChapterListActivity activity);
}
