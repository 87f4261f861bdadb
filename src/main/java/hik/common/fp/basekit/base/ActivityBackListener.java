/*
 * Finishes the given BaseActivity when clicked; BaseActivity.initHeader sets it as the header back
 * image's default listener.
 */
package hik.common.fp.basekit.base;

import android.view.View;

class ActivityBackListener implements View.OnClickListener{

    final BaseActivity activity;

    ActivityBackListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
