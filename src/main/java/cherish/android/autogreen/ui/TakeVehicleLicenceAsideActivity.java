/*
 * Gives the same capture flow for the secondary page of a vehicle licence, with the same layout
 * and a different sample image. There is no OCR step. uploadFinished stores only the uploaded key,
 * under "<userId>_vehicleLicenceAsideKey", and returns it to the caller as "path" with RESULT_OK.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.ocr.BaseOcrResultActivity;

import com.tordavia.android2.base.util.SpfUtils;

/**
 * 行驶证副页拍照 Activity
 */
public class TakeVehicleLicenceAsideActivity extends BaseTakePhotoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_take_id_card_photo);
        setPageTitleColor();
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.take_drivering_license_image_aside;
    }

    @Override
    protected void initContentView(View contentView) {
        tvTakePhoto = (TextView) contentView.findViewById(R.id.tv_take_photo);
        tvChooseFromAlbum = (TextView) contentView.findViewById(R.id.tv_choose_frome_album);
        tvBack = (TextView) contentView.findViewById(R.id.tv_back);
        ivPhotoShow = (ImageView) contentView.findViewById(R.id.iv_id_card_show);
        // This sample drawable is the only visual difference from the main-page screen.
        ivPhotoShow.setImageDrawable(getResources().getDrawable(R.drawable.perfect_information_vehicle_licence_aside));

        tvTakePhoto.setOnClickListener(this);
        tvChooseFromAlbum.setOnClickListener(this);
        tvBack.setOnClickListener(this);
    }

    @Override
    protected Class<? extends BaseOcrResultActivity> getOcrActivity() {
        // A null OCR class means this page gets no recognition, which is why uploadFinished
        // ignores jsonData.
        return null;
    }

    @Override
    protected void uploadFinished(String key, String jsonData) {
        // The suffix differs from the main page's "_vehicleLicenceKey", so both images can be
        // stored for the same user at once.
        SpfUtils.keepPreference(this, SecurityHelper.findUserData().getUser().getId() + "_vehicleLicenceAsideKey", key);
        Intent intent = new Intent();
        intent.putExtra("path", key);
        setResult(RESULT_OK, intent);
        finish();
    }
}
