package cherish.android.autogreen.event;

/**
 * Download progress of the app update, in percent.
 */
public class ProgressEvent {

    /**
     * Percentage of the download done; there is no setter.
     */
    private int mProgress;

    public ProgressEvent(int progress) {

        mProgress = progress;
    }

    public int getProgress() {

        return mProgress;
    }
}
