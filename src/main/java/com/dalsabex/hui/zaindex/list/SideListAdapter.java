/*
 * Binds IndexItem entries into square rows of the side index, each showing either a text label or
 * an icon, with one position highlighted. Rows read their size and text size from HuiAzIndexView's
 * static fields and their colours from the ColorManager theme. Size is read when a row is created,
 * text size when it is bound. setItems replaces the whole list and redraws it, while
 * setSelectedPosition redraws only the previous and the new selection. The selected row is marked
 * by disabling its content view and drawing its icon in the brand colour.
 */
package com.dalsabex.hui.zaindex.list;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.hui.azindex.R;
import com.dalsabex.hui.zaindex.HuiAzIndexView;
import com.dalsabex.hui.zaindex.a.CollectionItem;
import com.dalsabex.hui.zaindex.a.HotItem;
import com.dalsabex.hui.zaindex.a.IndexItem;
import com.dalsabex.hui.zaindex.a.LocationItem;
import com.dalsabex.hui.zaindex.a.NumberItem;
import com.dalsabex.hui.zaindex.a.SearchItem;
import com.dalsabex.hui.zaindex.a.TextItem;
import com.dalsabex.hui.zaindex.b.DisplayUtils;
import com.dalsabex.hui.zaindex.b.ShapeFactory;
import com.dalsabex.huicommon.ColorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: RecyclerView列表适配器
 */
public class SideListAdapter extends RecyclerView.Adapter<SideListAdapter.ItemViewHolder> {

    /**
     * The adapter's own copy of the entries, replaced as a whole by setItems.
     */
    private List<IndexItem> items = new ArrayList<>();

    /**
     * -1 means nothing is selected.
     */
    private int selectedPosition = -1;

    /**
     * Holds one row's views. The text colour selector and the background selector are attached
     * once here and reused for every item this holder shows.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout contentView;
        TextView textView;
        ImageView iconView;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.content_view);
            textView = itemView.findViewById(R.id.item_text);

            applyTextColors(textView);

            //设置内容按钮背景选择器
            applyBackground(contentView);

            //图标
            iconView = itemView.findViewById(R.id.item_image);

        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建Item内容视图
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hui_az_index_item_layout, parent, false);
        //决定Item显示大小
        int width = (int) DisplayUtils.dpToPx(parent.getContext(), HuiAzIndexView.itemSize);
        // Rows are square, itemSize dp on each side, read when the holder is created.
        int height = (int) DisplayUtils.dpToPx(parent.getContext(), HuiAzIndexView.itemSize);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);

        float itemViewWidth = DisplayUtils.dpToPx(parent.getContext(), 18);
        // Centres the row in an 18 dp column. At density 2, a 16 dp row gives (36.5 - 32) / 2 = 2
        // px; sizes above 18 dp give a negative margin.
        layoutParams.leftMargin = (int) ((itemViewWidth - width) / 2.0f);

        itemView.setLayoutParams(layoutParams);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // At the default 16 dp the layout's own text size is kept; once updateSizes has shrunk the
        // rows, textSize in sp is applied.
        if (16 != HuiAzIndexView.itemSize) {
            holder.textView.setTextSize(HuiAzIndexView.textSize);
        }

        // position must lie within items, and getItemCount keeps RecyclerView inside that range.
        IndexItem indexItem = items.get(position);
        if (indexItem instanceof SearchItem) {
            holder.textView.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.VISIBLE);
            // An icon entry is drawn in the brand colour when it is the selected position and in
            // neutral70 otherwise, so a selection change needs a rebind to recolour it.
            applyItemBackground(holder.iconView, indexItem.getIconRes(), selectedPosition == position);
        }
        // A SearchItem matches only the check above, so each icon kind reaches exactly one branch.
        if (indexItem instanceof LocationItem) {
            holder.textView.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.VISIBLE);
            applyItemBackground(holder.iconView, indexItem.getIconRes(), selectedPosition == position);
        } else if (indexItem instanceof CollectionItem) {
            holder.textView.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.VISIBLE);
            applyItemBackground(holder.iconView, indexItem.getIconRes(), selectedPosition == position);
        } else if (indexItem instanceof HotItem) {
            holder.textView.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.VISIBLE);
            applyItemBackground(holder.iconView, indexItem.getIconRes(), selectedPosition == position);
        } else if (indexItem instanceof NumberItem) {
            holder.textView.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.VISIBLE);
            applyItemBackground(holder.iconView, indexItem.getIconRes(), selectedPosition == position);
        } else if (indexItem instanceof TextItem) {
            // Text entries hide the icon, and the hidden icon keeps whatever background it had
            // last.
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(indexItem.getText());
            holder.iconView.setVisibility(View.GONE);
        }

        // The selected row's content view is disabled, which switches the state-based text colour
        // and background attached when the holder was created.
        if (selectedPosition >= 0 && selectedPosition == position) {
            holder.contentView.setEnabled(false);
        } else {
            holder.contentView.setEnabled(true);
        }
    }

    /**
     * Copies the given list, so later changes to the caller's list are not seen until the next
     * call.
     */
    public void setItems(List<IndexItem> items) {
        this.items.clear();
        this.items.addAll(items);
        //刷新内容数据
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        int oldIndex = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Redraws only the previously and newly selected rows with payload 0. onBindViewHolder
        // ignores the payload and rebinds the whole row.
        notifyItemChanged(oldIndex, 0);
        notifyItemChanged(selectedPosition, 0);
    }

