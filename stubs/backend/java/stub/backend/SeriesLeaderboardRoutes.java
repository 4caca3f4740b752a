/* Part of the backend stand-in (see FakeBackend): routes for J25 series leaderboard. */
package stub.backend;

final class SeriesLeaderboardRoutes {

    private SeriesLeaderboardRoutes() {
    }

    static void register(Router r, State s) {
    }
}
