/*
 * Shows one question per ViewPager page in one of four modes taken from the launch bundle:
 * practice, exam, practice review and exam report. initData reads the mode and ids, and initViews
 * binds views and asks the presenter for data. The presenter answers through
 * showPracticeQuestions, showStartExam or showExamReport, which build the SubmitBody and the pager
 * adapter from the response rows in the same order. In the editable modes, page changes, the
 * timer, the exit dialog and the last-question button each copy the visible page's answer into
 * submitBody at currentIndex before moving or submitting. currentIndex, totalQuestions, submitBody
 * and pagerAdapter are shared by most methods and are only meaningful after one of the show
 * callbacks has run.
 */
package hik.business.fp.cexamphone.exam.doexam;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import hik.business.fp.cexamphone.R;
import hik.business.fp.cexamphone.base.ExamConstants;
import hik.business.fp.cexamphone.data.bean.AnswerBean;
import hik.business.fp.cexamphone.data.bean.QuestionBean;
import hik.business.fp.cexamphone.data.bean.event.DoEvent;
import hik.business.fp.cexamphone.data.bean.request.SubmitBody;
import hik.business.fp.cexamphone.data.bean.response.ChapterAnalysisResponse;
import hik.business.fp.cexamphone.data.bean.response.ExamPaperReportResponse;
import hik.business.fp.cexamphone.data.bean.response.PracticeQuestionsResponse;
import hik.business.fp.cexamphone.data.bean.response.StartExamResponse;
import hik.business.fp.cexamphone.exam.examcard.ExamCardActivity;
import hik.business.fp.cexamphone.exam.report.ExamReportActivity;
import hik.business.fp.cexamphone.view.TimerView;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.IntentHelper;
import hik.common.fp.util.ViewFinder;
import hik.hui.dialog.HuiModalDialog;
import hik.hui.toast.HuiToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 答题页面
 */

public class DoExamActivity extends BaseMVPDaggerActivity<ExamPresenter> implements View.OnClickListener, DoExamView, ViewPager.OnPageChangeListener {
    /**
     * Views are looked up once in bindViews and kept for the life of the screen.
     */
    private ImageView backButton;
    private TextView checkButton;
    private TextView previousButton;
    private TextView nextButton;
    private TextView titleView;
    private TextView currentIndexView;
    private TextView totalCountView;
    private ProgressBar progressBar;
    private TimerView timerView;
    private ViewPager viewPager;

    /**
     * 试卷id
     */
    private String stuExamPaperId;
    /**
     * 模板id
     */
    private String templateId;
    /**
     * 考试类型：练习、考试、练习回顾、试卷结果回顾
     */
    private int examType;
    /**
     * 答案卡从哪里过来
     */
    private boolean fromChapterList = false;
    /**
     * 章节id
     */
    private String chapterId;
    /**
     * 科目id
     */
    private String courseId;
    private List<SubmitBody.AnswersBean> answerList = new ArrayList<>();
    /**
     * 当前题目的index
     */
    private int currentIndex = 0;
    /**
     * 题目总数
     */
    private int totalQuestions;
    /**
     * 练习数据
     */
    private PracticeQuestionsResponse practiceResponse;
    /**
     * Set only by showStartExam in exam mode. Together with practiceResponse, it tells
     * handleBackPressed whether any data has arrived.
     */
    private StartExamResponse startExamResponse;
    /**
     * Set only by showExamReport; setupPager flattens its three answer lists into pages.
     */
    private ExamPaperReportResponse examReportResponse;
    /**
     * Null until a show callback runs setupPager. Its question list is the per-page state that
     * updateNavigationButtons reads and applyChapterAnalysis and onPageSelected write.
     */
    private ExamViewPagerAdapter pagerAdapter;
    /**
     * Built by buildSubmitBody in practice, practice review and exam mode, but not in report mode.
     * Its answers list is indexed by page position, so answers.get(currentIndex) is the entry for
     * the shown question.
     */
    private SubmitBody submitBody;

