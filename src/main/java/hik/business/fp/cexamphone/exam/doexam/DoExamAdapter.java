/*
 * Binds a question's options to rows and keeps the learner's chosen options and, in review, the
 * correct ones, both as option strings. OptionClickListener edits selectedAnswers and calls back
 * through the OnSelectListener. convert() styles each row from the mode, the editable flag and the
 * two lists, and getAnswer() turns the selection into one string. Callers set the mode, the
 * editable flag and the lists before the rows are bound.
 */
package hik.business.fp.cexamphone.exam.doexam;

import android.text.TextUtils;

import hik.business.fp.cexamphone.R;
import hik.business.fp.cexamphone.base.ExamConstants;
import hik.business.fp.cexamphone.data.bean.OptionsBean;
import hik.business.fp.cexamphone.view.OptionView;
import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;
import hik.common.fp.basekit.baseadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DoExamAdapter extends BaseQuickAdapter<OptionsBean, BaseViewHolder> {
    OnSelectListener selectListener;
    int mode;
    private boolean editable = true;
    List<String> selectedAnswers = new ArrayList<>();
    private List<String> correctAnswers = new ArrayList<>();

    public DoExamAdapter() {
        super(R.layout.fp_cexamphone_item_exam_option);
    }

    /**
     * Compares the lists as sets, ignoring order and repeats: selected [C, A] against correct [A,
     * C] matches, while [A] against [A, C] does not; two empty lists also match.
     */
    private boolean matchesCorrectAnswers() {
        if (selectedAnswers == null || correctAnswers == null) {
            return false;
        }
        if (correctAnswers.containsAll(selectedAnswers) && selectedAnswers.containsAll(correctAnswers)) {
            return true;
        }
        return false;
    }

    public void clearAnswers() {
        if (selectedAnswers != null) {
            selectedAnswers.clear();
        }
        if (correctAnswers != null) {
            correctAnswers.clear();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionsBean item) {
        helper.setText(R.id.fp_cexamphone_tv_content, item.getContent());
        OptionView textView = helper.getView(R.id.fp_cexamphone_tv_opt);
        textView.setText(item.getOptional());
        bindOptionState(textView, item);

        // Only editable rows react to taps; read-only rows have their listener removed because a
        // recycled row view may still carry one from an earlier bind.
        if (editable) {
            helper.itemView.setOnClickListener(new OptionClickListener(this, item));
            return;
        }

        helper.itemView.setOnClickListener(null);
    }

    public void setSelectedAnswers(List<String> answers) {
        selectedAnswers.clear();
        if (answers != null) {
            selectedAnswers.addAll(answers);
        }
    }

    private void bindOptionState(OptionView optionView, OptionsBean item) {
        if (item == null) {
            return;
        }

        if (editable) {
            if (mode == ExamConstants.TYPE_MULTIPLE_CHOICE) {
                if (containsOption(selectedAnswers, item.getOptional())) {
                    optionView.applyBlueRadius5();
                } else {
                    optionView.applyTranslucentRadius5();
                }
                return;
            }

            if (containsOption(selectedAnswers, item.getOptional())) {
                optionView.applyBluePill();
            } else {
                optionView.applyTranslucentPill();
            }
            return;
        }

        // In review, a multiple-choice row is judged on the whole selection, so every chosen
        // option turns red unless the selection equals the correct set exactly.
        if (mode == ExamConstants.TYPE_MULTIPLE_CHOICE) {
            if (containsOption(selectedAnswers, item.getOptional())) {
                if (matchesCorrectAnswers()) {
                    optionView.applyGreenRadius5();
                } else {
                    optionView.applyRedRadius5();
                }
            } else {
                optionView.applyTranslucentRadius5();
            }
            return;
        }

        // Other modes judge each chosen option on its own: green if it appears among the correct
        // answers, red otherwise.
        if (containsOption(selectedAnswers, item.getOptional())) {
            if (containsOption(correctAnswers, item.getOptional())) {
                optionView.applyGreenPill();
            } else {
                optionView.applyRedPill();
            }
        } else {
            optionView.applyTranslucentPill();
        }
    }

    // Judge answers may be stored as "1"/"0" instead of the option letter.
    boolean containsOption(List<String> list, String opt) {
        if (list == null) {
            return false;
        }

        // In judge mode an option also matches its binary form, so with list ["1"] option A
        // matches, while B, mapped to "0", does not.
        if (list.contains(opt) || (mode == ExamConstants.TYPE_JUDGE && list.contains(toBinaryOption(opt)))) {
            return true;
        }

        return false;
    }

    /**
     * Maps "A" to "1" and every other option, null included, to "0".
     */
    private String toBinaryOption(String option) {
        if (TextUtils.equals(option, "A")) {
            return "1";
        }
        return "0";
    }

    public String getAnswer() {
        if (selectedAnswers == null || selectedAnswers.size() <= 0) {
            return null;
        }

        // Judge answers are returned as "1" for A and "0" for B; any other first entry is returned
        // as stored, and later entries are ignored.
        if (mode == ExamConstants.TYPE_JUDGE) {
            if (TextUtils.equals(selectedAnswers.get(0), "A")) {
                return "1";
            }
            if (TextUtils.equals(selectedAnswers.get(0), "B")) {
                return "0";
            }
            return selectedAnswers.get(0);
        }

        // Sorting changes the adapter's own selection in place, so [C, A] becomes [A, C] and
        // yields "A,C"; the comma appended after the last option is then removed.
        Collections.sort(selectedAnswers);
        StringBuilder sb = new StringBuilder();
        for (String option : selectedAnswers) {
            sb.append(option);
            sb.append(',');
        }
        int lastCommaIndex = sb.lastIndexOf(",");
        if (lastCommaIndex > 0) {
            sb.deleteCharAt(lastCommaIndex);
        }
        return sb.toString();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setCorrectAnswers(List<String> correctAnswers) {
        this.correctAnswers.clear();
        if (correctAnswers != null) {
            this.correctAnswers.addAll(correctAnswers);
        }
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnSelectListener {

        void onSelect(boolean hasSelection);
    }
}
