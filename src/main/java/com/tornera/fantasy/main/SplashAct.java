/*
 * Splash screen activity whose init starts several independent start-up tasks. It resets the
 * shared AppUpdateHelper state, enqueues an app version request when online, then loads base URLs.
 * A root check then either shows a non-cancelable alert whose OK finishes the activity or shows
 * SplashFragment with the open_fragment extra. Firebase Remote Config is configured in either
 * case: a one-hour fetch interval, defaults parsed from an XML resource, and a fetchAndActivate
 * whose completion goes to LeaderboardFlagListener. onNewIntent swaps in the new intent and shows
 * a fresh SplashFragment without repeating the other steps.
 */
package com.tornera.fantasy.main;
import kotlin.Lazy;
import kotlin.LazyKt;

import network.NetworkChecker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;


import com.fantasy.sg11.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.tornera.fantasy.api.service.MoreModule;
import com.tornera.fantasy.helper.AppUpdateHelper;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import app.analytics.ScreenNames;
import app.analytics.LeaderboardFlagListener;

import app.api.ApiClient;
import app.api.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.base2.BaseActivity;

import app.main.BaseUrlHolder;
import app.main.PreferenceChangeHandler;

import retrofit2.Call;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.splash.SplashFragment;

public final class SplashAct extends BaseActivity {


    public static final int DEFAULT_VALUE = 0;

    public final String screenName = "SplashAct";
    /**
     * tag comes from ScreenNames.findScreenName and is returned as the default screen tag, while
     * the literal screenName serves as the session id.
     */
    public final String tag = ScreenNames.findScreenName(SplashAct.class);

    @Override
    public final String getSessionId() {
        return screenName;
    }

    @Override
    public final String getDefaultScreenTag() {
        return tag;
    }

    /**
     * The AppUpdateHelper is created on the first getValue call in init and reused afterwards by
     * this activity instance.
     */
    public final Lazy appUpdateHelper$delegate = LazyKt.lazy(AppUpdateHelperFactory.INSTANCE);


    @Override
    public final void init() {

        // Both shared static holders are cleared before a new check, so values from an earlier run
        // are gone before any new result arrives.
        AppUpdateHelper.updateResult.setValue(null);
        AppUpdateHelper.updateStatus.setValue(null);
        AppUpdateHelper appUpdateHelper =
                ((AppUpdateHelper) appUpdateHelper$delegate.getValue());
        // AppUpdateHelper.appContext is static and must already be set; requireNonNull throws
        // NullPointerException otherwise.
        Context helperContext = AppUpdateHelper.appContext;
        Objects.requireNonNull(helperContext);
        // Offline, no version request is enqueued, but the rest of init still runs.
        if (new NetworkChecker(helperContext).isConnected()) {
            ApiClient apiClient = (ApiClient) appUpdateHelper.getServiceLazy().getValue();
            MoreModule moreModule = apiClient.getServices().getMoreModule();
            Objects.requireNonNull(moreModule);
            Call appVersionCall = moreModule.getAppVersion();
            appVersionCall.enqueue(new ApiCallback<>(appUpdateHelper, 49));
            // The call is registered with ApiClient under the simple class name AppUpdateHelper.
            ApiClient.addCall(AppUpdateHelper.class.getSimpleName(), appVersionCall);
        }

        // Base URLs load whether or not the device is online.
        BaseUrlHolder.loadBaseUrls();

        // fragment stays null when there is no intent or no extra, and that null is then stored in
        // the bundle.
        String fragment = null;
        Intent intent = getIntent();
        if (intent != null)
            fragment = intent.getStringExtra("open_fragment");

        boolean rooted = false;

        boolean isEmulator = CommonUtils.isEmulator(getApplicationContext());
        String buildTags = android.os.Build.TAGS;
        try {
            // The null and emulator guards cover both the test-keys and debug-keys tests. The
            // Magisk and Superuser files count on emulators too, and only the build-tag and su
            // checks skip emulators. Any exception leaves rooted false.
            if (!isEmulator && buildTags != null && (buildTags.contains("test-keys") || buildTags.contains("debug-keys")) || new File("/system/app/Magisk.apk").exists() || new File("/system/app/Superuser.apk").exists() || !isEmulator && new File("/system/xbin/su").exists()) {
                rooted = true;
            }
        } catch (Exception ignored) {
        }

        // When rooted, SplashFragment is never shown; setCancelable(false) leaves OK, which
        // finishes the activity, as the only way out of the dialog.
        if (rooted) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(getString(R.string.security_alert));
            alertDialogBuilder.setMessage(getString(R.string.rooted_devise_message));
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton(getString(R.string.OK), (dialog, which) -> finish());
            alertDialogBuilder.show();
        } else {
            Bundle bundle = new Bundle();
            // The open_fragment extra travels under the key open_fragment on this path.
            bundle.putString("open_fragment", fragment);
            openFragment(this, new SplashFragment(), bundle);
        }

