/*
 * Gives the error-handling library a fixed list of error codes. It reacts to a reported
 * ModuleException by posting an EmptyBody event on the default EventBus, so any subscriber to
 * EmptyBody takes over from there.
 */
package hik.fp.cloud.baseline.common;

import hik.common.fp.errorhandle.ErrorCallback;
import hik.common.fp.exception.ModuleException;
import hik.fp.cloud.baseline.data.entity.EmptyBody;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ErrorCodeProvider implements ErrorCallback {
    @Override
    public List<String> getCodes() {
        // A new list is built on every call, so a caller that changes it does not affect later
        // calls.
        List<String> codes = new ArrayList<String>();
        codes.add("7357");
        codes.add("7358");
        codes.add("7364");
        codes.add("3102");
        codes.add("3103");
        codes.add("3106");
        codes.add("3109");
        codes.add("3110");
        codes.add("3111");
        codes.add("3112");
        codes.add("3113");

        return codes;
    }

    @Override
    public void handle(ModuleException exception) {
        EventBus.getDefault().post(new EmptyBody());
    }
}
