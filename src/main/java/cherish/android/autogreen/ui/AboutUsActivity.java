/*
 * Shows the installed version name and, when it is tapped, asks the server for version info with
 * type 1. If isVersionUpgrade finds the server's version strictly newer, AutoupdateDialogActivity
 * is started with the ServerInfoEntity as the "data" extra. Nothing is shown when the versions
 * match or the request fails.
 */
package cherish.android.autogreen.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.ServerInfoEntity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.tordavia.android2.base.util.LogUtils;

public class AboutUsActivity extends ProgressActivity implements View.OnClickListener,DataCallback {

    private TextView tvAppVersion;
    private String mVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about_us);

        mVersion = "当前版本号"+getApkVersion(this);
        // tvAppVersion is assigned in initContentView, so that must have run before this line.
        tvAppVersion.setText(mVersion);
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.about_us;
    }

    @Override
    protected void initContentView(View contentView) {
        tvAppVersion = (TextView) contentView.findViewById(R.id.tv_app_version);
        tvAppVersion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_app_version:
                Bundle pars = new Bundle();
                pars.putInt("type", 1);
                // The response arrives in onSuccess, which handles only this request.
                ApiHelper.load(this, R.id.api_version, pars, this);
                break;
        }
    }

    /**
     * Reads the versionName of this app's own package; returns null if the package lookup fails.
     */
    public String getApkVersion(Context context) {
        PackageManager manager = context.getPackageManager();
        String versionName = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, e);
        }
        return versionName;
    }

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        // The data is cast without checking funcKey, since api_version is the only request this
        // screen sends.
        ServerInfoEntity mServerInfoEntity = (ServerInfoEntity) data;
        // The installed version is read again here rather than taken from mVersion, which carries
        // a text prefix.
        if(isVersionUpgrade(getApkVersion(this),mServerInfoEntity.getVersion())){
            Intent intent = new Intent(this, AutoupdateDialogActivity.class);
            intent.putExtra("data", mServerInfoEntity);
            startActivity(intent);
        }
    }

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException appe) {

    }

    /**
     * 升级判断方法
     *
     * @param oldVersion 0.0.1
     * @param newVersion 0.0.2
     * @return true 表示需要升级
     */
    protected boolean isVersionUpgrade(String oldVersion, String newVersion) {
        boolean result;
        String[] oldSps = oldVersion.split("\\.");
        String[] newSps = newVersion.split("\\.");
        int index = 0;
        // Walks both dotted strings part by part as integers, and the first unequal part decides:
        // for 1.9 against 1.10, 1 equals 1, then 10 > 9 gives true.
        while (true) {
            // Integer.parseInt throws NumberFormatException for a part that is not a plain
            // integer, such as "2-beta".
            int oldV = Integer.parseInt(oldSps[index]);
            int newV = Integer.parseInt(newSps[index]);
            if (newV > oldV) {
                result = true;
                break;
            } else if (newV < oldV) {
                result = false;
                break;
            }
            ++index;
            // When every compared part is equal, the result is true only if newVersion has parts
            // left: old 1.2 and new 1.2.1 give true, old 1.2.1 and new 1.2 give false, and equal
            // strings give false.
            if (index >= oldSps.length && index < newSps.length) {
                result = true;
                break;
            } else if (index < oldSps.length && index < newSps.length) {
                continue;
            } else {
                result = false;
                break;
            }
        }
        return result;
    }
 }
