/*
 * Shows a progress dialog with its own layout, where an image slides sideways over and over while
 * the dialog is visible. The message may be set before or after the dialog is created: setMessage
 * stores it, and onCreate or setMessage itself puts it on screen. Without any message the image
 * and text stay hidden.
 */
package com.tordavia.android2.base.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cherish.android.autogreen.R;

import com.tordavia.android2.base.util.UiUtils;

public class CustomProgressDialog extends ProgressDialog  {

	private TextView tvMsg;
	private CharSequence mShowMsg;
	private TranslateAnimation animation;
	private ImageView ivLoading;
	private int mWidth;
	private String tag;
	
	public CustomProgressDialog(Context context) {
		super(context);
	}

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dlg_loading_progress);

		tvMsg = (TextView)findViewById(R.id.tv_loading_message);
		ivLoading = (ImageView)findViewById(R.id.iv_loading);
		
		// mShowMsg is set here only if setMessage ran before the dialog was created.
		if(mShowMsg != null){
			ivLoading.setVisibility(View.VISIBLE);
			tvMsg.setText(mShowMsg);
		}else{
			ivLoading.setVisibility(View.GONE);
			tvMsg.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Window width in pixels divided by density gives dp: at 1080 px and density 3 this is
		// 360, so the image slides 0 to 120 px.
		mWidth = (int)(UiUtils.getWindowWidth(super.getContext()) /super.getContext().getResources().getDisplayMetrics().density);
		animation = new TranslateAnimation(0,mWidth/3,0,0);
		animation.setDuration(1000);  
		animation.setRepeatCount(Integer.MAX_VALUE);  
		animation.setRepeatMode(Animation.RESTART);  
		ivLoading.setAnimation(animation);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// onStart builds a new animation every time, so the old one is cancelled and dropped here.
		if(animation != null){
			animation.cancel();
		}
		animation = null;
	}
	
	@Override
	public void setMessage(CharSequence message){
		if(message != null){
			mShowMsg = message;
			// Before onCreate the views do not exist yet, and the stored message is shown there
			// instead.
			if(tvMsg != null){
				tvMsg.setText(mShowMsg);
				// onCreate hid both when the dialog was made without a message
				tvMsg.setVisibility(View.VISIBLE);
				ivLoading.setVisibility(View.VISIBLE);
			}
		}
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

}
