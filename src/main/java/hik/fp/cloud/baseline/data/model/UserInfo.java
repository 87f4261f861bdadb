/*
 * Read-only bean for account data. Only phone, real name and user name have getters, and
 * StudentInfoObserver copies exactly those three into the cached StudentProfile. The other fields,
 * such as menus and the platform ids, have no accessors here.
 */
package hik.fp.cloud.baseline.data.model;

import java.util.List;

import hik.fp.cloud.baseline.common.BaseBean;

/**
 * @Description: 用户信息
 */
public class UserInfo extends BaseBean {

    private long userId;

    /**
     * 用户类型
     */
    private String userType;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 真实姓名
     */
    private String realName;

    /**
     * 手机号码
     */
    private String phone;

    private boolean secondary;

    /**
     * 用户是否需要完善信息
     */
    private boolean needFillInfo;

    /**
     * 平台类型
     */
    private String platType;

    /**
     * 平台ID
     */
    private String platId;

    /**
     * 用户菜单
     */
    private List<String> menus;

    private List<String> element;

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserName() {
        return userName;
    }
}
