/*
 * Finishes the given BaseActivity when clicked; BaseActivity.applyTitleConfig attaches it when the
 * config shows the back button.
 */
package hik.common.fp.basekit.base;

import android.view.View;

class TitleBarBackListener implements View.OnClickListener{

    final BaseActivity activity;

    TitleBarBackListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
