/*
 * Model contract for the personal center: one call that returns the student info response as an
 * Observable.
 */
package hik.fp.cloud.baseline.mine;

import io.reactivex.Observable;

import hik.common.fp.basekit.mvp_dagger.IModel;
import hik.fp.cloud.baseline.data.entity.ApiResponse;
import hik.fp.cloud.baseline.data.model.StudentProfile;

/**
 * @Description: 我的模块Model
 */
public interface MineModel extends IModel {
    Observable<ApiResponse<StudentProfile>> getStudentInfo();
}
