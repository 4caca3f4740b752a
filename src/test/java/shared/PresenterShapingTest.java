/*
 * Hands presenters parsed replies through onSuccess and checks, through a recording view, the
 * reshaped data their views receive. The three subjects are HomePresenter's match ordering,
 * MatchDetailPresenter's team points built from stored player stats, and MoreContentPresenter's
 * flattening of point-system rows. Gson parses inline JSON into the app's response models. In the
 * match-detail test the stats must be stored with setPlayerStats before the team reply arrives,
 * because the team is built by looking up its player ids in them.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.callbacks.MatchDetailCallbacks;
import app.contest.privateleague.MatchDetailPresenter;
import app.home.HomePresenter;
import app.home2.HomeView;
import app.more.ConditionsView;
import app.more2.MoreContentPresenter;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.home.response.ResUpcomingMatchList;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.match_details.ResMyTeam;
import com.tornera.fantasy.api.model.match_details.response.ResMyTeams;
import com.tornera.fantasy.api.model.match_details.response.ResPlayerStats;
import com.tornera.fantasy.api.model.pointsdata.pointssystem.PointSystem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data the presenters reshape before handing it to their views. */
@RunWith(RobolectricTestRunner.class)
public class PresenterShapingTest {

    @After
    public void stopApp() {
        // Koin's global context is stopped so the next test can start it again.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private final Gson gson = new Gson();

    /**
     * Keeps list order, so the assertions check the order the presenter produced.
     */
    private static List<String> ids(List<MatchModel> matches) {
        List<String> ids = new ArrayList<>();
        for (MatchModel match : matches) {
            ids.add(match.getId());
        }
        return ids;
    }

    @Test
    public void upcomingAndSpecialMatchesAreOrderedByStartWithTopMatchesFirst() {
        ViewRecorder rec = new ViewRecorder();
        HomePresenter presenter = new HomePresenter(rec.view(HomeView.class));
        // The top match starts between the other two but is flagged bMatchOnTop, and the specials
        // arrive in reverse start order.
        String list = "{\"data\":{\"upcomingMatches\":["
                + "{\"_id\":\"late\",\"dStartDate\":\"2030-01-03T10:00:00.000Z\",\"bMatchOnTop\":false},"
                + "{\"_id\":\"early\",\"dStartDate\":\"2030-01-01T10:00:00.000Z\",\"bMatchOnTop\":false},"
                + "{\"_id\":\"top\",\"dStartDate\":\"2030-01-02T10:00:00.000Z\",\"bMatchOnTop\":true}],"
                + "\"specialMatches\":["
                + "{\"_id\":\"s2\",\"dStartDate\":\"2030-02-02T10:00:00.000Z\",\"bMatchOnTop\":false},"
                + "{\"_id\":\"s1\",\"dStartDate\":\"2030-02-01T10:00:00.000Z\",\"bMatchOnTop\":false}]}}";
        presenter.onSuccess(23, 200, gson.fromJson(list, ResUpcomingMatchList.class));

        ResUpcomingMatchList shown = (ResUpcomingMatchList) rec.argsOf("showUpcomingMatches")[0];
        // The flagged match comes first, and the rest follow in start order.
        assertEquals(Arrays.asList("top", "early", "late"), ids(shown.getData().getUpcomingMatches()));
        // The specials are sorted by start alone, so s1 moves ahead of s2.
        assertEquals(Arrays.asList("s1", "s2"), ids(shown.getData().getSpecialMatches()));
    }

    @Test
    public void myTeamPointsDoubleTheCaptainAndHalfAgainTheViceCaptain() throws Exception {
        ViewRecorder rec = new ViewRecorder();
        MatchDetailPresenter presenter = new MatchDetailPresenter(rec.view(MatchDetailCallbacks.class));
        // The match's player stats (the code-47 reply) are what the team's player ids are looked
        // up in; an id missing from them adds no player.
        presenter.setPlayerStats(gson.fromJson("{\"data\":{\"matchPlayer\":["
                + "{\"iMatchPlayerId\":\"c\",\"nScoredPoints\":40},"
                + "{\"iMatchPlayerId\":\"vc\",\"nScoredPoints\":20},"
                + "{\"iMatchPlayerId\":\"p\",\"nScoredPoints\":10},"
                + "{\"iMatchPlayerId\":\"bench\",\"nScoredPoints\":99}]}}", ResPlayerStats.class));
        // "gone" is in the team but not in the stats, and "bench" is in the stats but not in the
        // team.
        ResMyTeams teams = gson.fromJson("{\"data\":[{\"_id\":\"t1\",\"sTeamName\":\"T1\","
                + "\"iCaptainId\":\"c\",\"iViceCaptainId\":\"vc\",\"aPlayers\":[\"c\",\"vc\",\"p\",\"gone\"]}]}",
                ResMyTeams.class);
        // Code 30 is the team reply, which is shaped against the stats stored above.
        presenter.onSuccess(30, 200, teams);

        ResMyTeam shown = (ResMyTeam) rec.argsOf("onMyTeam")[0];
        MyTeamModel team = shown.getTeamList().get(0);
        assertEquals("t1", team.getTeamId());
        // Three players: "gone" is dropped because it has no stats entry.
        assertEquals(3, team.getPlayerList().size());
        // The captain's 40 doubles to 80, the vice-captain's 20 becomes 30, and p adds 10, for
        // 120; bench's 99 is not counted.
        assertEquals(80 + 30 + 10, team.getTotalPoints(), 0.001);
        MyTeamPlayerModel captain = team.getPlayerList().get(0);
        // Players follow aPlayers order, so the captain is first and the vice-captain second.
        assertEquals(Integer.valueOf(1), captain.getCaptain());
        assertEquals(Integer.valueOf(1), team.getPlayerList().get(1).getViceCaptain());
        // The stats entry itself keeps its points: the team holds copies.
        assertEquals(40.0, presenter.getPlayerStats().getData().getPlayers().get(0).getScoredPoints(), 0.001);
    }

    @Test
    public void pointSystemRowsAreFlattenedFromBonusRangesAndGroupedByKey() throws Exception {
        ViewRecorder rec = new ViewRecorder();
        MoreContentPresenter presenter = new MoreContentPresenter(rec.view(ConditionsView.class));
        // Code 77 arrives as raw JSON; "nothing" has neither nPoint nor aPoint.
        presenter.onSuccess(77, 200, JsonParser.parseString("{\"data\":["
                + "{\"sKey\":\"run\",\"sName\":\"Run\",\"nPoint\":\"1\"},"
                + "{\"sKey\":\"economy_bonus\",\"sName\":\"Economy\",\"aPoint\":["
                + "{\"nMinValue\":\"2\",\"nRangeFrom\":\"0\",\"nRangeTo\":\"5\",\"nBonus\":\"6\"},"
                + "{\"nMinValue\":\"2\",\"nRangeFrom\":\"5\",\"nRangeTo\":\"6\",\"nBonus\":\"4\"}]},"
                + "{\"sKey\":\"nothing\",\"sName\":\"Neither\"}]}"));

        @SuppressWarnings("unchecked")
        List<PointSystem> rows = (List<PointSystem>) rec.argsOf("showPointSystems")[0];
        // Two range rows from economy_bonus plus run make 3; the row with neither point nor ranges
        // is dropped.
        assertEquals(3, rows.size());
        // The range rows come before run even though run is first in the reply.
        assertEquals(Arrays.asList("economy_bonus", "economy_bonus", "run"),
                Arrays.asList(rows.get(0).getKey(), rows.get(1).getKey(), rows.get(2).getKey()));
        // Range rows take the parent's name and show their bonus; plain rows show their point.
        assertEquals("Economy", rows.get(1).getName());
        // A range row's display name joins nRangeFrom and nRangeTo as "5 - 6".
        assertEquals("5 - 6", rows.get(1).getDisplayName());
        assertEquals("4", rows.get(1).getDisplayPoint());
        // A range row has no point of its own; its bonus is what it displays.
        assertNull(rows.get(0).getPoint());
        assertEquals("1", rows.get(2).getDisplayPoint());
    }
}
