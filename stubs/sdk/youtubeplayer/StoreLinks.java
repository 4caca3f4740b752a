/* Stand-in for the YouTube Android Player API's store links (not served): the YouTube app's id and the store's details URI. */
package youtubeplayer;

import android.content.Context;
import android.net.Uri;

public final class StoreLinks {
    public static final Uri MARKET_URI = Uri.parse("market://details");

    private StoreLinks() {
    }

    public static String appId(Context context) {
        return "com.google.android.youtube";
    }
}
