/*
 * Starts the report screen's requests through the model and routes each result to an observer that
 * calls back into the view. The four requests are the practice last report, the next chapter id,
 * the next-chapter status check and the exam paper report. Each observer reads getView() again
 * when a result arrives, so results that arrive while it returns null are dropped.
 */
package hik.business.fp.cexamphone.exam.report;

import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 考试报告
 */
public class ExamReportPresenter extends BasePresenter<ExamReportApi, ExamReportView> {
    public ExamReportPresenter(ExamReportApi model, ExamReportView view) {
        super(model, view);
    }

    public void loadLastReport(String id) {
        this.model.getLastReport(id)
                .compose(RxTransformers.unwrapData())
                .subscribe(new LastReportObserver(this, this.context, this.getView()));
    }

    public void loadNextChapterId(String chapterId) {
        model.getNextChapterId(chapterId)
                .compose(RxTransformers.unwrapDataWithDefault())
                .subscribe(new ChapterIdObserver(this, context));
    }

    /**
     * Unlike the other loads, this one sets its own threads: the call runs on the io scheduler and
     * results are delivered on the main thread. Failures are only logged, so the action rows stay
     * as showNextChapter set them.
     */
    public void checkNextChapter(String chapterId) {
        model.checkNextChapter(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextChapterConsumer(this), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e("ExamReportPresenter", "checkNextChapter failed", throwable);
                    }
                });
    }

    public void loadExamPaperReport(String examid) {
        model.getExamPaperReport(examid)
                .compose(RxTransformers.unwrapData())
                .subscribe(new ExamPaperReportObserver(this, this.context, this.getView()));
    }
}
