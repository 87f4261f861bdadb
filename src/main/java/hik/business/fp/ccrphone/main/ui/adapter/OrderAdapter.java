/*
 * Shows order rows from OrderBean: subject, trade number, creation time, total amount with a
 * currency sign, a closed-status label and a pay button. setNewData compares new and current lists
 * with DiffUtil so only changed rows are notified. An empty or null list instead resets the
 * adapter through the base class with a fresh empty list.
 */
package hik.business.fp.ccrphone.main.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.bean.EOrderStatus;
import hik.business.fp.ccrphone.main.bean.OrderBean;
import hik.business.fp.ccrphone.main.ui.adapter.diff.DiffCallback;
import hik.business.fp.ccrphone.main.ui.widget.selector.SelectorHolder;
import hik.business.fp.ccrphone.main.ui.widget.selector.shape.ShapeDrawableBuilder;
import hik.business.fp.ccrphone.main.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends XBaseAdapter<OrderBean> {

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.fp_course_item_order;
    }

    @Override
    public void setNewData(@Nullable List<OrderBean> data) {
        if (ListUtils.isEmpty(data)) {
            super.setNewData(new ArrayList<OrderBean>());
        } else {
            // Incoming and current lists are compared through DiffCallback. mData is then refilled
            // in place, so the adapter keeps the same list object.
            DiffUtil.calculateDiff(new DiffCallback(
                    data, mData)).dispatchUpdatesTo(this);
            mData.clear();
            mData.addAll(data);
        }
    }


    @Override
    protected void convert(XBaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_fp_order_item_courseName, item.getSubject());
        // Trade status text is mapped to an EOrderStatus; only CLOSED shows a label and every
        // other status hides it, so a recycled row drops any old label.
        EOrderStatus status = EOrderStatus.value(item.getTradeStatus());
        TextView statusView = helper.getView(R.id.tv_fp_order_item_status);
        switch (status) {
            case CLOSED:
                statusView.setText(mContext.getString(R.string.fp_ccrphone_order_status_close));
                statusView.setVisibility(View.VISIBLE);
                break;
            default:
                statusView.setVisibility(View.GONE);
        }



        helper.setText(R.id.tv_fp_order_item_tradeNo, item.getOutTradeNo());
        helper.setText(R.id.tv_fp_order_item_date, item.getCreateTime());
        // Html.fromHtml decodes the yen entity into the currency sign placed before the amount.
        String yuan = Html.fromHtml("&yen").toString();
        helper.setText(R.id.tv_fp_order_item_price, String.format("%s %s", yuan, item.getTotalAmount()));
        View payView = helper.getView(R.id.tv_fp_order_item_pay);
        // The pay button is visible only for WAIT_PAY orders.
        switch (status) {
            case WAIT_PAY:
                payView.setVisibility(View.VISIBLE);
                break;
            default:
                payView.setVisibility(View.GONE);
        }

        // Styles the pay button with a primary-color stroke, corner radii of 32 and the
        // fp_common_bg color when pressed.
        ShapeDrawableBuilder builder = SelectorHolder.getBuilder();
        builder.setStrokeColor(R.color.fp_colorPrimary);
        builder.setCornerRadius(1);
        builder.setAllCornerRadii(32.0F);
        builder.setPressedColor(R.color.fp_common_bg);
        builder.applyTo(payView);
        // Pay taps are reported through the adapter's child click callback.
        helper.addOnClickListener(R.id.tv_fp_order_item_pay);
    }
}
