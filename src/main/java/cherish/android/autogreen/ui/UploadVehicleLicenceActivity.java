/*
 * Shows and submits the vehicle licence photos for the signed-in user by filling in hooks of
 * BaseUploadPhotoActivity. The saved photo keys and OCR JSON live in preferences under keys
 * prefixed with the current user's id, so each user on the device keeps separate values. removeSpf
 * clears the same three keys that getImageUriFromLocalStorage reads. On submit, the stored OCR
 * JSON is parsed, and its plate, model, VIN and engine number are added to the caller's parameters
 * before the update API call, with this activity as the callback.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.ocr.model.VehicleLicenceOcrModel;

import com.alibaba.fastjson.JSON;
import com.tordavia.android2.base.util.SpfUtils;

public class UploadVehicleLicenceActivity extends BaseUploadPhotoActivity{

	@Override
	protected int getMenuTitleResId() {
		return R.string.upload_drivering_license_image;
	}
	
	@Override
	protected void getImageUriFromLocalStorage() {
		mKey = SpfUtils.getPreference(this,SecurityHelper.findUserData().getUser().getId()+"_vehicleLicenceKey");
		mKey2 = SpfUtils.getPreference(this,SecurityHelper.findUserData().getUser().getId()+"_vehicleLicenceAsideKey");
		ocrJsonData = SpfUtils.getPreference(this,SecurityHelper.findUserData().getUser().getId()+"_vehicleLicenceData");
	}
	
	@Override
	protected void removeSpf() {
		SpfUtils.keepPreference(this,SecurityHelper.findUserData().getUser().getId()+"_vehicleLicenceKey", null);
		SpfUtils.keepPreference(this,SecurityHelper.findUserData().getUser().getId()+"_vehicleLicenceData", null);
		SpfUtils.keepPreference(this,SecurityHelper.findUserData().getUser().getId()+"_vehicleLicenceAsideKey", null);
	}
	
	@Override
	protected Intent getImage2ClickIntent() {
		return new Intent(this, TakeVehicleLicenceAsideActivity.class);
	}

	@Override
	protected Intent getImageClickIntent() {
		// Only the front-side capture is opened with the "ocr" flag set; the reverse-side intent
		// carries no extras.
		Intent intent = new Intent(this, TakeVehicleLicenceActivity.class);
		intent.putExtra("ocr",true);
		return intent;
	}
	
	@Override
	protected void doSubmit(Bundle pars) {
		// With no OCR data stored, submitting does nothing: no parameters are added and no request
		// is sent.
		if(!TextUtils.isEmpty(ocrJsonData)){
			
			VehicleLicenceOcrModel model = JSON.parseObject(ocrJsonData, VehicleLicenceOcrModel.class);
			
			pars.putString("plateNo", model.getPlateNo());
			pars.putString("model", model.getModel());
			pars.putString("vin", model.getVin());
			pars.putString("engineNo", model.getEngineNo());
			
			ApiHelper.load(this,R.id.api_update_vehicle_licence, pars, this);
		}
	}
	
}
