/*
 * Drives the running app under Robolectric against a stub server to check how the avatar is
 * changed from the user tab. setUp stores an account before launch, so every test starts logged in
 * on MainActivity's user tab, and tearDown finishes the activities and stops the server. The app's
 * requests for results come in a fixed order: the gallery chooser or the camera, then the crop.
 * The test answers each one in turn, writing real JPEG files wherever the app's intents ask for
 * them. Results are read from the server's store, from the drawee view's controller and from the
 * bytes the saved avatar URL serves.
 */
package cherish.android.autogreen.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cherish.android.autogreen.AppDriver;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.server.StubServer;
import cherish.android.autogreen.ui.LoginTimeoutDialog;
import cherish.android.autogreen.ui.MainActivity;
import cherish.android.autogreen.ui.fragment.MainUserFragment;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Avatar: from the user tab, pick a photo, crop it, upload it through Qiniu and save it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AvatarJobTest {
    /**
     * Intent action of the crop request the app starts after a photo is picked or taken;
     * driver.startedForResult finds that request by this action.
     */
    private static final String CROP = "com.android.camera.action.CROP";
    /**
     * JUnit makes a new test instance for every test, so each test gets its own driver and no
     * driver state carries over between tests.
     */
    private final AppDriver driver = new AppDriver();
    /**
     * Assigned in setUp; its store is where the tests look up the user and the saved avatar URL.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Puts Fresco's native-library loader into test mode, which the drawee views on the main
        // screen need under Robolectric.
        SoLoader.setInTestMode();
        server = driver.startServer();
        // Reports external storage as mounted for the app's photo handling.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Written before launch, so the app starts with these values, and settle must end on
        // MainActivity; the same mobile number is used later to find the user in the store.
        SpfUtils.saveInt(RuntimeEnvironment.getApplication(), "isFirst", 1);
        SpfUtils.saveString(RuntimeEnvironment.getApplication(), "loginCode", "13800138000");
        SpfUtils.saveString(RuntimeEnvironment.getApplication(), "password", "123456");
        driver.launch();
        assertTrue(driver.settle() instanceof MainActivity);
        // Every test starts on the user tab, where the avatar row sits.
        driver.click(R.id.tab_user);
    }

    @After
    public void tearDown() {
        // Finishes the activities first, then stops the stub server started in setUp.
        driver.finish();
        driver.stopServer();
    }

    /** Taps the avatar row, picks "从相册选择" and hands back a photo of the gallery; returns the crop request. */
    private Intent pickFromGallery() throws IOException {
        driver.click(R.id.rl_changeheadportrait);
        // Item 0 leads to a chooser request; the camera test uses item 1, which leads to an
        // image-capture request instead.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // A real 800 by 600 JPEG in the app's cache directory, so there is a file behind the Uri
        // handed to the crop.
        File photo = Photos.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg"), 800, 600);
        driver.answer(driver.startedForResult(Intent.ACTION_CHOOSER), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = driver.startedForResult(CROP);
        // The crop must be asked for the very file that was picked.
        assertEquals(Uri.fromFile(photo), crop.getData());
        return crop;
    }

    @Test
    public void pickedAndCroppedPhotoBecomesTheAvatar() throws IOException {
        Intent crop = pickFromGallery();
        // the crop screen writes its square to the file the app named
        File cropped = Photos.write(new File(((Uri) crop.getParcelableExtra("output")).getPath()), 200, 200);
        // The crop is answered with an empty intent, so the app has to read the cropped square
        // from the output file it named, not from the result data.
        driver.answer(crop, Activity.RESULT_OK, new Intent());
        // The upload is asynchronous; waitFor polls for up to 15000 ms until the latest toast is
        // the upload-success text.
        driver.waitFor(() -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()), 15000);

        // The URL saved on the server must appear in the drawee controller's description and must
        // serve exactly the cropped file's bytes, so any resize or re-encode between crop and
        // upload fails the test.
        String avatar = server.getStore().findUserByMobile("13800138000").avatar;
        SimpleDraweeView shown = driver.current().findViewById(R.id.iv_headportrait);
        assertTrue(shown.getController().toString(), shown.getController().toString().contains(avatar));
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(cropped.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aPhotoOfTheCameraIsCroppedAndSavedWhenAndroidMadeTheMainScreenAgain() throws IOException {
        // The camera request needs the media-scanner provider described in Photos.mediaStore.
        Photos.mediaStore();
        driver.click(R.id.rl_changeheadportrait);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        // The app names the output file in EXTRA_OUTPUT; the test writes the 800 by 600 photo
        // there, as the camera would.
        Uri shot = driver.startedForResult(MediaStore.ACTION_IMAGE_CAPTURE).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Photos.write(new File(shot.getPath()), 800, 600);
        // Android closed the app while the camera, then the crop screen, was open
        userFragment(driver.recreate()).onActivityResult(1, Activity.RESULT_OK, null);
        // The recreated fragment gets the camera result with request code 1 and must still know
        // the shot's file, because the crop has to be asked for that same Uri.
        Intent crop = driver.startedForResult(CROP);
        assertEquals(shot, crop.getData());
        Photos.write(new File(((Uri) crop.getParcelableExtra("output")).getPath()), 200, 200);
        // The crop result, with request code 0, also goes to a freshly recreated fragment, so the
        // crop's output file must survive recreation too.
        userFragment(driver.recreate()).onActivityResult(0, Activity.RESULT_OK, new Intent());
        driver.waitFor(() -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()), 15000);
        // Only the prefix is checked: the avatar must be a URL under the stub server's files/
        // path.
        assertTrue(server.getStore().findUserByMobile("13800138000").avatar.startsWith(server.getBaseUrl() + "files/"));
    }

    /** The user tab's page that the main screen's saved state brought back. */
    private static MainUserFragment userFragment(Activity main) {
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainUserFragment) {
                return (MainUserFragment) fragment;
            }
        }
        // Throws AssertionError naming the activity, so a missing page fails the test here rather
        // than as a null pointer later.
        throw new AssertionError("no user tab on " + main);
    }

    @Test
    public void cancelledCropOrTimedOutLoginSavesNoAvatar() throws IOException {
        // A cancelled crop starts no upload, so no toast at all is shown; Robolectric clears
        // toasts between tests.
        driver.answer(pickFromGallery(), Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getTextOfLatestToast());

        // the photo reaches Qiniu, but the login has timed out when the app saves it
        Intent crop = pickFromGallery();
        // The cropped file is written before the session closes, so only the save after the upload
        // meets the closed session.
        Photos.write(new File(((Uri) crop.getParcelableExtra("output")).getPath()), 200, 200);
        // The token comes from the app's own saved login data, so the session closed on the server
        // is exactly the one the app uses.
        server.getStore().closeSession(SecurityHelper.findUserData().getToken());
        driver.answer(crop, Activity.RESULT_OK, new Intent());
        // The refused save must bring up LoginTimeoutDialog, log the app out and leave the stored
        // avatar null.
        driver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginTimeoutDialog, 15000);
        assertFalse(SecurityHelper.isLogin());
        assertNull(server.getStore().findUserByMobile("13800138000").avatar);
    }
}
