/*
 * Runs a web payment inside a WebView. onCreate calls getViews, setViews and LoadUrl in that
 * order, since each uses what the previous one set up. setViews locks down the WebView settings,
 * builds a JSON request from the RechargePrepayYwt passed in the intent, and installs a client
 * that watches for the payment's return URL. LoadUrl clears cookies and POSTs the request to
 * httpurl. When the return URL is requested, the screen either opens the balance screen or goes
 * back, depending on the "Pageid" extra, and keyboard-related URL calls are handed to
 * CMBKeyboardFunc.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.RechargePrepayYwt;

import cmb.pb.util.CMBKeyboardFunc;

import com.tordavia.android2.base.ui.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:易网通网页版支付
 * 
 */
public class PayYiWangTongActivity extends BaseActivity {
	private WebView webview;
	private String pageid;
	/**
	 * Fixed endpoint that receives the POSTed payment request.
	 */
	private String httpurl ="https://netpay.cmbchina.com/netpayment/BaseHttp.dll?MB_EUserPay";
	/**
	 * Starts empty and is replaced in setViews before LoadUrl posts it.
	 */
	private String postJson = "";	
	private RechargePrepayYwt rechargePrepayYwt;
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_yi_wang_tong);
		intent  = getIntent();
		getViews();
		setViews();
		LoadUrl();
	}

	private void setViews() {
		//启用JavaScript
		webview.getSettings().setJavaScriptEnabled(true);
		//WebView表单中的数据，在下一次加载识，是否保存用户输入的数据，包括密码。
		webview.getSettings().setSaveFormData(false);
		webview.getSettings().setSavePassword(false);
		//是否支持Webview的变焦工具。
		webview.getSettings().setSupportZoom(false);
		JSONObject jsonObject = null;
		// Both the serialized "rechargePrepayYwt" extra and the "Pageid" string are needed; later
		// code reads them without null checks.
		rechargePrepayYwt=(RechargePrepayYwt) intent.getSerializableExtra("rechargePrepayYwt");//强制转型
		pageid=intent.getStringExtra("Pageid");
		try {
			// Builds the request as top-level charset, reqData, sign, signType and version, with
			// reqData holding the order, merchant and user fields copied one by one from the
			// entity.
			jsonObject = new JSONObject();
			JSONObject jsonreqData = new JSONObject();
			jsonObject.put("charset", rechargePrepayYwt.getCharset());
			jsonreqData.put("agrNo", rechargePrepayYwt.getReqData().getAgrNo());
			jsonreqData.put("amount", rechargePrepayYwt.getReqData().getAmount());
			jsonreqData.put("branchNo", rechargePrepayYwt.getReqData().getBranchNo());
			jsonreqData.put("cardType", rechargePrepayYwt.getReqData().getCardType());
			jsonreqData.put("clientIP", rechargePrepayYwt.getReqData().getClientIP());
			jsonreqData.put("date", rechargePrepayYwt.getReqData().getDate());
			jsonreqData.put("dateTime", rechargePrepayYwt.getReqData().getDateTime());
			jsonreqData.put("expireTimeSpan", rechargePrepayYwt.getReqData().getExpireTimeSpan());
			jsonreqData.put("lat", rechargePrepayYwt.getReqData().getLat());
			jsonreqData.put("lon",rechargePrepayYwt.getReqData().getLon());
			jsonreqData.put("merchantNo", rechargePrepayYwt.getReqData().getMerchantNo());
			jsonreqData.put("merchantSerialNo", rechargePrepayYwt.getReqData().getMerchantSerialNo());
			jsonreqData.put("mobile", rechargePrepayYwt.getReqData().getMobile());
			jsonreqData.put("orderNo", rechargePrepayYwt.getReqData().getOrderNo());
			jsonreqData.put("payNoticePara", rechargePrepayYwt.getReqData().getPayNoticePara());
			jsonreqData.put("payNoticeUrl", rechargePrepayYwt.getReqData().getPayNoticeUrl());
			jsonreqData.put("returnUrl", rechargePrepayYwt.getReqData().getReturnUrl());
			jsonreqData.put("riskLevel", rechargePrepayYwt.getReqData().getRiskLevel());
			jsonreqData.put("signNoticePara",  rechargePrepayYwt.getReqData().getSignNoticePara());
			jsonreqData.put("signNoticeUrl", rechargePrepayYwt.getReqData().getSignNoticeUrl());
			jsonreqData.put("userID", rechargePrepayYwt.getReqData().getUserID());
			jsonObject.put("reqData", jsonreqData);
			jsonObject.put("sign", rechargePrepayYwt.getSign());
			jsonObject.put("signType",  rechargePrepayYwt.getSignType());
			jsonObject.put("version", rechargePrepayYwt.getVersion());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The POST body is a single form field, jsonRequestData, whose value is the compact JSON
		// text of the request.
		postJson = "jsonRequestData=" + jsonObject;
		
		
		//客户端和url拦截监听
		webview.setWebViewClient(new WebViewClient() {
			
			// The return URL is read once, when the client is created, and every later request is
			// checked against it.
			String strurl = rechargePrepayYwt.getReqData().getReturnUrl(); 
			@Override  
		    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {  
		        WebResourceResponse response = null;  
		        // Only an exact string match counts, so the same URL with any extra query text
		        // does not trigger the exit.
		        if(url.equals(strurl)){  
	        		
	        		// Pageid "1" opens the balance screen and closes this one. Any other value
	        		// just goes back. Both run on the UI thread (this callback runs on a WebView thread).
	        		if(pageid.equals("1")){ //返回充值完成后的页面，或者直接finish()；
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Intent intent =new Intent(PayYiWangTongActivity.this,AccountBalanceActivity.class);
								startActivity(intent);
								finish();
							}
						});
						}else{
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									onBackPressed();
								}
							});
						}
	        		
		        }
	            // Returning null lets the WebView fetch every request itself, including the return
	            // URL.
	            return response;  
		    }
	        @Override  
	        public boolean shouldOverrideUrlLoading(WebView view, String urlStr) {  
	        	// A new CMBKeyboardFunc is created for each navigation; when HandleUrlCall returns
	        	// true the URL is consumed, otherwise the default WebViewClient behaviour decides.
	        	CMBKeyboardFunc kbFunc = new CMBKeyboardFunc(PayYiWangTongActivity.this) ;  
	        	
                if (kbFunc.HandleUrlCall(webview, urlStr) != true) 
                { 
                	return super.shouldOverrideUrlLoading(view, urlStr);
                } else { 
                	return true;
                } 
	        	

	        } 
		});  	
	}
	
	private void LoadUrl() {
		try { //清除缓存cookie
			// Cookies are cleared before posting so the payment page starts without an earlier
			// session; createInstance must run before getInstance, and any failure is ignored so
			// the page still loads.
			CookieSyncManager.createInstance(getApplicationContext());
			CookieManager.getInstance().removeAllCookie();
			CookieSyncManager.getInstance().sync();
		} catch (Exception e) {
		}
		// The body is encoded with the platform default charset, which is UTF-8 on Android.
		webview.postUrl(httpurl, postJson.getBytes());
	
		}	
	
	// 获取控件
	private void getViews() {
		webview = (WebView) findViewById(R.id.wv_ywt);
	}

}
