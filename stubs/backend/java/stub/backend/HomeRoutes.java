/* Part of the backend stand-in (see FakeBackend): routes for J07-J09, J30, J35, J37, J39 home, reminders, notifications, banners. */
package stub.backend;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(Router r, State s) {
    }
}
