/*
 * Runs the portrait photo flow for an activity. A dialog offers album or camera, the result from
 * that source goes to the system crop screen for a 200 by 200 square, and the cropped file is
 * handed to the PhotoAble. Each step starts an activity for a result, so the host forwards
 * onActivityResult to interceptResult, which chains request 2 (album) or 1 (camera) into request 0
 * (crop). Target files and URIs are kept in fields between these round trips, and the activity and
 * callback are held weakly.
 */
package cherish.android.autogreen.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import cherish.android.autogreen.ui.interfaces.PhotoAble;

import com.tordavia.android2.base.ToastHolder;
import com.tordavia.android2.base.util.ImageUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoAbleManager {
	/**
	 * Crop output width and height in pixels.
	 */
	private static final int CROP = 200;

	private static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/autoGreen/Portrait/";

	/**
	 * startDialog matches tapped items against these labels with equals, so callers pass these
	 * same strings.
	 */
	public static String CHOOSE_FROM_ALBUM = "从相册选择";
	public static String TAKE_PHOTO = "拍照";

	private WeakReference<Activity> wkContext;
	private WeakReference<PhotoAble> wkPhotoAble;

	/**
	 * Set by getCameraTempFile or getUploadTempFile. mProtraitFile is replaced by each new crop
	 * target and is the file that request 0 reports.
	 */
	private String mProtraitPath;
	private Uri mOrgUri;
	private Uri mCropUri;

	private File mProtraitFile;

	public static PhotoAbleManager newInstance(Activity context, PhotoAble photoAble) {
		return new PhotoAbleManager(context, photoAble);
	}

	private PhotoAbleManager(Activity context, PhotoAble photoAble) {
		this.wkContext = new WeakReference<Activity>(context);
		this.wkPhotoAble = new WeakReference<PhotoAble>(photoAble);
	}

	public void startDialog(final String... ways) {
		if (stillAlive() && ways != null && ways.length != 0) {
			AlertDialog imageDialog = new AlertDialog.Builder(context()).setTitle("请选择方式")
					.setIcon(android.R.drawable.btn_star).setItems(ways, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							if (CHOOSE_FROM_ALBUM.equals(ways[item])) {
								startImagePick();
							} else if (TAKE_PHOTO.equals(ways[item])) {
								startActionCamera();
							}
						}
					}).create();
			imageDialog.show();
		}
	}

	/**
	 * Returns false for request codes other than 0, 1 and 2 so the caller can handle its own
	 * results. A result that is not OK still counts as handled.
	 */
	public boolean interceptResult(int requestCode, int resultCode, Intent data) {
		boolean handled = true;
		switch (requestCode) {
		case 0:// 裁剪完成
			// mProtraitFile is the crop output set by getUploadTempFile just before the crop
			// started; a cancelled crop left none.
			if (resultCode == Activity.RESULT_OK) {
				photoAble().photoAccessResult(mProtraitFile);
			}
			break;
		case 1:// 拍照完成
			if (resultCode == Activity.RESULT_OK) {
				// The camera wrote into the URI passed as EXTRA_OUTPUT, so the result intent is
				// not read.
				startActionCrop(mOrgUri);
			}
			break;
		case 2:// 从相册选择完成
			if (resultCode == Activity.RESULT_OK && data != null) {
				startActionCrop(data.getData());
			}
			break;
		default:
			handled = false;
			break;
		}
		return handled;
	}

	public void destroy() {
		this.wkPhotoAble = null;
		this.wkContext = null;

		this.mProtraitPath = null;
		this.mCropUri = null;
		this.mProtraitFile = null;
		this.mOrgUri = null;
	}

	private void startImagePick() {
		if (stillAlive()) {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			context().startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
		}
	}

	private void startActionCamera() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// getCameraTempFile also stores this URI in mOrgUri, which request 1 later crops.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraTempFile());
		context().startActivityForResult(intent, 1);
	}

	private void startActionCrop(Uri data) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(data, "image/*");
		// getUploadTempFile sets mProtraitFile to this output file, which request 0 later reports.
		intent.putExtra("output", getUploadTempFile(data));
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", CROP);
		intent.putExtra("outputY", CROP);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		context().startActivityForResult(intent, 0);
	}

	private Uri getCameraTempFile() {
		Uri cropUri = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File savedir = new File(FILE_SAVEPATH);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}

			// The stamp goes down to the second, so two photos taken in the same second get the
			// same file name.
			String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			String cropFileName = "autogreen_camera_" + timeStamp + ".jpg";
			mProtraitPath = FILE_SAVEPATH + cropFileName;
			mProtraitFile = new File(mProtraitPath);
			cropUri = Uri.fromFile(mProtraitFile);
			this.mCropUri = cropUri;
			this.mOrgUri = cropUri;
		} else {
			androidToast("无法保存上传的照片，请检查SD卡是否挂载");
		}
		return cropUri;
	}

	private Uri getUploadTempFile(Uri uri) {
		Uri cropUri = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File savedir = new File(FILE_SAVEPATH);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}

			String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			// First tries a path for a non-standard URI, then resolves a standard one through the
			// activity.
			String thePath = ImageUtils.getAbsolutePathFromNoStandardUri(uri);

			// 如果是标准Uri
			if (TextUtils.isEmpty(thePath)) {
				thePath = ImageUtils.getAbsoluteImagePath(context(), uri);
			}
			String ext = getFileFormat(thePath);
			// The crop file keeps the source image's extension and falls back to jpg when none is
			// found.
			ext = TextUtils.isEmpty(ext) ? "jpg" : ext;
			// 照片命名
			String cropFileName = "autogreen_crop_" + timeStamp + "." + ext;
			// 裁剪头像的绝对路径
			mProtraitPath = FILE_SAVEPATH + cropFileName;
			mProtraitFile = new File(mProtraitPath);

			cropUri = Uri.fromFile(mProtraitFile);
			this.mCropUri = cropUri;
		} else {
			androidToast("无法保存上传的照片，请检查SD卡是否挂载");
		}
		return cropUri;
	}

	/**
	 * 获取文件类型
	 */
	private String getFileFormat(String fileName) {
		String format = "";
		if (TextUtils.isEmpty(fileName)) {
			format = "";
		} else {
			int point = fileName.lastIndexOf('.');
			// A file name without a dot has no extension (a dot of a folder does not count).
			format = point <= fileName.lastIndexOf('/') ? "" : fileName.substring(point + 1);
		}
		return format;
	}

	private boolean stillAlive() {
		// Both the activity and the callback must still be reachable.
		return wkContext.get() != null && wkPhotoAble.get() != null;
	}

	private Activity context() {
		return wkContext.get();
	}

	private PhotoAble photoAble() {
		return wkPhotoAble.get();
	}

	private void androidToast(String msg) {
		ToastHolder.showToast(context(), msg, Toast.LENGTH_SHORT);
	}

}
