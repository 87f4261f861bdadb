/*
 * Wires the chapter list page: the builder collects a ChapterListModule and an ActivityConfig,
 * creates its own ExamApiProvider, and build returns the component as a ChapterListInjector. On
 * injectActivity it assembles a ChapterListPresenter from a model (made from the module and an
 * ExamApi taken from the provider) and the module's view, then hands that presenter to MvpInjector
 * along with the activity.
 */
package hik.business.fp.cexamphone.questionbank.chapter;

import hik.business.fp.cexamphone.di.ExamApiFactory;
import hik.business.fp.cexamphone.di.ExamApiProvider;
import hik.common.fp.basekit.mvp_dagger.MvpInjector;
import hik.common.fp.core.di.component.ActivityConfig;

/**
 * 章节列表页面Component
 */
public final class ChapterListComponent implements ChapterListInjector {
    private final ExamApiProvider examApiProvider;
    private final ChapterListModule chapterListModule;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates a new presenter and a new model on every call, so each injection gets its own
     * instances and nothing is cached in the component.
     */
    private ChapterListPresenter getChapterListPresenter() {
        return new ChapterListPresenter(getChapterListModel(), ChapterListViewFactory.provideView(chapterListModule));
    }

    private ChapterListModel getChapterListModel() {
        return ChapterListModelFactory.provideModel(chapterListModule, ExamApiFactory.provideExamApi(examApiProvider));
    }

    private ChapterListComponent(ChapterListModule chapterListModule, ExamApiProvider examApiProvider, ActivityConfig activityConfig) {
        this.examApiProvider = examApiProvider;
        this.chapterListModule = chapterListModule;
    }

    private ChapterListActivity injectChapterListActivity(ChapterListActivity activity) {
        MvpInjector.inject(activity, getChapterListPresenter());
        return activity;
    }

    @Override
    public void injectActivity(ChapterListActivity activity) {
        injectChapterListActivity(activity);
    }

    public static final class Builder {
        private ChapterListModule chapterListModule;
        private ExamApiProvider examApiProvider;
        private ActivityConfig activityConfig;

        /**
         * Required; a null module is rejected here at once rather than at build time.
         */
        public Builder module(ChapterListModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            chapterListModule = module;
            return this;
        }

        private Builder() {
        }

        public Builder baseComponent(ActivityConfig config) {
            dagger.internal.Preconditions.checkNotNull(config);
            activityConfig = config;
            return this;
        }

        /**
         * Throws if module or baseComponent was never called; the two may be called in either
         * order before build.
         */
        public ChapterListInjector build() {
            dagger.internal.Preconditions.checkBuilderRequirement(chapterListModule, ChapterListModule.class);
            // The builder has no method that sets the provider, so a new ExamApiProvider is
            // created on each build.
            if (examApiProvider == null) {
                examApiProvider = new ExamApiProvider();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(activityConfig, ActivityConfig.class);
            return new ChapterListComponent(chapterListModule, examApiProvider, activityConfig);
        }
    }
}
