/*
 * Injection entry point; DaggerExamCardComponent implements it to give the activity its presenter.
 */
package hik.business.fp.cexamphone.exam.examcard;

public interface ExamCardComponent {

    void inject(ExamCardActivity activity);
}
