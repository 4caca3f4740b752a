/*
 * Holds a list of picked teams until a promo code arrives as the single argument. It then turns
 * each team's id into a string and passes the code and the id list to
 * ContestListFragment.applyTeamSelection. The team list is fixed at construction, and every call
 * rebuilds the ids from it.
 */
package app.matchdetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.tornera.fantasy.api.model.match_details.MyTeamModel;

import java.util.ArrayList;
import java.util.List;

public final class TeamIdsCallback extends Lambda implements Function1 {
    public final ContestListFragment fragment;
    public final List<MyTeamModel> teams;

    public TeamIdsCallback(ContestListFragment fragment, java.util.ArrayList<MyTeamModel> list) {
        super(1);
        this.fragment = fragment;
        this.teams = list;
    }

    @Override
    public final Object invoke(Object obj) {
        String promoCode = (String) obj;
        ContestListFragment fragment = this.fragment;
        Iterable teamList = this.teams;
        // Sized to the team count, so one id is added per team in list order.
        ArrayList<String> teamIds = new ArrayList<>(this.teams.size());
        for (Object team : teamList) {
            teamIds.add(String.valueOf(((MyTeamModel) team).getTeamId()));
        }
        // A fresh copy of the id list is passed, so the fragment never gets the local list.
        fragment.applyTeamSelection(promoCode, new ArrayList<>(teamIds));
        return Unit.INSTANCE;
    }
}
