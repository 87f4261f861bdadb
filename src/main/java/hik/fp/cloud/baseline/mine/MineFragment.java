/*
 * Shows the personal center: the student's name, class, today's study stats and the app version.
 * It also has entries that open the sign-up, account management, help and version screens or drive
 * the routed module. Data comes from the app-wide StudentProfile. Each time the fragment is shown,
 * the presenter fetches student info, showStudentInfo merges it into that profile and redraws, and
 * a second request then fetches account info, whose phone, real name and user name
 * StudentInfoObserver merges in. An EmptyBody event on the EventBus logs the user out, and the
 * fragment stays registered from updateUi until onDestroyView.
 */
package hik.fp.cloud.baseline.mine;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import hik.common.fp.core.app.AppContextHolder;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.ActivityStack;
import hik.common.fp.util.AppPrefs;
import hik.common.fp.util.IntentHelper;
import hik.common.fp.util.ViewFinder;
import com.hikvision.fp.cloud.router.ModuleRouter;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.account.login.LoginActivity;
import hik.fp.cloud.baseline.account.manage.AccountManagerActivity;
import hik.fp.cloud.baseline.account.signup.SignUpActivity;
import hik.fp.cloud.baseline.common.FpCloudApplication;
import hik.fp.cloud.baseline.common.base.CloudBaseFragment;
import hik.fp.cloud.baseline.data.ApiHolder;
import hik.fp.cloud.baseline.data.entity.EmptyBody;
import hik.fp.cloud.baseline.data.model.StudentProfile;
import hik.common.fp.errorhandle.RxTransformers;
import hik.fp.cloud.baseline.main.HelpActivity;
import hik.fp.cloud.baseline.version.VersionActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 个人中心界面
 */
public class MineFragment extends CloudBaseFragment<MinePresenter> implements MineView, View.OnClickListener {

    private FrameLayout courseCacheLayout;
    private FrameLayout infoLayout;
    private FrameLayout orderLayout;
    private FrameLayout accountManagerLayout;
    private FrameLayout helpLayout;
    private FrameLayout versionLayout;

    private TextView currentVersionText;

    private TextView nameText;
    private TextView classText;

    private TextView learnTimeText;
    private TextView questionText;
    private TextView dayText;

    /**
     * Host context saved in onAttach; the click and event handlers use it to start activities and
     * drive the module router.
     */
    private Context context;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Must build the component with this fragment as MineModule's view so that the presenter
     * reports back to it.
     */
    @Override
    protected void injectComponent(ActivityConfig activityConfig) {
        DaggerMineComponent.newBuilder()
                .activityConfig(activityConfig)
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_cloud_baseline_fragment_mine;
    }

    @Override
    protected void initViews(View view) {

        // Views must be bound before updateUi writes to them and before the listeners are
        // attached.
        bindViews(view);
        updateUi();
        bindClickListeners();
    }

    @Override
    protected void onPreCreateView() {
        super.onPreCreateView();
        setHeaderEnabled(false);
    }

    /**
     * Empty: loading is started from onHiddenChanged.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only on becoming visible: shows the cached name at once, then refreshes through the
        // presenter.
        if(!hidden){
            nameText.setText(FpCloudApplication.getInstance().getUser().getStudentName());
            presenter.loadStudentInfo();
        }
    }

    /**
     * Overridden so that refreshes run without a loading dialog.
     */
    @Override
    public void showLoadingDialog() {
        //不显示loading框
    }

    private void bindClickListeners() {

        courseCacheLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        accountManagerLayout.setOnClickListener(this);
        versionLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
    }

    private void updateUi() {
        // The check lets updateUi run repeatedly, from initViews and after every refresh, without
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StudentProfile studentProfile = FpCloudApplication.getInstance().getUser();

        nameText.setText(studentProfile.getStudentName());
        classText.setText(studentProfile.getClassList());

        StudentProfile.StudyStats studyStats = studentProfile.getMyStudyVO();
        // With no stats, the three stat texts keep whatever they showed before.
        if (studyStats != null) {
            long diffTime = studyStats.getLearningTimeToday();
            // Splits the value as seconds: 3725 gives s 5 and total minutes 62, so h 1 and min 2,
            // shown as 1时2分5秒.
            int s = (int) (diffTime % 60);
            int min = (int) (diffTime / 60);
            int h = min / 60;
            min = min % 60;

            learnTimeText.setText(h + "时" + min + "分" + s + "秒");
            questionText.setText(studyStats.getQuestionsToday() + "题");
            dayText.setText(studyStats.getStudyDay() + "天");
        }

        // Fills the version string resource with the installed app's version name.
        currentVersionText.setText(String.format(getString(R.string.fp_cloud_version_current),
                AppUtils.getAppVersionName()));
    }

