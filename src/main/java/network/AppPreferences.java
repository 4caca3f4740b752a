/*
 * Wraps one SharedPreferences file, named by a string resource, with typed reads and writes for
 * auth, device and FCM tokens, the serialized user, an onboarding flag, per-match shown rules and
 * a few other flags. Every write goes through a single Editor created in the constructor, and each
 * writing method calls apply itself. saveAuthToken and resetPreferences also act on two objects
 * from Koin: they null the retrofit field of an ApiClient2 and post to the visible live data of a
 * FlagState. Both objects are fetched lazily through ConfigProvider and StateProvider.
 */
package network;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.ApiClient2;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.form.FlagState;
import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.profile.User;
import com.tornera.fantasy.api.model.profile.UserKt;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.LazyThreadSafetyMode;

public final class AppPreferences implements KoinComponent {

    /**
     * Lazy ApiClient2 lookup; the Koin call first runs when saveAuthToken or resetPreferences
     * reads it.
     */
    public final Lazy configViewModel;
    public final SharedPreferences.Editor editor;
    /**
     * Lazy FlagState lookup, resolved on first use in the same two methods.
     */
    public final Lazy stateViewModel;
    public final SharedPreferences prefs;
    /** The same store under the name most screens read it by. */
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // SYNCHRONIZED mode runs each Koin lookup at most once, even when several threads read the
        // value first.
        this.stateViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new StateProvider(this));
        this.configViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ConfigProvider(this));
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                context.getString(R.string.shared_preferences_name), 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…red_preferences_name), 0)");
        this.prefs = sharedPreferences;
        this.preferences = sharedPreferences;
        // This one editor is reused by every write, so puts from different methods collect in it
        // until the next apply.
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "prefs.edit()");
        this.editor = editorEdit;
    }

    public final String getAuthToken() {
        // A missing key yields the "" default, and the null check means callers get an empty
        // string rather than null.
        String authToken = this.prefs.getString("1", "");
        return authToken == null ? "" : authToken;
    }

    public final String getDeviceToken() {
        String deviceToken = this.prefs.getString("3", "");
        return deviceToken == null ? "" : deviceToken;
    }

    public final String getFcmToken() {
        // The FCM token lives under its own key "3.1", separate from the device token under "3".
        String deviceToken = this.prefs.getString("3.1", "");
        return deviceToken == null ? "" : deviceToken;
    }

    public final User getUser() {
        // saveUser stores the user as the string from UserKt.toJsonString, and it is parsed back
        // with UserKt.toUser on every call; a missing key gives null.
        String userString = this.prefs.getString("5.1", null);
        if (userString != null) {
            return UserKt.toUser(userString);
        }
        return null;
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public final boolean hasAuthToken() {
        // An empty string, which is also the missing-key default, counts as having no token.
        return getAuthToken().length() > 0;
    }

    /** A stored auth token is what makes the user logged in. */
    public final boolean isLoggedIn() {
        return hasAuthToken();
    }

    /**
     * Key "2", the one flag resetPreferences keeps across a logout; unset on a new install, so
     * the splash fetches the onboarding banners.
     */
    public final boolean isOnBoarded() {
        return this.prefs.getBoolean("2", false);
    }

    /**
     * getShownRules hands back a copy, so the whole updated set has to be written back. Adding a
     * rule that is already stored leaves the set unchanged.
     */
    public final void addShownRule(String rule, String matchId) {
        Set shownRules = getShownRules(matchId);
        shownRules.add(rule);
        this.editor.putStringSet("RULES_SHOWN_FOR_MATCH_SET".concat(matchId), shownRules).apply();
    }

    public final Set<String> getShownRules(String matchId) {
        LinkedHashSet initialRules = new LinkedHashSet();
        // The key is the fixed prefix followed by matchId, so each match keeps its own set. The
        // result is copied so callers never change the instance that SharedPreferences returned.
        Set stringSet = this.prefs.getStringSet("RULES_SHOWN_FOR_MATCH_SET".concat(matchId), initialRules);
        if (stringSet != null) {
            return new LinkedHashSet(stringSet);
        }
        return new LinkedHashSet();
    }

    public final void resetPreferences() {
        // The flag is read before the clear so it can be restored. Here an unset flag defaults to
        // true, so after a reset key "2" is stored as true even if it was never written.
        boolean isFirstRun = this.prefs.getBoolean("2", true);
        // clear().apply() empties the file first. The put below runs on the same editor and needs
        // the second apply to be saved.
        this.editor.clear().apply();
        this.editor.putBoolean("2", isFirstRun);
        this.editor.apply();

        // Reading both lazies here triggers their Koin lookups if this is their first use.
        // postValue lets the visibility change be sent from any thread.
        ApiClient2 apiClient = (ApiClient2) this.configViewModel.getValue();
        apiClient.retrofit = null;

        FlagState state = (FlagState) this.stateViewModel.getValue();
        state.visible.postValue(Boolean.FALSE);
    }

    /** The logout clear under the name the profile screen calls. */
    public final void clearData() {
        resetPreferences();
    }

    public final void saveAuthToken(String token) {
        // The put is only saved by the apply at the end of this method. An empty token still posts
        // visible as true, even though hasAuthToken then reports false.
        this.editor.putString("1", token);
        ((ApiClient2) this.configViewModel.getValue()).retrofit = null;
        FlagState stateViewModel = (FlagState) this.stateViewModel.getValue();
        stateViewModel.visible.postValue(Boolean.TRUE);
        this.editor.apply();
    }

    public final void setBooleanFlag(boolean value) {
        // Stored under key "12" and saved at once.
        this.editor.putBoolean("12", value);
        this.editor.apply();
    }

    public final void saveUser(User user) {
        // A null user stores null, which removes the key in SharedPreferences, so getUser then
        // returns null.
        String userString = user != null ? UserKt.toJsonString(user) : null;
        this.editor.putString("5.1", userString);
        this.editor.apply();
    }

    /** The stored user's referral code, shared by the refer banners and menus; null without a user. */
    public final String getReferCode() {
        // Each call parses the stored user string again.
        User user = getUser();
        return user != null ? user.getReferCode() : null;
    }

    /** The stored user's referral link; null without a user. */
    public final String getReferLink() {
        User user = getUser();
        return user != null ? user.getReferLink() : null;
    }

    /** Whether a KYC step waits for the user; the promo pop-up's KYC path clears it before opening KYC. */
    public final void setKycPending(boolean pending) {
        // Stored under the key "kyc_pending" and saved at once.
        this.editor.putBoolean("kyc_pending", pending);
        this.editor.apply();
    }
}
