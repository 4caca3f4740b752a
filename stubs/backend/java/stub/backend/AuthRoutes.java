/* Part of the backend stand-in (see FakeBackend): routes for onboarding, OTP log-in, one-tap sign-in, sign-up. */
package stub.backend;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

public final class AuthRoutes {

    private static final Pattern MOBILE = Pattern.compile("^[6-9][0-9]{9}$");
    private static final Pattern USERNAME = Pattern.compile("^(?=.*[a-zA-Z])[a-zA-Z0-9]{5,15}$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthRoutes() {
    }

    static void register(Router r, State s) {
        JsonObject seed = s.seed("auth");
        synchronized (s) {
            for (JsonElement e : seed.getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject().deepCopy();
                user.addProperty("sReferLink", inviteLink(str(user, "sReferCode")));
                s.usersByMobile.putIfAbsent(user.get("sMobNum").getAsString(), user);
            }
        }

        // A fresh OTP per request, kept per mobile number (lastOtp reads it). A captcha token, when
        // the app sends one, must be one the reCAPTCHA stand-in issued.
        r.on("POST", Hosts.ENTRY + "auth/send-otp/v2", c -> {
            String captcha = c.header("captcha-token");
            if (captcha != null && !captcha.isEmpty() && !captcha.startsWith("stand-in-")) {
                return Replies.error(403, "Captcha verification failed. Please try again.");
            }
            JsonObject body = c.json();
            String mobile = mobileOf(str(body, "sLogin"));
            // An e-mail (sType E, as the e-mail change sends it) comes with the same +91 prefix;
            // its OTP is kept under the address.
            boolean email = "E".equals(str(body, "sType"));
            if (email && !EMAIL.matcher(mobile).matches()) {
                return Replies.error(422, "Please enter a valid email address.");
            }
            if (!email && !MOBILE.matcher(mobile).matches()) {
                return Replies.error(422, "Please enter a valid mobile number.");
            }
            String otp = String.valueOf(100000 + RANDOM.nextInt(900000));
            JsonObject sent = new JsonObject();
            sent.addProperty("sCode", otp);
            sent.addProperty("eOTPHandler", body.has("eOTPHandler") ? str(body, "eOTPHandler") : "SMS");
            synchronized (s) {
                seed.getAsJsonObject("otps").add(mobile, sent);
            }
            return Replies.ok("OTP sent successfully.", null);
        });

        // A known user gets a token; a new user gets none and goes on to sign up with this OTP.
        r.on("POST", Hosts.GAME + "auth/verify-otp/v3", c -> {
            JsonObject body = c.json();
            String mobile = mobileOf(str(body, "sLogin"));
            String code = str(body, "sCode");
            synchronized (s) {
                JsonObject sent = seed.getAsJsonObject("otps").getAsJsonObject(mobile);
                if (sent == null || !sent.get("sCode").getAsString().equals(code)) {
                    return Replies.error(400, "Invalid OTP. Please enter the correct code.");
                }
                seed.getAsJsonObject("otps").remove(mobile);
                JsonObject reply = new JsonObject();
                reply.addProperty("status", 200);
                reply.addProperty("message", "OTP verified successfully.");
                JsonObject user = s.usersByMobile.get(mobile);
                // A logged-in user verifying a new e-mail (sAuth V, sType E) has it saved.
                JsonObject caller = s.user(c);
                if ("V".equals(str(body, "sAuth")) && "E".equals(str(body, "sType")) && caller != null) {
                    caller.addProperty("sEmail", mobile);
                    caller.addProperty("bIsEmailVerified", true);
                }
                if (user == null) {
                    seed.getAsJsonObject("verifiedOtps").addProperty(mobile, code);
                } else {
                    reply.addProperty("Authorization", newToken(s, mobile));
                    reply.add("data", user);
                }
                return Replies.json(200, reply);
            }
        });

        // Success only for a free username or email and an existing referral code; the screen
        // marks the field valid on success and shows the message of a refusal.
        r.on("POST", Hosts.ENTRY + "auth/check-exist/v1", c -> {
            JsonObject body = c.json();
            String type = str(body, "sType");
            String value = str(body, "sValue");
            synchronized (s) {
                MockResponse refused = checkField(s, type, value);
                if (refused != null) {
                    return refused;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("sType", type);
            data.addProperty("bExist", "R".equals(type));
            return Replies.ok("Success", data);
        });

        r.on("POST", Hosts.ENTRY + "auth/register/v5", c -> {
            JsonObject body = c.json();
            String mobile = mobileOf(str(body, "sLogin"));
            String username = str(body, "sUsername");
            String email = str(body, "sEmail");
            String referral = str(body, "sReferCode");
            synchronized (s) {
                if (s.usersByMobile.containsKey(mobile)) {
                    return Replies.error(409, "This mobile number is already registered.");
                }
                boolean otpVerified = !str(body, "sCode").isEmpty()
                        && str(body, "sCode").equals(str(seed.getAsJsonObject("verifiedOtps"), mobile));
                boolean oneTapVerified = "T".equals(str(body, "sSocialType"))
                        && mobile.equals(str(seed.getAsJsonObject("oneTapTokens"), str(body, "sSocialToken")));
                if (!otpVerified && !oneTapVerified) {
                    return Replies.error(400, "Please verify your mobile number first.");
                }
                MockResponse refused = checkField(s, "U", username);
                if (refused == null && !email.isEmpty()) {
                    refused = checkField(s, "E", email);
                }
                if (refused == null && !referral.isEmpty()) {
                    refused = checkField(s, "R", referral);
                }
                if (refused != null) {
                    return refused;
                }
                seed.getAsJsonObject("verifiedOtps").remove(mobile);
                JsonObject user = new JsonObject();
                user.addProperty("_id", "u" + (1001 + s.usersByMobile.size()));
                user.addProperty("sName", str(body, "sName").isEmpty() ? username : str(body, "sName"));
                user.addProperty("sUsername", username);
                user.addProperty("sMobNum", mobile);
                user.addProperty("sEmail", email);
                user.addProperty("sReferCode", username.toUpperCase(java.util.Locale.ROOT));
                user.addProperty("sReferLink", inviteLink(str(user, "sReferCode")));
                if (!referral.isEmpty()) {
                    user.addProperty("sReferredBy", referral);
                }
                user.addProperty("bIsMobVerified", true);
                s.usersByMobile.put(mobile, user);
                // A new user's wallet: empty, every balance 0.
                WalletRoutes.open(s, user, new JsonArray());
                JsonObject reply = new JsonObject();
                reply.addProperty("type", "success");
                reply.addProperty("message", "Registered successfully.");
                reply.addProperty("Authorization", newToken(s, mobile));
                JsonObject data = new JsonObject();
                data.addProperty("_id", user.get("_id").getAsString());
                reply.add("data", data);
                return Replies.json(200, reply);
            }
        });

        // The one-tap SDK's authorization code, exchanged for the account it was issued for.
        r.on("POST", Hosts.ENTRY + "auth/verify-true-caller/v1", c -> {
            JsonObject body = c.json();
            synchronized (s) {
                JsonObject account = seed.getAsJsonObject("oneTap").getAsJsonObject(str(body, "sUserAuthCode"));
                if (account == null || str(body, "sCodeVerifier").isEmpty()) {
                    return Replies.error(400, "One-tap sign-in failed. Please log in with OTP.");
                }
                String mobile = account.get("sMobNum").getAsString();
                String socialToken = "tc-" + UUID.randomUUID();
                seed.getAsJsonObject("oneTapTokens").addProperty(socialToken, mobile);
                JsonObject profile = account.deepCopy();
                profile.addProperty("sToken", socialToken);
                JsonObject data = new JsonObject();
                data.addProperty("isExist", s.usersByMobile.containsKey(mobile));
                data.add("oProfile", profile);
                return Replies.ok("Success", data);
            }
        });

        r.on("POST", Hosts.ENTRY + "auth/social-login/v3", c -> {
            JsonObject body = c.json();
            String mobile = mobileOf(str(body, "sLogin"));
            synchronized (s) {
                if (!"T".equals(str(body, "sSocialType"))
                        || !mobile.equals(str(seed.getAsJsonObject("oneTapTokens"), str(body, "sSocialToken")))) {
                    return Replies.error(400, "One-tap sign-in failed. Please log in with OTP.");
                }
                JsonObject user = s.usersByMobile.get(mobile);
                if (user == null) {
                    return Replies.error(404, "No account for this mobile number.");
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("status", 200);
                reply.addProperty("message", "Logged in successfully.");
                reply.addProperty("Authorization", newToken(s, mobile));
                reply.add("data", user);
                return Replies.json(200, reply);
            }
        });
    }

    /** The refusal of a username (U), email (E) or referral code (R) sign-up would use, or null. */
    private static MockResponse checkField(State s, String type, String value) {
        switch (type) {
            case "U":
                if (!USERNAME.matcher(value).matches()) {
                    return Replies.error(422, "Please enter a valid username.");
                }
                for (JsonObject user : s.usersByMobile.values()) {
                    if (value.equalsIgnoreCase(str(user, "sUsername"))) {
                        return Replies.error(409, "This username is already taken.");
                    }
                }
                return null;
            case "E":
                if (!EMAIL.matcher(value).matches()) {
                    return Replies.error(422, "*Enter a valid email address");
                }
                for (JsonObject user : s.usersByMobile.values()) {
                    if (value.equalsIgnoreCase(str(user, "sEmail"))) {
                        return Replies.error(409, "This email is already registered.");
                    }
                }
                return null;
            case "R":
                for (JsonObject user : s.usersByMobile.values()) {
                    if (value.equalsIgnoreCase(str(user, "sReferCode"))) {
                        return null;
                    }
                }
                return Replies.error(404, "Invalid referral code.");
            default:
                return Replies.error(422, "Unknown check type.");
        }
    }

    /** The invite a referral code is shared as: the app's link host, the code in shareCode (read on sign-up). */
    private static String inviteLink(String referCode) {
        return "https://link.sampleapp.example/invite?shareCode=" + referCode;
    }

    private static String newToken(State s, String mobile) {
        String token = "tok-" + UUID.randomUUID();
        s.mobileByToken.put(token, mobile);
        return token;
    }

    /** "+919876543210" and "9876543210" are the same number. */
    private static String mobileOf(String login) {
        return login.startsWith("+91") ? login.substring(3) : login;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The OTP last sent to this mobile number (ten digits), or null. */
    public static String lastOtp(State s, String mobile) {
        synchronized (s) {
            JsonObject sent = s.seed("auth").getAsJsonObject("otps").getAsJsonObject(mobile);
            return sent == null ? null : sent.get("sCode").getAsString();
        }
    }

    /** The channel (SMS or WHATSAPP) the last OTP to this number was asked for, or null. */
    public static String lastOtpChannel(State s, String mobile) {
        synchronized (s) {
            JsonObject sent = s.seed("auth").getAsJsonObject("otps").getAsJsonObject(mobile);
            return sent == null ? null : sent.get("eOTPHandler").getAsString();
        }
    }

    /** An account of the one-tap sign-in service: its consent yields this authorization code. */
    public static void addOneTapAccount(State s, String authorizationCode, String mobile, String name) {
        JsonObject account = new JsonObject();
        account.addProperty("sMobNum", mobile);
        account.addProperty("sName", name);
        synchronized (s) {
            s.seed("auth").getAsJsonObject("oneTap").add(authorizationCode, account);
        }
    }

    /** The registered user with this username, or null. */
    public static JsonObject userNamed(State s, String username) {
        synchronized (s) {
            for (Map.Entry<String, JsonObject> e : s.usersByMobile.entrySet()) {
                if (username.equalsIgnoreCase(str(e.getValue(), "sUsername"))) {
                    return e.getValue();
                }
            }
            return null;
        }
    }
}
