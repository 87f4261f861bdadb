/*
 * Loads the index page's practice rates: RxTransformers unwraps the model's envelope to the list,
 * and IndexRatesSubscriber hands that list to the view if one is attached.
 */
package hik.business.fp.cexamphone.questionbank.index;

import hik.business.fp.cexamphone.data.bean.response.PracticeRateResponse;
import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

import java.util.List;

/**
 * 题库首页Presenter
 *
 */
public class IndexPresenter extends BasePresenter<IndexModel, IndexView> {

    public IndexPresenter(IndexModel model, IndexView view) {
        super(model, view);
    }

    public void loadRates() {
         model.fetchPracticeRates().compose(RxTransformers.<List<PracticeRateResponse>>unwrapData())
                .subscribe(new IndexRatesSubscriber(this, context));
    }
}
