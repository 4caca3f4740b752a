package opinion;

import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;
import static support.AppLogin.idle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.opinion.screens.EventDetailsFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import support.AppLogin;
import stub.backend.FakeBackend;

/**
 * The opinion screens as the tests reach them: logged in through the app (support.AppLogin), the
 * opinion-trading screen opened from the home screen's live-opinion strip, and finders for the
 * fragments and dialogs it shows (all of them live in fragment managers, not in the activity's own
 * layout).
 */
final class OpinionScreens {

    /** The match of stubs/backend/data/opinion.json's questions (home.json / match.json match-1). */
    static final String MATCH_ID = "match-1";
    static final String LIONS_180 = "Will Lions score 180 or more runs in their innings?";
    static final String SUPER_OVER = "Will the match go to a super over?";
    static final String TOSS = "Will Tigers win the toss?";

    private OpinionScreens() {
    }

    /**
     * Logs in, puts match-1 on the home screen's live-opinion strip (the home stand-in's
     * opinionLive list), taps its card and follows the app to the opinion-trading screen; waits for
     * the question list.
     */
    static Activity openOpinionTrading(FakeBackend backend) {
        JsonObject home = backend.state.seed("home");
        JsonArray live = home.getAsJsonObject("opinionLive").getAsJsonArray("CRICKET");
        for (JsonElement m : home.getAsJsonObject("matches").getAsJsonArray("CRICKET")) {
            if (MATCH_ID.equals(String.valueOf(m.getAsJsonObject().get("iMatchId")).replace("\"", ""))) {
                live.add(m.deepCopy());
            }
        }
        Activity homeAct = AppLogin.logInFromStart(backend);
        await("the live-opinion strip", () -> itemCount(homeAct, R.id.rv_live_opinion_matches) > 0);
        RecyclerView strip = homeAct.findViewById(R.id.rv_live_opinion_matches);
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.op_root).performClick();
        idle();
        Intent next = shadowOf(homeAct).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            // The notification permission asked at the home screen's start.
            next = shadowOf(homeAct).getNextStartedActivity();
        }
        Activity opinion = AppLogin.launch(next, next.getComponent().getClassName());
        await("the questions of the match", () -> rowWithText(opinion, R.id.rv_predictions_list, LIONS_180) != null);
        return opinion;
    }

    /** Taps the question's row in the list and waits for its question screen. */
    static EventDetailsFragment openQuestion(Activity opinion, String question) {
        rowWithText(opinion, R.id.rv_predictions_list, question).performClick();
        await("the question screen", () -> find(opinion, EventDetailsFragment.class) != null
                && find(opinion, EventDetailsFragment.class).getView() != null);
        return find(opinion, EventDetailsFragment.class);
    }

    /** The first fragment of the class anywhere under the activity's fragment managers. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(Activity activity, Class<T> cls) {
        return (T) find(((FragmentActivity) activity).getSupportFragmentManager(), cls);
    }

    private static Fragment find(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.isAdded()) {
                return f;
            }
            if (f.isAdded()) {
                Fragment inner = find(f.getChildFragmentManager(), cls);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** A view of a shown fragment (a screen of the navigation graph or a dialog). */
    @SuppressWarnings("unchecked")
    static <V extends View> V view(Fragment fragment, int id) {
        return (V) fragment.requireView().findViewById(id);
    }

    static String text(Fragment fragment, int id) {
        TextView v = view(fragment, id);
        return v.getText().toString();
    }

    static int itemCount(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row of the list (laid out) that shows the text, or null. */
    static View rowWithText(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        return list == null ? null : rowWithText(list, text);
    }

    static View rowWithText(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (containsText(row, text)) {
                return row;
            }
        }
        return null;
    }

    static boolean containsText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (containsText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The user's balance on the stand-in (what the profile endpoint returns). */
    static double balance(FakeBackend backend) {
        JsonObject user = backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE);
        return Double.parseDouble(user.get("nCurrentTotalBalance").getAsString());
    }
}
