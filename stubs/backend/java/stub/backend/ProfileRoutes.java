/* Part of the backend stand-in (see FakeBackend): routes for profile, KYC, leadership board, referrals. */
package stub.backend;

import java.time.Instant;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

public final class ProfileRoutes {

    static final Pattern PAN = Pattern.compile("^[A-Z]{5}[0-9]{4}[A-Z]$");
    static final Pattern AADHAAR = Pattern.compile("^[2-9][0-9]{11}$");
    static final Pattern IFSC = Pattern.compile("^[A-Z]{4}0[A-Z0-9]{6}$");
    static final Pattern ACCOUNT = Pattern.compile("^[0-9]{9,18}$");
    static final Pattern PIN = Pattern.compile("^[1-9][0-9]{5}$");
    static final String[] PROFILE_FIELDS = {"sName", "eGender", "iStateId", "iCityId", "dDob", "iCountryId", "sAddress",
        "nPinCode", "sProPic"};

    private ProfileRoutes() {
    }

    static void register(Router r, State s) {
        JsonObject seed = s.seed("profile");

        r.on("GET", Hosts.GAME + "profile/v2", c -> withUser(s, c, u -> Replies.ok(u)));

        r.on("GET", Hosts.GAME + "profile-statistics/v1", c -> withUser(s, c, u -> {
            JsonObject stats = u.deepCopy();
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("statistics").entrySet()) {
                if (!stats.has(e.getKey())) {
                    stats.add(e.getKey(), e.getValue());
                }
            }
            return Replies.ok(stats);
        }));

        // Saves the edited details (or the profile picture's path) into the user object the other
        // routes return.
        r.on("PUT", Hosts.GAME + "profile/v1", c -> withUser(s, c, u -> {
            JsonObject body = c.json();
            String name = str(body, "sName");
            if (body.has("sName") && !name.matches("^[A-Za-z ]{2,50}$")) {
                return Replies.error(422, "Please enter a valid name.");
            }
            if (body.has("nPinCode") && !str(body, "nPinCode").isEmpty() && !PIN.matcher(str(body, "nPinCode")).matches()) {
                return Replies.error(422, "Please enter a valid pin code.");
            }
            for (String field : PROFILE_FIELDS) {
                if (body.has(field) && !body.get(field).isJsonNull()) {
                    u.add(field, body.get(field));
                }
            }
            return Replies.ok("Profile updated successfully.", u);
        }));

        r.on("POST", Hosts.GAME + "profile/pre-signed-url/v1", c -> withUser(s, c, u -> preSigned(u, "PROFILE", c)));
        r.on("POST", Hosts.GAME + "pre-signed-url/{type}/v1", c -> withUser(s, c, u -> preSigned(u, c.param("type"), c)));

        r.on("GET", Hosts.GAME + "kyc/v2", c -> withUser(s, c, u -> Replies.ok(kyc(u))));
        r.on("GET", Hosts.CONTEST + "kyc/v2", c -> withUser(s, c, u -> Replies.ok(kyc(u))));
        r.on("GET", Hosts.GAME + "kyc/disclaimer/v1", c -> Replies.ok(seed.getAsJsonObject("disclaimer")));
        r.on("GET", Hosts.CONTEST + "rules/aadhar/v1", c -> Replies.ok(seed.getAsJsonObject("aadharRule")));

        // Aadhaar by number (contest host) is verified at once; by the two images (game host) it
        // waits for review.
        r.on("POST", Hosts.CONTEST + "kyc/aadhar-verify/v5", c -> withUser(s, c, u -> {
            String number = str(c.json(), "aadhaarNumber").replace(" ", "");
            if (!AADHAAR.matcher(number).matches()) {
                return Replies.error(422, "Please enter a valid 12 digit Aadhaar number.");
            }
            JsonObject doc = doc(u, "oAadhaar", "A");
            doc.addProperty("sAadharHashedNumber", "XXXXXXXX" + number.substring(8));
            doc.addProperty("sAadharName", str(u, "sName"));
            return Replies.ok("Aadhaar verified successfully.", kyc(u));
        }));
        r.on("POST", Hosts.GAME + "kyc/aadhar-verify/v5", c -> withUser(s, c, u -> {
            JsonObject body = c.json();
            if (str(body, "aadhaarFront").isEmpty() || str(body, "aadhaarBack").isEmpty()) {
                return Replies.error(422, "Please upload both sides of your Aadhaar card.");
            }
            JsonObject doc = doc(u, "oAadhaar", "P");
            doc.addProperty("sFrontImage", str(body, "aadhaarFront"));
            doc.addProperty("sBackImage", str(body, "aadhaarBack"));
            return Replies.ok("Aadhaar sent for review.", kyc(u));
        }));

