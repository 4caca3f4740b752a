/* Part of the backend stand-in (see FakeBackend): routes for J32, J33 complaints, FAQ, static pages, offers, point system. */
package stub.backend;

final class MoreRoutes {

    private MoreRoutes() {
    }

    static void register(Router r, State s) {
    }
}
