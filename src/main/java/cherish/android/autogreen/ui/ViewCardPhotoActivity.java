/*
 * Displays two uploaded card photos and their audit state, driven entirely by the intent extras
 * "type", "state", "url1" and "url2". The type picks the page title and the two photo captions,
 * and the state picks the status text, its colour and whether the submit button is shown. Pressing
 * submit returns RESULT_OK to the caller with the type and a "type_state" string, then closes the
 * page.
 */
package cherish.android.autogreen.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;

import com.tordavia.android2.base.ui.ProgressActivity;
import com.facebook.drawee.view.SimpleDraweeView;

public class ViewCardPhotoActivity  extends ProgressActivity implements View.OnClickListener{

	private int mType;
	private int mState;
	private String mUrl1;
	private String mUrl2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Missing extras default to 0 for both type and state, which matches none of the numbered
		// branches below.
		mType = super.getIntent().getIntExtra("type", 0);
		mState = super.getIntent().getIntExtra("state", 0);
		mUrl1 = super.getIntent().getStringExtra("url1");
		mUrl2 = super.getIntent().getStringExtra("url2");
		
		setContentView(R.layout.act_view_card_photo);
	}

	@Override
	protected int getMenuTitleResId() {
		// For example, type 2 gives the driving licence title, while type 0 or 4 falls through to
		// the generic photo title.
		return mType == 1 ? R.string.pagemenu_view_idcard : (mType == 2 ? R.string.pagemenu_view_drivinglicence : (mType == 3 ? R.string.pagemenu_view_vehiclelicenc : R.string.pagemenu_view_photo));
	}

	@Override
	protected void initContentView(View contentView) {
		
		SimpleDraweeView img1 = (SimpleDraweeView) contentView.findViewById(R.id.iv_img);
		img1.setImageURI(Uri.parse(mUrl1));
		
		SimpleDraweeView img2 = (SimpleDraweeView) contentView.findViewById(R.id.iv_img2);
		img2.setImageURI(Uri.parse(mUrl2));
		
		TextView stateText = (TextView) contentView.findViewById(R.id.tv_state_descp);
		TextView photo1Text = (TextView) contentView.findViewById(R.id.tv_photo_descp1);
		TextView photo2Text = (TextView) contentView.findViewById(R.id.tv_photo_descp2);
		View button = contentView.findViewById(R.id.tv_submit);
		
		// state: 1 auditing, 2 audit success, 3 audit error
		if(mState == 1){
			
			// States 1 and 3 make the button visible and clickable, and state 2 hides it and
			// clears its listener. Any other value leaves the button as the layout defines it.
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(this);
			
			stateText.setText(R.string.auditing);
			stateText.setTextColor(super.getResources().getColor(R.color.blue));
			
		}else if(mState == 2){
			
			button.setVisibility(View.GONE);
			button.setOnClickListener(null);
			
			stateText.setText(R.string.audit_success);
			stateText.setTextColor(super.getResources().getColor(R.color.light_green));
			
		}else if(mState == 3){
			
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(this);
			
			stateText.setText(R.string.audit_error);
			stateText.setTextColor(super.getResources().getColor(R.color.red));
		}
		
		// For a type other than 1, 2 or 3, the two captions keep whatever text the layout gives
		// them.
		if(mType == 1){
		
			photo1Text.setText(R.string.viewphoto_idcard);
			photo2Text.setText(R.string.viewphoto_idcard_inhand);
			
		}else if(mType == 2){
		
			photo1Text.setText(R.string.viewphoto_drivinglicence);
			photo2Text.setText(R.string.viewphoto_drivinglicence_secondary);
			
		}else if(mType == 3){
		
			photo1Text.setText(R.string.viewphoto_vehiclelicence);
			photo2Text.setText(R.string.viewphoto_vehiclelicence_secondary);
			
		}
	}

	@Override
	public void onClick(View v) {
		
		super.onClick(v);
		
		if(v.getId() == R.id.tv_submit){
			
			Intent data = new Intent();
			data.putExtra("type", mType);
			// For type 3 and state 1 this string is "3_1"; the type is also sent separately as an
			// int.
			data.putExtra("data", ""+mType+"_"+mState);
			
			setResult(Activity.RESULT_OK, data);
			finish();
		}
	}
}
