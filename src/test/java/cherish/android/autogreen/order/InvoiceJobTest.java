/*
 * Drives the app under Robolectric against a stub server to check invoice applications: log in
 * from the user tab, open the invoice form, fill it, submit it, then read back toasts, screens and
 * the history page. Each test gets a fresh server in setUp, which is stopped in tearDown. logIn
 * must run before openInvoice, because the form is reached from the screen that login leaves
 * showing. The helpers fill and text act on whichever activity the driver reports as current.
 */
package cherish.android.autogreen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.ApplyInvoiceActivity;
import cherish.android.autogreen.ui.DefaultWebViewActivity;
import cherish.android.autogreen.ui.ReceiptDialog;

import com.facebook.soloader.SoLoader;
import com.tordavia.android2.base.util.SpfUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/** Invoices: applying from the user tab for part of what the user paid, the form's checks, the history page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class InvoiceJobTest {
    /**
     * 18 characters, inside the 15 to 20 the server accepts; the six-character "310000" in the
     * second test is rejected.
     */
    private static final String TAX_NUMBER = "91310000MA1FL8XQ3X";

    private final AppDriver driver = new AppDriver();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        server = driver.startServer();
        // Saved to preferences before any test launches the app, so the app starts with this flag
        // already set.
        SpfUtils.saveInt(RuntimeEnvironment.getApplication(), "isFirst", 1);
    }

    @After
    public void tearDown() {
        driver.finish();
        // The third test has already stopped the server, so there stopServer runs a second time.
        driver.stopServer();
    }

    @Test
    public void anInvoiceForPartOfWhatWasPaidIsAppliedForAndListedInTheHistory() throws Exception {
        logIn();
        Activity form = openInvoice();
        // 28.50 paid for the seeded time-share order and 570.00 for the returned short rental
        assertEquals("¥598.50", text(R.id.tv_can_invoice_amount));
        // The amount field starts at zero rather than at the full amount available.
        assertEquals("0.00", text(R.id.et_invoice_amount));
        // 100.5 is typed here and shown as 100.50 on the history page.
        fill("100.5", "上海绿行科技有限公司", TAX_NUMBER, "张三", "13800138000", "黄浦区人民大道200号");
        driver.click(R.id.tv_submit);
        driver.settle();
        assertEquals("发票申请已提交", ShadowToast.getTextOfLatestToast());
        // A successful submit closes the form.
        assertTrue(form.isDestroyed());

        // next time: what is left, and the last application's title and mailing details
        openInvoice();
        // 598.50 available before, minus 100.50 applied for, leaves 498.00.
        assertEquals("¥498.00", text(R.id.tv_can_invoice_amount));
        assertEquals("0.00", text(R.id.et_invoice_amount));
        // Title, tax number and mailing fields are prefilled from the last application, while the
        // amount resets.
        assertEquals("上海绿行科技有限公司", text(R.id.et_invoice_title));
        assertEquals(TAX_NUMBER, text(R.id.et_invoice_duty_paragraph));
        assertEquals("张三", text(R.id.et_invoice_receiver));
        assertEquals("13800138000", text(R.id.et_invoice_contact));
        assertEquals("黄浦区人民大道200号", text(R.id.et_invoice_address));

        driver.click(R.id.tv_remote_right_view);
        Activity history = driver.settle();
        assertTrue(history instanceof DefaultWebViewActivity);
        assertEquals("开票历史", text(R.id.tv_menuname));
        // The history page's address comes from the intent's "link" extra and is fetched over
        // HTTP, not read from the web view.
        String page = get(history.getIntent().getStringExtra("link"));
        // The page is passed as the assertion message, so a failure prints it.
        assertTrue(page, page.contains("上海绿行科技有限公司 100.50元"));
    }

    @Test
    public void theFormCatchesAWrongAmountOrMobileAndTheServerAWrongTaxNumber() {
        logIn();
        Activity form = openInvoice();
        fill("0", "上海绿行科技有限公司", TAX_NUMBER, "张三", "13800138000", "黄浦区人民大道200号");
        driver.click(R.id.tv_submit);
        // Zero is rejected on the form itself, before any request, so no settle is needed.
        assertEquals("发票金额不能为0", ShadowToast.getTextOfLatestToast());
        // One cent over the 598.50 available.
        driver.type(R.id.et_invoice_amount, "598.51");
        driver.click(R.id.tv_submit);
        assertEquals("发票金额不能大于可开票金额", ShadowToast.getTextOfLatestToast());

        // an amount that is not a number, or no address, leaves nothing to tap
        driver.type(R.id.et_invoice_amount, ".");
        assertFalse(form.findViewById(R.id.tv_submit).hasOnClickListeners());
        driver.type(R.id.et_invoice_amount, "50");
        driver.type(R.id.et_invoice_address, "");
        assertFalse(form.findViewById(R.id.tv_submit).hasOnClickListeners());
        driver.type(R.id.et_invoice_address, "黄浦区人民大道200号");

        // Ten digits, one short of a mobile number.
        driver.type(R.id.et_invoice_contact, "1380013800");
        driver.click(R.id.tv_submit);
        assertEquals("手机号格式有误", ShadowToast.getTextOfLatestToast());
        driver.type(R.id.et_invoice_contact, "13800138000");
        driver.type(R.id.et_invoice_duty_paragraph, "310000");
        driver.click(R.id.tv_submit);
        // This tax number passes the form's checks, so the rejection comes from the server's
        // reply, which needs a settle.
        driver.settle();
        assertEquals("纳税人识别号应为15至20位数字或字母", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.current() == form);
    }

    @Test
    public void withoutTheAmountThatCanBeInvoicedNothingIsSent() {
        logIn();
        // With the server down, the available amount cannot load and stays ¥0.00, so even 10 is
        // over the limit.
        driver.stopServer(); // the network is gone
        Activity form = openInvoice();
        assertEquals("¥0.00", text(R.id.tv_can_invoice_amount));
        fill("10", "上海绿行科技有限公司", TAX_NUMBER, "张三", "13800138000", "黄浦区人民大道200号");
        driver.click(R.id.tv_submit);
        assertEquals("发票金额不能大于可开票金额", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.current() == form);
    }

    private void logIn() {
        driver.launch();
        driver.settle();
        driver.click(R.id.tab_user);
        driver.type(R.id.et_phonenumber, "13800138000");
        driver.type(R.id.et_password, "123456");
        driver.click(R.id.btn_login);
        driver.settle();
        // Login must have succeeded before openInvoice taps R.id.rl_invoice.
        assertTrue(SecurityHelper.isLogin());
    }

    /** Opens the invoice form from the user tab; after the 25th of a month it first tells when invoices are issued. */
    private Activity openInvoice() {
        driver.click(R.id.rl_invoice);
        Activity form = driver.settle();
        assertTrue(form instanceof ApplyInvoiceActivity);
        Dialog notice = null;
        // Keeps the last ReceiptDialog still showing among every dialog shown so far.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ReceiptDialog && d.isShowing()) {
                notice = d;
            }
        }
        // Follows the device's date: on the 26th a notice must appear, on the 25th none.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) > 25, notice != null);
        if (notice != null) {
            // Dismissing the notice lets later taps reach the form.
            notice.findViewById(R.id.btn_ok).performClick();
            assertFalse(notice.isShowing());
        }
        return form;
    }

    /**
     * Sets every field on each call, so one field can then be changed alone.
     */
    private void fill(String amount, String title, String taxNumber, String receiver, String contact, String address) {
        driver.type(R.id.et_invoice_amount, amount);
        driver.type(R.id.et_invoice_title, title);
        driver.type(R.id.et_invoice_duty_paragraph, taxNumber);
        driver.type(R.id.et_invoice_receiver, receiver);
        driver.type(R.id.et_invoice_contact, contact);
        driver.type(R.id.et_invoice_address, address);
    }

    private String text(int id) {
        // Reads from the top activity, so after leaving the form it reads the new screen, such as
        // the history title.
        return ((TextView) driver.current().findViewById(id)).getText().toString();
    }

    private static String get(String url) throws IOException {
        // The stream is closed by try-with-resources; the whole body is decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
