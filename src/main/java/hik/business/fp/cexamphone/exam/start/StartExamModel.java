/*
 * Data source for the start-exam screen: it returns an observable of the wrapped exam paper detail
 * for an id, which the presenter unwraps.
 */
package hik.business.fp.cexamphone.exam.start;

import hik.business.fp.cexamphone.data.bean.CExamBaseBean;
import hik.business.fp.cexamphone.data.bean.response.ExamPaperDetailResponse;
import hik.common.fp.basekit.mvp_dagger.BaseModel;

import io.reactivex.Observable;

public interface StartExamModel extends BaseModel {

     Observable<CExamBaseBean<ExamPaperDetailResponse>> loadExamPaper(String id);

}
