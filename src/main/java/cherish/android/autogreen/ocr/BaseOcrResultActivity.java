/*
 * Base screen for photo recognition results: it uploads the image file named by the file intent
 * extra to the recognition URL, shows the parsed fields through subclass hooks and returns them to
 * the caller on submit. The HTTP callbacks run off the UI thread, so onFailure and onResponse only
 * post private success or failure events on EventBus. The MAIN-thread subscribers then close the
 * loading dialog and either toast the error or call onSuccess. Subclasses supply view binding, the
 * type id, result handling, validation and the result intent, while tv_rephoto finishes without
 * setting a result.
 */
package cherish.android.autogreen.ocr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cherish.android.autogreen.R;
import cherish.android.autogreen.ocr.entity.OcrResultEntity;

import com.alibaba.fastjson.JSON;
import com.tordavia.android2.base.net.HttpManager;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseOcrResultActivity extends ProgressActivity implements View.OnClickListener, Callback {

    protected View vSubmit;
    protected String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initContentView builds a File from filePath for the upload, so this extra has to be read
        // first.
        this.filePath = super.getIntent().getStringExtra("file");
        // Registration lasts until onDestroy; events posted after that reach no subscriber in this
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_rephoto) {
            finish();
        } else if (v.getId() == R.id.tv_submit) {
            //检查各个输入框是否已填写  并且合法
            if(checkSubmit()){
                //返回给调用者数据
                Intent data = new Intent();
                putData(data);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    protected abstract boolean checkSubmit();

    protected abstract void putData(Intent data);

    @Override
    protected final void initContentView(View contentView) {
        initView(contentView);
        contentView.findViewById(R.id.tv_rephoto).setOnClickListener(this);
        vSubmit = contentView.findViewById(R.id.tv_submit);
        vSubmit.setOnClickListener(this);
        //上传图片进行识别
        Map<String,String> pars = new HashMap<>();
        pars.put("key", "YOUR_OCR_KEY");
        pars.put("secret", "YOUR_OCR_SECRET");
        pars.put("typeId", getOcrType()+"");
        pars.put("format", "json");
        super.showLoadingDialog(R.string.ocr_parsing);
        HttpManager.getInstance(this).uploadFile(this, getString(R.string.ocr_recog_url), pars, new File(filePath),this);
    }

    protected abstract int getOcrType();
    protected abstract void initView(View contentView);
    protected abstract void onSuccess(OcrResultEntity entity);


    //use eventbus result main thread
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OcrFailureEvent event) {
        super.closeLoadingProgress();
        androidToast(event.getError(), Toast.LENGTH_LONG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OcrSuccessEvent event) {
        super.closeLoadingProgress();
        onSuccess(event.getEntity());
    }


    @Override
    public void onFailure(Request request, IOException e) {
        // Network errors are not shown in detail; the toast always uses the ocr_parse_error
        // string.
        EventBus.getDefault().post(new OcrFailureEvent(super.getString(R.string.ocr_parse_error)));
    }

    @Override
    public void onResponse(Response response) throws IOException {
        // A non-200 status, a null parse result or a status not above zero all end in the same
        // generic failure event.
        if (response.code() == 200) {
            String jsonResponse = response.body().string();
            OcrResultEntity result = JSON.parseObject(jsonResponse, OcrResultEntity.class);
            if (result != null) {
                if (result.getMessage().getStatus() > 0) {
                    EventBus.getDefault().post(new OcrSuccessEvent(result));
                } else {
                    EventBus.getDefault().post(new OcrFailureEvent(super.getString(R.string.ocr_parse_error)));
                }
            } else {
                EventBus.getDefault().post(new OcrFailureEvent(super.getString(R.string.ocr_parse_error)));
            }
        } else {
            EventBus.getDefault().post(new OcrFailureEvent(super.getString(R.string.ocr_parse_error)));
        }
    }

    private class OcrSuccessEvent {
        private OcrResultEntity entity;

        public OcrSuccessEvent(OcrResultEntity entity) {
            this.entity = entity;
        }

        public OcrResultEntity getEntity() {
            return entity;
        }
    }

    private class OcrFailureEvent {
        private String error;

        public OcrFailureEvent(String error) {
            this.error = error;
        }

        public String getError() {
            return error;
        }
    }
}
