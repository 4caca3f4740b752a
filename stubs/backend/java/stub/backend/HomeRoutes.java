/* Part of the backend stand-in (see FakeBackend): routes for home, reminders, notifications, banners. */
package stub.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(Router r, State s) {
        JsonObject seed = s.seed("home");
        JsonObject notifications = buildNotifications(seed.getAsJsonObject("notifications"));
        seed.add("inbox", notifications.getAsJsonArray("items"));
        seed.add("bannerTaps", new JsonObject());
        seed.add("acknowledged", new JsonArray());
        seed.add("pushTokens", new JsonObject());

        // Upcoming matches per sport; each start time is "now + startsInMinutes", so countdowns
        // and reminders always have a future match.
        r.on("GET", Hosts.ENTRY + "match/list/v2", c -> {
            String sport = c.query("sportsType");
            JsonObject data = new JsonObject();
            synchronized (s) {
                data.add("upcomingMatches", withStartDates(seed.getAsJsonObject("matches").getAsJsonArray(sport)));
                data.add("specialMatches", withStartDates(seed.getAsJsonObject("specialMatches").getAsJsonArray(sport)));
            }
            return Replies.ok(data);
        });
        r.on("GET", Hosts.ENTRY + "opinion/match/live-list/v1", c -> {
            synchronized (s) {
                return Replies.ok(withStartDates(seed.getAsJsonObject("opinionLive").getAsJsonArray(c.query("sportsType"))));
            }
        });
        r.on("GET", Hosts.ENTRY + "match/stream-button/v1", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("bShowStreamButton", seed.get("streamButton").getAsBoolean());
            return Replies.ok(data);
        });

        // Banners of one place ("H" home, "D" deposit) and the event-banner strip.
        r.on("GET", Hosts.ENTRY + "banner/list/{place}/v1", c -> {
            synchronized (s) {
                JsonArray banners = seed.getAsJsonObject("banners").getAsJsonArray(c.param("place"));
                return Replies.ok(banners == null ? new JsonArray() : banners.deepCopy());
            }
        });
        r.on("GET", Hosts.ENTRY + "banner-and-event/v1", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("message", "Success");
            synchronized (s) {
                o.add("result", seed.getAsJsonArray("eventBanners").deepCopy());
            }
            return Replies.json(200, o);
        });
        // A tap is counted per banner id (bannerTaps reads the counts).
        r.on("POST", Hosts.ENTRY + "banner/stats/{id}/v1", c -> {
            synchronized (s) {
                JsonObject taps = seed.getAsJsonObject("bannerTaps");
                String id = c.param("id");
                taps.addProperty(id, taps.has(id) ? taps.get(id).getAsInt() + 1 : 1);
            }
            return Replies.ok(new JsonObject());
        });

        // The pop-up is offered until the app acknowledges it has been shown.
        r.on("GET", Hosts.ENTRY + "popupAds/list/v1", c -> {
            synchronized (s) {
                JsonElement promo = seed.get("promo");
                boolean shown = promo != null && promo.isJsonObject()
                        && seed.getAsJsonArray("acknowledged").contains(promo.getAsJsonObject().get("ePopUpType"));
                return Replies.ok(promo == null || !promo.isJsonObject() || shown ? null : promo.deepCopy());
            }
        });
        r.on("POST", Hosts.ENTRY + "popupAds/acknowledge/v1", c -> {
            JsonObject body = c.json();
            synchronized (s) {
                if (body.has("ePopUpType")) {
                    seed.getAsJsonArray("acknowledged").add(body.get("ePopUpType"));
                }
            }
            return Replies.ok(new JsonObject());
        });

        // The inbox: newest first, nLimit from nSkip, filtered by eType when aFilters names any.
        r.on("GET", Hosts.ENTRY + "notification/unread-count/v1", c -> {
            int unread = 0;
            synchronized (s) {
                for (JsonElement e : seed.getAsJsonArray("inbox")) {
                    if (e.getAsJsonObject().get("eStatus").getAsInt() != 1) {
                        unread++;
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("nUnreadCount", unread);
            return Replies.ok(data);
        });
        r.on("POST", Hosts.ENTRY + "notification/list/v1", c -> {
            JsonObject body = c.json();
            int limit = body.has("nLimit") ? body.get("nLimit").getAsInt() : 50;
            int skip = body.has("nSkip") ? body.get("nSkip").getAsInt() : 0;
            List<String> filters = new ArrayList<>();
            if (body.has("aFilters") && body.get("aFilters").isJsonArray()) {
                for (JsonElement f : body.getAsJsonArray("aFilters")) {
                    filters.add(f.getAsString());
                }
            }
            JsonArray page = new JsonArray();
            synchronized (s) {
                int index = 0;
                for (JsonElement e : seed.getAsJsonArray("inbox")) {
                    JsonObject n = e.getAsJsonObject();
                    if (!filters.isEmpty() && !filters.contains(n.get("eType").getAsString())) {
                        continue;
                    }
                    if (index >= skip && page.size() < limit) {
                        page.add(n.deepCopy());
                    }
                    index++;
                }
            }
            return Replies.ok(page);
        });

        // The signed-in device's push token, kept per user.
        r.on("POST", Hosts.ENTRY + "subscribe-push-token/v1", c -> {
            JsonObject body = c.json();
            synchronized (s) {
                JsonObject user = s.user(c);
                if (user == null) {
                    return Replies.error(401, "Authentication failed. Please login again!");
                }
                seed.getAsJsonObject("pushTokens").add(user.get("sMobNum").getAsString(), body.get("sPushToken"));
            }
            return Replies.ok("Push token saved.", null);
        });
    }

    /** How often the app reported a tap on the banner with this id. */
    public static int bannerTaps(State s, String bannerId) {
        synchronized (s) {
            JsonObject taps = s.seed("home").getAsJsonObject("bannerTaps");
            return taps.has(bannerId) ? taps.get(bannerId).getAsInt() : 0;
        }
    }

    /** The popup types the app acknowledged as shown. */
    public static JsonArray acknowledgedPopUps(State s) {
        synchronized (s) {
            return s.seed("home").getAsJsonArray("acknowledged").deepCopy();
        }
    }

    /** The push token the app sent for this mobile number, or null. */
    public static String pushToken(State s, String mobile) {
        synchronized (s) {
            JsonElement t = s.seed("home").getAsJsonObject("pushTokens").get(mobile);
            return t == null || t.isJsonNull() ? null : t.getAsString();
        }
    }

    /** Moves one seeded match (by _id) to start that many minutes from now. */
    public static void startMatchIn(State s, String matchId, int minutes) {
        synchronized (s) {
            for (Map.Entry<String, JsonElement> sport : s.seed("home").getAsJsonObject("matches").entrySet()) {
                for (JsonElement e : sport.getValue().getAsJsonArray()) {
                    if (e.getAsJsonObject().get("_id").getAsString().equals(matchId)) {
                        e.getAsJsonObject().addProperty("startsInMinutes", minutes);
                    }
                }
            }
        }
    }

    /** Replaces the pop-up the app is offered (null: none). */
    public static void setPromo(State s, JsonObject promo) {
        synchronized (s) {
            s.seed("home").add("promo", promo);
        }
    }

    private static JsonArray withStartDates(JsonArray matches) {
        JsonArray out = new JsonArray();
        if (matches == null) {
            return out;
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : matches) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            long minutes = m.has("startsInMinutes") ? m.remove("startsInMinutes").getAsLong() : 60;
            m.addProperty("dStartDate", iso(new Date(now + minutes * 60_000L)));
            out.add(m);
        }
        return out;
    }

    /** count notifications, cycling through the seeded kinds; the first third are already read. */
    private static JsonObject buildNotifications(JsonObject spec) {
        JsonArray items = new JsonArray();
        int count = spec.get("count").getAsInt();
        JsonArray kinds = spec.getAsJsonArray("kinds");
        long now = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            JsonObject kind = kinds.get(i % kinds.size()).getAsJsonObject();
            JsonObject n = new JsonObject();
            n.addProperty("_id", "n" + (i + 1));
            n.addProperty("eType", kind.get("eType").getAsString());
            n.addProperty("eScreen", kind.get("eScreen").getAsString());
            n.addProperty("sTitle", kind.get("sTitle").getAsString());
            n.addProperty("sMessage", String.format(Locale.ENGLISH, kind.get("sMessage").getAsString(), 100 + i));
            n.addProperty("eStatus", i >= count - count / 3 ? 1 : 0);
            n.addProperty("dCreatedAt", iso(new Date(now - i * 3_600_000L)));
            items.add(n);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o;
    }

    private static String iso(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }
}
