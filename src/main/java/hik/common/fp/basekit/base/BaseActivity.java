/*
 * Wraps a subclass layout in a shared frame: an optional header toolbar on top and an optional
 * empty-state view stacked over the content. onCreate runs a fixed sequence: onPreCreate, window
 * setup, frame assembly, header lookup, initData with the intent extras, onDataInitialized and
 * initViews. Because of that order, flags set in onPreCreate decide which frame gets built. The
 * class also owns one reusable loading dialog. It implements PageStateView by toggling the empty
 * view and that dialog, and BaseFragment routes its loading calls to it.
 */
package hik.common.fp.basekit.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import hik.common.fp.R;
import hik.common.fp.basekit.customview.CustomViewConfig;
import hik.common.fp.basekit.customview.EmptyLayout;
import hik.common.fp.dialog.LoadingDialog;
import hik.common.fp.util.StatusBarUtils;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity implements PageStateView {

    /**
     * 是否设置状态栏颜色
     */
    private boolean statusBarTintEnabled = true;

    /**
     * 是否全屏
     */
    private boolean fullScreen = false;

    /**
     * 是否需要隐藏ToolBar
     */
    private boolean toolbarHidden = false;

    /**
     * 是否启用toolbar
     */
    private boolean headerEnabled = true;

    /**
     * 是否启用空态页
     */
    private boolean emptyEnabled = true;

    private Unbinder unbinder;

    /**
     * Stays null when the empty state is disabled, which is why showContent and showEmpty check it
     * first.
     */
    private EmptyLayout emptyLayout;

    private View rootView = null;

    /**
     * Set only when the header is enabled; initHeader and applyTitleConfig look up their views
     * inside it.
     */
    private View headerLayout;

    private TextView titleText;

    protected TextView headerRightText;

    private ImageView headerRightImage;

    protected ImageView backImage;

    /**
     * Created by the first showProgressDialog call and reused after that; dismissDialog only hides
     * it, while onDestroy dismisses it and clears the field if it is showing.
     */
    protected Dialog loadingDialog;

    private CompositeDisposable disposables;

    protected final String TAG = getClass().getSimpleName();

    /**
     * With the header on, a vertical container holds the header and then the content; with it off,
     * a frame holds the content. When the empty state is on, the empty view is added after the
     * content inside a frame, so it draws over it once shown, and it starts hidden. For example,
     * header on and empty on gives container > [header, frame > [content, empty]].
     */
    private void initContentView(){
        View contentView = LayoutInflater.from(this).inflate(getLayoutId(),null);
        // Binds against the subclass layout before it is wrapped, so lookups search only that
        // layout.
        unbinder = ButterKnife.bind(this,contentView);
        if(isHeaderEnabled()) {
            LinearLayout llRootView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.fp_basekit_content_layout_ll, null);
            headerLayout = LayoutInflater.from(this).inflate(R.layout.fp_basekit_header_layout, null);
            llRootView.addView(headerLayout);
            if (isEmptyEnabled()) {
                FrameLayout fl = new FrameLayout(this);
                fl.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                emptyLayout = new EmptyLayout(this);
                emptyLayout.setVisibility(View.GONE);
                fl.addView(contentView);
                fl.addView(emptyLayout);
                llRootView.addView(fl);
            } else {
                llRootView.addView(contentView);
            }
            setContentView(llRootView);
        }else{
            FrameLayout rootView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.fp_basekit_content_layout_fl,null);
            rootView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.addView(contentView);
            if(isEmptyEnabled()){
                emptyLayout = new EmptyLayout(this);
                emptyLayout.setVisibility(View.GONE);
                rootView.addView(emptyLayout);
            }
            setContentView(rootView);
        }
    }

    /**
     * Must run before initContentView, because a window feature can only be requested before
     * content is set; moving it later would throw.
     */
    private void initWindow(){
        // 全屏设置，隐藏窗口所有装饰
        if (fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        if (statusBarTintEnabled) {
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.fp_basekit_toolbar_bg));
        }
    }

    private boolean isEmptyEnabled() {
        return emptyEnabled;
    }

    private boolean isHeaderEnabled(){
        return headerEnabled;
    }

    /**
     * Runs before super.onCreate and before any setup, so subclasses call setFullScreen,
     * setHeaderEnabled or setStatusBarTintEnabled here; later calls do not change the window or
     * frame already built.
     */
    protected void onPreCreate() {
    }

    /**
     * Expects initHeader to have found the header views, and returns at once for a null config or
     * a disabled header. Zero colours and resource ids mean "leave as is", so a colour value of 0
     * cannot be applied. A custom view replaces every child of the toolbar and ends the method, so
     * any right item, title or back settings in the same config are ignored. On the right an icon
     * wins over text: with both rightIconRes and rightText set, only the icon shows and gets the
     * click listener.
     */
    public void applyTitleConfig(CustomViewConfig config){
        if(!isHeaderEnabled() || config == null){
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
        // A null title hides the title view rather than clearing its text.
        if(config.getTitle() != null){
            // 设置title文本内容
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(config.getTitle());
        }else{
            // 隐藏title内容
            titleText.setVisibility(View.GONE);
        }
        if(config.getTitleColor() != 0){
            // 设置title的文字颜色
            titleText.setTextColor(config.getTitleColor());
        }
        if(config.getBackIconRes() != 0){
            // 设置返回按钮图片
            backImage.setImageResource(config.getBackIconRes());
        }
        // Replaces the listener set in initHeader with a TitleBarBackListener; both finish this
        // activity.
        if(config.isShowBack()){
            // 显示title栏返回按钮
            backImage.setVisibility(View.VISIBLE);
            backImage.setOnClickListener(new TitleBarBackListener(this));
        }else{
            // 隐藏title栏返回按钮
            backImage.setVisibility(View.GONE);
        }
    }

    /**
     * 是否设置全屏
     * @param fullScreen true 全屏 false 不全屏
     */
    protected void setFullScreen(boolean fullScreen){
        // Read only by initWindow, so it must be set in onPreCreate to matter.
        this.fullScreen = fullScreen;
    }

    /**
     * 是否启用toolbar
     * @param headerEnabled true 启用 false 不启用
     */
    protected void setHeaderEnabled(boolean headerEnabled){
        // Read when the frame and header are built in onCreate, and again by applyTitleConfig.
        this.headerEnabled = headerEnabled;
    }

    /**
     * 是否设置状态栏颜色
     * @param statusBarTintEnabled true 设置 false 不设置
     */
    protected void setStatusBarTintEnabled(boolean statusBarTintEnabled){
        this.statusBarTintEnabled = statusBarTintEnabled;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so subclass flags are in place before the window and frame
        // are set up; initData later receives the intent extras, which are null when the intent
        // carries none.
        onPreCreate();
        super.onCreate(savedInstanceState);
        // 初始化基础设置
        initWindow();
        // 设置内容视图
        initContentView();
        // 初始化头标题栏
        initHeader();
        // 初始化业务数据
        initData(getIntent().getExtras());
        // 数据初始化之后的钩子
        onDataInitialized();
        // 初始化视图
        initViews();
    }

    /**
     * 业务数据初始化
     */
    public void initData(Bundle bundle){

    }

    /**
     * Hook between initData and initViews; header views are already looked up at this point.
     */
    protected void onDataInitialized(){
    }

    /**
     * view初始化
     */
    protected abstract void initViews();

    /**
     * 界面关联布局文件id
     */
    protected abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife returns Unbinder.EMPTY when there is nothing to bind, and that placeholder
        // is skipped.
        if(unbinder != Unbinder.EMPTY){
            unbinder.unbind();
        }
        // Dismisses a visible dialog so its window does not outlive the destroyed activity.
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        clearDisposables();
    }

    /**
     * Clears pending subscriptions and drops the container; the null check makes repeated calls do
     * nothing.
     */
    public void clearDisposables(){
        if(disposables != null){
            disposables.clear();
            disposables = null;
        }
    }

    /**
     * 隐藏加载中窗口
     */
    protected void dismissDialog(){
        // Keeps the instance so showProgressDialog can show the same dialog again.
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * 头标题栏初始化
     */
    protected void initHeader(){
        // headerLayout exists only when the header is enabled and is set by initContentView, so
        // this must run after it.
        if(isHeaderEnabled()) {
            titleText = headerLayout.findViewById(R.id.fp_basekit_tv_header_layout_title);
            headerRightText = headerLayout.findViewById(R.id.fp_basekit_tv_header_layout_right);
            backImage = headerLayout.findViewById(R.id.fp_basekit_iv_header_layout_back);
            headerRightImage = headerLayout.findViewById(R.id.fp_basekit_iv_header_layout_right);
            // Both right-side items start hidden until applyTitleConfig picks which one appears.
            headerRightText.setVisibility(View.GONE);
            headerRightImage.setVisibility(View.GONE);
            // 设置Toolbar到ActionBar
            this.setSupportActionBar((Toolbar) headerLayout.findViewById(R.id.fp_basekit_toolbar));
            // A blank title stops the action bar from showing its default label next to the
            // layout's own title view.
            this.getSupportActionBar().setTitle("");
            backImage.setOnClickListener(new ActivityBackListener(this));
        }
    }

    /**
     * 显示默认的加载动画Dialog
     */
    protected void showDefaultProgressDialog(){
        showProgressDialog(null,null);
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
        showDefaultProgressDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        dismissDialog();
    }

    @Override
    public void showEmpty() {
        if (emptyLayout != null) {
            emptyLayout.setCurrentStatus(EmptyLayout.STATUS_EMPTY);
        }
    }

    /**
     * Creates the dialog once through LoadingDialog.showLoading and stores it; later calls only
     * call show on that instance when it is hidden, so the message and listener passed on later
     * calls are not used.
     */
    protected void showProgressDialog(String message, DialogInterface.OnCancelListener listener){
        if(loadingDialog == null){
            loadingDialog = LoadingDialog.showLoading(this,message,listener);
        }else if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }
}
