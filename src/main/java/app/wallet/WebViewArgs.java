package app.wallet;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The KYC graph's web page arguments (what Navigation's Safe Args generates for the web view
 * destination): the page address under "url".
 */
public final class WebViewArgs implements NavArgs {
    private final String url;

    public WebViewArgs(String url) {
        this.url = url;
    }

    /** Read reflectively by NavArgsLazy. */
    public static WebViewArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(WebViewArgs.class.getClassLoader());
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        return new WebViewArgs(bundle.getString("url"));
    }

    public String getUrl() {
        return url;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        return bundle;
    }
}
