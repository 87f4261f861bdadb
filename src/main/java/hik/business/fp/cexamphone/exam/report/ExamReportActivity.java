/*
 * Shows the result report for a chapter practice or an exam, chosen by the type read in initData.
 * For practice, initViews requests the last report and, when opened from the chapter list, the
 * next chapter id; for exams it requests the paper report. Presenter callbacks fill in the counts,
 * time, ring chart and three grids of question numbers, and for practice showNextChapter switches
 * between the practice and exam action rows. Grid taps and buttons open DoExamActivity in
 * analysis, retry or next-chapter mode, passing questionIndex, which the grid listeners set and
 * onResume resets to 0.
 */
package hik.business.fp.cexamphone.exam.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hik.business.fp.cexamphone.R;
import hik.business.fp.cexamphone.base.ExamConstants;
import hik.business.fp.cexamphone.common.util.ExamTextUtils;
import hik.business.fp.cexamphone.data.bean.response.ExamPaperReportResponse;
import hik.business.fp.cexamphone.data.bean.response.LastReportResponse;
import hik.business.fp.cexamphone.exam.doexam.DoExamActivity;
import hik.business.fp.cexamphone.view.AnnularView;
import hik.business.fp.cexamphone.view.SpaceItemDecoration;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.util.DimenUtils;
import hik.common.fp.util.IntentHelper;
import hik.common.fp.util.ViewFinder;

/**
 * 考试报告
 */