    @Override
    protected void injectComponent(ActivityConfig config) {
        // Builds the Dagger component with an ExamModule wrapping this activity, then injects the
        // presenter that loadExamData, onClick and the submit paths call.
        DaggerDoExamComponent.Builder builder = DaggerDoExamComponent.builder();
        builder.setActivityComponent(config);
        builder.setExamModule(new ExamModule(this));
        builder.build().inject(this);
    }

    /**
     * 答题事件：更新检查按钮或自动跳到下一题
     */
    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void handleData(DoEvent event) {
        //练习模式下未审核的题目，根据事件结果更新检查按钮
        if (examType == ExamConstants.PRACTICE && !pagerAdapter.getQuestions().get(currentIndex).isAffirm()) {
            // Event code 0 activates the check button and any other code greys it. This only
            // applies while the question is unchecked, because applyChapterAnalysis sets isAffirm
            // to true once it is checked.
            if (event.getCode() == 0) {
                styleNavButton(checkButton, true);
            } else {
                styleNavButton(checkButton, false);
            }
        }

        //考试模式下若不是最后一题且不是多选题，自动跳到下一题
        if (examType == ExamConstants.EXAM
                && event.getCode() == 0
                && currentIndex < pagerAdapter.getCount() - 1
                && pagerAdapter.getQuestions().get(currentIndex).getQuestionType() != ExamConstants.QUESTION_TYPE_MULTIPLE) {
            // The last page is excluded so currentIndex + 1 never passes the adapter count, and
            // multiple-choice pages are left in place. Changing the item fires onPageSelected,
            // which saves this page's answer first.
            viewPager.setCurrentItem(currentIndex + 1);
        }
    }

