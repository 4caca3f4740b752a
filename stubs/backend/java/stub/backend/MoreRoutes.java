/* Part of the backend stand-in (see FakeBackend): routes for complaints, FAQ, static pages, offers, point system. */
package stub.backend;

import java.time.Instant;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Static pages, their CSS, offers and the point system per format come from the "more" seed. A
 * user's tickets are kept in its "complaints" object, by mobile number, newest first: a complaint
 * raised is in the next list. Images go to a pre-signed URL on the storage stand-in first.
 */
public final class MoreRoutes {

    private static final String E = Hosts.ENTRY;
    private static final String C = Hosts.CONTEST;

    private MoreRoutes() {
    }

    static void register(Router r, State s) {
        r.on("GET", E + "cms/list/v1", c -> {
            JsonArray pages = new JsonArray();
            for (JsonElement page : seed(s).getAsJsonArray("cms")) {
                pages.add(page.deepCopy());
            }
            return Replies.ok(pages);
        });
        r.on("GET", E + "cms/{slug}/v1", c -> {
            for (JsonElement page : seed(s).getAsJsonArray("cms")) {
                if (c.param("slug").equals(page.getAsJsonObject().get("sSlug").getAsString())) {
                    return Replies.ok(page.deepCopy());
                }
            }
            return Replies.error(404, "Page not found");
        });
        r.on("GET", E + "css/{type}/v1", c -> {
            JsonElement css = seed(s).getAsJsonObject("css").get(c.param("type"));
            if (css == null) {
                return Replies.error(404, "Style not found");
            }
            JsonObject data = new JsonObject();
            data.addProperty("sKey", c.param("type"));
            data.add("sContent", css);
            return Replies.ok(data);
        });
        r.on("GET", E + "offer/list/v1", c -> Replies.ok(seed(s).getAsJsonArray("offers").deepCopy()));
        r.on("GET", Hosts.GAME + "score-point/v1", c -> {
            synchronized (s) {
                asked(s, "pointFormats").add(String.valueOf(c.query("eFormat")));
            }
            JsonElement points = c.query("eFormat") == null ? null : seed(s).getAsJsonObject("points").get(c.query("eFormat"));
            return points == null ? Replies.error(400, "Invalid format") : Replies.ok(points.deepCopy());
        });

        r.on("GET", C + "faq/list/v1", c -> Replies.ok(seed(s).getAsJsonArray("faqs").deepCopy()));
        r.on("POST", C + "complaint/pre-signed-url/v1", c -> withUser(s, c, mobile -> {
            JsonObject body = c.json();
            String name = body.has("sFileName") ? body.get("sFileName").getAsString() : "";
            if (name.isEmpty()) {
                return Replies.error(400, "sFileName is required");
            }
            String stored = mobile + "-" + System.nanoTime() + "-" + name;
            JsonObject image = new JsonObject();
            image.addProperty("sUrl", StorageRoutes.uploadUrl("complaints", stored));
            image.addProperty("sPath", "complaints/" + stored);
            return Replies.ok(image);
        }));
        r.on("POST", C + "complaint/v1", c -> withUser(s, c, mobile -> {
            JsonObject body = c.json();
            synchronized (s) {
                asked(s, "complaintPosts").add(body);
            }
            String title = str(body, "sTitle");
            String description = str(body, "sDescription");
            if (title.trim().isEmpty() || description.trim().isEmpty()) {
                return Replies.error(400, "Subject and description are required");
            }
            String image = str(body, "sImage");
            synchronized (s) {
                JsonArray tickets = complaints(s, mobile);
                String now = Instant.now().toString();
                JsonObject ticket = new JsonObject();
                ticket.addProperty("_id", "c" + (10000 + tickets.size() + 1));
                ticket.addProperty("eStatus", "P");
                ticket.addProperty("eType", "C");
                ticket.addProperty("iUserId", userId(s, mobile));
                ticket.addProperty("sTitle", title);
                ticket.addProperty("sDescription", description);
                ticket.addProperty("sCategory", str(body, "sCategory"));
                ticket.addProperty("sSubCategory", str(body, "sSubCategory"));
                if (!image.isEmpty()) {
                    ticket.addProperty("sImage", image);
                }
                ticket.addProperty("dCreatedAt", now);
                ticket.addProperty("dUpdatedAt", now);
                ticket.addProperty("__v", 0);
                JsonArray newestFirst = new JsonArray();
                newestFirst.add(ticket);
                newestFirst.addAll(tickets);
                seed(s).getAsJsonObject("complaints").add(mobile, newestFirst);
                return Replies.ok("Your ticket has been raised", ticket.deepCopy());
            }
        }));
        r.on("GET", C + "complaint/list/v1", c -> withUser(s, c, mobile -> {
            int limit = c.query("nLimit") == null ? 20 : Integer.parseInt(c.query("nLimit"));
            int offset = c.query("nOffset") == null ? 0 : Integer.parseInt(c.query("nOffset"));
            JsonArray page = new JsonArray();
            synchronized (s) {
                JsonArray tickets = complaints(s, mobile);
                for (int i = offset; i < tickets.size() && i < offset + limit; i++) {
                    page.add(tickets.get(i).deepCopy());
                }
            }
            return Replies.ok(page);
        }));
        r.on("GET", C + "complaint/{id}/v1", c -> withUser(s, c, mobile -> {
            synchronized (s) {
                for (JsonElement t : complaints(s, mobile)) {
                    if (c.param("id").equals(t.getAsJsonObject().get("_id").getAsString())) {
                        return Replies.ok(t.deepCopy());
                    }
                }
            }
            return Replies.error(404, "Ticket not found");
        }));
    }

