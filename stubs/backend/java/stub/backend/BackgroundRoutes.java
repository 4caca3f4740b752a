/* Part of the backend stand-in (see FakeBackend): routes for push token, in-app update download, device sync. */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class BackgroundRoutes {

    private BackgroundRoutes() {
    }

    /** Where the pushes' team logos and player pictures live (Glide fetches them directly). */
    public static final String LOGOS = "media.sample-app.example/logos/";

    /** A small team logo (8x8 PNG) for the sticky match card the pushes name. */
    private static final byte[] LOGO = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGM4o6SEFTEMLQkAvM5EAT6yk8sAAAAASUVORK5CYII=");

    static void register(Router r, State s) {
        registerDeviceSync(r, s);
        // The logos and player pictures a sticky push links to.
        r.on("GET", LOGOS + "{file}", c -> new okhttp3.mockwebserver.MockResponse()
                .setResponseCode(200).setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(LOGO)));
    }

    /**
     * The sync key (a fresh one per request, for a signed-in user), the payloads the app posts
     * (kept in the seed's "payloads"), and ip-api's answer for this machine.
     */
    static void registerDeviceSync(Router r, State s) {
        JsonObject seed = s.seed("device_sync");
        r.on("GET", Hosts.GAME + "udap/key", c -> {
            if (s.user(c) == null) {
                return Replies.error(401, "Your session has expired. Please log in again.");
            }
            JsonObject data = new JsonObject();
            data.addProperty("key", java.util.UUID.randomUUID().toString());
            return Replies.ok(data);
        });
        r.on("POST", Hosts.GAME + "udap/add/v1", c -> {
            if (s.user(c) == null) {
                return Replies.error(401, "Your session has expired. Please log in again.");
            }
            synchronized (s) {
                seed.getAsJsonArray("payloads").add(c.json().get("payload"));
            }
            return Replies.ok("Added", null);
        });
        r.on("GET", Hosts.IP_API + "json", c -> Replies.json(200, seed.get("ipApi")));
    }

    /**
     * The next version check offers this version as an in-app update (the app downloads the
     * stand-in's package itself); forced when force is true.
     */
    public static void offerInAppUpdate(State s, int version, boolean force) {
        StartRoutes.offerVersion(s, version, force);
        synchronized (s) {
            s.seed("start").getAsJsonObject("version").addProperty("bInAppUpdate", true);
        }
    }

    /** The payload strings the app has posted, oldest first. */
    public static JsonArray payloads(State s) {
        synchronized (s) {
            return s.seed("device_sync").getAsJsonArray("payloads").deepCopy();
        }
    }
}