    private void bindViews(View view) {

        nameText = ViewFinder.findView(view, R.id.tv_cloud_baseline_mine_name);
        classText = ViewFinder.findView(view, R.id.tv_cloud_baseline_mine_class);

        learnTimeText = ViewFinder.findView(view, R.id.tv_cloud_baseline_mine_learn_time);
        questionText = ViewFinder.findView(view, R.id.tv_cloud_baseline_mine_question);
        dayText = ViewFinder.findView(view, R.id.tv_cloud_baseline_mine_day);

        courseCacheLayout = ViewFinder.findView(view, R.id.fl_cloud_baseline_mine_course_cache);
        infoLayout = ViewFinder.findView(view, R.id.fl_cloud_baseline_mine_info);
        orderLayout = ViewFinder.findView(view, R.id.fl_cloud_baseline_mine_order);
        accountManagerLayout = ViewFinder.findView(view, R.id.fl_cloud_baseline_mine_account_manager);
        helpLayout = ViewFinder.findView(view, R.id.fl_cloud_baseline_mine_help);
        versionLayout = ViewFinder.findView(view, R.id.fl_cloud_baseline_mine_version);

        currentVersionText = ViewFinder.findView(view, R.id.tv_cloud_baseline_mine_current_version);
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        // Branches are matched by view id. Course cache destroys the routed module, order starts
        // it, and the other entries open activities.
        if (viewId == R.id.fl_cloud_baseline_mine_course_cache) {
            ModuleRouter.getInstance().getLifecycle().destroyModule(context);
        } else if (viewId == R.id.fl_cloud_baseline_mine_info) {
            IntentHelper.startActivity(context, SignUpActivity.class);
        } else if (viewId == R.id.fl_cloud_baseline_mine_order) {
            ModuleRouter.getInstance().getLifecycle().startModule(context);
        } else if (viewId == R.id.fl_cloud_baseline_mine_account_manager) {
            IntentHelper.startActivity(context, AccountManagerActivity.class);
        } else if (viewId == R.id.fl_cloud_baseline_mine_help) {
            HelpActivity.start(context);
        } else if (viewId == R.id.fl_cloud_baseline_mine_version) {
            IntentHelper.startActivity(context, VersionActivity.class);
        }
    }

    @Override
    public void onDestroyView() {

        // Balances the registration done in updateUi.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Treats an EmptyBody event as logout. It clears the cached user and empties the token in both
     * the HTTP config and the preferences. It then opens login and finishes activities through
     * ActivityStack, using the router's entry class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEvent(EmptyBody emptyBody) {

        FpCloudApplication.getInstance().resetUser();

        AppContextHolder.getInstance().getHttpConfig().setToken("");
        AppPrefs.getInstance().setToken("");
        //跳转登录页
        IntentHelper.startActivity(context, LoginActivity.class);
        ActivityStack.getInstance().finishActivities(ModuleRouter.getInstance().getLifecycle().getEntryClass());
    }

    /**
     * Second request in the refresh chain; StudentInfoObserver merges its result, and nothing is
     * returned here.
     */
    private void loadUserInfo() {
        ApiHolder.getInstance().getApi().getUserMenu()
                .compose(RxTransformers.unwrapData())
                .subscribe(new StudentInfoObserver(this, context));
    }

    /**
     * Merges only name, class and study stats into the cached profile, so the token and other
     * fields survive. It stores the profile back, redraws, then starts the account info request.
     */
    @Override
    public void showStudentInfo(StudentProfile studentProfile) {

        StudentProfile studentProfileTemp = FpCloudApplication.getInstance().getUser();
        studentProfileTemp.setStudentName(studentProfile.getStudentName());
        studentProfileTemp.setClassList(studentProfile.getClassList());
        studentProfileTemp.setStudentName(studentProfile.getStudentName());
        studentProfileTemp.setMyStudyVO(studentProfile.getMyStudyVO());
        FpCloudApplication.getInstance().setUser(studentProfileTemp);

        updateUi();
        loadUserInfo();
    }
}
