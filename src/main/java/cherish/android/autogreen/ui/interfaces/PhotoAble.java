/*
 * Callback contract through which an implementer is handed a photo as a File.
 */
package cherish.android.autogreen.ui.interfaces;

import java.io.File;

public interface PhotoAble {
    public void photoAccessResult(File f);
}
