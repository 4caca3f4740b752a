/* Part of the backend stand-in (see FakeBackend): routes for deposit, balance, withdraw, transactions, invoices, TDS. */
package stub.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * The user's balances live on the user object (State.usersByMobile, the one the profile endpoint
 * returns): nCurrentDepositBalance, nCurrentWinningBalance, nCurrentBonus and their sum
 * nCurrentTotalBalance. The rest of a user's wallet (orders, passbook, bank, withdrawals, invoices)
 * is kept in the "accounts" object of the wallet seed, by mobile number. An order stays unpaid
 * ("P") unless a test marks it paid with {@link #markPaid}.
 */
public final class WalletRoutes {

    private static final String G = Hosts.GAME;

    private WalletRoutes() {
    }

    /** For tests: the user's open orders, and from now on every new one, count as paid. */
    public static void markPaid(State s) {
        synchronized (s) {
            JsonObject w = s.seed("wallet");
            w.addProperty("payOrders", true);
            for (java.util.Map.Entry<String, JsonElement> acc : accounts(s).entrySet()) {
                for (java.util.Map.Entry<String, JsonElement> o : acc.getValue().getAsJsonObject().getAsJsonObject("orders").entrySet()) {
                    o.getValue().getAsJsonObject().addProperty("paid", true);
                }
            }
        }
    }

    /** For tests: the query strings of the passbook requests so far, oldest first. */
    public static java.util.List<String> passbookQueries(State s) {
        synchronized (s) {
            java.util.List<String> out = new java.util.ArrayList<>();
            JsonArray queries = s.seed("wallet").getAsJsonArray("passbookQueries");
            if (queries != null) {
                queries.forEach(q -> out.add(q.getAsString()));
            }
            return out;
        }
    }

    /** For tests: how many deposit orders the user has created. */
    public static int orderCount(State s, String mobile) {
        synchronized (s) {
            JsonObject user = s.usersByMobile.get(mobile);
            return user == null ? 0 : account(s, user).getAsJsonObject("orders").size();
        }
    }

    static void register(Router r, State s) {
        // Users already known (the seed users) get their wallet now, so the profile shows balances.
        synchronized (s) {
            for (JsonObject user : s.usersByMobile.values()) {
                account(s, user);
            }
        }
        // Before the pattern below, which would take it first.
        r.on("GET", G + "setting/fix-deposit/v1", c -> Replies.ok(s.seed("wallet").get("fixDeposit")));
        r.on("GET", G + "setting/{type}/v1", c -> {
            JsonObject set = s.seed("wallet").getAsJsonObject("settings").getAsJsonObject(c.param("type"));
            return set == null ? Replies.error(404, "No such setting") : Replies.ok(set);
        });
        r.on("GET", G + "payment-option/list/v2", c -> Replies.ok(s.seed("wallet").get("paymentOptions")));
        r.on("GET", G + "promocode/list/v1", c -> Replies.ok(promocodes(s, "deposit")));
        r.on("GET", G + "promocode/match/list/{id}/v1", c -> Replies.ok(promocodes(s, "match")));
        r.on("POST", G + "promocode/check/v1", c -> {
            JsonObject body = c.json();
            JsonObject promo = promocode(s, str(body, "sPromo"), "deposit");
            String problem = promoProblem(promo, num(body, "nAmount"));
            return problem != null ? Replies.error(400, problem) : Replies.ok("Promocode applied", publicPromo(promo));
        });
        r.on("POST", G + "promocode/match/check/v1", c -> {
            JsonObject body = c.json();
            JsonObject promo = promocode(s, str(body, "sPromo"), "match");
            if (promo == null) {
                return Replies.error(400, "Invalid promocode");
            }
            if (num(body, "nTeamCount") < num(promo, "nMinTeams")) {
                return Replies.error(400, "Join with at least " + (int) num(promo, "nMinTeams") + " teams to use this promocode");
            }
            return Replies.ok("Promocode applied", publicPromo(promo));
        });
        r.on("POST", G + "gst/gst-breakup/v1", c -> gstBreakup(s, c.json()));
        r.on("POST", G + "payment/create/v3", c -> withUser(s, c, u -> createOrder(s, u, c.json())));
        r.on("GET", G + "deposit-status/{id}/v1", c -> withUser(s, c, u -> depositStatus(s, u, c.param("id"))));

        r.on("GET", G + "bank-details/v2", c -> withUser(s, c, u -> {
            // No account yet: an empty object, which the app reads as "add a bank account".
            JsonElement bank = account(s, u).get("bank");
            return Replies.ok(bank.isJsonNull() ? new JsonObject() : bank);
        }));
        r.on("POST", G + "bank-details/v2", c -> withUser(s, c, u -> saveBank(s, u, c.json(), false)));
        r.on("PUT", G + "bank-details/v2", c -> withUser(s, c, u -> saveBank(s, u, c.json(), true)));
        r.on("GET", G + "bank/v1", c -> {
            String search = c.query("search") == null ? "" : c.query("search").toLowerCase();
            int start = intQuery(c, "start", 0);
            int limit = intQuery(c, "limit", 20);
            JsonArray all = new JsonArray();
            for (JsonElement b : s.seed("wallet").getAsJsonArray("banks")) {
                if (str(b.getAsJsonObject(), "sName").toLowerCase().contains(search)) {
                    all.add(b);
                }
            }
            JsonArray page = new JsonArray();
            for (int i = start; i < all.size() && i < start + limit; i++) {
                page.add(all.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("aData", page);
            data.addProperty("nTotal", all.size());
            return Replies.ok(data);
        });
        r.on("GET", G + "payout-option/list/v2", c -> Replies.ok(s.seed("wallet").get("payoutOptions")));
        r.on("GET", G + "tds/tds-free-amount/v1", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("nTaxFreeAmount", num(s.seed("wallet"), "taxFreeAmount"));
            return Replies.ok(data);
        });
        r.on("POST", G + "tds/tds-breakup/v1", c -> withUser(s, c, u -> Replies.ok(tdsBreakup(s, u, num(c.json(), "nAmount")))));
        r.on("POST", G + "withdraw/{payoutOptionId}/v2", c -> withUser(s, c, u -> withdraw(s, u, c.param("payoutOptionId"), num(c.json(), "nAmount"))));
        r.on("GET", G + "withdraw-request/v2", c -> withUser(s, c, u -> {
            JsonObject pending = pendingWithdrawal(s, u);
            JsonObject data = new JsonObject();
            data.addProperty("pending", pending != null);
            if (pending != null) {
                JsonObject w = new JsonObject();
                w.addProperty("id", str(pending, "id"));
                w.addProperty("nAmount", plain(num(pending, "nAmount")));
                data.add("userWithdraw", w);
            }
            return Replies.ok(data);
        }));
        r.on("GET", G + "withdraw/cancel/{id}/v2", c -> withUser(s, c, u -> cancelWithdrawal(s, u, c.param("id"))));

        r.on("GET", G + "passbook/list/v1", c -> withUser(s, c, u -> Replies.ok(passbook(s, u, c))));
        r.on("GET", G + "invoice/list/v1", c -> withUser(s, c, u -> {
            JsonArray invoices = account(s, u).getAsJsonArray("invoices");
            int start = intQuery(c, "start", 0);
            int limit = intQuery(c, "limit", 20);
            JsonArray page = new JsonArray();
            for (int i = invoices.size() - 1 - start, n = 0; i >= 0 && n < limit; i--, n++) {
                page.add(invoices.get(i));
            }
            return Replies.ok(page);
        }));
        r.on("GET", G + "download/invoice/{id}/v1", c -> withUser(s, c, u -> {
            JsonObject invoice = invoice(s, u, c.param("id"));
            if (invoice == null) {
                return Replies.error(404, "Invoice not found");
            }
            JsonObject data = new JsonObject();
            data.addProperty("sFileUrl", fileUrl(c, "invoice-" + str(invoice, "sInvoiceNo") + ".pdf"));
            return Replies.ok(data);
        }));
        r.on("POST", G + "acknowledge-download/invoice/{id}/v1", c -> withUser(s, c, u -> {
            JsonObject invoice = invoice(s, u, c.param("id"));
            if (invoice == null) {
                return Replies.error(404, "Invoice not found");
            }
            invoice.addProperty("nInvoiceDownloads", (int) num(invoice, "nInvoiceDownloads") + 1);
            return Replies.ok("Download acknowledged", null);
        }));
        r.on("POST", G + "tds/certificate/v1", c -> withUser(s, c, u -> {
            JsonObject body = c.json();
            String year = str(body, "sFinancialYear");
            String quarter = str(body, "sQuarter");
            if (year.isEmpty() || quarter.isEmpty()) {
                return Replies.error(400, "Select a financial year and a quarter");
            }
            JsonObject data = new JsonObject();
            data.addProperty("sFileUrl", fileUrl(c, "tds-" + year.replace('/', '-') + "-" + quarter + ".pdf"));
            return Replies.ok("TDS certificate", data);
        }));
        // The downloads: fetched straight from this server, or through the app's host rewrite.
        for (String files : new String[] {"files/wallet/{name}", "{host}/files/wallet/{name}"}) {
            r.on("GET", files, c -> new MockResponse().setResponseCode(200)
                    .setHeader("Content-Type", "application/pdf")
                    .setBody(pdf(c.param("name"))));
        }
    }

    // ---- deposit ----

    private static JsonArray promocodes(State s, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement p : s.seed("wallet").getAsJsonArray("promocodes")) {
            if (type.equals(str(p.getAsJsonObject(), "eType"))) {
                out.add(publicPromo(p.getAsJsonObject()));
            }
        }
        return out;
    }

    private static JsonObject promocode(State s, String code, String type) {
        for (JsonElement p : s.seed("wallet").getAsJsonArray("promocodes")) {
            JsonObject o = p.getAsJsonObject();
            if (str(o, "sCode").equalsIgnoreCase(code.trim()) && type.equals(str(o, "eType"))) {
                return o;
            }
        }
        return null;
    }

    /** Null when the deposit promocode applies to this amount, else the reason it does not. */
    private static String promoProblem(JsonObject promo, double amount) {
        if (promo == null) {
            return "Invalid promocode";
        }
        if (amount < num(promo, "nMinAmount")) {
            return "This promocode needs a deposit of at least ₹" + plain(num(promo, "nMinAmount"));
        }
        if (promo.has("nMaxAmount") && amount > num(promo, "nMaxAmount")) {
            return "This promocode is for deposits up to ₹" + plain(num(promo, "nMaxAmount"));
        }
        return null;
    }

    /** The promocode as the app's model reads it (code, discount, info, expiry, terms). */
    private static JsonObject publicPromo(JsonObject promo) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"sCode", "nDiscount", "sInfo", "dExpireTime", "aTermsNConditions"}) {
            if (promo.has(k)) {
                o.add(k, promo.get(k));
            }
        }
        return o;
    }

    /** Bonus a valid deposit promocode gives on this amount: nDiscount percent, capped at nMaxBonus. */
    private static double promoBonus(JsonObject promo, double amount) {
        double bonus = amount * num(promo, "nDiscount") / 100.0;
        if (promo.has("nMaxBonus")) {
            bonus = Math.min(bonus, num(promo, "nMaxBonus"));
        }
        return round2(bonus);
    }

    /**
     * The deposit's GST breakup: the amount paid includes GST at gstPercent, so the part that
     * reaches the wallet is amount * 100 / (100 + gstPercent); the GST is repaid as cash, and a valid
     * promocode adds its bonus.
     */
    static JsonObject gstData(State s, double amount, String code) {
        double gstPercent = num(s.seed("wallet"), "gstPercent");
        double afterGst = round2(amount * 100.0 / (100.0 + gstPercent));
        double gst = round2(amount - afterGst);
        JsonObject promo = code.trim().isEmpty() ? null : promocode(s, code, "deposit");
        boolean promoApplies = promo != null && promoProblem(promo, amount) == null;
        JsonObject d = new JsonObject();
        d.addProperty("nRequestedAmount", plain(amount));
        d.addProperty("nAmountAfterGST", plain(afterGst));
        d.addProperty("nGSTAmount", plain(gst));
        d.addProperty("nRepayGSTAmount", plain(gst));
        d.addProperty("sAmountRePayType", "C");
        d.addProperty("nPromocodeBonus", plain(promoApplies ? promoBonus(promo, amount) : 0));
        d.addProperty("ePromoAmountType", "B");
        d.addProperty("sMessage", "");
        if (promoApplies) {
            d.addProperty("sPromocode", str(promo, "sCode"));
        }
        return d;
    }

    private static MockResponse gstBreakup(State s, JsonObject body) {
        double amount = num(body, "nAmount");
        if (amount <= 0) {
            return Replies.error(400, "Enter an amount");
        }
        return Replies.ok(gstData(s, amount, str(body, "sPromocode")));
    }

    private static MockResponse createOrder(State s, JsonObject user, JsonObject body) {
        double amount = num(body, "nAmount");
        JsonObject limits = s.seed("wallet").getAsJsonObject("settings").getAsJsonObject("Deposit");
        if (amount < num(limits, "nMin")) {
            return Replies.error(400, str(limits, "sMinMessage"));
        }
        if (amount > num(limits, "nMax")) {
            return Replies.error(400, str(limits, "sMaxMessage"));
        }
        String code = str(body, "sPromocode");
        if (!code.trim().isEmpty() && promoProblem(promocode(s, code, "deposit"), amount) != null) {
            return Replies.error(400, promoProblem(promocode(s, code, "deposit"), amount));
        }
        JsonObject acc = account(s, user);
        int n = nextId(s);
        JsonObject order = new JsonObject();
        order.addProperty("id", n);
        order.addProperty("order_id", "order_" + n);
        order.addProperty("nAmount", amount);
        order.addProperty("sPromocode", code);
        order.addProperty("paid", s.seed("wallet").has("payOrders"));
        order.addProperty("credited", false);
        acc.getAsJsonObject("orders").add("order_" + n, order);
        JsonObject data = new JsonObject();
        data.addProperty("order_id", "order_" + n);
        data.addProperty("payment_session_id", "session_" + n);
        data.addProperty("gateway", "CASHFREE");
        return Replies.ok("Order created", data);
    }

    /** "P" while unpaid; the first check after a test marked it paid credits the wallet, then "S". */
    private static MockResponse depositStatus(State s, JsonObject user, String orderId) {
        JsonObject acc = account(s, user);
        JsonElement e = acc.getAsJsonObject("orders").get(orderId);
        if (e == null) {
            return Replies.error(404, "Order not found");
        }
        JsonObject order = e.getAsJsonObject();
        if (order.get("paid").getAsBoolean() && !order.get("credited").getAsBoolean()) {
            double amount = num(order, "nAmount");
            JsonObject gst = gstData(s, amount, str(order, "sPromocode"));
            double cash = num(gst, "nAmountAfterGST") + num(gst, "nRepayGSTAmount");
            double bonus = num(gst, "nPromocodeBonus");
            add(user, "nCurrentDepositBalance", cash);
            add(user, "nCurrentBonus", bonus);
            total(user);
            user.addProperty("nTotalDepositCount", String.valueOf((int) num(user, "nTotalDepositCount") + 1));
            user.addProperty("bIsDeposit", true);
            order.addProperty("credited", true);
            passbookEntry(acc, amount, cash, bonus, "Cr", "Deposit", "Deposit " + str(order, "order_id"));
            JsonObject invoice = new JsonObject();
            invoice.addProperty("id", (int) num(order, "id"));
            invoice.addProperty("dProcessedDate", now());
            invoice.addProperty("ePaymentStatus", "S");
            invoice.addProperty("iUserId", str(user, "_id"));
            invoice.addProperty("nCash", (int) amount);
            invoice.addProperty("nInvoiceDownloads", 0);
            invoice.addProperty("sInvoiceNo", "INV" + (int) num(order, "id"));
            invoice.addProperty("sInvoiceUrl", "");
            acc.getAsJsonArray("invoices").add(invoice);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", (int) num(order, "id"));
        data.addProperty("ePaymentStatus", order.get("credited").getAsBoolean() ? "S" : "P");
        data.addProperty("nCash", num(order, "nAmount"));
        return Replies.ok(data);
    }

    // ---- withdraw ----

    private static MockResponse saveBank(State s, JsonObject user, JsonObject body, boolean edit) {
        JsonObject acc = account(s, user);
        if (edit == acc.get("bank").isJsonNull()) {
            return Replies.error(400, edit ? "Add your bank details first" : "Bank details already added");
        }
        for (String k : new String[] {"sAccountHolderName", "sAccountNo", "sIFSC", "sBankName"}) {
            if (str(body, k).trim().isEmpty()) {
                return Replies.error(400, "Please fill in all bank details");
            }
        }
        JsonObject bank = new JsonObject();
        for (String k : new String[] {"sBankName", "sBranchName", "sIFSC", "sAccountNo", "sAccountHolderName"}) {
            bank.addProperty(k, str(body, k));
        }
        bank.addProperty("bIsBankApproved", true);
        acc.add("bank", bank);
        return Replies.ok(edit ? "Bank details updated" : "Bank details added", bank);
    }

    /**
     * TDS on a withdrawal: the part of it above the tax-free amount is taxable at tdsPercent. The
     * requested amount must not exceed the winnings.
     */
    static JsonObject tdsBreakup(State s, JsonObject user, double amount) {
        double taxFree = Math.min(amount, num(s.seed("wallet"), "taxFreeAmount"));
        double taxable = round2(amount - taxFree);
        double percent = num(s.seed("wallet"), "tdsPercent");
        double tds = round2(taxable * percent / 100.0);
        JsonObject d = new JsonObject();
        d.addProperty("dFinancialYear", financialYear());
        d.addProperty("nRequestedAmount", amount);
        d.addProperty("nTaxFreeAmount", taxFree);
        d.addProperty("nTaxableAmount", taxable);
        d.addProperty("nPercentage", percent);
        d.addProperty("nTDSAmount", tds);
        d.addProperty("nAmountAfterTax", round2(amount - tds));
        d.addProperty("nOpeningBalanceOfYear", 0.0);
        d.addProperty("nTotalDepositedAmount", 0.0);
        d.addProperty("nTotalWithdrawalAmount", 0.0);
        d.addProperty("nTotalProcessedAmount", 0.0);
        return d;
    }

    private static MockResponse withdraw(State s, JsonObject user, String payoutOptionId, double amount) {
        JsonObject acc = account(s, user);
        boolean known = false;
        for (JsonElement p : s.seed("wallet").getAsJsonArray("payoutOptions")) {
            known |= payoutOptionId.equals(str(p.getAsJsonObject(), "_id"));
        }
        if (!known) {
            return Replies.error(400, "Select a payout option");
        }
        if (acc.get("bank").isJsonNull()) {
            return Replies.error(400, "Add your bank details first");
        }
        if (pendingWithdrawal(s, user) != null) {
            return Replies.error(400, "A withdrawal request is already pending");
        }
        JsonObject limits = s.seed("wallet").getAsJsonObject("settings").getAsJsonObject("Withdraw");
        if (amount < num(limits, "nMin")) {
            return Replies.error(400, str(limits, "sMinMessage"));
        }
        if (amount > num(limits, "nMax")) {
            return Replies.error(400, str(limits, "sMaxMessage"));
        }
        if (amount > num(user, "nCurrentWinningBalance")) {
            return Replies.error(400, "You can withdraw up to your winnings of ₹" + plain(num(user, "nCurrentWinningBalance")));
        }
        add(user, "nCurrentWinningBalance", -amount);
        total(user);
        JsonObject w = new JsonObject();
        w.addProperty("id", String.valueOf(nextId(s)));
        w.addProperty("nAmount", amount);
        w.addProperty("eStatus", "P");
        w.add("tds", tdsBreakup(s, user, amount));
        acc.getAsJsonArray("withdrawals").add(w);
        passbookEntry(acc, amount, amount, 0, "Dr", "Withdraw", "Withdrawal request");
        return Replies.ok("Withdrawal request submitted", null);
    }

    private static JsonObject pendingWithdrawal(State s, JsonObject user) {
        for (JsonElement w : account(s, user).getAsJsonArray("withdrawals")) {
            if ("P".equals(str(w.getAsJsonObject(), "eStatus"))) {
                return w.getAsJsonObject();
            }
        }
        return null;
    }

    private static MockResponse cancelWithdrawal(State s, JsonObject user, String id) {
        JsonObject pending = pendingWithdrawal(s, user);
        if (pending == null || !id.equals(str(pending, "id"))) {
            return Replies.error(400, "No pending withdrawal with this id");
        }
        pending.addProperty("eStatus", "C");
        double amount = num(pending, "nAmount");
        add(user, "nCurrentWinningBalance", amount);
        total(user);
        passbookEntry(account(s, user), amount, amount, 0, "Cr", "Withdraw-Cancel", "Withdrawal cancelled");
        return Replies.ok("Withdrawal request cancelled", null);
    }

    // ---- passbook ----

    /** Newest first; eType all / cash / bonus; dStartDate..dEndDate in seconds, both inclusive. */
    private static JsonArray passbook(State s, JsonObject user, Router.Call c) {
        JsonObject w = s.seed("wallet");
        if (!w.has("passbookQueries")) {
            w.add("passbookQueries", new JsonArray());
        }
        w.getAsJsonArray("passbookQueries").add(c.url.encodedQuery() == null ? "" : c.url.encodedQuery());
        String type = c.query("eType") == null ? "all" : c.query("eType");
        Long from = c.query("dStartDate") == null ? null : Long.parseLong(c.query("dStartDate"));
        Long to = c.query("dEndDate") == null ? null : Long.parseLong(c.query("dEndDate"));
        JsonArray entries = account(s, user).getAsJsonArray("passbook");
        JsonArray matching = new JsonArray();
        for (int i = entries.size() - 1; i >= 0; i--) {
            JsonObject t = entries.get(i).getAsJsonObject();
            if ("cash".equals(type) && num(t, "nCash") == 0 || "bonus".equals(type) && num(t, "nBonus") == 0) {
                continue;
            }
            long at = Instant.parse(str(t, "dActivityDate")).getEpochSecond();
            if (from != null && at < from || to != null && at > to) {
                continue;
            }
            matching.add(t);
        }
        int offset = intQuery(c, "nOffset", 0);
        int limit = intQuery(c, "nLimit", 20);
        JsonArray page = new JsonArray();
        for (int i = offset; i < matching.size() && i < offset + limit; i++) {
            page.add(matching.get(i));
        }
        return page;
    }

    private static void passbookEntry(JsonObject acc, double amount, double cash, double bonus, String crDr, String kind, String remarks) {
        JsonArray passbook = acc.getAsJsonArray("passbook");
        JsonObject t = new JsonObject();
        t.addProperty("id", "t" + (passbook.size() + 1));
        t.addProperty("iTransactionId", "T" + System.nanoTime());
        t.addProperty("nAmount", amount);
        t.addProperty("nCash", cash);
        t.addProperty("nBonus", bonus);
        t.addProperty("eType", crDr);
        t.addProperty("eTransactionType", kind);
        t.addProperty("sRemarks", remarks);
        t.addProperty("dActivityDate", now());
        t.addProperty("dCreatedAt", t.get("dActivityDate").getAsString());
        passbook.add(t);
    }

    private static JsonObject invoice(State s, JsonObject user, String id) {
        for (JsonElement i : account(s, user).getAsJsonArray("invoices")) {
            if (id.equals(String.valueOf(i.getAsJsonObject().get("id").getAsInt()))) {
                return i.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- state ----

    private interface UserHandler {
        MockResponse handle(JsonObject user);
    }

    private static MockResponse withUser(State s, Router.Call c, UserHandler h) {
        synchronized (s) {
            JsonObject user = s.user(c);
            return user == null ? Replies.error(401, "Please log in again") : h.handle(user);
        }
    }

    private static JsonObject accounts(State s) {
        JsonObject w = s.seed("wallet");
        if (!w.has("accounts")) {
            w.add("accounts", new JsonObject());
        }
        return w.getAsJsonObject("accounts");
    }

    /** The user's wallet, opened with the seed passbook on first use. */
    static JsonObject account(State s, JsonObject user) {
        JsonObject acc = accounts(s).getAsJsonObject(str(user, "sMobNum"));
        return acc != null ? acc : open(s, user, s.seed("wallet").getAsJsonArray("passbook").deepCopy());
    }

    /**
     * Opens the user's wallet with this passbook, and balances that match it on a user object that
     * has none yet (a user signing up opens an empty one).
     */
    static JsonObject open(State s, JsonObject user, JsonArray passbook) {
        String mobile = str(user, "sMobNum");
        JsonObject acc = accounts(s).getAsJsonObject(mobile);
        if (acc == null) {
            acc = new JsonObject();
            acc.add("passbook", passbook);
            acc.add("orders", new JsonObject());
            acc.add("withdrawals", new JsonArray());
            acc.add("invoices", new JsonArray());
            acc.add("bank", JsonNull.INSTANCE);
            accounts(s).add(mobile, acc);
            if (!user.has("nCurrentTotalBalance")) {
                double deposit = 0;
                double winning = 0;
                double bonus = 0;
                for (JsonElement e : acc.getAsJsonArray("passbook")) {
                    JsonObject t = e.getAsJsonObject();
                    double sign = "Cr".equals(str(t, "eType")) ? 1 : -1;
                    bonus += sign * num(t, "nBonus");
                    if ("Win".equals(str(t, "eTransactionType"))) {
                        winning += sign * num(t, "nCash");
                    } else {
                        deposit += sign * num(t, "nCash");
                    }
                }
                user.addProperty("nCurrentDepositBalance", plain(deposit));
                user.addProperty("nCurrentWinningBalance", plain(winning));
                user.addProperty("nCurrentBonus", plain(bonus));
                total(user);
            }
        }
        return acc;
    }

    private static void add(JsonObject user, String key, double delta) {
        user.addProperty(key, plain(round2(num(user, key) + delta)));
    }

    private static void total(JsonObject user) {
        user.addProperty("nCurrentTotalBalance", plain(round2(num(user, "nCurrentDepositBalance")
                + num(user, "nCurrentWinningBalance") + num(user, "nCurrentBonus"))));
    }

    private static int nextId(State s) {
        JsonObject w = s.seed("wallet");
        int n = w.has("nextId") ? w.get("nextId").getAsInt() : 1001;
        w.addProperty("nextId", n + 1);
        return n;
    }

    /** The server's time format, e.g. 2024-01-10T10:00:00.000Z. */
    private static String now() {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .format(java.time.LocalDateTime.now(java.time.ZoneOffset.UTC));
    }

    private static String financialYear() {
        java.time.LocalDate d = java.time.LocalDate.now();
        int start = d.getMonthValue() >= 4 ? d.getYear() : d.getYear() - 1;
        return start + "-" + (start + 1);
    }

    private static String fileUrl(Router.Call c, String name) {
        return c.url.scheme() + "://" + c.url.host() + ":" + c.url.port() + "/files/wallet/" + name;
    }

    /** A one-page PDF naming the file, small enough to serve from memory. */
    private static String pdf(String name) {
        String text = "BT /F1 12 Tf 72 720 Td (" + name.replaceAll("[()\\\\]", "") + ") Tj ET";
        return "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Contents 4 0 R"
                + "/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                + "4 0 obj<</Length " + text.getBytes(StandardCharsets.US_ASCII).length + ">>stream\n" + text
                + "\nendstream endobj\n5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\n"
                + "trailer<</Root 1 0 R>>\n%%EOF\n";
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        String v = str(o, key).trim();
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int intQuery(Router.Call c, String key, int fallback) {
        String v = c.query(key);
        return v == null ? fallback : Integer.parseInt(v);
    }

    private static double round2(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** 250.0 as "250", 12.5 as "12.5". */
    static String plain(double v) {
        return new BigDecimal(String.valueOf(v)).stripTrailingZeros().toPlainString();
    }
}
