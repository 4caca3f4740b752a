/* Part of the backend stand-in (see FakeBackend): routes for J31, J34, J38 push token, in-app update download, device sync. */
package stub.backend;

final class BackgroundRoutes {

    private BackgroundRoutes() {
    }

    static void register(Router r, State s) {
    }
}
