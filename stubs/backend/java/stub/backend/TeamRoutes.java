/* Part of the backend stand-in (see FakeBackend): routes for J12 create and edit teams, backups, expert teams. */
package stub.backend;

final class TeamRoutes {

    private TeamRoutes() {
    }

    static void register(Router r, State s) {
    }
}
