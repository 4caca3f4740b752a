/* Part of the backend stand-in (see FakeBackend): routes for J19-J21, J24 deposit, balance, withdraw, transactions, invoices, TDS. */
package stub.backend;

final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(Router r, State s) {
    }
}
