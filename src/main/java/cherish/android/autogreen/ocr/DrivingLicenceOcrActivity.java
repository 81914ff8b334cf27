/*
 * Driving licence result screen: it shows the captured photo and fills the number, first issue
 * date, licence class and validity dates from the recognition result. The user can correct them
 * with date pickers and a class button picker, and they are validated before a
 * DrivingLicenceOcrModel is returned in the entity extra. The date pickers share one callback, so
 * selectedTime records which field opened the picker and onOptionsSelect writes to that field. All
 * dates are shown and checked in yyyy/MM/dd form through the shared sdf.
 */
package cherish.android.autogreen.ocr;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.TimeModel;
import cherish.android.autogreen.TimePickerHelper;
import cherish.android.autogreen.ValidateHelper;
import cherish.android.autogreen.ocr.entity.ItemsEntity;
import cherish.android.autogreen.ocr.entity.OcrResultEntity;
import cherish.android.autogreen.ocr.model.DrivingLicenceOcrModel;

import com.bigkoo.pickerview.OptionsPickerView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DrivingLicenceOcrActivity extends BaseOcrResultActivity implements OptionsPickerView.OnOptionsSelectListener<TimeModel>, ButtonPickerView.OnButtonSelectListener {

    /**
     * Used both as the picker's button labels and as the whitelist in checkCarClass, so the two
     * always agree.
     */
    private static final String[] CAR_CLASS_ARRAY = {"A1","A2","A3","B1","B2","C1","C2","C3","C4","C5","D","E","F","M","N","P"};

    private EditText etCardNumber;
    private TextView tvFirstDate,tvAcar,tvAtime1,tvAtime2; //初始领证日期 准驾车型 有效期起始 有效期结束
    private SimpleDraweeView ivDrivingLicence;
    private Date selectedFirstDate = new Date();
    private Date selectedBeginDate = new Date();
    private Date selectedEndDate = new Date();
    /**
     * Stays 0 until a date field is tapped; onOptionsSelect ignores a pick while it is 0.
     */
    private int selectedTime = 0; //选择类型 1:初次领证时间 2:有限期起始 3:有效期截至

    /**
     * Shared by display, recognition parsing and checkDate, so all three use the same yyyy/MM/dd
     * layout.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

    private ButtonPickerView btnPickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_driving_licence_ocr);

        btnPickerView = new ButtonPickerView(this);
        btnPickerView.setOnButtonSelectListener(this);
        btnPickerView.setTitle(R.string.drivercard_car);
        btnPickerView.setCancelable(true);
        // Builds the class buttons once per activity; with 16 classes that is four rows of four.
        btnPickerView.setDataList(CAR_CLASS_ARRAY);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if(view.getId() == R.id.tv_first_date){
            selectedTime = 1;
            // Each branch sets selectedTime before opening the picker so the shared
            // onOptionsSelect knows which field to fill.
            TimePickerHelper.showYMD_sub(this, new Date(), selectedFirstDate, R.string.drivercard_first_date, this, -30);
        }else if(view.getId() == R.id.tv_atime1){
            selectedTime = 2;
            TimePickerHelper.showYMD_sub(this, new Date(), selectedBeginDate, R.string.drivercard_begindate, this, -30);
        }else if(view.getId() == R.id.tv_atime2){
            selectedTime = 3;
            TimePickerHelper.showYMD(this, null, selectedEndDate, R.string.drivercard_enddate, this, 30);
        }else if(view.getId() == R.id.tv_acar){
            btnPickerView.show();
        }
    }

    @Override
    protected void putData(Intent data) {
        DrivingLicenceOcrModel model = new DrivingLicenceOcrModel();
        model.setNumber(etCardNumber.getText().toString().trim());
        model.setDateOfFirstIssue(tvFirstDate.getText().toString());
        model.setLicenceClass(tvAcar.getText().toString());
        model.setValidDateBegin(tvAtime1.getText().toString().trim());
        model.setValidDateEnd(tvAtime2.getText().toString().trim());
        data.putExtra("entity", model);
    }

    @Override
    protected int getOcrType() {
        // Sent as typeId with the upload in BaseOcrResultActivity.
        return 5;
    }

    @Override
    protected void initView(View contentView) {
        ivDrivingLicence = (SimpleDraweeView) contentView.findViewById(R.id.iv_card);
        etCardNumber = (EditText) contentView.findViewById(R.id.et_card_number);
        tvFirstDate = (TextView) contentView.findViewById(R.id.tv_first_date);
        tvAcar = (TextView) contentView.findViewById(R.id.tv_acar);
        tvAtime1 = (TextView) contentView.findViewById(R.id.tv_atime1);
        tvAtime2 = (TextView) contentView.findViewById(R.id.tv_atime2);
        tvFirstDate.setOnClickListener(this);
        tvAcar.setOnClickListener(this);
        tvAtime1.setOnClickListener(this);
        tvAtime2.setOnClickListener(this);

        // Shows the same file that the base class uploads for recognition.
        ivDrivingLicence.setImageURI(Uri.fromFile(new File(filePath)));
    }

    @Override
    protected void onSuccess(OcrResultEntity entity) {
        // valid counts the fields filled so far; once it passes 4, the next item ends the whole
        // scan, so at most five fields are taken. A date counts only if it parses, so an
        // unparseable date leaves its text on screen but its Date field unchanged.
        int valid = 0;
        for (CardsinfoEntity e : entity.getCardsinfo()) {
            for (ItemsEntity ie : e.getItems()) {
                if (valid > 4) {
                    return;
                } else if ("证号".equalsIgnoreCase(ie.getDesc())) {
                    etCardNumber.setText(ie.getContent());
                    valid++;
                } else if("初始领证日期".equalsIgnoreCase(ie.getDesc())) {
                    // Recognised dates use dashes; for example, 2015-03-01 becomes 2015/03/01 so
                    // sdf can parse it.
                    tvFirstDate.setText(ie.getContent().replaceAll("-","/"));
                    try {
                        selectedFirstDate = sdf.parse(tvFirstDate.getText().toString());
                        valid++;
                    } catch (ParseException e1) {
                    }
                }else if("准驾车型".equalsIgnoreCase(ie.getDesc())) {
                    tvAcar.setText(ie.getContent());
                    // Highlights the matching class button; an unknown class leaves all buttons
                    // gray.
                    btnPickerView.setSelectData(tvAcar.getText().toString().trim());
                    valid++;
                }else if("有效起始日期".equalsIgnoreCase(ie.getDesc())) {
                    tvAtime1.setText(ie.getContent().replaceAll("-","/"));
                    try {
                        selectedBeginDate = sdf.parse(tvAtime1.getText().toString());
                        valid++;
                    } catch (ParseException e1) {
                    }
                }else if("有效截止日期".equalsIgnoreCase(ie.getDesc())) {
                    tvAtime2.setText(ie.getContent().replaceAll("-","/"));
                    try {
                        selectedEndDate = sdf.parse(tvAtime2.getText().toString());
                        valid++;
                    } catch (ParseException e1) {
                    }
                }
            }
        }
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.driving_licence_info;
    }

    @Override
    public void onOptionsSelect(TimeModel options1, TimeModel option2, TimeModel options3) {
        Calendar cal = Calendar.getInstance();
        // The values come from the picker's year, month and day models and are parsed as integers;
        // the Calendar keeps the current time of day.
        cal.set(Integer.parseInt(options1.getValue()), Integer.parseInt(option2.getValue()), Integer.parseInt(options3.getValue()));

        if(selectedTime == 1){
            selectedFirstDate = cal.getTime();
            tvFirstDate.setText(sdf.format(selectedFirstDate));
        }else if(selectedTime == 2){
            selectedBeginDate = cal.getTime();
            tvAtime1.setText(sdf.format(selectedBeginDate));
        }else if(selectedTime == 3){
            selectedEndDate = cal.getTime();
            tvAtime2.setText(sdf.format(selectedEndDate));
        }
    }

    @Override
    public void onButtonSelect(String btnValue) {
        tvAcar.setText(btnValue);
    }

    @Override
    protected boolean checkSubmit() {
        //身份证号
        if(!ValidateHelper.isIdcard(etCardNumber.getText().toString().trim())){
            androidToast(R.string.drivinglicence_orc_number_error);
            return false;
        }
        //首次领证时间
        String firstDate = tvFirstDate.getText().toString().trim();
        if(TextUtils.isEmpty(firstDate) || !checkDate(firstDate)){
            androidToast(R.string.drivinglicence_orc_firstdate_error);
            return false;
        }
        //准驾车型
        String carClass = tvAcar.getText().toString().trim();
        if(TextUtils.isEmpty(carClass) || !checkCarClass(carClass)){
            androidToast(R.string.drivinglicence_orc_class_error);
            return false;
        }
        //有效期起始
        String beginDate = tvAtime1.getText().toString().trim();
        if(TextUtils.isEmpty(beginDate) || !checkDate(beginDate)){
            androidToast(R.string.drivinglicence_orc_begindate_error);
            return false;
        }
        //有效期终止
        String endDate = tvAtime2.getText().toString().trim();
        if(TextUtils.isEmpty(endDate) || !checkDate(endDate)){
            androidToast(R.string.drivinglicence_orc_enddate_error);
            return false;
        }
        return true;
    }

    private boolean checkCarClass(String value) {
        boolean legal = false;
        for (String cc : CAR_CLASS_ARRAY) {
            if (cc.equalsIgnoreCase(value)) {
                legal = true;
                break;
            }
        }
        return legal;
    }

    /**
     * Parse failures are printed and turned into false, which checkSubmit reports with that
     * field's error toast.
     */
    private boolean checkDate(String date) {
        try {
            sdf.parse(date);
            return true;
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return false;
    }
}
