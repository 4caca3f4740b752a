/*
 * Walks a PAN card photo from the KYC details through the upload fragment, the image source
 * picker, the gallery pick and the cropper, then back to the PAN step. No system screen runs: the
 * test takes each Intent the KYC activity started from its Robolectric shadow and answers it with
 * receiveResult. Real JPEG files written by picture() serve as the picked and cropped images. The
 * backend keeps each uploaded body in state.uploads under its storage path. The test checks that
 * the submitted PAN's sImage is the upload URL built from that same path.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static profile.ProfileScreens.fragment;
import static profile.ProfileScreens.openOption;
import static profile.ProfileScreens.tap;
import static support.AppLogin.await;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.fantasy.sg11.R;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import app.binding.profile.KycDetailsBinding;
import com.tornera.fantasy.main.dashboard.profile.fragment.ImagePickerDialog;
import com.tornera.fantasy.main.dashboard.profile.fragment.KycUploadFragment;
import com.tornera.fantasy.main.dashboard.profile.fragment.KycVerificationFragment;
import stub.backend.FakeBackend;
import stub.backend.StorageRoutes;
import support.AppLogin;

/**
 * A KYC document photo: the PAN card is picked from the gallery, cropped, uploaded to the
 * pre-signed URL, and the PAN step is submitted with it; the step records the uploaded file's URL.
 */
@RunWith(RobolectricTestRunner.class)
public class KycPhotoJobTest {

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

    /** A small real JPEG in the app's files, as a gallery or the cropper would hand it over. */
    static File picture(Context context, String name) throws Exception {
        // The file goes in the app's files directory, so a file Uri to it can be opened by the
        // app.
        File file = new File(context.getFilesDir(), name);
        // A blank 60 by 40 RGB image encoded as JPEG is enough, since the upload is checked only
        // for a non-empty body.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    @Test
    public void thePanCardFromTheGalleryIsCroppedUploadedAndSubmitted() throws Exception {
        JsonObject user = backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE);
        // oKyc is seeded before login with PAN at N, Aadhaar at A and the bank at N, so the screen
        // opens on the PAN step with its info layout shown.
        JsonObject k = new JsonObject();
        for (String[] d : new String[][] {{"oPan", "N"}, {"oAadhaar", "A"}, {"oBank", "N"}}) {
            JsonObject doc = new JsonObject();
            doc.addProperty("eStatus", d[1]);
            k.add(d[0], doc);
        }
        user.add("oKyc", k);
        Activity home = ProfileScreens.profileTab(backend);
        Activity kyc = openOption(home, R.string.kyc_n_verify_details);
        await("the PAN step", () -> fragment(kyc, KycVerificationFragment.class) != null
                && fragment(kyc, KycVerificationFragment.class).binding.infoLayout.isShown());
        // Tapping the info layout leads to the upload fragment.
        tap(fragment(kyc, KycVerificationFragment.class).binding.infoLayout);

        await("the upload step", () -> fragment(kyc, KycUploadFragment.class) != null
                && AppLogin.shown(kyc, R.id.cl_kyc_doc_front));
        tap(kyc.findViewById(R.id.cl_kyc_doc_front));
        await("the image source picker", () -> fragment(kyc, ImagePickerDialog.class) != null
                && fragment(kyc, ImagePickerDialog.class).getView() != null);
        tap(fragment(kyc, ImagePickerDialog.class).getView().findViewById(R.id.clGallery));

        // The gallery request is the next intent the KYC activity started, and it must be
        // ACTION_PICK.
        Intent pick = shadowOf(kyc).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.fromFile(picture(kyc, "pan-card.jpg"));
        // The pick is answered as a gallery would, with the file Uri as data; the app then starts
        // the cropper with it.
        shadowOf(kyc).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        AppLogin.idle();

        Intent crop = shadowOf(kyc).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The cropper's source Uri sits in a bundle inside the extras and must be the picked Uri
        // unchanged.
        Bundle bundle = crop.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        assertEquals(picked, bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE"));
        // A crop result built by hand, with the picked Uri as the original and the second JPEG as
        // the cropped output.
        CropImage.ActivityResult result = new CropImage.ActivityResult(picked,
                Uri.fromFile(picture(kyc, "pan-card-cropped.jpg")), null, new float[0], null, 0, null, 1);
        shadowOf(kyc).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result));
        // Both the front preview and its replace button must show before Submit is pressed.
        await("the chosen image", () -> AppLogin.shown(kyc, R.id.img_upload_doc_front)
                && AppLogin.shown(kyc, R.id.btn_replace_doc_1));
        AppLogin.click(kyc, R.id.btn_submit);

        // Back on the details with the uploaded card; name and birth date make the PAN step ready.
        await("the PAN details with the card", () -> fragment(kyc, KycUploadFragment.class) == null
                && fragment(kyc, KycVerificationFragment.class) != null
                && ProfileScreens.shows(kyc, "PAN Card_PNG*"));
        // onlyUpload fails if more than one body landed under PAN/ and returns null if none did,
        // which the next assertion then rejects.
        String path = onlyUpload("PAN/");
        assertTrue("the card went to the pre-signed URL", path != null && backend.state.uploads.get(path).length > 0);
        KycDetailsBinding screen = (KycDetailsBinding) fragment(kyc, KycVerificationFragment.class).binding;
        screen.couponInput.setText("Ravi Kumar");
        screen.confirmInput.setText("15 Mar, 2001");
        AppLogin.idle();
        assertTrue(screen.tvPanSubmit.isEnabled());
        // No pending text shows before the submit, so any pending text seen later comes from this
        // submit.
        assertFalse(ProfileScreens.shows(kyc, kyc.getString(R.string.document_pending)));
        tap(screen.tvPanSubmit);

        // sImage is awaited because it appears only when the submit is answered; the status is
        // checked as P after that.
        await("the PAN with its image", () -> user.getAsJsonObject("oKyc").getAsJsonObject("oPan").has("sImage"));
        assertEquals("P", user.getAsJsonObject("oKyc").getAsJsonObject("oPan").get("eStatus").getAsString());
        await("the PAN pending review", () -> ProfileScreens.shows(kyc, kyc.getString(R.string.document_pending)));
        // The expected URL drops the folder prefix from the key; for a key PAN/x.jpg this is
        // uploadUrl("PAN", "x.jpg").
        assertEquals(StorageRoutes.uploadUrl("PAN", path.substring("PAN/".length())),
                user.getAsJsonObject("oKyc").getAsJsonObject("oPan").get("sImage").getAsString());
    }

    /**
     * Returns the single upload key that starts with folder, or null if there is none; a second
     * match fails the test.
     */
    private String onlyUpload(String folder) {
        String found = null;
        // The scan holds the monitor of backend.state, so a writer that synchronizes on it cannot
        // change the key set during the loop.
        synchronized (backend.state) {
            for (String key : backend.state.uploads.keySet()) {
                if (key.startsWith(folder)) {
                    assertTrue("one upload", found == null);
                    found = key;
                }
            }
        }
        return found;
    }
}
