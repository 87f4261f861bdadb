/*
 * Holds the screen's view and builds the repository over a given CloudApi; the component reaches
 * both through factory classes that reject null.
 */
package hik.fp.cloud.baseline.account.changepwd;

import hik.fp.cloud.baseline.data.api.CloudApi;

public class ChangePwdModule {

    private ChangePwdView view;

    public ChangePwdModule(ChangePwdView view){
        this.view = view;
    }

    public ChangePwdView getView(){
        return view;
    }

    public ChangePwdModel provideRepository(CloudApi api){
        return new ChangePwdRepositoryImpl(api);
    }
}
