/*
 * Declares opening a page by module name, class name and title, and creating a Fragment.
 */
package com.hikvision.fp.cloud.router;

import android.content.Context;

import androidx.fragment.app.Fragment;

public interface FragmentLauncher {
    void openPage(Context activityContext, String moduleName, String className, String title);
    Fragment createFragment();
}
