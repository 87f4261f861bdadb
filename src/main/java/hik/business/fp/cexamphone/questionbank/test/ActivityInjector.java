/*
 * Lets a built component inject its presenter into a TestListActivity.
 */
package hik.business.fp.cexamphone.questionbank.test;

public interface ActivityInjector {

    void inject(TestListActivity activity);
}
