/*
 * Wraps one list row view, caches child lookups by id in a SparseArray, and offers chained setters
 * that each return this, so a bind routine can write holder.setText(...).setVisible(...).
 * BaseQuickAdapter passes itself in through setAdapter. addOnClickListener needs that adapter to
 * route child taps to the adapter's child-click listener.
 */
package hik.common.fp.basekit.baseadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项 ViewHolder：缓存子 View，提供链式设置方法。
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Id-to-view cache filled on first lookup. A missing id stores null, so it is searched again
     * on every later call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The unchecked cast takes whatever type the caller assigns to, so a wrong target type fails
     * with ClassCastException at the call site.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // Hidden views use INVISIBLE, so they still take up layout space.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * 子 View 的点击交给 adapter 的 OnItemChildClickListener
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(v -> {
                if (adapter != null && adapter.getOnItemChildClickListener() != null) {
                    // Position is read when the tap happens, not when the row was bound, and
                    // header rows are subtracted: with 2 headers, a row at layout position 5
                    // reports index 3. Nothing happens if no adapter or listener is set.
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, v,
                            getLayoutPosition() - adapter.getHeaderLayoutCount());
                }
            });
        }
        return this;
    }
}
