/*
 * Shows and edits the signed-in user's profile. A load request fills the screen, and each tappable
 * row or certificate image opens another screen whose result comes back through onActivityResult
 * under a fixed request code. initData shows a loading dialog and calls ApiHelper with this
 * activity as the callback. onSuccess stores the returned UserDetailEntity, attaches the click
 * listeners and paints every field, while any other failed request detaches them.
 * mUserDetailEntity is the state shared by clicks and results and is patched locally after
 * uploads; login and refresh events on EventBus reload it.
 */
package cherish.android.autogreen.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.UserDetailEntity;
import cherish.android.autogreen.event.LoginEvent;
import cherish.android.autogreen.event.RefreshStatusEvent;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 完善资料
 */
public class PerfectInformationActivity extends ProgressActivity implements View
        .OnClickListener, DataCallback, CompoundButton.OnCheckedChangeListener {
    /**
     * Shows the account's mobile number rather than a name; it is filled only in onSuccess and
     * never opened for editing.
     */
    private TextView tvUserName;
    private TextView tvNickName;
    private TextView tvAddress;
    private TextView tvEmergencyContact;
    private TextView tvIdNumber;
    private TextView tvQQNumber;
    private TextView tvMail;
    /**
     * Toggle icon for automatic deduction; onSuccess, onClick and onFailure each redraw it so its
     * drawable stays in step with mIsSelected.
     */
    private ImageView ivGreditAutomaticDeduction;
    /**
     * Fresco views that show the first stored image of each certificate; tapping one opens the
     * photo viewer when both images exist, or the upload screen otherwise.
     */
    private SimpleDraweeView ivIdLicence;
    private SimpleDraweeView ivVehicleLicence;
    private SimpleDraweeView ivDrivingLicence;

    /**
     * Badges that switch to the upload-done drawable: the charge badge depends on the vehicle
     * licence images, the lease badge on the ID card and driving licence together.
     */
    private ImageView ivChargeUploadCertificates;
    private ImageView ivLeaseUploadCertificates;

    private String mUserName;
    /**
     * Profile from the last successful load, or restored from saved state; it is null before
     * either. Upload results in cases 7 to 9 overwrite its image fields and set their state to 1
     * locally until the next reload.
     */
    private UserDetailEntity mUserDetailEntity;
    /**
     * Mirrors the server's score-deduct value: onSuccess sets 0 when getScoreDeduct() is 0 and 1
     * for any other value.
     */
    private int mIsSelected;//0代表关闭   1代表选中
    private TextView tvIdCardState;
    private TextView tvIdCardStateAgain;
    /**
     * Review-status badges, filled in onSuccess from the matching state codes.
     */
    private TextView tvDrivingLicenceState;
    private TextView tvVehicleLicenceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_perfect_information);
        if (savedInstanceState != null) {
            // The profile as last loaded, for an upload result that comes before the reload below.
            mUserDetailEntity = (UserDetailEntity) savedInstanceState.getSerializable("userDetail");
        }
        // Registered before the load starts, so a LoginEvent or RefreshStatusEvent posted while
        // the screen is open triggers another initData.
        EventBus.getDefault().register(this);
        // Runs on every creation, including after a restore, so a restored entity is replaced once
        // this load succeeds.
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so cases 7 to 10 of onActivityResult, which read this entity, still have a profile
        // if the activity is recreated while a child screen is open.
        outState.putSerializable("userDetail", mUserDetailEntity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Reloads only on a successful login; a failed login leaves the screen as it is.
        if (event.isSuccess()) {
            initData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, a null intent and an empty "data" extra are all ignored. A child
        // screen must therefore return RESULT_OK with a non-empty "data" string, even the photo
        // viewer behind request 10.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String info = data.getStringExtra("data");
            if (!TextUtils.isEmpty(info)) {
                // Request codes match those passed to startActivityForResult in onClick: 1 to 6
                // are the text fields, 7 to 9 the three certificate uploads, and 10 the photo
                // viewer.
                switch (requestCode) {
                    // Cases 1 to 6 only update the view; mUserDetailEntity keeps the old value
                    // until the next load.
                    case 1:
                        tvNickName.setText(info);
                        break;
                    case 2:
                        tvMail.setText(info);
                        break;
                    case 3:
                        tvQQNumber.setText(info);
                        break;
                    case 4:
                        tvAddress.setText(info);
                        break;
                    case 5:
                        tvEmergencyContact.setText(info);
                        break;
                    case 6:
                        tvIdNumber.setText(info);
                        break;
                    // ID card upload: "data" becomes idCard, "data2" becomes idCardInHand, and the
                    // "idNumber" extra is shown in the ID number field.
                    case 7:
                        tvIdNumber.setText(data.getStringExtra("idNumber"));
                        mUserDetailEntity.setIdCard(info);
                        // State 1 is the under-review code in onSuccess, so the local entity reads
                        // as pending until the server copy is reloaded.
                        mUserDetailEntity.setIdCardState(1);
                        mUserDetailEntity.setIdCardInHand(data.getStringExtra("data2"));
                        ivIdLicence.setImageURI(Uri.parse(mUserDetailEntity.getIdCard()));
                        // Same six conditions that onSuccess uses to mark the lease badge done.
                        if (mUserDetailEntity.getDrivingLicenseState() == 2
                                && mUserDetailEntity.getIdCardState() == 2
                                && !TextUtils.isEmpty(mUserDetailEntity.getIdCard())
                                && !TextUtils.isEmpty(mUserDetailEntity
                                .getIdCardInHand())
                                && !TextUtils.isEmpty(mUserDetailEntity.getDrivingLicense())
                                && !TextUtils.isEmpty(mUserDetailEntity.getSecondaryDrivingLicense
                                ())) {
                            ivLeaseUploadCertificates.setImageDrawable(getResources().getDrawable
                                    (R.drawable.perfect_information_upload_done));
                        }
                        break;
                    // Driving licence upload: "data" becomes drivingLicense and "data2"
                    // secondaryDrivingLicense, then the lease badge is checked with the same
                    // conditions as case 7.
                    case 8:
                        mUserDetailEntity.setDrivingLicense(info);
                        mUserDetailEntity.setDrivingLicenseState(1);
                        mUserDetailEntity.setSecondaryDrivingLicense(data.getStringExtra("data2"));
                        ivDrivingLicence.setImageURI(Uri.parse(mUserDetailEntity.getDrivingLicense
                                ()));
                        if (mUserDetailEntity.getDrivingLicenseState() == 2
                                && mUserDetailEntity.getIdCardState() == 2
                                && !TextUtils.isEmpty(mUserDetailEntity.getIdCard())
                                && !TextUtils.isEmpty(mUserDetailEntity
                                .getIdCardInHand())
                                && !TextUtils.isEmpty(mUserDetailEntity.getDrivingLicense())
                                && !TextUtils.isEmpty(mUserDetailEntity.getSecondaryDrivingLicense
                                ())) {
                            ivLeaseUploadCertificates.setImageDrawable(getResources().getDrawable
                                    (R.drawable.perfect_information_upload_done));
                        }
                        break;
                    // Vehicle licence upload. Unlike onSuccess, the charge badge here depends only
                    // on both images being present, not on the vehicle licence state.
                    case 9:
                        mUserDetailEntity.setVehicleLicense(info);
                        mUserDetailEntity.setVehicleLicenseState(1);
                        mUserDetailEntity.setSecondaryVehicleLicense(data.getStringExtra("data2"));
                        ivVehicleLicence.setImageURI(Uri.parse(mUserDetailEntity.getVehicleLicense
                                ()));
                        if (!TextUtils.isEmpty(mUserDetailEntity.getVehicleLicense()) && !TextUtils
                                .isEmpty
                                        (mUserDetailEntity.getSecondaryVehicleLicense())) {
                            ivChargeUploadCertificates.setImageDrawable(getResources().getDrawable
                                    (R.drawable.perfect_information_upload_done));
                        }
                        break;
                    // Result of ViewCardPhotoActivity. Its "type" extra, the same 1, 2 or 3 sent
                    // when it was opened, picks the upload screen to reopen. For example, type 2
                    // starts UploadDrivingLicenceActivity with request 8, so its result lands in
                    // case 8. A missing or other type does nothing.
                    case 10:
                        int type = data.getIntExtra("type",0);
                        if (type == 1) {
                            Intent intent = new Intent(this, UploadIdCardActivity.class);
                            intent.putExtra("type",type);
                            // Existing image URLs are passed as url1 and url2 only when non-empty,
                            // so the upload screen gets no extra for an image that was never
                            // stored.
                            if (!TextUtils.isEmpty(mUserDetailEntity.getIdCard())) {
                                intent.putExtra("url1",mUserDetailEntity.getIdCard());
                            }
                            if (!TextUtils.isEmpty(mUserDetailEntity.getIdCardInHand())) {
                                intent.putExtra("url2",mUserDetailEntity.getIdCardInHand());
                            }
                            startActivityForResult(intent,7);
                        } else if (type == 2) {
                            Intent intent = new Intent(this, UploadDrivingLicenceActivity.class);
                            intent.putExtra("type",type);
                            if (!TextUtils.isEmpty(mUserDetailEntity.getDrivingLicense())) {
                                intent.putExtra("url1",mUserDetailEntity.getDrivingLicense());
                            }
                            if (!TextUtils.isEmpty(mUserDetailEntity.getSecondaryDrivingLicense
                                    ())) {
                                intent.putExtra("url2",mUserDetailEntity
                                        .getSecondaryDrivingLicense());
                            }
                            startActivityForResult(intent,8);
                        } else if (type == 3) {
                            Intent intent = new Intent(this, UploadVehicleLicenceActivity.class);
                            intent.putExtra("type",type);
                            if (!TextUtils.isEmpty(mUserDetailEntity.getVehicleLicense())) {
                                intent.putExtra("url1",mUserDetailEntity.getVehicleLicense());
                            }
                            if (!TextUtils.isEmpty(mUserDetailEntity
                                    .getSecondaryVehicleLicense())) {
                                intent.putExtra("url2",mUserDetailEntity
                                        .getSecondaryVehicleLicense());
                            }
                            startActivityForResult(intent,9);
                        }
                        break;
                }
            }

        }
    }

    /**
     * Shows the loading dialog, which onSuccess and onFailure close, and requests the profile; the
     * answer returns through the DataCallback methods with funcKey api_perfect_information.
     */
    private void initData() {
        showLoadingDialog();
        ApiHelper.load(mContext, R.id.api_perfect_information, this);
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.complete_files;
    }

    @Override
    protected void initContentView(View contentView) {
        tvUserName = (TextView) contentView.findViewById(R.id.tv_user_name);
        tvNickName = (TextView) contentView.findViewById(R.id.tv_nickname);
        tvMail = (TextView) contentView.findViewById(R.id.et_mail);
        tvQQNumber = (TextView) contentView.findViewById(R.id.et_qq);
        tvAddress = (TextView) contentView.findViewById(R.id.et_address);
        tvEmergencyContact = (TextView) contentView.findViewById(R.id
                .et_emergency_contact_number);
        ivGreditAutomaticDeduction = (ImageView) contentView.findViewById(R.id
                .iv_gredit_automatic_deduction);
        tvIdNumber = (TextView) contentView.findViewById(R.id.et_id_number);
        ivChargeUploadCertificates = (ImageView) contentView.findViewById(R.id
                .iv_charge_upload_certificates);
        ivVehicleLicence = (SimpleDraweeView) contentView.findViewById(R.id.iv_vehicle_licence);
        ivLeaseUploadCertificates = (ImageView) contentView.findViewById(R.id
                .iv_lease_upload_certificates);
        ivIdLicence = (SimpleDraweeView) contentView.findViewById(R.id.iv_id_licence);
        ivDrivingLicence = (SimpleDraweeView) contentView.findViewById(R.id.iv_driving_licence);
        tvVehicleLicenceState = (TextView) contentView.findViewById(R.id.tv_driving_licence_state);
        tvIdCardStateAgain = (TextView) contentView.findViewById(R.id.tv_id_card_state_again);
        tvDrivingLicenceState = (TextView) contentView.findViewById(R.id.tv_drivers_licence_state);
    }

    @Override
    public void onClick(View v) {
        // Passes the click to ProgressActivity first; the ids below are the views given this
        // listener in onSuccess.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_address:
                Intent intent = new Intent(this, ModifyAddressActivity.class);
                startActivityForResult(intent, 4);
                break;
            case R.id.et_emergency_contact_number:
                Intent intentEmergency = new Intent(this, ModifyEmergencyActivity.class);
                // The account mobile goes along as "userPhonePattern" for the emergency-contact
                // screen.
                intentEmergency.putExtra("userPhonePattern", mUserDetailEntity.getMobile());
                startActivityForResult(intentEmergency, 5);
                break;
            case R.id.et_id_number:
                Intent intentId = new Intent(this, ModifyIDActivity.class);
                startActivityForResult(intentId, 6);
                break;
            case R.id.et_mail:
                Intent intentMail = new Intent(this, ModifyMailActivity.class);
                startActivityForResult(intentMail, 2);
                break;
            case R.id.et_qq:
                Intent intentQq = new Intent(this, ModifyQQActivity.class);
                startActivityForResult(intentQq, 3);
                break;
            // With both images present, the viewer opens with the review state under request 10;
            // otherwise the upload screen opens directly under request 8. The ID card (7) and
            // vehicle licence (9) branches below follow the same pattern.
            case R.id.iv_driving_licence:
                if (!TextUtils.isEmpty(mUserDetailEntity.getDrivingLicense()) && !TextUtils
                        .isEmpty(mUserDetailEntity
                                .getSecondaryDrivingLicense())) {
                    Intent intentLicence = new Intent(this, ViewCardPhotoActivity.class);
                    intentLicence.putExtra("type",2);
                    intentLicence.putExtra("url1",mUserDetailEntity.getDrivingLicense());
                    intentLicence.putExtra("url2",mUserDetailEntity.getSecondaryDrivingLicense());
                    intentLicence.putExtra("state",mUserDetailEntity.getDrivingLicenseState());
                    startActivityForResult(intentLicence,10);
                } else {
                    Intent drivingLicence = new Intent(this, UploadDrivingLicenceActivity.class);
                    drivingLicence.putExtra("type",2);
                    startActivityForResult(drivingLicence,8);
                }
                break;
            case R.id.iv_gredit_automatic_deduction:
                // The icon and mIsSelected flip immediately, before the server answers; onFailure
                // turns them back. The request sends flag 1 to turn deduction on and 0 to turn it
                // off.
                Bundle pars = new Bundle();
                if (mIsSelected == 0) {
                    ivGreditAutomaticDeduction.setImageResource(R.drawable.shortrent_on);
                    pars.putInt("flag", 1);
                    mIsSelected = 1;
                } else {
                    ivGreditAutomaticDeduction.setImageResource(R.drawable.shortrent_off);
                    pars.putInt("flag", 0);
                    mIsSelected = 0;
                }
                // The answer comes back through onSuccess, which does nothing for this funcKey, or
                // through onFailure, which reverts the toggle.
                ApiHelper.load(this, R.id.api_modify_score_deduct, pars, this);
                break;
            case R.id.iv_id_licence:
                if (!TextUtils.isEmpty(mUserDetailEntity.getIdCard()) && !TextUtils.isEmpty
                        (mUserDetailEntity.getIdCardInHand())) {
                    Intent intentIdLicence = new Intent(this, ViewCardPhotoActivity.class);
                    intentIdLicence.putExtra("type",1);
                    intentIdLicence.putExtra("url1",mUserDetailEntity.getIdCard());
                    intentIdLicence.putExtra("url2",mUserDetailEntity.getIdCardInHand());
                    intentIdLicence.putExtra("state",mUserDetailEntity.getIdCardState());
                    startActivityForResult(intentIdLicence,10);
                } else {
                    Intent idLicence = new Intent(this, UploadIdCardActivity.class);
                    idLicence.putExtra("type",1);
                    startActivityForResult(idLicence,7);
                }
                break;
            case R.id.iv_vehicle_licence:
                if (!TextUtils.isEmpty(mUserDetailEntity.getVehicleLicense()) && !TextUtils
                        .isEmpty(mUserDetailEntity
                                .getSecondaryVehicleLicense())) {
                    Intent vehicleLicence = new Intent(this, ViewCardPhotoActivity.class);
                    vehicleLicence.putExtra("type",3);
                    vehicleLicence.putExtra("url1",mUserDetailEntity.getVehicleLicense());
                    vehicleLicence.putExtra("url2",mUserDetailEntity.getSecondaryVehicleLicense());
                    vehicleLicence.putExtra("state",mUserDetailEntity.getVehicleLicenseState());
                    startActivityForResult(vehicleLicence,10);
                } else {
                    Intent vehicleLicence = new Intent(this, UploadVehicleLicenceActivity.class);
                    vehicleLicence.putExtra("type",3);
                    startActivityForResult(vehicleLicence,9);
                }
                break;
            case R.id.tv_nickname:
                Intent intentNickName = new Intent(this, ModifyNickNameActivity.class);
                startActivityForResult(intentNickName, 1);
                break;
        }
    }

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException appe) {
        closeLoadingProgress();
        if (funcKey == R.id.api_modify_score_deduct) {
            // Reverts the flip made in onClick: 1 becomes 0 and 0 becomes 1, then the icon is
            // redrawn to match. The return keeps a failed toggle from disabling the rest of the
            // screen.
            mIsSelected = 1 - mIsSelected;
            ivGreditAutomaticDeduction.setImageResource(mIsSelected == 0 ? R.drawable.shortrent_off : R.drawable.shortrent_on);
            return;
        }
        // Any other failure, such as the profile load, detaches every listener set in onSuccess,
        // so the rows cannot be tapped until a later load succeeds.
        tvNickName.setOnClickListener(null);
        tvMail.setOnClickListener(null);
        tvQQNumber.setOnClickListener(null);
        tvAddress.setOnClickListener(null);
        tvEmergencyContact.setOnClickListener(null);
        tvIdNumber.setOnClickListener(null);
        ivGreditAutomaticDeduction.setOnClickListener(null);
        ivIdLicence.setOnClickListener(null);
        ivVehicleLicence.setOnClickListener(null);
        ivDrivingLicence.setOnClickListener(null);
    }

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        closeLoadingProgress();
        // Only the profile load is handled here; a successful score-deduct update needs nothing,
        // since onClick already changed the icon.
        if (funcKey == R.id.api_perfect_information) {
            mUserDetailEntity = (UserDetailEntity) data;
            tvNickName.setOnClickListener(this);
            tvMail.setOnClickListener(this);
            tvQQNumber.setOnClickListener(this);
            tvAddress.setOnClickListener(this);
            tvEmergencyContact.setOnClickListener(this);
            tvIdNumber.setOnClickListener(this);
            ivGreditAutomaticDeduction.setOnClickListener(this);
            ivIdLicence.setOnClickListener(this);
            ivVehicleLicence.setOnClickListener(this);
            ivDrivingLicence.setOnClickListener(this);
            // Each text field is overwritten only when the server value is non-empty, so a blank
            // value leaves whatever the view already shows.
            if (!TextUtils.isEmpty(mUserDetailEntity.getMobile())) {
                tvUserName.setText(mUserDetailEntity.getMobile());
            }
            if (!TextUtils.isEmpty(mUserDetailEntity.getNickName())) {
                tvNickName.setText(mUserDetailEntity.getNickName());
            }
            if (!TextUtils.isEmpty(mUserDetailEntity.getEmail())) {
                tvMail.setText(mUserDetailEntity.getEmail());
            }
            if (!TextUtils.isEmpty(mUserDetailEntity.getQq())) {
                tvQQNumber.setText(mUserDetailEntity.getQq());
            }
            if (!TextUtils.isEmpty(mUserDetailEntity.getAddress())) {
                tvAddress.setText(mUserDetailEntity.getAddress());
            }
            if (!TextUtils.isEmpty(mUserDetailEntity.getPhone())) {
                tvEmergencyContact.setText(mUserDetailEntity.getPhone());
            }
            if (!TextUtils.isEmpty(mUserDetailEntity.getPhone())) {
                tvEmergencyContact.setText(mUserDetailEntity.getPhone());
            }
            // Any non-zero score-deduct value counts as on, and mIsSelected is reset to match the
            // server.
            if (mUserDetailEntity.getScoreDeduct() == 0) {
                ivGreditAutomaticDeduction.setImageResource(R.drawable.shortrent_off);
                mIsSelected = 0;
            } else {
                ivGreditAutomaticDeduction.setImageResource(R.drawable.shortrent_on);
                mIsSelected = 1;
            }
            if (!TextUtils.isEmpty(mUserDetailEntity.getIdCardNo())) {
                tvIdNumber.setText(mUserDetailEntity.getIdCardNo());
            }
            // Only the first image of each certificate is shown in its view; the second image is
            // used only for the badges and the viewer.
            if (!TextUtils.isEmpty(mUserDetailEntity.getDrivingLicense())) {
                ivDrivingLicence.setImageURI(Uri.parse(mUserDetailEntity.getDrivingLicense()));
            }
            if (!TextUtils.isEmpty(mUserDetailEntity.getIdCard())) {
                ivIdLicence.setImageURI(Uri.parse(mUserDetailEntity.getIdCard()));
            }
            if (!TextUtils.isEmpty(mUserDetailEntity.getVehicleLicense())) {
                ivVehicleLicence.setImageURI(Uri.parse(mUserDetailEntity.getVehicleLicense()));
            }
            // The charge badge needs an approved vehicle licence (state 2) and both images. It is
            // never reset to another drawable here, so a badge already marked done stays done.
            if (mUserDetailEntity.getVehicleLicenseState() == 2 && !TextUtils.isEmpty
                    (mUserDetailEntity.getVehicleLicense())
                    && !TextUtils.isEmpty(mUserDetailEntity.getSecondaryVehicleLicense())) {
                ivChargeUploadCertificates.setImageResource(R.drawable
                        .perfect_information_upload_done);
            }
            // The lease badge needs both the ID card and the driving licence in state 2, with all
            // four images present.
            if (mUserDetailEntity.getDrivingLicenseState() == 2
                    && mUserDetailEntity.getIdCardState() == 2
                    && !TextUtils.isEmpty(mUserDetailEntity.getIdCard())
                    && !TextUtils.isEmpty(mUserDetailEntity.getIdCardInHand())
                    && !TextUtils.isEmpty(mUserDetailEntity.getDrivingLicense())
                    && !TextUtils.isEmpty(mUserDetailEntity.getSecondaryDrivingLicense())) {
                ivLeaseUploadCertificates.setImageResource(R.drawable
                        .perfect_information_upload_done);
            }
            // State 1 shows the under-review label on orange, 2 the approved label on light green,
            // 3 the failed label on gray, and any other value hides the badge. The driving and
            // vehicle licence blocks below use the same mapping.
            if (mUserDetailEntity.getIdCardState() == 1) {
                tvIdCardStateAgain.setVisibility(View.VISIBLE);
                tvIdCardStateAgain.setText("审核中");
                tvIdCardStateAgain.setBackgroundColor(getResources().getColor(R.color.orange));
            } else if (mUserDetailEntity.getIdCardState() == 2) {
                tvIdCardStateAgain.setVisibility(View.VISIBLE);
                tvIdCardStateAgain.setText("审核通过");
                tvIdCardStateAgain.setBackgroundColor(getResources().getColor(R.color.light_green));
            } else if (mUserDetailEntity.getIdCardState() == 3) {
                tvIdCardStateAgain.setVisibility(View.VISIBLE);
                tvIdCardStateAgain.setText("审核失败 ");
                tvIdCardStateAgain.setBackgroundColor(getResources().getColor(R.color.gray2));
            } else {
                tvIdCardStateAgain.setVisibility(View.GONE);
            }

            if (mUserDetailEntity.getDrivingLicenseState() == 1) {
                tvDrivingLicenceState.setVisibility(View.VISIBLE);
                tvDrivingLicenceState.setText("审核中");
                tvDrivingLicenceState.setBackgroundColor(getResources().getColor(R.color.orange));
            } else if (mUserDetailEntity.getDrivingLicenseState() == 2) {
                tvDrivingLicenceState.setVisibility(View.VISIBLE);
                tvDrivingLicenceState.setText("审核通过");
                tvDrivingLicenceState.setBackgroundColor(getResources().getColor(R.color
                        .light_green));
            } else if (mUserDetailEntity.getDrivingLicenseState() == 3) {
                tvDrivingLicenceState.setVisibility(View.VISIBLE);
                tvDrivingLicenceState.setText("审核失败 ");
                tvDrivingLicenceState.setBackgroundColor(getResources().getColor(R.color.gray2));
            } else {
                tvDrivingLicenceState.setVisibility(View.GONE);
            }

            if (mUserDetailEntity.getVehicleLicenseState() == 1) {
                tvVehicleLicenceState.setVisibility(View.VISIBLE);
                tvVehicleLicenceState.setText("审核中");
                tvVehicleLicenceState.setBackgroundColor(getResources().getColor(R.color.orange));
            } else if (mUserDetailEntity.getVehicleLicenseState() == 2) {
                tvVehicleLicenceState.setVisibility(View.VISIBLE);
                tvVehicleLicenceState.setText("审核通过");
                tvVehicleLicenceState.setBackgroundColor(getResources().getColor(R.color
                        .light_green));
            } else if (mUserDetailEntity.getVehicleLicenseState() == 3) {
                tvVehicleLicenceState.setVisibility(View.VISIBLE);
                tvVehicleLicenceState.setText("审核失败 ");
                tvVehicleLicenceState.setBackgroundColor(getResources().getColor(R.color.gray2));
            } else {
                tvVehicleLicenceState.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Balances the registration in onCreate, so the bus no longer delivers login or refresh
        // events to this destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshStatusEvent event) {
        // Reloads only when the event reports a refresh.
        if (event.isRefreshed()) {
            initData();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Bundle pars = new Bundle();
        if (isChecked) {
            pars.putInt("flag", 1);
        } else {
            pars.putInt("flag", 0);
        }
        ApiHelper.load(this, R.id.api_modify_score_deduct, pars, this);
    }
}
