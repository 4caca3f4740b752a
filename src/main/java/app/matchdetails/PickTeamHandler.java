/*
 * Handles clicks inside an expert team's row. The adapter passes the clicked view, the team model
 * and a position. Only the pick-team button acts. When the team has an id, it sends the
 * expert-teams-count request for it through the presenter's match-detail service. Then, only if
 * the host is MatchDetailAct, it flags the fragment's match as an expert-team pick and opens the
 * team-creation screen for a result. Both steps use code 108.
 */
package app.matchdetails;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.api.service.MatchDetailModule;
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct;

import retrofit2.Call;

import app.api.ApiClient;
import app.base2.BaseFragment2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.ApiCaller;
import app.contest.privateleague.MatchDetailPresenter;

public final class PickTeamHandler extends Lambda implements Function3 {
   public final ExpertTeamFragment fragment;

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      View p1View = (View) p1;
      MyTeamModel p2MyTeamModel = (MyTeamModel) p2;
      ((Number) p3).intValue();
      Intrinsics.checkNotNullParameter(p1View, "view");
      Intrinsics.checkNotNullParameter(p2MyTeamModel, "myTeamModel");
      if (p1View.getId() == R.id.btn_pick_team) {
         String teamId = p2MyTeamModel.getTeamId();
         ExpertTeamFragment fragment = this.fragment;
         if (teamId != null) {
            MatchDetailPresenter presenter = fragment.matchDetailModel;
            // matchDetailModel is late-initialized, so reaching here before it is set throws the
            // uninitialized-property exception rather than a bare NullPointerException.
            if (presenter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("matchDetailModel");
               throw null;
            }
            ApiClient apiClient = presenter.getApiService();
            MatchDetailModule module = apiClient.getServices().getMatchDetailModule();
            // Throws if the services object has no match-detail module.
            Intrinsics.checkNotNull(module);
            Class<ExpertTeamFragment> fragmentClass = ExpertTeamFragment.class;
            Call<BaseResponse> expertTeamsCount = module.getExpertTeamsCount(teamId);
            // Code 108 tags this request; the same number is the request code of the activity
            // launched below.
            ApiCaller.execute(presenter, 108, expertTeamsCount, fragmentClass, expertTeamsCount);
         }

         int index = ExpertTeamFragment.DEFAULT_INDEX;
         // The team-creation screen opens only under MatchDetailAct. In any other host, a click
         // does nothing more than the request above, and only when teamId is set.
         if (fragment.getActivity() instanceof MatchDetailAct) {
            LiveData<Boolean> flagLiveData = CreateTeamsAct.flagLiveData;
            MatchModel packedMatchModel = fragment.getMatchModel();
            // The match is flagged as an expert-team pick before it is packed into the launch
            // arguments.
            packedMatchModel.setExpertTeam(true);
            Unit packedValue = Unit.INSTANCE;

            // Of the buildArguments slots, only the match, game category, player list and team id
            // are filled; the rest are null.
            BaseFragment2.launchActivityForResult(fragment, CreateTeamsAct.class, 108, CreateTeamsAct.Companion.buildArguments(packedMatchModel, fragment.getGameCategory(), p2MyTeamModel.getPlayerList(), null, null, null, null, null, null, p2MyTeamModel.getTeamId(), null), true, false);
         }

      }

      return Unit.INSTANCE;
   }

   public PickTeamHandler(ExpertTeamFragment fragment) {
      super(3);
      this.fragment = fragment;
   }
}
