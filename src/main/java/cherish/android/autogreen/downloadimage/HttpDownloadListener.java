package cherish.android.autogreen.downloadimage;

import java.io.File;

/**
 * Callbacks reporting one download from start to either failure or success.
 */
public interface HttpDownloadListener {

    /**
     * 下载开始
     *
     * @param file 本地文件
     */
    void onStart(File file);

    /**
     * 下载中
     *
     * @param fileDownload 已下载文件字节数
     * @param fileTotal    文件总字节数
     */
    void onDownLoading(long fileDownload, long fileTotal);

    /**
     * 下载失败
     */
    void onFailure(Exception e);

    /**
     * 下载成功
     *
     * @param file 最终存储本地文件
     */
    void onSuccess(File file);
}
