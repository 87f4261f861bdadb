/*
 * Shows the outcome of a payment by polling the order status. initViews shows the waiting state
 * and sends the first delayed message. PayResultHandler turns each message into a presenter check,
 * and showResultMessage then either schedules the next check a second later or stops and shows
 * success or failure. After five replies that are still waiting, the order is treated as closed.
 * The back key does nothing, so the result button is the way out: it opens the course on success
 * and otherwise just closes the page.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.base.di.component.OrderComponent;
import hik.business.fp.ccrphone.inject.StateModule;
import hik.business.fp.ccrphone.core.contract.view.MessageCallback;
import hik.business.fp.ccrphone.course.presenter.StringResultPresenter;
import hik.business.fp.ccrphone.main.bean.EOrderStatus;
import hik.business.fp.ccrphone.main.ui.fragment.HomeCoursesFragment;
import hik.business.fp.ccrphone.main.ui.fragment.HomeFragment;
import hik.business.fp.ccrphone.main.ui.fragment.OrderFragment;
import hik.business.fp.ccrphone.main.utils.WeakHandler;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.ActivityStack;

public class PayResultActivity extends BaseMVPDaggerActivity<StringResultPresenter> implements MessageCallback {

    ImageView mIvTipResult;
    View mPbTipLoading;
    TextView mTvResult;
    Button mBtnResult;
    TextView mTvPhone;

    private String courseId;
    /**
     * Package-visible so PayResultHandler can pass it to the presenter.
     */
    String tradeNo;
    /**
     * Number of status replies received so far; it is only compared against 5.
     */
    private int pollCount;
    /**
     * Starts as WAIT_PAY so the first updateUi shows the loading state.
     */
    private EOrderStatus orderStatus = EOrderStatus.WAIT_PAY;
    @SuppressLint("HandlerLeak")
    private final WeakHandler<PayResultActivity> handler = new PayResultHandler(this, this);

    private void updateUi() {
        // Three looks: loading with the button disabled, success, or failure for any other status.
        switch (orderStatus) {
            case WAIT_PAY:
                mIvTipResult.setVisibility(View.GONE);
                mPbTipLoading.setVisibility(View.VISIBLE);
                mTvResult.setText(getString(R.string.fp_ccrphone_pay_waiting));
                mBtnResult.setText(getString(R.string.fp_ccrphone_pay_ing));
                mBtnResult.setEnabled(false);
                break;
            case FINISHED:
            case SUCCESS:
                mIvTipResult.setVisibility(View.VISIBLE);
                mIvTipResult.setImageResource(R.mipmap.ic_fp_pay_success);
                mPbTipLoading.setVisibility(View.GONE);
                mTvResult.setText(getString(R.string.fp_ccrphone_pay_success));
                mBtnResult.setText(getString(R.string.fp_ccrphone_pay_go_study));
                mBtnResult.setEnabled(true);
                break;
            default:
                mIvTipResult.setVisibility(View.VISIBLE);
                mIvTipResult.setImageResource(R.mipmap.ic_fp_pay_fail);
                mPbTipLoading.setVisibility(View.GONE);
                mTvResult.setText(getString(R.string.fp_ccrphone_pay_fail));
                mBtnResult.setText(getString(R.string.fp_ccrphone_enter));
                mBtnResult.setEnabled(true);
                break;
        }
    }


    @Override protected void onDestroy() {
        // Removes a pending check so no presenter call is made after the screen is gone.
        handler.removeMessages(0);
        super.onDestroy();
    }

    public void onViewClick(View v) {
        // While the status is WAIT_PAY a tap does nothing; the button is also disabled in that
        // state.
        switch (orderStatus) {
            case WAIT_PAY:
                break;
            case FINISHED:
            case SUCCESS:
                CourseDetailActivity.start(this, courseId);
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    // 支付结果页屏蔽返回键
    @Override public void onBackPressed() {
    }

    @Override protected int getLayoutId() {
        return R.layout.fp_course_activity_pay_result;
    }

    @Override protected void initViews() {
        mTvPhone.setText(String.format(getString(R.string.fp_ccrphone_consumer_hotline), "0000-0000000"));
        // Closes the earlier purchase screens, PayActivity included, so leaving this page does not
        // return to them.
        ActivityStack.getInstance().finishActivities(ActDetailActivity.class);
        ActivityStack.getInstance().finishActivities(CourseIntroActivity.class);
        ActivityStack.getInstance().finishActivities(PayActivity.class);
        updateUi();
        // First check after one second; later checks are scheduled only from showResultMessage.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override protected void onPreCreate() {
        super.onPreCreate();
        setHeaderEnabled(false);
    }

    public static void start(Context context, String tradeNo, String courseId) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("extra_trade_no", tradeNo);
        intent.putExtra("extra_course_id", courseId);
        context.startActivity(intent);
    }

    @Override protected void injectComponent(ActivityConfig commonComponent) {
        OrderComponent.Builder builder = OrderComponent.builder();
        builder.setAppComponent(commonComponent);
        builder.setModule(new StateModule(this));
        builder.build().inject(this);
    }

    @Override public void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null) {
            tradeNo = bundle.getString("extra_trade_no");
            courseId = bundle.getString("extra_course_id");
        }
    }

    @Override public void showResultMessage(boolean isSuccess, String orderStatus) {
        // pollCount counts every reply. On the fifth reply a status still WAIT_PAY is forced to
        // CLOSED before the switch.
        this.orderStatus = EOrderStatus.value(orderStatus);
        // Example: four WAIT_PAY replies each schedule another check. A fifth WAIT_PAY becomes
        // CLOSED and shows failure. The UI is not redrawn while waiting.
        pollCount++;
        // 轮询达到5次仍未结束则按关闭处理
        if (pollCount >= 5 && this.orderStatus == EOrderStatus.WAIT_PAY) {
            this.orderStatus = EOrderStatus.CLOSED;
        }
        switch (this.orderStatus) {
            case WAIT_PAY:
                handler.sendEmptyMessageDelayed(0, 1000);
                break;
            case FINISHED:
            case SUCCESS:
                // After the pending check is removed, the home, course and order lists are told to
                // refresh, since a completed purchase changes what they show.
                handler.removeMessages(0);
                updateUi();
                HomeFragment.postRefreshEvent();
                HomeCoursesFragment.refreshAll();
                OrderFragment.postRefreshEvent();
                break;
            // Any other status, including one forced to CLOSED, stops polling and shows failure.
            default:
                handler.removeMessages(0);
                updateUi();
                break;
        }
    }
}
