/*
 * Supplies the MessageCallback from a StateModule. That field is set only by the MessageCallback
 * constructor, so any other StateModule makes this throw NullPointerException.
 */
package hik.business.fp.ccrphone.inject;

import dagger.internal.Preconditions;
import hik.business.fp.ccrphone.core.contract.view.MessageCallback;

public final class MessageCallbackFactory {
    public static MessageCallback provideMessageCallback(StateModule stateModule) {
        MessageCallback messageCallback = stateModule.getMessageCallback();
        Preconditions.checkNotNull(messageCallback, "Cannot return null from a non-@Nullable @Provides method");
        return messageCallback;
    }
}
