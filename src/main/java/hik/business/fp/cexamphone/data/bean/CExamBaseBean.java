/*
 * Base wrapper for this module's API results; each new instance presets its module name through
 * the inherited ApiResult setter.
 */
package hik.business.fp.cexamphone.data.bean;

import hik.common.fp.basekit.base.ApiResult;

import java.io.Serializable;

public class CExamBaseBean<T> extends ApiResult<T> implements Serializable {

    public CExamBaseBean() {
        super();
        setModuleName("fp_cexamphone_");
    }
}
