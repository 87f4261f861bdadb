/*
 * Feeds questions to a ViewPager, creating a fresh ExamContentView for each page when asked and
 * removing it when the pager destroys that page.
 */
package hik.business.fp.cexamphone.exam.doexam;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import hik.business.fp.cexamphone.data.bean.QuestionBean;

import java.util.List;

public class ExamViewPagerAdapter extends PagerAdapter {
    List<QuestionBean> questions;

    public ExamViewPagerAdapter(List<QuestionBean> questions) {
        this.questions = questions;
    }

    public List<QuestionBean> getQuestions() {
        return questions;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((View) object));
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager asks for none.
        return questions != null ? questions.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ExamContentView contentView = new ExamContentView(container.getContext());
        contentView.setQuestion(questions.get(position));
        // The page view doubles as the key object returned, which is why isViewFromObject compares
        // by identity; the tag records its position.
        contentView.setTag(position);
        container.addView(contentView);
        return contentView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
