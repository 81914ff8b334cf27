package cherish.android.autogreen;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import cherish.android.autogreen.event.OrderStateChangeEvent;
import cherish.android.autogreen.event.OrderTimerTickEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Pick-up countdown of the current order, ticking on the main thread once a second.
 */
public final class OrderTimerHolder {

    /**
     * Order state posted when the countdown runs out (cancelled, with positive false = timeout).
     */
    private static final int STATE_TIMEOUT = 10;

    /**
     * Read and written only inside synchronized methods. A Countdown that is no longer this
     * instance stops on its next run.
     */
    private static Countdown sCountdown;

    private OrderTimerHolder() {
    }

    /**
     * Replaces any running countdown. Posts OrderTimerTickEvent(orderId, secondsRemain) at once,
     * then one tick a second with the seconds left; after the tick with 0 it posts
     * OrderStateChangeEvent(orderId, 10, false).
     */
    public static synchronized void start(int orderId, int secondsRemain) {
        cancel();
        // A negative value becomes 0, so the first run posts tick 0 and then the timeout.
        sCountdown = new Countdown(orderId, Math.max(0, secondsRemain));
        sCountdown.mHandler.post(sCountdown);
    }

    /**
     * Stops the running countdown, if any; no further event is posted for it.
     */
    public static synchronized void cancel() {
        if (sCountdown != null) {
            // removeCallbacks drops a queued run. A run already executing is stopped by its
            // isRunning and finish checks instead.
            sCountdown.mHandler.removeCallbacks(sCountdown);
            sCountdown = null;
        }
    }

    private static synchronized boolean isRunning(Countdown countdown) {
        return countdown == sCountdown;
    }

    /**
     * Only the current countdown can claim the end. This keeps the timeout event to at most one
     * post, and none after cancel() or start().
     */
    private static synchronized boolean finish(Countdown countdown) {
        if (countdown != sCountdown) {
            return false;
        }
        sCountdown = null;
        return true;
    }

    private static final class Countdown implements Runnable {

        /**
         * Runs and events always happen on the main thread, whatever thread called start.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final int mOrderId;
        private final int mSeconds;
        private final long mStartedAt = SystemClock.elapsedRealtime();

        Countdown(int orderId, int seconds) {
            mOrderId = orderId;
            mSeconds = seconds;
        }

        @Override
        public void run() {
            if (!isRunning(this)) {
                return;
            }
            // Counted from the start time, so a late run (e.g. after the device slept) skips ahead.
            long elapsed = SystemClock.elapsedRealtime() - mStartedAt;
            // Integer division floors the elapsed time, so left counts down whole seconds and
            // never exceeds mSeconds.
            int left = (int) Math.max(0, mSeconds - elapsed / 1000);
            EventBus.getDefault().post(new OrderTimerTickEvent(mOrderId, left));
            // The next run is aimed at the following whole second after the start. For example,
            // with mSeconds 60 and elapsed 2300 ms, left is 58 and the delay is
            // (60-58+1)*1000-2300 = 700 ms. Ticks therefore do not drift.
            if (left == 0) {
                if (finish(this)) {
                    EventBus.getDefault().post(
                            new OrderStateChangeEvent(mOrderId, STATE_TIMEOUT, false));
                }
            } else if (isRunning(this)) {
                // A subscriber may have cancelled or restarted the countdown during the tick.
                mHandler.postDelayed(this, (mSeconds - left + 1) * 1000L - elapsed);
            }
        }
    }
}
