/* Part of the backend stand-in (see FakeBackend): routes for opinion trading. */
package stub.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * The opinion-trading API (opinion-api host, /v1/app/): the questions of a match, question details,
 * placing a bid (v2/confirm-order), the order book and the activity of a question, and a user's
 * portfolio. Seeded from stubs/backend/data/opinion.json: questions per match (each with a Yes and
 * a No option at seed prices that add up to 10) and resting orders of other traders.
 *
 * <p>Orders are kept. A bid for one side at price p matches resting orders of other traders on the
 * other side whose price is at least 10 - p, best price first; the Yes trader pays 10 minus the No
 * price of the level matched. What is left rests as an unmatched order. A limit bid sends price and
 * quantity; an instant bid sends an amount, bought at the side's best price (whole units). The
 * bid's cost, price times quantity, is paid from the user's balance (deposit, then winnings, then
 * bonus); a cost above nCurrentTotalBalance, a price outside 0.5..9.5, a quantity outside 1..max_qty
 * or a closed question is refused with status false and an error code, and nothing is kept.
 *
 * <p>The order book lists, for each side, what can be bought at once: the unmatched orders of the
 * other side, grouped by price (10 minus their price), best first. Portfolio status "L" is the
 * open questions a user has orders in, "CMP" the settled ones.
 */
public final class OpinionRoutes {

    /** Refusal codes in PlaceBidRes.error.code: 5001 closed question (the app's expired code). */
    static final int EXPIRED = 5001;
    static final int INSUFFICIENT_BALANCE = 5002;
    static final int INVALID_ORDER = 5003;

    private OpinionRoutes() {
    }

