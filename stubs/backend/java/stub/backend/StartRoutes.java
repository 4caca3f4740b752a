/* Part of the backend stand-in (see FakeBackend): routes for app start: active sports, version check, base URLs, splash banners, maintenance. */
package stub.backend;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

public final class StartRoutes {

    private StartRoutes() {
    }

    static void register(Router r, State s) {
        JsonObject seed = s.seed("start");
        r.on("GET", Hosts.ENTRY + "match/active-sports/v2", c -> Replies.ok(seed.get("activeSports")));
        // The app compares sVersion/sForceVersion with its own version code (62); a test raises them.
        r.on("GET", Hosts.ENTRY + "version/v1", c -> {
            // The APK address points back at this stand-in (the app downloads it without OkHttp).
            JsonObject version = seed.getAsJsonObject("version").deepCopy();
            version.addProperty("sUrl", "http://" + c.url.host() + ":" + c.url.port() + "/" + version.get("sUrl").getAsString());
            return Replies.ok(version);
        });
        r.on("GET", "download.sample-app.example/app.apk", c -> new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/vnd.android.package-archive").setBody("stand-in apk"));
        r.on("GET", Hosts.APPSERVICE + "api/user/get-url/v1", c -> Replies.ok(seed.get("urls")));
        r.on("GET", Hosts.ENTRY + "banner/splash-screen/v1", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("message", "Success");
            o.add("result", seed.get("splashBanners"));
            return Replies.json(200, o);
        });
        Router.Handler maintenance = c -> {
            JsonObject data = new JsonObject();
            data.addProperty("bIsMaintenanceMode", seed.get("maintenance").getAsBoolean());
            return Replies.ok(data);
        };
        r.on("GET", Hosts.ENTRY + "maintenance-mode/v1", maintenance);
        r.on("GET", Hosts.CONTEST + "maintenance-mode/v1", maintenance);
    }

    /** Makes the next version check answer a newer version; forced when force is true. */
    public static void offerVersion(State s, int version, boolean force) {
        JsonObject v = s.seed("start").getAsJsonObject("version");
        v.addProperty("sVersion", version);
        v.addProperty("sForceVersion", force ? version : 0);
    }

    /** Turns the maintenance answer on or off. */
    public static void setMaintenance(State s, boolean on) {
        s.seed("start").addProperty("maintenance", on);
    }
}
