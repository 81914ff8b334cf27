/*
 * Bottom picker that shows a grid of selectable text buttons plus submit and cancel. setDataList
 * inflates rows of four buttons and tags each with its index into dataArray. Tapping a button
 * calls setSelectData, which paints that one green, removes its click listener and grays the rest.
 * Submit passes dataArray[selectedIndex] to the listener only if something was selected, and both
 * submit and cancel dismiss the picker.
 */
package cherish.android.autogreen.ocr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cherish.android.autogreen.R;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

public class ButtonPickerView extends BasePickerView implements View.OnClickListener {
    private final ViewGroup pickerView;
    private OnButtonSelectListener buttonSelectListener;

    private View btnSubmit, btnCancel;
    private TextView tvTitle;
    /**
     * These tags tell submit and cancel apart from grid buttons, whose tags are index strings.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private String[] dataArray;
    private List<TextView> btnList;
    /**
     * -1 means nothing is selected; submit then dismisses without calling the listener.
     */
    private int selectedIndex = -1;

    public ButtonPickerView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.pickerview_button, contentContainer);

        // -----确定和取消按钮
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        pickerView = (ViewGroup) findViewById(R.id.buttonpicker);
        btnList = new ArrayList<>();
    }

    /**
     * Matching is case-insensitive against dataArray; if no entry matches, all buttons go gray and
     * selectedIndex keeps its previous value. Requires setDataList first, since btnList and
     * dataArray are indexed together.
     */
    public void setSelectData(String value){
        for(int i=0; i < btnList.size(); i++){
            TextView btnView = btnList.get(i);
            String v = dataArray[i];
            if(v.equalsIgnoreCase(value)) {
                selectedIndex = i;
                btnView.setTextColor(context.getResources().getColor(R.color.white));
                btnView.setBackgroundResource(R.drawable.shape_button_green);
                btnView.setOnClickListener(null);
            } else {
                btnView.setTextColor(context.getResources().getColor(R.color.text_normal));
                btnView.setBackgroundResource(R.drawable.shape_button_gray);
                btnView.setOnClickListener(this);
            }
        }
    }

    public void setDataList(String[] dataArray){
        this.dataArray = dataArray;
        int index = 0;
        //动态生成布局
        for(int line=0; line < this.dataArray.length/4; line++){
            View view = LayoutInflater.from(context).inflate(R.layout.include_button_picker, pickerView, false);
            pickerView.addView(view);
            for(int i=1; i<5; i++){
                TextView btn = (TextView) view.findViewById(context.getResources().getIdentifier("tv_btn"+i, "id", context.getPackageName()));
                btnList.add(btn);
                btn.setText(dataArray[index]);
                btn.setTag(""+index);
                index++;
                btn.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every tag here is a String: TAG_SUBMIT, TAG_CANCEL or an index set in setDataList.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
            return;
        } else if(tag.equals(TAG_SUBMIT)) {
            if (buttonSelectListener != null && selectedIndex >= 0) {
                buttonSelectListener.onButtonSelect(dataArray[selectedIndex]);
            }
            dismiss();
        }else if(v.getId() == R.id.tv_btn1 || v.getId() == R.id.tv_btn2
                || v.getId() == R.id.tv_btn3 || v.getId() == R.id.tv_btn4){
            // Selection goes through setSelectData by value, so a duplicated value in dataArray
            // would turn every copy green and leave selectedIndex at the last one.
            setSelectData(dataArray[Integer.parseInt(tag)]);
        }
    }

    public void setOnButtonSelectListener(OnButtonSelectListener buttonSelectListener) {
        this.buttonSelectListener = buttonSelectListener;
    }

    public void setTitle(int title_res) {
        tvTitle.setText(title_res);
    }

    public interface OnButtonSelectListener {
        /**
         * 返回选中按钮的值
         */
        void onButtonSelect(String value);
    }
}
