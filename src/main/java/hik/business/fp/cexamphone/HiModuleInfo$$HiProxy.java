/*
 * Supplies this module's metadata to the host framework: one menu entry built from three empty
 * strings, an empty module name, and the module's package name.
 */
package hik.business.fp.cexamphone;

import hik.common.hi.framework.modulecompiler.info.MenuProxyInfo;
import hik.common.hi.framework.modulecompiler.proxy.IHiModuleInfoProxy;

import java.util.ArrayList;
import java.util.List;

public class HiModuleInfo$$HiProxy implements IHiModuleInfoProxy {
  @Override
  public List<MenuProxyInfo> getMenuProxyInfoList() {
    List<MenuProxyInfo> list = new ArrayList<>();
    list.add(new MenuProxyInfo("", "", ""));
    return list;
  }

  @Override
  public String getModuleName() {
    return "";
  }

  @Override
  public String getModulePackage() {
    return "hik.business.fp.cexamphone";
  }
}
