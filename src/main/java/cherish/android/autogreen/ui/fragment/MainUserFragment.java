/*
 * Shows the signed-in user's account page. onChoose requests the user info through ApiHelper with
 * this fragment as the DataCallback, and onSuccess fills the avatar, name, member level, balance,
 * points, order count and coupon count from the returned UserInfoEntity. Taps on the rows open
 * other activities or web pages, most of them with a link built by ApiHelper.getUrl. Changing the
 * avatar is a chain of activity results: the gallery (request 2) or the camera (request 1) leads
 * to a square crop (request 0). The crop file is uploaded with QiniuHelper, the returned key goes
 * to the avatar update API, and that reply sets the new picture. EventBus events, registered in
 * onCreateView, update the name and balance between loads.
 */
package cherish.android.autogreen.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.entity.UserEntity;
import cherish.android.autogreen.entity.UserInfoEntity;
import cherish.android.autogreen.event.BalanceChangeEvent;
import cherish.android.autogreen.event.LogoutEvent;
import cherish.android.autogreen.event.NickNameChangedEvent;
import cherish.android.autogreen.ui.AboutUsActivity;
import cherish.android.autogreen.ui.AccountBalanceActivity;
import cherish.android.autogreen.ui.ActCenter;
import cherish.android.autogreen.ui.ApplyInvoiceActivity;
import cherish.android.autogreen.ui.ChangePasswordActivity;
import cherish.android.autogreen.ui.DefaultWebViewActivity;
import cherish.android.autogreen.ui.InviteFriendsActivity;
import cherish.android.autogreen.ui.MsgCenterActivity;
import cherish.android.autogreen.ui.OrderCenterActivity;
import cherish.android.autogreen.ui.PeccancyRecordActivity;
import cherish.android.autogreen.ui.PerfectInformationActivity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.fragment.BaseFragment;
import com.tordavia.android2.base.util.DoubleUtils;
import com.tordavia.android2.base.util.ImageUtils;
import com.tordavia.android2.base.util.LogUtils;
import com.tordavia.android2.base.util.QiniuHelper;
import com.tordavia.android2.base.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as its own click listener for every row. It is also the DataCallback for both the user-info
 * request and the avatar-update request, and onSuccess tells them apart by funcKey.
 */
public class MainUserFragment extends BaseFragment implements View.OnClickListener, DataCallback {
    /**
     * Built once from the external storage root when the class loads. The camera photo and the
     * crop output are both written to this folder, which is created on demand when storage is
     * mounted.
     */
    private static final String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/autoGreen/Portrait/";
    private RelativeLayout rlChangeHeadPortrait;//修改头像
    private RelativeLayout rlOrderCenter;//订单中心
    private RelativeLayout rlCompleteFiles;//完善资料
    private RelativeLayout rlAboutUs;//关于我们
    private RelativeLayout rlMemberOut;//会员提现
    private RelativeLayout rlCoupon;//优惠券列表
    private RelativeLayout rlPeccancyRecord;//违章往来
    private RelativeLayout rlChargeRecord;//充值往来
    private RelativeLayout rlActivityCenter;//活动中心
    private TextView tvOrderNumber;//订单数量
    private TextView tvPersonalIntegration;//个人积分
    private TextView tvAccountBalance;//账户余额
    private TextView tvEnterpriseAccountBalance;//企业账户余额
    private TextView tvUserName;//用户名
    private TextView tvVipCategory;//会员等级
    private TextView tvCouponNumber;//优惠券数
    private LinearLayout llUserInfo;
    private SimpleDraweeView mDraweeView;
    private ImageView imgUserBg;
    private LinearLayout llOrderNumber;//订单数量
    private LinearLayout llPersonalIntegration;//个人积分
    private LinearLayout llAccountBalance;//账户余额
    private LinearLayout llEnterpriseAccountBalance;//企业账户余额
    private ImageView ivEnterpriseAccountBalanceHr;//企业账户余额分割线
    private ScrollView svMain;
    private View rlChangePassword;//修改密码

