/*
 * Holds app-wide Boolean switches as static constants fixed once the class is initialized. A block
 * of plain aliases resolves to Boolean.TRUE or Boolean.FALSE. Named feature flags are copied from
 * the build configuration class, and two values are hard-coded. No field is reassigned after class
 * initialization.
 */
package app.game;

public final class BooleanFlags {
    public static final Boolean trueFlagPrimary;
    public static final Boolean trueFlagSecondary;
    public static final Boolean falseFlagPrimary;
    public static final Boolean trueFlagTertiary;
    public static final Boolean trueFlagQuaternary;
    public static final Boolean trueFlagQuinary;
    public static final Boolean falseFlagSecondary;
    public static final Boolean falseFlagTertiary;
    public static final Boolean falseFlagQuaternary;
    public static final Boolean trueFlagSenary;
    public static final Boolean trueFlagSeptenary;
    public static final Boolean trueFlagOctonary;
    public static final Boolean trueFlagNonary;
    public static final Boolean falseFlagQuinary;
    public static final Boolean trueFlagDenary;
    public static final Boolean trueFlagUndenary;
    public static final Boolean trueFlagDuodenary;
    public static final Boolean trueFlagTredenary;
    public static final Boolean falseFlagSenary;
    public static final Boolean trueFlagQuattuordenary;
    static {
        // Each alias is assigned from the one set just before it, so every trueFlag field ends up
        // as Boolean.TRUE and every falseFlag field as Boolean.FALSE. The statements must keep
        // this order, because reading a blank final field by simple name before it is assigned
        // will not compile.
        trueFlagPrimary = Boolean.TRUE;
        trueFlagSecondary = trueFlagPrimary;
        falseFlagPrimary = Boolean.FALSE;
        trueFlagTertiary = trueFlagSecondary;
        trueFlagQuaternary = trueFlagTertiary;
        trueFlagQuinary = trueFlagQuaternary;
        // The false chain runs apart from the true chain: falseFlagSecondary through
        // falseFlagSenary each copy the previous false alias.
        falseFlagSecondary = falseFlagPrimary;
        falseFlagTertiary = falseFlagSecondary;
        falseFlagQuaternary = falseFlagTertiary;
        trueFlagSenary = trueFlagQuinary;
        trueFlagSeptenary = trueFlagSenary;
        trueFlagOctonary = trueFlagSeptenary;
        trueFlagNonary = trueFlagOctonary;
        falseFlagQuinary = falseFlagQuaternary;
        trueFlagDenary = trueFlagNonary;
        trueFlagUndenary = trueFlagDenary;
        trueFlagDuodenary = trueFlagUndenary;
        trueFlagTredenary = trueFlagDuodenary;
        falseFlagSenary = falseFlagQuinary;
        trueFlagQuattuordenary = trueFlagTredenary;
    }

    // The named build flags the code reads, with the values of com.fantasy.sg11.BuildConfig.
    public static final Boolean IS_RMG_ENABLED = com.fantasy.sg11.BuildConfig.IS_RMG_ENABLED;
    /**
     * These are copied once at class initialization and never reassigned, so they cannot be
     * toggled while the app runs.
     */
    public static final Boolean IS_PLAY_STORE_VARIANT = com.fantasy.sg11.BuildConfig.IS_PLAY_STORE_VARIANT;
    public static final Boolean IS_DEPOSIT_ENABLED = com.fantasy.sg11.BuildConfig.IS_DEPOSIT_ENABLED;
    public static final Boolean HAS_FEATURE_KYC = com.fantasy.sg11.BuildConfig.HAS_FEATURE_KYC;
    public static final Boolean HAS_FEATURE_KYC_CHECK = com.fantasy.sg11.BuildConfig.HAS_FEATURE_KYC_CHECK;
    public static final Boolean HAS_FEATURE_ADDCASH = com.fantasy.sg11.BuildConfig.HAS_FEATURE_ADDCASH;
    public static final Boolean HAS_FEATURE_BANNERS = com.fantasy.sg11.BuildConfig.HAS_FEATURE_BANNERS;
    public static final Boolean HAS_FEATURE_OFFERS = com.fantasy.sg11.BuildConfig.HAS_FEATURE_OFFERS;
    public static final Boolean HAS_FEATURE_LOCATION = com.fantasy.sg11.BuildConfig.HAS_FEATURE_LOCATION;
    public static final Boolean HAS_FEATURE_TRANSACTION_FILTER = com.fantasy.sg11.BuildConfig.HAS_FEATURE_TRANSACTION_FILTER;
    public static final Boolean HAS_FEATURE_CHECK_AT_LOGIN = com.fantasy.sg11.BuildConfig.HAS_FEATURE_CHECK_AT_LOGIN;
    public static final Boolean HAS_FEATURE_MOBILE_OTP_VERIFICATION = com.fantasy.sg11.BuildConfig.HAS_FEATURE_MOBILE_OTP_VERIFICATION;
    public static final Boolean HAS_FEATURE_FIREBASE_ANALYTICS = com.fantasy.sg11.BuildConfig.HAS_FEATURE_FIREBASE_ANALYTICS;
    /**
     * Static initializers run top to bottom, so this alias sees the value just copied into
     * HAS_FEATURE_FIREBASE_ANALYTICS. Moving it above that field would be an illegal forward
     * reference and would not compile.
     */
    public static final Boolean firebaseAnalyticsEnabled = HAS_FEATURE_FIREBASE_ANALYTICS;
    public static final Boolean SHOW_ALL_CONTEST_FOR_COMPLETED_LIVE_MATCH = com.fantasy.sg11.BuildConfig.SHOW_ALL_CONTEST_FOR_COMPLETED_LIVE_MATCH;
    // Off: the point-system screen then has its four fixed tabs (DepositFragment2).
    public static final Boolean HAS_FEATURE_100BALLS_POINT_SYSTEM = Boolean.FALSE;
    // Two more trueFlag aliases the code reads (the Truecaller button and the rupee display).
    public static final Boolean trueFlagSeptendenary = Boolean.TRUE;
    public static final Boolean trueFlagOctodenary = Boolean.TRUE;

}
