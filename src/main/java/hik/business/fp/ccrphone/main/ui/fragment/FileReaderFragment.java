/*
 * Shows a document inside a TbsReaderView placed in the bound container, and downloads the file
 * first when there is no non-empty cached copy. loadFile stores the directory, file name and URL,
 * rebuilds the reader, and then either opens the cached file under rootDir or calls downloadFile.
 * downloadFile fetches the file on the io scheduler and, back on the main thread, opens it or
 * shows the error layout. The reader callback, the preOpen check and the download result all
 * switch between the container and the error layout through showReader and showError. mContainer
 * and mErrorLayout come from the view binding, so loadFile must run after the view is bound.
 */
package hik.business.fp.ccrphone.main.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.tencent.smtt.sdk.TbsReaderView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.base.common.PathConfig;
import hik.business.fp.ccrphone.main.ui.widget.selector.SelectorHolder;
import hik.business.fp.ccrphone.main.ui.widget.selector.shape.ShapeDrawableBuilder;
import hik.common.fp.util.FpLog;
import hik.common.fp.basekit.base.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class FileReaderFragment extends BaseFragment {
    private static final String LOG_TAG = "FileReaderFragment";
    /**
     * Created on demand in openFile and handed to the reader as the "tempPath" bundle entry.
     */
    private static final String tempDir = PathConfig.tbsTempPath;
    /**
     * Prefix of every cached file path built by buildFilePath.
     */
    private static final String rootDir = PathConfig.filePath;
    private TbsReaderView readerView;
    /**
     * Set in onAttach and used as the constructor context of each new reader.
     */
    private Context context;

    /**
     * Assigned by FileReaderFragment_ViewBinding and nulled on unbind.
     */
    ViewGroup mContainer;
    View mErrorLayout;

    /**
     * Arguments of the last loadFile call, reused by the reload button and the download result to
     * rebuild the same path.
     */
    private String dirName;
    private String fileName;
    private String fileUrl;

    public static FileReaderFragment newInstance() {
        return new FileReaderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_course_file_reader;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews(View view) {
        setupViews();
    }

    private void setupViews() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        // readerView stays null until loadFile has built a reader, so the check avoids stopping or
        // removing a reader that was never created.
        if (readerView != null) {
            readerView.onStop();
            mContainer.removeView(readerView);
        }
        super.onDestroyView();
    }

    /**
     * The download result can arrive after the user has left, so results are handled only while
     * the fragment is added, not being removed or detached, and still has a view.
     */
    public boolean isFragmentActive() {
        return !isRemoving() && getActivity() != null && !isDetached() && isAdded() && getView() != null;
    }

    private void createReader() {
        // Each load replaces the reader, and the old one is stopped before it is dropped so that
        // two readers never hold the container.
        mContainer.removeAllViews();
        if (readerView != null) {
            // 关闭旧的阅读器
            readerView.onStop();
        }
        // 创建阅读器
        readerView = new TbsReaderView(context, (actionType, args, result) -> {
            // NOTIFY_CANDISPLAY brings the container forward and NOTIFY_ERRORCODE swaps in the
            // error layout; every action code is logged whether or not it is handled.
            switch (actionType) {
                case TbsReaderView.ReaderCallback.NOTIFY_CANDISPLAY:
                    showReader();
                    break;
                case TbsReaderView.ReaderCallback.NOTIFY_ERRORCODE:
                    showError();
                    break;
                default:
                    break;
            }
            FpLog.debug(LOG_TAG, "code = " + String.valueOf(actionType));
        });
        mContainer.addView(readerView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    private String buildFilePath(String courseId, String fileName) {
        return rootDir + buildFileName(courseId, fileName);
    }

    private String buildFileName(String courseId, String fileName) {
        // Slashes are stripped from the directory id and the name is appended after a dot, so
        // "a/b" with "pdf" gives "ab.pdf" directly under rootDir.
        return courseId.replace("/", "") + "." + fileName;
    }

    /**
     * 文件加载
     *
     * @param fileName 文件扩展名
     * @param fileUrl  文件地址
     */
    public void loadFile(String dir, String fileName, String fileUrl) {
        this.dirName = dir;
        this.fileName = fileName;
        this.fileUrl = fileUrl;

        // Resets to the reader view so an error layout left from an earlier attempt is cleared
        // before the new attempt.
        mContainer.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);
        // 初始化TBS
        createReader();

        // 打开文件
        if (TextUtils.isEmpty(fileUrl)) {
            // An empty URL fails at once, and no cache lookup or download is tried.
            showError();
        } else {
            File file = new File(buildFilePath(dir, fileName));
            // A zero-length file counts as missing, which also covers the empty file downloadFile
            // leaves behind when a download fails after it has recreated the file.
            if (!file.exists() || file.length() <= 0) {
                // 下载文件
                downloadFile(fileUrl, buildFilePath(dir, fileName));
            } else {
                // 打开文件
                openFile(file.toString());
            }
        }
    }

    /**
     * 打开文件
     *
     * @param filePath 文件路径
     */
    private void openFile(String filePath) {

        // 指定的文件路径是否存在
        File file = new File(tempDir);
        // The temp directory is made here because the reader is told to use it.
        if (!file.exists()) {
            file.mkdir();
        }

        Bundle bundle = new Bundle();
        // 传递文件路径
        bundle.putString("filePath", filePath);
        // 加载插件保存的路径
        bundle.putString("tempPath", tempDir);

        // 先判断是否可以打开当前文件
        boolean isFileOpen = readerView.preOpen(fileName, false);
        if (isFileOpen) {
            readerView.openFile(bundle);
            showReader();
        } else {
            showError();
        }
    }

    public void showError() {
        // Posted to the container so the view changes run from the UI thread's queue, whichever
        // caller invokes showError.
        mContainer.post(() -> {
            mContainer.setVisibility(View.GONE);
            mErrorLayout.setVisibility(View.VISIBLE);

            TextView mRefreshError = mErrorLayout.findViewById(R.id.tv_error_refresh);
            mRefreshError.setText("重新加载");

            TextView mTextTip = mErrorLayout.findViewById(R.id.tv_error_tip);
            mTextTip.setText("讲义加载失败");

            // 设置重新加载按钮样式
            ShapeDrawableBuilder builder = SelectorHolder.getBuilder();
            builder.setSolidColor(R.color.white);
            builder.setStrokeWidth(1);
            builder.setStrokeColor(R.color.fp_text_gray);
            builder.applyTo(mRefreshError);

            // Retrying deletes the cached copy first, so loadFile sees no file and downloads it
            // again instead of reopening a file that may be bad.
            mRefreshError.setOnClickListener(v -> {
                // 重新下载文件
                String filePath = buildFilePath(dirName, fileName);
                if (!TextUtils.isEmpty(filePath)) {
                    FileUtils.delete(filePath);
                }
                loadFile(dirName, fileName, fileUrl);
            });
        });
    }

    public void showReader() {
        mContainer.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);
    }

    /**
     * 通过OkHttp 把文件写到本地 再通过ReaderView加载
     */
    @SuppressLint("CheckResult")
    private void downloadFile(String fileUrl, String filePath) {
        // The blocking OkHttp call runs on the io scheduler, and the result is handled on the main
        // thread. true is emitted after the whole body is copied; false is emitted on an
        // IOException or an unsuccessful response status.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            OkHttpClient client = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url(fileUrl);
            Request request = builder.build();

            InputStream is = null;
            byte[] buf = new byte[1024];
            int len = 0;
            RandomAccessFile rPath = null;
            Response response;
            File downPath;
            try {
                downPath = new File(filePath);
                // The target is recreated empty before the request is sent, so a stale copy is
                // never mixed with new bytes.
                FileUtils.createFileByDeleteOldFile(downPath);
                response = client.newCall(request).execute();
                if (response != null && response.isSuccessful()) {
                    is = response.body().byteStream();
                    // Writing starts at offset 0 of the freshly emptied file, so the result holds
                    // exactly the response body.
                    rPath = new RandomAccessFile(downPath, "rw");
                    while ((len = is.read(buf)) != -1) {
                        rPath.write(buf, 0, len);
                    }
                    response.body().close();
                    emitter.onNext(true);
                } else {
                    if (response != null) {
                        response.close();
                    }
                    emitter.onNext(false);
                }
            } catch (IOException e) { // 下载失败
                e.printStackTrace();
                emitter.onNext(false);
            } finally {
                // Both streams are closed whether the copy succeeded or failed; a failure while
                // closing is also reported as false.
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (rPath != null) {
                        rPath.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onNext(false);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    // A result that arrives after the fragment is gone is dropped, so views that
                    // no longer exist are not touched.
                    if (isFragmentActive()) {
                        if (success) {
                            // 下载完之后打开文件
                            mContainer.post(() -> openFile(buildFilePath(dirName, fileName)));
                        } else {
                            showError();
                        }
                    }
                });
    }
}
