/*
 * Describes this module to the module framework: a fixed module name, its root package and its
 * menu list.
 */
package hik.fp.cloud.baseline;

import hik.common.hi.framework.modulecompiler.info.MenuProxyInfo;
import hik.common.hi.framework.modulecompiler.proxy.IHiModuleInfoProxy;

import java.util.ArrayList;
import java.util.List;

public class HiModuleInfo$$HiProxy implements IHiModuleInfoProxy {

    @Override
    public String getModuleName() {
        return "FpCloud";
    }


    @Override
    public String getModulePackage() {
        return "hik.fp.cloud.baseline";
    }


    @Override
    public List<MenuProxyInfo> getMenuProxyInfoList() {
        // A new empty list is built on every call, so the module declares no menu entries and no
        // two callers share the list.
        return new ArrayList<MenuProxyInfo>();

    }
}
