/*
 * Stand-in for the bigkoo Android-PickerView library (com.bigkoo.pickerview), which is not
 * served here. Written from the app's callers: they implement the generic
 * OnOptionsSelectListener<T>, and the app's TimePickerHelper builds the picker with the members
 * below only.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

/**
 * 三级联动的选项选择器：第二列随第一列变化，第三列随前两列变化；点“确定”时把三列选中的项交给监听。
 */
public class OptionsPickerView<T> extends BasePickerView {

    /**
     * These wheels are the platform's NumberPicker rather than the library's own WheelView, so
     * scrolling, looks and looping follow NumberPicker.
     */
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final TextView tvTitle;

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    private OnOptionsSelectListener<T> optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        // 顶部：取消、标题、确定
        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(0xFFF5F5F5);
        TextView btnCancel = createButton("取消");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView btnSubmit = createButton("确定");
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        topBar.addView(btnCancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(btnSubmit, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(topBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 三个滚轮
        LinearLayout wheelBar = new LinearLayout(context);
        wheelBar.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheels[i] = wheel;
            wheelBar.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel2(0);
                fillWheel3(0);
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel3(0);
            }
        });
        layout.addView(wheelBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentContainer.addView(layout);
    }

    private TextView createButton(String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(0xFF057DFF);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        button.setClickable(true);
        return button;
    }

    /**
     * 设置三级联动的数据：options2Items.get(i) 是第一列第 i 项下的第二列，
     * options3Items.get(i).get(j) 是其下的第三列。后两级可为 null（不显示该列）。
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(wheels[0], options1Items, 0);
        fillWheel2(0);
        fillWheel3(0);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置默认选中项，须在 setPicker 之后调用
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        fill(wheels[0], options1Items, option1);
        fillWheel2(option2);
        fillWheel3(option3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener<T> optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    private List<T> level2() {
        if (options2Items == null || options2Items.isEmpty()) {
            return null;
        }
        return options2Items.get(index(wheels[0], options2Items.size()));
    }

    private List<T> level3() {
        if (options3Items == null || options3Items.isEmpty()) {
            return null;
        }
        List<List<T>> list = options3Items.get(index(wheels[0], options3Items.size()));
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(index(wheels[1], list.size()));
    }

    private void fillWheel2(int selected) {
        fill(wheels[1], level2(), selected);
    }

    private void fillWheel3(int selected) {
        fill(wheels[2], level3(), selected);
    }

    /**
     * 把一列数据放进滚轮（显示每项的 toString()），空列隐藏
     */
    private void fill(NumberPicker wheel, List<T> items, int selected) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        // 先清掉旧的显示值，否则缩小范围时 NumberPicker 会越界
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        wheel.setVisibility(View.VISIBLE);
    }

    /**
     * 滚轮当前位置，限制在 [0, size)
     */
    private static int index(NumberPicker wheel, int size) {
        return Math.max(0, Math.min(wheel.getValue(), size - 1));
    }

    private T pick(List<T> items, NumberPicker wheel) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        return items.get(index(wheel, items.size()));
    }

    private void submit() {
        if (optionsSelectListener != null && options1Items != null && !options1Items.isEmpty()) {
            T option1 = pick(options1Items, wheels[0]);
            T option2 = pick(level2(), wheels[1]);
            T option3 = pick(level3(), wheels[2]);
            optionsSelectListener.onOptionsSelect(option1, option2, option3);
        }
        dismiss();
    }

    /**
     * This listener is handed the chosen items themselves (null for a column not in use), whereas
     * the library's listener is handed the chosen positions as ints.
     */
    public interface OnOptionsSelectListener<T> {
        /**
         * 点“确定”时回调三列选中的项（未使用的列为 null）
         */
        void onOptionsSelect(T options1, T option2, T options3);
    }
}
