/*
 * Declares init, start, stop and destroy callbacks, each taking a Context, plus an entry class.
 */
package com.hikvision.fp.cloud.router;

import android.content.Context;

public interface ModuleLifecycle {
    void initModule(Context context);

    void startModule(Context context);

    void stopModule(Context context);

    void destroyModule(Context context);

    Class getEntryClass();
}
