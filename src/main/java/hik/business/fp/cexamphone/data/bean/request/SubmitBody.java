/*
 * Carries a batch of answers for submission, plus ids for the chapter, course, question and exam
 * paper, the elapsed time and a submit type. It implements Android Parcelable, so it can travel in
 * a Bundle or Intent. writeToParcel flattens the fields, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in the same order. Each nested AnswersBean is parcelled
 * the same way, and the outer list is rebuilt with AnswersBean.CREATOR.
 */
package hik.business.fp.cexamphone.data.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubmitBody implements Parcelable {

    /**
     * Written last in writeToParcel and read last in the Parcel constructor; a null list comes
     * back null, and an empty list comes back as an empty ArrayList.
     */
    private List<AnswersBean> answers;
    private String chapterId;
    private String costTime;
    private String courseId;
    private String questionId;
    private String stuExamPaperId;
    private String examPaperTemplateId;
    private int submitType;

    /**
     * Constructor for building a body by hand; the strings and answers start null and submitType
     * starts at 0.
     */
    public SubmitBody() {
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getCostTime() {
        return costTime;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getExamPaperTemplateId() {
        return examPaperTemplateId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getStuExamPaperId() {
        return stuExamPaperId;
    }

    public int getSubmitType() {
        return submitType;
    }

    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCostTime(String costTime) {
        this.costTime = costTime;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setExamPaperTemplateId(String examPaperTemplateId) {
        this.examPaperTemplateId = examPaperTemplateId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setStuExamPaperId(String stuExamPaperId) {
        this.stuExamPaperId = stuExamPaperId;
    }

    public void setSubmitType(int submitType) {
        this.submitType = submitType;
    }


    /**
     * One answer inside answers. It is Parcelable itself so that writeTypedList and
     * createTypedArrayList can handle the list, and unlike ExamSubmitBody's entries it also
     * carries questionType as an int.
     */
    public static class AnswersBean implements Parcelable {

        private String answer;
        private String id;
        private String questionId;
        private int questionNo;
        private int questionType;

        /**
         * Empty constructor for callers; CREATOR uses the protected Parcel constructor instead.
         */
        public AnswersBean() {
        }

        public String getAnswer() {
            return answer;
        }

        public String getId() {
            return id;
        }

        public String getQuestionId() {
            return questionId;
        }

        public int getQuestionNo() {
            return questionNo;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setQuestionNo(int questionNo) {
            this.questionNo = questionNo;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order answer, id, questionId, questionNo, questionType must match the reads in
            // AnswersBean(Parcel) exactly, because a Parcel stores no field names and a swap would
            // put values into the wrong fields.
            dest.writeString(this.answer);
            dest.writeString(this.id);
            dest.writeString(this.questionId);
            dest.writeInt(this.questionNo);
            dest.writeInt(this.questionType);
        }

        /**
         * Reads the fields in the order writeToParcel wrote them, so a new field has to be added
         * at the same position in both methods.
         */
        protected AnswersBean(Parcel in) {
            this.answer = in.readString();
            this.id = in.readString();
            this.questionId = in.readString();
            this.questionNo = in.readInt();
            this.questionType = in.readInt();
        }

        /**
         * Android looks this field up by the name CREATOR, so it must stay public static final.
         * createFromParcel delegates to the Parcel constructor, and newArray only allocates an
         * array of null slots.
         */
        public static final Parcelable.Creator<AnswersBean> CREATOR = new Parcelable.Creator<AnswersBean>() {
            @Override
            public AnswersBean createFromParcel(Parcel source) {
                return new AnswersBean(source);
            }

            @Override
            public AnswersBean[] newArray(int size) {
                return new AnswersBean[size];
            }
        };

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Also 0: neither the strings nor the nested answers carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six strings go first, then submitType, then the answers list; SubmitBody(Parcel)
        // reads them in this same order, so any change must be mirrored there.
        dest.writeString(this.chapterId);
        dest.writeString(this.costTime);
        dest.writeString(this.courseId);
        dest.writeString(this.questionId);
        dest.writeString(this.stuExamPaperId);
        dest.writeString(this.examPaperTemplateId);
        dest.writeInt(this.submitType);
        // writeTypedList writes a count and then calls each AnswersBean's writeToParcel; for a
        // null list it writes -1 instead.
        dest.writeTypedList(this.answers);
    }

    /**
     * Mirror of writeToParcel, used by CREATOR; reading any field out of order would shift every
     * later value, for example costTime would land in chapterId.
     */
    protected SubmitBody(Parcel in) {
        this.chapterId = in.readString();
        this.costTime = in.readString();
        this.courseId = in.readString();
        this.questionId = in.readString();
        this.stuExamPaperId = in.readString();
        this.examPaperTemplateId = in.readString();
        this.submitType = in.readInt();
        // createTypedArrayList reads the count and builds each element with AnswersBean.CREATOR,
        // returning null when -1 was written.
        this.answers = in.createTypedArrayList(AnswersBean.CREATOR);
    }

    /**
     * Lets Android rebuild a SubmitBody from a Parcel, for example when it is read back from an
     * Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<SubmitBody> CREATOR = new Parcelable.Creator<SubmitBody>() {
        @Override
        public SubmitBody createFromParcel(Parcel source) {
            return new SubmitBody(source);
        }

        @Override
        public SubmitBody[] newArray(int size) {
            return new SubmitBody[size];
        }
    };
}
