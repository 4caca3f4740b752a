/* Part of the backend stand-in (see FakeBackend): routes for the series leaderboard. */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

public final class SeriesLeaderboardRoutes {

    static final String BASE = Hosts.GAME + "series-leaderboard/";

    private SeriesLeaderboardRoutes() {
    }

    static void register(Router r, State s) {
        JsonObject seed = s.seed("series_leaderboard");
        r.on("GET", BASE + "list/v1", c -> signedIn(s, c, () -> Replies.ok(seed.get("current"))));
        r.on("GET", BASE + "completed/list/v1", c -> signedIn(s, c, () -> Replies.ok(seed.get("completed"))));
        r.on("GET", BASE + "{seriesId}/rank/v1", c -> signedIn(s, c, () -> {
            JsonElement ranks = seed.getAsJsonObject("ranks").get(c.param("seriesId"));
            return ranks == null ? Replies.error(404, "Series not found") : Replies.ok(ranks);
        }));
        // The user's own row of the series, or no data when the user has no rank in it.
        r.on("GET", BASE + "{seriesId}/my-rank/v1", c -> signedIn(s, c, () -> {
            JsonElement ranks = seed.getAsJsonObject("ranks").get(c.param("seriesId"));
            if (ranks == null) {
                return Replies.error(404, "Series not found");
            }
            String userId = s.user(c).get("_id").getAsString();
            for (JsonElement rank : (JsonArray) ranks) {
                if (userId.equals(rank.getAsJsonObject().get("iUserId").getAsString())) {
                    return Replies.ok(rank);
                }
            }
            return Replies.ok(JsonNull.INSTANCE);
        }));
    }

    /** Puts a ranked user into a series (a test's way to give the signed-in user a rank). */
    public static void addRank(State s, String seriesId, JsonObject rank) {
        synchronized (s) {
            s.seed("series_leaderboard").getAsJsonObject("ranks").getAsJsonArray(seriesId).add(rank);
        }
    }

    /** Replaces the recently completed series (a test's way to see the list without them). */
    public static void setCompleted(State s, JsonArray completed) {
        synchronized (s) {
            s.seed("series_leaderboard").add("completed", completed);
        }
    }

    private static MockResponse signedIn(State s, Router.Call c, java.util.function.Supplier<MockResponse> answer) {
        if (s.user(c) == null) {
            return Replies.error(401, "Your session has expired. Please log in again.");
        }
        return answer.get();
    }
}
