/*
 * Shows the photo of a scanned identity card next to two editable fields (name and ID number),
 * fills those fields from an OCR result, checks them, and packs them into an Intent. The methods
 * are hooks overridden from BaseOcrResultActivity, which also supplies filePath. The view fields
 * stay null until initView binds them, so onSuccess, putData and checkSubmit all rely on initView
 * having run first.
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
import cherish.android.autogreen.ocr.model.IdCardOcrModel;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.List;

public class IDCardOcrActivity extends BaseOcrResultActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_idcard_ocr);
    }

    @Override
    protected int getOcrType() {
        // Handed to the base class as this screen's OCR type; VehicleLicenceOcrActivity returns 6
        // instead.
        return 2;
    }

    private EditText etName;
    private EditText etIdcard;
    private SimpleDraweeView ivIdcard;

    @Override
    protected void initView(View v) {
        etName = (EditText) v.findViewById(R.id.et_name);
        etIdcard = (EditText) v.findViewById(R.id.et_idcard);
        ivIdcard = (SimpleDraweeView) v.findViewById(R.id.iv_card);
        // filePath must be set before this runs, because new File(null) throws a
        // NullPointerException.
        ivIdcard.setImageURI(Uri.fromFile(new File(filePath)));
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own view ids first; this screen only adds the tv_rephoto
        // case, which ends the activity.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_rephoto:
                finish();
                break;
        }
    }

    @Override
    protected void putData(Intent intent) {
        // Copies the trimmed field text without checking it and stores it under the "entity" extra
        // key.
        IdCardOcrModel idcard = new IdCardOcrModel();
        idcard.setName(etName.getText().toString().trim());
        idcard.setIdNumber(etIdcard.getText().toString().trim());
        intent.putExtra("entity", idcard);
    }

    @Override
    protected void onSuccess(OcrResultEntity result) {
        // Scans every item of every card and stops as soon as two labels have matched. For
        // example, after the name and then the ID number are found, readCount is 2, and the check
        // at the top of the next item returns. A label that appears twice also counts twice.
        List<CardsinfoEntity> cardsinfo = result.getCardsinfo();
        int readCount = 0;
        for (CardsinfoEntity card : cardsinfo) {
            List<ItemsEntity> items = card.getItems();
            for (ItemsEntity item : items) {
                if (readCount > 1)
                    return;
                // The constant is on the left, so an item with a null desc simply fails to match.
                // Ignoring case does nothing for these Chinese labels, which mean "name" and
                // "citizen identity number".
                if ("姓名".equalsIgnoreCase(item.getDesc())) {
                    etName.setText(item.getContent());
                    readCount++;
                } else if ("公民身份号码".equalsIgnoreCase(item.getDesc())) {
                    etIdcard.setText(item.getContent());
                    readCount++;
                }
            }

        }
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.idcard_info;
    }

    @Override
    protected boolean checkSubmit() {
        // Checks stop at the first failing field, which gets a toast; the ID number format is
        // judged by ValidateHelper.isIdcard.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            androidToast(R.string.idcard_orc_name_error);
            return false;
        }
        if (!ValidateHelper.isIdcard(etIdcard.getText().toString().trim())) {
            androidToast(R.string.idcard_orc_idcard_error);
            return false;
        }
        return true;
    }
}
