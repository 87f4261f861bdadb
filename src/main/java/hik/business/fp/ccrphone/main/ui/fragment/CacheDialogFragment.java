/*
 * Shows a bottom dialog listing a course's chapters for caching. newInstance puts the course id in
 * the arguments, and onCreateView binds the views and runs initViews, which reads that id, sets up
 * the adapter, shows the download task count and requests the first page through loadChapters.
 * Each page request goes to CourseApiImpl, and its result goes to a CacheLoadCallback that
 * receives this fragment. A tap on a row's download icon or progress text looks up the chapter in
 * chapterCache and passes its state to the ChapterDownloadListener set by the caller.
 */
package hik.business.fp.ccrphone.main.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.base.common.ApiServiceHolder;
import hik.business.fp.ccrphone.core.contract.model.impl.CourseApiImpl;
import hik.business.fp.ccrphone.main.bean.CacheChapterBean;
import hik.business.fp.ccrphone.main.bean.ChapterBean;
import hik.business.fp.ccrphone.main.downloader.DownloadManager;
import hik.business.fp.ccrphone.main.ui.activity.CourseCacheActivity;
import hik.business.fp.ccrphone.main.ui.adapter.CacheDialogAdapter;
import hik.business.fp.ccrphone.main.ui.widget.selector.SelectorHolder;
import hik.business.fp.ccrphone.main.ui.widget.selector.shape.ShapeDrawableBuilder;
import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;
import hik.common.fp.errorhandle.RxTransformers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CacheDialogFragment extends DialogFragment implements BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Not private because CacheDialogFragment_ViewBinding assigns these fields directly.
     */
    RecyclerView mRecyclerView;
    TextView mTvCount;
    CacheDialogAdapter adapter;

    /**
     * Read from the arguments in initViews; it is null if the arguments lack the key.
     */
    String courseId;

    private Context context;

    private CourseApiImpl courseApi;

    /**
     * Page sent with each fetchChapters call, starting at 1.
     */
    int pageNum = 1;
    /**
     * 缓存的章节
     */
    final Map<String, CacheChapterBean> chapterCache = new HashMap<>();

    private void loadChapters() {
        // The courseApi is created on the first call and reused for every later page.
        if (courseApi == null) {
            courseApi = new CourseApiImpl(ApiServiceHolder.getInstance().getService());
        }
        // Every call, whether from initViews or from load-more, asks for the page in pageNum and
        // applies unwrapData before the result reaches CacheLoadCallback.
        courseApi.fetchChapters(courseId, pageNum)
                .compose(RxTransformers.unwrapData())
                .subscribe(new CacheLoadCallback(this, context));

    }


    private void initViews() {
        // Requires arguments as set by newInstance; the key matches the one newInstance writes.
        courseId = getArguments().getString("extra_course_id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Rows notified as changed are redrawn without the cross-fade that DefaultItemAnimator
        // would otherwise run.
        itemAnimator.setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(itemAnimator);
        adapter = new CacheDialogAdapter(context);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this::loadChapters, mRecyclerView);
        // Runs after ButterKnife.bind in onCreateView, since updateCacheCount writes to mTvCount.
        updateCacheCount();
        loadChapters();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Kept for the layout manager, the adapter, the load callback and the activity launch.
        this.context = context;
        super.onAttach(context);
    }

    /**
     * Implemented by the caller to act on a download tap; state is the chapter's cached download
     * state, or UNDOWN when it has none.
     */
    public interface ChapterDownloadListener {
        void onChapterDownloadAction(ChapterBean bean, CacheChapterBean.State state);
    }

    private ChapterDownloadListener downloadListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here, before the dialog is created, for the style to take effect.
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before content is added; requireNonNull throws if
        // the fragment has no dialog.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.fp_course_cache_dialog, container);
        // Binding comes before initViews, which uses the bound views.
        unbinder = ButterKnife.bind(this, root);
        initViews();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind would throw.
        unbinder.unbind();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the adapter field; position indexes its data list.
        ChapterBean chapterBean = this.adapter.getData().get(position);
        CacheChapterBean cacheBean = chapterCache.get(chapterBean.getId());
        // Only the download icon and the progress text react; any other child view is ignored.
        if (view.getId() == R.id.iv_fp_course_item_chapter_download
                || view.getId() == R.id.tv_fp_course_item_chapter_cache_progress) {
            // A cached chapter sends its stored download state, converted by State.value; an
            // uncached one sends UNDOWN. With no listener set, nothing happens.
            if (cacheBean != null) {
                if (downloadListener != null) {
                    downloadListener.onChapterDownloadAction(chapterBean, CacheChapterBean.State.value(cacheBean.getDownloadState()));
                }
            } else {
                if (downloadListener != null) {
                    downloadListener.onChapterDownloadAction(chapterBean, CacheChapterBean.State.UNDOWN);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null){
            Window window = dialog.getWindow();
            final WindowManager.LayoutParams lp = window.getAttributes();
            // Pins the window to the bottom at full width and height and removes the window
            // background drawable.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            dialog.getWindow().setBackgroundDrawable(null);
        }
    }

    @SuppressLint({"StaticFieldLeak", "CheckResult"})
    public void onViewClick(View view) {
        // The top area and the close icon both dismiss; CacheDialogFragment_ViewBinding wires all
        // three ids here.
        if (view.getId() == R.id.iv_fp_course_cache_dialog_close || view.getId() == R.id.layout_fp_course_cache_dialog_top) {
            dismiss();
        } else if (view.getId() == R.id.ll_fp_course_cache_dialog_cache) {
            // The cache entry opens CourseCacheActivity and then closes the dialog.
            CourseCacheActivity.start(context);
            dismiss();
        }
    }

    public CacheDialogAdapter getAdapter() {
        return adapter;
    }

    /**
     * 更新缓存数
     */
    public void updateCacheCount() {
        // A count of 0 or less hides the badge; any positive count shows the number on a rounded,
        // tinted background. Public so callers can refresh it.
        int taskCount = DownloadManager.getInstance().getTaskCount();
        if (taskCount > 0) {
            mTvCount.setText(String.valueOf(taskCount));
            ShapeDrawableBuilder builder = SelectorHolder.getBuilder();
            builder.setSolidColorHex("#332196F3");
            builder.setAllCornerRadii(18.0F);
            builder.applyTo(mTvCount);
            mTvCount.setVisibility(View.VISIBLE);
        } else {
            mTvCount.setVisibility(View.GONE);
        }
    }

    public boolean isFragmentActive() {
        // Same five checks as BasePageFragment.isFragmentActive.
        return !isRemoving() && getActivity() != null && !isDetached() && isAdded() && getView() != null;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // If this instance is already added, it is removed in its own transaction before show adds
        // it again.
        if (isAdded()) {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } else {
            super.show(manager, tag);
        }
    }


    public static CacheDialogFragment newInstance(String courseId) {
        // Stores the course id under the key that initViews reads.
        Bundle args = new Bundle();
        args.putString("extra_course_id", courseId);
        CacheDialogFragment fragment = new CacheDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Replaces any earlier listener; passing null stops download taps from being forwarded.
     */
    public void setDownloadListener(ChapterDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }
}
