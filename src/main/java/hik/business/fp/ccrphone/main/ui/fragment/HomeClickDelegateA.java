/*
 * Debounced click listener that sends each accepted click on a bound HomeFragment view to
 * HomeFragment.onViewClick with the clicked view.
 */
package hik.business.fp.ccrphone.main.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeClickDelegateA extends DebouncingOnClickListener {
    final HomeFragment_ViewBinding binding;
    final HomeFragment target;

    HomeClickDelegateA(HomeFragment_ViewBinding binding, HomeFragment target) {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClick(view);
    }
}
