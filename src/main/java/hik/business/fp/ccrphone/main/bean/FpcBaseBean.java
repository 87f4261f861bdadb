/*
 * Tags every instance built by the no-argument constructor with the module name fp_ccrphone.
 */
package hik.business.fp.ccrphone.main.bean;

import hik.common.fp.basekit.base.ApiResult;

public class FpcBaseBean<T> extends ApiResult<T> {

    public FpcBaseBean() {
        this.setModuleName("fp_ccrphone");
    }
}
