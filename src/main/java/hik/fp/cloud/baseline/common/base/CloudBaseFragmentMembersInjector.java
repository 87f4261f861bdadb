/*
 * Writes a presenter into the protected presenter field of a CloudBaseFragment; it sits in the
 * same package so it can reach that field.
 */
package hik.fp.cloud.baseline.common.base;

import hik.common.fp.basekit.mvp_dagger.BasePresenter;

public final class CloudBaseFragmentMembersInjector<T extends BasePresenter> {

    public static <T extends BasePresenter> void injectPresenter(CloudBaseFragment<T> instance, T presenter) {
        instance.presenter = presenter;
    }
}
