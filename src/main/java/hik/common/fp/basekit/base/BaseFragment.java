/*
 * Builds a fragment view from a subclass layout, optionally under a header toolbar and with an
 * empty-state view stacked over the content. The built root is cached and reused after the view is
 * destroyed. onCreateView builds or reuses and binds the root; onActivityCreated then looks up
 * header views, runs onDataInitialized and initViews, and marks the view ready. lazyLoad fires
 * from onResume or when the fragment is reported visible, but only once both the visible and ready
 * flags are set. Loading calls go to the host's dialog when the host is a BaseActivity, and the
 * header toolbar becomes the host's action bar.
 */
package hik.common.fp.basekit.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import hik.common.fp.R;
import hik.common.fp.basekit.customview.CustomViewConfig;
import hik.common.fp.basekit.customview.EmptyLayout;

public abstract class BaseFragment extends Fragment implements PageStateView {

    /**
     * 该页面是否启用toolbar
     */
    private boolean headerEnabled = false;

    /**
     * 是否启用空态页
     */
    private boolean emptyEnabled = true;

    protected final String logTag = getClass().getSimpleName();

    /**
     * 这个View一旦创建后就不用再创建了
     */
    protected View rootView;

    /**
     * 是否已经调用了初始化方法，避免懒加载时多次调用该方法
     */
    private boolean viewCreated = false;

    /**
     * 当前Fragment对用户是否可见
     */
    protected boolean userVisible = true;

    /**
     * 用于绑定layout和本Fragment
     */
    private Unbinder unbinder;

    /**
     * 空态页
     */
    private EmptyLayout emptyLayout;

    /**
     * Set only when the header is enabled, during the first onCreateView.
     */
    protected View headerLayout;

    private TextView titleText;

    private TextView headerRightText;

    private ImageView headerRightImage;

    protected ImageView backImage;

    private boolean isEmptyEnabled() {
        return emptyEnabled;
    }

    private boolean isHeaderEnabled(){
        return headerEnabled;
    }

    /**
     * Follows the activity version for the fields it reads: zero colours and resources are
     * ignored, a custom view replaces the toolbar's children and ends the method, and a right icon
     * takes precedence over right text. Only the header flag is checked first, so config must not
     * be null here.
     */
    public void applyTitleConfig(CustomViewConfig config){
        if(!isHeaderEnabled()){
            // 头标题栏未启用
            return;
        }
        if(config.getBackgroundColor() != 0){
            // 设置toolbar背景色
            headerLayout.setBackgroundColor(config.getBackgroundColor());
        }
        if(config.getCustomView() != null){
            ViewGroup viewGroup = (ViewGroup) headerLayout.findViewById(R.id.fp_basekit_toolbar);
            viewGroup.removeAllViews();
            viewGroup.addView(config.getCustomView());
            return;
        }
        if(config.getRightIconRes() != 0){
            // 设置右侧图片内容
            headerRightText.setVisibility(View.GONE);
            headerRightImage.setVisibility(View.VISIBLE);
            headerRightImage.setImageResource(config.getRightIconRes());
            headerRightImage.setOnClickListener(config.getRightClickListener());
        }else{
            if(config.getRightText() != null){
                // 设置右侧文本内容
                headerRightText.setVisibility(View.VISIBLE);
                headerRightImage.setVisibility(View.GONE);
                headerRightText.setText(config.getRightText());
                headerRightText.setOnClickListener(config.getRightClickListener());
            }else{
                // 隐藏右侧文本和图片内容
                headerRightText.setVisibility(View.GONE);
                headerRightImage.setVisibility(View.GONE);
            }
        }
        if(config.getTitle() != null){
            // 设置title文本内容
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(config.getTitle());
        }else{
            // 隐藏title内容
            titleText.setVisibility(View.GONE);
        }
        if(config.isShowBack()){
            // 显示title栏返回按钮
            backImage.setVisibility(View.VISIBLE);
            // The back button finishes the whole host activity rather than popping this fragment.
            backImage.setOnClickListener(new FragmentBackListener(this));
        }else{
            // 隐藏title栏返回按钮
            backImage.setVisibility(View.GONE);
        }
    }

    /**
     * 是否启用toolbar
     * @param headerEnabled true 启用 false 不启用
     */
    protected void setHeaderEnabled(boolean headerEnabled){
        // Must be set before the first onCreateView builds the cached root, for example in
        // onPreCreateView; later calls do not rebuild it.
        this.headerEnabled = headerEnabled;
    }

