/*
 * Holds one order (its id, course id, times, trade number, subject, amount and status), all kept
 * as strings. Getters replace null with "", so callers can use the values without null checks.
 * toString lists the raw fields, and compareTo both equates and orders orders by that text.
 */
package hik.business.fp.ccrphone.main.bean;

import hik.business.fp.ccrphone.base.common.entity.model.SerializableModel;

public class OrderBean extends SerializableModel implements Comparable<OrderBean> {
    private String id;
    private String createTime;
    private String gmtPayment;/*支付时间*/
    private String outTradeNo;/*订单号*/
    private String subject;/*课程名字*/
    /**
     * Kept as text, and nothing in this class parses it, so inside compareTo amounts compare
     * character by character.
     */
    private String totalAmount;/*实际支付*/
    private String tradeStatus;/*订单状态*/
    private String courseId;

    public String getCourseId() {
        return courseId == null ? "" : courseId;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getGmtPayment() {
        return gmtPayment == null ? "" : gmtPayment;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getOutTradeNo() {
        return outTradeNo == null ? "" : outTradeNo;
    }

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public String getTotalAmount() {
        return totalAmount == null ? "" : totalAmount;
    }

    public String getTradeStatus() {
        return tradeStatus == null ? "" : tradeStatus;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGmtPayment(String gmtPayment) {
        this.gmtPayment = gmtPayment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    @Override
    public String toString() {
        // All eight fields appear in declaration order, so compareTo looks at id first and reaches
        // later fields only when the text before them matches.
        return "OrderBean{" +
                "id='" + id + '\'' +
                ", createTime='" + createTime + '\'' +
                ", gmtPayment='" + gmtPayment + '\'' +
                ", outTradeNo='" + outTradeNo + '\'' +
                ", subject='" + subject + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", tradeStatus='" + tradeStatus + '\'' +
                ", courseId='" + courseId + '\'' +
                '}';
    }

    @Override
    public int compareTo(OrderBean o) {
        // Equality goes through toString, which prints the raw fields, so a null field and an
        // empty field give different text even though their getters agree. Unequal orders are
        // ordered by that text.
        if (this.toString().equals(o.toString())) {
            return 0;
        }
        // Example: ids "10" and "9" put "10" first, because the text comparison meets '1' against
        // '9'.
        return this.toString().compareTo(o.toString());
    }
}
