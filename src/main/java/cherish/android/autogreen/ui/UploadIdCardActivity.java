/*
 * ID card screen for the shared upload flow. Its two images are the card front and an in-hand
 * photo, and it keeps per-user preference entries like the driver's licence screen. Both
 * preference methods first check for a logged-in user; without one they open GeneralLoginActivity
 * and finish this screen. doSubmit renames the second image parameter and adds the OCR name and id
 * number before sending the update. returnBundle copies the OCR id number into the result intent.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.ocr.model.IdCardOcrModel;

import com.alibaba.fastjson.JSON;
import com.tordavia.android2.base.util.SpfUtils;

/**
 * 上传身份证照片 Activity
 */
public class UploadIdCardActivity extends BaseUploadPhotoActivity {

    @Override
    protected void getImageUriFromLocalStorage() {
        // A null user would make the getId() calls below fail, so the login screen is opened
        // instead.
        if (SecurityHelper.findUserData().getUser() == null) {
            Intent intent = new Intent(mContext, GeneralLoginActivity.class);
            mContext.startActivity(intent);
            // Finishing this screen keeps Back from returning to it without a user.
            finish();
        } else {
            //从SHAREDPREFERENCE 取出路径
            mKey = SpfUtils.getPreference(this, SecurityHelper.findUserData().getUser().getId() + "_idCardKey");
            mKey2 = SpfUtils.getPreference(this, SecurityHelper.findUserData().getUser().getId() + "_idCardHandKey");
            ocrJsonData = SpfUtils.getPreference(this, SecurityHelper.findUserData().getUser().getId() + "_idCardData");
        }
    }

    @Override
    protected void removeSpf() {
        if (SecurityHelper.findUserData().getUser() == null) {
            Intent intent = new Intent(mContext, GeneralLoginActivity.class);
            mContext.startActivity(intent);
            finish();
        } else {
            //从SHAREDPREFERENCE 删除所有存放的图片路径
            SpfUtils.keepPreference(this, SecurityHelper.findUserData().getUser().getId() + "_idCardKey", null);
            SpfUtils.keepPreference(this, SecurityHelper.findUserData().getUser().getId() + "_idCardData", null);
            SpfUtils.keepPreference(this, SecurityHelper.findUserData().getUser().getId() + "_idCardHandKey", null);
        }
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.upload_id_card_image;
    }

    @Override
    protected Intent getImage2ClickIntent() {
        return new Intent(this, TakeIDCardHandActivity.class);
    }

    @Override
    protected Intent getImageClickIntent() {
        Intent intent = new Intent(this, TakeIDCardActivity.class);
        intent.putExtra("ocr", true);
        return intent;
    }

    @Override
    protected void doSubmit(Bundle pars) {

        // With no OCR JSON, nothing is submitted.
        if (!TextUtils.isEmpty(ocrJsonData)) {

            IdCardOcrModel model = JSON.parseObject(ocrJsonData, IdCardOcrModel.class);

            // The second image key arrives as "imageSecondary"; it is copied to "imageInHand" and
            // the old entry is removed below. If the key is absent, getString yields null and null
            // is stored.
            pars.putString("imageInHand", pars.getString("imageSecondary"));

            pars.putString("name", model.getName());
            pars.putString("idNumber", model.getIdNumber());

            pars.remove("imageSecondary");

            ApiHelper.load(this, R.id.api_update_id_card, pars, this);
        }
    }

    @Override
    protected void returnBundle(Intent intent) {
        // The id number is added to the result only when OCR data exists; otherwise the intent is
        // left unchanged.
        if (!TextUtils.isEmpty(ocrJsonData)) {
            IdCardOcrModel model = JSON.parseObject(ocrJsonData, IdCardOcrModel.class);
            intent.putExtra("idNumber", model.getIdNumber());
        }
    }
}
