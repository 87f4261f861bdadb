/*
 * Base class for the modules here, whose provideRoot asks the ApiServiceHolder singleton for its
 * service on each call.
 */
package hik.business.fp.ccrphone.inject;

import hik.business.fp.ccrphone.base.common.ApiServiceHolder;
import hik.business.fp.ccrphone.base.common.api.FpcApiService;

public class ComponentHolder {
    public FpcApiService provideRoot() {
        return ApiServiceHolder.getInstance().getService();
    }
}
