/*
 * Builds three nested option lists for a cascading picker and shows it. show() steps through 90
 * days in 30-minute slots grouped by year and day, while the showYMD variants step one day at a
 * time grouped by year and month. Each builder walks a Calendar from start to end inclusive, opens
 * a new sublist whenever the outer key changes, and records the default item's position in a
 * three-element index array. All paths end in showPicker, which does nothing when the activity is
 * gone or there are no options.
 */
package cherish.android.autogreen;

import android.app.Activity;

import com.bigkoo.pickerview.OptionsPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 弹出三列联动的时间选择器，选中结果以 TimeModel 交给 OnOptionsSelectListener
 */
public final class TimePickerHelper {

    /** show() 可选的天数（含起始那天） */
    private static final int SHOW_DAYS = 90;
    /** show() 的时间间隔（分钟） */
    private static final int SHOW_STEP_MINUTES = 30;
    /** showYMD() 不指定年数时可选一年 */
    private static final int DEFAULT_YEARS = 1;

    private TimePickerHelper() {
    }

    /**
     * 年 / 月日 / 时分 选择器，值为 "yyyy"、"MM/dd"、"HH:mm"。
     * 从 min（为 null 时为现在）向后取整到 30 分钟开始，可选 90 天。
     *
     * @param min      最早可选时间，可为 null
     * @param selected 默认选中的时间，可为 null
     */
    public static void show(Activity activity, Date min, Date selected, int titleRes,
                            OptionsPickerView.OnOptionsSelectListener<TimeModel> listener) {
        Calendar cal = Calendar.getInstance();
        if (min != null) {
            cal.setTime(min);
        }
        // The end is computed from the rounded start. A min of 15:10 starts at 15:30, so its first
        // day offers 17 slots, 15:30 to 23:30; a min of 23:40 rolls over to 00:00 of the next day.
        ceilToStep(cal);
        Calendar end = (Calendar) cal.clone();
        // The last slot is 23:30 on the 90th day counted from the start day, so every full day has
        // 48 slots.
        end.add(Calendar.DATE, SHOW_DAYS - 1);
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 60 - SHOW_STEP_MINUTES);

