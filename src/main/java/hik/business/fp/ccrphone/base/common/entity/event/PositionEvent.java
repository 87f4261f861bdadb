/*
 * Carries an int position over the default EventBus; post wraps the value in a new event and
 * delivers it to subscribers of this type.
 */
package hik.business.fp.ccrphone.base.common.entity.event;

import org.greenrobot.eventbus.EventBus;

public class PositionEvent {
    private int position;

    public PositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public static void post(int position) {
        EventBus.getDefault().post(new PositionEvent(position));
    }
}
