package cherish.android.autogreen.downloadimage;

/**
 * Callbacks reporting one upload; success returns the stored key, not a local file.
 */
public interface HttpUploadListener {

    /**
     * 上传开始
     */
    void onStart();

    /**
     * 上传中
     *
     * @param fileUpload 已上传文件字节数
     * @param fileTotal  文件总字节数
     */
    void onUpLoading(long fileUpload, long fileTotal);

    /**
     * 上传失败
     */
    void onFailure(Exception e);

    /**
     * 上传成功
     *
     * @param fileKey 上传后的文件 key
     */
    void onSuccess(String fileKey);
}
