/*
 * Contract for injecting the seven course screens, three fragments and four activities;
 * MainComponent implements it, and its Builder returns this type. Java picks the overload by the
 * argument's static type, so a screen passed through a supertype reference would not match these
 * overloads.
 */
package hik.business.fp.ccrphone.base.di.component;

import hik.business.fp.ccrphone.main.ui.activity.CourseDetailActivity;
import hik.business.fp.ccrphone.main.ui.activity.CourseIntroActivity;
import hik.business.fp.ccrphone.main.ui.activity.CourseSearchActivity;
import hik.business.fp.ccrphone.main.ui.activity.CourseVideoPlayerActivity;
import hik.business.fp.ccrphone.main.ui.fragment.ChaptersFragment;
import hik.business.fp.ccrphone.main.ui.fragment.HomeCoursesFragment;
import hik.business.fp.ccrphone.main.ui.fragment.HomeFragment;

public interface UiInjector {

    void inject(HomeFragment homeFragment);

    void inject(HomeCoursesFragment homeCoursesFragment);

    void inject(CourseDetailActivity courseDetailActivity);

    void inject(CourseVideoPlayerActivity courseVideoPlayerActivity);

    void inject(ChaptersFragment chaptersFragment);

    void inject(CourseSearchActivity searchActivity);

    void inject(CourseIntroActivity introActivity);

}
