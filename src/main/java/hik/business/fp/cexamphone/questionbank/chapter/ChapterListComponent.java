package hik.business.fp.cexamphone.questionbank.chapter;

import hik.business.fp.cexamphone.di.ExamApiFactory;
import hik.business.fp.cexamphone.di.ExamApiProvider;
import hik.common.fp.basekit.mvp_dagger.MvpInjector;
import hik.common.fp.lib.di.component.ActivityConfig;

/**
 * 章节列表页面Component
 */
public final class ChapterListComponent implements ComponentInjectUtil {
    private final ExamApiProvider examApiProvider;
    private final ChapterListModule chapterListModule;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call builds a new presenter and model, so every injected activity gets its own
     * instances.
     */
    private ChapterListPresenter getChapterListPresenter() {
        return new ChapterListPresenter(getChapterListModel(), ChapterListViewProvider.provideChapterListView(chapterListModule));
    }

    private ChapterListModel getChapterListModel() {
        return ChapterListModelProvider.provideChapterListModel(chapterListModule, ExamApiFactory.provideExamApi(examApiProvider));
    }

    /**
     * The activity config is accepted here but not stored by the component.
     */
    private ChapterListComponent(ChapterListModule chapterListModule, ExamApiProvider examApiProvider, ActivityConfig activityConfig) {
        this.examApiProvider = examApiProvider;
        this.chapterListModule = chapterListModule;
    }

    private ChapterListActivity injectChapterListActivity(ChapterListActivity activity) {
        MvpInjector.injectPresenter(activity, getChapterListPresenter());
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

        public Builder module(ChapterListModule module) {
            c.a.c_2.a(module);
            chapterListModule = module;
            return this;
        }

        private Builder() {
        }

        public Builder baseComponent(ActivityConfig config) {
            c.a.c_2.a(config);
            activityConfig = config;
            return this;
        }

        /**
         * The module and base component are passed to checks before building. The builder has no
         * setter for the API provider, so build always creates a new one.
         */
        public ComponentInjectUtil build() {
            c.a.c_2.a(chapterListModule, ChapterListModule.class);
            if (examApiProvider == null) {
                examApiProvider = new ExamApiProvider();
            }
            c.a.c_2.a(activityConfig, ActivityConfig.class);
            return new ChapterListComponent(chapterListModule, examApiProvider, activityConfig);
        }
    }
}
