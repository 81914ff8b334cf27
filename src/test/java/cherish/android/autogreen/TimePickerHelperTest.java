package cherish.android.autogreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The column values TimePickerHelper hands its listener after the user picks and taps OK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimePickerHelperTest {

    private Activity activity;
    private final List<String> picked = new ArrayList<String>();
    private final OptionsPickerView.OnOptionsSelectListener<TimeModel> listener =
            new OptionsPickerView.OnOptionsSelectListener<TimeModel>() {
                @Override
                public void onOptionsSelect(TimeModel year, TimeModel day, TimeModel time) {
                    picked.addAll(Arrays.asList(year.getValue(), day.getValue(), time.getValue()));
                }
            };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void timePickerStartsAtTheNextHalfHourAndGivesYearDayAndTime() {
        TimePickerHelper.show(activity, date(2030, Calendar.MAY, 10, 10, 10), null, android.R.string.ok, listener);
        scrollDown(wheels().get(2), 3);
        tapOk();
        // ShortRentActivity reads these as yyyy, MM/dd and HH:mm
        assertEquals(Arrays.asList("2030", "05/10", "12:00"), picked);
    }

    @Test
    public void pickingAnotherDayStartsItsTimesAtMidnight() {
        TimePickerHelper.show(activity, date(2030, Calendar.MAY, 10, 10, 10), null, android.R.string.ok, listener);
        scrollDown(wheels().get(1), 1);
        tapOk();
        assertEquals(Arrays.asList("2030", "05/11", "00:00"), picked);
    }

    @Test
    public void datePickerGivesYearZeroBasedMonthAndDay() {
        Date max = date(2024, Calendar.MARCH, 15, 9, 0);
        TimePickerHelper.showYMD_sub(activity, max, date(2000, Calendar.FEBRUARY, 29, 0, 0), android.R.string.ok, listener, -30);
        tapOk();
        // DrivingLicenceOcrActivity passes them straight to Calendar.set(year, month, day)
        assertEquals(Arrays.asList("2000", "1", "29"), picked);
    }

    @Test
    public void pickingAnotherMonthStartsAtItsFirstDay() {
        TimePickerHelper.showYMD_sub(activity, date(2024, Calendar.MARCH, 15, 9, 0),
                date(2000, Calendar.FEBRUARY, 29, 0, 0), android.R.string.ok, listener, -30);
        scrollDown(wheels().get(1), 1);
        tapOk();
        assertEquals(Arrays.asList("2000", "2", "1"), picked);
    }

    private static Date date(int year, int month, int day, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month, day, hour, minute);
        return cal.getTime();
    }

    /** Moves a wheel down one row per step with the D-pad, letting each scroll finish as drawn frames would. */
    private static void scrollDown(NumberPicker wheel, int steps) {
        for (int i = 0; i < steps; i++) {
            wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
            for (int frame = 0; frame < 20; frame++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                wheel.computeScroll();
            }
        }
    }

    private void tapOk() {
        ShadowLooper.idleMainLooper();
        assertTrue(find(content(), "确定").performClick());
        ShadowLooper.idleMainLooper();
    }

    private ViewGroup content() {
        ShadowLooper.idleMainLooper();
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }

    private List<NumberPicker> wheels() {
        List<NumberPicker> found = new ArrayList<NumberPicker>();
        collect(content(), found);
        assertEquals(3, found.size());
        return found;
    }

    private static void collect(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
