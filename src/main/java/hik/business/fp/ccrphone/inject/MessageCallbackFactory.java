package hik.business.fp.ccrphone.inject;

import hik.business.fp.ccrphone.core.contract.view.MessageCallback;

public final class MessageCallbackFactory implements c.a.b_2<MessageCallback> {
    public static MessageCallback provideMessageCallback(StateModule stateModule) {
        // Null unless this StateModule was built with the MessageCallback constructor.
        MessageCallback messageCallback = stateModule.getMessageCallback();
        c.a.c_2.a(messageCallback, "Cannot return null from a non-@Nullable @Provides method");
        return (MessageCallback) messageCallback;
    }
}
