/*
 * Model contract the presenter calls to fetch one page of exam papers as an Observable of the
 * wrapped response, which the presenter unwraps before the data reaches the view.
 */
package hik.business.fp.cexamphone.questionbank.test;

import hik.business.fp.cexamphone.data.bean.CExamBaseBean;
import hik.business.fp.cexamphone.data.bean.request.ExamPaperBody;
import hik.business.fp.cexamphone.data.bean.response.ExamPagerResponse;
import hik.common.fp.basekit.mvp_dagger.BaseModel;

import io.reactivex.Observable;

public interface ExamPaperApi extends BaseModel {

    Observable<CExamBaseBean<ExamPagerResponse>> fetchExamPapers(ExamPaperBody body);

}
