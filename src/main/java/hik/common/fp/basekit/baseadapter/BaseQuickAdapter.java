/*
 * Adapter for a list of items rendered by convert, plus at most one extra row: the empty view,
 * shown alone when the data is empty and an empty view is set, or a load-more footer after the
 * data when a load-more listener is set and the data is not empty. Binding the footer requests the
 * next page once and marks loading; the caller ends that cycle with loadMoreComplete or
 * loadMoreEnd, and setNewData restarts it. expand and collapse splice sub-items into the same data
 * list. Holders of type K are built by reflection from the subclass's type arguments, and each
 * newly reached row can play an entry animation once.
 */
package hik.common.fp.basekit.baseadapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hik.common.fp.R;
import hik.common.fp.basekit.baseadapter.animation.BaseAnimation;
import hik.common.fp.basekit.baseadapter.entity.AbstractExpandableItem;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表 Adapter：一种布局的数据项，加上空态页和“加载更多”尾项。
 * K 由子类的泛型参数决定（如 XBaseViewHolder）。
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Only these two animation types are handled; any other value falls back to the fade.
     */
    public static final int ALPHAIN = 0x00000001;
    public static final int SLIDEIN_RIGHT = 0x00000005;

    /**
     * Reserved view types for the footer and the empty row; an item type equal to either would be
     * built as that row instead.
     */
    protected static final int LOADING_VIEW = 0x00000222;
    protected static final int EMPTY_VIEW = 0x00000555;

    /**
     * STATUS_LOADING is set when a page is requested and blocks further requests until
     * loadMoreComplete, loadMoreEnd or a reset moves the status to default or end.
     */
    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_END = 4;

    /**
     * Filled in onCreateViewHolder, so it is null before the first holder is created.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private RequestLoadMoreListener requestLoadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnable = false;
    /**
     * nextLoadEnable is cleared by loadMoreEnd; loading stops a second request while one is
     * pending.
     */
    private boolean nextLoadEnable = false;
    private boolean loading = false;
    private int loadMoreStatus = STATUS_DEFAULT;

    /**
     * One wrapper is kept for the adapter's life, so every empty view is swapped inside the same
     * row view.
     */
    private FrameLayout emptyLayout;

    private boolean openAnimationEnable = false;
    private BaseAnimation customAnimation;
    private int animationType = ALPHAIN;
    /**
     * Highest layout position that has already played its entry animation.
     */
    private int lastPosition = -1;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        // Leaves mLayoutResId at 0; BaseMultiItemQuickAdapter takes this path and supplies layouts
        // through its getLayoutId override.
        this(0, data);
    }

    private BaseQuickAdapter(int layoutResId, List<T> data) {
        // A null list is replaced so mData is never null; a given list is used as is, not copied.
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        // Returns the live list; changing it directly needs a notify call from the caller.
        return mData;
    }

    public T getItem(int position) {
        // Out-of-range positions, such as the footer's, give null rather than throwing.
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * 替换全部数据，并重置“加载更多”状态
     */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // Load-more state is reset only when a listener exists, so a list that had ended can load
        // again.
        if (requestLoadMoreListener != null) {
            nextLoadEnable = true;
            loadMoreEnable = true;
            loading = false;
            loadMoreStatus = STATUS_DEFAULT;
        }
        // Resetting lastPosition lets the new rows animate again.
        lastPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start + getHeaderLayoutCount(), newData.size());
        // If the list was empty before, the empty-view row was showing and a range insert would
        // not match the old count, so the whole list is refreshed.
        if (mData.size() == newData.size()) {
            notifyDataSetChanged();
        }
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        // Rows after the removed one are rebound so their positions refresh: removing index 1 of 5
        // leaves 4 and changes rows 1 to 3.
        notifyItemRangeChanged(internalPosition, mData.size() - internalPosition);
    }

    /**
     * 没有头部视图
     */
    public int getHeaderLayoutCount() {
        // Always 0, so position arithmetic that adds it leaves data positions unchanged.
        return 0;
    }

    /**
     * 数据为空时显示的视图
     */
    public void setEmptyView(View emptyView) {
        boolean insert = false;
        // The wrapper is created once; later calls only swap its child.
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            insert = true;
        }
        emptyLayout.removeAllViews();
        // A view can have only one parent, so emptyView is detached from any earlier one before
        // being added.
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        emptyLayout.addView(emptyView);
        // With empty data the item count was 0 before the wrapper existed, so the one new row is
        // announced as an insert at 0.
        if (insert && getEmptyViewCount() == 1) {
            notifyItemInserted(0);
        }
    }

    private int getEmptyViewCount() {
        // 1 only when the wrapper holds a view and there is no data; then it is the only row.
        return emptyLayout == null || emptyLayout.getChildCount() == 0 || !mData.isEmpty() ? 0 : 1;
    }

    // ---------------------------------------------------------------- 加载更多

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        this.requestLoadMoreListener = requestLoadMoreListener;
        // Kept so load requests can be posted instead of run during binding.
        this.recyclerView = recyclerView;
        this.loadMoreEnable = true;
        this.nextLoadEnable = true;
        this.loading = false;
        this.loadMoreStatus = STATUS_DEFAULT;
    }

    public void setEnableLoadMore(boolean enable) {
        // The counts before and after the change decide whether the footer row is inserted,
        // removed or left alone.
        int oldCount = getLoadMoreViewCount();
        loadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (oldCount == 0 && newCount == 1) {
            loadMoreStatus = STATUS_DEFAULT;
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * 本页加载完成，还有下一页
     */
    public void loadMoreComplete() {
        // Without a footer there is nothing to update and the state is left as is.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        nextLoadEnable = true;
        // Back to default, so the next time the footer is bound another page is requested.
        loadMoreStatus = STATUS_DEFAULT;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * 没有更多数据了
     */
    public void loadMoreEnd() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        nextLoadEnable = false;
        // STATUS_END blocks autoLoadMore and makes the footer show the end text until setNewData
        // or setOnLoadMoreListener resets it.
        loadMoreStatus = STATUS_END;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private int getLoadMoreViewCount() {
        // No footer for empty data, so it never appears together with the empty view.
        if (requestLoadMoreListener == null || !loadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        // The footer sits right after the data: with 10 items it is at position 10.
        return getHeaderLayoutCount() + mData.size();
    }

    private void autoLoadMore(int position) {
        // A request is made only when the footer itself, the last row, is bound, the status is
        // default and more pages are allowed.
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 1
                || loadMoreStatus != STATUS_DEFAULT || !nextLoadEnable) {
            return;
        }
        loadMoreStatus = STATUS_LOADING;
        if (!loading) {
            loading = true;
            if (recyclerView != null) {
                // Posting runs the listener after the current layout pass, so it can change the
                // adapter without RecyclerView rejecting the update.
                recyclerView.post(() -> requestLoadMoreListener.onLoadMoreRequested());
            } else {
                requestLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    // ---------------------------------------------------------------- 展开/收起

    /**
     * 展开 position 处的可展开项，把它的子项插在其后
     */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        T item = getItem(position);
        // Only unexpanded expandable items are handled; anything else returns 0 and changes
        // nothing.
        if (!(item instanceof AbstractExpandableItem)) {
            return 0;
        }
        AbstractExpandableItem expandable = (AbstractExpandableItem) item;
        if (expandable.isExpanded()) {
            return 0;
        }
        List<T> subItems = expandable.getSubItems();
        // The item is marked expanded even when it has no sub-items, and the call then returns 0.
        expandable.setExpanded(true);
        int count = 0;
        if (subItems != null && !subItems.isEmpty()) {
            // Sub-items go right after the parent: expanding position 2 with three children fills
            // positions 3 to 5 and returns 3.
            mData.addAll(position + 1, subItems);
            count = subItems.size();
            notifyItemRangeInserted(position + 1 + getHeaderLayoutCount(), count);
        }
        // The parent row is rebound so it can show its new expanded state.
        notifyItemChanged(position + getHeaderLayoutCount());
        return count;
    }

    /**
     * 收起 position 处的可展开项，移除其后的子项
     */
    public int collapse(int position) {
        T item = getItem(position);
        if (!(item instanceof AbstractExpandableItem)) {
            return 0;
        }
        AbstractExpandableItem expandable = (AbstractExpandableItem) item;
        if (!expandable.isExpanded()) {
            return 0;
        }
        // Counts every row removed, nested expanded levels included: two children, one of them
        // expanded with three of its own, give 5.
        int count = removeSubItems(expandable);
        expandable.setExpanded(false);
        notifyItemChanged(position + getHeaderLayoutCount());
        if (count > 0) {
            notifyItemRangeRemoved(position + 1 + getHeaderLayoutCount(), count);
        }
        return count;
    }

    private int removeSubItems(AbstractExpandableItem expandable) {
        List subItems = expandable.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int count = 0;
        for (Object sub : subItems) {
            // The index is looked up again for each sub-item because earlier removals shift
            // positions; sub-items not in the list are skipped and not counted.
            int index = mData.indexOf(sub);
            if (index < 0) {
                continue;
            }
            // An expanded child's own sub-items are removed first and the child is marked
            // collapsed, so expanding it later inserts them afresh.
            if (sub instanceof AbstractExpandableItem && ((AbstractExpandableItem) sub).isExpanded()) {
                count += removeSubItems((AbstractExpandableItem) sub);
                ((AbstractExpandableItem) sub).setExpanded(false);
            }
            mData.remove(index);
            count++;
        }
        return count;
    }

    // ---------------------------------------------------------------- 动画

    public void openLoadAnimation(int animationType) {
        this.openAnimationEnable = true;
        // Clearing the custom animation lets the chosen type take effect; a custom animation set
        // later wins over the type.
        this.customAnimation = null;
        this.animationType = animationType;
    }

    public void openLoadAnimation(BaseAnimation animation) {
        this.openAnimationEnable = true;
        this.customAnimation = animation;
    }

    public void closeLoadAnimation() {
        // lastPosition is kept, so rows already animated stay still if animation is turned on
        // again.
        this.openAnimationEnable = false;
    }

    private Animator[] getAnimators(View view) {
        if (customAnimation != null) {
            return customAnimation.getAnimators(view);
        }
        switch (animationType) {
            case SLIDEIN_RIGHT:
                // Slides in from the right edge, using the root view's width as the start offset.
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0)};
            case ALPHAIN:
            default:
                return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // Footer and empty rows never animate.
        if (type == LOADING_VIEW || type == EMPTY_VIEW || !openAnimationEnable) {
            return;
        }
        // 每项只在第一次出现时播放
        if (holder.getLayoutPosition() > lastPosition) {
            for (Animator anim : getAnimators(holder.itemView)) {
                anim.setDuration(300);
                anim.setInterpolator(new LinearInterpolator());
                anim.start();
            }
            // High-water mark: after rows 0 to 7 appear it is 7, so scrolling back to row 3 plays
            // nothing while row 8 still animates.
            lastPosition = holder.getLayoutPosition();
        }
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        // The empty view replaces everything: empty data with an empty view gives 1, and 10 items
        // with load-more on give 11.
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        // Positions past the data can only be the footer.
        if (position < mData.size()) {
            return getDefItemViewType(position);
        }
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        // Single-layout adapters keep the framework's default type of 0.
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and inflater are taken from the parent on every creation.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == LOADING_VIEW) {
            holder = createBaseViewHolder(createLoadMoreView(parent));
        } else if (viewType == EMPTY_VIEW) {
            // The same wrapper may still be attached from an earlier holder, so it is detached
            // before a new holder takes it.
            if (emptyLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
            }
            holder = createBaseViewHolder(emptyLayout);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            // Only data rows get click handlers.
            bindViewClickListener(holder);
        }
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(mLayoutInflater.inflate(getLayoutId(viewType), parent, false));
    }

    int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == EMPTY_VIEW) {
            return;
        }
        if (viewType == LOADING_VIEW) {
            TextView text = (TextView) holder.itemView;
            // The text is set before the load check, so an ended list shows the end text without
            // requesting again.
            text.setText(loadMoreStatus == STATUS_END ? R.string.fp_basekit_load_end : R.string.fp_basekit_loading);
            autoLoadMore(position);
            return;
        }
        // The data index is the adapter position minus header rows, which at present is the
        // position itself.
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    private View createLoadMoreView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        // 48 dp converted with the screen density and truncated: 144 px at density 3.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * parent.getResources().getDisplayMetrics().density)));
        return view;
    }

    private void bindViewClickListener(final K holder) {
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time, so it reflects inserts and removals since
                // the row was bound.
                onItemClickListener.onItemClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
        // With no long-click listener this returns false, so the event is not consumed.
        holder.itemView.setOnLongClickListener(v -> onItemLongClickListener != null
                && onItemLongClickListener.onItemLongClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount()));
    }

    /**
     * 按子类泛型参数里的 ViewHolder 类型创建 K
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Reflection finds the holder class from the subclass's type arguments; any failure falls
        // back to a plain BaseViewHolder.
        Class<?> holderClass = findHolderClass(getClass());
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                // A non-static inner holder class has no (View) constructor, so it ends up in the
                // fallback; setAccessible allows private constructors.
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private static Class<?> findHolderClass(Class<?> clazz) {
        // Walks up from the runtime class to BaseQuickAdapter, taking the first type argument that
        // is a BaseViewHolder class; a type variable such as K is not a Class and is skipped.
        while (clazz != null && clazz != BaseQuickAdapter.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    // ---------------------------------------------------------------- 监听

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /**
     * Positions passed to these listeners are data indexes, the layout position minus header rows.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Called once per load cycle; the adapter stays in the loading state until loadMoreComplete,
     * loadMoreEnd or a reset follows.
     */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
