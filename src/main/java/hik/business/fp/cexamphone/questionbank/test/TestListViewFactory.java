/*
 * Returns the view held by the module and throws if it is null. The component calls the static
 * provideView directly when it creates a presenter.
 */
package hik.business.fp.cexamphone.questionbank.test;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestListViewFactory implements Factory<TestListView> {
    private final TestListModule module;

    public TestListViewFactory(TestListModule module) {
        this.module = module;
    }

    @Override
    public TestListView get() {
        return provideView(module);
    }

    public static TestListView provideView(TestListModule instance) {
        TestListView view = instance.getView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