        // Remote Config setup runs after both branches, including the rooted one.
        FirebaseRemoteConfig firebaseConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // With 3600 seconds, a fetchAndActivate within an hour of the last fetch is served from
        // the cache instead of the network.
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();

        FirebaseRemoteConfig remoteConfig = firebaseConfig;
        if (remoteConfig != null) {
            remoteConfig.setConfigSettingsAsync(settings);
        }

        // Reads the key/value entries of the defaults XML and stores them as the default config.
        FirebaseRemoteConfig remoteConfig1 = firebaseConfig;
        setDefaults:
        {
            if (remoteConfig1 != null) {
                Context configContext = getApplicationContext();
                // Values are stored as the raw text strings read from the XML.
                HashMap<String, Object> defaults = new HashMap<>();
                try {
                    Resources resources = configContext.getResources();
                    // Without resources, an error is logged and an empty defaults map is still set
                    // below.
                    if (resources == null) {
                        Log.e("FirebaseRemoteConfig",
                                "Could not find the resources of the current context while trying to set defaults from an XML.");
                    } else {
                        XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                        try {
                        int eventType = xml.getEventType();
                        String currentTag = null;
                        String key = null;
                        String value = null;
                        // currentTag names the open element, and key and value collect text until
                        // the closing entry tag commits the pair; an entry whose key text is a and
                        // value text is 1 adds a mapped to 1.
                        for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                            if (eventType == XmlPullParser.START_TAG) {
                                currentTag = xml.getName();
                            } else if (eventType == XmlPullParser.END_TAG) {
                                if (xml.getName().equals("entry")) {
                                    // An entry missing its key or value text is logged and
                                    // dropped; a repeated key overwrites the earlier value in the
                                    // HashMap.
                                    if (key != null && value != null) {
                                        defaults.put(key, value);
                                    } else {
                                        Log.w("FirebaseRemoteConfig",
                                                "An entry in the defaults XML has an invalid key and/or value tag.");
                                    }
                                    // Clearing both keeps the next entry from inheriting a
                                    // leftover key or value.
                                    key = null;
                                    value = null;
                                }
                                // Resetting at every end tag means text after an element has
                                // closed is never taken as a key or value.
                                currentTag = null;
                            } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                                // The hash test is confirmed by equals, so only the exact tag
                                // names key and value give index 0 and 1; text inside any other
                                // tag gives -1 and a warning.
                                int hashCode = currentTag.hashCode();
                                int tagIndex;
                                if (hashCode != 106079) {
                                    if (hashCode == 111972721 && currentTag.equals("value")) {
                                        tagIndex = 1;
                                    } else {
                                        tagIndex = -1;
                                    }
                                } else if (currentTag.equals("key")) {
                                    tagIndex = 0;
                                } else {
                                    tagIndex = -1;
                                }
                                if (tagIndex != 0) {
                                    if (tagIndex != 1) {
                                        Log.w("FirebaseRemoteConfig",
                                                "Encountered an unexpected tag while parsing the defaults XML.");
                                    } else {
                                        value = xml.getText();
                                    }
                                } else {
                                    key = xml.getText();
                                }
                            }
                        }
                        } finally {
                            // The parser is closed even when parsing throws.
                            xml.close();
                        }
                    }
                } catch (XmlPullParserException | IOException e) {
                    // After a parse or read error, the entries collected before it are still
                    // passed to setDefaultsAsync.
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
                }
                remoteConfig1.setDefaultsAsync(defaults);
            }
        }


        PreferenceChangeHandler preferenceChangeHandler = new PreferenceChangeHandler(this);
        FirebaseRemoteConfig remoteConfig2 = firebaseConfig;
        if (remoteConfig2 != null) {
            Task then = remoteConfig2.fetchAndActivate();
            if (then != null) {
                // The activity-bound listener overload drops the listener when the activity stops,
                // so a completion after that does not reach LeaderboardFlagListener.
                then.addOnCompleteListener(this, new LeaderboardFlagListener(firebaseConfig, preferenceChangeHandler));
            }
        }

    }

    public static void openFragment(SplashAct activity, SplashFragment fragment, Bundle bundle) {

        // The fragment goes into the fm_container view; the boolean flags are passed unchanged to
        // the inherited showFragment.
        activity.showFragment(fragment, R.id.fm_container, false, false, bundle, true, false);

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent makes later getIntent calls return this intent rather than the one that
        // started the activity.
        setIntent(intent);

        String fragment = intent.getStringExtra("open_fragment");
        Bundle bundle = new Bundle();
        bundle.putString("open_fragment", fragment);
        // Each new intent shows a fresh SplashFragment; the root check, update check and Remote
        // Config steps are not repeated here.
        openFragment(this, new SplashFragment(), bundle);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.act_splash;
    }

}
