package cherish.android.autogreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cherish.android.autogreen.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as Android would under Robolectric: starts the stand-in server on the port of the
 * app's base URL, launches activities from the intents the app starts, and lets the main looper
 * and the app's own threads run until the app settles.
 */
public final class AppDriver {
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private StubServer server;

    public StubServer startServer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The stub listens on the port the app's base URL names, so app requests reach it
        // unchanged.
        server = StubServer.start(Uri.parse(app.getString(R.string.api_base_url)).getPort());
        return server;
    }

    public void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Closes every screen and clears the login, so the next test starts afresh. */
    public void finish() {
        for (ActivityController<? extends Activity> c : controllers) {
            // Only screens that are still alive are taken down the lifecycle.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        controllers.clear();
        // Login and config live in app-wide state that outlives the activities, so they are reset
        // here for the next test.
        if (SecurityHelper.isLogin()) {
            SecurityHelper.logtimeout();
        }
        AppContext.getInstance().setConfig(null);
    }

    /** Starts the app from its launcher intent, as the home screen does. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    public Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, resume and visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, starting each activity the app asks for, until nothing has happened
     * for quietMillis or maxMillis have passed.
     */
    public Activity settle(long quietMillis, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        long quietSince = System.currentTimeMillis();
        // The loop stops after quietMillis with no looper work and no new screen, or at maxMillis.
        // The defaults give 1.5 s of quiet within 15 s.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < quietMillis) {
            // This is read before idling, since idle empties the queue.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent without a component, such as the camera's, gets no screen here.
            if (next != null && next.getComponent() != null) {
                start(next);
                busy = true;
            }
            dropFinished();
            if (busy) {
                quietSince = System.currentTimeMillis();
            }
            // This wall-clock pause gives the app's own threads, such as HTTP calls, time to post
            // back.
            sleep(20);
        }
        return current();
    }

    public Activity settle() {
        return settle(1500, 15000);
    }

    /** Runs the looper until the condition holds, or fails after maxMillis. */
    public Activity waitFor(java.util.function.BooleanSupplier condition, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + current());
            }
            // Short settles mean the condition is checked often.
            settle(50, 200);
        }
        return current();
    }

    private void dropFinished() {
        // This iterates a copy, since entries are removed.
        for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                if (!c.get().isDestroyed()) {
                    c.pause().stop().destroy();
                }
                controllers.remove(c);
            }
        }
    }

    /**
     * Makes the top screen again from its saved state, as Android does when it closed the app in
     * the background (while the phone's camera was open...) and the user comes back.
     */
    public Activity recreate() {
        // This applies to the top screen only, which must exist.
        return controllers.get(controllers.size() - 1).recreate().get();
    }

    /** The top activity still running, or null when the app has closed. */
    public Activity current() {
        dropFinished();
        return controllers.isEmpty() ? null : controllers.get(controllers.size() - 1).get();
    }

    public void click(int id) {
        View view = current().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + id + " on " + current());
        }
        view.performClick();
        settle(300, 5000);
    }

    public void type(int id, String text) {
        ((EditText) current().findViewById(id)).setText(text);
    }

    /** The text of every shown TextView of the current screen, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view hides its whole subtree, INVISIBLE as well as GONE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the current screen into a PNG file. */
    public void screenshot(File file) throws IOException {
        View decor = current().getWindow().getDecorView();
        // The decor must be laid out with a non-zero size, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Hands the result of the top screen, which the app started for a result and which has just set
     * it and finished (after a tap made without settling), to the screen below, as Android does.
     */
    public Activity returnResult() {
        Activity done = controllers.get(controllers.size() - 1).get();
        Activity below = controllers.get(controllers.size() - 2).get();
        // The top screen is still in the list because the tap was not settled. At least two
        // screens are needed.
        shadowOf(below).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        return settle(300, 5000);
    }

    /** The row shown at an adapter position of a list on the current screen. */
    public View row(int listId, int position) {
        android.widget.ListView list = current().findViewById(listId);
        // getChildAt counts from the first visible row, so only rows on screen are found.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("no row " + position + " in a list of " + list.getCount() + " on " + current());
        }
        return row;
    }

    /** Taps the shown view of the current screen whose text is the given one (a picker's button...). */
    public void clickText(String text) {
        View view = find(current().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + current());
        }
        view.performClick();
        settle(300, 5000);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The search is depth-first, and the first visible match wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Turns the index-th wheel (NumberPicker) shown on the current screen by steps rows, down when
     * positive, with the D-pad, letting each scroll finish as drawn frames would.
     */
    public void turnWheel(int index, int steps) {
        List<android.widget.NumberPicker> wheels = new ArrayList<>();
        wheels(current().getWindow().getDecorView(), wheels);
        android.widget.NumberPicker wheel = wheels.get(index);
        int key = steps > 0 ? android.view.KeyEvent.KEYCODE_DPAD_DOWN : android.view.KeyEvent.KEYCODE_DPAD_UP;
        for (int i = 0; i < Math.abs(steps); i++) {
            wheel.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, key));
            wheel.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, key));
            // Twenty frames of 50 ms give each step a second of looper time. computeScroll drives
            // the scroller as drawing would.
            for (int frame = 0; frame < 20; frame++) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                wheel.computeScroll();
            }
        }
    }

    private static void wheels(View view, List<android.widget.NumberPicker> out) {
        if (view instanceof android.widget.NumberPicker) {
            // isShown also checks the ancestors. A picker's own children are not searched.
            if (view.isShown()) {
                out.add((android.widget.NumberPicker) view);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                wheels(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Runs the app until the screen, which the given screen below it started for a result, has
     * finished on its own (after a server answer...), then hands its result to the screen below,
     * as Android does.
     */
    public Activity resultOf(Activity screen, Activity below) {
        // The screen gets up to 15 s to finish on its own.
        waitFor(() -> screen.isFinishing() || screen.isDestroyed(), 15000);
        shadowOf(below).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return settle(300, 5000);
    }

    /**
     * The last intent with the action that the app started for a result and that has no screen
     * here (the phone's camera, gallery chooser, crop screen); answer it with answer(...).
     */
    public Intent startedForResult(String action) {
        Intent found = null;
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        // This drains the queue, so every pending request is consumed and only the last matching
        // one is kept.
        while ((next = shadowOf(current()).getNextStartedActivityForResult()) != null) {
            if (action.equals(next.intent.getAction())) {
                found = next.intent;
            }
        }
        if (found == null) {
            throw new AssertionError("nothing started for a result with " + action);
        }
        return found;
    }

    /** Answers a request of startedForResult as the device's screen would, to the current screen. */
    public Activity answer(Intent request, int resultCode, Intent data) {
        shadowOf(current()).receiveResult(request, resultCode, data);
        return settle(300, 5000);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // This restores the interrupt flag that the catch cleared.
            Thread.currentThread().interrupt();
        }
    }
}
