/*
 * Finishes the activity that hosts the given BaseFragment; BaseFragment.applyTitleConfig attaches
 * it when the back button is shown.
 */
package hik.common.fp.basekit.base;

import android.view.View;

class FragmentBackListener implements View.OnClickListener{

    final BaseFragment fragment;

    FragmentBackListener(BaseFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
