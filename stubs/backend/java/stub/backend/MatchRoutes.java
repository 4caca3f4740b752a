/* Part of the backend stand-in (see FakeBackend): routes for match details, contests, join, private contests, stats, player info. */
package stub.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import okhttp3.mockwebserver.MockResponse;

/**
 * Matches and their public contests come from data/match.json ("matches", "leagues"). Every entry
 * into a contest is a user-league in the seed's "userLeagues" ({_id, iMatchLeagueId, iMatchId,
 * iUserTeamId, iUserId, sUserName, sTeamName, nTotalPoints, nRank}); the seed holds a few of other
 * players so leaderboards are not empty. The user's saved teams are the team area's shared seed
 * "teams" ({"byMatch": {matchId: [team, ...]}}, see TeamRoutes); the seed's "otherTeams" are the
 * other players' teams. Joining pays from the balances on the user object (nCurrentDepositBalance,
 * nCurrentWinningBalance, nCurrentBonus, nCurrentTotalBalance, as the wallet area keeps them).
 * Private contests are added to "leagues" with bPrivateLeague and a share code. A match's venue
 * stats, head-to-head, recent results and scorecard are keyed by its id, a player's season matches
 * ("seasonMatches") by his match player id.
 */
public final class MatchRoutes {

    private static final String E = Hosts.ENTRY;
    private static final String G = Hosts.GAME;

    private MatchRoutes() {
    }

