/*
 * Contract for injecting the four payment and activity screens; OrderComponent's Builder returns
 * its component as this type, so callers see only these overloads.
 */
package hik.business.fp.ccrphone.base.di.component;

import hik.business.fp.ccrphone.main.ui.activity.ActDetailActivity;
import hik.business.fp.ccrphone.main.ui.activity.PayActivity;
import hik.business.fp.ccrphone.main.ui.activity.PayResultActivity;
import hik.business.fp.ccrphone.main.ui.fragment.OrderFragment;

public interface OrderInjector {
    void inject(ActDetailActivity actDetailActivity);

    void inject(PayActivity payActivity);

    void inject(PayResultActivity payResultActivity);

    void inject(OrderFragment orderFragment);
}