    /** For tests: the user's tickets as the backend keeps them, newest first. */
    public static JsonArray complaintsOf(State s, String mobile) {
        synchronized (s) {
            return complaints(s, mobile).deepCopy();
        }
    }

    /** For tests: the backend's staff moves a ticket to another status ("I", "R", "D"). */
    public static void setStatus(State s, String mobile, String id, String status) {
        synchronized (s) {
            for (JsonElement t : complaints(s, mobile)) {
                if (id.equals(t.getAsJsonObject().get("_id").getAsString())) {
                    t.getAsJsonObject().addProperty("eStatus", status);
                    t.getAsJsonObject().addProperty("dUpdatedAt", Instant.now().toString());
                }
            }
        }
    }

    /** For tests: the formats the point-system screen asked for, in order. */
    public static JsonArray pointFormatsAsked(State s) {
        synchronized (s) {
            return asked(s, "pointFormats").deepCopy();
        }
    }

    /** For tests: every body the app posted to raise a ticket, accepted or not. */
    public static JsonArray complaintPosts(State s) {
        synchronized (s) {
            return asked(s, "complaintPosts").deepCopy();
        }
    }

    private static JsonArray asked(State s, String key) {
        if (!seed(s).has(key)) {
            seed(s).add(key, new JsonArray());
        }
        return seed(s).getAsJsonArray(key);
    }

    private static JsonObject seed(State s) {
        return s.seed("more");
    }

    private static JsonArray complaints(State s, String mobile) {
        JsonObject all = seed(s).getAsJsonObject("complaints");
        if (!all.has(mobile)) {
            all.add(mobile, new JsonArray());
        }
        return all.getAsJsonArray(mobile);
    }

    private static String userId(State s, String mobile) {
        JsonObject user = s.usersByMobile.get(mobile);
        return user != null && user.has("_id") ? user.get("_id").getAsString() : mobile;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private interface UserHandler {
        okhttp3.mockwebserver.MockResponse handle(String mobile);
    }

    private static okhttp3.mockwebserver.MockResponse withUser(State s, Router.Call c, UserHandler h) {
        String token = c.header("Authorization");
        String mobile;
        synchronized (s) {
            mobile = token == null ? null : s.mobileByToken.get(token);
        }
        return mobile == null ? Replies.error(401, "Unauthorized") : h.handle(mobile);
    }
}
