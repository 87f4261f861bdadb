/*
 * Shows the installed app version name and, when the check-update view is tapped, asks the
 * presenter to fetch version info for that name. The presenter comes from DaggerVersionComponent,
 * built with a VersionModule that holds this activity as the view. The answer comes back through
 * showVersionInfo. A non-null VersionInfo opens a VersionDialog whose callback may start a
 * download, and null shows an already-latest toast.
 */
package hik.fp.cloud.baseline.version;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;

import hik.common.fp.basekit.customview.CustomViewConfig;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.CustomViewHolder;
import hik.common.fp.util.ViewFinder;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.common.util.ApkUpdater;
import hik.fp.cloud.baseline.data.model.VersionInfo;
import hik.fp.cloud.baseline.dialog.VersionDialog;
import hik.hui.toast.HuiToast;

public class VersionActivity extends BaseMVPDaggerActivity<VersionPresenter> implements VersionView, View.OnClickListener {

    /**
     * Package-private so that UpdateDialogCallback can assign it. It stays null until the dialog
     * reports 1.
     */
    ApkUpdater apkUpdater;

    // 当前版本
    private TextView versionTextView;

    // 检查更新按钮
    private TextView checkUpdateView;

    @Override
    protected int getLayoutId() {
        return R.layout.fp_cloud_baseline_activity_version;
    }

    private void bindViews() {
        versionTextView = ViewFinder.findView(this, R.id.tv_fp_cloud_activity_version_current_version);
        checkUpdateView = ViewFinder.findView(this, R.id.tv_cloud_activity_version_check_update);
    }

    private void setListeners() {
        checkUpdateView.setOnClickListener(this);
    }

    private void showCurrentVersion() {
        versionTextView.setText(String.format(getString(R.string.fp_cloud_current_version_text), AppUtils.getAppVersionName()));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cloud_activity_version_check_update) {
            // The installed version name is the argument that travels through VersionService to
            // CloudApi.checkUpdate.
            presenter.fetchVersion(AppUtils.getAppVersionName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        CustomViewConfig config = CustomViewHolder.copy();
        config.setTitle(getString(R.string.fp_cloud_version));
        applyTitleConfig(config);

        // Must come before showCurrentVersion and setListeners, because both dereference the views
        // found here.
        bindViews();
        showCurrentVersion();
        setListeners();
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        setStatusBarTintEnabled(true);
    }

    @Override
    protected void injectComponent(ActivityConfig activityConfig) {
        // Both activityConfig and versionModule must be set, or build throws before injection.
        DaggerVersionComponent
                .newBuilder()
                .activityConfig(activityConfig)
                .versionModule(new VersionModule(this))
                .build()
                .injectMembers(this);
    }

    private void showUpdateDialog(final String version, final String address) {
        new VersionDialog(this).setVersionName(version).setUpdateListener(new UpdateDialogCallback(this, address)).show();
    }

    @Override
    public void showVersionInfo(VersionInfo info) {
        // The dialog's version name and download URL come from the same VersionInfo. null means
        // there is no update to offer.
        if (info != null) {
            showUpdateDialog(info.getClientVersion(), info.getDownloadUrl());
        } else {
            HuiToast.showToast(this, getString(R.string.fp_cloud_already_new_version));
        }
    }
}
