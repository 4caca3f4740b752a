package com.fantasy.sg11;

/**
 * Build constants of the release build (what the Android Gradle plugin would generate), with the
 * feature flags the code reads.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.fantasy.sg11";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 62;
    public static final String VERSION_NAME = "1.6.2";

    public static final boolean IS_RMG_ENABLED = true;
    public static final boolean IS_PLAY_STORE_VARIANT = false;
    public static final boolean IS_LIGHT_THEME = true;
    public static final boolean IS_DEPOSIT_ENABLED = true;
    public static final boolean HAS_FEATURE_KYC = true;
    public static final boolean HAS_FEATURE_KYC_CHECK = true;
    public static final boolean HAS_FEATURE_DEPOSIT = true;
    public static final boolean HAS_FEATURE_ADDCASH = true;
    public static final boolean HAS_FEATURE_PAID_CONTESTS = true;
    public static final boolean HAS_FEATURE_PRIVATE_CONTEST = true;
    // Off: the profile screen's withdraw button shows "coming soon" (ClickDispatcher2 kind 24).
    public static final boolean REFERRAL_CODE_MODIFICATION_ENABLED_FALSE = false;
    public static final boolean HAS_FEATURE_LOCATION = true;
    public static final boolean HAS_FEATURE_LOCALIZATION = true;
    public static final boolean HAS_FEATURE_MATCH_STREAMING = true;
    public static final boolean HAS_FEATURE_BANNERS = true;
    public static final boolean HAS_FEATURE_OFFERS = true;
    public static final boolean HAS_FEATURE_TRANSACTION_FILTER = true;
    public static final boolean HAS_FEATURE_CHECK_AT_LOGIN = true;
    public static final boolean HAS_FEATURE_MOBILE_OTP_VERIFICATION = true;
    public static final boolean HAS_FEATURE_FIREBASE_ANALYTICS = true;
    public static final boolean HAS_FEATURE_SCREEN_ANALYTICS = true;
    public static final boolean HAS_FEATURE_RECAPTCHA = true;
    public static final boolean SHOW_ALL_CONTEST_FOR_COMPLETED_LIVE_MATCH = false;

    private BuildConfig() {
    }
}