public class ExamReportActivity extends BaseMVPDaggerActivity<ExamReportPresenter>
        implements ExamReportView, View.OnClickListener {
    private TextView rightCountText;
    private TextView wrongCountText;
    private TextView accuracyText;
    private TextView useTimeText;
    private TextView scoreText;
    private TextView baselineText;
    private TextView takeTimeText;
    private TextView totalCountText;
    private TextView practiseDoNextText;
    private LinearLayout practiseActionLayout;
    private LinearLayout examActionLayout;
    private RecyclerView singleRecyclerView;
    private RecyclerView multiRecyclerView;
    private RecyclerView judgeRecyclerView;
    private AnnularView rateView;
    /**
     * The three adapters are package-private so the grid click listeners can read the tapped
     * item's question number.
     */
    ExamReportAdapter singleChoiceAdapter;
    ExamReportAdapter multipleChoiceAdapter;
    ExamReportAdapter judgeAdapter;
    //试卷id
    private String stuExamId;
    /**
     * Read from the launching bundle and passed on only for exam analysis and exam retry.
     */
    private String templateId;
    //下一章节id
    private String chapterId;
    //考试类型
    int examType;
    //获取from来源
    private boolean fromChapterList = false;
    /**
     * Zero-based question to open in analysis. A grid listener sets it to the question number
     * minus 1 just before launching, for example 5 becomes 4.
     */
    int questionIndex;
    /**
     * Forwarded with fromChapterList to every practice launch.
     */
    private String courseId;
    private LinearLayout chapterLayout;
    private LinearLayout examLayout;
    private TextView singleTitleText;
    private TextView multiTitleText;
    private TextView judgeTitleText;

    /**
     * Must run before any show callback, because those callbacks write to these fields. The loop
     * makes this activity the click handler for three practice buttons, two exam buttons and the
     * back icon, and onClick tells them apart by id.
     */
    private void bindViews() {
        rightCountText = ViewFinder.findView(this, R.id.fp_cexamphone_tv_right_count);
        wrongCountText = ViewFinder.findView(this, R.id.fp_cexamphone_tv_wrong_count);
        accuracyText = ViewFinder.findView(this, R.id.fp_cexamphone_tv_accuracy);
        useTimeText = ViewFinder.findView(this, R.id.fp_cexamphone_tv_use_time);
        singleTitleText = ViewFinder.findView(this, R.id.fp_cexamphone_tv_title_single);
        multiTitleText = ViewFinder.findView(this, R.id.fp_cexamphone_tv_title_multi);
        judgeTitleText = ViewFinder.findView(this, R.id.fp_cexamphone_tv_title_judge);
        singleRecyclerView = ViewFinder.findView(this, R.id.fp_cexamphone_rv_single);
        multiRecyclerView = ViewFinder.findView(this, R.id.fp_cexamphone_rv_multi);
        judgeRecyclerView = ViewFinder.findView(this, R.id.fp_cexamphone_rv_judge);
        rateView = ViewFinder.findView(this, R.id.fp_cexamphone_view_rate);
        practiseDoNextText = ViewFinder.findView(this, R.id.fp_cexamphone_tv_practise_do_next);
        scoreText = ViewFinder.findView(this, R.id.fp_cexamphone_tv_score);
        baselineText = ViewFinder.findView(this, R.id.fp_cexamphone_tv_baseline);
        takeTimeText = ViewFinder.findView(this, R.id.fp_cexamphone_tv_take_time);
        chapterLayout = ViewFinder.findView(this, R.id.fp_cexamphone_ll_chapter);
        examLayout = ViewFinder.findView(this, R.id.fp_cexamphone_ll_exam);
        totalCountText = ViewFinder.findView(this, R.id.fp_cexamphone_tv_total_count);
        practiseActionLayout = ViewFinder.findView(this, R.id.fp_cexamphone_ll_practise_action);
        examActionLayout = ViewFinder.findView(this, R.id.fp_cexamphone_ll_exam_action);
        for (int id : new int[]{R.id.fp_cexamphone_tv_prcatise_analysis, R.id.fp_cexamphone_tv_practise_do_against,
                R.id.fp_cexamphone_tv_practise_do_next, R.id.fp_cexamphone_tv_exam_analysis,
                R.id.fp_cexamphone_tv_exam_do_against, R.id.fp_cexamphone_iv_back}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Uses the stuExamId and templateId read in initData, so a missing bundle sends nulls for
     * both.
     */
    final void startExamAnalysis() {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", ExamConstants.TYPE_EXAM_ANALYSIS);
        bundle.putString("intent_template_id", templateId);
        bundle.putString("intent_stuexam_id", stuExamId);
        bundle.putInt("intent_index", questionIndex);
        IntentHelper.startActivity(this, DoExamActivity.class, bundle);
    }

    /**
     * A retry sends only the template, with no student exam id or question index.
     */
    private void startExamAgain() {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", ExamConstants.TYPE_EXAM_AGAIN);
        bundle.putString("intent_template_id", templateId);
        IntentHelper.startActivity(this, DoExamActivity.class, bundle);
    }

    /**
     * Sends stuExamId, the same id that loadLastReport used, under the chapter-id key, plus the
     * current questionIndex.
     */
    final void startPractiseAnalysis() {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", ExamConstants.TYPE_CHAPTER_ANALYSIS);
        bundle.putString("intent_chapter_id", stuExamId);
        bundle.putString("intent_course_id", courseId);
        bundle.putBoolean("intent_from", fromChapterList);
        bundle.putInt("intent_index", questionIndex);
        IntentHelper.startActivity(this, DoExamActivity.class, bundle);
    }

    /**
     * chapterId is set only in showNextChapter, so it stays null until that callback has run.
     */
    private void startPractiseNext() {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", ExamConstants.TYPE_PRACTISE);
        bundle.putString("intent_chapter_id", chapterId);
        bundle.putString("intent_course_id", courseId);
        bundle.putBoolean("intent_from", fromChapterList);
        IntentHelper.startActivity(this, DoExamActivity.class, bundle);
    }

    private void startPractiseAgain() {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", ExamConstants.TYPE_PRACTISE);
        // Retrying repeats the same report's id, so stuExamId is sent rather than the looked-up
        // chapterId.
        bundle.putString("intent_chapter_id", stuExamId);
        bundle.putString("intent_course_id", courseId);
        bundle.putBoolean("intent_from", fromChapterList);
        IntentHelper.startActivity(this, DoExamActivity.class, bundle);
    }

    /**
     * Each grid gets 8 columns, 15 dp spacing converted to pixels, its own adapter and a listener
     * tied to that adapter. The adapters must exist before showLastReport or showPaperReport calls
     * setNewData on them.
     */
    private void initRecyclerViews() {
        singleRecyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        singleChoiceAdapter = new ExamReportAdapter();
        singleRecyclerView.addItemDecoration(new SpaceItemDecoration(
                DimenUtils.dp2px(getApplicationContext(), 15.0F)));
        singleRecyclerView.setAdapter(singleChoiceAdapter);
        singleChoiceAdapter.setOnItemChildClickListener(new SingleChoiceClickListener(this));
        multiRecyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        multipleChoiceAdapter = new ExamReportAdapter();
        multiRecyclerView.addItemDecoration(new SpaceItemDecoration(
                DimenUtils.dp2px(getApplicationContext(), 15.0F)));
        multiRecyclerView.setAdapter(multipleChoiceAdapter);
        multipleChoiceAdapter.setOnItemChildClickListener(new MultipleChoiceClickListener(this));
        judgeRecyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        judgeAdapter = new ExamReportAdapter();
        judgeRecyclerView.addItemDecoration(new SpaceItemDecoration(
                DimenUtils.dp2px(getApplicationContext(), 15.0F)));
        judgeRecyclerView.setAdapter(judgeAdapter);
        judgeAdapter.setOnItemChildClickListener(new JudgeClickListener(this));
    }

    @Override
    public void showNoData() {
        // Reached through NextChapterConsumer on a matching status code. It reverses the practice
        // row that showNextChapter showed for a non-empty id.
        practiseActionLayout.setVisibility(View.GONE);
        examActionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // The first chain handles the practice row, and the second handles the exam row and the
        // back icon. The exam buttons also serve practice reports, checked through examType,
        // because initViews and showNextChapter show the exam row for practice when there is no
        // next chapter.
        if (view.getId() == R.id.fp_cexamphone_tv_prcatise_analysis) {
            startPractiseAnalysis();
        } else if (view.getId() == R.id.fp_cexamphone_tv_practise_do_against) {
            startPractiseAgain();
            // Retry and next launch a new session and close this report. Analysis leaves the
            // report on the stack to return to.
            finish();
        } else if (view.getId() == R.id.fp_cexamphone_tv_practise_do_next) {
            startPractiseNext();
            finish();
        }
        if (view.getId() == R.id.fp_cexamphone_tv_exam_analysis) {
            if (examType == ExamConstants.TYPE_PRACTISE_REPORT) {
                startPractiseAnalysis();
            } else {
                startExamAnalysis();
            }
        } else if (view.getId() == R.id.fp_cexamphone_tv_exam_do_against) {
            if (examType == ExamConstants.TYPE_PRACTISE_REPORT) {
                startPractiseAgain();
            } else {
                startExamAgain();
            }
            finish();
        } else if (view.getId() == R.id.fp_cexamphone_iv_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any index left by a grid tap, so after coming back from analysis the analysis
        // buttons start at the first question.
        questionIndex = 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_cexamphone_activity_exam_report;
    }

    @Override
    protected void initViews() {
        // examType, stuExamId and fromChapterList must already be set from the arguments.
        bindViews();
        initRecyclerViews();
        if (examType == ExamConstants.TYPE_PRACTISE_REPORT) {
            // Practice reports are loaded by stuExamId. Without the chapter-list flag no next
            // chapter is looked up, and the exam action row is shown directly.
            presenter.loadLastReport(stuExamId);
            //请求下一章节信息
            if (fromChapterList) {
                presenter.loadNextChapterId(stuExamId);
            } else {
                examActionLayout.setVisibility(View.VISIBLE);
                practiseActionLayout.setVisibility(View.GONE);
            }
        } else {
            // Exams hide the chapter stats block with INVISIBLE, which keeps its space, and show
            // the score block instead.
            chapterLayout.setVisibility(View.INVISIBLE);
            examLayout.setVisibility(View.VISIBLE);
            presenter.loadExamPaperReport(stuExamId);
        }
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // The layout has its own back button, so the shared header is off.
        setHeaderEnabled(false);
    }

    @Override
    public void showNextChapter(String nextChapterId) {
        // Stored for startPractiseNext. An empty or null id shows the exam action row. A real id
        // shows the practice row and asks the presenter to check that chapter, and the answer may
        // switch the rows back through showNoData.
        this.chapterId = nextChapterId;
        if (TextUtils.isEmpty(chapterId)) {
            practiseActionLayout.setVisibility(View.GONE);
            examActionLayout.setVisibility(View.VISIBLE);
        } else {
            practiseActionLayout.setVisibility(View.VISIBLE);
            examActionLayout.setVisibility(View.GONE);
            presenter.checkNextChapter(chapterId);
        }
    }

    @Override
    protected void injectComponent(
            ActivityConfig config) {
        // The module wraps this activity as the view, so the presenter it receives reports back
        // here. Both setters must be called, or build throws.
        DaggerExamReportComponent.builder()
                .activityModule(config)
                .reportModule(new ExamReportModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Without a bundle every field keeps its default: examType 0, ids null, fromChapterList
        // false.
        if (bundle != null) {
            stuExamId = bundle.getString("id");
            examType = bundle.getInt("type");
            courseId = bundle.getString("intent_course_id");
            templateId = bundle.getString("intent_tmplate_id");
            fromChapterList = bundle.getBoolean("intent_from", false);
        }
    }

    /**
     * A null report is ignored. The total adds the two numeric counts before the string
     * concatenation, so 7 right and 3 wrong show "10". costTime must be an integer string, because
     * Integer.parseInt throws on anything else, including null. The ring gets wrong, then right,
     * as its two values. Each section title is hidden when its list is null or empty, and nothing
     * here shows a title again.
     */
    @Override
    public void showLastReport(LastReportResponse report) {
        if (report != null) {
            totalCountText.setText(report.getRightNum() + report.getWrongNum() + "");
            accuracyText.setText(report.getAccuracy());
            rightCountText.setText(report.getRightNum() + "");
            wrongCountText.setText(report.getWrongNum() + "");
            useTimeText.setText(ExamTextUtils.formatDuration(Integer.parseInt(report.getCostTime())));
            singleChoiceAdapter.setNewData(report.getSingleChoiceAnswerVo());
            multipleChoiceAdapter.setNewData(report.getMultipleChoiceAnswerVo());
            judgeAdapter.setNewData(report.getJudgeAnswerVo());
            rateView.setData(new float[]{report.getWrongNum(), report.getRightNum()});
            rateView.setVisibility(View.VISIBLE);
            rateView.invalidate();
            if (report.getSingleChoiceAnswerVo() == null || report.getSingleChoiceAnswerVo().size() == 0) {
                singleTitleText.setVisibility(View.GONE);
            }
            if (report.getMultipleChoiceAnswerVo() == null || report.getMultipleChoiceAnswerVo().size() == 0) {
                multiTitleText.setVisibility(View.GONE);
            }
            if (report.getJudgeAnswerVo() == null || report.getJudgeAnswerVo().size() == 0) {
                judgeTitleText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the same counts as showLastReport, but the time goes to takeTimeText. The total and
     * pass scores pass through ExamTextUtils.trimTrailingZero into the score format string, and
     * the same costTime parsing rule applies.
     */
    @Override
    public void showPaperReport(ExamPaperReportResponse report) {
        if (report != null) {
            totalCountText.setText(report.getRightNum() + report.getWrongNum() + "");
            accuracyText.setText(report.getAccuracy());
            rightCountText.setText(report.getRightNum() + "");
            wrongCountText.setText(report.getWrongNum() + "");
            takeTimeText.setText(ExamTextUtils.formatDuration(Integer.parseInt(report.getCostTime())));
            scoreText.setText(String.format(getString(R.string.fp_cexamphone_score),
                    ExamTextUtils.trimTrailingZero(String.valueOf(report.getTotalScore()))));
            baselineText.setText(String.format(getString(R.string.fp_cexamphone_score),
                    ExamTextUtils.trimTrailingZero(String.valueOf(report.getPassScore()))));
            singleChoiceAdapter.setNewData(report.getSingleChoiceAnswerVo());
            multipleChoiceAdapter.setNewData(report.getMultipleChoiceAnswerVo());
            judgeAdapter.setNewData(report.getJudgeAnswerVo());
            rateView.setData(new float[]{report.getWrongNum(), report.getRightNum()});
            rateView.setVisibility(View.VISIBLE);
            rateView.invalidate();
            if (report.getSingleChoiceAnswerVo() == null || report.getSingleChoiceAnswerVo().size() == 0) {
                singleTitleText.setVisibility(View.GONE);
            }
            if (report.getMultipleChoiceAnswerVo() == null || report.getMultipleChoiceAnswerVo().size() == 0) {
                multiTitleText.setVisibility(View.GONE);
            }
            if (report.getJudgeAnswerVo() == null || report.getJudgeAnswerVo().size() == 0) {
                judgeTitleText.setVisibility(View.GONE);
            }
        }
    }
}
