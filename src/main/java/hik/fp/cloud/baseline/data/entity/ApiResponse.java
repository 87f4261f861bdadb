/*
 * Wraps the response of every CloudApi call; the constructor tags each instance with the module
 * name fp_cloud_ through ApiResult.setModuleName.
 */
package hik.fp.cloud.baseline.data.entity;

import hik.common.fp.basekit.base.ApiResult;

import java.io.Serializable;

public class ApiResponse<T> extends ApiResult<T> implements Serializable {

    public ApiResponse() {
        setModuleName("fp_cloud_");
    }
}