    static void register(Router r, State s) {
        r.on("GET", E + "match/{MATCH_ID}/v1", c -> {
            JsonObject m = match(s, c.param("MATCH_ID"));
            return m == null ? Replies.error(404, "Match not found") : Replies.ok(m);
        });
        r.on("GET", E + "match-league/{MATCH_ID}/list/v2", c -> {
            JsonObject user = s.user(c);
            boolean freeOnly = "true".equals(c.query("freeOnly"));
            JsonArray out = new JsonArray();
            synchronized (s) {
                for (JsonElement e : leagues(s)) {
                    JsonObject l = e.getAsJsonObject();
                    if (!c.param("MATCH_ID").equals(str(l, "iMatchId")) || (freeOnly && num(l, "nPrice") > 0)) {
                        continue;
                    }
                    // A private contest is listed only to its creator and to those who joined it.
                    if (l.has("bPrivateLeague") && l.get("bPrivateLeague").getAsBoolean()
                            && !userId(user).equals(str(l, "iCreatorId")) && entries(s, str(l, "_id"), user).size() == 0) {
                        continue;
                    }
                    out.add(l.deepCopy());
                }
            }
            return out.size() == 0 ? Replies.error(400, "The data is empty.") : Replies.ok(out);
        });
        r.on("GET", E + "match-league/{id}/v1", c -> {
            synchronized (s) {
                JsonObject l = league(s, c.param("id"));
                return l == null ? Replies.error(404, "Contest not found") : Replies.ok(l.deepCopy());
            }
        });
        r.on("GET", E + "user-league/join/{MATCH_ID}/v1", c -> {
            synchronized (s) {
                JsonArray out = new JsonArray();
                for (JsonElement e : leagues(s)) {
                    JsonObject joined = joined(s, e.getAsJsonObject(), c.param("MATCH_ID"), s.user(c));
                    if (joined != null) {
                        out.add(joined);
                    }
                }
                return Replies.ok(out);
            }
        });
        r.on("GET", E + "user-league/join-details/{MATCH_LEAGUE_ID}/v1", c -> {
            synchronized (s) {
                JsonObject l = league(s, c.param("MATCH_LEAGUE_ID"));
                JsonObject joined = l == null ? null : joined(s, l, str(l, "iMatchId"), s.user(c));
                return joined == null ? Replies.error(400, "The data is empty.") : Replies.ok(joined);
            }
        });
        r.on("GET", E + "user-league/join-list/{MATCH_ID}/v3", c -> {
            JsonObject user = s.user(c);
            JsonArray out = new JsonArray();
            synchronized (s) {
                for (JsonElement e : leagues(s)) {
                    JsonObject l = e.getAsJsonObject();
                    JsonArray mine = entries(s, str(l, "_id"), user);
                    if (!c.param("MATCH_ID").equals(str(l, "iMatchId")) || mine.size() == 0) {
                        continue;
                    }
                    JsonObject copy = l.deepCopy();
                    JsonArray teams = new JsonArray();
                    for (JsonElement m : mine) {
                        JsonObject t = new JsonObject();
                        for (String k : new String[] {"iUserTeamId", "iUserId", "sTeamName", "nTotalPoints", "nRank"}) {
                            t.add(k, m.getAsJsonObject().get(k));
                        }
                        teams.add(t);
                    }
                    copy.add("userJoined", teams);
                    out.add(copy);
                }
            }
            return out.size() == 0 ? Replies.error(400, "The data is empty.") : Replies.ok(out);
        });
        r.on("GET", E + "my-team-contest/count/{MATCH_ID}/v1", c -> {
            JsonObject user = s.user(c);
            String matchId = c.param("MATCH_ID");
            JsonObject data = new JsonObject();
            data.addProperty("nQuestionCount", OpinionRoutes.tradedCounts(s, user == null ? "" : str(user, "sMobNum")).getOrDefault(matchId, 0));
            synchronized (s) {
                int contests = 0;
                for (JsonElement e : leagues(s)) {
                    JsonObject l = e.getAsJsonObject();
                    if (matchId.equals(str(l, "iMatchId")) && entries(s, str(l, "_id"), user).size() > 0) {
                        contests++;
                    }
                }
                data.addProperty("nMyTeamCount", myTeams(s, matchId, user).size());
                data.addProperty("nMyContestCount", contests);
            }
            return Replies.ok(data);
        });
        r.on("POST", E + "user-league/join-league/v3", c -> withUser(s, c, user -> join(s, user, c.json())));
        r.on("PUT", E + "user-league/switch-team/{USER_LEAGUE_ID}/v1", c -> withUser(s, c, user -> {
            for (JsonElement e : userLeagues(s)) {
                JsonObject ul = e.getAsJsonObject();
                if (str(ul, "_id").equals(c.param("USER_LEAGUE_ID")) && userId(user).equals(str(ul, "iUserId"))) {
                    JsonObject team = team(s, str(c.json(), "iUserTeamId"));
                    if (team == null) {
                        return Replies.error(400, "Team not found");
                    }
                    ul.addProperty("iUserTeamId", str(team, "_id"));
                    ul.addProperty("sTeamName", teamName(team));
                    return Replies.ok("Team switched successfully", null);
                }
            }
            return Replies.error(404, "Entry not found");
        }));
        r.on("GET", E + "leaderboard/list/{iMatchLeagueId}/v2", c -> {
            synchronized (s) {
                // A page: nLimit entries from nOffset (all of them when no limit is sent).
                return leaderboard(s, c.param("iMatchLeagueId"), null, c.query("nOffset") == null ? 0 : Integer.parseInt(c.query("nOffset")),
                        c.query("nLimit") == null ? Integer.MAX_VALUE : Integer.parseInt(c.query("nLimit")));
            }
        });
        r.on("GET", E + "leaderboard/my-teams/{id}/v2", c -> withUser(s, c, user -> leaderboard(s, c.param("id"), user, 0, Integer.MAX_VALUE)));
        r.on("GET", E + "user-team/team-player-leaderboard/{USER_TEAM_ID}/v2", c -> {
            synchronized (s) {
                JsonObject team = team(s, c.param("USER_TEAM_ID"));
                if (team == null) {
                    return Replies.error(404, "Team not found");
                }
                JsonObject data = new JsonObject();
                data.add("_id", team.get("_id"));
                data.addProperty("sTeamName", teamName(team));
                data.add("iCaptainId", team.get("iCaptainId"));
                data.add("iViceCaptainId", team.get("iViceCaptainId"));
                JsonArray players = new JsonArray();
                for (JsonElement id : team.getAsJsonArray("aPlayers")) {
                    JsonObject p = player(s, id.getAsString());
                    players.add(p != null ? p : id);
                }
                data.add("aPlayers", players);
                return Replies.ok(data);
            }
        });
        r.on("GET", E + "user-team-unique-players-league/{MATCH_LEAGUE_ID}/v2", c -> {
            synchronized (s) {
                JsonArray ids = new JsonArray();
                for (JsonElement e : entries(s, c.param("MATCH_LEAGUE_ID"), s.user(c))) {
                    JsonObject team = team(s, str(e.getAsJsonObject(), "iUserTeamId"));
                    if (team != null) {
                        for (JsonElement p : team.getAsJsonArray("aPlayers")) {
                            if (!ids.contains(p)) {
                                ids.add(p);
                            }
                        }
                    }
                }
                return Replies.ok(ids);
            }
        });

        // Private contests
        r.on("GET", G + "setting/PrivateLeague/v2", c -> {
            JsonObject data = seed(s).getAsJsonObject("privateLeague").deepCopy();
            data.remove("nCommissionPercent");
            return Replies.ok(data);
        });
        r.on("POST", G + "private-league/calculate-fee/v2", c -> {
            JsonObject body = c.json();
            String problem = privateProblem(s, num(body, "nTotalPayout"), (int) num(body, "nMax"));
            if (problem != null) {
                return Replies.error(400, problem);
            }
            JsonObject data = new JsonObject();
            data.addProperty("nPrice", plain(entryFee(s, num(body, "nTotalPayout"), (int) num(body, "nMax"))));
            data.addProperty("nCreatorBonus", 0);
            data.addProperty("nCreatorBonusGst", 0);
            return Replies.ok(data);
        });
        r.on("POST", G + "private-league/prize-breakup/v2", c -> Replies.ok(breakups((int) num(c.json(), "nMax"))));
        r.on("POST", G + "private-league/v2", c -> withUser(s, c, user -> createPrivate(s, user, c.json())));
        r.on("POST", G + "private-league/verify-code/v1", c -> {
            JsonObject body = c.json();
            synchronized (s) {
                for (JsonElement e : leagues(s)) {
                    JsonObject l = e.getAsJsonObject();
                    if (str(l, "sShareCode").equalsIgnoreCase(str(body, "sShareCode").trim())
                            && str(l, "iMatchId").equals(str(body, "iMatchId"))) {
                        return num(l, "nJoined") >= num(l, "nMax")
                                ? Replies.error(400, "This contest is already full")
                                : Replies.ok("Contest found", l.deepCopy());
                    }
                }
            }
            return Replies.error(400, "Invalid contest code");
        });

        // Match stats, scorecard, rules, player info
        // Each keyed by match id in the seed; a match without any gets the empty-data refusal (the
        // stats tab hides that section), and without a scorecard an empty one.
        for (String[] stats : new String[][] {{"venue-stats", "venueStats"}, {"head-to-head/results", "headToHead"},
                {"recent/results", "recentResults"}}) {
            r.on("GET", E + "match/" + stats[0] + "/{MATCH_ID}/v1", c -> {
                JsonElement data = seed(s).getAsJsonObject(stats[1]).get(c.param("MATCH_ID"));
                return data == null ? Replies.error(400, "The data is empty.") : Replies.ok(data);
            });
        }
        r.on("GET", E + "view-scorecard/{iMatchId}/v1", c -> {
            JsonElement html = seed(s).getAsJsonObject("scorecard").get(c.param("iMatchId"));
            return Replies.ok(html == null ? new JsonPrimitive("") : html);
        });
        r.on("GET", G + "score-point/events/v1", c -> {
            JsonObject byFormat = seed(s).getAsJsonObject("scorePoints");
            JsonElement list = byFormat.get(c.query("eFormat") == null ? "T20" : c.query("eFormat"));
            return Replies.ok(list != null ? list : byFormat.get("T20"));
        });
        r.on("GET", E + "match-player-info/{iMatchPlayerId}/v1", c -> {
            JsonObject p = player(s, c.param("iMatchPlayerId"));
            if (p != null) {
                p.add("nScoredPoints", pointBreakup(s, c.param("iMatchPlayerId")).get("nScoredPoints"));
            }
            return p == null ? Replies.error(404, "Player not found") : Replies.ok(p);
        });
        r.on("GET", E + "match-player/season-point/{iMatchPlayerId}/v2", c -> {
            JsonObject p = player(s, c.param("iMatchPlayerId"));
            if (p == null) {
                return Replies.error(404, "Player not found");
            }
            JsonObject data = new JsonObject();
            data.add("player", p);
            // The player's own season, keyed by his match player id; none seeded, an empty one.
            JsonArray season = seed(s).getAsJsonObject("seasonMatches").getAsJsonArray(c.param("iMatchPlayerId"));
            JsonArray matches = season == null ? new JsonArray() : season.deepCopy();
            for (JsonElement m : matches) {
                m.getAsJsonObject().addProperty("sName", str(p, "sName"));
            }
            data.add("match", matches);
            return Replies.ok(data);
        });
        r.on("GET", G + "match-player/score-point/{iMatchPlayerId}/v1", c -> {
            JsonObject p = player(s, c.param("iMatchPlayerId"));
            if (p == null) {
                return Replies.error(404, "Player not found");
            }
            return Replies.ok(pointBreakup(s, c.param("iMatchPlayerId")));
        });
    }

