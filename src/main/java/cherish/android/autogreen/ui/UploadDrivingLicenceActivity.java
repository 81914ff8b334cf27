/*
 * Driver's licence screen for the shared upload flow. getImageUriFromLocalStorage reads the saved
 * keys for the front image and the second page, plus the OCR JSON, using names built from the user
 * id; removeSpf clears the same three entries. Image taps open the capture screens. The front-page
 * intent carries "ocr" = true and the second-page intent carries no extras. doSubmit turns the
 * saved OCR JSON into licence fields before sending the update request.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.ocr.model.DrivingLicenceOcrModel;

import com.alibaba.fastjson.JSON;
import com.tordavia.android2.base.util.SpfUtils;

/**
 * 上传驾驶证照片 Activity
 */
public class UploadDrivingLicenceActivity extends BaseUploadPhotoActivity {

    @Override
    protected int getMenuTitleResId() {
        return R.string.upload_drivers_license_image;
    }

    @Override
    protected void getImageUriFromLocalStorage() {
        //从SHAREDPREFERENCE 取出路径
        mKey = SpfUtils.getPreference(this, SecurityHelper.findUserData().getUser().getId() + "_drivingLicenceKey");

        mKey2 = SpfUtils.getPreference(this, SecurityHelper.findUserData().getUser().getId() + "_drivingLicenceAsideKey");
        ocrJsonData = SpfUtils.getPreference(this, SecurityHelper.findUserData().getUser().getId() + "_drivingLicenceData");
    }

    @Override
    protected void removeSpf() {
        // Writes null under all three per-user names so the next visit loads nothing.
        SpfUtils.keepPreference(this, SecurityHelper.findUserData().getUser().getId() + "_drivingLicenceKey", null);
        SpfUtils.keepPreference(this, SecurityHelper.findUserData().getUser().getId() + "_drivingLicenceData", null);
        SpfUtils.keepPreference(this, SecurityHelper.findUserData().getUser().getId() + "_drivingLicenceAsideKey", null);

    }

    @Override
    protected Intent getImage2ClickIntent() {
        return new Intent(this, TakeDrivingLicenceAsideActivity.class);
    }

    @Override
    protected Intent getImageClickIntent() {
        Intent intent = new Intent(this, TakeDrivingLicenceActivity.class);
        // Only the front page is launched with the "ocr" flag.
        intent.putExtra("ocr", true);
        return intent;
    }

    @Override
    protected void doSubmit(Bundle pars) {

        // If no OCR JSON was saved, nothing is sent and no request is made.
        if (!TextUtils.isEmpty(ocrJsonData)) {
            //转化JSON为数据类型
            DrivingLicenceOcrModel model = JSON.parseObject(ocrJsonData, DrivingLicenceOcrModel.class);
            pars.putString("number", model.getNumber());
            pars.putString("dateOfFirstIssue", model.getDateOfFirstIssue());
            pars.putString("licenceClass", model.getLicenceClass());
            pars.putString("validDateBegin", model.getValidDateBegin());
            pars.putString("validDateEnd", model.getValidDateEnd());

            ApiHelper.load(this, R.id.api_update_driving_licence, pars, this);
        }
    }
}
