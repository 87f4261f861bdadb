/*
 * Shows one order for payment and hands it to the Alipay SDK. The order for the trade number from
 * the launch extra is loaded through the presenter, and the hidden layout is revealed once it
 * arrives. A tap on submit asks the presenter for the order text, which comes back through
 * showActionMessage; that method runs the payment on a worker thread and then opens the result
 * page. If the presenter returns a null order, the screen closes.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.base.di.component.OrderComponent;
import hik.business.fp.ccrphone.inject.StateModule;
import hik.business.fp.ccrphone.core.contract.view.OrderActionCallback;
import hik.business.fp.ccrphone.course.presenter.OrderPresenter;
import hik.business.fp.ccrphone.main.bean.OrderBean;
import hik.business.fp.ccrphone.main.ui.widget.selector.SelectorHolder;
import hik.business.fp.ccrphone.main.ui.widget.selector.shape.ShapeDrawableBuilder;
import hik.business.fp.ccrphone.main.utils.ViewClickUtils;
import hik.common.fp.basekit.customview.CustomViewConfig;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.CustomViewHolder;

public class PayActivity extends BaseMVPDaggerActivity<OrderPresenter> implements OrderActionCallback {

    View mFlRoot;
    TextView mTvSubject;
    TextView mTvTradeNo;
    TextView mTvDate;
    TextView mTvPrice;

    View mLlPayMethod;
    Button mBtnSubmit;

    /**
     * Trade number from the launch intent. It loads the order, and it is used for the payment text
     * while no order has been loaded yet.
     */
    private String tradeNo;
    /**
     * Null until showOrderAction supplies an order; the layout stays invisible while it is null.
     */
    private OrderBean orderBean;

    private void setupStyles() {
        // Stays hidden until bindOrderInfo has an order to show.
        mFlRoot.setVisibility(View.INVISIBLE);
        ShapeDrawableBuilder builder = SelectorHolder.getBuilder();
        builder.setSolidColor(R.color.fp_common_bg);
        builder.setAllCornerRadii(4f);
        builder.applyTo(mLlPayMethod);

        builder = SelectorHolder.getBuilder();
        builder.setSolidColor(R.color.fp_colorPrimary);
        builder.setGradientColors("LEFT_RIGHT", R.color.fp_colorPrimary_start, R.color.fp_colorPrimary);
        builder.setAllCornerRadii(32f);
        builder.applyTo(mBtnSubmit);
    }

    private void bindOrderInfo() {
        if (orderBean != null) {
            mFlRoot.setVisibility(View.VISIBLE);
            mTvSubject.setText(orderBean.getSubject());
            mTvTradeNo.setText(orderBean.getOutTradeNo());
            mTvDate.setText(orderBean.getCreateTime());
            // The HTML entity is converted to its character, which goes before the amount,
            // separated by a space.
            String yuan = Html.fromHtml("&yen").toString();
            mTvPrice.setText(String.format("%s %s", yuan, orderBean.getTotalAmount()));
        }
    }

    public static void start(Context context, String tradeNo) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("extra_trade_no", tradeNo);
        context.startActivity(intent);
    }

    @Override protected int getLayoutId() {
        return R.layout.fp_course_activity_pay;
    }

    @Override protected void initViews() {
        CustomViewConfig config = CustomViewHolder.copy();
        config.setTitle(getString(R.string.fp_ccrphone_pay_title));
        applyTitleConfig(config);
        setupStyles();
        ViewClickUtils.setThrottleClickListener(mBtnSubmit, v -> {
            // Uses the loaded order's trade number when there is one; before loading finishes it
            // falls back to the launch value.
            if (orderBean != null) {
                presenter.loadOrderText(orderBean.getOutTradeNo());
            } else {
                presenter.loadOrderText(tradeNo);
            }
        });

        // Starts the load whose reply arrives in showOrderAction.
        presenter.loadOrder(tradeNo);
    }

    @Override protected void injectComponent(ActivityConfig commonComponent) {
        OrderComponent.Builder builder = OrderComponent.builder();
        builder.setAppComponent(commonComponent);
        builder.setModule(new StateModule(this));
        builder.build().inject(this);
    }

    @Override public void showOrderAction(OrderBean orderBean) {
        this.orderBean = orderBean;
        if (this.orderBean == null) {
            finish();
        } else {
            bindOrderInfo();
        }
    }

    @Override
    public void showActionMessage(String orderText) {
        // 支付宝支付需在子线程中调用，支付结束后跳转到结果页
        Runnable payRunnable = () -> {
            PayTask task = new PayTask(PayActivity.this);
            // payV2 blocks until the payment flow returns, which is why this runs off the main
            // thread. Its return value is not read, because the result page polls the order status
            // itself.
            task.payV2(orderText, true);
            // Posting through the button moves the start of the result page back to the main
            // thread, 250 ms later.
            mBtnSubmit.postDelayed(() -> PayResultActivity.start(PayActivity.this, tradeNo, orderBean.getCourseId()), 250);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override public void notifyResult(Object data) {

    }

    @Override public void initData(Bundle bundle) {
        super.initData(bundle);
        // tradeNo is read here only from the intent's extras, under the same key that start()
        // writes to the intent.
        if (bundle != null) {
            tradeNo = bundle.getString("extra_trade_no");
        }
    }
}
