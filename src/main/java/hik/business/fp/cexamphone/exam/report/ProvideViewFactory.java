package hik.business.fp.cexamphone.exam.report;

public final class ProvideViewFactory implements c.a.b_2<ExamReportView> {

  /**
   * Static entry that delegates to ExamReportModule.provideView.
   */
  public static ExamReportView provideView(ExamReportModule instance) {
    ExamReportView view = instance.provideView();
    c.a.c_2.a(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
