/*
 * Event type that carries only the integer code it hands to BaseEvent.
 */
package hik.business.fp.cexamphone.data.bean.event;

import hik.common.fp.basekit.base.BaseEvent;

public class DoEvent extends BaseEvent {
    public DoEvent(int eventCode) {
        super(eventCode);
    }
}
