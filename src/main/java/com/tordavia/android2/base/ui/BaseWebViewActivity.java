/*
 * Base activity hosting a WebView: initView finds and configures it, lifecycle callbacks pause and
 * resume it, the back key navigates history or closes the screen, and onDestroy blanks, unhooks
 * and destroys it. Subclasses supply their own clients through the two factory methods and may set
 * mRootUrl to mark the pages on which back closes the activity.
 */
package com.tordavia.android2.base.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cherish.android.autogreen.AppConfig;
import cherish.android.autogreen.R;

import java.lang.reflect.Field;

/**
 * 使用WebView展示网页的容器类
 *
 */
@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
public abstract class BaseWebViewActivity extends ProgressActivity {

	// 网页容器
	protected WebView mWebView;
	// Settings of mWebView, filled in by initWebView.
	protected WebSettings mWebSettings;
	// 首页
	protected String mRootUrl;


	// The back key is always consumed here, so the framework's default back handling never runs.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			webPageGoBack();
			flag = true;
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}
		return flag;
	}

	@Override
	protected void onDestroy() {
		// Relies on initView having run, since mWebView is used without a null check here.
		super.onDestroy();

		// The page is blanked and the static callback cleared before destroy.
		releaseWebView(mWebView);

		mWebView.destroy();
		mWebView = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Null before initView and after onDestroy.
		if (mWebView != null) {
			mWebView.onResume();
			// resumeTimers and pauseTimers act on every WebView in the process, not only this one.
			mWebView.resumeTimers();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mWebView != null) {
			mWebView.onPause();
			mWebView.pauseTimers();
		}
	}

	// The view must contain R.id.web_view; JavaScript is turned on.
	protected void initView(View view) {
		mWebView = (WebView) view.findViewById(R.id.web_view);
		initWebView(true);
		// Above API 18 the WebView draws in a software layer.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
			mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	/**
	 * 释放WebView资源防止内存泄露
	 * 
	 * @param webView
	 */
	protected void releaseWebView(WebView webView) {
		// Null is ignored, so this can run on a view that never initialized.
		if (webView != null) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			webView.setVisibility(View.GONE);
			// Loading a blank page stops the current page's content before destroy.
			webView.loadUrl("about:blank");
			releaseAllWebViewCallback(webView);
		}
	}

	/**
	 * webpage回退
	 */
	protected void webPageGoBack() {
		// Pages outside mRootUrl go back in history, and pages under the root, a missing root or no
		// current URL yet close the activity.
		if (!TextUtils.isEmpty(mRootUrl) && mWebView.getUrl() != null
				&& !mWebView.getUrl().startsWith(mRootUrl)) {
			mWebView.goBack();
		} else {
			finish();
		}
	}

	/**
	 * 初始化WebSettings设置，是否需要js交互
	 * 
	 * @param needJs
	 */
	protected void initWebView(boolean needJs) {
		// File and content access, DOM storage and the app cache under
		// AppConfig.PATH_CACHE_DEFAULT are on; all zoom is off.
		mWebSettings = mWebView.getSettings();
		mWebSettings.setJavaScriptEnabled(needJs);
		mWebSettings.setAllowFileAccess(true);
		mWebSettings.setSupportZoom(false);
		mWebSettings.setAllowContentAccess(true);
		mWebSettings.setAppCacheEnabled(true);
		mWebSettings.setAppCachePath(AppConfig.PATH_CACHE_DEFAULT);
		mWebSettings.setBuiltInZoomControls(false);
		mWebSettings.setDomStorageEnabled(true);
		// The display zoom controls setting is applied only above Honeycomb.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			mWebSettings.setDisplayZoomControls(false);
		}

		mWebSettings.setDefaultTextEncodingName("UTF-8");
		// Clients come from the overridable factory methods, so subclasses change navigation and
		// page-dialog handling there.
		mWebView.setWebViewClient(getWebViewClient());
		mWebView.setWebChromeClient(getWebChromeClient());
	}

	/**
	 * 返回WebChromeClient（处理网页弹窗事件）
	 * 
	 * @return
	 */
	protected WebChromeClient getWebChromeClient() {
		// Default client; override to handle the page's dialogs.
		return new WebChromeClient();
	}

	/**
	 * 返回WebViewClient（做导航跳转）
	 * 
	 * @return
	 */
	protected WebViewClient getWebViewClient() {
		// Default client; override to handle navigation.
		return new WebViewClient();
	}

	/**
	 * 释放webviwe的callback占用，防止内存泄露
	 * 
	 * @param webView
	 */
	protected final void releaseAllWebViewCallback(WebView webView) {
		// Clears a static framework callback through reflection, by a field path that differs
		// below and above Jelly Bean.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			try {
				// Below Jelly Bean the path runs from the WebView through mWebViewCore and
				// mBrowserFrame to the static sConfigCallback.
				Field field = webView.getClass()
						.getDeclaredField("mWebViewCore");
				field = field.getType().getDeclaredField("mBrowserFrame");
				field = field.getType().getDeclaredField("sConfigCallback");
				field.setAccessible(true);
				// A null target sets the static field to null.
				field.set(null, null);
			} catch (NoSuchFieldException e) {
			} catch (IllegalAccessException e) {
			}
		} else {
			try {
				// From Jelly Bean the static field is looked up directly on the BrowserFrame
				// class.
				Field sConfigCallback = Class.forName("android.webkit.BrowserFrame")
						.getDeclaredField("sConfigCallback");
				if (sConfigCallback != null) {
					sConfigCallback.setAccessible(true);
					sConfigCallback.set(null, null);
				}
			} catch (NoSuchFieldException e) {
			} catch (ClassNotFoundException e) {
			} catch (IllegalAccessException e) {
			}
		}
	}
}
