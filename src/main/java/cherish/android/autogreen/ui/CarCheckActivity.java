/*
 * Lets the web page shown in this WebView screen take or pick a photo, upload it, and get the
 * uploaded image's URL back by script. The page calls photo(name) through the bridge, and the user
 * then chooses the gallery or the camera in a dialog. The image is cropped square into a file
 * under FILE_SAVEPATH, and that file is uploaded with OkHttp. onResponse parses the reply into
 * entity on a background thread and posts message 100 to mHandle, which calls the page's setImage.
 * mName, mProtraitFile and entity carry state between these steps, so a second request started
 * before the first finishes overwrites them.
 */
package cherish.android.autogreen.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.UploadImgEntity;
import cherish.android.autogreen.entity.UploadSingleImgEntity;

import com.alibaba.fastjson.JSON;
import com.tordavia.android2.AppException;
import com.tordavia.android2.base.DataManager;
import com.tordavia.android2.base.net.HttpManager;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.util.ImageUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CarCheckActivity extends DefaultWebViewActivity implements DataCallback, Callback {
	
	/**
	 * Image file that uploadServer sends; each temp-file method reassigns it, so after a crop it
	 * points at the cropped output.
	 */
	private File mProtraitFile;
	private String mProtraitPath;
    private Uri mCropUri;
    /**
     * Camera output location, kept so request code 1 can crop the photo just taken even though
     * getUploadTempFile then overwrites mCropUri and mProtraitFile.
     */
    private Uri mOrgUri;
    /**
     * Field name the page passes to photo, echoed back as the second argument of setImage.
     */
    private String mName;
    
    /**
     * Written by onResponse on the OkHttp thread and read in mHandle on the main thread.
     */
    private UploadSingleImgEntity entity;
    
	/**
	 * Side length in pixels of the crop output; with aspect 1:1 the result is 200 by 200.
	 */
	private static final int CROP = 200;
	/**
	 * Ends in a slash so file names are appended directly.
	 */
	private static final String  FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/autoGreen/Portrait/";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		vRoot = findViewById(R.id.root);
		// Page script reaches the bridge under the name "android", as android.photo(name).
		mWebView.addJavascriptInterface(new JavaScriptInterface(this), "android");
	}
	
	private class JavaScriptInterface {

		JavaScriptInterface(CarCheckActivity activity) {
			this.activity = activity;
		}

		/**
		 * Called on the WebView's bridge thread; the dialog is shown on the UI thread.
		 */
		@JavascriptInterface
	    public void photo(String name) {
			mName = name;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					imageChooseItem(new CharSequence[]{"从相册选择", "拍照"});
				}
			});
	    }

		private CarCheckActivity activity;
	}
	
	/**
	 * Runs off the main thread, like onResponse: the dialog is closed and the failure shown on the
	 * UI thread.
	 */
	@Override
	public void onFailure(Request request, IOException e) {
		closeLoadingProgress();
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				androidToast("上传失败");
			}
		});
	}

	@Override
	public void onResponse(Response response) throws IOException {
		 System.out.println("response====="+response);
		closeLoadingProgress();
		
		// Only a 200 response is parsed; any other status is closed unread and shown as a failed
		// upload, and the page gets no image.
		if (response.code() == 200) {
			// string() reads the whole body and closes it, so the body can be read only once.
			String jsonResponse = response.body().string();
			entity = JSON.parseObject(jsonResponse, UploadSingleImgEntity.class);
			Message msg = new Message();
			msg.what = 100;
			mHandle.sendMessage(msg);
		} else {
			response.body().close();
			// onFailure does not read the exception, so null is passed.
			onFailure(response.request(), null);
		}
		
	}
	
	@Override
	public void onFailure(int funcKey, Bundle params, AppException appe) {
		
	}
	
	@Override
	public void onSuccess(int funcKey, Bundle params, Object data) {
		if(funcKey == R.id.api_upload_img){
			UploadImgEntity entity = (UploadImgEntity)data;
			// Both values go through toJsString so they become quoted JavaScript literals inside
			// the script URL.
			mWebView.loadUrl("javascript:setImage(" + toJsString(entity.getImage()) +  ", " + toJsString(mName) + ");");
		}
	}

	private static String toJsString(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length() + 2);
		sb.append('\'');
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// isLetterOrDigit alone accepts non-ASCII letters; the c < 128 test sends those to
			// escapes too.
			if (c < 128 && Character.isLetterOrDigit(c)) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		sb.append('\'');
		return sb.toString();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("recode", resultCode + "结果");
		// Request codes are 1 for the camera, 2 for the gallery and 0 for the crop; any other
		// result, such as a cancel, ends the chain with no upload.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				startActionCrop(mOrgUri);// 拍照后裁剪
				break;
			case 2:
				// The gallery result carries the picked URI in data; the camera photo is read from
				// mOrgUri instead.
				startActionCrop(data.getData());// 选图后裁剪
				break;
			case 0:
				// The crop has written to mProtraitFile, which is the file uploadServer sends.
				uploadServer();
				break;
			}
		}
	}

	/**
	 * 裁剪图片
	 * @param data
	 */
	
	private void startActionCrop(Uri data) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(data, "image/*");
		// getUploadTempFile returns null, after a toast, when storage is not mounted.
		intent.putExtra("output", getUploadTempFile(data));
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1); // 裁剪框比例
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", CROP); // 输出图片大小
		intent.putExtra("outputY", CROP);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);// 除黑边
		// The result comes back as request code 0, which triggers the upload.
		startActivityForResult(intent, 0);

	}

	/**
	 * 判断sdcard是否被挂载
	 * @param uri
	 * @return
	 */
	private Uri getUploadTempFile(Uri uri) {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			File savedir = new File(FILE_SAVEPATH);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}
		} else {
			androidToast("无法保存上传的照片，请检查SD卡是否挂载");
			return null;
		}

		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());
		// The source path is tried two ways, the second only when the first is empty; it is needed
		// only for its extension. Example: a path ending ".png" gives
		// autogreen_crop_<timestamp>.png, and no extension gives jpg.
		String thePath = ImageUtils.getAbsolutePathFromNoStandardUri(uri);
		if (TextUtils.isEmpty(thePath)) {
			thePath = ImageUtils.getAbsoluteImagePath(mContext, uri);
		}
		String ext = getFileFormat(thePath);
		if (TextUtils.isEmpty(ext)) {
			ext = "jpg";
		}
		// 照片命名
		String cropFileName = "autogreen_crop_" + timeStamp + "." + ext;
		// 裁剪头像的绝对路径
		mProtraitPath = FILE_SAVEPATH + cropFileName;
		mProtraitFile = new File(mProtraitPath);

		mCropUri = Uri.fromFile(mProtraitFile);
		return mCropUri;
    }
	
	 /** 文件类型 */
    private String getFileFormat(String fileName) {
        if (TextUtils.isEmpty(fileName))
            return "";

        int point = fileName.lastIndexOf('.');

        return fileName.substring(point + 1);
    }
    
	/**
	 * 调用相册
	 */
	private void startImagePick() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The result arrives as request code 2.
		startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
	}

	/**
	 * 调用相机
	 */
	private void startActionCamera() {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		cameraIntent.putExtra(
				MediaStore.EXTRA_OUTPUT,
				getCameraTempFile());
		// The camera writes to the file from getCameraTempFile, and the result arrives as request
		// code 1.
		startActivityForResult(cameraIntent, 1);
	}

	
	/**
	 * 判断是否sd卡被挂载
	 * @return
	 */
	private Uri getCameraTempFile() {
		// Same storage check as getUploadTempFile, but with a fixed jpg name; mOrgUri is also set
		// so the photo stays usable as the crop source.
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			File savedir = new File(FILE_SAVEPATH);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}
		} else {
			androidToast("无法保存上传的照片，请检查SD卡是否挂载");
			return null;
		}

		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());
		// 照片命名
		String cropFileName = "autogreen_camera_" + timeStamp + "."+ "jpg";
		// 裁剪头像的绝对路径
		mProtraitPath = FILE_SAVEPATH + cropFileName;
		mProtraitFile = new File(mProtraitPath);

		mCropUri = Uri.fromFile(mProtraitFile);
		mOrgUri = mCropUri;
		return mCropUri;
	}
	
	private View vRoot;
	/**
	 * Runs on the main thread; message 100 pushes the uploaded image URL stored in entity to the
	 * page. An error answer (login timed out, no file) has no data: nothing was uploaded.
	 */
	private Handler mHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 100 && entity.getData() != null) {
				mWebView.loadUrl("javascript:setImage(" + toJsString(entity.getData().getUrl()) + ", " + toJsString(mName) + ");");
			}
		}
	};
	
	/**
	 * 上传服务器，呼唤接口
	 */
	private void uploadServer() {
		// The dialog is closed in onResponse or onFailure.
		super.showLoadingDialog(R.string.data_uploading);
		Map<String, String> pars = new HashMap<String, String>();
		Bundle bundle = new Bundle();
		// Empty parameter map and bundle; the URL is looked up by R.id.api_upload_server, and this
		// activity receives the OkHttp callbacks.
		HttpManager.getInstance(this).uploadFile(this, DataManager.getInstance()
				.getRequestUrl(this, R.id.api_upload_server, bundle), pars, mProtraitFile, this);
	}

	/**
	 * 图片弹窗
	 * @param items
	 */
	
	private void imageChooseItem(CharSequence[] items) {
		AlertDialog imageDialog = new AlertDialog.Builder(this)
			.setTitle("请选择方式").setIcon(android.R.drawable.btn_star)
			.setItems(items, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int item) { 
				// Index 0 is the first entry (the album) and 1 the camera, matching the array
				// order built in photo.
				if(item == 0){
					startImagePick();
				}else if(item == 1){
					startActionCamera();
				}
			}
		}).create();
		imageDialog.show();
	}
	
}
