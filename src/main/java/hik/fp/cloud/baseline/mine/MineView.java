/*
 * View contract for the personal center; it extends page-state handling with a callback for loaded
 * student info.
 */
package hik.fp.cloud.baseline.mine;

import hik.common.fp.basekit.base.PageStateView;
import hik.fp.cloud.baseline.data.model.StudentProfile;

/**
 * @Description: 我的界面
 */
public interface MineView extends PageStateView {

    void showStudentInfo(StudentProfile studentProfile);
}
