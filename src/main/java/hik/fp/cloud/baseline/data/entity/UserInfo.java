/*
 * Serializable bean of identity data exchanged with the identity endpoints: getStudentIdentityInfo
 * returns it and setStudentIdentityInfo sends it back.
 */
package hik.fp.cloud.baseline.data.entity;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * Fields are package-private, so classes in this package can read them without getters; each
     * stays null until set.
     */
    String block;
    String companyName;
    String idnumber;
    String realName;
    String userId;

    /**
     * The public no-argument constructor lets callers and reflection-based converters create an
     * empty instance to fill through setters.
     */
    public UserInfo() {
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
