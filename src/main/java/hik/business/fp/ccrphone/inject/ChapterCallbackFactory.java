/*
 * Supplies the ChapterCallback stored in a BindingModule. It succeeds only when the module was
 * built with the ChapterCallback constructor; otherwise the null check throws.
 */
package hik.business.fp.ccrphone.inject;

import dagger.internal.Preconditions;
import hik.business.fp.ccrphone.core.contract.view.ChapterCallback;

public final class ChapterCallbackFactory {
    public static ChapterCallback provideChapterCallback(BindingModule bindingModule) {
        ChapterCallback chapterCallback = bindingModule.getChapterCallback();
        Preconditions.checkNotNull(chapterCallback, "Cannot return null from a non-@Nullable @Provides method");
        return chapterCallback;
    }
}
