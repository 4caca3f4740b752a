/*
 * Taps the profile picture on the profile tab and answers the cropper intent it starts with a crop
 * result built in the test, whose output is a JPEG from KycPhotoJobTest.picture. The test then
 * waits until the backend's user has sProPic. It checks that the path lies under PROFILE/ and that
 * the same path holds a non-empty uploaded body. Last, it waits for the success message.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.fantasy.sg11.R;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import stub.backend.FakeBackend;
import stub.backend.StorageRoutes;
import support.AppLogin;

/**
 * The profile photo: the picture tapped on the profile tab opens the cropper; its crop is
 * uploaded to the pre-signed URL and the stored path saved as the user's picture.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilePhotoJobTest {

    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void theCroppedPictureIsUploadedAndSaved() throws Exception {
        Activity home = ProfileScreens.profileTab(backend);
        AppLogin.click(home, R.id.iv_profile);
        // The tap starts the cropper directly, with no source picker before it.
        Intent crop = shadowOf(home).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());

        File cropped = KycPhotoJobTest.picture(home, "cropped-face.jpg");
        // Only the cropped file is given; the original Uri is left null.
        CropImage.ActivityResult result = new CropImage.ActivityResult(null, Uri.fromFile(cropped), null,
                new float[0], null, 0, null, 1);
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result));

        JsonObject user = backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE);
        // The picture path appears only after the upload and the save that follow the crop result,
        // so it is awaited.
        await("the saved picture", () -> user.has("sProPic"));
        String path = user.get("sProPic").getAsString();
        assertTrue(path, path.startsWith("PROFILE/"));
        // The saved path is also the key of the upload, which ties the stored picture to the body
        // that was sent.
        byte[] stored = backend.state.uploads.get(path);
        assertTrue("the picture went to " + StorageRoutes.uploadUrl("PROFILE", ""), stored != null && stored.length > 0);
        await("the success message", () -> ProfileScreens.shows(home, home.getString(R.string.profile_pic_update_success)));
    }
}
