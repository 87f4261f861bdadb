/*
 * Shows the answer card. The submit body passed in by the previous screen is split into
 * single-choice, multiple-choice and all other (judge) questions, and each group is shown as its
 * own grid of question numbers. Tapping a number returns that question number to the caller
 * through the per-section item listeners. Tapping submit sets a submit type and then either
 * submits at once or, if any answer is empty, asks for confirmation first. After a successful
 * submit, navigateToReport opens the report and closes the exam screens.
 */
package hik.business.fp.cexamphone.exam.examcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hik.business.fp.cexamphone.R;
import hik.business.fp.cexamphone.base.ExamConstants;
import hik.business.fp.cexamphone.data.bean.request.SubmitBody;
import hik.business.fp.cexamphone.exam.doexam.DoExamActivity;
import hik.business.fp.cexamphone.exam.report.ExamReportActivity;
import hik.business.fp.cexamphone.view.SpaceItemDecoration;
import hik.common.fp.basekit.customview.CustomViewConfig;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.ActivityStack;
import hik.common.fp.util.DimenUtils;
import hik.common.fp.util.IntentHelper;
import hik.common.fp.frame.util.TitleBarUtil;
import hik.common.fp.util.ViewFinder;
import hik.hui.dialog.HuiModalDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 答题卡主页面
 */
