/*
 * Pairs a model with a page view and resolves a Context once, in the constructor. It prefers the
 * view itself when that is an Activity, then a Fragment's host Activity, then the application
 * context from AppContextHolder.
 */
package hik.common.fp.basekit.mvp_dagger;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.core.app.AppContextHolder;

/**
 * Presenter 基类：持有 model 和 view。context 取自 view（Activity 或 Fragment 的宿主），
 * 否则为应用 context。destroy 之后 getView 返回 null。
 */
public class BasePresenter<M extends IModel, V extends PageStateView> implements IPresenter {
    protected M model;
    protected V view;
    public Context context;

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
        if (view instanceof Activity) {
            this.context = (Activity) view;
        } else if (view instanceof Fragment && ((Fragment) view).getActivity() != null) {
            // A Fragment not yet attached has no Activity, so it falls through to the application
            // context, which stays in use afterwards.
            this.context = ((Fragment) view).getActivity();
        } else {
            this.context = AppContextHolder.getInstance().getContext();
        }
    }

    public V getView() {
        return view;
    }

    @Override
    public void destroy() {
        // Only the view is dropped; model and context are kept. Callbacks arriving later must
        // check getView for null.
        this.view = null;
    }
}
