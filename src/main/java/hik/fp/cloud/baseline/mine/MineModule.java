/*
 * Holds the MineView used by the presenter and creates a MineModelImpl over a given CloudApi; both
 * factories read from it.
 */
package hik.fp.cloud.baseline.mine;

import hik.fp.cloud.baseline.data.api.CloudApi;

/**
 * @Description: 我的Module
 */
public class MineModule {

    private MineView view;

    public MineModule(MineView view) {
        this.view = view;
    }

    public MineView getView() {
        return view;
    }

    public MineModel provideModel(CloudApi dataSource) {
        return new MineModelImpl(dataSource);
    }
}
