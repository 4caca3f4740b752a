/*
 * Handles a click on a league row in the my-contests list by the clicked view's id. The join
 * button and the row root both find the match detail fragment in the host activity and give its
 * contest list the league, the share icon opens an invite dialog carrying the league's share link,
 * and any other view does nothing. The public three-argument invoke unboxes its arguments and
 * forwards them to the typed private invoke.
 */
package app.matchdetails;
import kotlin.Unit;
import app.functions.TernaryFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.match_details.LeaguesModel;

public final class LeagueItemClickHandler extends Lambda implements TernaryFunction {
    public final MyContestsFragment fragment;

    public LeagueItemClickHandler(MyContestsFragment myContestsFragment) {
        super(3);
        this.fragment = myContestsFragment;
    }

    @Override
    public final Object invoke(Object clickedView, Object league, Object position) {
        // Arguments arrive untyped, so a value of the wrong type throws ClassCastException here;
        // Unit is returned because Kotlin function types always produce a value.
        invoke((View) clickedView, (LeaguesModel) league, ((Number) position).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(View view, LeaguesModel leaguesModel, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(leaguesModel, "leagueModel");
        int id = view.getId();
        // The nested ifs read inside out: the root and share-icon cases are handled first and
        // return, so only the join button reaches the code at the end of the method.
        if (id != R.id.btn_join_leagues) {
            if (id != R.id.iv_share_private_league) {
                if (id == R.id.root) {
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            // Flushes queued fragment transactions so that the tag lookup below
                            // can find a MatchDetailFragment whose add is still pending.
                            supportFragmentManager.executePendingTransactions();
                        }
                    }
                    FragmentActivity hostActivity = this.fragment.getActivity();
                    if (hostActivity != null) {
                        FragmentManager hostFragmentManager = hostActivity.getSupportFragmentManager();
                        if (hostFragmentManager != null) {
                            // The lookup depends on the match detail fragment having been added
                            // with its simple class name as tag; if it is absent or of another
                            // type, the selection is skipped but the detail still opens.
                            Fragment matchFragment = hostFragmentManager.findFragmentByTag(MatchDetailFragment.class.getSimpleName());
                            if (matchFragment instanceof MatchDetailFragment) {
                                ContestListFragment contestsFragment = ((MatchDetailFragment) matchFragment).contestsFragment;
                                if (contestsFragment != null) {
                                    // Here the league is only stored on the contest list, whereas
                                    // the join branch calls selectLeague on it.
                                    contestsFragment.selectedLeague = leaguesModel;
                                }
                            }
                        }
                    }
                    MyContestsFragment.openLeagueDetail(this.fragment, leaguesModel);
                }
                return;
            }
            // A detached fragment has no fragment manager, and then no invite dialog is shown.
            FragmentManager fragmentManager = this.fragment.getFragmentManager();
            if (fragmentManager != null) {
                new InviteFriendsDialogFragment(leaguesModel, null, leaguesModel.getShareLink(), false).show(fragmentManager, "invite_fraind_popup");
            }
            return;
        }
        // Join button: the same flush and lookup as the root case, but it ends in selectLeague and
        // opens no detail screen.
        FragmentActivity activity = this.fragment.getActivity();
        FragmentManager supportFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        if (supportFragmentManager != null) {
            supportFragmentManager.executePendingTransactions();
        }
        FragmentActivity hostActivity = this.fragment.getActivity();
        if (hostActivity != null) {
            FragmentManager hostFragmentManager = hostActivity.getSupportFragmentManager();
            if (hostFragmentManager != null) {
                Fragment matchFragment = hostFragmentManager.findFragmentByTag(MatchDetailFragment.class.getSimpleName());
                if (matchFragment instanceof MatchDetailFragment) {
                    ContestListFragment contestsFragment = ((MatchDetailFragment) matchFragment).contestsFragment;
                    if (contestsFragment != null) {
                        contestsFragment.selectLeague(leaguesModel);
                    }
                }
            }
        }
    }
}