    /**
     * The player's points: his events (a count by scoring rule, see {@link #events}), each scored at
     * its T20 rule's points, and their total.
     */
    private static JsonObject pointBreakup(State s, String playerId) {
        JsonObject counts = events(s, playerId);
        JsonArray points = new JsonArray();
        double total = 0;
        for (JsonElement e : seed(s).getAsJsonObject("scorePoints").getAsJsonArray("T20")) {
            JsonObject rule = e.getAsJsonObject();
            if (counts.has(str(rule, "sLabel"))) {
                JsonObject event = new JsonObject();
                event.addProperty("sKey", str(rule, "sLabel"));
                event.addProperty("sName", str(rule, "sLabel"));
                event.addProperty("nPoint", num(rule, "nPoint"));
                event.addProperty("nScoredPoints", num(counts, str(rule, "sLabel")) * num(rule, "nPoint"));
                total += num(event, "nScoredPoints");
                points.add(event);
            }
        }
        JsonObject data = new JsonObject();
        data.add("aPointBreakup", points);
        data.addProperty("nScoredPoints", total);
        return data;
    }

    /**
     * The events (a count by T20 scoring rule) that make up the player's points in the match whose
     * players the app listed last ({@link MyMatchesRoutes#points}): a bowler's or all-rounder's
     * wickets, at most 3 catches, and runs for the rest. Examples: a batsman's 61 is 3 catches and 37
     * runs; an all-rounder's 45 is a wicket, 2 catches and 4 runs. No points, no events.
     */
    private static JsonObject events(State s, String playerId) {
        JsonObject player = player(s, playerId);
        String role = player == null ? "" : str(player, "eRole");
        double left = MyMatchesRoutes.points(s, playerId);
        String[] rules = {"Wicket", "Catch", "Run"};
        int[] most = {"BWL".equals(role) || "ALLR".equals(role) ? Integer.MAX_VALUE : 0, 3, Integer.MAX_VALUE};
        JsonObject counts = new JsonObject();
        for (int i = 0; i < rules.length; i++) {
            double point = 0;
            for (JsonElement e : seed(s).getAsJsonObject("scorePoints").getAsJsonArray("T20")) {
                if (rules[i].equals(str(e.getAsJsonObject(), "sLabel"))) {
                    point = num(e.getAsJsonObject(), "nPoint");
                }
            }
            int count = point <= 0 ? 0 : (int) Math.min(most[i], Math.floor(left / point));
            if (count > 0) {
                counts.addProperty(rules[i], count);
                left -= count * point;
            }
        }
        return counts;
    }

