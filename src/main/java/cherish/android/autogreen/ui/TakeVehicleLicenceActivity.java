/*
 * Lets the user photograph or pick from the album the main page of a vehicle licence, and supplies
 * VehicleLicenceOcrActivity as its OCR screen through getOcrActivity. When uploadFinished receives
 * the uploaded image key and the OCR JSON, it saves both in preferences under names built from the
 * current user's id. It then returns them to the caller as the "path" and "entity" extras with
 * RESULT_OK and closes the screen.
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
import cherish.android.autogreen.ocr.VehicleLicenceOcrActivity;

import com.tordavia.android2.base.util.SpfUtils;

/**
 * 行驶证拍照 Activity
 */
public class TakeVehicleLicenceActivity extends BaseTakePhotoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the ID-card capture layout; only the sample drawable set in initContentView
        // differs.
        setContentView(R.layout.act_take_id_card_photo);
        setPageTitleColor();
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.take_drivering_license_image;
    }

    @Override
    protected void initContentView(View contentView) {
        tvTakePhoto = (TextView) contentView.findViewById(R.id.tv_take_photo);
        tvChooseFromAlbum = (TextView) contentView.findViewById(R.id.tv_choose_frome_album);
        tvBack = (TextView) contentView.findViewById(R.id.tv_back);
        ivPhotoShow = (ImageView) contentView.findViewById(R.id.iv_id_card_show);
        // The sample image of the licence's main page shows the user what to photograph.
        ivPhotoShow.setImageDrawable(getResources().getDrawable(R.drawable.perfect_information_vehicle_licence));

        tvTakePhoto.setOnClickListener(this);
        tvChooseFromAlbum.setOnClickListener(this);
        tvBack.setOnClickListener(this);
    }


    @Override
    protected Class<? extends BaseOcrResultActivity> getOcrActivity() {
        return VehicleLicenceOcrActivity.class;
    }

    @Override
    protected void uploadFinished(String key, String jsonData) {
        // Preference names are the user id plus a suffix, so user 42 gets "42_vehicleLicenceKey";
        // this relies on findUserData().getUser() returning a user.
        SpfUtils.keepPreference(this, SecurityHelper.findUserData().getUser().getId() + "_vehicleLicenceKey", key);
        Intent intent = new Intent();
        intent.putExtra("path", key);
        // "entity" is attached only when OCR produced text, but the preference below is written
        // even when jsonData is empty.
        if (!TextUtils.isEmpty(jsonData)) {
            intent.putExtra("entity", jsonData);
        }
        SpfUtils.keepPreference(this, SecurityHelper.findUserData().getUser().getId() + "_vehicleLicenceData", jsonData);
        setResult(RESULT_OK, intent);
        finish();
    }
}
