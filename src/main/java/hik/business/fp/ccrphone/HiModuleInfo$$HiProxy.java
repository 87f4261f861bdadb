/*
 * Supplies fixed module metadata through IHiModuleInfoProxy: the module name, the package name,
 * and a list of menu entries.
 */
package hik.business.fp.ccrphone;

import hik.common.hi.framework.modulecompiler.info.MenuProxyInfo;
import hik.common.hi.framework.modulecompiler.proxy.IHiModuleInfoProxy;

import java.util.ArrayList;
import java.util.List;

public class HiModuleInfo$$HiProxy implements IHiModuleInfoProxy {
    @Override
    public String getModuleName() {
        return "b-fp-ccrphone";
    }

    @Override
    public String getModulePackage() {
        return "hik.business.fp.ccrphone";
    }

    @Override
    public List<MenuProxyInfo> getMenuProxyInfoList() {
        // A new list is built on every call, so a caller that changes it does not affect later
        // calls; it holds one entry.
        List<MenuProxyInfo> menuProxyInfoList = new ArrayList<>();
        menuProxyInfoList.add(new MenuProxyInfo("alarmphone_hometag", "alarmphone_hometag", ""));
        return menuProxyInfoList;
    }
}
