package hik.common.hi.framework.modulecompiler.proxy;

/** Stand-in for the host framework's generated proxy naming a module's application delegate class. */
public interface IHiApplicationDelegateProxy {
    String getCanonicalName();
}