        r.on("POST", Hosts.CONTEST + "kyc/pan-verify/v6", c -> withUser(s, c, u -> {
            JsonObject body = c.json();
            String number = str(body, "panNumber").toUpperCase(Locale.ROOT);
            // The card's image comes as panImage or, uploaded through the pre-signed URL, as the
            // stored path in referenceId (the PAN step's upload).
            String image = str(body, "panImage").isEmpty() && !str(body, "referenceId").isEmpty()
                    ? "https://" + StorageRoutes.BUCKET + str(body, "referenceId") : str(body, "panImage");
            boolean byImage = number.isEmpty() && !image.isEmpty();
            if (!byImage && !PAN.matcher(number).matches()) {
                return Replies.error(422, "Please enter a valid PAN number.");
            }
            if (str(body, "panFullName").trim().isEmpty() || str(body, "dob").isEmpty()) {
                return Replies.error(422, "Please enter the name and date of birth on your PAN card.");
            }
            JsonObject doc = doc(u, "oPan", byImage ? "P" : "A");
            doc.addProperty("sName", str(body, "panFullName"));
            doc.addProperty("sDateOfBirth", str(body, "dob"));
            doc.addProperty("sPansHashedNumber", byImage ? "" : "XXXXXX" + number.substring(6));
            doc.addProperty("sImage", image);
            return Replies.ok("PAN verified successfully.", kyc(u));
        }));

        // Penny drop: the account number and IFSC (contest host) are checked and verified at once;
        // a passbook image (game host) waits for review.
        r.on("POST", Hosts.CONTEST + "kyc/penny-drop-verify/v5", c -> withUser(s, c, u -> {
            JsonObject body = c.json();
            String account = str(body, "bankAccountNumber");
            String ifsc = str(body, "bankIfscCode").toUpperCase(Locale.ROOT);
            if (!ACCOUNT.matcher(account).matches()) {
                return Replies.error(422, "Please enter a valid account number.");
            }
            if (!IFSC.matcher(ifsc).matches()) {
                return Replies.error(422, "Please enter a valid IFSC code.");
            }
            JsonElement bank = seed.getAsJsonObject("banks").get(ifsc.substring(0, 4));
            if (bank == null) {
                return Replies.error(422, "No bank found for this IFSC code.");
            }
            JsonObject doc = doc(u, "oBank", "A");
            doc.addProperty("sAccountNo", "XXXXXX" + account.substring(account.length() - 4));
            doc.addProperty("sIFSC", ifsc);
            doc.addProperty("sBankName", bank.getAsString());
            return Replies.ok("Bank account verified successfully.", kyc(u));
        }));
        r.on("POST", Hosts.GAME + "kyc/penny-drop-verify/v5", c -> withUser(s, c, u -> {
            String image = str(c.json(), "bankDoc");
            if (image.isEmpty()) {
                return Replies.error(422, "Please upload your bank passbook.");
            }
            doc(u, "oBank", "P").addProperty("sImage", image);
            return Replies.ok("Bank details sent for review.", kyc(u));
        }));

        r.on("GET", Hosts.GAME + "leadership-board/v2", c -> withUser(s, c,
            u -> Replies.ok(seed.getAsJsonObject("leadershipBoard"))));

