/*
 * Shows a vertical side index of letters and icons, with a pop-up bubble that previews the entry
 * under the finger. setDataList stores a copy of the caller's entries and shrinks the shared sizes
 * if the whole column would not fit on screen. It then converts each entry into an IndexItem and
 * passes that list to a SideListAdapter, which a non-scrolling CustomRecyclerView draws. Touches
 * on that list reach LetterTouchListener, which calls showPop, moves the adapter's highlight and
 * passes the index to any OnIndexTouchListener. The static itemSize and textSize are read by the
 * adapter, the touch handler and the bubble placement, so every instance shares one sizing.
 */
package com.dalsabex.hui.zaindex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsabex.hui.azindex.R;
import com.dalsabex.hui.zaindex.a.CollectionItem;
import com.dalsabex.hui.zaindex.a.HotItem;
import com.dalsabex.hui.zaindex.a.IndexItem;
import com.dalsabex.hui.zaindex.a.LocationItem;
import com.dalsabex.hui.zaindex.a.NumberItem;
import com.dalsabex.hui.zaindex.a.SearchItem;
import com.dalsabex.hui.zaindex.a.TextItem;
import com.dalsabex.hui.zaindex.b.DisplayUtils;
import com.dalsabex.hui.zaindex.b.ShapeFactory;
import com.dalsabex.hui.zaindex.list.CustomLinearLayoutManager;
import com.dalsabex.hui.zaindex.list.CustomRecyclerView;
import com.dalsabex.hui.zaindex.list.ItemType;
import com.dalsabex.hui.zaindex.list.SideListAdapter;
import com.dalsabex.huicommon.ColorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 字母索引列表视图
 */
public class HuiAzIndexView extends LinearLayout {

    /**
     * Text size in sp that the adapter applies only once itemSize is no longer 16. updateSizes
     * recalculates it to keep the 12:16 ratio with itemSize.
     */
    public static int textSize = 12;
    /**
     * Side length of each index row in dp. LetterTouchHandler divides the touch y by it to find
     * the touched row, so it must match the row size the adapter creates. It is static, so a value
     * lowered by updateSizes stays for later calls and for other instances.
     */
    public static int itemSize = 16;

    private ImageView selectImage;

    private CustomRecyclerView recyclerView;

    private TextView selectItemText;

    /**
     * 本地数据
     */
    private List<Object> dataList = new ArrayList<>();

    /**
     * Created in setRecyclerView during construction. LetterTouchListener reaches it directly to
     * move the highlight.
     */
    SideListAdapter adapter;

    public HuiAzIndexView(Context context) {
        this(context, null);
    }

    /**
     * 转换本地list数据
     */
    List<IndexItem> items = new ArrayList<>();

    /**
     * 根据索引数量和可用高度计算索引项及文字大小
     */
    private void updateSizes(int count) {

        // With no entries nothing is resized, which also avoids dividing by a zero count below.
        if (count > 0) {
            // Extra space beyond the rows, (56 - itemSize) dp: with itemSize 16 that is 40 dp, or
            // 80 px at density 2.
            int _16px = (int) DisplayUtils.dpToPx(getContext(), 56 - itemSize);

            // Full column height in pixels, made of count rows of itemSize dp plus the extra
            // space. For example, 30 entries at 16 dp and density 2 give 960 + 80 = 1040 px.
            int size = (int) DisplayUtils.dpToPx(getContext(), itemSize * count) + _16px;
            int _56px = 0;

            // The toolbar height comes from setTitleBarHeight (in dp) when one was given,
            // otherwise from the theme's action bar size.
            if (titleBarHeight > 0) {
                _56px = (int) (DisplayUtils.dpToPx(getContext(), titleBarHeight));
            } else {
                _56px = DisplayUtils.getActionBarHeight(getContext());
            }

            // Falls back to 56 dp when neither source yields a height.
            if (_56px < 1) {
                _56px = (int) (DisplayUtils.dpToPx(getContext(), 56));
            }

            float contentHeight = DisplayUtils.getContentHeight(getContext());

            // Shrinks only when the column is taller than the screen less the status bar and
            // toolbar. For example, 1000 px of content and a 112 px toolbar leave 888 < 1040.
            // itemSize then becomes pxToDp((1000 - 112 - 80) / 30) = 13 dp, and textSize becomes
            // 13 * 12 / 16 = 9.
            if (size > contentHeight - _56px) {
                itemSize = (int) DisplayUtils.pxToDp(getContext(), (contentHeight - _56px - _16px) / count);
                //由于比例是12/16 = textSize/itemSize 得出
                textSize = itemSize * 12 / 16;
            }
        }

    }

