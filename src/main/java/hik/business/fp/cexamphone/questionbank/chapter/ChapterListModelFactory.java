/*
 * Gets the model from the module for the given API, and throws a NullPointerException with a
 * message if the module returns null.
 */
package hik.business.fp.cexamphone.questionbank.chapter;

import hik.business.fp.cexamphone.base.api.ExamApi;

import dagger.internal.Preconditions;

public final class ChapterListModelFactory {
    public static ChapterListModel provideModel(ChapterListModule module, ExamApi apiService) {
        return Preconditions.checkNotNull(module.provideModel(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
