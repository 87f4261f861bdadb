/*
 * Shows one activity's banner, name, validity range, description and price from a bean passed in
 * the intent, and runs a purchase flow from the submit button. The button asks the presenter for
 * the course detail. showActDetail either opens the course, when it is paid or free, or requests
 * student info. showStudentInfo sends a user with no real name to registration (request 17), and
 * onActivityResult then creates the order. Otherwise it creates the order directly. showOrder
 * opens payment with the trade number.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.base.di.component.OrderComponent;
import hik.business.fp.ccrphone.inject.StateModule;
import hik.business.fp.ccrphone.core.contract.view.DetailCallback;
import hik.business.fp.ccrphone.course.presenter.CoursePurchasePresenter;
import hik.business.fp.ccrphone.main.bean.ActDetailBean;
import hik.business.fp.ccrphone.main.bean.OrderBean;
import hik.business.fp.ccrphone.main.bean.StudentInfoBean;
import hik.business.fp.ccrphone.main.bean.request.CreateOrderReq;
import hik.business.fp.ccrphone.main.ui.widget.selector.SelectorHolder;
import hik.business.fp.ccrphone.main.ui.widget.selector.shape.ShapeDrawableBuilder;
import hik.business.fp.ccrphone.main.utils.ImageLoader;
import hik.business.fp.ccrphone.main.utils.ViewClickUtils;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.basekit.customview.CustomViewConfig;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.util.CustomViewHolder;
import com.hikvision.fp.cloud.router.ModuleRouter;

/**
 * 活动详情
 */
public class ActDetailActivity extends
    BaseMVPDaggerActivity<CoursePurchasePresenter> implements DetailCallback {
    /**
     * Assigned by ActDetailActivity_ViewBinding from the layout ids.
     */
    ImageView  mIvBanner;
    TextView   mTvCourseName;
    TextView   mTvValidDate;
    TextView   mTvCourseInfo;
    TextView   mTvPrice;
    Button     mBtnSubmit;
    // 活动详情
    private ActDetailBean detailBean;

    /**
     * 请求创建订单。
     */
    private void createOrder() {
        // Without a bean there is no course to order, so nothing is sent.
        if (detailBean != null) {
            CreateOrderReq req = new CreateOrderReq();
            req.courseId = detailBean.getCourseId();
            req.subject = detailBean.getActivityName();
            req.totalAmount = String.valueOf(detailBean.getPrice());
            presenter.createOrder(req);
        }
    }

    @Override
    protected void onActivityResult(
        final int requestCode, final int resultCode,
        @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 补充学员信息
        if (requestCode == 17 && resultCode == RESULT_OK) {
            // 17 must match the request code passed to launchActivity in showStudentInfo; other
            // results are ignored.
            createOrder();
        }
    }

    /**
     * The submit button does not order directly; it first reloads the detail so the paid or free
     * state is checked again.
     */
    private void initListeners() {
        ViewClickUtils.setThrottleClickListener(mBtnSubmit, v -> {
            if (detailBean != null) {
                presenter.loadCourseDetail(detailBean.getId());
            }
        });
        // 底部渐变按钮
        ShapeDrawableBuilder builder = SelectorHolder.getBuilder();
        builder.setSolidColor(R.color.fp_colorPrimary);
        // The gradient runs left to right from the start colour to the primary colour.
        builder.setGradientColors("LEFT_RIGHT",
            R.color.fp_colorPrimary_start, R.color.fp_colorPrimary);
        builder.setAllCornerRadii(32f);
        builder.applyTo(mBtnSubmit);
    }

    /**
     * detailBean is dereferenced without a null check here, so this relies on initData having
     * stored the extra first.
     */
    private void bindDetailViews() {
        // 课程图片
        ImageLoader.loadImage(this,
            detailBean.getBannerUrl(), R.mipmap.ic_fp_placeholder, mIvBanner);
        // 课程标题
        mTvCourseName.setText(detailBean.getActivityName());
        // 有效期
        mTvValidDate.setText(
            String.format("%s - %s", detailBean.getBeginTime(),
                detailBean.getEndTime()));
        // 课程信息
        mTvCourseInfo.setText(detailBean.getActivityInfo());
        // 免费课程
        if (detailBean.isFree()) {
            mTvPrice.setText(getString(R.string.fp_ccrphone_course_status_free));
        } else {
            // 值货币符号
            String yuan = Html.fromHtml("&yen").toString();
            // Prints the currency sign, a space and the price, for example "¥ 99".
            mTvPrice.setText(String.format("%s %s", yuan, detailBean.getPrice()));
        }
    }

    /**
     * Use this to open the screen.
     */
    public static void start(Context context, ActDetailBean bean) {
        Intent intent = new Intent(context, ActDetailActivity.class);
        // The key must match the one read in initData, and the bean must be Serializable.
        intent.putExtra("extra_bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_course_activity_act_detail;
    }

    @Override
    protected void initViews() {
        // Starts from a copy of the shared title-bar config, so setting the title does not affect
        // other screens.
        CustomViewConfig builder = CustomViewHolder.copy();
        builder.setTitle(getString(R.string.fp_ccrphone_act_detail_title));
        // 标题栏
        applyTitleConfig(builder);
        // 绑定事件
        initListeners();
        // 显示详情
        bindDetailViews();
    }

    @Override
    protected void injectComponent(ActivityConfig config) {
        // Builds the dependency graph for this screen. StateModule receives the activity itself.
        OrderComponent.Builder builder = OrderComponent.builder();
        builder.setAppComponent(config);
        builder.setModule(new StateModule(this));
        builder.build().inject(this);
    }

    @Override
    public void initData(Bundle extras) {
        super.initData(extras);
        if (extras != null) {
            // A missing extra leaves detailBean null, which blocks createOrder and the submit
            // action.
            detailBean = (ActDetailBean) extras.getSerializable(
                "extra_bean");
        }
    }

    @Override
    public void showActDetail(ActDetailBean bean) {
        // Called with the presenter's result for the detail loaded by the submit button.
        if (bean.hasPayOrFree()) {
            // 课程已购买或免费
            CourseDetailActivity.start(this, bean.getCourseId());
        } else {
            // 课程未购买，获取学员信息
            presenter.loadStudentInfo();
        }
    }

    @Override
    public void showStudentInfo(StudentInfoBean bean) {
        // isEmpty is true for both null and "", so either one sends the user to registration
        // first.
        if (TextUtils.isEmpty(bean.getRealName())) {
            // 登记学员信息
            ModuleRouter.getInstance().getFragmentProvider().launchActivity(this,
                17);
        } else {
            // 补全学员信息，创建订单
            createOrder();
        }
    }

    /**
     * Reached after presenter.createOrder succeeds.
     */
    @Override
    public void showOrder(OrderBean bean) {
        // 订单创建后跳转支付
        PayActivity.start(this, bean.getOutTradeNo());
    }
}
