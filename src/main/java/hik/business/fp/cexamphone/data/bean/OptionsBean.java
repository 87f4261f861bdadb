/*
 * One entry of the options lists in AnswerBean and QuestionBean: a pair of strings, content and
 * optional, with plain accessors. It is serializable so it can travel inside those beans.
 */
package hik.business.fp.cexamphone.data.bean;

import java.io.Serializable;

public class OptionsBean implements Serializable {

    private String content;
    private String optional;

    public String getContent() {
        return content;
    }

    public String getOptional() {
        return optional;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }
}
