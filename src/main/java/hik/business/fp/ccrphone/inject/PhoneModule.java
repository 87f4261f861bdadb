/*
 * Holds a FlagCallback parent, fixed at construction, and builds HomeApi objects over a given
 * service. ParentFactory and CallFactory read from it, and it inherits provideRoot for obtaining
 * the service itself.
 */
package hik.business.fp.ccrphone.inject;

import hik.business.fp.ccrphone.core.contract.model.HomeApi;
import hik.business.fp.ccrphone.core.contract.model.impl.HomeApiImpl;
import hik.business.fp.ccrphone.core.contract.view.FlagCallback;
import hik.business.fp.ccrphone.base.common.api.FpcApiService;

public class PhoneModule extends ComponentHolder {
    private FlagCallback parent;

    public PhoneModule(FlagCallback parent) {
        this.parent = parent;
    }

    public HomeApi createCall(FpcApiService service) {
        return new HomeApiImpl(service);
    }

    public FlagCallback getParent() {
        return parent;
    }
}
