package hik.common.hi.framework.modulecompiler.proxy;

import java.util.List;

import hik.common.hi.framework.modulecompiler.info.MenuProxyInfo;

/** Stand-in for the host framework's generated proxy describing a module. */
public interface IHiModuleInfoProxy {
    String getModuleName();

    String getModulePackage();

    List<MenuProxyInfo> getMenuProxyInfoList();
}
