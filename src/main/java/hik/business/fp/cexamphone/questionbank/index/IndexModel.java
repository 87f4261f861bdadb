/*
 * Model contract for the index page: one call that yields the practice-rate list wrapped in the
 * common response envelope.
 */
package hik.business.fp.cexamphone.questionbank.index;

import hik.business.fp.cexamphone.data.bean.CExamBaseBean;
import hik.business.fp.cexamphone.data.bean.response.PracticeRateResponse;
import hik.common.fp.basekit.mvp_dagger.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public interface IndexModel extends BaseModel {

    Observable<CExamBaseBean<List<PracticeRateResponse>>> fetchPracticeRates();

}
