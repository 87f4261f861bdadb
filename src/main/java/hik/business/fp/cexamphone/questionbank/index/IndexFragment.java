/*
 * Shows the question bank home page with three cards for chapter practice, mock tests and real
 * exam papers. injectComponent builds an IndexComponent with this fragment as the view, and each
 * onResume asks the presenter to load practice rates. The rates come back through
 * showPracticeRates and are written into the card that matches their exam paper type. Tapping a
 * card opens the chapter list or the test list, passing the matching type number. The text and
 * progress views bound in initViews must exist before rates arrive.
 */
package hik.business.fp.cexamphone.questionbank.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import hik.business.fp.cexamphone.R;
import hik.business.fp.cexamphone.data.bean.response.PracticeRateResponse;
import hik.business.fp.cexamphone.questionbank.chapter.ChapterListActivity;
import hik.business.fp.cexamphone.questionbank.test.TestListActivity;
import hik.common.fp.basekit.customview.CustomViewConfig;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerFragment;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.IntentHelper;
import hik.common.fp.util.ViewFinder;

import java.util.List;

/**
 * 题库首页， 一级页面
 */

public class IndexFragment extends BaseMVPDaggerFragment<IndexPresenter> implements IndexView, View.OnClickListener {
    /**
     * Set in onAttach and used as the context for starting the next page.
     */
    private Activity activity;
    private TextView rightRateText;
    private TextView finishPercentText;
    private ProgressBar chapterProgress;
    private TextView testFinishText;
    private TextView testTotalText;
    private ProgressBar testProgress;
    private TextView realFinishText;
    private TextView realTotalText;
    private ProgressBar realProgress;
    private CardView chapterCard;
    private CardView testCard;
    private CardView realCard;


    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_cexamphone_fragment_index;
    }

    @Override
    protected void initViews(View view) {
        CustomViewConfig customViewConfig = new CustomViewConfig();
        // Top-level page, so the title bar shows no back button.
        customViewConfig.setShowBack(false);
        customViewConfig.setTitle(getString(R.string.fp_cexamphone_index_title));
        applyTitleConfig(customViewConfig);
        // Views are bound first because setClickListeners and showPracticeRates both use these
        // card and text references.
        bindViews(view);
        setClickListeners();
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void injectComponent(ActivityConfig config) {
        // baseComponent and module must both be set or build throws; the module keeps this
        // fragment as the page's view.
        IndexComponent.IndexComponentBuilder indexComponentBuilder = IndexComponent.builder();
        indexComponentBuilder.baseComponent(config);
        indexComponentBuilder.module(new IndexModule(this));
        indexComponentBuilder.build().inject(this);
    }

    @Override
    public void showPracticeRates(List<PracticeRateResponse> rates) {
        // A null or empty list leaves all cards showing whatever they held before.
        if (rates != null && rates.size() > 0) {
            for (PracticeRateResponse rate : rates) {
                // Type 3 fills the chapter card with accuracy, a done/total line and a progress
                // bar; if several type 3 entries arrive, the last one wins.
                if (rate.getExamPaperType() == 3) {
                    rightRateText.setText(rate.getAccuracy());
                    finishPercentText.setText(String.format(getString(R.string.fp_cexamphone_rate), String.valueOf(rate.getDone()), String.valueOf(rate.getTotal())));
                    if (rate.getTotal() != 0) {
                        // Integer percentage, truncated: done 7 of total 20 gives 700 / 20 = 35,
                        // and 1 of 3 gives 33.
                        chapterProgress.setProgress(rate.getDone() * 100 / rate.getTotal());
                    } else {
                        // A zero total would divide by zero, so the bar is reset to empty instead.
                        chapterProgress.setProgress(0);
                    }
                }
                else if (rate.getExamPaperType() == 2) {
                    testFinishText.setText(String.format(getString(R.string.fp_cexamphone_finish_count), String.valueOf(rate.getDone())));
                    testTotalText.setText(String.format(getString(R.string.fp_cexamphone_total_count), String.valueOf(rate.getTotal())));
                    if (rate.getTotal() != 0) {
                        testProgress.setProgress(rate.getDone() * 100 / rate.getTotal());
                    } else {
                        testProgress.setProgress(0);
                    }
                } else if (rate.getExamPaperType() == 1) {
                    realFinishText.setText(String.format(getString(R.string.fp_cexamphone_finish_count), String.valueOf(rate.getDone())));
                    realTotalText.setText(String.format(getString(R.string.fp_cexamphone_total_count), String.valueOf(rate.getTotal())));
                    if (rate.getTotal() != 0) {
                        realProgress.setProgress(rate.getDone() * 100 / rate.getTotal());
                    } else {
                        realProgress.setProgress(0);
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        activity = (Activity) context;
    }

    private void bindViews(View view) {
        rightRateText = ViewFinder.findView(view, R.id.fp_cexamphone_tv_right_rate);
        finishPercentText = ViewFinder.findView(view, R.id.fp_cexamphone_tv_finish_percent);
        chapterProgress = ViewFinder.findView(view, R.id.fp_cexamphone_pb_chapter);
        testFinishText = ViewFinder.findView(view, R.id.fp_cexamphone_tv_test_fininsh_count);
        testTotalText = ViewFinder.findView(view, R.id.fp_cexamphone_tv_test_total_count);
        testProgress = ViewFinder.findView(view, R.id.fp_cexamphone_pb_test);
        realFinishText = ViewFinder.findView(view, R.id.fp_cexamphone_tv_real_fininsh_count);
        realTotalText = ViewFinder.findView(view, R.id.fp_cexamphone_tv_real_total_count);
        realProgress = ViewFinder.findView(view, R.id.fp_cexamphone_pb_real);
        chapterCard = ViewFinder.findView(view, R.id.fp_cexamphone_cv_chapter);
        testCard = ViewFinder.findView(view, R.id.fp_cexamphone_cv_test);
        realCard = ViewFinder.findView(view, R.id.fp_cexamphone_cv_real);
    }

    private void setClickListeners() {
        chapterCard.setOnClickListener(this);
        testCard.setOnClickListener(this);
        realCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fp_cexamphone_cv_chapter) {
            //章节练习
            IntentHelper.startActivity(activity, ChapterListActivity.class);
        } else if (v.getId() == R.id.fp_cexamphone_cv_test) {
            //练习模考
            Bundle bundle = new Bundle();
            // Uses the same number, 2, that showPracticeRates reads as the test card's
            // examPaperType.
            bundle.putInt("type", 2);
            IntentHelper.startActivity(activity, TestListActivity.class, bundle);
        } else if (v.getId() == R.id.fp_cexamphone_cv_real) {
            //真题训练
            Bundle bundle = new Bundle();
            // Value 1 likewise matches the real exam card's examPaperType.
            bundle.putInt("type", 1);
            IntentHelper.startActivity(activity, TestListActivity.class, bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the counts refresh when the user comes back from a practice
        // page.
        presenter.loadRates();
    }
}
