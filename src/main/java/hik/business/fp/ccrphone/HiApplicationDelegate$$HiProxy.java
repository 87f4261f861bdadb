/*
 * Reports, as a fixed string, the fully qualified name of this module's application delegate
 * class.
 */
package hik.business.fp.ccrphone;

import hik.common.hi.framework.modulecompiler.proxy.IHiApplicationDelegateProxy;

public class HiApplicationDelegate$$HiProxy implements IHiApplicationDelegateProxy {
    @Override
    public String getCanonicalName() {
        return "hik.business.fp.ccrphone.framework.CourseApplicationDelegeta";
    }
}
