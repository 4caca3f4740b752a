// A method of mymatches/MyMatchesJobTest, parked outside the build (see README.md here).
    /** J11 compare: on a live match, a long press picks the user's team in a contest's leaderboard; another opens the comparison. */
    @Test
    public void liveContestLeaderboardComparesTwoTeams() {
        com.google.gson.JsonObject rival = new com.google.gson.JsonObject();
        rival.addProperty("_id", "ul-rival-live");
        rival.addProperty("iMatchLeagueId", "league-live-mega");
        rival.addProperty("iMatchId", "match-2");
        rival.addProperty("iUserTeamId", "seed-team-9");
        rival.addProperty("iUserId", "seed-user-1");
        rival.addProperty("sUserName", "rohit_k");
        rival.addProperty("sTeamName", "T1");
        backend.state.seed("match").getAsJsonArray("userLeagues").add(rival);

        Activity home = MyMatchesScreens.myMatches(backend);
        statusTab(home, 1);
        await("the live match", () -> page(home, "Live") != null
                && rows(page(home, "Live").getView().findViewById(R.id.rv_match_list)).size() == 1);
        tap(((RecyclerView) page(home, "Live").getView().findViewById(R.id.rv_match_list)).getChildAt(0));
        Activity detail = follow(home);
        detailTab(detail, "My Contests");
        await("my contests", () -> fragment(detail, MyContestsFragment.class).getView() != null
                && rows(fragment(detail, MyContestsFragment.class).getView().findViewById(R.id.rv_my_contests)).size() == 1);
        tap(((RecyclerView) fragment(detail, MyContestsFragment.class).getView().findViewById(R.id.rv_my_contests))
                .getChildAt(0).findViewById(R.id.root));
        await("the contest detail", () -> fragment(detail, app.leaderboard.ContestDetailFragment.class) != null);
        await("the contest's tabs", () -> detail.findViewById(R.id.tab_contest) != null
                && ((com.google.android.material.tabs.TabLayout) detail.findViewById(R.id.tab_contest)).getTabCount() == 3);
        com.google.android.material.tabs.TabLayout tabs = detail.findViewById(R.id.tab_contest);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Leaderboard".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        await("the leaderboard", () -> fragment(detail, app.leaderboard.LeaderboardFragment.class).getView() != null
                && rows(fragment(detail, app.leaderboard.LeaderboardFragment.class).getView().findViewById(R.id.rv_leaderboard)).size() == 2);

        RecyclerView board = fragment(detail, app.leaderboard.LeaderboardFragment.class).getView().findViewById(R.id.rv_leaderboard);
        board.getChildAt(0).findViewById(R.id.ll_main).performLongClick();
        support.AppLogin.idle();
        tap(board.getChildAt(1).findViewById(R.id.ll_main));
        Intent compare = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamComparisonAct",
                compare.getComponent().getClassName());
        assertEquals("match-2-ravi-t1", ((com.tornera.fantasy.api.model.match_details.MyTeamModel)
                compare.getSerializableExtra("68")).getUserTeamId());
    }
