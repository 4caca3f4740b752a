/*
 * A closed family of navigation events: eleven stateless singletons plus four classes carrying
 * data for a redirect, a joined contest, a category and an error. The base class has no members,
 * so a handler tells the events apart with instanceof or by comparing against INSTANCE. The data
 * classes do not override equals, so two with the same fields are still different objects.
 */
package app.ui.form;

import com.tornera.fantasy.Redirection;
import com.tornera.fantasy.api.model.match_details.response.ResJoinLeague;

public abstract class NavigationState {

    public static final class ClosedState extends NavigationState {
        /**
         * Each INSTANCE is created once, when its nested class first loads.
         */
        public static final ClosedState INSTANCE = new ClosedState();
    }

    public static final class CancelledState extends NavigationState {
        public static final CancelledState INSTANCE = new CancelledState();
    }

    public static final class HiddenState extends NavigationState {
        public static final HiddenState INSTANCE = new HiddenState();
    }

    public static final class RefreshingState extends NavigationState {
        public static final RefreshingState INSTANCE = new RefreshingState();
    }

    public static final class CompletedState extends NavigationState {
        public static final CompletedState INSTANCE = new CompletedState();
    }

    public static final class IdleState extends NavigationState {
        public static final IdleState INSTANCE = new IdleState();
    }

    public static final class DismissedState extends NavigationState {
        public static final DismissedState INSTANCE = new DismissedState();
    }

    public static final class RetryState extends NavigationState {
        public static final RetryState INSTANCE = new RetryState();
    }

    public static final class SuccessState extends NavigationState {
        public static final SuccessState INSTANCE = new SuccessState();
    }

    public static final class LoadingState extends NavigationState {
        public static final LoadingState INSTANCE = new LoadingState();
    }

    public static final class RedirectionState extends NavigationState {
        /**
         * May be null when built through the three-argument constructor; the mask constructor
         * replaces it only when bit 1 is set.
         */
        public final Redirection redirection;
        public final int redirectType;

        public RedirectionState(Redirection redirectionType, String gameCategory, int redirectType) {
            super();
            this.redirection = redirectionType;
            this.redirectType = redirectType;
        }

        /**
         * Mask 7 sets both tested bits, which gives Redirection.UPCOMMING, a "" category and
         * redirectType 0.
         */
        public RedirectionState() {
            this(null, 7);
        }

        // Bit 1 of the mask selects the default redirection, bit 2 the default category
        public RedirectionState(Redirection redirection, int mask) {
            // redirectType is always 0 on this path whatever the mask; with mask 2 the given
            // redirection is kept and only the category defaults.
            this(
                    (mask & 1) != 0 ? Redirection.UPCOMMING : redirection,
                    (mask & 2) != 0 ? "" : null,
                    0
            );
        }
    }

    public static final class JoinSuccessState extends NavigationState {
        public final String matchId;
        public final String teamName;
        public final String contestId;
        public final ResJoinLeague.JoinLeagueDetail joinDetail;
        public final boolean isPrivate;

        /**
         * All five values are stored as given, with no null checks.
         */
        public JoinSuccessState(String matchId, String teamName, String contestId, ResJoinLeague.JoinLeagueDetail joinDetail, boolean isPrivate) {
            this.matchId = matchId;
            this.teamName = teamName;
            this.contestId = contestId;
            this.joinDetail = joinDetail;
            this.isPrivate = isPrivate;
        }
    }

    public static final class CategoryState extends NavigationState {
        public final String gameCategory;
        public final String categoryTitle;

        /**
         * Both strings are stored as given, and either may be null.
         */
        public CategoryState(String gameCategory, String categoryTitle) {
            super();
            this.gameCategory = gameCategory;
            this.categoryTitle = categoryTitle;
        }
    }

    public static final class ErrorState extends NavigationState {
        public final String code;
        public final String message;

        /**
         * code and message are kept exactly as passed, with no default when either is null.
         */
        public ErrorState(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public static final class EmptyState extends NavigationState {
        public static final EmptyState INSTANCE = new EmptyState();
    }
}
