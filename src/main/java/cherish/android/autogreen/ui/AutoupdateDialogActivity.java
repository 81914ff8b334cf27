/*
 * Offers an app update in a dialog-sized window and, if the user accepts, downloads and installs
 * the new package. onCreate reads the server's update info from the "data" extra and shows the
 * version, the notes and an optional size. The yes button starts an OkHttp download whose worker
 * thread streams the file into the cache directory and posts ProgressEvents through EventBus,
 * which onEventMainThread shows as a progress bar and a percentage. When the download completes
 * the system installer is opened and the dialog finishes; on failure the button is restored so the
 * user can try again.
 */
package cherish.android.autogreen.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import cherish.android.autogreen.AppConfig;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.ServerInfoEntity;
import cherish.android.autogreen.event.ProgressEvent;

import com.tordavia.android2.base.ui.BaseActivity;
import com.tordavia.android2.base.util.LogUtils;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutoupdateDialogActivity extends BaseActivity implements View.OnClickListener {
    private ServerInfoEntity mServerInfoEntity;
    private View mYesBtn;
    /**
     * Each download gets a new Call from this client.
     */
    OkHttpClient mOkHttpClient = new OkHttpClient();
    /**
     * The current download call; it is null until the first download and is cancelled on decline
     * or destroy.
     */
    private Call mCall;
    private BroadcastReceiver mDownloadReceiver;

    private ProgressBar mProgressBar;
    private TextView mProgressText;
    private TextView mYesText;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        super.setContentView(R.layout.act_dialog_autoupdate);
        // Registered before any download can post progress, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = getWindow()
                .getAttributes();
        // Sizes the window to a fraction of the display; e.g. a 1080 by 1920 display gives 648 by
        // 614, since 0.32 × 1920 = 614.4 is truncated.
        p.width = (int) (d.getWidth() * 0.6);
        p.height = (int) (d.getHeight() * 0.32);
        getWindow().setAttributes(p);
        mProgressBar = (ProgressBar) super.findViewById(R.id.dialog_progress);
        mProgressText = (TextView)super.findViewById(R.id.dialog_progress_text);
        mYesBtn = super.findViewById(R.id.layout_dialog_yes);
        mYesText = (TextView) mYesBtn.findViewById(R.id.text_btn1);
        mYesBtn.setOnClickListener(this);
        super.findViewById(R.id.layout_dialog_no).setOnClickListener(this);

        // The extra must hold a ServerInfoEntity under "data", because every line below reads from
        // it.
        mServerInfoEntity = (ServerInfoEntity) super.getIntent().getExtras().get("data");
        TextView mVersionText = (TextView) super.findViewById(R.id.dialog_version);
        TextView mSizeText    = (TextView) super.findViewById(R.id.dialog_size);
        TextView mDescpText   = (TextView) super.findViewById(R.id.dialog_descp);
        mVersionText.setText("最新版本：" + mServerInfoEntity.getVersion());
        mDescpText.setText("更新内容：" + mServerInfoEntity.getDescp());
        // The size line keeps its layout text when the server gives no size.
        if(!TextUtils.isEmpty(mServerInfoEntity.getFileSize())) {
            mSizeText.setText("文件大小：" + mServerInfoEntity.getFileSize());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mCall != null) {
            mCall.cancel();
        }
        EventBus.getDefault().unregister(this);
        if(mDownloadReceiver != null) {
            super.unregisterReceiver(mDownloadReceiver);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.layout_dialog_no) {
            // Stops any running download before the result is set to cancelled and the dialog
            // closes.
            if(mCall != null) {
                mCall.cancel();
            }
            setResult(RESULT_CANCELED);
            finish();
        } else if(v.getId() == R.id.layout_dialog_yes) {
            // Detached so a second tap cannot start a parallel download; both failure paths attach
            // it again.
            mYesBtn.setOnClickListener(null);
            downloadApk(mServerInfoEntity);
        }
    }

    protected void downloadApk(ServerInfoEntity serverInfo){
        // Looks for a copy that was already downloaded; the download below starts either way.
        getLocalApk(serverInfo);
        download(mServerInfoEntity.getFileUrl());
        mYesText.setText("正在下载");
        mYesText.setOnClickListener(null);
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressText.setVisibility(View.VISIBLE);
    }

    private File getLocalApk(ServerInfoEntity serverInfo){
        //apk文件存放目录
        String apkDir = getApkDir(this);
        //apk文件完整路径
        String localPath = apkDir + getApkFileName(serverInfo.getVersion(), serverInfo.getUpdateTime() + "");
        //构造apk文件
        File localApk = new File(localPath);
        //判断文件是否存在
        LogUtils.d(TAG, "localApk.file=" + localApk);
        // Only an existing regular file counts; a missing path or a directory gives null.
        if((localApk.exists() && localApk.isFile())){
            return localApk;
        }

        return null;
    }

    protected void installApk(File apkFile){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package-archive MIME type routes the file URI to the system package installer.
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        startActivity(intent);
        // The dialog finishes as soon as the installer is opened.
        finish();
    }

    private void download(String url){
        Request request = new Request.Builder().url(url).build();
        // a call can only be enqueued once, so a retry needs a fresh one
        mCall = mOkHttpClient.newCall(request);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log.d("h_bl", "onFailure");
                // OkHttp calls this on a worker thread, so the button reset is posted to the main
                // looper, where views may be touched.
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mYesText.setText("立即更新");
                        mYesBtn.setOnClickListener(AutoupdateDialogActivity.this);
                    }
                });
            }

            @Override
            public void onResponse(Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                Environment.getExternalStorageDirectory().getAbsolutePath();
                try {
                    is = response.body().byteStream();
                    // A status that is not a success is turned into an exception, so it takes the
                    // same reset path as a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    // Saved directly under PATH_CACHE_DEFAULT with the name getApkFileName would
                    // build, e.g. autogreen1500_2.1.apk; an existing file with that name is
                    // overwritten.
                    File file = new File(AppConfig.PATH_CACHE_DEFAULT, "autogreen"+mServerInfoEntity.getUpdateTime() + "_" + mServerInfoEntity.getVersion() + ".apk");
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent of bytes so far over the reported length, truncated; e.g. with a
                        // total of 10240 bytes, the third 2048-byte chunk gives 6144 / 10240 × 100
                        // = 60.
                        int progress = (int) (sum * 1.0f / total * 100);
                        Log.d("ssss","progress="+progress);
                        // Posted from this worker thread; the MAIN thread mode delivers it to
                        // onEventMainThread on the UI thread.
                        EventBus.getDefault().post(new ProgressEvent(progress));
                    }
                    fos.flush();
                    // 下载完成
                    Log.d("ssss","文件下载成功");
                    // Runs only after the whole body has been written and flushed.
                    installApk(file);

                } catch (Exception e) {
                    Log.d("ssss","文件下载失败");
                    // Any failure while reading or writing, including a cancelled call, resets the
                    // button on the main thread.
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mYesText.setText("立即更新");
                            mYesBtn.setOnClickListener(AutoupdateDialogActivity.this);
                        }
                    });

                } finally {
                    // Each stream is closed separately, so a failure closing one still lets the
                    // other close; close errors are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    private void cancelDownload() {
        mCall.cancel();
    }

    private static final String SEP = File.separator;
    public String getApkDir(Context context){
        // The path ends with a separator so a file name can be appended directly, as getLocalApk
        // does.
        return AppConfig.PATH_CACHE_DEFAULT + SEP + "updates" + SEP;
    }

    public static String getApkFileName(String version, String updateTime) {
        return "autogreen"+updateTime + "_" + version + ".apk";
    }

    /**
     * Runs on the UI thread for each chunk the download posts, so the bar and the text can be
     * updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProgressEvent event){
        int progress = event.getProgress();
        mProgressBar.setProgress(progress);
        mProgressText.setText(progress+"%");
    }
}
