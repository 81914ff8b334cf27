// Stand-in for the CMB (China Merchants Bank) secure keyboard helper (billing, which can't be had
// here): written from the app's caller, PayYiWangTongActivity, which offers it every URL the pay
// page navigates to. There is no secure keyboard, so no URL is taken over and the WebView loads
// each page itself.
package cmb.pb.util;

import android.app.Activity;
import android.webkit.WebView;

public class CMBKeyboardFunc {

    public CMBKeyboardFunc(Activity activity) {
    }

    /** Always false: the URL was not handled here. */
    public boolean HandleUrlCall(WebView webView, String url) {
        return false;
    }
}
