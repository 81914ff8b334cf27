/*
 * Collects the details for an invoice request, checks them and submits them. On open it may show a
 * month-end notice, then loads the invoice detail. onSuccess stores that entity, shows the
 * available amount and fills the form from server values, falling back to values saved by an
 * earlier successful request. Every edit runs afterTextChanged, which enables the submit view only
 * when the amount parses and the five other fields are non-empty. onClick then checks the amount
 * against zero and the available total, and the contact as a mobile number, before sending; a
 * successful request saves the form to preferences and closes the screen.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.ValidateHelper;
import cherish.android.autogreen.entity.InvoiceDetailEntity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.tordavia.android2.base.util.DoubleUtils;
import com.tordavia.android2.base.util.SpfUtils;

import java.util.Calendar;

public class ApplyInvoiceActivity extends ProgressActivity implements DataCallback, TextWatcher{

    private TextView tvAmount;
    private View vSubmit;
    /**
     * Created only when the screen opens after the 25th day of the month.
     */
    private ReceiptDialog receiptDialog;

    private EditText etAmount;
    private EditText etTitle;
    private EditText etAddress;
    private EditText etReceiver;
    private EditText etContact;
    private EditText etDutyParagraph;
    /**
     * Invoice detail from the server; it is null until the detail request succeeds, and submit
     * refuses any amount while it is null.
     */
    private InvoiceDetailEntity mEntity;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        super.setContentView(R.layout.act_apply_invoice, R.layout.widget_remote_right_view);
        // The notice dialog is shown before the loading dialog and the detail request, so both can
        // be on screen at once.
        calculateDate();
        super.showLoadingDialog();
        // The reply arrives in onSuccess or onFailure with R.id.api_invoice_detail as the key.
        ApiHelper.load(this, R.id.api_invoice_detail, this);
    }

    private  void  calculateDate()
    {
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_MONTH starts at 1, so the notice appears on days 26 through 31, e.g. on the 26th
        // but not on the 25th.
        if(day > 25) {
            receiptDialog = new ReceiptDialog(this, R.style.MyDialogStyle);
            receiptDialog.setonRecepitclick(new ReceiptDialog.OnBtnOkCLick() {
                @Override
                public void OnBtnOkClick() {
                    // The button only dismisses the dialog; the form behind it stays usable.
                    receiptDialog.dismiss();
                }
            });
            receiptDialog.show();
        }
    }

    @Override
    protected void initMenuRightView(View contentView) {
        TextView tvRight = (TextView) contentView.findViewById(R.id.tv_remote_right_view);
        tvRight.setText(R.string.pagemenu_history);
        // The click reaches onClick below, which opens the history page in a web view.
        tvRight.setOnClickListener(this);
        super.initMenuRightView(contentView);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.tv_remote_right_view) {
            Intent intent = new Intent(this, DefaultWebViewActivity.class);
            intent.putExtra("link", ApiHelper.getUrl(mContext, R.id.api_h5_invoice_history));
            intent.putExtra("title", super.getString(R.string.pagemenu_history));
            super.startActivity(intent);

        } else if(v.getId() == R.id.tv_submit) {
            // The submit view has this listener only while afterTextChanged finds the amount
            // parseable, so a tap does not bring non-numeric text here.
            double amount = Double.parseDouble(etAmount.getText().toString().trim());
            // Checks run in this order and stop at the first failure; e.g. with 100.00 available,
            // typing 120 passes the zero check but fails the next one.
            if(amount == 0) {
                androidToast("发票金额不能为0");

            } else if(mEntity == null || amount > mEntity.getAvailable()) {
                androidToast("发票金额不能大于可开票金额");

            } else if(!ValidateHelper.isMobile(etContact.getText().toString().trim())){
                androidToast("手机号格式有误");

            } else {
                // Values are sent trimmed, while the copies saved on success are kept as typed.
                Bundle pars = new Bundle();
                pars.putString("amount", etAmount.getText().toString().trim());
                pars.putString("title", etTitle.getText().toString().trim());
                pars.putString("receiverName", etReceiver.getText().toString().trim());
                pars.putString("taxnumber", etDutyParagraph.getText().toString().trim());
                pars.putString("contact", etContact.getText().toString().trim());
                pars.putString("address", etAddress.getText().toString().trim());
                // The apply reply comes back through onSuccess or onFailure with
                // R.id.api_invoice_apply as the key.
                super.showLoadingDialog();
                ApiHelper.load(this, R.id.api_invoice_apply, pars, this);
            }
        }
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.pagemenu_invoice;
    }

    @Override
    public void onFailure(int funcKey, Bundle pars, AppException appe) {
        // For either request only the progress is closed; the form and typed values remain, so the
        // user can try again.
        super.closeLoadingProgress();
    }

    @Override
    public void onSuccess(int funcKey, Bundle pars, Object data) {
        super.closeLoadingProgress();
        if(funcKey == R.id.api_invoice_detail) {
            mEntity = (InvoiceDetailEntity) data;
            tvAmount.setText("¥" + DoubleUtils.round2(mEntity.getAvailable()));

            // The amount field is always seeded with 0.00 rather than a saved value, so the user
            // enters a fresh amount each time.
            String mInvoiceAmount = "0.00";
            // Server values win, and a saved value is used only when the server field is empty;
            // e.g. an empty server title with a saved title X gives X.
            String mInvoiceTitle  = orSaved(mEntity.getTitle(),SpfUtils.getPreference(this, "InvoiceTitle"));
            String mInvoiceAddress    = orSaved(mEntity.getAddress(),SpfUtils.getPreference(this, "InvoiceAddress"));
            String mInvoiceReceiver    = orSaved(mEntity.getReceiverName(),SpfUtils.getPreference(this, "InvoiceReceiver"));
            String mInvoiceMobile        = orSaved(mEntity.getContact(),SpfUtils.getPreference(this, "InvoiceMobile"));
            String mInvoiceDutyParagraph    = orSaved(mEntity.getTaxnumber(),SpfUtils.getPreference(this, "InvoiceDutyParagraph"));

            if(!TextUtils.isEmpty(mInvoiceAmount)) {
                // Each setText fires afterTextChanged, so the submit view's state is recomputed as
                // the form is filled.
                etAmount.setText(mInvoiceAmount);
            }
            if(!TextUtils.isEmpty(mInvoiceTitle)) {
                etTitle.setText(mInvoiceTitle);
            }
            if(!TextUtils.isEmpty(mInvoiceAddress)) {
                etAddress.setText(mInvoiceAddress);
            }
            if(!TextUtils.isEmpty(mInvoiceReceiver)) {
                etReceiver.setText(mInvoiceReceiver);
            }
            if(!TextUtils.isEmpty(mInvoiceMobile)) {
                etContact.setText(mInvoiceMobile);
            }
            if(!TextUtils.isEmpty(mInvoiceDutyParagraph)) {
                etDutyParagraph.setText(mInvoiceDutyParagraph);
            }
        } else if(funcKey == R.id.api_invoice_apply) {
            androidToast(R.string.apply_invoice_success);

            // These saved values are what orSaved falls back to the next time the detail loads.
            SpfUtils.keepPreference(this, "InvoiceAmount", etAmount.getText().toString());
            SpfUtils.keepPreference(this, "InvoiceTitle", etTitle.getText().toString());
            SpfUtils.keepPreference(this, "InvoiceAddress", etAddress.getText().toString());
            SpfUtils.keepPreference(this, "InvoiceReceiver", etReceiver.getText().toString());
            SpfUtils.keepPreference(this, "InvoiceMobile", etContact.getText().toString());
            SpfUtils.keepPreference(this, "InvoiceDutyParagraph", etDutyParagraph.getText().toString());

            // The screen closes only after a successful request; a failed one keeps it open.
            finish();
        }
    }

    @Override
    protected void initContentView(View contentView) {
        tvAmount = (TextView) contentView.findViewById(R.id.tv_can_invoice_amount);

        etAmount = (EditText) contentView.findViewById(R.id.et_invoice_amount);
        // All six fields share this activity as their watcher, so any edit re-checks whether
        // submit can be enabled.
        etAmount.addTextChangedListener(this);
        etTitle = (EditText) contentView.findViewById(R.id.et_invoice_title);
        etTitle.addTextChangedListener(this);
        etReceiver = (EditText) contentView.findViewById(R.id.et_invoice_receiver);
        etReceiver.addTextChangedListener(this);
        etContact = (EditText) contentView.findViewById(R.id.et_invoice_contact);
        etContact.addTextChangedListener(this);
        etAddress = (EditText) contentView.findViewById(R.id.et_invoice_address);
        etAddress.addTextChangedListener(this);
        etDutyParagraph = (EditText) contentView.findViewById(R.id.et_invoice_duty_paragraph);
        etDutyParagraph.addTextChangedListener(this);
        // No click listener is set here; the submit view does nothing until afterTextChanged
        // enables it.
        vSubmit= contentView.findViewById(R.id.tv_submit);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the amount is trimmed; the other fields are checked as typed, so a title made of
        // spaces counts as filled.
        String amount = etAmount.getText().toString().trim();
        if(TextUtils.isEmpty(amount)) {
            vSubmit.setBackgroundResource(R.color.divider);
            // Removing the listener, not just greying the view, is what stops taps from reaching
            // onClick.
            vSubmit.setOnClickListener(null);

        } else {
            try {
                // The parsed value is discarded; this only proves that the parse in onClick will
                // succeed.
                Double.parseDouble(amount);
            } catch (Exception e) {
                vSubmit.setBackgroundResource(R.color.divider);
                vSubmit.setOnClickListener(null);
                return;
            }

            String title = etTitle.getText().toString();
            String address = etAddress.getText().toString();
            String receiver = etReceiver.getText().toString();
            String mobile = etContact.getText().toString();
            Editable dutyParagraph = etDutyParagraph.getText();
            if(TextUtils.isEmpty(title)) {
                vSubmit.setBackgroundResource(R.color.divider);
                vSubmit.setOnClickListener(null);

            } else if(TextUtils.isEmpty(address)) {
                vSubmit.setBackgroundResource(R.color.divider);
                vSubmit.setOnClickListener(null);

            } else if(TextUtils.isEmpty(receiver)) {
                vSubmit.setBackgroundResource(R.color.divider);
                vSubmit.setOnClickListener(null);

            } else if(TextUtils.isEmpty(mobile)) {
                vSubmit.setBackgroundResource(R.color.divider);
                vSubmit.setOnClickListener(null);

            } else if(TextUtils.isEmpty(dutyParagraph)) {
                vSubmit.setBackgroundResource(R.color.divider);
                vSubmit.setOnClickListener(null);

            } else {
                // Reached only when the amount parses and the title, address, receiver, contact
                // and tax number are all non-empty.
                vSubmit.setBackgroundResource(R.drawable.selector_rectangle_green_n_darkgeen_p);
                vSubmit.setOnClickListener(this);
            }
        }
    }

    /**
     * Never returns null: an empty or null source is replaced by saved, or by an empty string when
     * saved is also empty.
     */
    private String orSaved(String source, String saved) {
        if(TextUtils.isEmpty(source)) {
            if(!TextUtils.isEmpty(saved)) {
                source = saved;
            } else {
                source = "";
            }
        }
        return source;
    }
}
