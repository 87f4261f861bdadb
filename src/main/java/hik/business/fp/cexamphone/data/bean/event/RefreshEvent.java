/*
 * Event type kept separate from DoEvent; it carries only the integer code given to BaseEvent.
 */
package hik.business.fp.cexamphone.data.bean.event;

import hik.common.fp.basekit.base.BaseEvent;

/**
 * 刷新的event
 */
public class RefreshEvent  extends BaseEvent {
    public RefreshEvent(int eventCode) {
        super(eventCode);
    }
}
