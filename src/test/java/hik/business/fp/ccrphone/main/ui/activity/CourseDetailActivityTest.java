/*
 * Opens the course detail screen for a course id and checks three things: the header and chapter
 * rows, that the star button un-collects the course on the server, and that a chapter row opens
 * the player with its id. open is also used by the error path tests.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hik.business.fp.ccrphone.CourseTestSupport;
import hik.business.fp.ccrphone.R;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6: the course header and its chapters; the star toggles; a chapter opens the player once storage is granted. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest extends CourseTestSupport {

    static CourseDetailActivity open(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("extra_course_id", courseId);
        return Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsHeaderAndChaptersTogglesStarAndOpensPlayer() {
        CourseDetailActivity detail = open("c01");
        RecyclerView list = detail.findViewById(R.id.fp_rcv_page);
        Ui.waitUntil(() -> row(list, "第3节   课程总结（无视频）") != null);
        String text = Ui.text(detail);
        // Ui.text joins labels in screen order with |, so one contains call checks the header's
        // labels and their order together.
        assertTrue(text, text.contains("课程详情|消防设施操作员基础|已收藏|王老师|消防设施操作员入门课程，讲解消防基础知识与设施分类。|共3节|已学0%"));
        assertTrue(text, text.contains("第1节   消防概述|0%|时长 00:10:00"));

        detail.findViewById(R.id.tv_fp_course_course_detail_collection).performClick();
        // After the click the label reads 收藏 instead of 已收藏, and c01 must be gone from the user's
        // collection on the server.
        Ui.waitUntil(() -> Ui.text(detail).contains("消防设施操作员基础|收藏|"));
        assertFalse(routes().collected(USER).contains("c01"));

        // Both storage permissions are granted first; without them the row click asks for
        // permission instead of opening the player.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickRow(list, "第2节   燃烧与灭火原理", 0);
        Intent player = nextIntent(CourseVideoPlayerActivity.class);
        // The intent must carry the clicked row's chapter, ch0102.
        assertEquals("ch0102", player.getStringExtra("extra_chapter_id"));
    }
}
