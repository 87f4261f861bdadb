/*
 * Supplies the module framework's delegate proxy with the fully qualified name of this module's
 * application class.
 */
package hik.fp.cloud.baseline;

import hik.common.hi.framework.modulecompiler.proxy.IHiApplicationDelegateProxy;

public class HiApplicationDelegate$$HiProxy implements IHiApplicationDelegateProxy {

    @Override
    public String getCanonicalName() {
        return "hik.fp.cloud.baseline.common.FpCloudApplication";
    }
}
