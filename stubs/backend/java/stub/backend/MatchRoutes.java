/* Part of the backend stand-in (see FakeBackend): routes for J10, J11, J13, J14, J16, J17 match details, contests, join, private contests, stats, player info. */
package stub.backend;

final class MatchRoutes {

    private MatchRoutes() {
    }

    static void register(Router r, State s) {
    }
}
