/* Part of the backend stand-in (see FakeBackend): routes for J01 app start: active sports, version check, base URLs, splash banners, maintenance. */
package stub.backend;

final class StartRoutes {

    private StartRoutes() {
    }

    static void register(Router r, State s) {
    }
}
