/*
 * Handles a tap on one option row by updating the adapter's selection, rebinding all rows and
 * telling the select listener whether anything is now chosen.
 */
package hik.business.fp.cexamphone.exam.doexam;

import android.view.View;

import hik.business.fp.cexamphone.base.ExamConstants;
import hik.business.fp.cexamphone.data.bean.OptionsBean;

import java.util.ArrayList;

class OptionClickListener implements View.OnClickListener {
    final DoExamAdapter adapter;
    final OptionsBean bean;

    OptionClickListener(DoExamAdapter adapter, OptionsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectedAnswers == null) {
            adapter.selectedAnswers = new ArrayList<>();
        }

        // Multiple choice toggles: [A] tapped on C gives [A, C], then tapped on A gives [C]; other
        // modes replace, so [A] tapped on B gives [B].
        if (adapter.mode == ExamConstants.TYPE_MULTIPLE_CHOICE) {
            if (adapter.containsOption(adapter.selectedAnswers, bean.getOptional())) {
                adapter.selectedAnswers.remove(bean.getOptional());
            } else {
                adapter.selectedAnswers.add(bean.getOptional());
            }
        } else {
            adapter.selectedAnswers.clear();
            adapter.selectedAnswers.add(bean.getOptional());
        }

        adapter.notifyDataSetChanged();

        // Outside multiple choice the list is never empty after a tap, so only multiple choice can
        // report false.
        if (adapter.selectListener != null) {
            if (adapter.selectedAnswers != null && adapter.selectedAnswers.size() > 0) {
                adapter.selectListener.onSelect(true);
            } else {
                adapter.selectListener.onSelect(false);
            }
        }
    }
}
