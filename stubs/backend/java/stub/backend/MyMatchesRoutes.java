/* Part of the backend stand-in (see FakeBackend): routes for J15, J18 my matches, my contests, live streams. */
package stub.backend;

final class MyMatchesRoutes {

    private MyMatchesRoutes() {
    }

    static void register(Router r, State s) {
    }
}
