/* Part of the backend stand-in (see FakeBackend): routes for J02-J06 onboarding, OTP log-in, one-tap sign-in, sign-up. */
package stub.backend;

final class AuthRoutes {

    private AuthRoutes() {
    }

    static void register(Router r, State s) {
    }
}
