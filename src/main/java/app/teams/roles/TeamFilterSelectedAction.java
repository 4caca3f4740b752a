/*
 * Receives the filter type chosen in the team filter dialog and stores it on the activity. It then
 * calls onPlayersLoaded on each role fragment in list order.
 */
package app.teams.roles;

import com.tornera.fantasy.main.create_team.TeamFilterType;
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.lineup.PlayerSelectCallbacks;

import java.util.Iterator;

public final class TeamFilterSelectedAction extends Lambda implements Function1 {

    public final CreateTeamsAct activity;

    @Override
    public final Object invoke(Object o) {
        final TeamFilterType teamFilterType = (TeamFilterType) o;
        final CreateTeamsAct activity = this.activity;
        // Stored before the fragments are called, so any fragment that reads the activity's filter
        // during the refresh sees the new value.
        activity.filterType = teamFilterType;
        final Iterator iterator = activity.roleFragments.iterator();
        while (iterator.hasNext()) {
            ((PlayerSelectCallbacks) iterator.next()).onPlayersLoaded();
        }
        return Unit.INSTANCE;
    }

    public TeamFilterSelectedAction(final CreateTeamsAct activity) {
        // Declared with arity 1, matching the single filter argument.
        super(1);
        this.activity = activity;
    }
}
