/*
 * Immutable value describing one game tab, with value equality over all eleven fields and a
 * readable text form. Because equals and hashCode read the same fields in the same order, equal
 * instances hash alike and can serve as map or set keys. TabPositionComparator orders instances by
 * tabPosition. Game and its TeamRules are both Serializable, so an instance can go through Java
 * serialization whole.
 */
package app.game;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Game implements Serializable {
    public final String bannerIconLink;
    public final int iconRes;
    public final int tabPosition;
    public final int titleRes;
    public final String gameCategory;
    /**
     * May be null; equals, hashCode and toString all accept a null class.
     */
    public final Class<?> fragment;
    public final TeamRules teamRules;
    public final String scoreInfoTabName;
    public final String scoreInfoLink;
    public final String isLeaderboardTabActive;
    public final boolean showRulesBanner;

    /**
     * Folds each field into the running result as result*31 + fieldHash, in the same order equals
     * compares them. gameCategory, teamRules, scoreInfoTabName, scoreInfoLink and bannerIconLink
     * are dereferenced directly, so a null in any of them throws NullPointerException here.
     * fragment and isLeaderboardTabActive count as 0 when null.
     */
    public final int hashCode() {
        int result = gameCategory.hashCode();
        Class<?> cls = this.fragment;
        result = (result * 31) + (cls == null ? 0 : cls.hashCode());
        result = (((((result * 31) + this.iconRes) * 31) + this.titleRes) * 31) + this.tabPosition;
        result = ((((((result * 31) + this.teamRules.hashCode()) * 31) + scoreInfoTabName.hashCode())
                * 31) + scoreInfoLink.hashCode()) * 31;
        String str = this.isLeaderboardTabActive;
        result += str == null ? 0 : str.hashCode();
        // The boolean adds 1 when true and 0 when false, e.g. a running result of 10 becomes 311
        // or 310.
        if (this.showRulesBanner) {
            result = (result * 31) + 1;
        } else {
            result = (result * 31);
        }
        return (result * 31) + bannerIconLink.hashCode();
    }

    public String toString() {
        return "Game(gameCategory=" + gameCategory + ", fragment=" + fragment + ", iconRes=" +
                iconRes + ", titleRes=" + titleRes + ", tabPosition=" + tabPosition + ", " +
                "teamRules=" + teamRules + ", scoreInfoTabName=" + scoreInfoTabName + ", " +
                "scoreInfoLink=" + scoreInfoLink + ", isLeaderboardTabActive=" + this.isLeaderboardTabActive + ", " +
                "showRulesBanner=" + this.showRulesBanner + ", bannerIconLink=" + bannerIconLink + ')';
    }

    /**
     * Null-safe Intrinsics.areEqual handles the reference fields and == the primitives, returning
     * false at the first difference. Any non-Game argument, including null, gives false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Game)) {
            return false;
        }
        if (!Intrinsics.areEqual(gameCategory, ((Game) obj).gameCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(fragment, ((Game) obj).fragment)) {
            return false;
        }
        if (iconRes != ((Game) obj).iconRes) {
            return false;
        }
        if (titleRes != ((Game) obj).titleRes) {
            return false;
        }
        if (tabPosition != ((Game) obj).tabPosition) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teamRules, ((Game) obj).teamRules)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scoreInfoTabName, ((Game) obj).scoreInfoTabName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scoreInfoLink, ((Game) obj).scoreInfoLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isLeaderboardTabActive, ((Game) obj).isLeaderboardTabActive)) {
            return false;
        }
        if (this.showRulesBanner != ((Game) obj).showRulesBanner) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bannerIconLink, ((Game) obj).bannerIconLink)) {
            return false;
        }
        return true;
    }

    public Game(String gameCategory,
                Class<?> fragment,
                int iconRes,
                int titleRes,
                int tabPosition,
                TeamRules teamRules,
                String scoreInfoTabName,
                String scoreInfoLink,
                String isLeaderboardTabActive,
                boolean showRulesBanner,
                String bannerIconLink) {
        // Only bannerIconLink is checked, so a null there fails at construction, while the other
        // reference arguments are stored as given.
        Intrinsics.checkNotNullParameter(bannerIconLink, "bannerIconLink");
        this.gameCategory = gameCategory;
        this.fragment = fragment;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.tabPosition = tabPosition;
        this.teamRules = teamRules;
        this.scoreInfoTabName = scoreInfoTabName;
        this.scoreInfoLink = scoreInfoLink;
        this.isLeaderboardTabActive = isLeaderboardTabActive;
        this.showRulesBanner = showRulesBanner;
        this.bannerIconLink = bannerIconLink;
    }

}
