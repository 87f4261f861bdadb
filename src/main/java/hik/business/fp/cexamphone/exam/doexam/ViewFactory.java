package hik.business.fp.cexamphone.exam.doexam;

import c.a.b_2;
import c.a.c_2;

public final class ViewFactory implements b_2<DoExamView> {

    /**
     * Returns the view the ExamModule was built with.
     */
    public static DoExamView provideView(ExamModule module) {
        DoExamView view = module.provideView();
        c_2.a(view, "Cannot return null from a non-@Nullable @Provides method");
        return (DoExamView) view;
    }
}
