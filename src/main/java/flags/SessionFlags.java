package flags;

/** Switches kept for the running session; MyTeamPickerAdapter reads bypassTeamLimit, which nothing sets. */
public final class SessionFlags {
    public static boolean bypassTeamLimit;

    private SessionFlags() {
    }
}
