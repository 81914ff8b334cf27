/*
 * Same flow as the identity-card screen, but for a vehicle licence photo with four editable
 * fields: plate number, brand/model, vehicle identification code and engine number. The base class
 * supplies filePath and calls these hooks. The EditText fields are null until initView binds them,
 * so the OCR fill, the data packing and the submit check all depend on it having run.
 */
package cherish.android.autogreen.ocr;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cherish.android.autogreen.R;
import cherish.android.autogreen.ValidateHelper;
import cherish.android.autogreen.ocr.entity.ItemsEntity;
import cherish.android.autogreen.ocr.entity.OcrResultEntity;
import cherish.android.autogreen.ocr.model.VehicleLicenceOcrModel;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.List;

/**
 * 类描述：行驶证识别
 */

public class VehicleLicenceOcrActivity extends BaseOcrResultActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_vechcle_licence_ocr);
    }

    @Override
    protected int getOcrType() {
        // OCR type code returned to the base class; the identity-card screen uses 2.
        return 6;
    }

    private SimpleDraweeView ivVehicleLicence;
    private EditText etCarNumber;
    private EditText etModel;
    private EditText etCarIdNumber;
    private EditText etEngineNumber;

    @Override
    protected void initView(View v) {
        ivVehicleLicence = (SimpleDraweeView) v.findViewById(R.id.iv_card);
        etCarNumber = (EditText) v.findViewById(R.id.et_carnumber);
        etModel = (EditText) v.findViewById(R.id.et_model);
        etCarIdNumber = (EditText) v.findViewById(R.id.et_car_id_number);
        etEngineNumber = (EditText) v.findViewById(R.id.et_engine_number);
        // Loads the captured photo from filePath as a file URI; a null filePath makes new File
        // throw.
        ivVehicleLicence.setImageURI(Uri.fromFile(new File(filePath)));
    }

    @Override
    protected void putData(Intent intent) {
        // Builds the model from the trimmed text of all four fields without validating it and puts
        // it under the "entity" extra, the same key the identity-card screen uses.
        VehicleLicenceOcrModel model = new VehicleLicenceOcrModel();
        model.setPlateNo(etCarNumber.getText().toString().trim());
        model.setModel(etModel.getText().toString().trim());
        model.setVin(etCarIdNumber.getText().toString().trim());
        model.setEngineNo(etEngineNumber.getText().toString().trim());
        intent.putExtra("entity", model);
    }

    @Override
    protected void onSuccess(OcrResultEntity result) {
        // Walks all items of all cards and returns once four matches have been counted. The check
        // sits before the label test, so the fourth match is still written and the return happens
        // on the next item. A repeated label counts again, so duplicates can end the scan before
        // every field is filled.
        List<CardsinfoEntity> cardsinfo = result.getCardsinfo();
        int readCount = 0;
        for (CardsinfoEntity card : cardsinfo) {
            List<ItemsEntity> items = card.getItems();
            for (ItemsEntity item : items) {
                if (readCount > 3)
                    return;
                // Constant-first comparison, so a null desc just fails to match. The labels mean
                // plate number, brand and model, vehicle identification code, and engine number;
                // ignoring case has no effect on them.
                if ("号牌号码".equalsIgnoreCase(item.getDesc())) {
                    etCarNumber.setText(item.getContent());
                    readCount++;
                } else if ("品牌型号".equalsIgnoreCase(item.getDesc())) {
                    etModel.setText(item.getContent());
                    readCount++;
                } else if ("车辆识别代号".equalsIgnoreCase(item.getDesc())) {
                    etCarIdNumber.setText(item.getContent());
                    readCount++;
                } else if ("发动机号码".equalsIgnoreCase(item.getDesc())) {
                    etEngineNumber.setText(item.getContent());
                    readCount++;
                }
            }
        }
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.vehicle_licence_info;
    }

    @Override
    protected boolean checkSubmit() {
            // Fields are checked in screen order and the first failure shows its own toast and
            // returns false. The plate format comes from ValidateHelper.isCarNumber, and the other
            // text fields only need to be non-empty after trimming.
            if (!ValidateHelper.isCarNumber(etCarNumber.getText().toString().trim())) {
                androidToast(R.string.vehiclelicence_orc_number_error);
                return false;
            }
            if (TextUtils.isEmpty(etModel.getText().toString().trim())) {
                androidToast(R.string.vehiclelicence_orc_model_error);
                return false;
            }
            String vin = etCarIdNumber.getText().toString().trim();
            // After trimming, the identification code must be exactly 17 characters, so a
            // 16-character entry is rejected here.
            if (TextUtils.isEmpty(vin) || vin.length() != 17) {
                androidToast(R.string.vehiclelicence_orc_vin_error);
                return false;
            }
            if (TextUtils.isEmpty(etEngineNumber.getText().toString().trim())) {
                androidToast(R.string.vehiclelicence_orc_engine_error);
                return false;
            }

        return true;
    }
}