    /**
     * 使用本地数据
     *
     * @param dataList
     */
    private void setLocalDataList(@NonNull List<Object> dataList) {
        // Rebuilds items from scratch, so repeated calls replace the old index instead of
        // appending to it.
        items.clear();

        // Entries of any type not handled below are skipped, so items can end up shorter than
        // dataList.
        for (Object data : dataList) {
            if (data instanceof ItemType) {
                switch ((ItemType) data) {
                    case HOT:
                        // Each ItemType maps to its built-in bubble icon.
                        items.add(new HotItem(R.mipmap.hui_ic_hot_pop));
                        break;
                    case COLLECTION:
                        items.add(new CollectionItem(R.mipmap.hui_ic_fav_pop));
                        break;
                    case LOCATION:
                        items.add(new LocationItem(R.mipmap.hui_ic_loc_pop));
                        break;
                    case SEARCH:
                        items.add(new SearchItem(R.mipmap.hui_ic_search_pop));
                        break;
                }
            } else if (data instanceof Integer) {
                // An Integer is kept as the icon resource id of a NumberItem.
                items.add(new NumberItem((int) data));
            } else if (data instanceof String) {
                items.add(new TextItem((String) data));
            } else if (data instanceof HotItem) {
                // Item objects passed in are replaced by new ones that carry the built-in icon, so
                // an icon set on the given object is not used.
                items.add(new HotItem(R.mipmap.hui_ic_hot_pop));
            } else if (data instanceof SearchItem) {
                items.add(new SearchItem(R.mipmap.hui_ic_search_pop));
            } else if (data instanceof LocationItem) {
                items.add(new LocationItem(R.mipmap.hui_ic_loc_pop));
            } else if (data instanceof CollectionItem) {
                items.add(new CollectionItem(R.mipmap.hui_ic_fav_pop));
            }
        }

        // The adapter copies this list and redraws every row.
        adapter.setItems(items);
    }

    private void setPopImageViewBackground(int resId) {
        // Bubble icons are drawn in the theme's brand colour, which is the same colour the
        // selected row uses.
        String themeColor = ColorManager.getInstance().getColorObject(getContext()).getBrand();
        int selectColor = Color.parseColor(themeColor);
        Drawable drawable = ShapeFactory.createBackground(getContext(), resId, selectColor);
        selectImage.setBackground(drawable);
    }

    public HuiAzIndexView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Toolbar height in dp; 0 means the theme's action bar height is used instead.
     */
    private int titleBarHeight;

    /**
     * 同步高度
     *
     * @param titleBarHeight
     */
    public void setTitleBarHeight(int titleBarHeight) {
        this.titleBarHeight = titleBarHeight;
        // Uses the raw entry count, which includes any entries that setLocalDataList skipped.
        updateSizes(dataList.size());
        // Rebinding every row applies any shrunken row size and text size.
        adapter.setItems(items);
    }

