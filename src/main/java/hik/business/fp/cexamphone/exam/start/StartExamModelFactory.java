/*
 * Gets the model from the module for the given API, and throws a NullPointerException with a
 * message if the module returns null.
 */
package hik.business.fp.cexamphone.exam.start;

import hik.business.fp.cexamphone.base.api.ExamApi;

import dagger.internal.Preconditions;

public final class StartExamModelFactory {
    public static StartExamModel provideModel(StartExamModule module, ExamApi api) {
        return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
