/* Part of the backend stand-in (see FakeBackend): routes for my matches, my contests, live streams. */
package stub.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * My matches are the matches of the match seed (data/match.json "matches") in which the user has a
 * saved team (TeamRoutes), a contest entry (the match seed's "userLeagues") or a trade on one of its
 * questions (OpinionRoutes; nQuestionCount is how many of them). data/mymatches.json
 * adds a live and a completed match with the registered user's teams and entries, past matches with
 * their stream (highlights), and the players' scored points per live or completed match ("points");
 * register merges them into those shared seeds. my-matches/list/v4 answers one sport and one tab:
 * type U the upcoming matches, L the live ones, CMP the completed ones with those in review and the
 * abandoned; each match carries the user's nTeams and nJoinedLeague. The stream list
 * (match/stream-list/{status}/v1) is every match of that status with a stream (sStreamUrl, the video
 * id), newest first, nLimit from nOffset. My contests (user-league/join-list/{id}/v3) and the
 * players of a match (match-player/{id}/v2) are served by MatchRoutes and TeamRoutes; the latter
 * takes the live points from {@link #scoredPoints}.
 */
public final class MyMatchesRoutes {

    private static final String E = Hosts.ENTRY;

    private MyMatchesRoutes() {
    }

    static void register(Router r, State s) {
        JsonObject mine = s.seed("mymatches");
        JsonObject matchSeed = s.seed("match");
        synchronized (s) {
            matchSeed.getAsJsonArray("matches").addAll(mine.getAsJsonArray("matches"));
            matchSeed.getAsJsonArray("leagues").addAll(mine.getAsJsonArray("leagues"));
            for (JsonElement t : mine.getAsJsonArray("teams")) {
                TeamRoutes.teamsOf(s, MatchRoutes.str(t.getAsJsonObject(), "iMatchId")).add(t);
            }
            for (JsonElement e : mine.getAsJsonArray("userLeagues")) {
                JsonObject entry = e.getAsJsonObject();
                JsonObject team = TeamRoutes.find(s, MatchRoutes.str(entry, "iUserTeamId"));
                entry.addProperty("nTotalPoints", teamPoints(mine, MatchRoutes.str(entry, "iMatchId"), team));
                matchSeed.getAsJsonArray("userLeagues").add(entry);
            }
        }

        r.on("GET", E + "my-matches/list/v4", c -> {
            JsonObject user = s.user(c);
            if (user == null) {
                return Replies.error(401, "Please log in again");
            }
            String sport = c.query("sportsType");
            List<String> statuses = tab(c.query("type"));
            Map<String, Integer> traded = OpinionRoutes.tradedCounts(s, MatchRoutes.str(user, "sMobNum"));
            JsonArray out = new JsonArray();
            synchronized (s) {
                for (JsonElement e : matchSeed.getAsJsonArray("matches")) {
                    JsonObject m = e.getAsJsonObject();
                    if (!statuses.contains(MatchRoutes.str(m, "eStatus"))
                            || (sport != null && !sport.isEmpty() && !sport.equalsIgnoreCase(MatchRoutes.str(m, "eCategory")))) {
                        continue;
                    }
                    int teams = teamsOf(s, m, user);
                    int contests = contestsOf(s, matchSeed, m, user);
                    int trades = traded.getOrDefault(MatchRoutes.str(m, "_id"), 0);
                    if (teams + contests + trades == 0) {
                        continue;
                    }
                    JsonObject copy = m.deepCopy();
                    copy.addProperty("nTeams", teams);
                    copy.addProperty("nJoinedLeague", contests);
                    copy.addProperty("nQuestionCount", trades);
                    out.add(copy);
                }
            }
            return out.size() == 0 ? Replies.error(400, "The data is empty.") : Replies.ok(out);
        });
        r.on("GET", E + "match/stream-list/{MATCH_STATUS}/v1", c -> {
            int limit = (int) number(c.query("nLimit"), 20);
            int offset = (int) number(c.query("nOffset"), 0);
            List<JsonObject> streams = new ArrayList<>();
            synchronized (s) {
                streamRequests(s).add(c.param("MATCH_STATUS") + ":" + offset);
                for (JsonElement e : matchSeed.getAsJsonArray("matches")) {
                    JsonObject m = e.getAsJsonObject();
                    if (c.param("MATCH_STATUS").equals(MatchRoutes.str(m, "eStatus")) && !MatchRoutes.str(m, "sStreamUrl").isEmpty()) {
                        streams.add(m.deepCopy());
                    }
                }
            }
            streams.sort((a, b) -> MatchRoutes.str(b, "dStartDate").compareTo(MatchRoutes.str(a, "dStartDate")));
            if (streams.isEmpty()) {
                return Replies.error(400, "The data is empty.");
            }
            JsonArray page = new JsonArray();
            for (int i = offset; i < streams.size() && i < offset + limit; i++) {
                page.add(streams.get(i));
            }
            return Replies.ok(page);
        });
        r.on("GET", E + "user-team-unique-players/{MATCH_ID}/v1", c -> {
            JsonObject user = s.user(c);
            JsonArray ids = new JsonArray();
            synchronized (s) {
                for (JsonElement e : TeamRoutes.teamsOf(s, c.param("MATCH_ID"))) {
                    JsonObject team = e.getAsJsonObject();
                    if (user != null && MatchRoutes.str(user, "_id").equals(MatchRoutes.str(team, "iUserId"))) {
                        for (JsonElement p : team.getAsJsonArray("aPlayers")) {
                            if (!ids.contains(p)) {
                                ids.add(p);
                            }
                        }
                    }
                }
            }
            return Replies.ok(ids);
        });
    }

    // ---- for other areas and tests ----

    /**
     * Sets each player's nScoredPoints to the points scored so far in that match (0 before it
     * starts); the match is the one whose points {@link #points} reads from then on.
     */
    public static void scoredPoints(State s, String matchId, JsonArray players) {
        synchronized (s) {
            s.seed("mymatches").addProperty("listedMatch", matchId);
        }
        for (JsonElement e : players) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("nScoredPoints", points(s, MatchRoutes.str(p, "iMatchPlayerId")));
        }
    }

    /**
     * A player's points in the match whose players the app listed last (a match player id is the
     * same in every match of his team, and the app asks for his points by that id alone); 0 when
     * that match has none for him.
     */
    public static double points(State s, String playerId) {
        synchronized (s) {
            JsonObject mine = s.seed("mymatches");
            JsonObject points = mine.getAsJsonObject("points").getAsJsonObject(MatchRoutes.str(mine, "listedMatch"));
            return points != null && points.has(playerId) ? points.get(playerId).getAsDouble() : 0;
        }
    }

    /** The stream-list pages the app asked for, in order, each as "status:offset". */
    public static JsonArray streamRequests(State s) {
        synchronized (s) {
            JsonObject mine = s.seed("mymatches");
            if (!mine.has("streamRequests")) {
                mine.add("streamRequests", new JsonArray());
            }
            return mine.getAsJsonArray("streamRequests");
        }
    }

    /** Moves a match to another status ("U", "L", "CMP", ...), as the match's progress would. */
    public static void setStatus(State s, String matchId, String status) {
        synchronized (s) {
            JsonObject m = MatchRoutes.match(s, matchId);
            m.addProperty("eStatus", status);
        }
    }

    // ---- helpers ----

    /** The statuses each tab of My Matches lists. */
    private static List<String> tab(String type) {
        List<String> out = new ArrayList<>();
        if ("CMP".equals(type)) {
            out.add("CMP");
            out.add("I");
            out.add("CNCL");
        } else if (type != null) {
            out.add(type);
        }
        return out;
    }

    private static int teamsOf(State s, JsonObject m, JsonObject user) {
        int n = 0;
        for (JsonElement e : TeamRoutes.teamsOf(s, MatchRoutes.str(m, "_id"))) {
            if (MatchRoutes.str(user, "_id").equals(MatchRoutes.str(e.getAsJsonObject(), "iUserId"))) {
                n++;
            }
        }
        return n;
    }

    private static int contestsOf(State s, JsonObject matchSeed, JsonObject m, JsonObject user) {
        int n = 0;
        for (JsonElement e : matchSeed.getAsJsonArray("leagues")) {
            JsonObject l = e.getAsJsonObject();
            if (MatchRoutes.str(m, "_id").equals(MatchRoutes.str(l, "iMatchId"))
                    && MatchRoutes.entries(s, MatchRoutes.str(l, "_id"), user).size() > 0) {
                n++;
            }
        }
        return n;
    }

    /** A team's points in a match: its players' points, the captain's twice and the vice-captain's one and a half times. */
    private static double teamPoints(JsonObject mine, String matchId, JsonObject team) {
        JsonObject points = mine.getAsJsonObject("points").getAsJsonObject(matchId);
        if (points == null || team == null) {
            return 0;
        }
        double total = 0;
        for (JsonElement p : team.getAsJsonArray("aPlayers")) {
            String id = p.getAsString();
            double v = points.has(id) ? points.get(id).getAsDouble() : 0;
            if (id.equals(MatchRoutes.str(team, "iCaptainId"))) {
                v *= 2;
            } else if (id.equals(MatchRoutes.str(team, "iViceCaptainId"))) {
                v *= 1.5;
            }
            total += v;
        }
        return total;
    }

    private static double number(String value, double fallback) {
        try {
            return value == null ? fallback : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