    /**
     * Every constructor ends here. initViews must run before setRecyclerView because initViews
     * assigns recyclerView.
     */
    public HuiAzIndexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setRecyclerView(context);
    }

    public void setViewBackgroundColor(@ColorInt int color) {
        recyclerView.setBackgroundColor(color);
    }

    /**
     * 初始化Adapter和RecyclerView
     *
     * @param context
     */
    private void setRecyclerView(Context context) {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        // Scrolling is off in both directions, so rows below the bottom edge can never be reached.
        // updateSizes shrinks the rows so the whole column fits.
        layoutManager.setVerticalScrollEnabled(false);
        layoutManager.setHorizontalScrollEnabled(false);
        adapter = new SideListAdapter();
        recyclerView.setAdapter(adapter);
        // Registering this listener also installs the LetterTouchHandler that turns touches into
        // indexes.
        recyclerView.setOnLetterTouchListener(new LetterTouchListener(this));
    }

    /**
     * index must lie inside items, which LetterTouchListener checks before calling. x and y come
     * from CustomRecyclerView.selectLetter.
     */
    final void showPop(int index, float x, float y) {
        IndexItem indexItem = items.get(index);
        //显示气泡
        popView.setVisibility(VISIBLE);

        popView.setX(x);
        popView.setY(y);

        // A SearchItem matches only this first check, so each kind of item sets up the bubble
        // exactly once.
        if (indexItem instanceof SearchItem) {
            selectImage.setVisibility(VISIBLE);
            selectItemText.setVisibility(GONE);
            setPopImageViewBackground(indexItem.getIconRes());
        }

        if (indexItem instanceof LocationItem) {
            selectImage.setVisibility(VISIBLE);
            selectItemText.setVisibility(GONE);
            setPopImageViewBackground(indexItem.getIconRes());
        } else if (indexItem instanceof CollectionItem) {
            selectImage.setVisibility(VISIBLE);
            selectItemText.setVisibility(GONE);
            setPopImageViewBackground(indexItem.getIconRes());
        } else if (indexItem instanceof HotItem) {
            selectImage.setVisibility(VISIBLE);
            selectItemText.setVisibility(GONE);
            setPopImageViewBackground(indexItem.getIconRes());
        } else if (indexItem instanceof NumberItem) {
            // A NumberItem shows its icon resource in the same way as the fixed icon kinds.
            selectImage.setVisibility(VISIBLE);
            selectItemText.setVisibility(GONE);
            setPopImageViewBackground(indexItem.getIconRes());
        } else if (indexItem instanceof TextItem) {
            // Text entries hide the image and show the label; the hidden image keeps its last
            // background.
            selectImage.setVisibility(GONE);
            selectItemText.setVisibility(VISIBLE);
            selectItemText.setText(indexItem.getText());
        }
    }

    /**
     * Bubble container. LetterTouchListener hides it on release or on an out-of-range touch.
     */
    View popView;

    private void initViews() {
        // Inflating with this as the root attaches the layout directly to this LinearLayout.
        View view = LinearLayout.inflate(getContext(), R.layout.hui_az_index_list_layout, this);
        recyclerView = view.findViewById(R.id.list);
        // The list background stays transparent until setViewBackgroundColor is called.
        setViewBackgroundColor(Color.parseColor("#00000000"));

        //气泡布局
        popView = view.findViewById(R.id.pop_view);
        //气泡文字
        selectItemText = view.findViewById(R.id.select_item);
        selectItemText.setTextColor(Color.parseColor(ColorManager.getInstance().getColorObject(getContext()).getBrand()));
        //气泡图标
        selectImage = view.findViewById(R.id.select_image);
    }

    /**
     * @return 获取内容数据
     */
    public List<Object> getDataList() {
        // Returns a copy, so changing it does not affect the view.
        return new ArrayList<>(dataList);
    }

    /**
     * 设置索引数据，元素可为ItemType、Integer(图标资源)、String或索引项对象
     *
     * @param dataList 内容资源
     */
    public void setDataList(@NonNull List<Object> dataList) {
        // Sizes are computed from the incoming count before the entries are stored.
        updateSizes(dataList.size());
        this.dataList.clear();
        this.dataList.addAll(dataList);
        setLocalDataList(dataList);
    }

    /**
     * Optional; while it is null, touches only update the bubble and the highlight.
     */
    OnIndexTouchListener indexTouchListener;

    public void setOnIndexTouchListener(OnIndexTouchListener indexTouchListener) {
        this.indexTouchListener = indexTouchListener;
    }

    /**
     * Moves the highlight without showing the bubble or calling the listener.
     */
    public void setSelectIndex(int index) {
        adapter.setSelectedPosition(index);
    }

    public interface OnIndexTouchListener {
        void onIndexSelected(int index);
    }
}
