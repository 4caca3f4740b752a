/* Part of the backend stand-in (see FakeBackend): every area's routes, registered once. */
package stub.backend;

final class Routes {

    private Routes() {
    }

    static void registerAll(Router r, State s) {
        StartRoutes.register(r, s);
        AuthRoutes.register(r, s);
        HomeRoutes.register(r, s);
        MatchRoutes.register(r, s);
        TeamRoutes.register(r, s);
        MyMatchesRoutes.register(r, s);
        WalletRoutes.register(r, s);
        ProfileRoutes.register(r, s);
        MoreRoutes.register(r, s);
        SeriesLeaderboardRoutes.register(r, s);
        OpinionRoutes.register(r, s);
        BackgroundRoutes.register(r, s);
        StorageRoutes.register(r, s);
    }
}
