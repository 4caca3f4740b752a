/* Part of the backend stand-in (see FakeBackend): routes for J31, J34, J38 push token, in-app update download, device sync. */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class BackgroundRoutes {

    private BackgroundRoutes() {
    }

    static void register(Router r, State s) {
        registerDeviceSync(r, s);
    }

    /**
     * J38: the sync key (a fresh one per request, for a signed-in user), the payloads the app posts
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

    /** The payload strings the app has posted, oldest first. */
    static JsonArray payloads(State s) {
        synchronized (s) {
            return s.seed("device_sync").getAsJsonArray("payloads").deepCopy();
        }
    }
}
