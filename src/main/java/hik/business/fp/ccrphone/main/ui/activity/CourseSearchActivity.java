/*
 * Searches courses by keyword and lists them with the paged base page's adapter. Nothing loads on
 * open: loadData is empty, and results come from presenter.searchCourses when the keyboard's
 * search key is pressed or from the text watcher and searchHandler. The header is turned off
 * before creation and swipe-refresh after initView. Tapping a course opens the detail or intro
 * page. Tapping its collect icon or count stores it as selectedCourse, so showToggle can update
 * that row.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.base.di.component.MainComponent;
import hik.business.fp.ccrphone.inject.BindingModule;
import hik.business.fp.ccrphone.core.contract.view.ToggleCallback;
import hik.business.fp.ccrphone.course.presenter.HomeCoursePresenter;
import hik.business.fp.ccrphone.main.bean.HomeCourseBean;
import hik.business.fp.ccrphone.main.ui.adapter.HomeCoursesAdapter;
import hik.business.fp.ccrphone.main.ui.adapter.XBaseAdapter;
import hik.business.fp.ccrphone.main.ui.widget.selector.SelectorHolder;
import hik.business.fp.ccrphone.main.ui.widget.selector.shape.ShapeDrawableBuilder;
import hik.business.fp.ccrphone.main.utils.WeakHandler;
import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.hui.toast.HuiToast;

/**
 * 课程搜索
 *
 */
public class CourseSearchActivity extends BasePageActivity<HomeCourseBean, HomeCoursePresenter> implements ToggleCallback {

    View mLlSearch;
    EditText mEdtSearch;

    /**
     * Shared by the text watcher and this class; its what 0 messages are dropped before a keyboard
     * search and on destroy.
     */
    @SuppressLint("HandlerLeak")
    final WeakHandler<CourseSearchActivity> searchHandler = new CourseSearchHandler(this, this);
    /**
     * The row whose collect toggle is pending; showToggle edits this object in place.
     */
    private HomeCourseBean selectedCourse; //选中的课程

    @Override
    protected int getLayoutId() {
        return R.layout.fp_course_course_search;
    }

    /**
     * Empty so opening the page triggers no request; the list fills only from searches.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onPreCreate() {
        // Header turned off before the base onPreCreate, which runs first in creation.
        setHeaderEnabled(false);
        super.onPreCreate();
    }

    @Override
    protected void initView() {
        super.initView();
        // Pull-to-refresh off, since there is no keyword to refresh with.
        mSwipeRefreshLayout.setEnabled(false);

        ShapeDrawableBuilder builder = SelectorHolder.getBuilder();
        builder.setSolidColor(R.color.white);
        builder.setAllCornerRadii(4F);
        builder.applyTo(mLlSearch);

        mEdtSearch.addTextChangedListener(new CourseSearchTextWatcher(this));
        mEdtSearch.setOnEditorActionListener((v, actionId, event) -> { //键盘搜索键触发搜索
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = mEdtSearch.getText().toString().trim();
                // A blank or whitespace-only key shows a toast, and the action is still consumed
                // so the keyboard stays.
                if (TextUtils.isEmpty(key)) {
                    HuiToast.showToast(getApplicationContext(), getString(R.string.fp_ccrphone_course_search_check));
                    return true;
                }
                // Drops queued what 0 messages, then starts again from page 1 with the trimmed
                // key.
                searchHandler.removeMessages(0);
                mPage = 1;
                presenter.searchCourses(key, mPage);
                KeyboardUtils.hideSoftInput(v);
                // True marks the search action as handled; other actions return false for default
                // handling.
                return true;
            }
            return false;
        });

        mEdtSearch.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued what 0 messages so none is handled after the activity is gone.
        searchHandler.removeMessages(0);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The collect icon and the collect count both toggle.
        if (view.getId() == R.id.tv_fp_course_item_home_collection || view.getId() == R.id.tv_fp_course_item_home_collectionCount) {
            selectedCourse = mAdapter.getData().get(position);
            if (selectedCourse.isCollect()) {
                presenter.unfollowCourse(selectedCourse.getId());
            } else {
                presenter.followCourse(selectedCourse.getId());
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        HomeCourseBean bean = mAdapter.getData().get(position);
        // Paid or free courses open the detail page; others open the intro page to order.
        if (bean.hasPayOrFree()) {
            CourseDetailActivity.start(this, bean.getId());
        } else {
            CourseIntroActivity.start(this, bean.getId());
        }
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_fp_course_search_cancel) {
            finish();
        }
    }

    @Override
    public void showToggle(boolean result) {
        if (selectedCourse != null) {
            long count = selectedCourse.getCollectCount();
            // Adjusted locally by one: 10 becomes 11 after collecting, 9 after uncollecting.
            count = result ? count + 1 : count - 1;
            selectedCourse.setCollectCount(count);
            selectedCourse.setCollect(result);
            // Only the row holding selectedCourse is redrawn, found by indexOf in the adapter's
            // data.
            mAdapter.notifyItemChanged(mAdapter.getData().indexOf(selectedCourse));
        }
    }

    @Override
    public XBaseAdapter<HomeCourseBean> createAdapter() {
        if (mAdapter == null) {
            mAdapter = new HomeCoursesAdapter(this);
        }
        return mAdapter;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CourseSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showEmptyState(int type) {
        // The type argument is ignored; every empty result shows the same search-empty image and
        // text.
        showEmptyView(getDrawable(R.mipmap.ic_fp_course_search_empty), getString(R.string.fp_ccrphone_no_data2));
    }

    /**
     * Left empty so searches show no loading dialog.
     */
    @Override
    public void showLoadingDialog() {
        //do nothing
    }

    @Override
    protected void injectComponent(ActivityConfig appComponent) {
        MainComponent.Builder builder = MainComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setModule(new BindingModule(this));
        builder.build().inject(this);
    }
}
