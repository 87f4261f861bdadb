/*
 * Screen that shows one exam paper's name, total score, duration, attempt count and last score,
 * and lets the user start the exam or open its report. initData copies the launch bundle into
 * fields, and initViews binds views and clicks, then asks the presenter to load the paper by
 * templateId. The presenter's subscriber calls showExamDetail, which fills the texts and stores
 * the exam id the report button needs. Both buttons finish this screen after starting the next
 * one, so going back does not return here.
 */
package hik.business.fp.cexamphone.exam.start;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import hik.business.fp.cexamphone.R;
import hik.business.fp.cexamphone.common.util.ClickThrottler;
import hik.business.fp.cexamphone.common.util.ExamTextUtils;
import hik.business.fp.cexamphone.base.ExamConstants;
import hik.business.fp.cexamphone.data.bean.response.ExamPaperDetailResponse;
import hik.business.fp.cexamphone.exam.doexam.DoExamActivity;
import hik.business.fp.cexamphone.exam.report.ExamReportActivity;
import hik.common.fp.basekit.customview.CustomViewConfig;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.CustomViewHolder;
import hik.common.fp.util.IntentHelper;
import hik.common.fp.util.ViewFinder;

public class StartExamActivity extends BaseMVPDaggerActivity<StartExamPresenter> implements StartExamView {

    private TextView nameView;
    private TextView totalScoreView;
    private TextView timeView;
    private TextView timesView;
    private TextView lastScoreView;
    private TextView startButton;
    private TextView reportButton;

    /**
     * Read from the bundle's "id" extra; used for the paper request and passed on to both the exam
     * and the report screens.
     */
    private String templateId;
    /**
     * Set only in showExamDetail from the response id, so it is null if the report button is
     * pressed before the detail has loaded.
     */
    private String examId;
    private String timesCount;
    /**
     * Bundle.getFloat returns 0 for a missing "last_scores" key, so a first attempt shows a score
     * built from "0.0".
     */
    private float lastScore;
    /**
     * Read with getInt and widened to float; showExamDetail only compares it with 2.
     */
    private float status;

    @Override
    protected void injectComponent(ActivityConfig activityConfig) {

        // The module carries this activity as the view, so the presenter built here calls back
        // into showExamDetail.
        StartExamComponent.Builder builder = StartExamComponent.builder();
        builder.baseComponent(activityConfig);
        builder.module(new StartExamModule(this));

        builder.build().injectActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_cexamphone_activity_start_exam;
    }

    @Override
    protected void initViews() {
        CustomViewConfig config = CustomViewHolder.copy();
        applyTitleConfig(config);

        // bindViews must come before bindClicks, because the click handlers are attached to
        // startButton and reportButton, which stay null until they are found.
        bindViews();
        bindClicks();

        // Sends templateId as read by initData from the launching bundle's "id" extra.
        presenter.loadExamPaper(templateId);
    }

    private void bindViews() {
        nameView = ViewFinder.findView(this, R.id.fp_cexamphone_name);
        totalScoreView = ViewFinder.findView(this, R.id.fp_cexamphone_tv_total_score);
        timeView = ViewFinder.findView(this, R.id.fp_cexamphone_tv_time);
        timesView = ViewFinder.findView(this, R.id.fp_cexamphone_tv_times);
        lastScoreView = ViewFinder.findView(this, R.id.fp_cexamphone_tv_last_score);
        startButton = ViewFinder.findView(this, R.id.fp_cexamphone_tv_start);
        reportButton = ViewFinder.findView(this, R.id.fp_cexamphone_tv_report);
    }

    private void bindClicks() {
        // Opens DoExamActivity in exam mode with the template id, then finishes this screen.
        ClickThrottler.getInstance().throttleClick(startButton, v -> {
            Bundle bundle = new Bundle();
            bundle.putString("intent_template_id", templateId);
            bundle.putInt("intent_type", ExamConstants.EXAM_TYPE_EXAM);
            IntentHelper.startActivity(this, DoExamActivity.class, bundle);

            finish();

        });

        ClickThrottler.getInstance().throttleClick(reportButton, v -> {
            Bundle bundle = new Bundle();
            // The report screen receives the template id under "intent_tmplate_id", the exam id
            // under "id" and the exam report type under "type".
            bundle.putString("intent_tmplate_id", templateId);
            bundle.putString("id", examId);
            bundle.putInt("type", ExamConstants.EXAM_REPORT_EXAM);
            IntentHelper.startActivity(this, ExamReportActivity.class, bundle);

            finish();
        });
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // With a null bundle every field keeps its default: null ids and times, a score of 0 and a
        // status of 0.
        if (bundle != null) {
            templateId = bundle.getString("id");
            timesCount = bundle.getString("times");
            lastScore = bundle.getFloat("last_scores");
            status = bundle.getInt("status");
        }
    }

    @Override
    public void showExamDetail(ExamPaperDetailResponse examPaperDetailResponse) {
        // Kept for the report button, which sends it as the "id" extra.
        examId = examPaperDetailResponse.getId();

        nameView.setText(examPaperDetailResponse.getExamPaperName());

        // String.valueOf on a float gives text such as "100.0", and ExamTextUtils.trimTrailingZero
        // processes it before it goes into the score format.
        String total = String.format(getResources().getString(R.string.fp_cexamphone_score),
                ExamTextUtils.trimTrailingZero(String.valueOf(examPaperDetailResponse.getTotalScore())));
        totalScoreView.setText(total);

        // The duration is inserted as text into the date string resource without any unit
        // conversion.
        String time = String.format(getResources().getString(R.string.fp_cexamphone_date),
                        String.valueOf(examPaperDetailResponse.getExamDuration()));
        timeView.setText(time);

        // timesCount comes straight from the bundle; String.valueOf is applied to it as it is.
        String currentTimes = String.format(getResources().getString(R.string.fp_cexamphone_times), String.valueOf(timesCount));
        timesView.setText(currentTimes);

        // lastScore uses the same score format and trimming as the total, for example 85.0f
        // becomes "85.0" before trimming.
        String finalScore = String.format(getResources().getString(R.string.fp_cexamphone_score),
                ExamTextUtils.trimTrailingZero(String.valueOf(lastScore)));
        lastScoreView.setText(finalScore);

        // When status is 2, the report button and its spacer are hidden and the start button gets
        // the start-exam label, so only starting is offered.
        if (status == 2) {
            reportButton.setVisibility(View.GONE);
            findViewById(R.id.fp_cexamphone_space).setVisibility(View.GONE);
            startButton.setText(getString(R.string.fp_cexamphone_start_exam));
        }

    }
}
