/*
 * Collects where a returned car was parked, as an optional photo, a floor and a parking number,
 * and posts them with the order number before moving on to payment. Tapping the photo area opens
 * PhotoAbleManager's dialog; the chosen file comes back through photoAccessResult, is previewed
 * and uploaded with OkHttp. The upload reply is parsed into entity and announced to mHandle, so
 * the UI work runs on the main thread. detectSubmitBtnAble makes the submit button clickable only
 * once an upload reply or some text exists. A successful position post opens PaymentActivity with
 * the order id and closes this screen.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.UploadSingleImgEntity;
import cherish.android.autogreen.ui.interfaces.PhotoAble;
import cherish.android.autogreen.utils.PhotoAbleManager;

import com.alibaba.fastjson.JSON;
import com.tordavia.android2.AppException;
import com.tordavia.android2.base.DataManager;
import com.tordavia.android2.base.net.HttpManager;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.tordavia.android2.base.util.LogUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 还车位置
 */
public class ReturnedCarAddressActivity extends ProgressActivity implements
        View.OnClickListener, DataCallback, PhotoAble, com.squareup.okhttp.Callback, TextWatcher {
    private LinearLayout ctUpLoadPic;
    private ImageView ivUpload;
    private ImageView ivDefault;

    private EditText etFloor;
    private EditText etPosition;

    private Button btnSubmit;

    /**
     * Parsed upload reply: null before any upload and after a failed one, and submit adds "photo1"
     * only when it holds a URL.
     */
    private UploadSingleImgEntity entity;

    /**
     * Set to -1 in onCreate when the intent has no "orderId"; sent to the server as text.
     */
    private int mOrderId;

    private PhotoAbleManager photoAbleManager;
    /**
     * Created with the activity on the main thread, so handleMessage runs there even though the
     * OkHttp callbacks that send to it do not.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // arg1 100 is the only code sent, meaning "an upload finished"; a missing entity or
            // URL is shown as a failure, otherwise the submit button is rechecked.
            if (msg.arg1 == 100) {
                if (entity == null || entity.getData() == null || entity.getData().getUrl() == null) {
                    androidToast("上传失败");
                } else {
                    LogUtils.d("img : ", entity.getData().getUrl());
                    detectSubmitBtnAble();
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returned_car_address);
        mOrderId = getIntent().getIntExtra("orderId", -1);
        photoAbleManager = PhotoAbleManager.newInstance(this, this);
    }

    @Override
    protected void initContentView(View contentView) {
        ivUpload = (ImageView) contentView.findViewById(R.id.iv_upload_pic);
        ivDefault = (ImageView) contentView.findViewById(R.id.iv_default_pic);

        etFloor = (EditText) contentView.findViewById(R.id.et_floor);
        etFloor.addTextChangedListener(this);
        etPosition = (EditText) contentView.findViewById(R.id.et_position);
        etPosition.addTextChangedListener(this);

        // The button gets no listener here, so it does nothing until detectSubmitBtnAble attaches
        // one.
        btnSubmit = (Button) contentView.findViewById(R.id.btn_submit);

        ctUpLoadPic = (LinearLayout) contentView.findViewById(R.id.ct_upload_pic);

        ctUpLoadPic.setOnClickListener(this);
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.return_car_location;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == ctUpLoadPic.getId()) {
            photoAbleManager.startDialog(PhotoAbleManager.TAKE_PHOTO);
        } else if (v.getId() == btnSubmit.getId()) {
            Bundle bundle = new Bundle();
            // The order id is sent as a string under "orderNo", e.g. 42 becomes "42".
            bundle.putString("orderNo", String.valueOf(mOrderId));
            // Photo, floor and parking number are each added only when present, so the server may
            // get just the order number and one of them.
            if (entity != null && entity.getData() != null && entity.getData().getUrl() != null) {
                bundle.putString("photo1", entity.getData().getUrl());
            }
            if (!TextUtils.isEmpty(etFloor.getText())) {
                bundle.putString("floor", etFloor.getText().toString());
            }
            if (!TextUtils.isEmpty(etPosition.getText())) {
                bundle.putString("packingNum", etPosition.getText().toString());
            }
            ApiHelper.load(this, R.id.api_return_car_position, bundle, this);
        }
    }

    /**
     * Results other than RESULT_OK are dropped without reaching super; OK results go to
     * photoAbleManager first and reach super only if it does not consume them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            //用于获取图片的地址
            if (!photoAbleManager.interceptResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }

        }

    }

    @Override
    protected void onDestroy() {
        // The manager is released before the activity's own teardown.
        photoAbleManager.destroy();
        super.onDestroy();
    }

    @Override
    public void photoAccessResult(File file) {
        ivUpload.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivUpload.setImageURI(Uri.parse(file.getAbsolutePath()));
        uploadServer(file);
    }

    private void uploadServer(File f) {
        // The loading dialog opened here is closed in onResponse or onFailure.
        super.showLoadingDialog(R.string.data_uploading);
        Map<String, String> pars = new HashMap<String, String>();
        Bundle bundle = new Bundle();
        // The upload sends an empty form map and bundle; the target URL is resolved from the
        // api_upload_server key, and OkHttp reports back to this activity.
        HttpManager.getInstance(this).uploadFile(this, DataManager.getInstance().getRequestUrl(this, R.id.api_upload_server, bundle), pars, f, this);
    }

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException appe) {

    }

    /**
     * Only the position post is handled; a success leads straight to payment.
     */
    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        switch (funcKey) {
            case R.id.api_return_car_position:
                androidToast("上传成功");
                jump2PaymentActivity();
                break;
        }
    }

    /**
     * Runs off the main thread, like onResponse: no photo was uploaded, so mHandle shows the
     * failure.
     */
    @Override
    public void onFailure(Request request, IOException e) {
        closeLoadingProgress();
        // Clearing entity drops any earlier photo URL, so the next submit carries no "photo1".
        entity = null;
        Message msg = mHandle.obtainMessage();
        msg.arg1 = 100;
        mHandle.sendMessage(msg);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        System.out.println("response=====" + response);
        closeLoadingProgress();
        // A non-200 reply is closed unread and shown as a failed upload.
        if (response.code() == 200) {
            // string() reads the whole body and closes it.
            String jsonResponse = response.body().string();
            entity = JSON.parseObject(jsonResponse, UploadSingleImgEntity.class);
            Message msg = mHandle.obtainMessage();
            msg.arg1 = 100;
            mHandle.sendMessage(msg);
        } else {
            response.body().close();
            // The failure path is reused with a null exception, which that method does not read.
            onFailure(response.request(), null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit in either field rechecks whether submit can be used.
        detectSubmitBtnAble();
    }

    /**
     * Submit is enabled when any upload reply exists or either field has text, e.g. floor "B2"
     * with no photo is enough; with nothing filled it is disabled.
     */
    private void detectSubmitBtnAble() {
        boolean hasFill = false;
        if (entity != null) {
            hasFill = true;
        }
        if (!TextUtils.isEmpty(etFloor.getText()) || !TextUtils.isEmpty(etPosition.getText())) {
            hasFill = true;
        }
        if (hasFill) {
            // Enabling works by attaching or removing the click listener; the background change
            // only shows the state.
            btnSubmit.setOnClickListener(this);
            btnSubmit.setBackgroundResource(R.drawable.selector_rectangle_green_n_darkgeen_p);
        } else {
            btnSubmit.setOnClickListener(null);
            btnSubmit.setBackgroundResource(R.color.divider);
        }
    }

    private void jump2PaymentActivity() {
        // The order id travels on as an int extra under "orderId".
        Intent intent = new Intent(this,PaymentActivity.class);
        intent.putExtra("orderId",mOrderId);
        startActivity(intent);
        finish();
    }
}
