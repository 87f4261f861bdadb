/*
 * Takes the view from the module and throws NullPointerException if it is null.
 */
package hik.business.fp.cexamphone.exam.doexam;

import dagger.internal.Preconditions;

public final class ViewFactory {

    public static DoExamView provideView(ExamModule module) {
        DoExamView view = module.provideView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
