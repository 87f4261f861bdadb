/*
 * Presenter for the personal center. loadStudentInfo subscribes to the model's student info,
 * unwraps the payload and passes it to MineInfoObserver, which calls back into the view.
 */
package hik.fp.cloud.baseline.mine;

import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

/**
 * @Description: 我的界面Presenter
 */
public class MinePresenter extends BasePresenter<MineModel, MineView> {

    public MinePresenter(MineModel model, MineView view) {
        super(model, view);
    }

    public void loadStudentInfo() {
        model.getStudentInfo().compose(RxTransformers.unwrapData())
                .subscribe(new MineInfoObserver(this, context, getView()));
    }
}
