package app.matchdetails;

import android.view.View;

import com.tornera.fantasy.api.model.match_details.MyTeamModel;

/**
 * Keeps the delivered team in the shared reference and fills the captain names on the held view.
 */
public final class TeamModelCallback extends ni.k_2 implements mi.l_2 {
    public final ni.q_2<MyTeamModel> teamModelRef;
    public final MyContestsFragment fragment;
    public final View view;

    public TeamModelCallback(View view, MyContestsFragment myContestsFragment, ni.q_2 teamModelRef) {
        super(1);
        this.teamModelRef = teamModelRef;
        this.fragment = myContestsFragment;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((MyTeamModel) obj);
        return di.n_2.a;
    }

    private void invoke(MyTeamModel myTeamModel) {
        ni.j_2.f(myTeamModel, "teamModel");
        // Each call overwrites the reference, so it always holds the latest team delivered.
        this.teamModelRef.a = myTeamModel;
        int index = MyContestsFragment.DEFAULT_INDEX;
        MyContestsFragment.bindCaptainNames(this.view, myTeamModel);
    }
}
