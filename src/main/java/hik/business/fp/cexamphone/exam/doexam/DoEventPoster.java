/*
 * Turns a selection change in the option list into a DoEvent on the default EventBus, carrying 0
 * when something is selected and 1 when nothing is.
 */
package hik.business.fp.cexamphone.exam.doexam;

import hik.business.fp.cexamphone.data.bean.event.DoEvent;

import org.greenrobot.eventbus.EventBus;

class DoEventPoster implements DoExamAdapter.OnSelectListener {

    final ExamContentView contentView;

    DoEventPoster(ExamContentView contentView) {
        this.contentView = contentView;
    }

    @Override
    public void onSelect(boolean hasSelection) {
        EventBus.getDefault().post(new DoEvent(hasSelection ? 0 : 1));
    }
}
