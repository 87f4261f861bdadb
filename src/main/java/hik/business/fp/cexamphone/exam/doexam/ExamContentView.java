/*
 * Shows one question as a page. It has a type badge, an optional exam-year line, the question
 * text, an option list driven by a DoExamAdapter and, when isAffirm() is true, a resolution panel
 * with the correct answer, the last answer, counts and analysis. Either constructor inflates the
 * layout and creates the adapter, so setQuestion can be called right after construction.
 * setQuestion resets the adapter on every call, which lets one view be reused for another
 * question.
 */
package hik.business.fp.cexamphone.exam.doexam;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hik.business.fp.cexamphone.R;
import hik.business.fp.cexamphone.base.ExamConstants;
import hik.business.fp.cexamphone.common.util.ExamTextUtils;
import hik.business.fp.cexamphone.data.bean.QuestionBean;
import hik.business.fp.cexamphone.view.selector.SelectorConfig;
import hik.business.fp.cexamphone.view.selector.drawable.DrawableBuilder;
import hik.common.fp.util.ViewFinder;

import java.util.Arrays;
import java.util.List;

public class ExamContentView extends FrameLayout {
    private TextView typeView;
    private TextView infoView;
    private TextView subjectView;
    private RecyclerView optionsView;
    private FrameLayout resolutionLayout;
    private TextView rightAnswerView;
    private TextView myAnswerView;
    private TextView statisticsView;
    private TextView referenceView;
    private DoExamAdapter adapter;

    public ExamContentView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initAdapter() {
        adapter = new DoExamAdapter();
        optionsView.setLayoutManager(new LinearLayoutManager(getContext()));
        optionsView.setAdapter(adapter);
        // Selection changes in the list are posted as DoEvent through DoEventPoster.
        adapter.setSelectListener(new DoEventPoster(this));
    }

    public void initView() {
        // Inflating with a null parent drops the layout root's own layout parameters; addView then
        // gives it default FrameLayout parameters.
        View defaultView = LayoutInflater.from(getContext()).inflate(R.layout.fp_cexamphone_view_exam_content, null);
        bindViews(defaultView);
        addView(defaultView);
        initAdapter();
    }

    public DoExamAdapter getAdapter() {
        return adapter;
    }

    public ExamContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void bindViews(View contentView) {
        typeView = ViewFinder.findView(contentView, R.id.fp_cexamphone_tv_type);
        infoView = ViewFinder.findView(contentView, R.id.fp_cexamphone_tv_info);
        subjectView = ViewFinder.findView(contentView, R.id.fp_cexamphone_tv_subject);
        rightAnswerView = ViewFinder.findView(contentView, R.id.fp_cexamphone_tv_right_answer);
        myAnswerView = ViewFinder.findView(contentView, R.id.fp_cexamphone_tv_my_answer);
        statisticsView = ViewFinder.findView(contentView, R.id.fp_cexamphone_tv_question_statistics);
        referenceView = ViewFinder.findView(contentView, R.id.fp_cexamphone_tv_reference_resolution);
        optionsView = ViewFinder.findView(contentView, R.id.fp_cexamphone_rv_options);
        resolutionLayout = ViewFinder.findView(contentView, R.id.fp_cexamphone_fl_resolution);
    }

    private void showAnswerDetails(QuestionBean questionBean) {
        resolutionLayout.setVisibility(VISIBLE);
        rightAnswerView.setText(ExamTextUtils.getAnswerLabel(questionBean.getQuestionType(), questionBean.getAnswer()));
        myAnswerView.setText(ExamTextUtils.getAnswerLabel(questionBean.getQuestionType(), questionBean.getLastAnswer()));
        // The statistics string is filled with the question's times and error times, in that
        // order.
        statisticsView.setText(String.format(getResources().getString(R.string
                .fp_cexamphone_question_statistics), questionBean.getTimes(), questionBean.getErrorTimes()));
        referenceView.setText(questionBean.getAnalysis());
        // The last answer gets one color when it equals the correct answer string exactly and the
        // other color otherwise, so "A,C" and "C,A" count as different here.
        if (TextUtils.equals(questionBean.getAnswer(), questionBean.getLastAnswer())) {
            myAnswerView.setTextColor(getContext().getResources().getColor(R.color
                    .fp_ceamphone_color_3BCD8D));
        } else {
            myAnswerView.setTextColor(getContext().getResources().getColor(R.color
                    .fp_ceamphone_color_F7494F));
        }
    }

    public void setQuestion(QuestionBean question) {
        typeView.setText(ExamTextUtils.getQuestionTypeName(getContext(), question.getQuestionType()));
        applyTypeColor(question.getQuestionType());
        // Without an exam year the info line is INVISIBLE rather than GONE, so it still takes its
        // space in the layout.
        if (question.getExamYear() != null) {
            infoView.setVisibility(VISIBLE);
            infoView.setText(String.format(getResources().getString(R.string
                    .fp_cexamphone_year_real_question), String.valueOf(question.getExamYear
                    ())));
        } else {
            infoView.setVisibility(INVISIBLE);
        }
        subjectView.setText(question.getQuestion());
        adapter.setMode(question.getQuestionType());
        // Old selected and correct answers are cleared and editing is turned on before the new
        // options load, so nothing carries over from the previous question.
        adapter.clearAnswers();
        adapter.setEditable(true);
        adapter.setNewData(question.getOptions());
        // The saved last answer, such as "A,C", is split and restored as the current selection.
        adapter.setSelectedAnswers(splitAnswers(question.getLastAnswer()));
        // For an affirmed question the panel is shown, the list becomes read-only and the correct
        // answers are set; notifyDataSetChanged rebinds the rows so bindOptionState sees these
        // values.
        if (question.isAffirm()) {
            showAnswerDetails(question);
            adapter.setEditable(false);
            adapter.setCorrectAnswers(splitAnswers(question.getAnswer()));
            adapter.notifyDataSetChanged();
        } else {
            // GONE here hides a resolution panel left visible when this view last showed an
            // affirmed question.
            resolutionLayout.setVisibility(GONE);
        }
    }

    private void applyTypeColor(int questionType) {
        if (questionType == ExamConstants.TYPE_SINGLE_CHOICE) {
            DrawableBuilder b = SelectorConfig.newDrawableBuilder();
            b.setSolidColor(R.color.fp_ceamphone_color_alpha_20_40C164);
            b.setCornerRadius(50f);
            b.applyTo(typeView);
        } else if (questionType == ExamConstants.TYPE_MULTIPLE_CHOICE) {
            DrawableBuilder b = SelectorConfig.newDrawableBuilder();
            b.setSolidColor(R.color.fp_ceamphone_color_alpha_20_4067C1);
            b.setCornerRadius(50f);
            b.applyTo(typeView);
        } else {
            DrawableBuilder b = SelectorConfig.newDrawableBuilder();
            b.setSolidColor(R.color.fp_ceamphone_color_alpha_20_FD6A6A);
            b.setCornerRadius(50f);
            b.applyTo(typeView);
        }
    }

    /**
     * Returns null for a null or empty string, so the adapter just clears its list; Arrays.asList
     * gives a fixed-size list, which the adapter copies before any edits.
     */
    private List<String> splitAnswers(String answer) {
        if (!TextUtils.isEmpty(answer))
            return Arrays.asList(answer.split(","));
        else
            return null;
    }
}
