/*
 * Gets the view from the module, and throws a NullPointerException if the module holds none.
 */
package hik.business.fp.cexamphone.exam.start;

import dagger.internal.Preconditions;

public final class StartExamViewFactory {
    public static StartExamView provideView(StartExamModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
