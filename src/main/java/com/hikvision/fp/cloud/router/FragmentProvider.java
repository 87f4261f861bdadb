/*
 * Declares launching an activity for a request code and creating a Fragment.
 */
package com.hikvision.fp.cloud.router;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    void launchActivity(Activity activity, int requestCode);

    Fragment createFragment();
}
