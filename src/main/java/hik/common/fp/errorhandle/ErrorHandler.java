/*
 * Turns any error from a request into a ModuleException with a code and a display message, then
 * lets the caller show a toast and route it to a registered ErrorCallback. ErrorHandleObserver
 * calls convert, then showToast, then dispatch, in that order. Codes are strings: HTTP status
 * codes, or fixed codes for socket, timeout, JSON and unknown errors.
 */
package hik.common.fp.errorhandle;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import retrofit2.HttpException;

import hik.common.fp.R;
import hik.common.fp.core.app.AppContextHolder;
import hik.common.fp.exception.ModuleException;
import hik.common.fp.util.ResourceStrings;
import hik.hui.toast.HuiToast;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

public class ErrorHandler {
    private Context context;

    public ErrorHandler(Context context) {
        this.context = context;
    }

    /**
     * Maps any throwable to a ModuleException. ModuleException keeps its code, HttpException uses code(), socket
     * errors give 103, timeouts 102, JSON errors 101, anything else 104.
     */
    public ModuleException convert(Throwable e) {
        ModuleException desc = new ModuleException();
        if (e instanceof ModuleException) {
            desc = (ModuleException) e;
            // A server-side error's message is replaced by the localized string for its module
            // name and code; if no resource exists, ResourceStrings returns the code itself.
            desc.setDisplayMessage(ResourceStrings.getLocalizedString(desc.getModuleName(), desc.getCode()));
        } else if (e instanceof HttpException) {
            desc.setCode(String.valueOf(((HttpException) e).code()));
            desc.setDisplayMessage(context.getResources().getString(R.string.fp_basekit_error_http));
        } else if (e instanceof SocketException) {
            desc.setCode("103");
            desc.setDisplayMessage(context.getResources().getString(R.string.fp_basekit_error_socket));
        } else if (e instanceof SocketTimeoutException) {
            desc.setCode("102");
            desc.setDisplayMessage(context.getResources().getString(R.string.fp_basekit_error_socket_timeout));
        } else if (e instanceof JSONException) {
            desc.setCode("101");
            desc.setDisplayMessage(context.getResources().getString(R.string.fp_basekit_error_json));
        } else {
            desc.setCode("104");
            desc.setDisplayMessage(context.getResources().getString(R.string.fp_basekit_error_unknown));
        }
        return desc;
    }

    public void showToast(ModuleException desc) {
        // Unknown errors (code "104") never show a toast, although dispatch can still route them.
        if (desc.getCode().equals("104")) {
            return;
        } else {
            if (!TextUtils.isEmpty(desc.getDisplayMessage()))
                HuiToast.showToastWithDuration(AppContextHolder.getInstance().getContext(), desc.getDisplayMessage(), Toast.LENGTH_LONG);
        }
    }

    /**
     * Only the first callback whose codes contain this one runs. For example, if A handles ["401"]
     * and B handles ["401","500"], a "401" reaches only A and a "500" only B.
     */
    public void dispatch(ModuleException desc) {
        if (!ErrorCallbackRegistry.getInstance().isEmpty()) {
            for (ErrorCallback callback : ErrorCallbackRegistry.getInstance().getCallbacks()) {
                if (callback.getCodes().contains(desc.getCode())) {
                    callback.handle(desc);
                    break;
                }
            }
        }
    }
}