    /**
     * Runs at the start of every onCreateView, including calls that reuse the cached root, so it
     * is the place to set the header flag before the first build.
     */
    protected void onPreCreateView() {
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showContent() {
        if (emptyLayout != null) {
            emptyLayout.setCurrentStatus(0);
        }
    }

    @Override
    public void showLoadingDialog() {
        // Uses the host activity's single dialog rather than one owned by the fragment.
        showActivityLoading();
    }

    @Override
    public void dismissLoadingDialog() {
        dismissActivityLoading();
    }

    @Override
    public void showEmpty() {
        if (emptyLayout != null) {
            emptyLayout.setCurrentStatus(EmptyLayout.STATUS_EMPTY);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 头标题栏初始化
        initHeader();
        onDataInitialized();
        // initViews receives the whole cached root, which also contains the header and empty view
        // when they are enabled.
        initViews(rootView);
        // Set only after initViews, so a later lazyLoad sees initialized views; onDestroyView
        // clears it again.
        viewCreated = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on recreation, reapplies the hidden flag saved in onSaveInstanceState, so a
        // fragment that was hidden stays hidden after the activity is restored.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean("STATE_SAVE_IS_HIDDEN");
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        onPreCreateView();
        // The root is built only on the first call; after onDestroyView the same root is reused,
        // so the build flags are read once and view state persists.
        if (rootView == null) {
            // Inflated without a parent, so the layout_ attributes on the subclass layout's root
            // are not applied.
            View contentView = LayoutInflater.from(getActivity()).inflate(getLayoutId(),null);
            if(isHeaderEnabled()){
                // Unlike the activity, this vertical container is created in code rather than
                // inflated.
                LinearLayout llRootView = new LinearLayout(getContext());
                llRootView.setOrientation(LinearLayout.VERTICAL);
                headerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.fp_basekit_header_layout,null);
                llRootView.addView(headerLayout);
                if(isEmptyEnabled()){
                    FrameLayout frameLayout = new FrameLayout(getActivity());
                    frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    frameLayout.addView(contentView);
                    // Added after the content so it draws on top once made visible; it starts
                    // hidden.
                    emptyLayout = new EmptyLayout(getActivity());
                    emptyLayout.setVisibility(View.GONE);
                    frameLayout.addView(emptyLayout);
                    llRootView.addView(frameLayout);
                }else{
                    llRootView.addView(contentView);
                }
                rootView = llRootView;
            }else {
                FrameLayout frameLayout = new FrameLayout(getContext());
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                frameLayout.addView(contentView);
                if (isEmptyEnabled()) {
                    emptyLayout = new EmptyLayout(getActivity());
                    emptyLayout.setVisibility(View.GONE);
                    frameLayout.addView(emptyLayout);
                }
                rootView = frameLayout;
            }
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            if (container != null) {
                container.addView(rootView);
            }
        }
        // 绑定layout和Fragment（缓存的rootView也重新绑定，onDestroyView会解绑）
        unbinder = ButterKnife.bind(this, rootView);
        // The fragment manager attaches the returned view itself, and a view that still has a
        // parent cannot be added again, so any parent is removed before returning, including for a
        // reused root.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so tryLazyLoad does nothing until onActivityCreated marks the recreated view
        // ready.
        viewCreated = false;
        // Skips the EMPTY placeholder; the root itself stays cached and is bound again in the next
        // onCreateView.
        if(unbinder != Unbinder.EMPTY){
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires lazyLoad on every resume while visible and ready, not just the first. For example,
        // a fragment outside a pager starts with userVisible true, so its first onResume after
        // onActivityCreated loads, and returning from another screen loads again.
        tryLazyLoad();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //记录fragment的hidden状态，保证Activity重启后Fragment的状态正确
        outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
    }

    /**
     * 隐藏activity的加载框
     */
    protected void dismissActivityLoading(){
        // Does nothing while the host is finishing or is not a BaseActivity.
        if(!getActivity().isFinishing() && getActivity() instanceof BaseActivity){
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
    }

    /**
     * 头标题栏初始化
     */
    protected void initHeader(){
        // Needs a BaseActivity host, because the casts below fail otherwise; the fragment's
        // toolbar replaces whatever action bar the host had set.
        if(isHeaderEnabled()) {
            titleText = headerLayout.findViewById(R.id.fp_basekit_tv_header_layout_title);
            headerRightText = headerLayout.findViewById(R.id.fp_basekit_tv_header_layout_right);
            backImage = headerLayout.findViewById(R.id.fp_basekit_iv_header_layout_back);
            headerRightImage = headerLayout.findViewById(R.id.fp_basekit_iv_header_layout_right);
            headerRightText.setVisibility(View.GONE);
            headerRightImage.setVisibility(View.GONE);
            // 设置Toolbar到ActionBar
            ((BaseActivity)getActivity()).setSupportActionBar((Toolbar) headerLayout.findViewById(R.id.fp_basekit_toolbar));
            ((BaseActivity)getActivity()).getSupportActionBar().setTitle("");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before the view exists; viewCreated is then false, so loading waits for
        // onResume. Becoming invisible calls onUserInvisible straight away.
        if (isVisibleToUser) {
            userVisible = true;
            tryLazyLoad();
        } else {
            userVisible = false;
            onUserInvisible();
        }
    }

    /**
     * 懒加载条件检验
     */
    protected void tryLazyLoad() {
        // Both flags are needed: visible without a ready view would run lazyLoad against unbound
        // views, and ready but not visible would load off screen.
        if (userVisible && viewCreated) {
            lazyLoad();
        }
    }

    /**
     * 显示加载中的等待框
     */
    protected void showActivityLoading(){
        // Uses the same guard as dismissActivityLoading before showing the host's shared dialog.
        if(!getActivity().isFinishing() && getActivity() instanceof BaseActivity){
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    /**
     * view初始化
     */
    protected abstract void initViews(View contentView);

    /**
     * 获取当前Fragment的布局文件资源
     */
    protected abstract int getLayoutId();

    /**
     * 懒加载，Fragment对用户可见且视图已初始化时回调
     */
    protected abstract void lazyLoad();

    /**
     * 当前Fragment的View加载完毕，数据开始的钩子
     */
    protected void onDataInitialized(){
    }

    /**
     * 当前Fragment对用户不可见的钩子
     */
    protected void onUserInvisible(){

    }
}
