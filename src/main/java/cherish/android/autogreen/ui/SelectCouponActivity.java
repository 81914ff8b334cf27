/*
 * Web page for picking a coupon that hands the choice back to the calling activity as its result.
 * The page calls select() on the object exposed to JavaScript as "android".
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

public class SelectCouponActivity extends DefaultWebViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mWebView.addJavascriptInterface(new JavaScriptInterface(this), "android");
	}


	private class JavaScriptInterface{
		private SelectCouponActivity activity;

		JavaScriptInterface(SelectCouponActivity activity){
			this.activity = activity;
		}

		@JavascriptInterface
		public void select(int id, double money, String descp){
			Intent data = new Intent();
			data.putExtra("id", id);
			data.putExtra("money", money);
			data.putExtra("descp", descp);
			activity.setResult(RESULT_OK, data);
			activity.finish();
		}
	}

}
