/*
 * Callbacks for an unzip: start with the archive, progress as current of total with a path, then
 * failure or the resulting file.
 */
package cherish.android.autogreen.downloadimage;

import java.io.File;
import java.util.zip.ZipFile;

public interface UnzipListener {

    /**
     * 解压开始
     */
    void onStart(ZipFile zipFile);

    /**
     * 解压中
     */
    void onUnziping(String unZipPath, int current, int total);

    /**
     * 解压失败
     */
    void onFailure(Exception e);

    /**
     * 解压成功
     *
     * @param file 解压后文件
     */
    void onSuccess(File file);
}
