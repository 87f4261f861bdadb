/*
 * Builds the exam-paper model by passing an ExamApi from its provider into the module's
 * provideExamPaperApi. The component calls the static method directly, while get() takes the same
 * path through the stored provider and module.
 */
package hik.business.fp.cexamphone.questionbank.test;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hik.business.fp.cexamphone.base.api.ExamApi;

import javax.inject.Provider;

public final class ExamPaperApiFactory implements Factory<ExamPaperApi> {
    private final TestListModule module;

    private final Provider<ExamApi> apiProvider;

    public ExamPaperApiFactory(TestListModule module, Provider<ExamApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public ExamPaperApi get() {
        return provideExamPaperApi(module, apiProvider.get());
    }

    public static ExamPaperApi provideExamPaperApi(TestListModule instance,
                                                   ExamApi api) {
        ExamPaperApi examPaperApi = instance.provideExamPaperApi(api);
        // A null model from the module fails here with a NullPointerException instead of later in
        // the presenter.
        Preconditions.checkNotNull(examPaperApi, "Cannot return null from a non-@Nullable @Provides method");
        return examPaperApi;
    }
}
