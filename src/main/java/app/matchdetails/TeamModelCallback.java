package app.matchdetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import android.view.View;

import com.tornera.fantasy.api.model.match_details.MyTeamModel;

/**
 * Keeps the delivered team in the shared reference and fills the captain names on the held view.
 */
public final class TeamModelCallback extends Lambda implements Function1 {
    public final ObjectRef<MyTeamModel> teamModelRef;
    public final MyContestsFragment fragment;
    public final View view;

    public TeamModelCallback(View view, MyContestsFragment myContestsFragment, ObjectRef teamModelRef) {
        super(1);
        this.teamModelRef = teamModelRef;
        this.fragment = myContestsFragment;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((MyTeamModel) obj);
        return Unit.INSTANCE;
    }

    private void invoke(MyTeamModel myTeamModel) {
        Intrinsics.checkNotNullParameter(myTeamModel, "teamModel");
        // Each call overwrites the reference, so it always holds the latest team delivered.
        this.teamModelRef.a = myTeamModel;
        int index = MyContestsFragment.DEFAULT_INDEX;
        this.fragment.bindCaptainNames(this.view, myTeamModel);
    }
}
