/* Part of the backend stand-in (see FakeBackend): JSON replies in the API's envelope. */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

public final class Replies {

    static final Gson GSON = new Gson();

    private Replies() {
    }

    public static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    /** {"status":200,"message":...,"data":data} */
    public static MockResponse ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return json(200, o);
    }

    public static MockResponse ok(JsonElement data) {
        return ok("Success", data);
    }

    /** {"status":code,"message":message} with that HTTP code */
    public static MockResponse error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", code);
        o.addProperty("message", message);
        return json(code, o);
    }
}
