/*
 * Drives the complaints screen through MoreScreens against the fake backend. One test takes the
 * add-ticket form through each refusal and then a valid submit, checking what the backend stored.
 * The other sets ticket statuses in backend state, opens "Your tickets" and taps each status
 * filter in turn. complaintsScreen is the shared way in, and it waits until the ticket types are
 * shown before either test touches them. The local tap helper clicks and idles the main looper, so
 * the filtered list is rebound before anything is asserted.
 */
package more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.AppLogin.await;
import static support.AppLogin.shown;
import static support.AppLogin.text;

import android.app.Activity;
import android.view.View;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.more.fragments.AddComplaintFrag;
import com.tornera.fantasy.main.dashboard.more.fragments.ComplaintListFrag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import stub.backend.FakeBackend;
import stub.backend.MoreRoutes;

/**
 * The rules the complaints screen rests on: the ticket form (submit only with a subject and a
 * description, lengths checked before anything is sent) and the status filter of "Your tickets".
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintRulesTest {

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

    /**
     * Goes from home on the profile tab to the complaints row, then waits for the "Others" type,
     * because the ticket types appear only after loading.
     */
    private Activity complaintsScreen() {
        Activity home = MoreScreens.homeOnProfileTab(backend);
        Activity complaints = MoreScreens.openMenuRow(home, R.string.complaints_feedback);
        await("the ticket types", () -> MoreScreens.findText(complaints, complaints.getString(R.string.complaint_type_others)) != null);
        return complaints;
    }

    @Test
    public void theFormRefusesAnEmptyOrShortSubjectAndAShortDescription() {
        Activity complaints = complaintsScreen();
        MoreScreens.clickText(complaints, complaints.getString(R.string.complaint_type_others));
        await("the add-ticket screen", () -> MoreScreens.currentScreen(complaints) instanceof AddComplaintFrag);
        // "Others" shows the tv_others label in place of the sub-type spinner.
        assertTrue("Others has no sub-type to pick", shown(complaints, R.id.tv_others));
        assertFalse(shown(complaints, R.id.sp_subtypes));
        View submit = complaints.findViewById(R.id.btn_submit);

        // No subject: the description alone leaves submit off.
        MoreScreens.typeDescription(complaints, "The app closes when I open my teams");
        // Checked on isEnabled rather than by tapping, because a disabled button ignores the tap
        // and there would be nothing to observe.
        assertFalse("a tap on the disabled button does nothing", submit.isEnabled());

        // A subject under five characters is refused on submit, before anything is sent.
        MoreScreens.typeSubject(complaints, "Bug");
        MoreScreens.typeDescription(complaints, "The app closes when I open my teams.");
        assertTrue(submit.isEnabled());
        submit.performClick();
        await("the subject message", () -> MoreScreens.showsText(complaints, "subject can contain min 5 to max 50 characters"));

        // So is a description under ten characters.
        MoreScreens.typeSubject(complaints, "App closes");
        // "Crashes" has seven characters, three short of the ten-character minimum.
        MoreScreens.typeDescription(complaints, "Crashes");
        submit.performClick();
        await("the description message", () -> MoreScreens.showsText(complaints, "Description can contain min 10 and max 250 characters"));
        // Neither refusal posted anything: the backend recorded no complaint posts.
        assertEquals("nothing was sent", 0, MoreRoutes.complaintPosts(backend.state).size());

        // A valid form goes through, under the "Others" type and sub-type.
        MoreScreens.typeDescription(complaints, "The app closes when I open my teams.");
        submit.performClick();
        // Three tickets means the two seeded ones plus the new one, which the next lines read at
        // index 0.
        await("the ticket on the backend", () -> MoreRoutes.complaintsOf(backend.state, MoreScreens.MOBILE).size() == 3);
        // The "Others" type is sent as category code "O" with sub-category "Others".
        assertEquals("O", MoreRoutes.complaintsOf(backend.state, MoreScreens.MOBILE).get(0).getAsJsonObject().get("sCategory").getAsString());
        assertEquals("Others", MoreRoutes.complaintsOf(backend.state, MoreScreens.MOBILE).get(0).getAsJsonObject().get("sSubCategory").getAsString());
    }

    /**
     * Fails if performClick reports that nothing handled the click, then idles so the list rebinds
     * before the caller asserts.
     */
    private static void tap(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        support.AppLogin.idle();
    }

    @Test
    public void theStatusFilterShowsOnlyTicketsWithThatStatus() {
        // Ticket c0002 is set to "R" before the screen loads. The resolved filter then shows only
        // "Bonus not added", so that title is the resolved ticket and "Deposit not credited" is
        // the pending one.
        MoreRoutes.setStatus(backend.state, MoreScreens.MOBILE, "c0002", "R");
        Activity complaints = complaintsScreen();
        MoreScreens.clickText(complaints, complaints.getString(R.string.label_your_tickets));
        await("every ticket", () -> MoreScreens.currentScreen(complaints) instanceof ComplaintListFrag
                && MoreScreens.findText(complaints, "Bonus not added") != null
                && MoreScreens.findText(complaints, "Deposit not credited") != null);

        tap(complaints, R.id.tv_filter_resolved);
        assertNotNull(MoreScreens.findText(complaints, "Bonus not added"));
        assertNull(MoreScreens.findText(complaints, "Deposit not credited"));
        // The resolved filter also switches the info line to the solved text.
        assertEquals(complaints.getString(R.string.info_solved), text(complaints, R.id.info_ticket_text));

        tap(complaints, R.id.tv_filter_pending);
        assertNull(MoreScreens.findText(complaints, "Bonus not added"));
        assertNotNull(MoreScreens.findText(complaints, "Deposit not credited"));

        tap(complaints, R.id.tv_filter_in_progress);
        // No loaded ticket has the in-progress status, so the no-data view is shown and the list
        // is hidden.
        assertTrue("no ticket is in progress", shown(complaints, R.id.frg_no_data));
        assertFalse(shown(complaints, R.id.rv_complaints));

        // This status change reaches only backend state, after the list has already loaded.
        MoreRoutes.setStatus(backend.state, MoreScreens.MOBILE, "c0001", "I");
        tap(complaints, R.id.tv_filter_all);
        assertNotNull(MoreScreens.findText(complaints, "Bonus not added"));
        assertNotNull("the filter works on the tickets loaded, not a new fetch",
                MoreScreens.findText(complaints, "Deposit not credited"));
        // The no-data view from the in-progress filter is gone again once "All" has tickets to
        // show.
        assertFalse(shown(complaints, R.id.frg_no_data));
    }
}
