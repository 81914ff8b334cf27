// Stand-in for the phone's camera and a QR decoder, which a host without a device does not have:
// nothing is filmed or decoded. A test (or the harness) puts the text of the code "in front of the
// camera" by setting QrScanner.nextCode; the next scan() reads it once and answers it on the main
// thread, as a decoder's result handler would. With no code set, scan() answers nothing, like a
// camera pointed at no code.
package scanner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class QrScanner {

    /** The code the camera "sees" next; read and cleared by scan(). */
    public static volatile String nextCode;

    public interface Callback {
        /** A code was decoded (main thread). */
        void onCode(String code);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback waiting;
    private String pendingCode;

    /**
     * Starts looking for a code for this activity. The answer comes once, from the main looper,
     * unless cancel() is called or the activity finishes first.
     */
    public void scan(final Activity activity, final Callback callback) {
        cancel();
        waiting = callback;
        final String code = nextCode;
        if (code == null) {
            return;
        }
        nextCode = null;
        pendingCode = code;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (waiting == callback && !activity.isFinishing()) {
                    waiting = null;
                    pendingCode = null;
                    callback.onCode(code);
                }
            }
        });
    }

    /** Stops looking (camera closed); a code not yet answered stays in front of the camera. */
    public void cancel() {
        waiting = null;
        handler.removeCallbacksAndMessages(null);
        if (pendingCode != null && nextCode == null) {
            nextCode = pendingCode;
        }
        pendingCode = null;
    }
}
