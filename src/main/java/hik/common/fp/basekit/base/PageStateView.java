package hik.common.fp.basekit.base;

/**
 * Page state callbacks. BaseFragment forwards the loading calls to its BaseActivity host.
 */
public interface PageStateView {

    /**
     * show message on View page
     */
    void showMessage(String message);

    /**
     * Switch page to normal state
     */
    void showContent();

    /**
     * show loading dialog
     */
    void showLoadingDialog();

    /**
     * hide loading dialog
     */
    void dismissLoadingDialog();

    /**
     * Switch page to empty state
     */
    void showEmpty();

}
