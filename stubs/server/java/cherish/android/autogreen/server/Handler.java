// Stand-in for the app's backend server (which can't be had here), written from the app's callers:
// one API path; gets the form fields and the session of the request's token (null when it has
// none or an unknown one), returns the answer's data or throws ApiError.
package cherish.android.autogreen.server;

import java.util.Map;

@FunctionalInterface
interface Handler {

    Object handle(Map<String, String> form, Store.Session session);
}
