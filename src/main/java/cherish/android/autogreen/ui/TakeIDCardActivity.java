/*
 * Lets the user photograph or pick the front of an ID card, then returns the uploaded key and OCR
 * JSON to the caller. It gives BaseTakePhotoActivity the shared layout, title and buttons and
 * names IDCardOcrActivity for recognition. Unlike the driving licence screens it sets no preview
 * image. On upload both values are saved in preferences under keys prefixed by the user id.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.ocr.BaseOcrResultActivity;
import cherish.android.autogreen.ocr.IDCardOcrActivity;

import com.tordavia.android2.base.util.SpfUtils;

public class TakeIDCardActivity extends BaseTakePhotoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_take_id_card_photo);
        setPageTitleColor();
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.take_id_card_image;
    }

    @Override
    protected void initContentView(View contentView) {
        tvTakePhoto = (TextView) contentView.findViewById(R.id.tv_take_photo);
        tvChooseFromAlbum = (TextView) contentView.findViewById(R.id.tv_choose_frome_album);
        tvBack = (TextView) contentView.findViewById(R.id.tv_back);
        tvTakePhoto.setOnClickListener(this);
        tvChooseFromAlbum.setOnClickListener(this);
        tvBack.setOnClickListener(this);

    }

    @Override
    protected Class<? extends BaseOcrResultActivity> getOcrActivity() {
        return IDCardOcrActivity.class;
    }

    @Override
    protected void uploadFinished(String key, String jsonData) {
        // For user 42 this writes "42_idCardKey"; the data below goes to "42_idCardData".
        SpfUtils.keepPreference(this,
                SecurityHelper.findUserData().getUser().getId() + "_idCardKey", key);
        Intent intent = new Intent();
        intent.putExtra("path", key);
        // Empty JSON leaves out the entity extra, yet the preference write below still stores
        // jsonData as given.
        if (!TextUtils.isEmpty(jsonData)) {
            intent.putExtra("entity",jsonData);
        }
        SpfUtils.keepPreference(this,
                SecurityHelper.findUserData().getUser().getId() + "_idCardData", jsonData);
        setResult(RESULT_OK, intent);
        finish();
    }

}
