/* Part of the backend stand-in (see FakeBackend): routes for J22, J23, J26, J27, J36 profile, KYC, leadership board, referrals. */
package stub.backend;

final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(Router r, State s) {
    }
}
