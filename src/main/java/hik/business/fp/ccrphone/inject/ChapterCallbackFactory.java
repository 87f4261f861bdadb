package hik.business.fp.ccrphone.inject;

import hik.business.fp.ccrphone.core.contract.view.ChapterCallback;

public final class ChapterCallbackFactory implements c.a.b_2<ChapterCallback> {
    public static ChapterCallback provideChapterCallback(BindingModule bindingModule) {
        // Null unless this BindingModule was built with the ChapterCallback constructor.
        ChapterCallback chapterCallback = bindingModule.getChapterCallback();
        c.a.c_2.a(chapterCallback, "Cannot return null from a non-@Nullable @Provides method");
        return (ChapterCallback) chapterCallback;
    }
}
