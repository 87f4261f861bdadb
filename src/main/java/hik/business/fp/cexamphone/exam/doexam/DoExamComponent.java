/*
 * Declares the single injection point that fills a DoExamActivity.
 */
package hik.business.fp.cexamphone.exam.doexam;

public interface DoExamComponent {
    void inject(DoExamActivity activity);
}
