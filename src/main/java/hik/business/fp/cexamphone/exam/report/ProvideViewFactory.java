/*
 * Returns the module's view and throws NullPointerException if it is null, so the presenter always
 * gets a view.
 */
package hik.business.fp.cexamphone.exam.report;

public final class ProvideViewFactory {

  public static ExamReportView provideView(ExamReportModule instance) {
    ExamReportView view = instance.provideView();
    dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
