/*
 * Checks the profile tab's header and the Edit profile screen reached through More. Each test
 * opens the edit screen with follow() and changes some fields. It then presses Save, waits for the
 * activity to finish, and reads the user JSON that the save request changed. Save is enabled only
 * when a compared field differs from the loaded profile. The address test relies on this by giving
 * every compared field a stored value first.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static profile.ProfileScreens.follow;
import static profile.ProfileScreens.openOption;
import static profile.ProfileScreens.returnResult;
import static profile.ProfileScreens.shows;
import static support.AppLogin.await;
import static support.AppLogin.click;
import static support.AppLogin.view;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fantasy.sg11.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import com.tornera.fantasy.helper.EditTextLayout;
import com.tornera.fantasy.main.dashboard.profile.ProfileMoreAct;
import com.tornera.fantasy.main.dashboard.profile.activity.ProfileInfoAct;
import stub.backend.FakeBackend;
import support.AppLogin;

/** The profile tab, then More, then Edit profile: the edited name, gender and pincode are saved, and a state picked from the list. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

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
    public void profileTabShowsTheUserAndTheEditedDetailsAreSaved() {
        JsonObject user = backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE);
        // The balance is stored as the string 250 and must appear on the tab as ₹250.
        user.addProperty("nCurrentTotalBalance", "250");
        Activity home = ProfileScreens.profileTab(backend);
        await("the user's name and balance", () -> shows(home, "Ravi Kumar") && shows(home, "₹250"));

        Activity more = openOption(home, R.string.tab_title_more);
        assertTrue(more instanceof ProfileMoreAct);
        click(more, R.id.ll_edit_profile);
        // follow takes the intent that More started and launches it as a real activity.
        Activity edit = follow(more);
        assertTrue(edit instanceof ProfileInfoAct);
        EditTextLayout name = view(edit, R.id.edt_profile_info_full_name);
        assertEquals("Ravi Kumar", EditTextLayout.textOf(name));
        // Nothing changed yet: Save stays off.
        assertFalse(view(edit, R.id.btn_save).isEnabled());

        name.setText("Ravi Sharma");
        ((RadioButton) view(edit, R.id.rb_female)).performClick();
        ((EditTextLayout) view(edit, R.id.edt_profile_info_pincode)).setText("560001");
        // The idle lets the edits update Save before its state is read.
        AppLogin.idle();
        assertTrue(view(edit, R.id.btn_save).isEnabled());
        click(edit, R.id.btn_save);

        // The screen finishes once the save is answered, so the stored fields are read only after
        // that.
        await("the saved profile", () -> edit.isFinishing());
        assertEquals("Ravi Sharma", user.get("sName").getAsString());
        assertEquals("F", user.get("eGender").getAsString());
        // The pincode typed as text is stored as the number 560001.
        assertEquals(560001, user.get("nPinCode").getAsInt());
        // More is handed the edit screen's result, as it would be on a real return.
        returnResult(more, edit);
    }

    @Test
    public void aStatePickedInEditProfileIsSaved() {
        JsonObject user = backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE);
        Activity home = ProfileScreens.profileTab(backend);
        Activity more = openOption(home, R.string.tab_title_more);
        click(more, R.id.ll_edit_profile);
        Activity edit = follow(more);

        click(edit, R.id.edt_profile_info_state);
        // pick waits for the Gujarat row in the item picker that the state field opened, then taps
        // it.
        ProfileScreens.pick(edit, "Gujarat");
        assertEquals("Gujarat", EditTextLayout.textOf(view(edit, R.id.edt_profile_info_state)));
        // A picked state is enough change on its own to enable Save.
        assertTrue(view(edit, R.id.btn_save).isEnabled());
        click(edit, R.id.btn_save);

        await("the saved profile", () -> edit.isFinishing());
        // The state is saved by its id, 4, and not by its name.
        assertEquals(4, user.get("iStateId").getAsInt());
    }

    @Test
    public void anAddressEditedAloneCanBeSaved() {
        JsonObject user = backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE);
        // A profile saved before: every field Save compares has a stored value (the dob as the
        // app sends it, in UTC, this machine's zone), so only the address differs after the edit.
        user.addProperty("dDob", "2001-03-15T00:00:00.000Z");
        user.addProperty("iStateId", "5");
        user.addProperty("iCityId", "5");
        user.addProperty("nPinCode", "560001");
        user.addProperty("sAddress", "12 MG Road");
        Activity home = ProfileScreens.profileTab(backend);
        Activity more = openOption(home, R.string.tab_title_more);
        click(more, R.id.ll_edit_profile);
        Activity edit = follow(more);
        EditTextLayout address = view(edit, R.id.edt_profile_info_address);
        // The address field is filled from the stored sAddress.
        assertEquals("12 MG Road", EditTextLayout.textOf(address));

        address.setText("7 Brigade Road");
        AppLogin.idle();
        // Only the address differs, so this shows that an address edit alone counts as a change.
        assertTrue("Save after an address edit", view(edit, R.id.btn_save).isEnabled());
        click(edit, R.id.btn_save);

        await("the saved profile", () -> edit.isFinishing());
        assertEquals("7 Brigade Road", user.get("sAddress").getAsString());
    }
}
