/*
 * Wires the question bank home page: the builder needs an IndexModule and an ActivityConfig,
 * creates its own ExamApiProvider, and build returns the component as an IndexFragmentInjector.
 * Each inject call assembles an IndexPresenter from the module's model (built over an ExamApi from
 * the provider) and the module's view, then passes it to FragmentInjector with the fragment.
 */
package hik.business.fp.cexamphone.questionbank.index;

import hik.business.fp.cexamphone.di.ExamApiFactory;
import hik.business.fp.cexamphone.di.ExamApiProvider;
import hik.common.fp.basekit.mvp_dagger.FragmentInjector;
import hik.common.fp.core.di.component.ActivityConfig;

/**
 * 题库首页的依赖注入组件
 */
public final class IndexComponent implements IndexFragmentInjector {
    private final ExamApiProvider examApiProvider;
    private final IndexModule indexModule;

    public static IndexComponentBuilder builder() {
        return new IndexComponentBuilder();
    }

    private IndexModel getIndexModel() {
        return IndexModelProvider.provideIndexModel(indexModule, ExamApiFactory.provideExamApi(examApiProvider));
    }

    /**
     * Builds the presenter and the model anew on every call; nothing is cached in the component.
     */
    private IndexPresenter getIndexPresenter() {
        return new IndexPresenter(getIndexModel(), IndexViewProvider.provideIndexView(indexModule));
    }

    private IndexComponent(IndexModule indexModule, ExamApiProvider examApiProvider, ActivityConfig activityConfig) {
        this.examApiProvider = examApiProvider;
        this.indexModule = indexModule;
    }

    private IndexFragment injectIndexFragment(IndexFragment fragment) {
        FragmentInjector.inject(fragment, getIndexPresenter());
        return fragment;
    }

    @Override
    public void inject(IndexFragment fragment) {
        injectIndexFragment(fragment);
    }

    public static final class IndexComponentBuilder {
        private IndexModule indexModule;
        private ExamApiProvider examApiProvider;
        private ActivityConfig activityConfig;

        /**
         * A null module is rejected here at once.
         */
        public IndexComponentBuilder module(IndexModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            indexModule = module;
            return this;
        }

        private IndexComponentBuilder() {
        }

        public IndexComponentBuilder baseComponent(ActivityConfig config) {
            dagger.internal.Preconditions.checkNotNull(config);
            activityConfig = config;
            return this;
        }

        /**
         * Throws if module or baseComponent was skipped; those two calls may come in either order
         * before build.
         */
        public IndexFragmentInjector build() {
            dagger.internal.Preconditions.checkBuilderRequirement(indexModule, IndexModule.class);
            // No builder method sets the provider, so each build makes a new one.
            if (examApiProvider == null) {
                examApiProvider = new ExamApiProvider();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(activityConfig, ActivityConfig.class);
            return new IndexComponent(indexModule, examApiProvider, activityConfig);
        }
    }
}
