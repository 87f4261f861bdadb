/*
 * Binds one home-page course card from a HomeCourseBean: cover, play count, duration, name,
 * teacher, collection state and count, a colored course-type tag and a price label. XBaseAdapter
 * inflates the row from getLayoutResId and calls convert for each bound row. Two shape builders
 * from SelectorHolder draw the cover mask and the tag background at bind time, so every rebind
 * repaints them. The collection icon and its count are registered as child click targets, which
 * leaves the collect action to whoever listens on the adapter.
 */
package hik.business.fp.ccrphone.main.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.bean.HomeCourseBean;
import hik.business.fp.ccrphone.main.ui.widget.selector.SelectorHolder;
import hik.business.fp.ccrphone.main.ui.widget.selector.shape.ShapeDrawableBuilder;
import hik.business.fp.ccrphone.main.utils.TimeUtils;

public class HomeCoursesAdapter extends XBaseAdapter<HomeCourseBean> {

    public HomeCoursesAdapter(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.fp_course_item_home_course;
    }

    @Override
    protected void convert(XBaseViewHolder helper, HomeCourseBean item) {
        //课程图片
        helper.setImageUrl(R.id.iv_fp_course_item_home_img, item.getCourseCoverUrl(),
                2);
        //课程播放次数
        helper.setText(R.id.tv_fp_course_item_home_playCount, item.getPlayCount() + "次观看");
        //课时长度
        helper.setText(R.id.tv_fp_course_item_home_length, TimeUtils.formatDuration(item.getCourseLength()));

        // Semi-transparent black mask (alpha 0x4D = 77 of 255, about 30%), square at the top and
        // rounded by 2 at the bottom corners only.
        View view = helper.getView(R.id.ll_fp_course_item_home_img_mask);
        ShapeDrawableBuilder builder = SelectorHolder.getBuilder();
        builder.setSolidColorHex("#4D000000");
        builder.setTopLeftRadius(0.0F);
        builder.setTopRightRadius(0.0F);
        builder.setBottomLeftRadius(2.0F);
        builder.setBottomRightRadius(2.0F);
        builder.applyTo(view);


        //课时类型
        int colorId = 0;
        // Type codes come from the fp_course_tabs_code integer array, and only indexes 1 to 4 are
        // compared, so the array must hold at least five entries or this throws
        // ArrayIndexOutOfBoundsException.
        int[] courseCodeArr = mContext.getResources().getIntArray(R.array.fp_course_tabs_code);
        int typeCourse = item.getCourseType();
        if (typeCourse == courseCodeArr[1]) {//专业知识
            colorId = R.color.fp_ccrphone_course_profession_tag;
        } else if (typeCourse == courseCodeArr[2]) {//福利课
            colorId = R.color.fp_ccrphone_course_welfare_tag;
        } else if (typeCourse == courseCodeArr[3]) {//大讲堂
            colorId = R.color.fp_ccrphone_course_public_tag;
        } else if (typeCourse == courseCodeArr[4]) {//专家课
            colorId = R.color.fp_ccrphone_course_expert_tag;
        } else {
            // Any type not equal to entries 1 to 4, including a value equal only to entry 0, falls
            // through to the "other" tag color.
            colorId = R.color.fp_ccrphone_course_other_tag;
        }

        //课程类型
        TextView tvCoursetype = helper.getView(R.id.tv_fp_course_item_home_courseTypeName);
        ShapeDrawableBuilder shapeDrawableBuilder = SelectorHolder.getBuilder();

        // Takes a color resource id, unlike setSolidColorHex above, which takes a hex string; all
        // four corners get radius 2.
        shapeDrawableBuilder.setSolidColor(colorId);
        shapeDrawableBuilder.setAllCornerRadii(2.0F);
        shapeDrawableBuilder.applyTo(tvCoursetype);
        tvCoursetype.setText(item.getCourseTypeName());
        tvCoursetype.setClickable(false);

        //课时名称
        helper.setText(R.id.tv_fp_course_item_home_courseName, item.getCourseName());
        //老师名称
        helper.setText(R.id.tv_fp_course_item_home_teacherName, item.getTeacherName());
        //收藏 未收藏
        if (item.isCollect()) {
            helper.setImageResource(R.id.tv_fp_course_item_home_collection, R.mipmap.ic_fp_course_collection);
        } else {
            helper.setImageResource(R.id.tv_fp_course_item_home_collection, R.mipmap.ic_fp_course_uncollection);
        }
        // Registers the icon as a child click target so taps on it are reported through the
        // adapter's child click callback.
        helper.addOnClickListener(R.id.tv_fp_course_item_home_collection);


        //显示收藏人数
        helper.setVisible(R.id.tv_fp_course_item_home_collectionCount, item.getCollectCount() > 0);
        // The count text is formatted even when hidden; the resource string must hold one
        // placeholder that accepts the count as a string.
        helper.setText(R.id.tv_fp_course_item_home_collectionCount,
                String.format(mContext.getString(R.string.fp_ccrphone_course_collection_count), String.valueOf(item.getCollectCount())));
        helper.addOnClickListener(R.id.tv_fp_course_item_home_collectionCount);

        //免费课显示 免费；已购课显示 已购买；其余显示 付费价格
        if (item.isFree()) {
            // isFree is checked first, so a free course shows the free label in the price color
            // whatever its purchase flag says.
            helper.setText(R.id.tv_fp_course_item_home_price, mContext.getString(R.string.fp_ccrphone_course_status_free));
            helper.setVisible(R.id.tv_fp_course_item_home_price, true);
            helper.setTextColor(R.id.tv_fp_course_item_home_price, ContextCompat.getColor(mContext, R.color.fp_course_price));
        } else {
            if (item.hasPay()) {
                // Bought paid courses show the paid label in gray.
                helper.setText(R.id.tv_fp_course_item_home_price, mContext.getString(R.string.fp_ccrphone_course_status_payed));
                helper.setTextColor(R.id.tv_fp_course_item_home_price, ContextCompat.getColor(mContext, R.color.fp_text_gray));
            } else {
                // Html.fromHtml decodes the yen entity into the currency sign, so a price of 99
                // shows as that sign, a space, then 99.
                String yuan = Html.fromHtml("&yen").toString();
                helper.setText(R.id.tv_fp_course_item_home_price, String.format("%s %s", yuan, item.getPrice()));
                helper.setVisible(R.id.tv_fp_course_item_home_price, true);
                helper.setTextColor(R.id.tv_fp_course_item_home_price, ContextCompat.getColor(mContext, R.color.fp_course_price));
            }
        }

    }
}
