/*
 * Lets the user photograph or pick the front of a driving licence and hands the result back to the
 * caller. It plugs into BaseTakePhotoActivity by supplying the layout, title, buttons and preview
 * image, and names DrivingLicenceOcrActivity as its OCR screen. When uploadFinished receives the
 * uploaded key and OCR JSON, both are stored in preferences under keys prefixed with the current
 * user's id and returned through the result intent.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.ocr.BaseOcrResultActivity;
import cherish.android.autogreen.ocr.DrivingLicenceOcrActivity;

import com.tordavia.android2.base.util.SpfUtils;

public class TakeDrivingLicenceActivity extends BaseTakePhotoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_take_id_card_photo);
        setPageTitleColor();
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.take_drivers_license_image;
    }

    @Override
    protected void initContentView(View contentView) {
        tvTakePhoto = (TextView) contentView.findViewById(R.id.tv_take_photo);
        tvChooseFromAlbum = (TextView) contentView.findViewById(R.id.tv_choose_frome_album);
        tvBack = (TextView) contentView.findViewById(R.id.tv_back);
        ivPhotoShow = (ImageView) contentView.findViewById(R.id.iv_id_card_show);
        ivPhotoShow.setImageDrawable(getResources().getDrawable(R.drawable.perfect_information_driving_licence));
        tvTakePhoto.setOnClickListener(this);
        tvChooseFromAlbum.setOnClickListener(this);
        tvBack.setOnClickListener(this);
    }

    @Override
    protected Class<? extends BaseOcrResultActivity> getOcrActivity() {
        return DrivingLicenceOcrActivity.class;
    }

    @Override
    protected void uploadFinished(String key,String jsonData) {
        // Keys are per user, e.g. user 42 writes "42_drivingLicenceKey" and
        // "42_drivingLicenceData".
        SpfUtils.keepPreference(this,
                SecurityHelper.findUserData().getUser().getId() + "_drivingLicenceKey", key);
        Intent intent = new Intent();
        intent.putExtra("path", key);
        // The entity extra is added only for non-empty JSON, but the preference below is written
        // with whatever jsonData holds, even when it is empty.
        if (!TextUtils.isEmpty(jsonData)) {
            intent.putExtra("entity",jsonData);
        }
        SpfUtils.keepPreference(this,
                SecurityHelper.findUserData().getUser().getId() + "_drivingLicenceData", jsonData);
        setResult(RESULT_OK, intent);
        finish();
    }
}
