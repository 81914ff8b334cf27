package com.tordavia.android2.base.util;

import cherish.android.autogreen.AppContext;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.Map;

public final class QiniuHelper {
	
	private static final String TAG = QiniuHelper.class.getSimpleName();

	/**
	 * Files above 512 KB are sent in 256 KB chunks, with a 10 s connect timeout, a 60 s response
	 * timeout and up to 5 retries, over http to the upload host of the qiniu_upload_host setting.
	 */
	private static final Configuration CONFIG = new Configuration.Builder()
        .zone(new FixedZone(new String[]{AppContext.getInstance().getString(R.string.qiniu_upload_host)}))
        .useHttps(false)
        .chunkSize(256 * 1024)  				// 分块上传时，每块的大小
        .putThreshhold(512 * 1024)  			// 启用分块上传阀值
        .connectTimeout(10)           			// 连接超时
        .responseTimeout(60)          			// 服务器响应超时
        .retryMax(5)                  			// 重试次数
        .build();

	private static final UploadManager UPLOAD_MANAGER = new UploadManager(CONFIG);
	
	/**
	 * Does nothing, and never calls completionHandler, if the file is missing or not a regular
	 * file, or if params is null.
	 */
	public static final void upload(String contentToken, File file, UpCompletionHandler completionHandler, Map<String, String> params) {
		if (file != null
				&& file.exists()
				&& file.isFile()
				&& params != null) {
			UPLOAD_MANAGER.put(
				file, 									//file
				null, 									//key
				contentToken, 							//token
				completionHandler, 						//UpCompletionHandler
				new UploadOptions(params, null, false,
					new UpProgressHandler(){
						@Override
						public void progress(String key, double percent) {
							LogUtils.d(QiniuHelper.TAG, "qiniu upload progress " + key + ";  percent=" + percent);
						}
					}, null)
				//UploadOptions
			);
		}
	}
	
	public static final void upload(File file, UpCompletionHandler completionHandler, Map<String, String> params) {
		// Uses the token of the currently signed-in user.
		upload(SecurityHelper.findUserData().getUser().getContentToken(), file, completionHandler, params);
	}
}
