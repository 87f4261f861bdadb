/*
 * Holds one dictionary entry: a code and value listed under a main code and main value, plus a
 * remark and a unit. The class is plain accessors, with no defaults or checks.
 */
package hik.business.fp.ccrphone.main.bean;

import hik.business.fp.ccrphone.base.common.entity.model.SerializableModel;

public class DictBean extends SerializableModel {

    private int dictCode;
    private int dictMainCode;
    private String dictMainValue;
    private String dictValue;
    private String remark;
    private String unit;

    public int getDictCode() {
        return dictCode;
    }

    public int getDictMainCode() {
        return dictMainCode;
    }

    /**
     * Unlike the other beans, these String getters return the stored value as it is, so a missing
     * field reaches callers as null.
     */
    public String getDictMainValue() {
        return dictMainValue;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getRemark() {
        return remark;
    }

    public String getUnit() {
        return unit;
    }

    public void setDictCode(int dictCode) {
        this.dictCode = dictCode;
    }

    public void setDictMainCode(int dictMainCode) {
        this.dictMainCode = dictMainCode;
    }

    public void setDictMainValue(String dictMainValue) {
        this.dictMainValue = dictMainValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
