/*
 * Single-method contract for injecting dependencies into a CollectionActivity.
 */
package hik.business.fp.ccrphone.base.di.component;

import hik.business.fp.ccrphone.main.ui.activity.CollectionActivity;

public interface CollectionActivityInjector {

    void inject(CollectionActivity collectionActivity);
}
