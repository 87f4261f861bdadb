/*
 * Index model that delegates straight to ExamApi; fetchPracticeRates returns the API's Observable
 * unchanged, so the presenter does the unwrapping.
 */
package hik.business.fp.cexamphone.questionbank.index;

import hik.business.fp.cexamphone.data.bean.CExamBaseBean;
import hik.business.fp.cexamphone.data.bean.response.PracticeRateResponse;
import hik.business.fp.cexamphone.base.api.ExamApi;

import io.reactivex.Observable;

import java.util.List;

/**
 * 首页Model实现类
 *
 */
public class IndexModelImpl implements IndexModel {
    private ExamApi api;

    public IndexModelImpl(ExamApi api) {
        this.api = api;
    }

    @Override
    public Observable<CExamBaseBean<List<PracticeRateResponse>>> fetchPracticeRates() {
        return api.getPracticeRate();
    }
}
