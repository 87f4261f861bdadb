/*
 * Drives several custom Android widgets under Robolectric and checks colours, images, visibility,
 * callbacks and clip geometry. Before each test, setUp builds an Activity whose content is a
 * vertical LinearLayout. Each test adds its widget to that layout through place, then works it
 * with clicks, dispatched touch events or a draw onto a recording Canvas. idle advances the main
 * looper's clock so posted and delayed work runs without real waiting. attrs, fill and image turn
 * attribute pairs and tab state into values the assertions can compare.
 */
package com.dalsabex;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsabex.hui.view.SegmentControllerIcon;
import com.dalsabex.hui.view.SegmentControllerText;
import com.dalsabex.hui.zaindex.HuiAzIndexView;
import com.dalsabex.hui.zaindex.b.DisplayUtils;
import com.dalsabex.hui.zaindex.list.ItemType;
import com.dalsabex.huicommon.ColorManager;
import com.dalsabex.huicommon.color.ColorObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPath;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hik.hui.dialog.HuiNonModalDialog;
import hik.hui.dialog.HuiRoundAngelImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The widget library's example: each control placed on a plain screen and driven as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetLibraryTest {
    /**
     * The icon test tells a selected tab from an unselected one only by whether its drawable was
     * created from this resource or from SEARCH.
     */
    private static final int HOT = com.dalsabex.hui.azindex.R.mipmap.hui_ic_hot_pop;
    private static final int SEARCH = com.dalsabex.hui.azindex.R.mipmap.hui_ic_search_pop;
    private Activity activity;
    private LinearLayout screen;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(screen);
    }

    /**
     * Width is always MATCH_PARENT, and height is pixels or a LayoutParams constant. The 10 ms
     * idle lets queued layout run, so callers can read sizes such as getWidth right after.
     */
    private <V extends View> V place(V view, int height) {
        screen.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        idle(10);
        return view;
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task due by then; the dialog test
     * relies on this to step past its dismiss delay.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Arguments alternate between an Integer attribute id and its String value, so
     * attrs(tab_counts, "3") gives one attribute. An odd count throws
     * ArrayIndexOutOfBoundsException, and a non-Integer id throws ClassCastException.
     */
    private static AttributeSet attrs(Object... idValue) {
        org.robolectric.android.AttributeSetBuilder b = Robolectric.buildAttributeSet();
        for (int i = 0; i < idValue.length; i += 2) {
            b.addAttribute((Integer) idValue[i], (String) idValue[i + 1]);
        }
        return b.build();
    }

    /**
     * Assumes the tab's background is a LayerDrawable whose layer 0 is a GradientDrawable, and
     * returns that layer's default fill colour; any other background throws ClassCastException.
     */
    private static int fill(View tab) {
        return ((GradientDrawable) ((LayerDrawable) tab.getBackground()).getDrawable(0)).getColor().getDefaultColor();
    }

    /**
     * Reads which resource the first child ImageView's drawable came from, so it only identifies
     * drawables loaded by resource id.
     */
    private static int image(LinearLayout tab) {
        return shadowOf(((ImageView) tab.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void segmentControllersSelectTheTappedTab() {
        // The expected selected fill (brand) and selected text colour (white) are parsed from the
        // ColorManager's colour strings for this activity.
        ColorObject colors = ColorManager.getInstance().getColorObject(activity);
        int brand = Color.parseColor(colors.getBrand());
        int white = Color.parseColor(colors.getNeutralF());
        // Runs the same scenario with two and then three tabs, with a fresh attribute set and a
        // fresh picked list each pass.
        for (int tabs = 2; tabs <= 3; tabs++) {
            AttributeSet set = attrs(com.dalsabex.hui.view.R.attr.tab_counts, String.valueOf(tabs));
            List<Integer> picked = new ArrayList<>();

            SegmentControllerText text = place(new SegmentControllerText(activity, set), 100);
            text.setTextLeft("日");
            text.setTextMiddle("周");
            text.setTextRight("月");
            text.setOnSelectListener((view, position) -> picked.add(position));
            // With two tabs the middle view is left out, so index 1 is the right tab.
            TextView[] tv = tabs == 3 ? new TextView[]{text.getTextviewLeft(), text.getTextviewMiddle(), text.getTextviewRight()}
                    : new TextView[]{text.getTextviewLeft(), text.getTextviewRight()};
            // Tapping from right to left moves the selection on every tap, so each click fires the
            // listener once. Only the tapped tab may have a brand fill with white text; the others
            // must show the reverse.
            for (int tapped = tv.length - 1; tapped >= 0; tapped--) {
                tv[tapped].performClick();
                for (int i = 0; i < tv.length; i++) {
                    assertEquals(i == tapped ? brand : white, fill(tv[i]));
                    assertEquals(i == tapped ? white : brand, tv[i].getCurrentTextColor());
                }
            }

            // Reuses the same attribute set, so this controller has the same tab count as the text
            // controller above.
            SegmentControllerIcon icon = place(new SegmentControllerIcon(activity, set), 100);
            icon.setImageLeftSelected(HOT);
            icon.setImageLeftUnSelected(SEARCH);
            // Unselected tabs: setImageX sets the unselected image
            icon.setImageRight(SEARCH);
            icon.setImageRightSelected(HOT);
            if (tabs == 3) {
                icon.setImageMiddle(SEARCH);
                icon.setImageMiddleSelected(HOT);
            }
            // Adding 10 keeps icon positions apart from text positions in picked; tapping the
            // right icon records 12.
            icon.setOnSelectListener((layout, position) -> picked.add(10 + position));
            LinearLayout[] lay = new LinearLayout[tabs];
            for (int i = 0; i < tabs; i++) {
                // Assumes the controller's direct children are the tab layouts in left-to-right
                // order.
                lay[i] = (LinearLayout) icon.getChildAt(i);
            }
            for (int tapped = tabs - 1; tapped >= 0; tapped--) {
                lay[tapped].performClick();
                for (int i = 0; i < tabs; i++) {
                    assertEquals(i == tapped ? brand : white, fill(lay[i]));
                    assertEquals(i == tapped ? HOT : SEARCH, image(lay[i]));
                }
            }
            // The last tap in the loop was index 0, so the left tab must end up selected.
            assertTrue(icon.isLeftSelected() && !icon.isRightSelected());
            // positions are 0 left, 1 middle, 2 right (as tab_selected_position), whatever the tab count
            assertEquals(tabs == 3 ? Arrays.asList(2, 1, 0, 12, 11, 10) : Arrays.asList(2, 0, 12, 10), picked);
        }
    }

    @Test
    public void azIndexTouchScrollsToTheGroupAndShowsTheLetter() {
        // Each index entry has a heading in groups at the same position: ItemType markers, letter
        // strings, and an Integer drawable for the last slot.
        List<Object> index = Arrays.asList(ItemType.HOT, ItemType.LOCATION, ItemType.COLLECTION, ItemType.SEARCH,
                "A", "B", "C", android.R.drawable.ic_menu_call);
        String[] groups = {"热门", "定位", "收藏", "搜索", "A", "B", "C", "0-9"};
        List<String> rows = new ArrayList<>();
        int[] groupStart = new int[groups.length];
        // Each group is a heading row followed by five item rows, so groupStart[g] is 6*g. For
        // example, "B" at g = 5 starts at row 30.
        for (int g = 0; g < groups.length; g++) {
            groupStart[g] = rows.size();
            rows.add(groups[g]);
            for (int i = 1; i <= 5; i++) {
                rows.add(groups[g] + " " + i);
            }
        }
        FrameLayout frame = place(new FrameLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT);
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        frame.addView(list);
        HuiAzIndexView az = new HuiAzIndexView(activity);
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so the bar is full height and aligned to
        // the end edge over the list.
        frame.addView(az, new FrameLayout.LayoutParams(-2, -1, android.view.Gravity.END));
        az.setDataList(index);
        // The listener receives the touched index entry and scrolls the list to that group's
        // heading row.
        az.setOnIndexTouchListener(i -> list.setSelection(groupStart[i]));
        idle(10);

        ViewGroup bar = az.findViewById(com.dalsabex.hui.azindex.R.id.list);
        // The bar has one row per index entry. String entries show their text view, and every
        // other entry shows its image view instead.
        assertEquals(index.size(), bar.getChildCount());
        for (int i = 0; i < index.size(); i++) {
            View row = bar.getChildAt(i);
            boolean letter = index.get(i) instanceof String;
            assertEquals(letter ? View.VISIBLE : View.GONE, row.findViewById(com.dalsabex.hui.azindex.R.id.item_text).getVisibility());
            assertEquals(letter ? View.GONE : View.VISIBLE, row.findViewById(com.dalsabex.hui.azindex.R.id.item_image).getVisibility());
        }
        View pop = az.findViewById(com.dalsabex.hui.azindex.R.id.pop_view);
        TextView popText = az.findViewById(com.dalsabex.hui.azindex.R.id.select_item);
        // One bar row in pixels. A y of rowPx * 5.5 is the middle of the sixth row, index 5, which
        // is "B".
        float rowPx = DisplayUtils.dpToPx(activity, HuiAzIndexView.itemSize);

        // The event goes straight to the bar, so its coordinates are in the bar's own space; x = 5
        // stays inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, rowPx * 5.5f, 0));
        idle(10);
        assertEquals(View.VISIBLE, pop.getVisibility());
        assertEquals(View.VISIBLE, popText.getVisibility());
        assertEquals("B", popText.getText().toString());
        // groupStart[5] is 30, the "B" heading, which must now be the list's first visible row.
        assertEquals(groupStart[5], list.getFirstVisiblePosition());
        assertEquals("B", ((TextView) list.getChildAt(0)).getText().toString());
        ColorObject colors = ColorManager.getInstance().getColorObject(activity);
        assertEquals(Color.parseColor(colors.getBrand()), letterColor(bar, 5));
        // Only the touched letter takes the brand colour; its neighbour "A" keeps the neutral
        // colour.
        assertEquals(Color.parseColor(colors.getNeutral70()), letterColor(bar, 4));

        // Moving to the middle of row 0 picks the HOT marker, a non-letter entry. The popup must
        // swap its text for an image, and the list must return to row 0.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, rowPx * 0.5f, 0));
        idle(10);
        assertEquals(View.GONE, popText.getVisibility());
        assertEquals(View.VISIBLE, az.findViewById(com.dalsabex.hui.azindex.R.id.select_image).getVisibility());
        assertEquals(0, list.getFirstVisiblePosition());

        // a touch just inside a row's top edge picks that row, not the one above it
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, bar.getChildAt(5).getTop() + 1, 0));
        idle(10);
        assertEquals("B", popText.getText().toString());

        // The check follows ACTION_UP with no idle, so the popup must be hidden at once, as
        // INVISIBLE rather than GONE.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, rowPx * 0.5f, 0));
        assertEquals(View.INVISIBLE, pop.getVisibility());
    }

    private static int letterColor(ViewGroup bar, int row) {
        return ((TextView) bar.getChildAt(row).findViewById(com.dalsabex.hui.azindex.R.id.item_text)).getCurrentTextColor();
    }

    @Test
    public void nonModalDialogShowsTipCallsButtonAndHidesItself() {
        HuiNonModalDialog dialog = new HuiNonModalDialog(activity, attrs(
                hik.hui.dialog.R.attr.hui_dialog_tip_text, "网络已断开",
                hik.hui.dialog.R.attr.hui_dialog_button_text, "重试",
                hik.hui.dialog.R.attr.hui_dialog_auto_dismiss_time, "3"));
        // The dialog is placed while GONE and then made VISIBLE, so the dismiss timing below
        // counts from that switch.
        dialog.setVisibility(View.GONE);
        place(dialog, ViewGroup.LayoutParams.WRAP_CONTENT);
        List<View> clicks = new ArrayList<>();
        dialog.setOnClickListener(clicks::add);

        dialog.setVisibility(View.VISIBLE);
        idle(10);
        assertEquals("网络已断开|重试", testutil.Ui.text(activity));
        dialog.findViewById(hik.hui.dialog.R.id.hui_dialog_nonmodal_button_view).performClick();
        assertEquals(1, clicks.size());
        // That is 2910 ms after showing, so the dialog must still be visible. The next 200 ms
        // brings the total to 3110 ms, past the 3-second dismiss time, where it must be GONE.
        idle(2900);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        idle(200);
        assertEquals(View.GONE, dialog.getVisibility());
        assertEquals("", testutil.Ui.text(activity));
    }

    @Test
    public void roundImageClipsWithTheRadiiOfItsAttributes() {
        // The general radius of 8px applies to every corner except top-left, which takes its own
        // 20px.
        HuiRoundAngelImageView image = new HuiRoundAngelImageView(activity, attrs(
                hik.hui.dialog.R.attr.hui_image_radius, "8px",
                hik.hui.dialog.R.attr.hui_image_left_top_radius, "20px"));
        image.setImageResource(HOT);
        place(image, 60);
        // A one-slot array lets the anonymous Canvas hand out the path. The path is copied because
        // the widget may reset or reuse the one it passed.
        Path[] clip = new Path[1];
        Canvas canvas = new Canvas(Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public boolean clipPath(Path path) {
                clip[0] = new Path(path);
                return super.clipPath(path);
            }
        };
        image.draw(canvas);

        // h repeats the 60 px height given to place, while the width comes from layout.
        int w = image.getWidth(), h = 60;
        List<ShadowPath.Point> points = shadowOf(clip[0]).getPoints();
        // Every point sits one corner radius in from a corner along its edge: 20 at top-left and 8
        // at each other corner, so the top starts at x = 20 and the left side ends at y = 20.
        assertEquals(Arrays.asList(new ShadowPath.Point(20, 0, ShadowPath.Point.Type.MOVE_TO),
                new ShadowPath.Point(w - 8, 0, ShadowPath.Point.Type.LINE_TO),
                new ShadowPath.Point(w, h - 8, ShadowPath.Point.Type.LINE_TO),
                new ShadowPath.Point(8, h, ShadowPath.Point.Type.LINE_TO),
                new ShadowPath.Point(0, 20, ShadowPath.Point.Type.LINE_TO)), points);
    }
}
