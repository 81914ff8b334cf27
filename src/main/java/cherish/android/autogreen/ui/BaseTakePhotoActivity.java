/*
 * Lets the user take a photo or pick one from the gallery, runs it through the system crop screen,
 * and then decodes the cropped file at reduced size. Portrait images are turned by 270 degrees and
 * the result is saved again as a JPEG. It then either opens an OCR result screen or uploads the
 * file. Request codes link the steps: 1 (camera) and 2 (gallery) lead to crop (0); crop leads to
 * OCR (100) when the "ocr" extra is true, and otherwise to upload. Request 100 also leads to
 * upload, and the upload answer reaches the subclass through uploadFinished. mProtraitPath carries
 * the current file from step to step and is saved with mOrgUri across recreation, while mRetValue
 * holds the OCR bundle until the upload answers.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.UploadImgEntity;
import cherish.android.autogreen.entity.UploadSingleImgEntity;
import cherish.android.autogreen.ocr.BaseOcrResultActivity;

import com.alibaba.fastjson.JSON;
import com.tordavia.android2.AppException;
import com.tordavia.android2.base.DataManager;
import com.tordavia.android2.base.net.HttpManager;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.tordavia.android2.base.util.ImageUtils;
import com.tordavia.android2.base.util.LogUtils;
import com.tordavia.android2.base.util.QiniuHelper;
import com.tordavia.android2.base.util.StringUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseTakePhotoActivity extends ProgressActivity implements View.OnClickListener, DataCallback,Callback {

    protected static final int CROP_WIDTH = 1000;
    protected static final int CROP_HEIGHT = 600;

    /**
     * Folder under the external storage root where camera, crop and processed files are written;
     * it ends with a slash so file names are appended directly.
     */
    protected static final String FILE_SAVEPATH = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/autoGreen/cardsinfo/";

    protected BitmapFactory.Options mOpts;
    protected Bitmap mSrcBitmap;

    protected Uri mCropUri;
    protected Uri mOrgUri;
    protected Uri mOcrUri;

    protected String mProtraitPath;
    protected File mProtraitFile;

    protected String mOcrPath;
    protected File mOcrFile;

    protected TextView tvChooseFromAlbum, tvBack, tvTakePhoto;

    protected ImageView ivPhotoShow;
    /**
     * Chosen from the "ocr" extra in onCreate; decides whether a finished crop opens the OCR
     * screen or goes straight to upload.
     */
    private boolean mOcrFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOcrFlag = super.getIntent().getBooleanExtra("ocr", false);
        if (savedInstanceState != null) {
            // Made again after Android closed the app while the camera or crop screen was open.
            mOrgUri = savedInstanceState.getParcelable("orgUri");
            mProtraitPath = savedInstanceState.getString("protraitPath");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mOrgUri lets case 1 find the camera's file after recreation, and mProtraitPath lets case
        // 0 find the crop output; the other file fields are rebuilt from these.
        outState.putParcelable("orgUri", mOrgUri);
        outState.putString("protraitPath", mProtraitPath);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_choose_frome_album:
                Intent intentFromGallery = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 2 brings the picked content URI back to onActivityResult, which
                // passes it to the crop step.
                startActivityForResult(Intent.createChooser(intentFromGallery, "选择图片"),
                        2);
                break;
            case R.id.tv_take_photo:
                // 调用相机
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes into this file and its result intent is not read, so mOrgUri
                // is what later points to the photo; when storage is not mounted the extra is
                // null.
                i.putExtra(MediaStore.EXTRA_OUTPUT, getCameraTempFile());
                startActivityForResult(i, 1);
                break;
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }

    }

    protected abstract Class<? extends BaseOcrResultActivity> getOcrActivity();

    /**
     * Makes the folder if needed and names the file "autogreen_camera_" plus a yyyyMMddHHmmss
     * timestamp, so two calls in the same second get the same name. Returns null after a toast
     * when external storage is not mounted.
     */
    protected Uri getCameraTempFile() {
        // 生成图片名
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) { // 判断是否有SD卡
            File savedir = new File(FILE_SAVEPATH); // 设置图片地址
            if (!savedir.exists()) {
                // 判断图片地址是否存在，不存在就创建
                savedir.mkdirs();
            }
        } else {
            androidToast("无法保存上传的照片，请检查SD卡是否挂载");
            return null;
        }

        // 给新照的照片文件命名
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        String cropFileName = "autogreen_camera_" + timeStamp + ".jpg";

        mProtraitPath = FILE_SAVEPATH + cropFileName;
        mProtraitFile = new File(mProtraitPath);

        // Camera output and crop source are the same file at this point.
        mOrgUri = mCropUri = Uri.fromFile(mProtraitFile);
        return mCropUri;
    }

    /**
     * Bundle returned by the OCR screen, or null, kept until an upload callback turns its "entity"
     * into JSON for uploadFinished.
     */
    private Bundle mRetValue;

    /**
     * Uploads mOcrFile to Qiniu with an empty parameter map; when the upload reports OK, the
     * returned "key" is sent as "imageName" to api_upload_img, whose answer arrives in onSuccess.
     */
    private void uploadQiniu(final Bundle bundle) {
        showLoadingDialog(R.string.data_uploading);
        final Map params = new HashMap<String, String>();
        QiniuHelper.upload(mOcrFile, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo info, JSONObject jsonObject) {
                if (info.isOK()) {
                    try {
                        mRetValue = bundle;
                        Bundle pars = new Bundle();
                        pars.putString("imageName", jsonObject.getString("key"));
                        ApiHelper.load(mContext, R.id.api_upload_img, pars, BaseTakePhotoActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, params);
    }

    /**
     * Gets the api_upload_server URL with an empty bundle and posts mOcrFile with no form fields;
     * this activity is the OkHttp callback, so the answer lands in onResponse or
     * onFailure(Request, IOException).
     */
    private void uploadServer(final Bundle bundle) {
        showLoadingDialog(R.string.data_uploading);
        mRetValue = bundle;
        Map<String, String> pars = new HashMap<String, String>();
        Bundle bs = new Bundle();
        String url = DataManager.getInstance().getRequestUrl(this, R.id.api_upload_server, bs);
        HttpManager.getInstance(this).uploadFile(this, url, pars, mOcrFile, this);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        System.out.println("response=====" + response);
        closeLoadingProgress();
        if (response.code() == 200) {
            String r = response.body().string();
            UploadSingleImgEntity entity = JSON.parseObject(r, UploadSingleImgEntity.class);
            // The entity is sent on as JSON, or null when no bundle came back. An error answer
            // (login timed out, no file) has no data: nothing was uploaded.
            if (entity.getData() != null) {
                uploadFinished(entity.getData().getUrl(),
                        mRetValue == null ? null : JSON.toJSONString(mRetValue.getSerializable("entity")));
            }
        }
    }

    @Override
    public void onFailure(Request request, IOException e) {
        // A network failure only closes the dialog; the subclass gets no call.
        closeLoadingProgress();
        request.body().toString();
    }

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException e) {
        closeLoadingProgress();
    }

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        closeLoadingProgress();
        if (funcKey == R.id.api_upload_img) {
            UploadImgEntity entity = (UploadImgEntity) data;
            uploadFinished(entity.getImage(),
                    mRetValue == null ? null : JSON.toJSONString(mRetValue.getSerializable("entity")));
        }
    }

    /**
     * Gets the uploaded image location and the OCR "entity" as JSON, or null when no OCR bundle
     * came back.
     */
    protected abstract void uploadFinished(String key, String ret);

    /**
     * Any result other than RESULT_OK is ignored, so cancelling the camera, gallery, crop or OCR
     * screen ends the chain there.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("recode", resultCode+"结果");
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 拍摄图片完成
                    startActionCrop(mOrgUri);
                    break;
                case 2:
                    // 从相册里选择图片完成
                    startActionCrop(data.getData());
                    break;
                case 0:
                    // 裁剪图片完成
                    try {
                        // The crop screen wrote to mProtraitPath, which getUploadTempFile set
                        // before cropping.
                        Object[] objs = checkBitmap(mProtraitPath);
                        if (objs[0] != null) {
                            try {
                                Bitmap srcBitmap = (Bitmap)objs[0];
                                Bitmap destBitmap;
                                // objs[1] is null when the first decode failed, so nothing is
                                // turned.
                                if (objs[1] != null && (boolean)objs[1]) {
                                    destBitmap = rotateBitmap(srcBitmap);
                                    srcBitmap.recycle();
                                } else {
                                    destBitmap = srcBitmap;
                                }
                                // 给新照的照片文件命名
                                String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                                String cropFileName = "autogreen_ocr_" + timeStamp + ".jpg";
                                File ocrFile = new File(FILE_SAVEPATH, cropFileName);
                                FileOutputStream fos = new FileOutputStream(ocrFile);
                                // Re-encodes at quality 90 into a new "autogreen_ocr_" file.
                                destBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                                fos.flush();
                                fos.close();
                                destBitmap.recycle();
                                // From here mProtraitPath names the processed file; if decoding or
                                // writing failed it still names the crop output, which is then
                                // used as is.
                                mProtraitPath = ocrFile.getAbsolutePath();
                            } catch (Exception e) {
                                LogUtils.e(TAG, e);
                            }
                        }
                        // Points mOcrFile at mProtraitPath, which both branches below read.
                        getOcrTempFile();
                        if (mOcrFlag) {
                            Intent intent = new Intent(this, getOcrActivity());
                            intent.putExtra("file", mOcrFile.getAbsolutePath());
                            // Request 100 brings the OCR screen's extras back to case 100.
                            startActivityForResult(intent, 100);
                        } else {
                            uploadServer(null);
                        }
                    } catch (OutOfMemoryError e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                    }
                    break;
                case 100:
                    // The OCR screen's extras become mRetValue, whose "entity" is later sent on as
                    // JSON.
                    uploadServer(data == null ? null : data.getExtras());
                    break;
            }
        }
    }

    /**
     * Points mOcrPath, mOcrFile and mOcrUri at the current mProtraitPath; no file is copied.
     */
    protected Uri getOcrTempFile() {
        mOcrPath = mProtraitPath;
        mOcrFile = new File(mOcrPath);
        mOcrUri = Uri.fromFile(mOcrFile);
        return mOcrUri;
    }

    /**
     * Decodes the full file once to read its size and shape, then decodes again smaller:
     * inSampleSize 4 when a side exceeds 2000 pixels, else 2. For example, 3000×1800 gives 4,
     * about 750×450. Returns [bitmap or null, Boolean "taller than wide" or null]. If the first
     * decode fails, the second runs with no sampling.
     */
    protected Object[] checkBitmap(String path) {
        Object[] result = new Object[2];
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap tmpBitmap = BitmapFactory.decodeFile(path, opts);
        if (tmpBitmap != null) {
            if (tmpBitmap.getWidth() > 2000 || tmpBitmap.getHeight() > 2000) {
                opts.inSampleSize = 4;
            } else {
                opts.inSampleSize = 2;
            }
            result[1] = (tmpBitmap.getHeight() > tmpBitmap.getWidth());
            LogUtils.e("@@@@", tmpBitmap.getWidth() + "  " + tmpBitmap.getHeight());
            tmpBitmap.recycle();
        }
        opts.inMutable = true;
        opts.inJustDecodeBounds = false;
        result[0] = BitmapFactory.decodeFile(path, opts);
        return result;
    }

    // 裁剪
    protected void startActionCrop(Uri data) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");// 设置要裁剪的目标uri，及类型
        intent.putExtra("output", getUploadTempFile(data));
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(intent, 0);
    }

    protected Bitmap rotateBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // A 270-degree turn is a quarter turn counterclockwise, so a portrait bitmap comes out
        // landscape.
        matrix.postRotate(270);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
    }

    /**
     * 传递根据Uri返回的file,用以设置图片
     *
     * @return Uri
     */
    protected Uri getUploadTempFile(Uri uri) {
        // 生成图片名
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) { // 判断是否有SD卡
            File savedir = new File(FILE_SAVEPATH); // 设置图片地址
            if (!savedir.exists()) {
                // 判断图片地址是否存在，不存在就创建
                savedir.mkdirs();
            }
        } else {
            androidToast("无法保存上传的照片，请检查SD卡是否挂载");
            return null;
        }

        // 给新照的照片文件命名
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        // The path is first read as a non-standard URI and, if that gives nothing, through the
        // media store; its extension keeps the crop file the same type, falling back to jpg.
        String thePath = ImageUtils.getAbsolutePathFromNoStandardUri(uri);
        // 如果是标准Uri
        if (TextUtils.isEmpty(thePath)) {
            thePath = ImageUtils.getAbsoluteImagePath(mContext, uri);
        }
        String ext = getFileFormat(thePath);
        ext = TextUtils.isEmpty(ext) ? "jpg" : ext;
        String cropFileName = "autogreen_crop_" + timeStamp + "." + ext;

        // Replaces mProtraitPath so case 0 reads the crop output; mOrgUri is left as it was.
        mProtraitPath = FILE_SAVEPATH + cropFileName;
        mProtraitFile = new File(mProtraitPath);

        mCropUri = Uri.fromFile(mProtraitFile);
        return mCropUri;
    }

    /**
     * 获取文件类型
     */
    protected String getFileFormat(String fileName) {
        if (StringUtils.isEmpty(fileName))
            return "";

        // Returns "" for null or empty input.
        int point = fileName.lastIndexOf('.');
        // A file name without a dot has no extension (a dot of a folder does not count).
        if (point <= fileName.lastIndexOf('/'))
            return "";
        // For example, "/sdcard/a.jpeg" has its last dot after the last slash, so "jpeg" is
        // returned.
        return fileName.substring(point + 1);
    }
}
