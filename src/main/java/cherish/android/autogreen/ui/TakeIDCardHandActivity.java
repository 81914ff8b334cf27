/*
 * Lets the user photograph or pick a picture holding the ID card, using its own in-hand layout,
 * and returns only the uploaded key. No OCR screen class is supplied, and uploadFinished stores
 * the key per user and ignores jsonData.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.ocr.BaseOcrResultActivity;

import com.tordavia.android2.base.util.SpfUtils;

public class TakeIDCardHandActivity extends BaseTakePhotoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_take_id_card_in_hand_photo);
        setPageTitleColor();
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.take_id_card_image_aside;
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
        // Null means no OCR result activity class is given for this photo.
        return null;
    }

    @Override
    protected void uploadFinished(String path, String jsonData) {
        // The key parameter is named path here. It is stored as "<userId>_idCardHandKey" and
        // returned under the "path" extra, like the other photo screens.
        SpfUtils.keepPreference(this,
                SecurityHelper.findUserData().getUser().getId() + "_idCardHandKey", path);
        Intent intent = new Intent();
        intent.putExtra("path", path);
        setResult(RESULT_OK, intent);
        finish();
    }


}
