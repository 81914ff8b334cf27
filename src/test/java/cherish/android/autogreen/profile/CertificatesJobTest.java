/*
 * Drives the certificate flows of the profile screen under Robolectric against a stub server. Each
 * certificate runs down a chain of screens: profile, upload, photo, camera or gallery, crop, then
 * an OCR screen for the first photo. Activity results then carry the data back up the chain. setUp
 * logs in as the store's user, opens the profile screen and keeps both for later assertions. The
 * photo and submitOcr helpers carry one photo through the chain, and the tests check the store
 * user's profile and the texts the screens show after submitting. Some tests recreate an activity
 * or stop the server partway through and deliver results by calling onActivityResult directly.
 * recognise primes the OCR service with a prepared answer so that it fills the fields.
 */
package cherish.android.autogreen.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.ocr.DrivingLicenceOcrActivity;
import cherish.android.autogreen.ocr.IDCardOcrActivity;
import cherish.android.autogreen.ocr.VehicleLicenceOcrActivity;
import cherish.android.autogreen.server.OcrApi;
import cherish.android.autogreen.server.Store;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.MainActivity;
import cherish.android.autogreen.ui.PerfectInformationActivity;
import cherish.android.autogreen.ui.TakeIDCardHandActivity;
import cherish.android.autogreen.ui.BaseTakePhotoActivity;
import cherish.android.autogreen.ui.UploadIdCardActivity;
import cherish.android.autogreen.ui.ViewCardPhotoActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Certificates: from the profile screen, the ID card and the licences are photographed, read on
 * the OCR screens (the recognition service fills their fields, or fails and the user types them),
 * uploaded, submitted for review and viewed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CertificatesJobTest {
    /**
     * Intent action by which driver.startedForResult finds the app's crop request.
     */
    private static final String CROP = "com.android.camera.action.CROP";
    /**
     * Typed into the OCR and editor fields, then compared with what the store and the screens
     * keep.
     */
    private static final String ID_NUMBER = "11010519491231002X";
    private final AppDriver driver = new AppDriver();
    private StubServer server;
    /**
     * The store's own user object, read again after each submit; the assertions rely on the store
     * updating this same object.
     */
    private Store.User user;
    /**
     * The PerfectInformationActivity opened in setUp; upload results are checked against it, and
     * recognise goes back to it.
     */
    private Activity profile;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        server = driver.startServer();
        user = server.getStore().findUserByMobile("13800138000");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers the media-scanner provider that the camera requests in these tests need.
        Photos.mediaStore();
        SpfUtils.saveInt(RuntimeEnvironment.getApplication(), "isFirst", 1);
        SpfUtils.saveString(RuntimeEnvironment.getApplication(), "loginCode", user.mobile);
        SpfUtils.saveString(RuntimeEnvironment.getApplication(), "password", "123456");
        driver.launch();
        assertTrue(driver.settle() instanceof MainActivity);
        driver.click(R.id.tab_user);
        // Every test starts on the profile screen, one step past the user tab.
        driver.click(R.id.rl_completefiles);
        profile = driver.current();
        assertTrue(profile instanceof PerfectInformationActivity);
    }

    @After
    public void tearDown() {
        driver.finish();
        driver.stopServer();
    }

    /**
     * Taps a photo of the upload screen, and on the photo screen takes a picture with the camera
     * or picks one from the gallery, and crops it; returns the photo screen.
     */
    private Activity photo(int image, boolean camera) throws IOException {
        // Cleared so that any toast waited for afterwards comes from this photo, not from an
        // earlier step.
        ShadowToast.reset();
        driver.click(image);
        // The photo screen is captured before the intents are answered, because afterwards
        // driver.current() may be an OCR screen.
        Activity take = driver.current();
        if (camera) {
            driver.click(R.id.tv_take_photo);
            Intent shot = driver.startedForResult(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera shot is 1600 by 1200 and the gallery photo is 1200 by 1600; both branches
            // end in the same crop request.
            Photos.write(new File(((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 1600, 1200);
            driver.answer(shot, Activity.RESULT_OK, null);
        } else {
            driver.click(R.id.tv_choose_frome_album);
            File picked = Photos.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg"), 1200, 1600);
            driver.answer(driver.startedForResult(Intent.ACTION_CHOOSER), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        }
        Intent crop = driver.startedForResult(CROP);
        // Writes the 1000 by 600 cropped file where the crop request's output names it, then
        // answers with an empty intent, so the app reads the file, not the result data.
        Photos.write(new File(((Uri) crop.getParcelableExtra("output")).getPath()), 1000, 600);
        driver.answer(crop, Activity.RESULT_OK, new Intent());
        return take;
    }

    /** On the OCR screen, once the service has failed, submits what the user typed. */
    private void submitOcr(Activity take, Activity upload) {
        // The OCR screen is captured before waiting, so resultOf can follow it down to the photo
        // screen and then the photo screen down to the upload screen.
        Activity ocr = driver.current();
        // Waits for the failure toast before submitting, so the service has answered and cannot
        // change the typed fields afterwards.
        driver.waitFor(() -> "识别失败，请手动填写".equals(ShadowToast.getTextOfLatestToast()), 15000);
        driver.click(R.id.tv_submit);
        driver.resultOf(ocr, take);
        driver.resultOf(take, upload);
    }

    private String text(int id) {
        return ((TextView) driver.current().findViewById(id)).getText().toString();
    }

    @Test
    public void idCardIsUploadedAndShownUnderReview() throws IOException {
        driver.click(R.id.iv_id_licence);
        Activity upload = driver.current();
        assertTrue(upload instanceof UploadIdCardActivity);
        Activity take = photo(R.id.iv_upload_img, true);
        // A camera photo on the first image of the ID upload screen leads to IDCardOcrActivity.
        assertTrue(driver.current() instanceof IDCardOcrActivity);
        driver.type(R.id.et_name, "张三");
        driver.type(R.id.et_idcard, ID_NUMBER);
        submitOcr(take, upload);
        // The second photo opens no OCR screen: its photo screen returns straight to the upload
        // screen.
        driver.resultOf(photo(R.id.iv_upload_img2, false), upload);
        driver.click(R.id.tv_submit_audit);
        driver.resultOf(upload, profile);

        // After submitting, the store records state 1 and the ID number, and the hand-held photo
        // is a URL under the stub server's files/ path.
        assertEquals(1, user.profile.getIntValue("idCardState"));
        assertEquals(ID_NUMBER, user.profile.getString("idCardNo"));
        assertTrue(user.profile.getString("idCardInHand").startsWith(server.getBaseUrl() + "files/"));
        assertEquals(ID_NUMBER, text(R.id.et_id_number));
        assertEquals("审核中", text(R.id.tv_id_card_state_again));

        // both photos are there: the viewer shows them under review and offers to upload again
        driver.click(R.id.iv_id_licence);
        Activity viewer = driver.current();
        assertTrue(viewer instanceof ViewCardPhotoActivity);
        assertEquals("审核中", text(R.id.tv_state_descp));
        // Submitting in the viewer returns through the profile screen and opens a new upload
        // screen.
        driver.click(R.id.tv_submit);
        driver.resultOf(viewer, profile);
        assertTrue(driver.current() instanceof UploadIdCardActivity);

        // uploaded again while Android makes the profile screen anew: the result comes before its
        // reload of the profile answers (the network is gone meanwhile)
        upload = driver.current();
        take = photo(R.id.iv_upload_img, true);
        driver.type(R.id.et_name, "张三");
        driver.type(R.id.et_idcard, ID_NUMBER);
        submitOcr(take, upload);
        driver.resultOf(photo(R.id.iv_upload_img2, false), upload);
        driver.click(R.id.tv_submit_audit);
        // Waits for the upload screen to finish, so its result intent is set before the server
        // stops.
        driver.waitFor(upload::isFinishing, 15000);
        driver.stopServer();
        // The recreated profile screen gets the upload screen's result by hand with request code
        // 7; since the server is down, the image it shows can only come from that result.
        PerfectInformationActivity again = (PerfectInformationActivity) driver.recreate();
        again.onActivityResult(7, Activity.RESULT_OK, shadowOf(upload).getResultIntent());
        SimpleDraweeView shown = again.findViewById(R.id.iv_id_licence);
        assertTrue(shown.getController().toString().contains(user.profile.getString("idCard")));
    }

    @Test
    public void vehicleLicenceIsUploadedAndShownUnderReview() throws IOException {
        driver.click(R.id.iv_vehicle_licence);
        Activity upload = driver.current();
        // The vehicle licence's first photo comes from the gallery and leads to
        // VehicleLicenceOcrActivity.
        Activity take = photo(R.id.iv_upload_img, false);
        assertTrue(driver.current() instanceof VehicleLicenceOcrActivity);
        driver.type(R.id.et_carnumber, "沪A12345");
        driver.type(R.id.et_model, "荣威ERX5");
        driver.type(R.id.et_car_id_number, "LSJA24U95HS000001");
        driver.type(R.id.et_engine_number, "E0012345");
        submitOcr(take, upload);
        // Android closes the app while the camera is open, and makes the photo screen again
        driver.click(R.id.iv_upload_img2);
        driver.click(R.id.tv_take_photo);
        Uri shot = driver.startedForResult(MediaStore.ACTION_IMAGE_CAPTURE).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Photos.write(new File(shot.getPath()), 1600, 1200);
        // take now refers to the recreated photo screen; the camera result reaches it with request
        // code 1, and it must still ask to crop the same shot Uri.
        take = driver.recreate();
        ((BaseTakePhotoActivity) take).onActivityResult(1, Activity.RESULT_OK, null);
        Intent crop = driver.startedForResult(CROP);
        assertEquals(shot, crop.getData());
        Photos.write(new File(((Uri) crop.getParcelableExtra("output")).getPath()), 1000, 600);
        driver.answer(crop, Activity.RESULT_OK, new Intent());
        // The result goes from the recreated photo screen to the upload screen, which was not
        // recreated.
        driver.resultOf(take, upload);
        driver.click(R.id.tv_submit_audit);
        driver.resultOf(upload, profile);

        assertEquals(1, user.profile.getIntValue("vehicleLicenseState"));
        // The plate number is stored inside the vehicleLicenseInfo object of the profile.
        assertEquals("沪A12345", user.profile.getJSONObject("vehicleLicenseInfo").getString("plateNo"));
        assertEquals("审核中", text(R.id.tv_driving_licence_state));
        // the saved photos and the read data are cleared once submitted
        assertNull(SpfUtils.getPreference(profile, user.id + "_vehicleLicenceKey"));
        // Both keys start with the user's id, so each user's saved photos and read data are kept
        // apart.
        assertNull(SpfUtils.getPreference(profile, user.id + "_vehicleLicenceData"));
    }

    @Test
    public void drivingLicenceDatesArePickedAndChecked() throws IOException {
        driver.click(R.id.iv_driving_licence);
        Activity upload = driver.current();
        Activity take = photo(R.id.iv_upload_img, true);
        assertTrue(driver.current() instanceof DrivingLicenceOcrActivity);
        driver.type(R.id.et_card_number, ID_NUMBER);
        // Each picker is confirmed as it opens, except the class, where C1 is chosen first.
        driver.click(R.id.tv_first_date);
        driver.clickText("确定");
        driver.click(R.id.tv_acar);
        driver.clickText("C1");
        driver.clickText("确定");
        driver.click(R.id.tv_atime1);
        driver.clickText("确定");
        // the end of validity is left on today, the day it begins
        driver.click(R.id.tv_atime2);
        driver.clickText("确定");
        assertEquals("C1", text(R.id.tv_acar));
        submitOcr(take, upload);
        driver.resultOf(photo(R.id.iv_upload_img2, false), upload);

        driver.click(R.id.tv_submit_audit);
        // Validity that ends on the day it begins is refused on submit: the upload screen stays
        // and the store's state remains 0.
        assertEquals("驾驶证日期不正确", ShadowToast.getTextOfLatestToast());
        assertSame(upload, driver.current());
        assertEquals(0, user.profile.getIntValue("drivingLicenseState"));

        // taken again with six years of validity, it goes for review
        take = photo(R.id.iv_upload_img, false);
        driver.type(R.id.et_card_number, ID_NUMBER);
        driver.click(R.id.tv_first_date);
        driver.clickText("确定");
        driver.click(R.id.tv_acar);
        driver.clickText("C1");
        driver.clickText("确定");
        driver.click(R.id.tv_atime1);
        driver.clickText("确定");
        driver.click(R.id.tv_atime2);
        // Moves wheel 0 of the end-date picker six steps, giving six years of validity.
        driver.turnWheel(0, 6);
        driver.clickText("确定");
        // The second photo is not taken again; the upload screen still holds the earlier gallery
        // photo, and the submit goes through.
        submitOcr(take, upload);
        driver.click(R.id.tv_submit_audit);
        driver.resultOf(upload, profile);
        assertEquals(1, user.profile.getIntValue("drivingLicenseState"));
        assertEquals("审核中", text(R.id.tv_drivers_licence_state));
    }

    @Test
    public void eachOcrScreenFillsItsFieldsFromTheServicesAnswer() throws IOException {
        // Each call waits on its first field; the other fields are checked after it returns.
        recognise(R.id.iv_id_licence, R.id.et_name, "姓名", "张三", "住址", "上海市", "公民身份号码", ID_NUMBER);
        assertTrue(driver.current() instanceof IDCardOcrActivity);
        assertEquals(ID_NUMBER, text(R.id.et_idcard));

        recognise(R.id.iv_vehicle_licence, R.id.et_carnumber, "号牌号码", "沪A12345", "品牌型号", "荣威ERX5",
                "车辆识别代号", "LSJA24U95HS000001", "发动机号码", "E0012345");
        assertEquals("荣威ERX5", text(R.id.et_model));
        assertEquals("LSJA24U95HS000001", text(R.id.et_car_id_number));
        assertEquals("E0012345", text(R.id.et_engine_number));

        recognise(R.id.iv_driving_licence, R.id.et_card_number, "证号", ID_NUMBER, "初始领证日期", "2010-05-01",
                "准驾车型", "C1", "有效起始日期", "2016-05-01", "有效截止日期", "2022-05-01");
        // The service gives dates with dashes and the screen shows slashes: 2010-05-01 becomes
        // 2010/05/01.
        assertEquals("2010/05/01", text(R.id.tv_first_date));
        assertEquals("C1", text(R.id.tv_acar));
        assertEquals("2016/05/01", text(R.id.tv_atime1));
        assertEquals("2022/05/01", text(R.id.tv_atime2));
    }

    /**
     * From the profile screen, photographs a certificate while the recognition service reads the
     * fields given (label, content...) off it; waits on its OCR screen until the first is filled.
     */
    private void recognise(int certificate, int firstField, String... fields) throws IOException {
        // Each earlier call leaves its OCR screen and photo screen open, so screens are finished
        // one by one until the profile screen is on top, settling after each.
        while (driver.current() != profile) {
            driver.current().finish();
            driver.settle(300, 3000);
        }
        driver.click(certificate);
        JSONArray items = new JSONArray();
        // Fields come as label and content pairs, each becoming one item with desc and content; an
        // odd count would index past the end of the array.
        for (int i = 0; i < fields.length; i += 2) {
            items.add(new JSONObject().fluentPut("desc", fields[i]).fluentPut("content", fields[i + 1]));
        }
        // The answer holds a status of 1 under message and one card whose items are the fields;
        // setNextAnswer primes the service for the recognition that follows.
        OcrApi.setNextAnswer(new JSONObject().fluentPut("message", new JSONObject().fluentPut("status", 1))
                .fluentPut("cardsinfo", new JSONArray().fluentAdd(new JSONObject().fluentPut("items", items))).toJSONString());
        photo(R.id.iv_upload_img, true);
        // fields[1] is the first pair's content, which must show up in firstField.
        driver.waitFor(() -> fields[1].equals(text(firstField)), 15000);
    }

    @Test
    public void ocrScreenAndUploadCatchMistakes() throws IOException {
        driver.click(R.id.iv_id_licence);
        Activity upload = driver.current();
        photo(R.id.iv_upload_img, true);
        Activity ocr = driver.current();
        // With no prepared answer the service fails, and the fields are typed by hand.
        driver.waitFor(() -> "识别失败，请手动填写".equals(ShadowToast.getTextOfLatestToast()), 15000);
        driver.type(R.id.et_idcard, ID_NUMBER);
        // Submitting without a name is refused with a toast, and the OCR screen stays current.
        driver.click(R.id.tv_submit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertSame(ocr, driver.current());
        // The OCR screen and then the photo screen are finished by hand, settling after each, to
        // get back to the upload screen.
        ocr.finish();
        driver.settle();
        driver.current().finish();
        driver.settle();
        assertSame(upload, driver.current());

        // the login has timed out when the photo is uploaded: the upload server refuses it and the
        // photo screen stays, without a crash
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // The default uncaught-exception handler is replaced by one that records the error, so a
        // crash on another thread is caught instead of lost; the old handler is put back in
        // finally.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            // Closes the app's own session on the server just before the second photo is uploaded.
            server.getStore().closeSession(SecurityHelper.findUserData().getToken());
            Activity take = photo(R.id.iv_upload_img2, false);
            assertTrue(take instanceof TakeIDCardHandActivity);
            // Gives the refused upload time to answer before checking that the photo screen is
            // still current and not finishing.
            driver.settle(2000, 10000);
            assertSame(take, driver.current());
            assertFalse(take.isFinishing());
            assertNull(crash.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
