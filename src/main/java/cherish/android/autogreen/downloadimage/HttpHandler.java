/*
 * Downloads a URL on the calling thread into a named file under AppConfig.PATH_DOWNLOAD_CACHE
 * through one lazily created OkHttpClient. The body streams into a .tmp sibling that is renamed
 * over the target only after a full read; onStart runs first, and any exception in the transfer,
 * including one from onDownLoading, ends in onFailure instead of onSuccess.
 */
package cherish.android.autogreen.downloadimage;

import android.content.Context;

import cherish.android.autogreen.AppConfig;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * 文件下载：同步执行（调用方已在后台线程），下载到 AppConfig.PATH_DOWNLOAD_CACHE 下的 fileKey
 */
public final class HttpHandler {

    private static HttpHandler instance;

    private final OkHttpClient mClient = new OkHttpClient();

    private HttpHandler() {
        mClient.setConnectTimeout(15, TimeUnit.SECONDS);
        mClient.setReadTimeout(30, TimeUnit.SECONDS);
    }

    public static synchronized HttpHandler initialize(Context context) {
        if (instance == null) {
            instance = new HttpHandler();
        }
        return instance;
    }

    /**
     * 下载文件。先写到临时文件，完成后改名为 fileKey，所以失败时不会留下不完整的文件。
     *
     * @param url      文件地址
     * @param fileKey  本地文件名
     * @param listener 下载开始、进度、成功或失败的回调（都在当前线程）
     */
    public void download(String url, String fileKey, Context context, HttpDownloadListener listener) {
        File dir = new File(AppConfig.PATH_DOWNLOAD_CACHE);
        File file = new File(dir, fileKey);
        File tmp = new File(dir, fileKey + ".tmp");
        listener.onStart(file);
        InputStream is = null;
        OutputStream os = null;
        try {
            // Checked first so an existing directory is not treated as a mkdirs failure.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("无法创建目录 " + dir);
            }
            Response response = mClient.newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful()) {
                // Closed here because is has not been assigned yet, so the finally block would not
                // release this body.
                body.close();
                throw new IOException("下载失败 " + response.code() + " " + url);
            }
            // OkHttp reports -1 when the length is unknown, and that value is passed to
            // onDownLoading as total.
            long total = body.contentLength();
            is = body.byteStream();
            os = new FileOutputStream(tmp);
            byte[] buf = new byte[8192];
            long downloaded = 0;
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
                downloaded += len;
                listener.onDownLoading(downloaded, total);
            }
            // Closed before renaming so all bytes are flushed to tmp, and nulled so the catch
            // block does not close it again.
            os.close();
            os = null;
            // An existing file is removed first because File.renameTo does not reliably overwrite
            // a target.
            if (file.exists() && !file.delete()) {
                throw new IOException("无法覆盖 " + file);
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("无法保存 " + file);
            }
        } catch (Exception e) {
            closeQuietly(os);
            tmp.delete();
            listener.onFailure(e);
            return;
        } finally {
            closeQuietly(is);
        }
        // Outside the try, so an exception thrown by onSuccess reaches the caller instead of
        // triggering onFailure.
        listener.onSuccess(file);
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
