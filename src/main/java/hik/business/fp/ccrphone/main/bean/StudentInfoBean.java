/*
 * Holds a student's name, id number, company, block and user id. Each getter returns "" when the
 * value is null.
 */
package hik.business.fp.ccrphone.main.bean;

import hik.business.fp.ccrphone.base.common.entity.model.SerializableModel;

public class StudentInfoBean extends SerializableModel {
    /**
     * The fields are package-private, so code in this package can read them directly and see null
     * where the getters give "".
     */
    String realName;
    String idnumber;
    String companyName;
    String block;
    String userId;

    public String getBlock() {
        return block == null ? "" : block;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public String getIdnumber() {
        return idnumber == null ? "" : idnumber;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
