package hik.business.fp.cexamphone.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.hikvision.fp.cloud.router.FragmentLauncher;

import hik.business.fp.cexamphone.base.ExamConstants;
import hik.business.fp.cexamphone.exam.doexam.DoExamActivity;
import hik.business.fp.cexamphone.exam.report.ExamReportActivity;
import hik.business.fp.cexamphone.questionbank.index.IndexFragment;
import hik.common.fp.util.IntentHelper;

public class ExamRouter implements FragmentLauncher {
    @Override
    public Fragment createFragment() {
        return IndexFragment.newInstance();
    }

    /**
     * A pageType of "0" opens DoExamActivity in chapter mode, with examId as the chapter id. Any
     * other value, null included, opens the exam report for examId. In both branches the courseId
     * argument is passed on as the course id.
     */
    @Override
    public void openPage(Context context, String pageType, String courseId, String examId) {
        if (TextUtils.equals(pageType, "0")) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_chapter_id", examId);
            bundle.putString("intent_course_id", courseId);
            bundle.putInt("intent_type", ExamConstants.TYPE_CHAPTER);
            IntentHelper.startActivity(context, DoExamActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", ExamConstants.TYPE_EXAM);
            bundle.putString("id", examId);
            bundle.putString("intent_course_id", courseId);
            IntentHelper.startActivity(context, ExamReportActivity.class, bundle);
        }
    }
}