        // Earnings between dStartDate and dEndDate (epoch seconds, start included, end excluded; the
        // app sends the day after the chosen end date); without dates, all earnings.
        r.on("GET", Hosts.GAME + "affiliate/v1", c -> withUser(s, c, u -> {
            long from = Long.MIN_VALUE;
            long to = Long.MAX_VALUE;
            if (c.query("dStartDate") != null || c.query("dEndDate") != null) {
                try {
                    from = Long.parseLong(c.query("dStartDate")) * 1000;
                    to = Long.parseLong(c.query("dEndDate")) * 1000;
                } catch (NumberFormatException | NullPointerException e) {
                    return Replies.error(422, "Please select a start and an end date.");
                }
                if (from > to) {
                    return Replies.error(422, "The start date must be before the end date.");
                }
            }
            // The user's own referral earnings, by mobile number; a user with none seeded has none.
            JsonObject all = seed.getAsJsonObject("affiliate").getAsJsonObject(str(u, "sMobNum"));
            JsonArray events = new JsonArray();
            for (JsonElement e : all == null ? new JsonArray() : all.getAsJsonArray("aEvents")) {
                long at = Instant.parse(e.getAsJsonObject().get("dCreatedAt").getAsString()).toEpochMilli();
                if (at >= from && at < to) {
                    events.add(e);
                }
            }
            JsonObject data = new JsonObject();
            data.add("aEvents", events);
            // The referrals: those seeded (friends who joined before, not held here) and the users
            // who signed up with the user's referral code.
            int referred = all == null ? 0 : all.get("nReferralCount").getAsInt();
            String code = str(u, "sReferCode");
            for (JsonObject other : s.usersByMobile.values()) {
                if (!code.isEmpty() && code.equalsIgnoreCase(str(other, "sReferredBy"))) {
                    referred++;
                }
            }
            data.addProperty("nReferralCount", referred);
            return Replies.ok(data);
        }));
    }

    interface UserHandler {
        MockResponse handle(JsonObject user);
    }

    /** Runs the handler with the caller's user; a request without a known token gets 401. */
    static MockResponse withUser(State s, Router.Call c, UserHandler handler) {
        synchronized (s) {
            JsonObject user = s.user(c);
            if (user == null) {
                return Replies.error(401, "Your session has expired. Please log in again.");
            }
            return handler.handle(user);
        }
    }

    static MockResponse preSigned(JsonObject user, String type, Router.Call c) {
        String fileName = str(c.json(), "sFileName");
        if (fileName.isEmpty()) {
            return Replies.error(422, "File name is required.");
        }
        String name = str(user, "_id") + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = type + "/" + name;
        JsonObject data = new JsonObject();
        data.addProperty("sUrl", StorageRoutes.uploadUrl(type, name));
        data.addProperty("sPath", path);
        return Replies.ok(data);
    }

    /** The user's KYC documents ({oAadhaar, oPan, oBank, count}), kept in the user object. */
    static JsonObject kyc(JsonObject user) {
        if (!user.has("oKyc")) {
            JsonObject k = new JsonObject();
            for (String d : new String[] {"oAadhaar", "oPan", "oBank"}) {
                JsonObject doc = new JsonObject();
                doc.addProperty("eStatus", "N");
                k.add(d, doc);
            }
            JsonObject count = new JsonObject();
            count.addProperty("aadhaarLiteHit", 0);
            count.addProperty("panPlusHit", 0);
            count.addProperty("pennyDropHit", 0);
            count.addProperty("aadhaarOcrMandatory", false);
            count.addProperty("panOcrMandatory", false);
            count.addProperty("bankOcrMandatory", false);
            k.add("count", count);
            user.add("oKyc", k);
        }
        return user.getAsJsonObject("oKyc");
    }

    static JsonObject doc(JsonObject user, String name, String status) {
        JsonObject k = kyc(user);
        JsonObject doc = k.getAsJsonObject(name);
        doc.addProperty("eStatus", status);
        doc.addProperty("dUpdatedAt", Instant.now().toString());
        String hit = name.equals("oAadhaar") ? "aadhaarLiteHit" : name.equals("oPan") ? "panPlusHit" : "pennyDropHit";
        JsonObject count = k.getAsJsonObject("count");
        if (count == null) {
            // Documents seeded by a test without their hit counts.
            count = new JsonObject();
            k.add("count", count);
        }
        count.addProperty(hit, count.has(hit) ? count.get(hit).getAsInt() + 1 : 1);
        return doc;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
