/*
 * Model implementation that hands the student info request straight to the CloudApi it is given,
 * adding no caching or mapping.
 */
package hik.fp.cloud.baseline.mine;

import io.reactivex.Observable;

import hik.fp.cloud.baseline.data.api.CloudApi;
import hik.fp.cloud.baseline.data.entity.ApiResponse;
import hik.fp.cloud.baseline.data.model.StudentProfile;

/**
 * @Description: MineModel实现类
 */
public class MineModelImpl implements MineModel {

    private CloudApi dataSource;

    public MineModelImpl(CloudApi dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Observable<ApiResponse<StudentProfile>> getStudentInfo() {
        return dataSource.getStudentInfo();
    }
}
