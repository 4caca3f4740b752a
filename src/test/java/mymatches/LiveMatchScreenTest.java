package mymatches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fantasy.sg11.R;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.LiveMatchAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The live stream screen (LiveMatchAct) on its own: the title comes from extra "27"; only a stream
 * id in "61" sets up the player, and that stops where the code decrypts the player's developer key,
 * whose bytes are not in the tree. (The plain Application: the app's own does not compile yet; the
 * screen needs nothing from it.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveMatchScreenTest {

    private static Intent intent(String title, String videoId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LiveMatchAct.class);
        intent.putExtra("27", title);
        if (videoId != null) {
            intent.putExtra("61", videoId);
        }
        return intent;
    }

    @Test
    public void withoutAStreamTheScreenShowsTheTitleAndNoPlayer() {
        LiveMatchAct screen = Robolectric.buildActivity(LiveMatchAct.class, intent("LIO vs TIG", null)).setup().get();
        assertEquals("LIO vs TIG", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("LIO vs TIG", screen.getTitle().toString());
        YouTubePlayerFragment player = (YouTubePlayerFragment) screen.getFragmentManager().findFragmentById(R.id.youtubeFrg);
        assertNull(player.player);
    }

    @Test
    public void aStreamStopsTheScreenAtTheHiddenDeveloperKey() {
        ActivityController<LiveMatchAct> controller = Robolectric.buildActivity(LiveMatchAct.class, intent("LIO vs TIG", "lioTigLive02"));
        RuntimeException stopped = assertThrows(RuntimeException.class, controller::setup);
        Throwable cause = stopped;
        while (cause.getCause() != null && !(cause instanceof IllegalArgumentException)) {
            cause = cause.getCause();
        }
        assertTrue(String.valueOf(cause), cause instanceof IllegalArgumentException);
        LiveMatchAct screen = controller.get();
        assertEquals("LIO vs TIG", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        YouTubePlayerFragment player = (YouTubePlayerFragment) screen.getFragmentManager().findFragmentById(R.id.youtubeFrg);
        assertNull(player.player);
    }
}
