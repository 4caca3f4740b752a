package app.game;

/**
 * Every trueFlag field holds Boolean.TRUE and every falseFlag field holds Boolean.FALSE. Comparing
 * by identity with those constants therefore gives the same result as equals.
 */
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
        // Each assignment reads a field set earlier in this block. The fields are final, so moving
        // a read above its source's assignment stops compilation.
        trueFlagPrimary = Boolean.TRUE;
        trueFlagSecondary = trueFlagPrimary;
        falseFlagPrimary = Boolean.FALSE;
        trueFlagTertiary = trueFlagSecondary;
        trueFlagQuaternary = trueFlagTertiary;
        trueFlagQuinary = trueFlagQuaternary;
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

}
