/*
 * Read-only bean describing a client release; only the version string and the download address are
 * readable here, and the force-update flag is a boxed Integer with no getter.
 */
package hik.fp.cloud.baseline.data.model;

import hik.fp.cloud.baseline.common.BaseBean;

/**
 * @Description: 版本信息
 */
public class VersionInfo extends BaseBean{

    private String clientVersion;

    private String appName;

    /**
     * 是否强制更新
     */
    private Integer forceUpdate;

    private String downloadUrl;

    private String updateLog;

    public String getClientVersion() {
        return clientVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