    static void register(Router r, State s) {
        String o = Hosts.OPINION;
        r.on("GET", o + "myTrades/{MATCH_ID}/count", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("nQuestionCount", tradedCounts(s, mobile(s, c)).getOrDefault(c.param("MATCH_ID"), 0));
            return envelope("data", data);
        });
        r.on("GET", o + "subcategory/{MATCH_ID}/questions", c -> {
            synchronized (seed(s)) {
                JsonArray out = new JsonArray();
                for (JsonObject q : questions(s, c.param("MATCH_ID"))) {
                    if (open(q)) {
                        out.add(listing(s, q));
                    }
                }
                return envelope("result", out);
            }
        });
        r.on("GET", o + "myTrades/{MATCH_ID}/questions", c -> {
            synchronized (seed(s)) {
                JsonArray out = new JsonArray();
                for (JsonObject q : tradedQuestions(s, c.param("MATCH_ID"), mobile(s, c))) {
                    out.add(listing(s, q));
                }
                return envelope("result", out);
            }
        });
        r.on("GET", o + "question/{QUESTION_ID}/details", c -> {
            synchronized (seed(s)) {
                JsonObject q = question(s, c.param("QUESTION_ID"));
                if (q == null) {
                    return Replies.error(404, "Question not found");
                }
                return envelope("result", details(s, q));
            }
        });
        r.on("POST", o + "v2/confirm-order", c -> {
            JsonObject user = s.user(c);
            if (user == null) {
                return Replies.error(401, "Please log in again");
            }
            synchronized (seed(s)) {
                return placeOrder(s, user, c.json());
            }
        });
        r.on("GET", o + "v2/orderbook", c -> {
            synchronized (seed(s)) {
                JsonObject q = question(s, c.query("event_id"));
                if (q == null) {
                    return Replies.error(404, "Question not found");
                }
                JsonObject data = new JsonObject();
                JsonArray entries = new JsonArray();
                entries.add(bookEntry(s, q, "BUY", "Yes"));
                entries.add(bookEntry(s, q, "SELL", "No"));
                data.add("entries", entries);
                return envelope("data", data);
            }
        });
        r.on("GET", o + "v2/activity", c -> {
            synchronized (seed(s)) {
                JsonArray out = new JsonArray();
                JsonArray trades = seed(s).getAsJsonArray("trades");
                for (int i = trades.size() - 1; i >= 0; i--) {
                    JsonObject t = trades.get(i).getAsJsonObject();
                    if (WalletRoutes.str(t, "question_id").equals(c.query("event_id"))) {
                        out.add(t);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("activity", out);
                return envelope("data", data);
            }
        });
        r.on("GET", o + "portfolio", c -> {
            synchronized (seed(s)) {
                return portfolio(s, mobile(s, c), c.query("match_id"), c.query("status"));
            }
        });
        r.on("GET", o + "eventsPortfolioByQuestionId", c -> {
            synchronized (seed(s)) {
                JsonObject q = question(s, c.query("questionId"));
                if (q == null) {
                    return Replies.error(404, "Question not found");
                }
                return questionPortfolio(s, q, mobile(s, c));
            }
        });
    }

    // ---- placing a bid ----

    private static MockResponse placeOrder(State s, JsonObject user, JsonObject body) {
        JsonObject q = question(s, WalletRoutes.str(body, "questionId"));
        if (q == null) {
            return refusal(INVALID_ORDER, "Question not found");
        }
        if (!open(q)) {
            return refusal(EXPIRED, "This event has expired");
        }
        JsonObject option = null;
        for (JsonElement e : q.getAsJsonArray("options")) {
            if (WalletRoutes.str(e.getAsJsonObject(), "id").equals(WalletRoutes.str(body, "answerId"))) {
                option = e.getAsJsonObject();
            }
        }
        if (option == null) {
            return refusal(INVALID_ORDER, "Choose Yes or No");
        }
        String side = WalletRoutes.str(option, "option");
        double price;
        int quantity;
        if (body.has("amount")) {
            // Instant: the amount buys whole units at the side's best price now.
            price = bestPrice(s, q, side);
            quantity = (int) Math.floor(WalletRoutes.num(body, "amount") / price + 1e-9);
            if (quantity < 1) {
                return refusal(INVALID_ORDER, "The amount buys no unit at " + plain(price));
            }
        } else {
            price = WalletRoutes.num(body, "price");
            quantity = (int) WalletRoutes.num(body, "quantity");
        }
        if (price < 0.5 || price > 9.5) {
            return refusal(INVALID_ORDER, "Price must be between 0.5 and 9.5");
        }
        int maxQty = (int) WalletRoutes.num(q, "max_qty");
        if (quantity < 1 || quantity > maxQty) {
            return refusal(INVALID_ORDER, "Quantity must be between 1 and " + maxQty);
        }
        double cost = round2(price * quantity);
        WalletRoutes.account(s, user);
        if (cost > WalletRoutes.num(user, "nCurrentTotalBalance")) {
            return refusal(INSUFFICIENT_BALANCE, "Insufficient balance");
        }
        pay(user, cost);

        JsonObject order = new JsonObject();
        order.addProperty("id", nextId(s));
        order.addProperty("question_id", WalletRoutes.num(q, "id") > 0 ? (int) WalletRoutes.num(q, "id") : 0);
        order.addProperty("user", WalletRoutes.str(user, "sMobNum"));
        order.addProperty("name", WalletRoutes.str(user, "sUsername"));
        order.addProperty("option", side);
        order.add("answer_id", option.get("id"));
        order.addProperty("price", price);
        order.addProperty("quantity", quantity);
        order.addProperty("matched", 0);
        order.addProperty("investment", cost);
        order.addProperty("created", now());
        match(s, q, order);
        seed(s).getAsJsonArray("orders").add(order);

        JsonObject data = new JsonObject();
        data.addProperty("code", 5000);
        data.add("answer_id", option.get("id"));
        data.addProperty("created", WalletRoutes.str(order, "created"));
        data.addProperty("message", "Order placed");
        data.addProperty("question_end_time", WalletRoutes.str(q, "end_time"));
        data.addProperty("status", status(order));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("statusCode", 200);
        reply.addProperty("message", "Order placed");
        reply.add("data", data);
        return Replies.json(200, reply);
    }

    /** Matches the order against the other side's resting orders of other traders, best first. */
    private static void match(State s, JsonObject q, JsonObject order) {
        String side = WalletRoutes.str(order, "option");
        double price = WalletRoutes.num(order, "price");
        List<JsonObject> counter = new ArrayList<>();
        for (JsonObject c : orders(s, q)) {
            if (!WalletRoutes.str(c, "option").equals(side) && remaining(c) > 0
                    && !WalletRoutes.str(c, "user").equals(WalletRoutes.str(order, "user"))
                    && WalletRoutes.num(c, "price") + price >= 10 - 1e-9) {
                counter.add(c);
            }
        }
        counter.sort((a, b) -> Double.compare(WalletRoutes.num(b, "price"), WalletRoutes.num(a, "price")));
        for (JsonObject c : counter) {
            int m = Math.min(remaining(order), remaining(c));
            if (m <= 0) {
                break;
            }
            order.addProperty("matched", (int) WalletRoutes.num(order, "matched") + m);
            c.addProperty("matched", (int) WalletRoutes.num(c, "matched") + m);
            double otherPrice = WalletRoutes.num(c, "price");
            double yesPrice = "Yes".equals(side) ? 10 - otherPrice : otherPrice;
            JsonObject yes = "Yes".equals(side) ? order : c;
            JsonObject no = "Yes".equals(side) ? c : order;
            JsonObject trade = new JsonObject();
            trade.addProperty("id", nextId(s));
            trade.addProperty("created", now());
            trade.addProperty("matched_quantity", m);
            trade.add("question_id", q.get("id"));
            trade.add("yes_user_details", party(yes, round2(yesPrice), m));
            trade.add("no_user_details", party(no, round2(10 - yesPrice), m));
            seed(s).getAsJsonArray("trades").add(trade);
        }
    }

    private static JsonObject party(JsonObject order, double price, int quantity) {
        JsonObject p = new JsonObject();
        p.addProperty("name", WalletRoutes.str(order, "name"));
        p.addProperty("profile_pic", "");
        p.add("answer_id", order.get("answer_id"));
        p.addProperty("option", WalletRoutes.str(order, "option"));
        p.addProperty("order_price", price);
        p.addProperty("amount", round2(price * quantity));
        return p;
    }

    private static void pay(JsonObject user, double cost) {
        double left = cost;
        for (String key : new String[]{"nCurrentDepositBalance", "nCurrentWinningBalance", "nCurrentBonus"}) {
            double have = WalletRoutes.num(user, key);
            double used = Math.min(have, left);
            user.addProperty(key, WalletRoutes.plain(round2(have - used)));
            left = round2(left - used);
        }
        user.addProperty("nCurrentTotalBalance", WalletRoutes.plain(round2(WalletRoutes.num(user, "nCurrentDepositBalance")
                + WalletRoutes.num(user, "nCurrentWinningBalance") + WalletRoutes.num(user, "nCurrentBonus"))));
    }

    private static MockResponse refusal(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", false);
        reply.addProperty("statusCode", 400);
        reply.addProperty("message", message);
        reply.add("data", JsonNull.INSTANCE);
        reply.add("error", error);
        return Replies.json(200, reply);
    }

    // ---- order book and prices ----

    /**
     * One side of the book: what can be bought on that side at once, i.e. the other side's
     * unmatched orders, grouped by the complementary price (10 minus theirs), best (lowest) first.
     */
    private static JsonObject bookEntry(State s, JsonObject q, String type, String side) {
        TreeMap<Double, Integer> levels = new TreeMap<>();
        for (JsonObject c : orders(s, q)) {
            if (!WalletRoutes.str(c, "option").equals(side) && remaining(c) > 0) {
                levels.merge(round2(10 - WalletRoutes.num(c, "price")), remaining(c), Integer::sum);
            }
        }
        JsonArray book = new JsonArray();
        int total = 0;
        for (Map.Entry<Double, Integer> e : levels.entrySet()) {
            JsonObject level = new JsonObject();
            level.addProperty("price", e.getKey());
            level.addProperty("quantity", e.getValue());
            book.add(level);
            total += e.getValue();
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("order_type", type);
        entry.addProperty("total_quantity", total);
        entry.add("order_book", book);
        return entry;
    }

    /** The price the side can be bought at now: the best level of its book, else its seed price. */
    static double bestPrice(State s, JsonObject q, String side) {
        double best = Double.MAX_VALUE;
        for (JsonObject c : orders(s, q)) {
            if (!WalletRoutes.str(c, "option").equals(side) && remaining(c) > 0) {
                best = Math.min(best, round2(10 - WalletRoutes.num(c, "price")));
            }
        }
        if (best != Double.MAX_VALUE) {
            return best;
        }
        for (JsonElement e : q.getAsJsonArray("options")) {
            if (side.equals(WalletRoutes.str(e.getAsJsonObject(), "option"))) {
                return WalletRoutes.num(e.getAsJsonObject(), "price");
            }
        }
        return 5;
    }

    // ---- question views ----

    private static JsonObject listing(State s, JsonObject q) {
        JsonObject item = q.deepCopy();
        item.remove("description");
        item.add("options", options(s, q));
        item.addProperty("trades", trades(s, q));
        return item;
    }

    private static JsonObject details(State s, JsonObject q) {
        JsonObject d = q.deepCopy();
        d.add("options", options(s, q));
        d.addProperty("trades", trades(s, q));
        double volume = 0;
        for (JsonElement e : seed(s).getAsJsonArray("trades")) {
            JsonObject t = e.getAsJsonObject();
            if (WalletRoutes.str(t, "question_id").equals(WalletRoutes.str(q, "id"))) {
                volume += WalletRoutes.num(t, "matched_quantity") * 10;
            }
        }
        d.addProperty("volume", round2(volume));
        return d;
    }

    private static JsonArray options(State s, JsonObject q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("options")) {
            JsonObject opt = e.getAsJsonObject().deepCopy();
            opt.addProperty("price", bestPrice(s, q, WalletRoutes.str(opt, "option")));
            opt.addProperty("question_id", WalletRoutes.str(q, "id"));
            out.add(opt);
        }
        return out;
    }

    private static int trades(State s, JsonObject q) {
        int n = 0;
        for (JsonElement e : seed(s).getAsJsonArray("trades")) {
            if (WalletRoutes.str(e.getAsJsonObject(), "question_id").equals(WalletRoutes.str(q, "id"))) {
                n++;
            }
        }
        return n;
    }

    // ---- portfolio ----

    /** "L": open questions of the match with the user's orders; "CMP": settled ones. */
    private static MockResponse portfolio(State s, String mobile, String matchId, String status) {
        boolean completed = "CMP".equals(status);
        JsonArray list = new JsonArray();
        double investment = 0;
        double value = 0;
        for (JsonObject q : tradedQuestions(s, matchId, mobile)) {
            if (open(q) == completed) {
                continue;
            }
            List<JsonObject> mine = userOrders(s, q, mobile);
            double invested = 0;
            double returns = 0;
            for (JsonObject order : mine) {
                invested += WalletRoutes.num(order, "investment");
                returns += returnOf(q, order);
            }
            JsonObject item = new JsonObject();
            item.add("questionId", q.get("id"));
            item.add("id", q.get("id"));
            item.add("question", q.get("question"));
            item.addProperty("match_id", WalletRoutes.str(q, "match_id"));
            item.addProperty("investment", round2(invested));
            item.addProperty("invested_amount", round2(invested));
            item.addProperty("orders_status", ordersStatus(mine));
            item.addProperty("status", completed ? "COMPLETED" : "LIVE");
            item.addProperty("is_settled", completed ? 1 : 0);
            item.addProperty("return_amount", completed ? round2(returns - invested) : 0);
            item.addProperty("end_time", WalletRoutes.str(q, "end_time"));
            list.add(item);
            investment += invested;
            value += completed ? returns : invested;
        }
        JsonObject data = new JsonObject();
        data.addProperty("investment", round2(investment));
        data.addProperty("currentValue", round2(value));
        data.addProperty("liveReturn", round2(value - investment));
        data.add("list", list);
        return envelope("data", data);
    }

    private static MockResponse questionPortfolio(State s, JsonObject q, String mobile) {
        boolean settled = !open(q);
        JsonArray events = new JsonArray();
        double invested = 0;
        double returns = 0;
        for (JsonObject order : userOrders(s, q, mobile)) {
            int quantity = (int) WalletRoutes.num(order, "quantity");
            int matched = (int) WalletRoutes.num(order, "matched");
            double price = WalletRoutes.num(order, "price");
            double ret = returnOf(q, order);
            JsonObject e = new JsonObject();
            e.addProperty("answer", WalletRoutes.str(order, "option"));
            e.add("answer_id", order.get("answer_id"));
            e.addProperty("random_id", "OD" + WalletRoutes.str(order, "id"));
            e.addProperty("bid_status", settled && matched > 0 ? "SETTLED" : status(order));
            e.addProperty("created", WalletRoutes.str(order, "created"));
            e.addProperty("investment", WalletRoutes.num(order, "investment"));
            e.addProperty("quantity", quantity);
            e.addProperty("matched_quantity", matched);
            e.addProperty("unmatched_quantity", quantity - matched);
            e.addProperty("order_price", price);
            e.addProperty("trade_price", price);
            e.addProperty("winnings", settled ? round2(ret - WalletRoutes.num(order, "investment")) : 0);
            events.add(e);
            invested += WalletRoutes.num(order, "investment");
            returns += ret;
        }
        JsonObject question = new JsonObject();
        question.add("question_id", q.get("id"));
        question.add("question", q.get("question"));
        question.addProperty("status", settled ? "COMPLETED" : "LIVE");
        question.addProperty("is_settled", settled ? 1 : 0);
        question.addProperty("settled_option", WalletRoutes.str(q, "settled_option"));
        question.addProperty("total_investments", round2(invested));
        question.addProperty("total_returns", settled ? round2(returns - invested) : 0);
        question.addProperty("end_time", WalletRoutes.str(q, "end_time"));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", "");
        reply.add("question", question);
        reply.add("result", events);
        return Replies.json(200, reply);
    }

    /**
     * What an order gives back once its question settles: 10 per matched unit on the winning side,
     * and the unmatched part refunded at its price. Before settlement, nothing.
     */
    private static double returnOf(JsonObject q, JsonObject order) {
        if (open(q)) {
            return 0;
        }
        int matched = (int) WalletRoutes.num(order, "matched");
        double refund = (WalletRoutes.num(order, "quantity") - matched) * WalletRoutes.num(order, "price");
        boolean won = WalletRoutes.str(order, "option").equals(WalletRoutes.str(q, "settled_option"));
        return round2((won ? matched * 10.0 : 0) + refund);
    }

    private static String ordersStatus(List<JsonObject> orders) {
        int quantity = 0;
        int matched = 0;
        for (JsonObject o : orders) {
            quantity += (int) WalletRoutes.num(o, "quantity");
            matched += (int) WalletRoutes.num(o, "matched");
        }
        return matched == 0 ? "UNMATCHED" : matched == quantity ? "MATCHED" : "PARTIALLY_MATCHED";
    }

    private static String status(JsonObject order) {
        int matched = (int) WalletRoutes.num(order, "matched");
        return matched == 0 ? "UNMATCHED" : matched == (int) WalletRoutes.num(order, "quantity") ? "MATCHED" : "PARTIALLY_MATCHED";
    }

    // ---- state ----

    private static JsonObject seed(State s) {
        JsonObject o = s.seed("opinion");
        synchronized (o) {
            if (!o.has("trades")) {
                o.add("trades", new JsonArray());
            }
        }
        return o;
    }

    /** The caller's mobile number, or "" when the request carries no known token. */
    private static String mobile(State s, Router.Call c) {
        JsonObject user = s.user(c);
        return user == null ? "" : WalletRoutes.str(user, "sMobNum");
    }

    private static List<JsonObject> questions(State s, String matchId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed(s).getAsJsonArray("questions")) {
            if (WalletRoutes.str(e.getAsJsonObject(), "match_id").equals(matchId)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject question(State s, String id) {
        for (JsonElement e : seed(s).getAsJsonArray("questions")) {
            if (WalletRoutes.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's (by mobile) "My Trades" counts: for each match, how many of its questions the user has traded on. */
    static Map<String, Integer> tradedCounts(State s, String mobile) {
        synchronized (seed(s)) {
            Map<String, Integer> out = new HashMap<>();
            for (JsonElement e : seed(s).getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                if (!userOrders(s, q, mobile).isEmpty()) {
                    out.merge(WalletRoutes.str(q, "match_id"), 1, Integer::sum);
                }
            }
            return out;
        }
    }

    private static List<JsonObject> tradedQuestions(State s, String matchId, String mobile) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject q : questions(s, matchId)) {
            if (!userOrders(s, q, mobile).isEmpty()) {
                out.put(WalletRoutes.str(q, "id"), q);
            }
        }
        return new ArrayList<>(out.values());
    }

    private static List<JsonObject> orders(State s, JsonObject q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed(s).getAsJsonArray("orders")) {
            if (WalletRoutes.str(e.getAsJsonObject(), "question_id").equals(WalletRoutes.str(q, "id"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> userOrders(State s, JsonObject q, String mobile) {
        List<JsonObject> out = new ArrayList<>();
        if (mobile.isEmpty()) {
            return out;
        }
        for (JsonObject o : orders(s, q)) {
            if (mobile.equals(WalletRoutes.str(o, "user"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The orders a user holds, by question id (for tests reading what the app placed). */
    public static List<JsonObject> ordersOf(State s, String mobile) {
        synchronized (seed(s)) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : seed(s).getAsJsonArray("orders")) {
                if (mobile.equals(WalletRoutes.str(e.getAsJsonObject(), "user"))) {
                    out.add(e.getAsJsonObject());
                }
            }
            return out;
        }
    }

    private static int remaining(JsonObject order) {
        return (int) (WalletRoutes.num(order, "quantity") - WalletRoutes.num(order, "matched"));
    }

    /** Open: active (status 1) and not settled. */
    private static boolean open(JsonObject q) {
        return WalletRoutes.num(q, "status") == 1 && WalletRoutes.num(q, "is_settled") == 0;
    }

    private static int nextId(State s) {
        JsonObject o = seed(s);
        int n = o.has("nextId") ? o.get("nextId").getAsInt() : 5001;
        o.addProperty("nextId", n + 1);
        return n;
    }

    private static MockResponse envelope(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", "");
        o.addProperty("timestamp", now());
        o.add(key, value);
        return Replies.json(200, o);
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static double round2(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String plain(double v) {
        return WalletRoutes.plain(round2(v));
    }
}
