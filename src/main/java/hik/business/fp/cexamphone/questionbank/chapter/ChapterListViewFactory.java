/*
 * Gets the view from the module, and throws a NullPointerException if the module holds none.
 */
package hik.business.fp.cexamphone.questionbank.chapter;

import dagger.internal.Preconditions;

public final class ChapterListViewFactory {
    public static ChapterListView provideView(ChapterListModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
