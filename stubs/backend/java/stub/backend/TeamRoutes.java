/* Part of the backend stand-in (see FakeBackend): routes for create and edit teams, backups, expert teams. */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The players come from data/team.json: each names its side ("team", a key of "teams": "home" and
 * "away" are {@link #HOME_KEY}/{@link #AWAY_KEY}). A match's players are those of its two teams
 * (its oHomeTeam and oAwayTeam iTeamId in the match seed); a match that is not seeded has none. Saved teams live in the shared seed
 * "teams" (data/teams.json): {"byMatch": {matchId: [team, ...]}}, each team as the list endpoint
 * returns it: {_id, iMatchId, iUserId, sName, sTeamName, iCaptainId, iViceCaptainId, aPlayers: [ids],
 * aBackupPlayers: [...]}. Other areas read saved teams through {@link #teamsOf(State, String)}.
 */
public final class TeamRoutes {

    public static final String HOME_KEY = "lions";
    public static final String AWAY_KEY = "tigers";

    private TeamRoutes() {
    }

    static void register(Router r, State s) {
        JsonObject seed = s.seed("team");
        r.on("GET", Hosts.ENTRY + "match-player/{MATCH_ID}/v2", c -> {
            JsonObject data = new JsonObject();
            data.add("aPlayerRole", seed.getAsJsonObject("roles").get("CRICKET"));
            data.add("matchPlayer", players(seed, teamIds(s, c.param("MATCH_ID"))));
            MyMatchesRoutes.scoredPoints(s, c.param("MATCH_ID"), data.getAsJsonArray("matchPlayer"));
            return Replies.ok(data);
        });
        r.on("POST", Hosts.ENTRY + "user-team/v3", c -> {
            JsonObject body = c.json();
            String matchId = body.get("iMatchId").getAsString();
            JsonObject team = new JsonObject();
            synchronized (s) {
                JsonArray list = teamsOf(s, matchId);
                team.addProperty("_id", matchId + "-team-" + (totalTeams(s) + 1));
                team.addProperty("iMatchId", matchId);
                JsonObject user = s.user(c);
                if (user != null && user.has("_id")) {
                    team.add("iUserId", user.get("_id"));
                }
                apply(team, body);
                team.add("aBackupPlayers", new JsonArray());
                list.add(team);
            }
            JsonObject data = new JsonObject();
            data.add("_id", team.get("_id"));
            return Replies.ok("Team created successfully", data);
        });
        r.on("PUT", Hosts.ENTRY + "user-team/{TEAM_ID}/v3", c -> {
            JsonObject team = find(s, c.param("TEAM_ID"));
            if (team == null) {
                return Replies.error(404, "Team not found");
            }
            synchronized (s) {
                apply(team, c.json());
            }
            return Replies.ok("Team updated successfully", null);
        });
        r.on("GET", Hosts.ENTRY + "user-team/teams/{MATCH_ID}/v3", c -> {
            JsonObject user = s.user(c);
            JsonArray mine = new JsonArray();
            synchronized (s) {
                for (JsonElement e : teamsOf(s, c.param("MATCH_ID"))) {
                    JsonElement owner = e.getAsJsonObject().get("iUserId");
                    if (owner == null || user == null || owner.equals(user.get("_id"))) {
                        mine.add(e.deepCopy());
                    }
                }
            }
            return Replies.ok(mine);
        });
        r.on("GET", Hosts.ENTRY + "user-team-count/{MATCH_ID}/v1", c -> {
            JsonObject data = new JsonObject();
            synchronized (s) {
                data.addProperty("nCount", teamsOf(s, c.param("MATCH_ID")).size());
            }
            return Replies.ok(data);
        });
        r.on("POST", Hosts.ENTRY + "user-team/add-backup/{TEAM_ID}/v1", c -> {
            JsonObject team = find(s, c.param("TEAM_ID"));
            if (team == null) {
                return Replies.error(404, "Team not found");
            }
            synchronized (s) {
                JsonElement backups = c.json().get("aBackupPlayers");
                team.add("aBackupPlayers", backups == null ? new JsonArray() : backups);
            }
            return Replies.ok("Backup players saved", null);
        });
        r.on("GET", Hosts.ENTRY + "user-team/team-player-leaderboard/{USER_TEAM_ID}/v2", c -> {
            JsonObject team = find(s, c.param("USER_TEAM_ID"));
            if (team == null) {
                team = expertTeam(seed, c.param("USER_TEAM_ID"));
            }
            if (team == null) {
                return Replies.error(404, "Team not found");
            }
            JsonObject data = new JsonObject();
            data.add("_id", team.get("_id"));
            data.add("sTeamName", team.has("sTeamName") ? team.get("sTeamName") : team.get("sName"));
            data.add("iCaptainId", team.get("iCaptainId"));
            data.add("iViceCaptainId", team.get("iViceCaptainId"));
            JsonArray full = new JsonArray();
            JsonArray all = players(seed, null);
            for (JsonElement id : team.getAsJsonArray("aPlayers")) {
                for (JsonElement p : all) {
                    if (p.getAsJsonObject().get("iMatchPlayerId").equals(id)) {
                        full.add(p);
                    }
                }
            }
            data.add("aPlayers", full);
            return Replies.ok(data);
        });
        r.on("GET", Hosts.ENTRY + "experts-teams/filters/{MATCH_ID}/v3", c -> {
            JsonObject data = new JsonObject();
            data.add("filters", seed.get("expertFilters"));
            return Replies.ok(data);
        });
        r.on("GET", Hosts.ENTRY + "experts-teams/{MATCH_ID}/v3", c -> {
            // Each query parameter named by a filter key keeps only the teams holding that value.
            JsonArray experts = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("experts")) {
                JsonObject expert = e.getAsJsonObject().deepCopy();
                JsonArray kept = new JsonArray();
                for (JsonElement t : expert.getAsJsonArray("teams")) {
                    boolean keep = true;
                    for (String name : c.url.queryParameterNames()) {
                        JsonElement value = t.getAsJsonObject().get(name);
                        if (value != null && !value.getAsString().equals(c.query(name))) {
                            keep = false;
                        }
                    }
                    if (keep) {
                        JsonObject team = t.getAsJsonObject();
                        team.addProperty("iMatchId", c.param("MATCH_ID"));
                        kept.add(team);
                    }
                }
                expert.add("teams", kept);
                experts.add(expert);
            }
            JsonObject data = new JsonObject();
            data.add("expertsTeamsList", experts);
            return Replies.ok(data);
        });
        r.on("PUT", Hosts.ENTRY + "user-team/picked-count/{TEAM_ID}/v3", c -> {
            JsonObject team = expertTeam(seed, c.param("TEAM_ID"));
            if (team != null) {
                synchronized (s) {
                    team.addProperty("nPickedCount", String.valueOf(team.get("nPickedCount").getAsInt() + 1));
                }
            }
            return Replies.ok(null);
        });
    }

    /** The saved teams of a match (all users), in creation order; the list is live. */
    public static JsonArray teamsOf(State s, String matchId) {
        synchronized (s) {
            JsonObject byMatch = s.seed("teams").getAsJsonObject("byMatch");
            if (!byMatch.has(matchId)) {
                byMatch.add(matchId, new JsonArray());
            }
            return byMatch.getAsJsonArray(matchId);
        }
    }

    /** A saved team by id, or null. */
    public static JsonObject find(State s, String teamId) {
        synchronized (s) {
            for (java.util.Map.Entry<String, JsonElement> m : s.seed("teams").getAsJsonObject("byMatch").entrySet()) {
                for (JsonElement e : m.getValue().getAsJsonArray()) {
                    if (e.getAsJsonObject().get("_id").getAsString().equals(teamId)) {
                        return e.getAsJsonObject();
                    }
                }
            }
            return null;
        }
    }

    private static int totalTeams(State s) {
        int n = 0;
        for (java.util.Map.Entry<String, JsonElement> m : s.seed("teams").getAsJsonObject("byMatch").entrySet()) {
            n += m.getValue().getAsJsonArray().size();
        }
        return n;
    }

    /** Copies the posted name, players, captain and vice-captain (ReqCreateTeam) onto a saved team. */
    private static void apply(JsonObject team, JsonObject body) {
        team.add("sName", body.get("sName"));
        team.add("sTeamName", body.get("sName"));
        team.add("iCaptainId", body.get("iCaptainId"));
        team.add("iViceCaptainId", body.get("iViceCaptainId"));
        team.add("aPlayers", body.has("aPlayers") ? body.get("aPlayers") : new JsonArray());
    }

    private static JsonObject expertTeam(JsonObject seed, String teamId) {
        for (JsonElement e : seed.getAsJsonArray("experts")) {
            for (JsonElement t : e.getAsJsonObject().getAsJsonArray("teams")) {
                if (t.getAsJsonObject().get("_id").getAsString().equals(teamId)) {
                    return t.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The players of those teams (all when teamIds is null) with their side's team object in "oTeam". */
    private static JsonArray players(JsonObject seed, java.util.List<String> teamIds) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("players")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            JsonObject team = seed.getAsJsonObject("teams").getAsJsonObject(p.remove("team").getAsString());
            p.add("oTeam", team);
            if (teamIds == null || teamIds.contains(team.get("iTeamId").getAsString())) {
                out.add(p);
            }
        }
        return out;
    }

    /** The iTeamId of the match's two teams; none for a match not seeded. */
    private static java.util.List<String> teamIds(State s, String matchId) {
        JsonObject match = MatchRoutes.match(s, matchId);
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (String side : new String[] {"oHomeTeam", "oAwayTeam"}) {
            if (match != null && match.has(side)) {
                ids.add(MatchRoutes.str(match.getAsJsonObject(side), "iTeamId"));
            }
        }
        return ids;
    }
}
