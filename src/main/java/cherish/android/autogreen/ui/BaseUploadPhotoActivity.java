/*
 * Shows two image slots, in a layout chosen by the "type" extra, each opening a subclass-supplied
 * screen for result. The "path" strings that come back are stored in mKey and mKey2, shown, and
 * submitted together through doSubmit once both are set. On any success this screen returns both
 * keys, lets the subclass add extras, clears stored data, posts a refresh event and finishes.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.event.RefreshStatusEvent;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseUploadPhotoActivity extends ProgressActivity
		implements View.OnClickListener, DataCallback {

	protected SimpleDraweeView ivUploadImage, ivUploadImage2;
	/**
	 * mKey and mKey2 hold returned path strings for preview and submit; ocrJsonData is the
	 * "entity" from the first slot; url1 and url2 come from intent extras.
	 */
	protected String mKey, mKey2, ocrJsonData, url1, url2;
	protected TextView btnSubmitAudit;
	/**
	 * Picks the slot layout "include_photo_type" plus this number; defaults to 0.
	 */
	private int mType;

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mType = super.getIntent().getIntExtra("type", 0);
		url1 = super.getIntent().getStringExtra("url1");
		url2 = super.getIntent().getStringExtra("url2");
		setContentView(R.layout.act_upload_photo);
	}
	
	@Override
	protected final void initContentView(View contentView) {
		//加载动态的控件
		ViewGroup vg = (ViewGroup)contentView.findViewById(R.id.ll_data);
		// With type 2, the layout named include_photo_type2 is inflated into ll_data; it must
		// contain both iv_upload_img and iv_upload_img2.
		super.getLayoutInflater().inflate(super.getResources().getIdentifier("include_photo_type" + mType,
				"layout", super.getPackageName()), vg, true);
		ivUploadImage = (SimpleDraweeView) vg.findViewById(R.id.iv_upload_img);
		ivUploadImage2 = (SimpleDraweeView) vg.findViewById(R.id.iv_upload_img2);

		ivUploadImage.setOnClickListener(this);
		ivUploadImage2.setOnClickListener(this);
		btnSubmitAudit = (TextView) contentView.findViewById(R.id.tv_submit_audit);
		btnSubmitAudit.setOnClickListener(this);
		// 设置默认图片
		getImageUriFromLocalStorage();
		if (!TextUtils.isEmpty(mKey))
			ivUploadImage.setImageURI(Uri.parse(mKey));
		if (!TextUtils.isEmpty(mKey2))
			ivUploadImage2.setImageURI(Uri.parse(mKey2));
		// 根据是否已有两张图片设置按钮背景
		checkSubmitBtn();
	}

	// 从本地找到临时存储的图片
	protected abstract void getImageUriFromLocalStorage();

	// 点击ivUploadImage执行的Intent
	protected abstract Intent getImageClickIntent();

	// 点击ivUploadImage2执行的Intent
	protected abstract Intent getImage2ClickIntent();

	// 提交信息至服务器
	protected abstract void doSubmit(Bundle params);
	
	// 除两张图片外，需要返回的信息放入intent中
	protected void returnBundle(final Intent intent) {
	}

	// 删除本地存储的图片Uri及可能用到的json数据
	protected abstract void removeSpf();

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_upload_img:
			// 启动上传第一张图片的界面
			Intent intentForUpload = getImageClickIntent();
			startActivityForResult(intentForUpload, 1);
			break;
		case R.id.iv_upload_img2:
			// 启动上传第二张图片的界面
			Intent intentForUpload2 = getImage2ClickIntent();
			startActivityForResult(intentForUpload2, 2);
			break;
		case R.id.tv_submit_audit:
			// 提交认证：两张图片都已获取时才提交
			if (TextUtils.isEmpty(mKey) || TextUtils.isEmpty(mKey2)) {
				return;
			}
			// 得到了图片后
			Bundle pars = new Bundle();
			pars.putString("image", mKey);
			pars.putString("imageSecondary", mKey2);
			doSubmit(pars);
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 调用父类
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				// Only the first slot keeps an "entity", as ocrJsonData.
				mKey = data.getStringExtra("path");
				ocrJsonData = data.getStringExtra("entity");
				ivUploadImage.setImageURI(Uri.parse(mKey));
			} else if (requestCode == 2) {
				mKey2 = data.getStringExtra("path");
				ivUploadImage2.setImageURI(Uri.parse(mKey2));
			}
			checkSubmitBtn();
		}
	}

	/**
	 * Green only when both keys are set; this is only visual, since onClick checks both keys again
	 * before submitting.
	 */
	private void checkSubmitBtn() {
		if (!(TextUtils.isEmpty(mKey) || TextUtils.isEmpty(mKey2))) {
			btnSubmitAudit.setBackgroundResource(R.drawable.selector_rectangle_green_n_darkgeen_p);
		} else {
			btnSubmitAudit.setBackgroundResource(R.color.gray2);
		}
	}

	@Override
	public final void onFailure(int funcKey, Bundle bundle, AppException e) {
	}

	@Override
	public final void onSuccess(int funcKey, Bundle bundle, Object data) {
		// 将mKey存到data中，mKey2存到data2中，返回上一页
		Intent intent = new Intent();
		intent.putExtra("data", mKey);
		intent.putExtra("data2", mKey2);
		returnBundle(intent);
		setResult(RESULT_OK, intent);
		removeSpf();
		// 通知
		EventBus.getDefault().post(new RefreshStatusEvent(true));
		finish();
	}
}