public class ExamCardActivity extends BaseMVPDaggerActivity<ExamCardPresenter>
        implements ExamCardView, View.OnClickListener {

    /**
     * 单选标题
     */
    private TextView singleTitleView;
    /**
     * 多选标题
     */
    private TextView multiTitleView;
    /**
     * 判断标题
     */
    private TextView judgeTitleView;
    /**
     * 单选答案列表
     */
    private RecyclerView singleRecyclerView;
    /**
     * 多选答案列表
     */
    private RecyclerView multiRecyclerView;
    /**
     * 判断答案列表
     */
    private RecyclerView judgeRecyclerView;

    /**
     * 单选适配器
     */
    ExamCardAdapter singleAdapter;
    /**
     * 多选适配器
     */
    ExamCardAdapter multiAdapter;
    /**
     * 判断适配器
     */
    ExamCardAdapter judgeAdapter;

    /**
     * 提交结构体
     */
    SubmitBody submitBody;

    /**
     * 单选列表
     */
    private List<SubmitBody.AnswersBean> singleAnswers;
    /**
     * 多选列表
     */
    private List<SubmitBody.AnswersBean> multiAnswers;
    /**
     * 判断列表
     */
    private List<SubmitBody.AnswersBean> judgeAnswers;

    /**
     * 考试类型
     */
    private int examType;

    /**
     * 是否所有的都作答完成
     */
    private boolean allAnswered = true;

    /**
     * Read from intent_from; it is forwarded to the report only for non-paper exams.
     */
    private boolean fromChapterList = false;

    /**
     * Only the submit button uses this activity as its click listener; taps on question numbers go
     * to the adapter listeners set in setupRecyclerViews.
     */
    private void bindViews() {
        singleTitleView = ViewFinder.findView(this, R.id.fp_cexamphone_tv_title_single);
        multiTitleView = ViewFinder.findView(this, R.id.fp_cexamphone_tv_title_multi);
        judgeTitleView = ViewFinder.findView(this, R.id.fp_cexamphone_tv_title_judge);
        singleRecyclerView = ViewFinder.findView(this, R.id.fp_cexamphone_rv_single);
        multiRecyclerView = ViewFinder.findView(this, R.id.fp_cexamphone_rv_multi);
        judgeRecyclerView = ViewFinder.findView(this, R.id.fp_cexamphone_rv_judge);
        findViewById(R.id.fp_cexamphone_tv_submit).setOnClickListener(this);
    }

    /**
     * Builds the three lists from scratch, so they are empty rather than null even when submitBody
     * is missing. Worked example: answers of types single, multi and single, with the second one
     * blank, give 2 single, 1 multi and 0 judge entries, and allAnswered becomes false.
     */
    private void splitAnswers() {
        singleAnswers = new ArrayList<>();
        multiAnswers = new ArrayList<>();
        judgeAnswers = new ArrayList<>();
        if (submitBody == null) {
            return;
        }
        if (submitBody.getAnswers() != null && submitBody.getAnswers().size() > 0) {
            for (SubmitBody.AnswersBean bean : submitBody.getAnswers()) {
                // A null answer and an empty string both count as unanswered, and once allAnswered
                // is cleared nothing sets it back to true.
                if (TextUtils.isEmpty(bean.getAnswer())) {
                    allAnswered = false;
                }
                if (bean.getQuestionType() == ExamConstants.QUESTION_TYPE_SINGLE) {
                    singleAnswers.add(bean);
                } else if (bean.getQuestionType() == ExamConstants.QUESTION_TYPE_MULTI) {
                    multiAnswers.add(bean);
                } else {
                    judgeAnswers.add(bean);
                }
            }
        }
    }

    /**
     * Must run after initData has set submitBody and before setupRecyclerViews binds the
     * lists.
     */
    private void prepareAnswers() {
        splitAnswers();
    }

    private void setupRecyclerViews() {
        //单选适配器
        singleRecyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        // Each grid has eight columns, so 20 single-choice questions fill rows of 8, 8 and 4, with
        // 15dp of spacing converted to pixels.
        singleAdapter = new ExamCardAdapter();
        singleRecyclerView.addItemDecoration(new SpaceItemDecoration(
                DimenUtils.dp2px(getApplicationContext(), 15.0F)));
        singleRecyclerView.setAdapter(singleAdapter);
        singleAdapter.setNewData(singleAnswers);
        // The item listeners read from the package-visible adapter fields of this activity, which
        // is why those fields are not private.
        singleAdapter.setOnItemChildClickListener(new SingleChildClickListener(this));
        // When a section has no questions, its heading is hidden; the empty grid itself stays in
        // place.
        if (singleAnswers == null || singleAnswers.size() == 0) {
            singleTitleView.setVisibility(View.GONE);
        }
        //多选适配器
        multiRecyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        multiAdapter = new ExamCardAdapter();
        multiRecyclerView.addItemDecoration(new SpaceItemDecoration(
                DimenUtils.dp2px(getApplicationContext(), 15.0F)));
        multiRecyclerView.setAdapter(multiAdapter);
        multiAdapter.setNewData(multiAnswers);
        multiAdapter.setOnItemChildClickListener(new MultiChildClickListener(this));
        if (multiAnswers == null || multiAnswers.size() == 0) {
            multiTitleView.setVisibility(View.GONE);
        }
        //判断适配器
        judgeRecyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        judgeAdapter = new ExamCardAdapter();
        judgeRecyclerView.addItemDecoration(new SpaceItemDecoration(
                DimenUtils.dp2px(getApplicationContext(), 15.0F)));
        judgeRecyclerView.setAdapter(judgeAdapter);
        judgeAdapter.setNewData(judgeAnswers);
        judgeAdapter.setOnItemChildClickListener(new JudgeChildClickListener(this));
        if (judgeAnswers == null || judgeAnswers.size() == 0) {
            judgeTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Shown only when some answer is empty. Button texts, colours and listeners are passed in the
     * same order: first "no" with the cancel listener, then "yes" with the confirm listener.
     */
    private void showCommitDialog() {
        HuiModalDialog.Builder builder = new HuiModalDialog.Builder(this);
        builder.setTitle(getString(R.string.fp_cexamphone_dialog_title_commit_do_exam));
        builder.setMessage(getString(R.string.fp_cexamphone_dialog_context_commit_do_exam));
        builder.setButtonTexts(new String[]{getString(R.string.fp_cexamphone_no),
                getString(R.string.fp_cexamphone_yes)});
        builder.setButtonColors(new int[]{getResources().getColor(R.color.fp_ceamphone_color_alpha_70_black),
                getResources().getColor(R.color.fp_ceamphone_color_2196F3)});
        builder.setInputVisible(false);
        HuiModalDialog dialog = builder.build();
        dialog.show();
        // The listeners are attached after show. Confirm runs the same presenter submit as the
        // direct path in onClick.
        dialog.setButtonListeners(new CancelClickListener(this, dialog),
                new ConfirmClickListener(this, dialog));
    }

    /**
     * Paper exams pass the paper id and template id. Any other type is reported as a chapter exam,
     * with chapter id, course id and fromChapterList. Open DoExamActivity instances are finished before
     * the report starts, and this card closes too, so Back from the report does not return to the
     * exam.
     */
    @Override
    public void navigateToReport() {
        Bundle bundle = new Bundle();
        // Only EXAM_TYPE_PAPER takes this branch; every other examType value, including the
        // default 0, is sent to the report as a chapter exam.
        if (examType == ExamConstants.EXAM_TYPE_PAPER) {
            bundle.putInt("type", ExamConstants.EXAM_TYPE_PAPER);
            bundle.putString("id", submitBody.getStuExamPaperId());
            bundle.putString("intent_tmplate_id", submitBody.getExamPaperTemplateId());
        } else {
            bundle.putInt("type", ExamConstants.EXAM_TYPE_CHAPTER);
            bundle.putString("id", submitBody.getChapterId());
            bundle.putString("intent_course_id", submitBody.getCourseId());
            bundle.putBoolean("intent_from", fromChapterList);
        }

        ActivityStack.getInstance().finishActivities(DoExamActivity.class);
        IntentHelper.startActivity(this, ExamReportActivity.class, bundle);
        finish();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fp_cexamphone_tv_submit) {
            // Without a submit body, for example when no bundle arrived, the button does nothing.
            if (submitBody == null) {
                return;
            }
            // A chapter exam is submitted with type 2 and every other exam type with type 4, so a
            // paper exam sends 4.
            submitBody.setSubmitType(examType == ExamConstants.EXAM_TYPE_CHAPTER ? 2 : 4);

            //未全部作答时弹出是否交卷的dialog提示框
            if (allAnswered) {
                // All questions are answered, so the answers are submitted without the dialog; on
                // success SubmitObserver calls navigateToReport.
                presenter.submitAnswers(submitBody);
            } else {
                showCommitDialog();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_cexamphone_activity_exam_card;
    }

    @Override
    protected void initViews() {

        CustomViewConfig viewConfig = TitleBarUtil.create();
        viewConfig.setTitle(getString(R.string.fp_cexamphone_exam_card_title));
        applyTitleConfig(viewConfig);

        bindViews();
        // prepareAnswers must run before setupRecyclerViews, because the adapters are given the
        // lists it builds.
        prepareAnswers();
        setupRecyclerViews();
    }

    @Override
    protected void injectComponent(ActivityConfig activityModule) {
        // The module wraps this activity, so the presenter built by the component reports back to
        // this activity as its view.
        DaggerExamCardComponent.builder()
                .activityModule(activityModule)
                .examCardModule(new ExamCardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle bundle) {

        super.initData(bundle);
        // With a null bundle, submitBody stays null, examType stays 0 and fromChapterList stays
        // false.
        if (bundle != null) {
            //拿到上一个界面传递过来的数据
            submitBody = bundle.getParcelable("intent_data");
            // A missing intent_type reads as 0, which is handled like any non-paper type in
            // onClick and navigateToReport.
            examType = bundle.getInt("intent_type");
            fromChapterList = bundle.getBoolean("intent_from", false);
        }
    }
}
