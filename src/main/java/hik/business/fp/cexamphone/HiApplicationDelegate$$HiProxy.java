/*
 * Tells the host framework, by fully qualified class name, which class serves as this module's
 * application delegate.
 */
package hik.business.fp.cexamphone;

import hik.common.hi.framework.modulecompiler.proxy.IHiApplicationDelegateProxy;

public class HiApplicationDelegate$$HiProxy implements IHiApplicationDelegateProxy {
  @Override
  public String getCanonicalName() {
    return "hik.business.fp.cexamphone.common.ExamApplicationDelegeta";
  }
}
