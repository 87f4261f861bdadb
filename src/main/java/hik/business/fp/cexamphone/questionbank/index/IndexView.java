/*
 * View contract for the index page; IndexFragment accepts a null or empty list without changing
 * the screen.
 */
package hik.business.fp.cexamphone.questionbank.index;

import hik.business.fp.cexamphone.data.bean.response.PracticeRateResponse;
import hik.common.fp.basekit.base.PageStateView;

import java.util.List;

public interface IndexView extends PageStateView {

    void showPracticeRates(List<PracticeRateResponse> rates);


}
