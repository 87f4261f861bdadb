/*
 * Robolectric test of the shared MVP base screen. A minimal subclass takes the header config from
 * CustomViewHolder, sets a title and applies it. The single test first checks the header title and
 * back button. It then feeds a LoadingObserver from a hand-driven subject: the loading dialog
 * opens on subscribe and closes on error, and a mapped error toast appears. Finally it checks that
 * the back button finishes the screen.
 */
package hik.common.fp.basekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.SocketTimeoutException;

import hik.common.fp.R;
import hik.common.fp.basekit.customview.CustomViewConfig;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.basekit.mvp_dagger.IPresenter;
import hik.common.fp.core.app.AppContextHolder;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.errorhandle.observer.LoadingObserver;
import hik.common.fp.util.CustomViewHolder;
import hik.hui.toast.HuiToast;
import io.reactivex.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseScreenTest {

    /** A minimal screen on the MVP base, titled from the shared header config. */
    public static class TitledScreen extends BaseMVPDaggerActivity<IPresenter> {
        /**
         * Left empty: the screen needs nothing injected for this test.
         */
        @Override
        protected void injectComponent(ActivityConfig config) {
        }

        @Override
        protected void initViews() {
            CustomViewConfig config = CustomViewHolder.copy();
            config.setTitle("课程列表");
            // applyTitleConfig puts the title into the header TextView that the test reads back by
            // id.
            applyTitleConfig(config);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fp_basekit_content_layout_fl;
        }
    }

    @Test
    public void screenShowsHeaderAndLoadingObserverDrivesDialog() {
        // The app context holder is given an application and a base URL before any screen is
        // built.
        AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication(), "https://127.0.0.1:1/api/");
        // Called for its side effect of creating the holder instance before the screen's initViews
        // calls CustomViewHolder.copy().
        CustomViewHolder.getInstance();
        TitledScreen screen = Robolectric.buildActivity(TitledScreen.class).setup().get();

        TextView title = screen.findViewById(R.id.fp_basekit_tv_header_layout_title);
        assertEquals("课程列表", title.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fp_basekit_iv_header_layout_back).getVisibility());

        // A PublishSubject stands in for a request. Nothing arrives until the test calls onError,
        // so the loading state can be checked between subscribe and failure.
        PublishSubject<String> request = PublishSubject.create();
        request.subscribe(new LoadingObserver<String>(screen, screen) {
            @Override
            public void onNext(String s) {
            }
        });
        // The observer opens its dialog on subscribe, so the latest dialog right after subscribe
        // is the loading one.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // A SocketTimeoutException is expected to map to the socket-timeout string resource.
        // Idling the main looper runs the dismiss and the toast posted there before the asserts.
        request.onError(new SocketTimeoutException());
        ShadowLooper.idleMainLooper();
        assertFalse(loading.isShowing());
        // The toast text is read from the toast library's static view, not through ShadowToast.
        TextView toast = HuiToast.toastView.findViewById(hik.hui.toast.R.id.toast_text);
        assertEquals(screen.getString(R.string.fp_basekit_error_socket_timeout), toast.getText().toString());

        // The header's back arrow must finish the screen.
        screen.findViewById(R.id.fp_basekit_iv_header_layout_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
