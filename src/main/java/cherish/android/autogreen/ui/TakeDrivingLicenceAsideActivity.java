/*
 * Lets the user photograph or pick the reverse side of a driving licence, using the same layout as
 * the front-side screen but its own title and preview image. No OCR screen class is supplied.
 * uploadFinished ignores jsonData: it stores only the uploaded key, per user, and returns it in
 * the result.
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

public class TakeDrivingLicenceAsideActivity extends BaseTakePhotoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_take_id_card_photo);
        setPageTitleColor();
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.take_drivers_license_image_aside;
    }

    @Override
    protected void initContentView(View contentView) {
        tvTakePhoto = (TextView) contentView.findViewById(R.id.tv_take_photo);
        tvChooseFromAlbum = (TextView) contentView.findViewById(R.id.tv_choose_frome_album);
        tvBack = (TextView) contentView.findViewById(R.id.tv_back);
        ivPhotoShow = (ImageView) contentView.findViewById(R.id.iv_id_card_show);
        ivPhotoShow.setImageDrawable(getResources().getDrawable(R.drawable.perfect_information_driving_licence_aside));
        tvTakePhoto.setOnClickListener(this);
        tvChooseFromAlbum.setOnClickListener(this);
        tvBack.setOnClickListener(this);
    }

    @Override
    protected Class<? extends BaseOcrResultActivity> getOcrActivity() {
        // Null means no OCR result activity class is given for this side.
        return null;
    }

    @Override
    protected void uploadFinished(String key,String jsonData) {
        // Stored under "<userId>_drivingLicenceAsideKey", e.g. "42_drivingLicenceAsideKey" for
        // user 42.
        SpfUtils.keepPreference(this,
                SecurityHelper.findUserData().getUser().getId() + "_drivingLicenceAsideKey", key);
        Intent intent = new Intent();
        intent.putExtra("path", key);
        // The caller reads the uploaded key from the "path" extra.
        setResult(RESULT_OK, intent);
        finish();
    }

}