    // ---- for other areas and tests ----

    /** The seeded match with this id, or null. */
    public static JsonObject match(State s, String id) {
        synchronized (s) {
            for (JsonElement e : seed(s).getAsJsonArray("matches")) {
                if (id.equals(str(e.getAsJsonObject(), "_id"))) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }
    }

    /** The contest with this id (public or private), or null. */
    public static JsonObject league(State s, String id) {
        synchronized (s) {
            for (JsonElement e : leagues(s)) {
                if (id.equals(str(e.getAsJsonObject(), "_id"))) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }
    }

    /** The user's entries (user-leagues) in a contest. */
    public static JsonArray entries(State s, String leagueId, JsonObject user) {
        synchronized (s) {
            JsonArray out = new JsonArray();
            for (JsonElement e : userLeagues(s)) {
                JsonObject ul = e.getAsJsonObject();
                if (leagueId.equals(str(ul, "iMatchLeagueId")) && user != null && userId(user).equals(str(ul, "iUserId"))) {
                    out.add(ul);
                }
            }
            return out;
        }
    }

    /**
     * A private contest's entry fee: the prize pool plus the platform's commission, shared by the
     * spots and rounded up to the rupee. Example: pool 100, 4 spots, 15% gives ceil(115 / 4) = 29.
     */
    public static double entryFee(State s, double totalPayout, int size) {
        double commission = num(seed(s).getAsJsonObject("privateLeague"), "nCommissionPercent");
        return size <= 0 ? 0 : Math.ceil(totalPayout * (100 + commission) / 100.0 / size);
    }

    /**
     * The winner options for a contest of this size: 1 winner takes 100%; 2 split 60/40; 3 split
     * 50/30/20; 5 split 40/25/15/10/10 (options with more winners than spots are left out).
     */
    public static JsonArray breakups(int size) {
        int[][] splits = {{100}, {60, 40}, {50, 30, 20}, {40, 25, 15, 10, 10}};
        JsonArray out = new JsonArray();
        for (int[] split : splits) {
            if (split.length > size) {
                break;
            }
            JsonObject b = new JsonObject();
            b.addProperty("_id", "breakup-" + split.length);
            b.addProperty("nPrizeNo", split.length);
            b.addProperty("sTitle", split.length == 1 ? "1 Winner" : split.length + " Winners");
            JsonArray prizes = new JsonArray();
            for (int i = 0; i < split.length; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("nRankFrom", i + 1);
                p.addProperty("nRankTo", i + 1);
                p.addProperty("nPrizePer", split[i]);
                prizes.add(p);
            }
            b.add("aPrizeBreakups", prizes);
            out.add(b);
        }
        return out;
    }

    // ---- joining ----

    /**
     * Pays for the teams and enters them. The fee of every team, less a match promocode's flat
     * discount, is paid first from the bonus (nBonusUtil percent of it, at most the bonus held),
     * then from the deposit and winning balances; when those are short the reply is
     * INSUFFICIENT_BALANCE with the missing amount.
     */
    private static MockResponse join(State s, JsonObject user, JsonObject body) {
        JsonObject l = league(s, str(body, "iMatchLeagueId"));
        if (l == null) {
            return Replies.error(404, "Contest not found");
        }
        JsonArray teamIds = body.has("aUserTeamId") ? body.getAsJsonArray("aUserTeamId") : new JsonArray();
        if (teamIds.size() == 0) {
            return Replies.error(400, "Select a team to join");
        }
        JsonArray mine = entries(s, str(l, "_id"), user);
        int limit = l.has("bMultipleEntry") && l.get("bMultipleEntry").getAsBoolean()
                ? (l.has("nTeamJoinLimit") ? (int) num(l, "nTeamJoinLimit") : (int) num(l, "nMax")) : 1;
        if (mine.size() + teamIds.size() > limit) {
            return joinReply("OTHER", 0, (int) num(l, "nJoined"), "You can join this contest with at most " + limit + " team(s)");
        }
        if (num(l, "nJoined") + teamIds.size() > num(l, "nMax")) {
            return joinReply("REFRESH_LEAGUE", 0, (int) num(l, "nJoined"), "This contest is full");
        }
        for (JsonElement id : teamIds) {
            JsonObject team = team(s, id.getAsString());
            if (team == null || !myTeams(s, str(l, "iMatchId"), user).contains(team)) {
                return Replies.error(400, "Team not found");
            }
            for (JsonElement e : mine) {
                if (id.getAsString().equals(str(e.getAsJsonObject(), "iUserTeamId"))) {
                    return Replies.error(400, "This team has already joined the contest");
                }
            }
        }
        double entry = num(l, "nPrice") * teamIds.size();
        double discount = matchPromoDiscount(s, str(body, "sPromo"), teamIds.size());
        double afterPromo = Math.max(entry - discount, 0);
        double bonusUsed = Math.min(num(user, "nCurrentBonus"), afterPromo * num(l, "nBonusUtil") / 100.0);
        double cash = round2(afterPromo - bonusUsed);
        double deposit = num(user, "nCurrentDepositBalance");
        double winning = num(user, "nCurrentWinningBalance");
        if (cash > deposit + winning) {
            return joinReply("INSUFFICIENT_BALANCE", round2(cash - deposit - winning), (int) num(l, "nJoined"),
                    "Insufficient balance");
        }
        double fromDeposit = Math.min(deposit, cash);
        user.addProperty("nCurrentBonus", plain(round2(num(user, "nCurrentBonus") - bonusUsed)));
        user.addProperty("nCurrentDepositBalance", plain(round2(deposit - fromDeposit)));
        user.addProperty("nCurrentWinningBalance", plain(round2(winning - (cash - fromDeposit))));
        user.addProperty("nCurrentTotalBalance", plain(round2(num(user, "nCurrentDepositBalance")
                + num(user, "nCurrentWinningBalance") + num(user, "nCurrentBonus"))));
        for (JsonElement id : teamIds) {
            JsonObject team = team(s, id.getAsString());
            JsonObject ul = new JsonObject();
            ul.addProperty("_id", "ul-" + (userLeagues(s).size() + 1));
            ul.add("iMatchLeagueId", l.get("_id"));
            ul.add("iMatchId", l.get("iMatchId"));
            ul.addProperty("iUserTeamId", str(team, "_id"));
            ul.addProperty("iUserId", userId(user));
            ul.addProperty("sUserName", str(user, "sUsername"));
            ul.addProperty("sTeamName", teamName(team));
            ul.addProperty("nTotalPoints", 0);
            ul.addProperty("nRank", 1);
            userLeagues(s).add(ul);
        }
        l.addProperty("nJoined", (int) num(l, "nJoined") + teamIds.size());
        return joinReply("SUCCESS", 0, (int) num(l, "nJoined"), "Contest joined successfully");
    }

    private static MockResponse joinReply(String key, double amount, int joined, String message) {
        JsonObject value = new JsonObject();
        value.addProperty("nAmount", plain(amount));
        value.add("aErrors", new JsonArray());
        value.addProperty("nJoined", joined);
        JsonObject data = new JsonObject();
        data.addProperty("sKey", key);
        data.add("oValue", value);
        return Replies.ok(message, data);
    }

    /** The flat discount (nDiscount) of a match promocode the wallet area seeds, or 0. */
    private static double matchPromoDiscount(State s, String code, int teams) {
        if (code.isEmpty()) {
            return 0;
        }
        JsonObject wallet;
        try {
            wallet = s.seed("wallet");
        } catch (IllegalStateException noWalletSeed) {
            return 0;
        }
        for (JsonElement e : wallet.getAsJsonArray("promocodes")) {
            JsonObject p = e.getAsJsonObject();
            if ("match".equals(str(p, "eType")) && str(p, "sCode").equalsIgnoreCase(code.trim()) && teams >= num(p, "nMinTeams")) {
                return num(p, "nDiscount");
            }
        }
        return 0;
    }

    // ---- private contests ----

    private static String privateProblem(State s, double totalPayout, int size) {
        JsonObject v = seed(s).getAsJsonObject("privateLeague");
        JsonObject prize = v.getAsJsonObject("oPrize");
        JsonObject spots = v.getAsJsonObject("oSize");
        if (size < num(spots, "nMin")) {
            return str(spots, "sMinMessage");
        }
        if (size > num(spots, "nMax")) {
            return str(spots, "sMaxMessage");
        }
        if (totalPayout < num(prize, "nMin")) {
            return str(prize, "sMinMessage");
        }
        if (totalPayout > num(prize, "nMax")) {
            return str(prize, "sMaxMessage");
        }
        return null;
    }

    private static MockResponse createPrivate(State s, JsonObject user, JsonObject body) {
        double payout = num(body, "nTotalPayout");
        int size = (int) num(body, "nMax");
        String problem = privateProblem(s, payout, size);
        if (problem != null) {
            return Replies.error(400, problem);
        }
        if (match(s, str(body, "iMatchId")) == null) {
            return Replies.error(404, "Match not found");
        }
        JsonObject breakup = null;
        for (JsonElement e : breakups(size)) {
            if ((int) num(e.getAsJsonObject(), "nPrizeNo") == (int) num(body, "nPrizeBreakup")) {
                breakup = e.getAsJsonObject();
            }
        }
        if (breakup == null) {
            return Replies.error(400, "Choose a winning breakup");
        }
        int n = 0;
        for (JsonElement e : leagues(s)) {
            if (e.getAsJsonObject().has("sShareCode")) {
                n++;
            }
        }
        JsonObject l = new JsonObject();
        l.addProperty("_id", "private-" + (n + 1));
        l.add("iMatchId", body.get("iMatchId"));
        l.addProperty("sName", str(body, "sName").isEmpty() ? str(user, "sUsername") + "'s contest" : str(body, "sName"));
        String code = String.format(Locale.ROOT, "PC%04d", 1000 + n + 1);
        l.addProperty("sShareCode", code);
        // The link form HomeAct.handleDeepLink opens: sport, match and code.
        l.addProperty("sShareLink", "https://share.sample-app.example/contest?sportsType=" + str(match(s, str(body, "iMatchId")), "eCategory")
                + "&matchId=" + str(body, "iMatchId") + "&code=" + code);
        l.addProperty("bPrivateLeague", true);
        l.addProperty("iCreatorId", userId(user));
        l.addProperty("sFilterCategory", "Private");
        JsonObject category = new JsonObject();
        category.addProperty("sTitle", "Private Contest");
        category.addProperty("nPosition", 0);
        category.addProperty("sRemark", "");
        l.add("oLeagueCategory", category);
        l.addProperty("nPrice", entryFee(s, payout, size));
        l.addProperty("nTotalPayout", payout);
        l.addProperty("nMax", size);
        l.addProperty("nMin", 2);
        l.addProperty("nJoined", 0);
        l.addProperty("nWinnersCount", (int) num(breakup, "nPrizeNo"));
        boolean multiple = body.has("bMultipleEntry") && body.get("bMultipleEntry").getAsBoolean();
        l.addProperty("bMultipleEntry", multiple);
        l.addProperty("nTeamJoinLimit", multiple ? Math.min(size - 1, 6) : 1);
        l.addProperty("bPoolPrize", body.has("bPoolPrize") && body.get("bPoolPrize").getAsBoolean());
        l.addProperty("bConfirmLeague", false);
        l.addProperty("nBonusUtil", 0);
        JsonArray prizes = new JsonArray();
        for (JsonElement e : breakup.getAsJsonArray("aPrizeBreakups")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject prize = new JsonObject();
            prize.add("nRankFrom", p.get("nRankFrom"));
            prize.add("nRankTo", p.get("nRankTo"));
            prize.addProperty("nPrize", plain(round2(payout * num(p, "nPrizePer") / 100.0)));
            prize.addProperty("eRankType", "R");
            prizes.add(prize);
        }
        l.add("aLeaguePrize", prizes);
        leagues(s).add(l);
        return Replies.ok("Contest created successfully", l.deepCopy());
    }

    // ---- leaderboards and teams ----

    private static MockResponse leaderboard(State s, String leagueId, JsonObject onlyUser, int offset, int limit) {
        JsonObject l = league(s, leagueId);
        if (l == null) {
            return Replies.error(404, "Contest not found");
        }
        JsonArray rows = new JsonArray();
        int index = 0;
        for (JsonElement e : userLeagues(s)) {
            JsonObject ul = e.getAsJsonObject();
            if (!leagueId.equals(str(ul, "iMatchLeagueId")) || (onlyUser != null && !userId(onlyUser).equals(str(ul, "iUserId")))
                    || index++ < offset || rows.size() >= limit) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("_id", ul.get("_id"));
            row.add("iUserTeamId", ul.get("iUserTeamId"));
            row.add("iUserId", ul.get("iUserId"));
            row.add("iMatchId", ul.get("iMatchId"));
            row.add("sTeamName", ul.get("sTeamName"));
            row.add("sUserName", ul.get("sUserName"));
            row.add("nTotalPoints", ul.get("nTotalPoints"));
            row.add("nRank", ul.get("nRank"));
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("message", "Success");
        o.add("data", rows);
        o.addProperty("bCached", false);
        // Each answer is read from the current entries, never a whole list that replaces the pages the app holds.
        o.addProperty("bFullResponse", false);
        o.addProperty("nPutTime", System.currentTimeMillis());
        o.addProperty("nJoined", (int) num(l, "nJoined"));
        return Replies.json(200, o);
    }

    /** The user's saved teams for a match (the team area's store). */
    private static JsonArray myTeams(State s, String matchId, JsonObject user) {
        JsonArray out = new JsonArray();
        JsonObject byMatch = savedTeams(s);
        if (byMatch == null || !byMatch.has(matchId)) {
            return out;
        }
        for (JsonElement e : byMatch.getAsJsonArray(matchId)) {
            JsonElement owner = e.getAsJsonObject().get("iUserId");
            if (owner == null || user == null || owner.getAsString().equals(userId(user))) {
                out.add(e);
            }
        }
        return out;
    }

    /** A saved team (the user's or another player's seeded one) by id, or null. */
    private static JsonObject team(State s, String id) {
        JsonObject byMatch = savedTeams(s);
        if (byMatch != null) {
            for (java.util.Map.Entry<String, JsonElement> m : byMatch.entrySet()) {
                for (JsonElement e : m.getValue().getAsJsonArray()) {
                    if (id.equals(str(e.getAsJsonObject(), "_id"))) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        for (JsonElement e : seed(s).getAsJsonArray("otherTeams")) {
            if (id.equals(str(e.getAsJsonObject(), "_id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String teamName(JsonObject team) {
        return str(team, "sTeamName").isEmpty() ? str(team, "sName") : str(team, "sTeamName");
    }

    private static JsonObject savedTeams(State s) {
        try {
            return s.seed("teams").getAsJsonObject("byMatch");
        } catch (IllegalStateException noTeamSeed) {
            return null;
        }
    }

    /** A match player as the team area seeds it (data/team.json), with its team object, or null. */
    private static JsonObject player(State s, String id) {
        JsonObject team;
        try {
            team = s.seed("team");
        } catch (IllegalStateException noTeamSeed) {
            return null;
        }
        for (JsonElement e : team.getAsJsonArray("players")) {
            JsonObject p = e.getAsJsonObject();
            if (id.equals(str(p, "iMatchPlayerId"))) {
                JsonObject copy = p.deepCopy();
                JsonElement side = copy.remove("team");
                if (side != null) {
                    copy.add("oTeam", team.getAsJsonObject("teams").get(side.getAsString()));
                }
                return copy;
            }
        }
        return null;
    }

    /** {iMatchLeagueId, nJoinedCount, aUserTeams} for a contest of the match the user entered, else null. */
    private static JsonObject joined(State s, JsonObject l, String matchId, JsonObject user) {
        JsonArray mine = entries(s, str(l, "_id"), user);
        if (!matchId.equals(str(l, "iMatchId")) || mine.size() == 0) {
            return null;
        }
        JsonArray teams = new JsonArray();
        for (JsonElement e : mine) {
            teams.add(e.getAsJsonObject().get("iUserTeamId"));
        }
        JsonObject o = new JsonObject();
        o.add("iMatchLeagueId", l.get("_id"));
        o.addProperty("nJoinedCount", mine.size());
        o.add("aUserTeams", teams);
        return o;
    }

    // ---- state and JSON helpers ----

    private static JsonObject seed(State s) {
        return s.seed("match");
    }

    private static JsonArray leagues(State s) {
        return seed(s).getAsJsonArray("leagues");
    }

    private static JsonArray userLeagues(State s) {
        return seed(s).getAsJsonArray("userLeagues");
    }

    private interface UserHandler {
        MockResponse handle(JsonObject user);
    }

    private static MockResponse withUser(State s, Router.Call c, UserHandler h) {
        synchronized (s) {
            JsonObject user = s.user(c);
            return user == null ? Replies.error(401, "Please log in again") : h.handle(user);
        }
    }

    private static String userId(JsonObject user) {
        return user == null ? "" : str(user, "_id");
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static double num(JsonObject o, String key) {
        String v = str(o, key).trim();
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round2(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String plain(double v) {
        return new BigDecimal(String.valueOf(v)).stripTrailingZeros().toPlainString();
    }
}