    private UserInfoEntity mUserInfo;
    /**
     * Side in pixels of the square crop output, passed as both outputX and outputY.
     */
    private static final int CROP = 200;//裁剪输出的宽高

    /**
     * Camera output URI, set by getCameraTempFile and read when the camera result (request 1)
     * arrives. It is saved in the instance state so that it survives the activity being recreated
     * while the camera is open.
     */
    private Uri mOrgUri;
    private Uri mCropUri;
    private String mProtraitPath;
    /**
     * The file that the crop result (request 0) uploads. getCameraTempFile also sets it, but
     * startActionCrop replaces it with the crop target before the upload reads it. It is kept in
     * the instance state as well.
     */
    private File mProtraitFile;

    /**
     * Each call reloads the user info, so the page is refreshed from the server whenever this hook
     * runs.
     */
    @Override
    public void onChoose() {
        super.onChoose();

        initdata();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Made again after Android closed the app while the camera or crop screen was open.
            mOrgUri = savedInstanceState.getParcelable("orgUri");
            mProtraitFile = (File) savedInstanceState.getSerializable("protraitFile");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("orgUri", mOrgUri);
        outState.putSerializable("protraitFile", mProtraitFile);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_user_account, null);
        // Registration here is paired with the unregister in onDestroy. Moving either one to
        // another lifecycle step breaks that pairing. A view made again finds it registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        return view;
    }

    private void initView(View view) {
        svMain = (ScrollView) view.findViewById(R.id.sv_main);
        view.findViewById(R.id.btn_logout).setOnClickListener(this);

        view.findViewById(R.id.rl_peccancyrecord).setOnClickListener(this);
        rlChangeHeadPortrait = (RelativeLayout) view.findViewById(R.id.rl_changeheadportrait);
        rlOrderCenter = (RelativeLayout) view.findViewById(R.id.rl_ordercenter);
        rlCompleteFiles = (RelativeLayout) view.findViewById(R.id.rl_completefiles);
        rlCoupon = (RelativeLayout) view.findViewById(R.id.rl_coupon);
        rlCoupon.setOnClickListener(this);

        rlAboutUs = (RelativeLayout) view.findViewById(R.id.rl_aboutus);//关于我们
        rlMemberOut = (RelativeLayout) view.findViewById(R.id.rl_member_out);//会员提现

        tvPersonalIntegration = (TextView) view.findViewById(R.id.tv_personalintegration);
        tvAccountBalance = (TextView) view.findViewById(R.id.tv_accountbalance);

        rlActivityCenter = (RelativeLayout) view.findViewById(R.id.rl_activity_center);//活动中心
        rlActivityCenter.setOnClickListener(this);

        //企业账户余额
        tvEnterpriseAccountBalance = (TextView) view.findViewById(R.id.tv_enterpriseAccountBalance);
        llEnterpriseAccountBalance = (LinearLayout) view.findViewById(R.id.ll_enterpriseAccountBalance);
        ivEnterpriseAccountBalanceHr = (ImageView) view.findViewById(R.id.iv_enterpriseAccountBalanceHr);

        tvOrderNumber = (TextView) view.findViewById(R.id.tv_ordernumber);
        tvUserName = (TextView) view.findViewById(R.id.tv_username);
        tvCouponNumber = (TextView) view.findViewById(R.id.tv_couponnumber);
        tvVipCategory = (TextView) view.findViewById(R.id.tv_vipcategory);
        llUserInfo = (LinearLayout) view.findViewById(R.id.ll_userinfo);
        mDraweeView = (SimpleDraweeView) view.findViewById(R.id.iv_headportrait);
        llOrderNumber = (LinearLayout) view.findViewById(R.id.ll_ordernumber);
        llPersonalIntegration = (LinearLayout) view.findViewById(R.id.ll_personalintegration);
        llAccountBalance = (LinearLayout) view.findViewById(R.id.ll_accountbalance);
        imgUserBg = (ImageView) view.findViewById(R.id.img_user_bg);

        rlCompleteFiles.setOnClickListener(this);
        rlChangeHeadPortrait.setOnClickListener(this);
        rlOrderCenter.setOnClickListener(this);

        rlChangePassword = view.findViewById(R.id.rl_changepassword);
        rlChangePassword.setOnClickListener(this);

        rlAboutUs.setOnClickListener(this);
        rlMemberOut.setOnClickListener(this);
        llOrderNumber.setOnClickListener(this);
        llPersonalIntegration.setOnClickListener(this);
        llAccountBalance.setOnClickListener(this);
        imgUserBg.setOnClickListener(this);

        view.findViewById(R.id.rl_chargerecord).setOnClickListener(this);
        view.findViewById(R.id.rl_invoice).setOnClickListener(this);
        view.findViewById(R.id.iv_msg_center).setOnClickListener(this);
    }

    /**
     * Without a context no request can be made, so the user is logged out instead. With a context,
     * the reply arrives in onSuccess or onFailure under api_user_info.
     */
    private void initdata() {
        if (mContext != null) {
            ApiHelper.load(mContext, R.id.api_user_info, this);
        } else {
            SecurityHelper.logout();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id. Every id handled here was given this listener in
        // initView, and any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_logout:
                SecurityHelper.logout();
                // After logout the page is scrolled back to its top.
                svMain.scrollTo(0, 0);
                break;
            case R.id.img_user_bg:
                startActivity(new Intent(mContext, InviteFriendsActivity.class));
                break;
            case R.id.rl_activity_center:// 活动中心
                startActivity(new Intent(mContext, ActCenter.class));
                break;
            case R.id.rl_peccancyrecord:// 违章往来
                Intent in = new Intent(mContext, PeccancyRecordActivity.class);
                in.putExtra("link", ApiHelper.getUrl(mContext, R.id.api_h5_peccancy_detail));
                in.putExtra("title", mContext.getString(R.string.peccancy_record));
                mContext.startActivity(in);
                break;
            case R.id.rl_changeheadportrait: {
                // The order of these two labels must match the indices tested in imageChooseItem:
                // 0 opens the gallery and 1 opens the camera.
                CharSequence[] items = {"从相册选择", "拍照"};
                imageChooseItem(items);
                break;
            }
            case R.id.rl_completefiles: {
                Intent intent = new Intent(mContext, PerfectInformationActivity.class);
                // Passes the name currently on screen. That is the nickname or, without one, the
                // account name from the last load, and it is empty after a logout.
                intent.putExtra("username", tvUserName.getText().toString());
                mContext.startActivity(intent);
                break;
            }
            case R.id.rl_ordercenter:// 订单中心
                mContext.startActivity(OrderCenterActivity.class);
                break;
            case R.id.rl_coupon:// 优惠券列表
                Bundle couponPar = new Bundle();
                // opType 1 goes into the parameter bundle from which ApiHelper.getUrl builds the
                // coupon page link.
                couponPar.putInt("opType", 1);
                Intent couponIntent = new Intent(mContext, DefaultWebViewActivity.class);
                couponIntent.putExtra("title", mContext.getString(R.string.coupon));
                couponIntent.putExtra("link", ApiHelper.getUrl(mContext, R.id.api_h5_coupon_list, couponPar));
                mContext.startActivity(couponIntent);
                break;
            case R.id.rl_aboutus:
                mContext.startActivity(AboutUsActivity.class);
                break;
            case R.id.rl_invoice://发票操作
                mContext.startActivity(ApplyInvoiceActivity.class);
                break;
            case R.id.iv_msg_center:// 消息中心
                mContext.startActivity(MsgCenterActivity.class);
                break;
            case R.id.rl_member_out:// 会员提现
                // isUserStatusBeLocked also answers true when no user entity is stored. The
                // withdrawal page therefore opens only for a stored user whose status is not 3.
                if (isUserStatusBeLocked()) {
                    androidToast("您的账户已锁定，请联系客服。");
                } else {
                    Intent intent = new Intent(mContext, DefaultWebViewActivity.class);
                    intent.putExtra("title", mContext.getString(R.string.member_out));
                    intent.putExtra("link", ApiHelper.getUrl(mContext, R.id.api_h5_withdraw));
                    mContext.startActivity(intent);
                }
                break;
            case R.id.rl_changepassword: {
                mContext.startActivity(ChangePasswordActivity.class);
                break;
            }
            case R.id.ll_ordernumber:// 订单中心
                mContext.startActivity(OrderCenterActivity.class);
                break;

            case R.id.ll_personalintegration:{// 个人积分
                Intent intent = new Intent(mContext, DefaultWebViewActivity.class);
                intent.putExtra("link", ApiHelper.getUrl(mContext, R.id.api_h5_user_point));
                intent.putExtra("title", mContext.getString(R.string.integration_title));
                mContext.startActivity(intent);
            }
            break;
            case R.id.ll_accountbalance:
                // Before the first successful load mUserInfo is null, so the tap is ignored. After
                // a load, the loaded amount is handed to the balance screen under "account".
                if (mUserInfo != null) {
                Intent intent = new Intent(mContext, AccountBalanceActivity.class);
                intent.putExtra("account", mUserInfo.getAmount());
                startActivity(intent);
                }
                break;
            case R.id.rl_chargerecord: {// 充值往来记录
                final Intent intent = new Intent(mContext,DefaultWebViewActivity.class);
                intent.putExtra("title", getString(R.string.charge_record));
                intent.putExtra("link", ApiHelper.getUrl(mContext, R.id.api_h5_charge_history));
                super.startActivity(intent);
            }
            break;
        }
    }

    /**
     * 判断登录用户状态是否被锁定
     *
     * @return true:已锁定，或用户数据缺失
     */
    private boolean isUserStatusBeLocked() {
        // Starts as true, so a missing user entity counts as locked. Only a stored user with a
        // status other than 3 clears it.
        boolean result = true;
        UserEntity entity = SecurityHelper.findUserData().getUser();
        if (entity == null) {
            androidToast("数据异常，请重新登录");
        } else if (entity.getStatus() != 3) {
            result = false;
        }
        return result;
    }

    private void imageChooseItem(CharSequence[] items) {
        AlertDialog imageDialog = new AlertDialog.Builder(mContext).setTitle("上传头像").setIcon(android.R.drawable.btn_star)
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // Index 0 is the gallery and 1 is the camera, matching the order of the
                        // labels built in onClick.
                        if (item == 0) {
                            startImagePick();
                        } else if (item == 1) {
                            startActionCamera();
                        }
                    }
                }).create();
        imageDialog.show();
    }

    @Override
    public void onFailure(int funcKey, Bundle params, AppException e) {
        // the error handler has shown the message; the shown data stays
        mContext.closeLoadingProgress();
    }

    @Override
    public void onSuccess(int funcKey, Bundle params, Object tag) {
        // Two requests share this callback. The user-info load fills the page, and the
        // avatar-update reply swaps the picture.
        if (funcKey == R.id.api_user_info) {
            mContext.closeLoadingProgress();
            // Cached for the balance row tap and for the avatar-update reply, which writes the new
            // URL into it.
            mUserInfo = (UserInfoEntity) tag;

            if (!TextUtils.isEmpty(mUserInfo.getAvatar())) {
                LogUtils.i(TAG, mUserInfo.getAvatar());
                mDraweeView.setImageURI(Uri.parse(mUserInfo.getAvatar()));
            } else {
                mDraweeView.setImageURI(Uri.parse("res://cherish.android.autogreen/" + R.drawable.usercenter_head_portrait));
            }

            // A non-empty nickname is shown. Otherwise the account name is shown.
            if (!TextUtils.isEmpty(mUserInfo.getNickName())) {
                tvUserName.setText(mUserInfo.getNickName());
            } else {
                tvUserName.setText(mUserInfo.getName());
            }

            // Level 1 gets the ordinary card and level 2 the silver card. Any other value, such as
            // 0 or 3, gets the gold background and label.
            if (mUserInfo.getLevel() == 1) {
                llUserInfo.setBackgroundResource(R.drawable.usercenter_common_vip);
                tvVipCategory.setText("普卡会员");
            } else if (mUserInfo.getLevel() == 2) {
                llUserInfo.setBackgroundResource(R.drawable.usercenter_silvery_vip);
                tvVipCategory.setText("银卡会员");
            } else {
                llUserInfo.setBackgroundResource(R.drawable.usercenter_golden_vip);
                tvVipCategory.setText("金卡会员");
            }
            if (!mUserInfo.getCompany().equals("0")) {
                tvEnterpriseAccountBalance.setText(mUserInfo.getBpamount() + "元");//企业账户余额

                    //隐藏企业余额
                    llEnterpriseAccountBalance.setVisibility(View.GONE);
                    ivEnterpriseAccountBalanceHr.setVisibility(View.GONE);
            } else {
                llEnterpriseAccountBalance.setVisibility(View.GONE);
                ivEnterpriseAccountBalanceHr.setVisibility(View.GONE);
            }

            // The amount goes through DoubleUtils.round2 before "元" is appended. Points, orders
            // and coupons are shown as returned.
            tvAccountBalance.setText(DoubleUtils.round2(mUserInfo.getAmount()) + "元");//账户余额
            tvPersonalIntegration.setText(mUserInfo.getScore() + "分");//个人积分
            tvOrderNumber.setText(mUserInfo.getOrder() + "单");//订单数
            tvCouponNumber.setText("(" + mUserInfo.getCoupon() + ")");//优惠券数量

            if (TextUtils.isEmpty(mUserInfo.getBpName())) {
            } else {
            }
        } else if (funcKey == R.id.api_user_updateavatar) {
            try {
                // The reply text is parsed as JSON, and its "url" field becomes the avatar. A
                // parse failure is only logged, and the success toast below is shown either way.
                JSONObject json = new JSONObject(tag.toString());
                mUserInfo.setAvatar(json.getString("url"));
                mDraweeView.setImageURI(Uri.parse(mUserInfo.getAvatar()));
            } catch (Exception e) {
                LogUtils.e(TAG, e);
            }
            androidToast("图片上传成功");
        }
    }

    /**
     * 选择本地图片
     */
    private void startImagePick() {
        // Picks from the shared image collection. The chosen URI comes back in onActivityResult
        // under request code 2.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent wrapperIntent = Intent.createChooser(intent, "选择图片");
        startActivityForResult(wrapperIntent, 2);
    }

    /**
     * 开启摄像头拍照
     */
    private void startActionCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo is written to the file URI from getCameraTempFile rather than returned in the
        // result. That is why the URI is kept in mOrgUri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraTempFile());
        startActivityForResult(intent, 1);
    }

    /**
     * Returns the file URI that the crop screen writes to, named from the current time and the
     * source image's extension. It also stores that target in mProtraitPath, mProtraitFile and
     * mCropUri. When external storage is not mounted, it shows a toast and returns null.
     */
    private Uri getUploadTempFile(Uri uri) {
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File savedir = new File(FILE_SAVEPATH);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        } else {
            Toast.makeText(mContext, "无法保存上传的头像，可能是存储空间已满。", Toast.LENGTH_SHORT).show();
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String timeStamp = dateFormat.format(new Date());
        // The source path is first read as a non-standard URI. If that gives nothing, it is read
        // through ImageUtils.getAbsoluteImagePath with the context. The path is used only for its
        // extension.
        String thePath = ImageUtils.getAbsolutePathFromNoStandardUri(uri);
        if (TextUtils.isEmpty(thePath)) {
            thePath = ImageUtils.getAbsoluteImagePath(mContext, uri);
        }
        String ext = getFileFormat(thePath);
        // For example, a source ending in "b.png" gives "autogreen_crop_" plus a 14-digit time and
        // ".png". A source with no extension, or no resolvable path, gets "jpg".
        ext = TextUtils.isEmpty(ext) ? "jpg" : ext;

        String cropFileName = "autogreen_crop_" + timeStamp + "." + ext;
        mProtraitPath = FILE_SAVEPATH + cropFileName;
        mProtraitFile = new File(mProtraitPath);
        mCropUri = Uri.fromFile(mProtraitFile);
        return this.mCropUri;
    }

    /**
     * Uses the same folder and time-based naming as the crop target, always ending in .jpg. It
     * also records the URI in mOrgUri so that the camera result can find the photo.
     */
    private Uri getCameraTempFile() {
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File savedir = new File(FILE_SAVEPATH);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        } else {
            Toast.makeText(mContext, "无法保存上传的头像，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String timeStamp = dateFormat.format(new Date());
        String cropFileName = "autogreen_camera_" + timeStamp + ".jpg";

        mProtraitPath = FILE_SAVEPATH + cropFileName;
        mProtraitFile = new File(mProtraitPath);
        mCropUri = Uri.fromFile(mProtraitFile);
        this.mOrgUri = this.mCropUri;
        return this.mCropUri;
    }

    /**
     * 裁剪图片
     */
    private void startActionCrop(Uri data) {
        // Asks for a 1:1 crop scaled to CROP by CROP pixels and written to the URI from
        // getUploadTempFile. The result comes back under request code 0.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("output", getUploadTempFile(data));
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);//裁剪比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP);
        intent.putExtra("outputY", CROP);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("recode", resultCode + "结果");
        // A cancelled or failed step ends the chain here, so nothing is cropped or uploaded.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case 0:
                Map<String, String> uploadParams = new HashMap<>();
                // Uploads the crop output file. Its path was set when the crop started, or it was
                // restored from the instance state after recreation.
                QiniuHelper.upload(mProtraitFile, new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                        // The chain continues only after a successful upload. The response's "key"
                        // is sent as the avatar parameter, and the reply lands in onSuccess under
                        // api_user_updateavatar.
                        if (responseInfo.isOK()) {
                            try {
                                Bundle param = new Bundle();
                                param.putString("avatar", jsonObject.getString("key"));
                                ApiHelper.load(mContext, R.id.api_user_updateavatar, param, MainUserFragment.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, uploadParams);
                return;
            case 1:
                // The camera wrote its photo to mOrgUri, so that URI is cropped rather than the
                // intent data.
                startActionCrop(this.mOrgUri);// 拍照后裁剪
                break;
            case 2:
                // The gallery returns the chosen image's URI in the intent data.
                startActionCrop(data.getData());// 选图后裁剪
                break;
        }
    }

    /**
     * Returns the text after the last dot of the file name. For example, "a/b.png" gives "png", and
     * "photo" or "a.b/photo" gives "".
     */
    private String getFileFormat(String fileName) {
        if (StringUtils.isEmpty(fileName))
            return "";
        int point = fileName.lastIndexOf('.');
        // lastIndexOf gives -1 when a character is absent. A name with no dot and no slash
        // therefore compares -1 <= -1 and returns empty. A dot that appears only in a folder name
        // sits before the last slash and is rejected the same way.
        if (point <= fileName.lastIndexOf('/'))
            return "";
        // A trailing dot, as in "a.", yields the empty string.
        return fileName.substring(point + 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NickNameChangedEvent event) {
        // An empty nickname is ignored, and the name already shown stays.
        final String newNickName = event.getNickName();
        if (!TextUtils.isEmpty(newNickName)) {
            tvUserName.setText(newNickName);
        }
    }

    @Subscribe
    public void onEventMainThread(BalanceChangeEvent event) {
        tvAccountBalance.setText(event.getBalance() + "元");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        // Only the name is cleared. The other figures keep their last values until the next load.
        tvUserName.setText("");
    }
}
