/*
 * The single entry point through which StartExamActivity's injectComponent receives its presenter.
 */
package hik.business.fp.cexamphone.exam.start;

public interface StartExamInjector {
    void injectActivity(StartExamActivity activity);
}
