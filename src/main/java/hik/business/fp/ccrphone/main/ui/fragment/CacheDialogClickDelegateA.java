/*
 * Debounced click listener that passes each accepted click on a bound view to
 * CacheDialogFragment.onViewClick, keeping its binding and target fragment as fields.
 */
package hik.business.fp.ccrphone.main.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CacheDialogClickDelegateA extends DebouncingOnClickListener {
    final CacheDialogFragment_ViewBinding binding;
    final CacheDialogFragment target;

    CacheDialogClickDelegateA(CacheDialogFragment_ViewBinding binding, CacheDialogFragment target) {
        super();
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClick(view);
    }
}
