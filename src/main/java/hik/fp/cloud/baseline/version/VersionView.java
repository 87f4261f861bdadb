/*
 * View contract: a PageStateView that also receives version info, which may be null.
 */
package hik.fp.cloud.baseline.version;

import hik.common.fp.basekit.base.PageStateView;
import hik.fp.cloud.baseline.data.model.VersionInfo;

public interface VersionView extends PageStateView {
    void showVersionInfo(VersionInfo versionInfo);
}