        Calendar target = Calendar.getInstance();
        if (selected != null) {
            target.setTime(selected);
        }
        // Rounded like the slots so it can be compared with them; a selected time of 15:10 matches
        // the 15:30 slot.
        ceilToStep(target);

        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.CHINA);
        SimpleDateFormat dayFormat = new SimpleDateFormat("MM/dd", Locale.CHINA);
        // EEE with Locale.CHINA gives the Chinese weekday name in the text, while the value keeps
        // the plain MM/dd.
        SimpleDateFormat dayTextFormat = new SimpleDateFormat("MM月dd日 EEE", Locale.CHINA);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

        List<TimeModel> years = new ArrayList<TimeModel>();
        List<List<TimeModel>> days = new ArrayList<List<TimeModel>>();
        List<List<List<TimeModel>>> times = new ArrayList<List<List<TimeModel>>>();
        int[] selectedIndex = new int[3];
        boolean found = false;

        String lastYear = null;
        String lastDay = null;
        List<TimeModel> yearDays = null;
        List<List<TimeModel>> yearTimes = null;
        List<TimeModel> dayTimes = null;
        // The loop runs at least once, because end is 89 days after cal, so yearDays and dayTimes
        // are set before the fallback below reads them.
        while (!cal.after(end)) {
            Date date = cal.getTime();
            String year = yearFormat.format(date);
            String day = dayFormat.format(date);
            // A year change opens new day and time lists for that year and clears lastDay, so the
            // first day of that year starts its own list.
            if (!year.equals(lastYear)) {
                years.add(new TimeModel(year + "年", year));
                yearDays = new ArrayList<TimeModel>();
                yearTimes = new ArrayList<List<TimeModel>>();
                days.add(yearDays);
                times.add(yearTimes);
                lastYear = year;
                lastDay = null;
            }
            if (!day.equals(lastDay)) {
                yearDays.add(new TimeModel(dayTextFormat.format(date), day));
                dayTimes = new ArrayList<TimeModel>();
                yearTimes.add(dayTimes);
                lastDay = day;
            }
            String time = timeFormat.format(date);
            dayTimes.add(new TimeModel(time, time));
            // 默认选中第一个不早于 selected 的时间
            if (!found && !cal.before(target)) {
                selectedIndex[0] = years.size() - 1;
                selectedIndex[1] = yearDays.size() - 1;
                selectedIndex[2] = dayTimes.size() - 1;
                found = true;
            }
            cal.add(Calendar.MINUTE, SHOW_STEP_MINUTES);
        }
        // Reached only when target is after every slot, for example a selected time more than 90
        // days ahead.
        if (!found) {
            // selected 晚于可选范围：选最后一项
            selectedIndex[0] = years.size() - 1;
            selectedIndex[1] = yearDays.size() - 1;
            selectedIndex[2] = dayTimes.size() - 1;
        }
        showPicker(activity, titleRes, listener, years, days, times, selectedIndex);
    }

    /**
     * 年 / 月 / 日 选择器，从 min（为 null 时为今天）起可选一年
     */
    public static void showYMD(Activity activity, Date min, Date selected, int titleRes,
                               OptionsPickerView.OnOptionsSelectListener<TimeModel> listener) {
        showYMD(activity, min, selected, titleRes, listener, DEFAULT_YEARS);
    }

    /**
     * 年 / 月 / 日 选择器，从 min（为 null 时为今天）起可选 years 年。
     * 值为 "yyyy"、月（从 0 开始，可直接用于 Calendar.set）、日。
     */
    public static void showYMD(Activity activity, Date min, Date selected, int titleRes,
                               OptionsPickerView.OnOptionsSelectListener<TimeModel> listener, int years) {
        // With a negative years the end falls before the start, so the private overload builds no
        // options and the picker is not shown.
        Calendar from = Calendar.getInstance();
        if (min != null) {
            from.setTime(min);
        }
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.YEAR, years);
        showYMD(activity, from, to, selected, titleRes, listener);
    }

    /**
     * 年 / 月 / 日 选择器，可选 max 之前 -years 年到 max（years 为负数）
     */
    public static void showYMD_sub(Activity activity, Date max, Date selected, int titleRes,
                                   OptionsPickerView.OnOptionsSelectListener<TimeModel> listener, int years) {
        Calendar to = Calendar.getInstance();
        if (max != null) {
            to.setTime(max);
        }
        // years must be negative here; a positive value puts from after to, and nothing is shown.
        Calendar from = (Calendar) to.clone();
        from.add(Calendar.YEAR, years);
        showYMD(activity, from, to, selected, titleRes, listener);
    }

    private static void showYMD(Activity activity, Calendar from, Calendar to, Date selected, int titleRes,
                                OptionsPickerView.OnOptionsSelectListener<TimeModel> listener) {
        // Both bounds are moved to midnight so the loop covers whole days inclusively: a one-year
        // range from today lists today and also the same date next year.
        Calendar cal = (Calendar) from.clone();
        clearTime(cal);
        Calendar end = (Calendar) to.clone();
        clearTime(end);

        Calendar target = Calendar.getInstance();
        if (selected != null) {
            target.setTime(selected);
        }
        clearTime(target);
        // Clamping keeps the default inside the range, so a selected date that is too early or too
        // late picks the first or last day.
        if (target.before(cal)) {
            target = (Calendar) cal.clone();
        } else if (target.after(end)) {
            target = (Calendar) end.clone();
        }

        List<TimeModel> years = new ArrayList<TimeModel>();
        List<List<TimeModel>> months = new ArrayList<List<TimeModel>>();
        List<List<List<TimeModel>>> days = new ArrayList<List<List<TimeModel>>>();
        int[] selectedIndex = new int[3];

        int lastYear = -1;
        int lastMonth = -1;
        List<TimeModel> yearMonths = null;
        List<List<TimeModel>> yearDays = null;
        List<TimeModel> monthDays = null;
        while (!cal.after(end)) {
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            if (year != lastYear) {
                years.add(new TimeModel(year + "年", String.valueOf(year)));
                yearMonths = new ArrayList<TimeModel>();
                yearDays = new ArrayList<List<TimeModel>>();
                months.add(yearMonths);
                days.add(yearDays);
                lastYear = year;
                lastMonth = -1;
            }
            if (month != lastMonth) {
                // The text is one-based and the value zero-based, so March shows 3月 with the value
                // 2.
                yearMonths.add(new TimeModel((month + 1) + "月", String.valueOf(month)));
                monthDays = new ArrayList<TimeModel>();
                yearDays.add(monthDays);
                lastMonth = month;
            }
            monthDays.add(new TimeModel(day + "日", String.valueOf(day)));
            // An exact millisecond match works because cal, end and target were all cleared to
            // midnight and cal advances by whole days. Without a match the index stays 0, 0, 0.
            if (cal.getTimeInMillis() == target.getTimeInMillis()) {
                selectedIndex[0] = years.size() - 1;
                selectedIndex[1] = yearMonths.size() - 1;
                selectedIndex[2] = monthDays.size() - 1;
            }
            cal.add(Calendar.DATE, 1);
        }
        showPicker(activity, titleRes, listener, years, months, days, selectedIndex);
    }

    private static void showPicker(Activity activity, int titleRes,
                                   OptionsPickerView.OnOptionsSelectListener<TimeModel> listener,
                                   List<TimeModel> options1, List<List<TimeModel>> options2,
                                   List<List<List<TimeModel>>> options3, int[] selectedIndex) {
        // Returns without showing anything for a null or finishing activity, or when options1 is
        // empty; the listener is then never called.
        if (activity == null || activity.isFinishing() || options1.isEmpty()) {
            return;
        }
        OptionsPickerView<TimeModel> picker = new OptionsPickerView<TimeModel>(activity);
        picker.setPicker(options1, options2, options3);
        picker.setTitle(activity.getString(titleRes));
        // selectedIndex holds positions in the three lists just set on the picker.
        picker.setSelectOptions(selectedIndex[0], selectedIndex[1], selectedIndex[2]);
        picker.setCancelable(true);
        picker.setOnoptionsSelectListener(listener);
        picker.show();
    }

    /**
     * 秒和毫秒清零后，分钟向后取整到 SHOW_STEP_MINUTES 的倍数（15:00 不变，15:10 变为 15:30）
     */
    private static void ceilToStep(Calendar cal) {
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        int rest = cal.get(Calendar.MINUTE) % SHOW_STEP_MINUTES;
        if (rest != 0) {
            // add() carries into the hour and the day, so 23:40 becomes 00:00 of the next day.
            cal.add(Calendar.MINUTE, SHOW_STEP_MINUTES - rest);
        }
    }

    /**
     * Moves cal to midnight of its own day and leaves the date unchanged.
     */
    private static void clearTime(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }
}