    /**
     * The answer card is opened with request 10 in onClick. intent_index is treated as one-based:
     * values from 1 up to count - 1 select page value - 1, so 5 selects page 4. A missing extra
     * reads as 0 and leaves the page unchanged, and the request and result codes are not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            int position = data.getIntExtra("intent_index", 0);
            if (position > 0 && position < pagerAdapter.getCount()) {
                viewPager.setCurrentItem(position - 1);
            }
        }
    }


    /**
     * The system back key and the toolbar back icon both go through handleBackPressed, so they
     * behave the same.
     */
    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /**
     * Read-only modes close at once, as does any mode whose data never arrived. Otherwise the exit
     * dialog offers to save progress. Report mode sets neither response field, but isReadOnlyMode
     * already covers it.
     */
    private void handleBackPressed() {
        if (isReadOnlyMode() || (practiceResponse == null && startExamResponse == null)) {
            finish();
        } else {
            showExitDialog();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_cexamphone_activity_exam;
    }

    /**
     * bindViews must come first because every later step uses the view fields. disableForReadOnly,
     * bindListeners and loadExamData read examType, so they rely on initData having filled it. The
     * EventBus registration is balanced by unregister in onDestroy.
     */
    @Override
    protected void initViews() {
        bindViews();
        disableForReadOnly();
        bindListeners();
        loadExamData();
        EventBus.getDefault().register(this);
    }

    private void bindViews() {
        backButton = ViewFinder.findView(this, R.id.fp_cexamphone_iv_back);
        checkButton = ViewFinder.findView(this, R.id.fp_cexamphone_tv_check);
        previousButton = ViewFinder.findView(this, R.id.fp_cexamphone_tv_previous);
        nextButton = ViewFinder.findView(this, R.id.fp_cexamphone_tv_next);
        titleView = ViewFinder.findView(this, R.id.fp_cexamphone_tv_name);
        currentIndexView = ViewFinder.findView(this, R.id.fp_cexamphone_tv_current_index);
        totalCountView = ViewFinder.findView(this, R.id.fp_cexamphone_tv_total);
        progressBar = ViewFinder.findView(this, R.id.fp_cexamphone_pb_rate);
        timerView = ViewFinder.findView(this, R.id.fp_cexamphone_view_time);
        viewPager = ViewFinder.findView(this, R.id.fp_cexamphone_vp_content);
    }

    /**
     * 只读状态下禁用上一题按钮并隐藏计时
     */
    private void disableForReadOnly() {
        if (isReadOnlyMode()) {
            previousButton.setEnabled(false);
            timerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 是否是只读模式
     *
     * @return true - 只读模式
     */
    private boolean isReadOnlyMode() {
        // Practice review and exam report are the two read-only types. The other two accept
        // answers, run the timer and can submit.
        return examType == ExamConstants.PRACTICE_REVIEW || examType == ExamConstants.EXAM_REPORT;
    }

    /**
     * 加载试卷数据
     */
    private void loadExamData() {
        // Practice and practice review share one presenter call and differ only in the second
        // argument, 0 or 1. Every branch ends in one of the show callbacks.
        if (examType == ExamConstants.PRACTICE) {
            presenter.loadPracticeQuestions(chapterId, 0);
        } else if (examType == ExamConstants.EXAM) {
            // Exam mode hides the check button before data arrives, and updateNavigationButtons
            // keeps it hidden for every non-practice type.
            setCheckButtonEnabled(false);
            presenter.startExam(templateId);
        } else if (examType == ExamConstants.PRACTICE_REVIEW) {
            presenter.loadPracticeQuestions(chapterId, 1);
        } else if (examType == ExamConstants.EXAM_REPORT) {
            presenter.loadExamReport(stuExamPaperId);
        }
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        checkButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Only exam mode gets a time-out listener.
        if (examType == ExamConstants.EXAM) {
            timerView.setOnTimeListener(() -> {
                // Submit type 4 marks a submit caused by the timer running out.
                // showSubmitResult checks for the same 4 to open the report.
                submitBody.setSubmitType(4);
                // Elapsed time is read from the timer when it fires. The visible page's answer is
                // copied in because answers are otherwise stored only on page changes or at the
                // answer card.
                submitBody.setCostTime(String.valueOf(timerView.getCurrentTime()));
                submitBody.setQuestionId(pagerAdapter.getQuestions().get(currentIndex).getQuestionId());
                // The page view is found by a tag equal to its position, so this relies on the
                // adapter tagging each page with its index.
                submitBody.getAnswers().get(currentIndex).setAnswer(((ExamContentView) viewPager.findViewWithTag(currentIndex)).getAdapter().getAnswer());
                presenter.submitExam(submitBody);
            });
        }

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Every key is optional: a missing int reads as 0, a missing boolean as false and a
        // missing string as null. intent_index is used by showPracticeQuestions when above 0 and
        // by showExamReport directly, while showStartExam resets it to 0.
        if (bundle != null) {
            examType = bundle.getInt("intent_type");
            chapterId = bundle.getString("intent_chapter_id");
            courseId = bundle.getString("intent_course_id");
            templateId = bundle.getString("intent_template_id");
            stuExamPaperId = bundle.getString("intent_stuexam_id");
            fromChapterList = bundle.getBoolean("intent_from", false);
            currentIndex = bundle.getInt("intent_index", 0);
        }
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // Turns off the base activity's header; this layout supplies its own back icon and title
        // view.
        setHeaderEnabled(false);
    }

    /**
     * 构建页面
     */
    private void setupPager() {
        // The non-null responses are converted into QuestionBeans in row order. buildSubmitBody
        // uses the same order for answers, and that shared order is what lets
        // answers.get(currentIndex) match the shown question.
        List<QuestionBean> list = new ArrayList<>();
        if (practiceResponse != null && practiceResponse.getRows() != null && practiceResponse.getRows().size() > 0) {
            for (PracticeQuestionsResponse.RowsBean bean : practiceResponse.getRows()) {
                QuestionBean questionBean = new QuestionBean();
                questionBean.setQuestionId(bean.getId());
                questionBean.setQuestion(bean.getQuestion());
                questionBean.setQuestionType(bean.getQuestionType());
                questionBean.setExamYear(bean.getExamYear());
                questionBean.setOptions(bean.getOptions());
                questionBean.setAnalysis(bean.getQuestionAnalysis());
                questionBean.setErrorTimes(bean.getErrorTimes());
                questionBean.setTimes(bean.getTimes());
                questionBean.setAnswer(bean.getAnswer());
                // lastAnswer carries the student's saved answer, and updateNavigationButtons tests
                // it to decide whether checking is possible.
                questionBean.setLastAnswer(bean.getLastAnswer());
                //审核状态	isAffirm:	Int(0表示没审核，非0表示已审核)
                questionBean.setAffirm(bean.getIsAffirm() != 0);
                list.add(questionBean);
            }
        }

        if (startExamResponse != null && startExamResponse.getRows() != null && startExamResponse.getRows().size() > 0) {
            for (StartExamResponse.RowsBean bean : startExamResponse.getRows()) {
                QuestionBean questionBean = new QuestionBean();
                questionBean.setQuestionId(bean.getQuestionId());
                questionBean.setQuestion(bean.getQuestion());
                questionBean.setQuestionType(bean.getQuestionType());
                questionBean.setOptions(bean.getOptions());
                // Exam rows copy no correct answer or analysis; the student's saved answer goes
                // into lastAnswer.
                questionBean.setLastAnswer(bean.getAnswer());
                list.add(questionBean);
            }
        }

        // Report pages come in a fixed order: single-choice, then multiple-choice, then the judge
        // list. Each list is skipped if it is null or empty.
        if (examReportResponse != null) {
            if (examReportResponse.getSingleChoiceAnswerVo() != null && examReportResponse.getSingleChoiceAnswerVo().size() > 0) {
                for (AnswerBean bean : examReportResponse.getSingleChoiceAnswerVo()) {
                    list.add(toQuestionBean(bean));
                }
            }
            if (examReportResponse.getMultipleChoiceAnswerVo() != null && examReportResponse.getMultipleChoiceAnswerVo().size() > 0) {
                for (AnswerBean bean : examReportResponse.getMultipleChoiceAnswerVo()) {
                    list.add(toQuestionBean(bean));
                }
            }
            if (examReportResponse.getJudgeAnswerVo() != null && examReportResponse.getJudgeAnswerVo().size() > 0) {
                for (AnswerBean bean : examReportResponse.getJudgeAnswerVo()) {
                    list.add(toQuestionBean(bean));
                }
            }
        }
        // The page listener is added only once the adapter exists, since onPageSelected reads the
        // adapter's question list.
        pagerAdapter = new ExamViewPagerAdapter(list);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * 封装提交
     */
    private void buildSubmitBody() {
        submitBody = new SubmitBody();
        submitBody.setChapterId(chapterId);
        // Takes the practice row at currentIndex, so currentIndex must be below the row count when
        // this runs. Each submit path later overwrites questionId with the shown question.
        submitBody.setQuestionId(practiceResponse != null ? practiceResponse.getRows().get(currentIndex).getId() : null);
        submitBody.setStuExamPaperId(startExamResponse != null ? startExamResponse.getStuExamPaperId() : null);
        submitBody.setExamPaperTemplateId(templateId);
        // Answers start empty and get one entry per row below, so entry i matches pager page i.
        submitBody.setAnswers(new ArrayList<>());


        //练习
        if (practiceResponse != null && practiceResponse.getRows() != null && practiceResponse.getRows().size() > 0) {
            submitBody.setCourseId(practiceResponse.getCourseId());
            // This row count is soon replaced by the response's total in showPracticeQuestions or
            // showStartExam.
            totalQuestions = practiceResponse.getRows().size();
            for (int i = 0; i < practiceResponse.getRows().size(); i++) {
                SubmitBody.AnswersBean answersBean = new SubmitBody.AnswersBean();
                answersBean.setQuestionId(practiceResponse.getRows().get(i).getId());
                answersBean.setQuestionType(practiceResponse.getRows().get(i).getQuestionType());
                // Practice question numbers are one-based positions, so the third row gets 3. Exam
                // rows take their number from the response instead.
                answersBean.setQuestionNo(i + 1);
                answersBean.setAnswer(practiceResponse.getRows().get(i).getLastAnswer());
                submitBody.getAnswers().add(answersBean);
            }
        }

        if (startExamResponse != null && startExamResponse.getRows() != null && startExamResponse.getRows().size() > 0) {
            totalQuestions = startExamResponse.getRows().size();
            for (int i = 0; i < startExamResponse.getRows().size(); i++) {
                SubmitBody.AnswersBean answersBean = new SubmitBody.AnswersBean();
                // Exam answers keep each row's own id in addition to its question id.
                answersBean.setId(startExamResponse.getRows().get(i).getId());
                answersBean.setQuestionId(startExamResponse.getRows().get(i).getQuestionId());
                answersBean.setQuestionType(startExamResponse.getRows().get(i).getQuestionType());
                answersBean.setQuestionNo(startExamResponse.getRows().get(i).getQuestionNo());
                answersBean.setAnswer(startExamResponse.getRows().get(i).getAnswer());
                submitBody.getAnswers().add(answersBean);
            }
        }

    }

    /**
     * 更新UI状态
     */
    private void refreshState() {
        // Run after currentIndex or totalQuestions changes; both callees read them.
        updateProgressIndicator();
        updateNavigationButtons();
    }

    /**
     * 更新按钮
     */
    private void updateNavigationButtons() {
        if (currentIndex == 0) {
            styleNavButton(previousButton, false);
        } else {
            styleNavButton(previousButton, true);
        }

        // Applies at or past the last index, for example index 9 of 10. Editable modes relabel
        // next as the answer card, which onClick opens, and read-only modes grey it out.
        if (currentIndex >= (totalQuestions - 1)) {
            if (!isReadOnlyMode()) {
                nextButton.setText(getResources().getString(R.string.fp_cexamphone_answer_card));
            } else {
                styleNavButton(nextButton, false);
            }
        } else {
            nextButton.setText(getResources().getString(R.string.fp_cexamphone_next_question));
            styleNavButton(nextButton, true);
        }

        // In practice mode, a checked question hides the button, a question with no saved answer
        // greys it, and otherwise it is active. handleData also toggles it as answers change.
        if (examType == ExamConstants.PRACTICE) {
            if (pagerAdapter.getQuestions().get(currentIndex).isAffirm()) {
                checkButton.setVisibility(View.INVISIBLE);
            } else if (TextUtils.isEmpty(pagerAdapter.getQuestions().get(currentIndex).getLastAnswer())) {
                styleNavButton(checkButton, false);
            } else {
                styleNavButton(checkButton, true);
            }
        } else {
            // Every other type hides the check button.
            setCheckButtonEnabled(false);
        }
    }

    private void showExitDialog() {
        HuiModalDialog.Builder builder = new HuiModalDialog.Builder(this);
        builder.setTitle(getString(R.string.fp_cexamphone_dialog_title_exit_do_exam));
        builder.setMessage(getString(R.string.fp_cexamphone_dialog_context_exit_do_exam));
        // Button texts pair with the listener array below by position: the first only dismisses,
        // and the second saves and submits.
        builder.setButtonTexts(new String[]{getString(R.string.fp_cexamphone_no), getString(R.string.fp_cexamphone_yes)});
        builder.setButtonColors(new int[]{
                this.getResources().getColor(R.color.fp_ceamphone_color_alpha_70_black),
                this.getResources().getColor(R.color.fp_ceamphone_color_2196F3)});
        HuiModalDialog dialog = builder.build();
        dialog.show();
        dialog.setButtonListeners(new View.OnClickListener[]{
                v -> dialog.dismiss(),
                v -> {
                    dialog.dismiss();
                    // Practice saves with type 1 and every other editable type with 3.
                    // showSubmitResult treats any type but 4 as a plain save.
                    submitBody.setSubmitType(examType == ExamConstants.PRACTICE ? 1 : 3);
                    submitBody.setCostTime(String.valueOf(timerView.getCurrentTime()));
                    submitBody.setQuestionId(pagerAdapter.getQuestions().get(currentIndex).getQuestionId());
                    //更新本题记录
                    submitBody.getAnswers().get(currentIndex).setAnswer(((ExamContentView) viewPager.findViewWithTag(currentIndex)).getAdapter().getAnswer());
                    presenter.submitExam(submitBody);
                }});
    }

    private void updateProgressIndicator() {
        // The counter is one-based and progress is integer percent. For index 2 of 8, (3 * 100) /
        // 8 gives 37. The zero check avoids dividing before data has loaded.
        currentIndexView.setText(String.valueOf(currentIndex + 1));
        if (totalQuestions != 0) {
            progressBar.setProgress((currentIndex + 1) * 100 / totalQuestions);
        }
    }

    /**
     * 按钮点击
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fp_cexamphone_tv_check) {
            // The check button is only shown in practice mode, where practiceResponse is set. The
            // reply arrives through showChapterAnalysis.
            presenter.loadChapterAnalysis(chapterId, courseId,
                    practiceResponse.getRows().get(currentIndex).getId(),
                    ((ExamContentView) viewPager.findViewWithTag(currentIndex)).getAdapter().getAnswer());

        } else if (v.getId() == R.id.fp_cexamphone_tv_previous) {
            // Previous and next do nothing before the adapter exists. A page change fires
            // onPageSelected, which saves the answer and refreshes the buttons.
            if (pagerAdapter == null) return;
            viewPager.setCurrentItem(currentIndex - 1);
        } else if (v.getId() == R.id.fp_cexamphone_tv_next) {
            if (pagerAdapter == null) return;

            //只读
            if (isReadOnlyMode()) {
                // Read-only modes stop on the last page, where the button is already greyed out.
                if (currentIndex >= (totalQuestions - 1)) {
                    return;
                }
            }

            //到最后一题
            if (currentIndex >= (totalQuestions - 1)) {
                // The last page's answer and the elapsed time are stored before submitBody is
                // handed to the answer card as a parcel, because onPageSelected has not run for
                // this page. The card's reply returns to onActivityResult.
                submitBody.setCostTime(String.valueOf(timerView.getCurrentTime()));
                submitBody.getAnswers().get(currentIndex).setAnswer(((ExamContentView) viewPager.findViewWithTag(currentIndex)).getAdapter().getAnswer());
                Bundle bundle = new Bundle();
                bundle.putParcelable("intent_data", submitBody);
                bundle.putInt("intent_type", examType == ExamConstants.PRACTICE ? ExamConstants.CARD_PRACTICE : ExamConstants.CARD_EXAM);
                bundle.putBoolean("intent_from", fromChapterList);
                IntentHelper.startActivityForResult(this, ExamCardActivity.class, 10, bundle);
            } else {
                viewPager.setCurrentItem(currentIndex + 1);
            }
        } else if (v.getId() == R.id.fp_cexamphone_iv_back) {
            handleBackPressed();
        }
    }

    private void setCheckButtonEnabled(boolean enable) {
        // Unlike styleNavButton, disabling here also hides the button rather than greying it.
        checkButton.setEnabled(enable);
        if (enable) {
            checkButton.setVisibility(View.VISIBLE);
        } else {
            checkButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 检查答案
     */
    @Override
    public void showChapterAnalysis(ChapterAnalysisResponse response) {
        // Presenter reply to the check request sent from onClick.
        applyChapterAnalysis(response);
    }

    @Override
    public void showStartExam(StartExamResponse response) {
        //考试记录ID，需要在提交时使用
        startExamResponse = response;
        // startExamResponse is stored first because buildSubmitBody and setupPager both read it.
        buildSubmitBody();
        setupPager();
        //标题：考试名称
        titleView.setText(response.getExamPaperName());
        // The response total replaces the row count from buildSubmitBody and drives the last-page
        // test and the progress bar.
        totalQuestions = response.getTotal();
        totalCountView.setText("/" + totalQuestions);
        // Starts at question 0 so the first refresh is valid; the resume page is selected at the
        // end.
        currentIndex = 0;
        refreshState();
        //考试总时间
        if (!TextUtils.isEmpty(response.getExamDuration())) {
            // Duration and elapsed time arrive as numeric strings, and Integer.parseInt throws
            // NumberFormatException on any other text.
            timerView.setTotalTime(Integer.parseInt(response.getExamDuration()));
        }
        //已花费考试时间
        if (!TextUtils.isEmpty(response.getCostTime())) {
            timerView.setCurrentTime(Integer.parseInt(response.getCostTime()));
        }
        timerView.setVisibility(View.VISIBLE);
        timerView.startTimer();
        // questionNo is the one-based resume point, so 7 with 20 pages selects page 6. A value
        // above the count falls back to page 0.
        viewPager.setCurrentItem(response.getQuestionNo() <= pagerAdapter.getCount() ? response.getQuestionNo() - 1 : 0);
    }

    @Override
    public void showExamReport(ExamPaperReportResponse response) {
        // No submitBody is built here. Read-only mode keeps onPageSelected and the next button
        // away from it.
        examReportResponse = response;
        setupPager();
        titleView.setText(response.getExamPaperName());
        // Total is right plus wrong counts, so 18 and 2 give 20; it is not taken from the page
        // count.
        totalQuestions = examReportResponse.getRightNum() + examReportResponse.getWrongNum();
        totalCountView.setText("/" + totalQuestions);
        // Opens at the index given by the launcher, which is 0 by default.
        viewPager.setCurrentItem(currentIndex);
        refreshState();

    }

    @Override
    public void showPracticeQuestions(PracticeQuestionsResponse response) {
        practiceResponse = response;
        buildSubmitBody();
        setupPager();
        titleView.setText(response.getChapterName());
        totalQuestions = response.getTotal();
        totalCountView.setText("/" + totalQuestions);
        refreshState();

        //计时
        if (!TextUtils.isEmpty(response.getCostTime())) {
            // Elapsed time is restored in review too, but only editable practice shows and starts
            // the timer. In review the timer stays hidden, as set by disableForReadOnly.
            timerView.setCurrentTime(Integer.parseInt(response.getCostTime()));
        }
        if (!isReadOnlyMode()) {
            timerView.setVisibility(View.VISIBLE);
            timerView.startTimer();
        }
        // A launcher index above 0 wins. Otherwise the one-based questionNo is used, so 4 opens
        // page 3.
        viewPager.setCurrentItem(currentIndex > 0 ? currentIndex : response.getQuestionNo() - 1);

        if (response.isChapterChange()) {
            // Shown only when the response flags a chapter change.
            HuiToast.showToast(getApplicationContext(), getResources().getString(R.string.fp_fpphone_3604));
        }
    }

    /**
     * 提交完成
     */
    @Override
    public void showSubmitResult(int submitType) {
        // Type 4 comes only from the time-out listener and opens the exam report with the paper
        // and template ids from submitBody. Other types just confirm the save. The activity
        // finishes in both cases.
        if (submitType == 4) {
            HuiToast.showToast(this, "答题时间已经结束，试卷已提交");

            Bundle bundle = new Bundle();
            bundle.putInt("type", ExamConstants.CARD_EXAM);
            bundle.putString("id", submitBody.getStuExamPaperId());
            bundle.putString("intent_tmplate_id", submitBody.getExamPaperTemplateId());
            IntentHelper.startActivity(this, ExamReportActivity.class, bundle);
        } else {
            HuiToast.showToast(this, "保存成功");
        }
        finish();
    }

    /**
     * 更新当前题目的检查结果
     */
    private void applyChapterAnalysis(ChapterAnalysisResponse response) {
        // Marking the question as checked makes updateNavigationButtons hide the check button and
        // stops handleData toggling it. The server's answers, counts and analysis are stored on
        // the shared QuestionBean, and the visible page view is then rebound to show them.
        setCheckButtonEnabled(false);
        pagerAdapter.getQuestions().get(currentIndex).setAffirm(true);
        pagerAdapter.getQuestions().get(currentIndex).setLastAnswer(response.getStuAnswer());
        pagerAdapter.getQuestions().get(currentIndex).setAnswer(response.getAnswer());
        pagerAdapter.getQuestions().get(currentIndex).setTimes(response.getTimes());
        pagerAdapter.getQuestions().get(currentIndex).setErrorTimes(response.getErrorTimes());
        pagerAdapter.getQuestions().get(currentIndex).setAnalysis(response.getAnalysis());
        ((ExamContentView) viewPager.findViewWithTag(currentIndex)).setQuestion(pagerAdapter.getQuestions().get(currentIndex));
    }

    /**
     * 上一题，下一题的样式更新
     */
    private void styleNavButton(TextView textView, boolean enabled) {
        // Both states keep the view visible, so this can reshow a check button that
        // setCheckButtonEnabled hid. The disabled state differs only by its lighter text colour
        // and by ignoring clicks.
        textView.setEnabled(enabled);
        if (enabled) {
            textView.setVisibility(View.VISIBLE);
            textView.setTextColor(getResources().getColor(R.color.fp_cexamphone_color_4D4D4D));
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setTextColor(getResources().getColor(R.color.fp_ceamphone_color_E5E5E5));
        }
    }

    /**
     * 统一参数
     */
    private QuestionBean toQuestionBean(AnswerBean answerBean) {
        // Report items are always marked as checked. questionType arrives as a string and is
        // parsed, so non-numeric text throws NumberFormatException.
        QuestionBean questionBean = new QuestionBean();
        questionBean.setQuestionId(answerBean.getId());
        questionBean.setQuestion(answerBean.getQuestion());
        questionBean.setQuestionType(Integer.parseInt(answerBean.getQuestionType()));
        questionBean.setExamYear(answerBean.getExamYear());
        questionBean.setOptions(answerBean.getOptions());
        questionBean.setAnalysis(answerBean.getAnalysis());
        questionBean.setErrorTimes(answerBean.getErrorTimes());
        questionBean.setTimes(answerBean.getTimes());
        questionBean.setAnswer(answerBean.getAnswer());
        questionBean.setLastAnswer(answerBean.getStudentAnswer());
        questionBean.setIsRight(answerBean.getIsRight());
        questionBean.setAffirm(true);
        return questionBean;
    }

    @Override
    public void onPageSelected(int position) {
        //记录上一题
        if (!isReadOnlyMode()) {
            // currentIndex still holds the page being left. Its answer is read from its view and
            // stored in both submitBody and the adapter's question, before currentIndex moves to
            // the new position.
            String answer = ((ExamContentView) viewPager.findViewWithTag(currentIndex)).getAdapter().getAnswer();
            submitBody.getAnswers().get(currentIndex).setAnswer(answer);
            pagerAdapter.getQuestions().get(currentIndex).setLastAnswer(answer);
        }

        //跳转到新题
        currentIndex = position;
        refreshState();
    }

    /**
     * Required by ViewPager.OnPageChangeListener; scroll progress is not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the EventBus registration in initViews and stops the timer when the screen is
        // destroyed.
        EventBus.getDefault().unregister(this);
        if (timerView != null) {
            timerView.stopTimer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timerView != null) {
            timerView.pauseTimer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a visible timer restarts. Read-only screens keep it hidden and never run it, while
        // exam and practice show it from their show callbacks.
        if (timerView != null && timerView.getVisibility() == View.VISIBLE) {
            timerView.startTimer();
        }
    }
}
