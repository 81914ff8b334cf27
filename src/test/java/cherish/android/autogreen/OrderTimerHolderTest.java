package cherish.android.autogreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cherish.android.autogreen.event.OrderStateChangeEvent;
import cherish.android.autogreen.event.OrderTimerTickEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderTimerHolderTest {

    /** Records the posts as "tick order:second" and "state order:state:positive". */
    public static class Recorder {
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void onTick(OrderTimerTickEvent e) {
            events.add("tick " + e.getOrderId() + ":" + e.getSecond());
        }

        @Subscribe
        public void onState(OrderStateChangeEvent e) {
            events.add("state " + e.getOrderId() + ":" + e.getState() + ":" + e.isPositive());
        }
    }

    private final Recorder recorder = new Recorder();

    @Before
    public void register() {
        EventBus.getDefault().register(recorder);
    }

    @After
    public void unregister() {
        OrderTimerHolder.cancel();
        EventBus.getDefault().unregister(recorder);
    }

    private void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void ticksOnceASecondWithTheSecondsLeft() {
        OrderTimerHolder.start(7, 125);
        advance(0);
        assertEquals(Arrays.asList("tick 7:125"), recorder.events);
        advance(999);
        assertEquals(1, recorder.events.size());
        advance(1);
        advance(1000);
        assertEquals(Arrays.asList("tick 7:125", "tick 7:124", "tick 7:123"), recorder.events);
    }

    @Test
    public void runningOutPostsTheTimeoutStateChange() {
        OrderTimerHolder.start(7, 2);
        advance(5000);
        assertEquals(Arrays.asList("tick 7:2", "tick 7:1", "tick 7:0", "state 7:10:false"),
                recorder.events);
    }

    @Test
    public void cancelStopsTheTicks() {
        OrderTimerHolder.start(7, 3);
        advance(1000);
        OrderTimerHolder.cancel();
        advance(10000);
        assertEquals(Arrays.asList("tick 7:3", "tick 7:2"), recorder.events);
    }

    @Test
    public void aNewStartReplacesTheRunningCountdown() {
        OrderTimerHolder.start(7, 60);
        advance(1000);
        OrderTimerHolder.start(8, 1);
        advance(10000);
        assertEquals(Arrays.asList("tick 7:60", "tick 7:59", "tick 8:1", "tick 8:0",
                "state 8:10:false"), recorder.events);
    }
}
