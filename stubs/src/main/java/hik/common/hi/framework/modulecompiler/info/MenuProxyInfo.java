package hik.common.hi.framework.modulecompiler.info;

/** Stand-in for the host framework's menu entry of a module (name, image, key). */
public class MenuProxyInfo {
    private final String menuName;
    private final String menuImage;
    private final String menuKey;

    public MenuProxyInfo(String menuName, String menuImage, String menuKey) {
        this.menuName = menuName;
        this.menuImage = menuImage;
        this.menuKey = menuKey;
    }
}
