/*
 * Caches a start-page image on disk and reads it back as a Bitmap. Both download and
 * getImageFromUri turn the URL into a file name with URL-safe Base64, so one URL always maps to
 * the same file in the download cache directory. A read finds the image only after a download of
 * the same URL has stored it.
 */
package cherish.android.autogreen.downloadimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cherish.android.autogreen.AppConfig;
import cherish.android.autogreen.AppContext;

import com.tordavia.android2.base.util.LogUtils;
import com.qiniu.android.utils.UrlSafeBase64;

import java.io.File;
import java.io.FileInputStream;

public final class FirstPageHelper {

    private static final String TAG = FirstPageHelper.class.getSimpleName();

    /**
     * 启动页面，下载图片
     *
     * @param uri 网络图片 url
     */
    public static void download(final String uri) {
        final HttpHandler handler = HttpHandler.initialize(AppContext.getInstance());
        // 根据图片的 url，生成固定的文件名
        final String fileKey = UrlSafeBase64.encodeToString(uri);
        LogUtils.e(TAG, "uri=" + uri);
        LogUtils.e(TAG, "fileKey=" + fileKey);
        // The download is handed to AppContext.executeThread rather than run inline, so this
        // method does not wait for the file.
        AppContext.executeThread(new Runnable() {
            @Override
            public void run() {
                handler.download(uri, fileKey,
                        AppContext.getInstance(),
                        new HttpDownloadListener() {
                            @Override
                            public void onStart(File file) { }

                            @Override
                            public void onDownLoading(long downloaded, long total) { }

                            @Override
                            public void onFailure(Exception e) {
                                LogUtils.e(TAG, e);
                                try {
                                    // Removes whatever was left under this key so a later read
                                    // does not decode a failed download. Errors from the delete
                                    // are ignored.
                                    getCacheFile(fileKey).delete();
                                } catch (Exception ee) { }
                            }

                            @Override
                            public void onSuccess(File file) {
                                LogUtils.e("####", "download=" + file);
                            }
                        });
            }
        });
    }

    /**
     * 获取下载的文件
     */
    private static File getCacheFile(String fileKey) {
        return new File(AppConfig.PATH_DOWNLOAD_CACHE, fileKey);
    }

    /**
     * 获取下载到本地图片的 Bitmap
     *
     * @param uri 网络图片 url
     */
    public static Bitmap getImageFromUri(String uri) {
        Bitmap bitmap = null;
        String fileKey = UrlSafeBase64.encodeToString(uri);
        LogUtils.d(TAG, "uri=" + uri);
        LogUtils.d(TAG, "fileKey=" + fileKey);
        // A missing or unreadable file is logged and yields null. decodeStream also returns null
        // for data it cannot decode, so callers must handle null.
        try (FileInputStream in = new FileInputStream(getCacheFile(fileKey))) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
        return bitmap;
    }
}
