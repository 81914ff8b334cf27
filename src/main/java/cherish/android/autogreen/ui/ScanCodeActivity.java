/*
 * Scans QR codes only while the activity is in the foreground: onResume starts the scanner and
 * onPause cancels it. onCode restarts scanning for blank content. Otherwise it opens
 * PileStartChargeActivity with the pile extras copied from this activity's own intent plus the
 * trimmed code.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cherish.android.autogreen.R;

import com.tordavia.android2.base.ui.ProgressActivity;

import scanner.QrScanner;

/**
 * 扫描充电桩二维码：识别到编号后，连同充电桩信息一起交给开始充电页。
 * 本页留在开始充电页下面，结束充电时由 PileStartChargeActivity 关闭。
 */
public class ScanCodeActivity extends ProgressActivity implements QrScanner.Callback {

    private QrScanner mScanner = new QrScanner();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scan_code);
        mPageName = "扫码充电";
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.scan_code_title;
    }

    @Override
    protected void initContentView(View contentView) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 回到本页时重新开始扫描
        mScanner.scan(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScanner.cancel();
    }

    @Override
    public void onCode(String code) {
        // Whitespace-only content also counts as blank; "   " trims to "" and triggers a rescan.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(code.trim())) {
            // 空内容不是充电桩编号，继续扫描
            mScanner.scan(this, this);
            return;
        }
        Intent from = getIntent();
        Intent intent = new Intent(this, PileStartChargeActivity.class);
        // "type" defaults to 1 when the caller did not set it. String extras that are missing are
        // forwarded as null.
        intent.putExtra("type", from.getIntExtra("type", 1));
        intent.putExtra("address", from.getStringExtra("address"));
        intent.putExtra("address2", from.getStringExtra("address2"));
        intent.putExtra("charge", from.getStringExtra("charge"));
        intent.putExtra("service", from.getStringExtra("service"));
        intent.putExtra("opentime", from.getStringExtra("opentime"));
        intent.putExtra("pileDotId", from.getStringExtra("pileDotId"));
        // The code is trimmed, so " A12 " arrives as "A12".
        intent.putExtra("code", code.trim());
        // A valid code does not restart the scanner here; scanning starts again in onResume when
        // the user returns.
        startActivity(intent);
    }
}
