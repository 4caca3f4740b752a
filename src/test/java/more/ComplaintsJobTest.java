/*
 * Follows one ticket end to end: opens the complaints screen from the profile menu, picks the
 * deposit type, fills the form and attaches a screenshot. It then submits, checks the stored
 * ticket and the uploaded bytes on the fake backend, and reopens the ticket from "Your tickets".
 * The cropper activity never runs: the test takes the intent the screen started for a result and
 * answers it with a CropImage.ActivityResult pointing at the PNG that screenshot() writes and
 * registers with Robolectric's content resolver. The steps must run in this order, because each
 * await waits for the fragment or view the previous action brings up.
 */
package more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;
import static support.AppLogin.shown;
import static support.AppLogin.text;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.Spinner;

import androidx.test.core.app.ApplicationProvider;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.fantasy.sg11.R;
import com.google.gson.JsonObject;
import com.tornera.fantasy.main.dashboard.more.ComplaintsFeedbackAct;
import com.tornera.fantasy.main.dashboard.more.fragments.AddComplaintFrag;
import com.tornera.fantasy.main.dashboard.more.fragments.ComplaintAndFeedbackFragment;
import com.tornera.fantasy.main.dashboard.more.fragments.ComplaintDetailFrag;
import com.tornera.fantasy.main.dashboard.more.fragments.ComplaintListFrag;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stub.backend.FakeBackend;
import stub.backend.MoreRoutes;

/**
 * From the profile menu, the complaints screen (FAQ and ticket types), raise a ticket with a
 * screenshot picked through the cropper, then find it in "Your tickets" and open it.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsJobTest {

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
    public void raiseATicketWithAScreenshotAndOpenItFromYourTickets() throws IOException {
        Activity home = MoreScreens.homeOnProfileTab(backend);
        Activity complaints = MoreScreens.openMenuRow(home, R.string.complaints_feedback);
        assertTrue(complaints instanceof ComplaintsFeedbackAct);
        // FAQ text appears only once it has loaded, so the test waits for it before checking which
        // fragment is current.
        await("the FAQs", () -> MoreScreens.findText(complaints, "When will my deposit show?") != null);
        assertTrue(MoreScreens.currentScreen(complaints) instanceof ComplaintAndFeedbackFragment);
        assertTrue("the greeting names the user", MoreScreens.showsText(complaints, "Ravi Kumar"));

        MoreScreens.clickText(complaints, complaints.getString(R.string.complaint_type_deposit));
        await("the add-ticket screen", () -> MoreScreens.currentScreen(complaints) instanceof AddComplaintFrag);
        assertEquals("Deposit & Withdrawals", text(complaints, R.id.txt_title));
        Spinner subtypes = complaints.findViewById(R.id.sp_subtypes);
        // Choosing the deposit type preselects the sub-type "Deposit not credited", which is later
        // sent as sSubCategory.
        assertEquals("Deposit not credited", subtypes.getSelectedItem());

        MoreScreens.typeSubject(complaints, "Deposit missing");
        MoreScreens.typeDescription(complaints, "Paid Rs 100 at 10 am, not in my balance yet");

        // The screenshot: the cropper opens on a tap; the user picks and crops a picture in it.
        complaints.findViewById(R.id.ll_complaint_image).performClick();
        // Removes from the queue the intent the tap started for a result, and asserts it targets
        // the cropper activity.
        ShadowActivity.IntentForResult crop = shadowOf(complaints).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        Uri picked = screenshot();
        // Both Uri arguments name the same picked file, and both rectangles span the whole 64 by
        // 64 picture.
        Intent result = new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT",
                new CropImage.ActivityResult(picked, picked, null, new float[0], new Rect(0, 0, 64, 64), 0, new Rect(0, 0, 64, 64), 1));
        // Hands the result to the screen as if the cropper had returned RESULT_OK for that same
        // request intent.
        shadowOf(complaints).receiveResult(crop.intent, Activity.RESULT_OK, result);
        await("the screenshot preview", () -> shown(complaints, R.id.cv_image));

        complaints.findViewById(R.id.btn_submit).performClick();
        // Three tickets means the two seeded ones plus this one, which is read at index 0.
        await("the ticket on the backend", () -> MoreRoutes.complaintsOf(backend.state, MoreScreens.MOBILE).size() == 3);
        JsonObject raised = MoreRoutes.complaintsOf(backend.state, MoreScreens.MOBILE).get(0).getAsJsonObject();
        assertEquals("Deposit missing", raised.get("sTitle").getAsString());
        assertEquals("Paid Rs 100 at 10 am, not in my balance yet", raised.get("sDescription").getAsString());
        // The deposit type is sent as category code "DW".
        assertEquals("DW", raised.get("sCategory").getAsString());
        assertEquals("Deposit not credited", raised.get("sSubCategory").getAsString());
        String image = raised.get("sImage").getAsString();
        // The PUT to the pre-signed URL: StorageRoutes keeps it in State.uploads.
        byte[] uploaded = backend.state.uploads.get(image);
        // A non-empty byte array shows the PNG's bytes were uploaded, not just that a key was
        // recorded.
        assertTrue("the screenshot went to the pre-signed URL", uploaded != null && uploaded.length > 0);
        // After the submit, the screen goes back to the complaints fragment, which shows the
        // confirmation checked next.
        await("back on the complaints screen", () -> MoreScreens.currentScreen(complaints) instanceof ComplaintAndFeedbackFragment);
        assertTrue(MoreScreens.showsText(complaints, "Your ticket has been raised"));

        MoreScreens.clickText(complaints, complaints.getString(R.string.label_your_tickets));
        await("the ticket list", () -> MoreScreens.currentScreen(complaints) instanceof ComplaintListFrag
                && MoreScreens.findText(complaints, "Deposit missing") != null);
        // The seeded ticket is still listed next to the new one.
        assertTrue(MoreScreens.findText(complaints, "Bonus not added") != null);

        MoreScreens.clickText(complaints, "Deposit missing");
        await("the ticket", () -> MoreScreens.currentScreen(complaints) instanceof ComplaintDetailFrag
                && shown(complaints, R.id.cl_ticket_details));
        assertEquals("Deposit missing", text(complaints, R.id.tv_ticket_subject_value));
        // The detail view shows the raw category code, not the type's title.
        assertEquals("Category: DW", text(complaints, R.id.tv_ticket_subtype));
        assertEquals("Sub-category: Deposit not credited", text(complaints, R.id.tv_ticket_sub_category));
        // The ticket number shown is the backend's _id for the ticket.
        assertEquals(raised.get("_id").getAsString(), text(complaints, R.id.tv_ticket_number));
        assertTrue(shown(complaints, R.id.iv_ticket_screenshot));
    }

    /** A picture the cropper hands back: a small PNG in the app's cache, readable through its Uri. */
    static Uri screenshot() throws IOException {
        android.content.Context app = ApplicationProvider.getApplicationContext();
        // A fixed file name in the cache directory, so each call overwrites the last picture.
        File file = new File(app.getCacheDir(), "cropped.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // A solid red fill gives the 64 by 64 bitmap real content to compress; PNG is lossless, so
        // the quality of 100 has no effect.
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.fromFile(file);
        // Every open gets a new FileInputStream that starts at the beginning of the file.
        // FileNotFoundException is wrapped as unchecked because the supplier can't throw a checked
        // exception.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }
}
