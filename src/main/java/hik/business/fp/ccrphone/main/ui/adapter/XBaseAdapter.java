/*
 * Base for the list adapters here: it fixes the context and row layout at construction, turns off
 * item load animations and adds removal and refresh helpers.
 */
package hik.business.fp.ccrphone.main.ui.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;
import hik.common.fp.basekit.baseadapter.animation.BaseAnimation;

import java.util.List;

public abstract class XBaseAdapter<T> extends BaseQuickAdapter<T, XBaseViewHolder> {

    protected abstract int getLayoutResId(int viewType);

    public XBaseAdapter(Context context) {
        super(null);
        mContext = context;
        // Runs from the constructor before subclass fields are set, so getLayoutResId must not
        // read subclass state; view type 0 gives the default layout.
        mLayoutResId = getLayoutResId(0);
        closeLoadAnimation();
    }

    @Override
    public void closeLoadAnimation() {
        // An animation with no animators, so rows appear without motion.
        BaseAnimation animation = new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[0];
            }
        };

        openLoadAnimation(animation);
    }

    public void remove(T itemT) {
        // Null or absent items are ignored; with duplicates the first occurrence is removed.
        if (null != itemT && mData.contains(itemT)) {
            this.remove(mData.indexOf(itemT));
        }
    }

    public void update(List<T> data) {
        this.setNewData(data);
    }

    public void update(int pos) {
        // -1, as indexOf returns for a missing item, is ignored; other positions are shifted past
        // the header views.
        if (pos != -1) {
            this.notifyItemChanged(pos + getHeaderLayoutCount());
        }
    }


    @Override
    public XBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layout is re-read for each view type before the base class inflates it.
        mLayoutResId = getLayoutResId(viewType);
        return super.onCreateViewHolder(parent, viewType);
    }
}
