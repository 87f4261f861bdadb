/*
 * Bean for the student profile that FpCloudApplication holds as the app-wide user, updated piece
 * by piece. MineFragment copies name, class and study stats into it, and StudentInfoObserver
 * copies phone, real name and user name. The nested StudyStats carries today's learning time,
 * today's question count and the number of study days, which MineFragment formats for display.
 */
package hik.fp.cloud.baseline.data.model;

import android.text.TextUtils;

import hik.fp.cloud.baseline.common.BaseBean;

/**
 * @Description: 学生信息
 */
public class StudentProfile extends BaseBean {

    private String userId;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 真实姓名
     */
    private String realName;

    /**
     * 登录名
     */
    private String loginName;

    /**
     * 手机号码
     */
    private String phone;

    /**
     * 班级
     */
    private String classList;

    /**
     * 学习情况
     */
    private StudyStats myStudyVO;

    /**
     * 锁定时间
     */
    private Integer lockedTime;

    /**
     * 剩余尝试次数
     */
    private Integer tryTimesleft;

    private String studentName;

    /**
     * token
     */
    private String token;

    public String getClassList() {
        return classList;
    }

    public Integer getLockedTime() {
        return lockedTime;
    }

    /**
     * Prefers loginName and falls back to userName when loginName is null or empty; for example,
     * loginName "" with userName "abc" yields "abc".
     */
    public String getDisplayName() {
        return TextUtils.isEmpty(loginName) ? userName : loginName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Replaces a null token with an empty string and stores it, so callers never get null back; a
     * later setToken overwrites it.
     */
    public String getToken() {
        if (token == null) {
            token = "";
        }

        return token;
    }

    /**
     * Boxed, so it returns null when no value has been set.
     */
    public Integer getTryTimesLeft() {
        return tryTimesleft;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setClassList(String classList) {
        this.classList = classList;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public StudyStats getMyStudyVO() {
        return myStudyVO;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setMyStudyVO(StudyStats myStudyVO) {
        this.myStudyVO = myStudyVO;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Read-only; MineFragment splits learningTimeToday into hours, minutes and seconds, treating
     * it as seconds.
     */
    public static class StudyStats extends BaseBean {

        /**
         * 今日学习时长
         */
        private long learningTimeToday;

        /**
         * 今日答题数
         */
        private int questionsToday;

        /**
         * 学习天数
         */
        private int studyDay;

        public long getLearningTimeToday() {
            return learningTimeToday;
        }

        public int getQuestionsToday() {
            return questionsToday;
        }

        public int getStudyDay() {
            return studyDay;
        }
    }

}
