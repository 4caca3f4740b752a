/* Part of the backend stand-in (see FakeBackend): the in-memory state the routes read and change. */
package stub.backend;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class State {

    private final Map<String, JsonObject> seeds = new HashMap<>();

    /** Registered users by mobile number (the user object the profile endpoints return). */
    public final Map<String, JsonObject> usersByMobile = new java.util.LinkedHashMap<>();
    /** Auth tokens handed out, to the mobile number they belong to. */
    public final Map<String, String> mobileByToken = new HashMap<>();
    /** Files PUT to the storage stand-in (StorageRoutes), by folder/name. */
    public final Map<String, byte[]> uploads = new HashMap<>();

    /** The user the request's Authorization header belongs to, or null. */
    public synchronized JsonObject user(Router.Call call) {
        String token = call.header("Authorization");
        String mobile = token == null ? null : mobileByToken.get(token);
        return mobile == null ? null : usersByMobile.get(mobile);
    }

    /** The seed file stubs/backend/data/{name}.json, read once; routes may change it in place. */
    public synchronized JsonObject seed(String name) {
        JsonObject o = seeds.get(name);
        if (o == null) {
            InputStream in = State.class.getResourceAsStream("/backend/" + name + ".json");
            if (in == null) {
                throw new IllegalStateException("no seed file backend/" + name + ".json");
            }
            o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            seeds.put(name, o);
        }
        return o;
    }
}
