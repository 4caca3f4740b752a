package events;

/**
 * Events the match lists post on the app's EventBus.
 */
public abstract class AppEvent {

    /** An upcoming match's countdown reached its start while the list was shown. */
    public static final class MatchStateChanged extends AppEvent {
        public static final MatchStateChanged INSTANCE = new MatchStateChanged();

        private MatchStateChanged() {
        }
    }
}
