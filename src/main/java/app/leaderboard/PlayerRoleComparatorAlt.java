/*
 * Orders player models by the constant name of their role, compared as strings, so roles sort
 * alphabetically by name. Used as the outer sort for team B after the name sort.
 */
package app.leaderboard;

import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.main.PlayerRoles;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PlayerRoleComparatorAlt<T> implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        String secondName = null;
        PlayerRoles firstRole = ((MyTeamPlayerModel) first).getPlayerRole();
        String firstName;
        if (firstRole != null) {
            firstName = firstRole.name();
        } else {
            firstName = null;
        }

        PlayerRoles secondRole = ((MyTeamPlayerModel) second).getPlayerRole();
        if (secondRole != null) {
            secondName = secondRole.name();
        }

        // compareValues puts a null role before any present one.
        return ComparisonsKt.compareValues(firstName, secondName);
    }
}
