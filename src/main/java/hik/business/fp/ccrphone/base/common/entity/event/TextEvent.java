/*
 * Carries a string over the default EventBus; post wraps the text in a new event for subscribers
 * of TextEvent.
 */
package hik.business.fp.ccrphone.base.common.entity.event;

import org.greenrobot.eventbus.EventBus;

public class TextEvent {

    private String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public static void post(String text) {
        EventBus.getDefault().post(new TextEvent(text));
    }
}
