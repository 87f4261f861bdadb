/*
 * Shows a course's cover, name, teacher, info and price, and lets the user order it. start passes
 * the id as "extra_id", which initData stores. initViews hides the root, styles the submit button
 * and requests the detail. showCourseResult either closes the page on a null detail or stores and
 * renders it. A submit click builds an order from the stored detail, and the created order's trade
 * number is handed to PayActivity.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.base.di.component.MainComponent;
import hik.business.fp.ccrphone.inject.BindingModule;
import hik.business.fp.ccrphone.core.contract.view.OrderCallback;
import hik.business.fp.ccrphone.course.presenter.OrderPresenter2;
import hik.business.fp.ccrphone.main.bean.CourseDetailBean;
import hik.business.fp.ccrphone.main.bean.OrderBean;
import hik.business.fp.ccrphone.main.bean.request.CreateOrderReq;
import hik.business.fp.ccrphone.main.ui.widget.selector.SelectorHolder;
import hik.business.fp.ccrphone.main.ui.widget.selector.shape.ShapeDrawableBuilder;
import hik.business.fp.ccrphone.main.utils.ImageLoader;
import hik.business.fp.ccrphone.main.utils.ViewClickUtils;
import hik.common.fp.basekit.customview.CustomViewConfig;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.CustomViewHolder;

/**
 * 课程介绍页
 *
 */
public class CourseIntroActivity extends BaseMVPDaggerActivity<OrderPresenter2> implements OrderCallback {

    View mFlRoot;
    ImageView mIvCover;
    TextView mTvCourseName;
    TextView mTvTeacherName;
    TextView mTvCourseInfo;
    TextView mTvPrice;
    Button mBtnSubmit;

    private String courseId;
    /**
     * Null until showCourseResult gets a detail, and until then a submit click does nothing.
     */
    private CourseDetailBean courseDetail;

    /**
     * This page reads its id under "extra_id", not the detail page's key. start and initData
     * must agree on it.
     */
    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, CourseIntroActivity.class);
        intent.putExtra("extra_id", courseId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_course_activity_course_intro;
    }

    @Override
    protected void initViews() {
        CustomViewConfig viewConfig = CustomViewHolder.copy();
        viewConfig.setTitle(getString(R.string.fp_ccrphone_course_detail_title));
        applyTitleConfig(viewConfig);
        initSubmitButton();

        // Sends the courseId that initData stored; the answer comes back through showCourseResult.
        presenter.loadCourseDetail(courseId);
    }

    private void initSubmitButton() {
        // Kept invisible until renderDetail has content. INVISIBLE, not GONE, keeps the layout's
        // space.
        mFlRoot.setVisibility(View.INVISIBLE);

        ShapeDrawableBuilder builder = SelectorHolder.getBuilder();
        builder.setSolidColor(R.color.fp_colorPrimary);
        // The gradient runs left to right from the start colour to the primary colour; the solid
        // colour is set as well.
        builder.setGradientColors("LEFT_RIGHT", R.color.fp_colorPrimary_start, R.color.fp_colorPrimary);
        builder.setAllCornerRadii(32F);
        builder.applyTo(mBtnSubmit);

        // The click goes through ViewClickUtils' throttled listener before reaching submitOrder.
        ViewClickUtils.setThrottleClickListener(mBtnSubmit, v -> {
            submitOrder();
        });
    }

    private void submitOrder() {
        if (courseDetail != null) {
            CreateOrderReq orderReq = new CreateOrderReq();
            orderReq.courseId = courseDetail.getId();
            orderReq.subject = courseDetail.getCourseName();
            // The amount is sent as the string form of the detail's price, the same value the
            // price label shows.
            orderReq.totalAmount = String.valueOf(courseDetail.getPrice());

            presenter.createOrder(orderReq);
        }
    }


    @Override
    public void initData(Bundle extras) {
        super.initData(extras);
        if (extras != null) {
            courseId = extras.getString("extra_id");
        }
    }

    @Override
    protected void injectComponent(ActivityConfig appComponent) {
        MainComponent.Builder builder = MainComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setModule(new BindingModule(this));
        builder.build().inject(this);
    }

    @Override
    public void showCourseResult(CourseDetailBean detailBean) {
        if (detailBean == null) {
            // No detail means nothing to show or order, so the page closes instead of staying
            // invisible.
            finish();
        } else {
            courseDetail = detailBean;
            renderDetail();
        }
    }

    private void renderDetail() {
        if (courseDetail != null) {
            mFlRoot.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, courseDetail.getCourseCoverUrl(), R.mipmap.ic_fp_placeholder, mIvCover);
            mTvCourseName.setText(courseDetail.getCourseName());
            mTvTeacherName.setText(courseDetail.getTeacherName());
            mTvCourseInfo.setText(courseDetail.getCourseInfo());
            // A free course shows only the free label; otherwise the formatted price is shown.
            if (courseDetail.isFree()) {
                mTvPrice.setText(getString(R.string.fp_ccrphone_course_status_free));
            } else {
                // Converts the &yen entity into the currency sign, then shows it as "<sign>
                // <price>" with a single space.
                String rmb = Html.fromHtml("&yen").toString();
                mTvPrice.setText(String.format("%s %s", rmb, courseDetail.getPrice()));
            }
        }
    }

    @Override
    public void showOrderResult(OrderBean orderBean) {
        // Only the order's trade number is passed on to the payment page.
        PayActivity.start(this, orderBean.getOutTradeNo());
    }
}