    private void applyTextColors(TextView view) {
        //未选中时文本纯色
        int textNormal = Color.parseColor(ColorManager.getInstance().getColorObject(view.getContext()).getNeutral70());
        //选中时文本纯色
        int textSelect = Color.parseColor(ColorManager.getInstance().getColorObject(view.getContext()).getBrand());
        // Normal text uses neutral70, while the selected, third and pressed colours all use the
        // brand colour. ShapeFactory decides which view state each colour maps to.
        int textPressed = Color.parseColor(ColorManager.getInstance().getColorObject(view.getContext()).getBrand());

        ColorStateList colorStateList = ShapeFactory.createTextColorStateList(textNormal, textSelect, Color.parseColor(ColorManager.getInstance().getColorObject(view.getContext()).getBrand()), textPressed);

        view.setTextColor(colorStateList);
    }

    private void applyBackground(View view) {
        //未选中时内容纯色
        int backgroundNormal = Color.parseColor(ColorManager.getInstance().getColorObject(view.getContext()).getNeutral70());

        //透明色
        int colorTransparent = Color.parseColor("#00000000");
        //选中时内容纯色
        int backgroundSelected = Color.parseColor(ColorManager.getInstance().getColorObject(view.getContext()).getBrand());

        // Oval built from the neutral and brand colours; it is passed below as three of the four
        // state drawables, with the transparent rectangle as the first.
        GradientDrawable drawableNormal = ShapeFactory.createGradientDrawable(backgroundNormal, backgroundSelected, 0, 0f, GradientDrawable.OVAL);

        GradientDrawable drawableTransparent = ShapeFactory.createGradientDrawable(colorTransparent, colorTransparent, 0, 0f, GradientDrawable.RECTANGLE);

        //选中
        StateListDrawable stateListDrawable = ShapeFactory.createStateDrawable(drawableTransparent, drawableNormal, drawableNormal, drawableNormal);

        view.setBackground(stateListDrawable);
    }

    /**
     * isPressed is true for the selected position. The icon resource is combined with the brand
     * colour in that case and with neutral70 otherwise.
     */
    private void applyItemBackground(View view, int resourceId, boolean isPressed) {
        if (isPressed) {
            view.setBackground(ShapeFactory.createBackground(view.getContext(), resourceId, Color.parseColor(ColorManager.getInstance().getColorObject(view.getContext()).getBrand())));
        } else {

            view.setBackground(ShapeFactory.createBackground(view.getContext(), resourceId, Color.parseColor(ColorManager.getInstance().getColorObject(view.getContext()).getNeutral70())));
        }
    }

}
