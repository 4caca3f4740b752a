/* Part of the backend stand-in (see FakeBackend): routes for J28, J29 opinion trading. */
package stub.backend;

final class OpinionRoutes {

    private OpinionRoutes() {
    }

    static void register(Router r, State s) {
    }
}
