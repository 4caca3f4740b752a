/*
 * Binds one expert-team card from a view holder, its row index and a MyTeamModel. It fills the
 * picked count and team name, and widens the card when the surrounding expert group holds exactly
 * one team. It then takes the first captain and vice-captain, splits the players into two sides by
 * team id, and loads both leaders' names and images. The group is read from fragment.expertTeams
 * at the constructor's position. The row index is handed to ExpertTeamClickListener, which reads
 * the same expertTeams entry again when the card is tapped.
 */
package app.matchdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.ComparatorUtils;

import com.fantasy.sg11.R;
import com.google.android.material.card.MaterialCardView;
import com.tornera.fantasy.api.model.match_details.ExpertsTeams;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModelKt;
import com.tornera.fantasy.api.model.match_details.PlayerTeam;
import com.tornera.fantasy.helper.custom.CircularImageView;

import java.util.ArrayList;
import java.util.Iterator;

// Binder for expert team items in ExpertTeamFragment RecyclerView
public final class ExpertTeamBinder extends Lambda implements Function3 {
    /**
     * Supplies expertTeams and the game category, and is passed on to the click listener.
     */
    public final ExpertTeamFragment fragment;
    /**
     * Index of the expert group in fragment.expertTeams, fixed for every row this binder fills;
     * the row within that group arrives as invoke's second argument.
     */
    public final int position;

    /**
     * The arity of 3 matches Function3's three arguments: holder, row index and team.
     */
    public ExpertTeamBinder(ExpertTeamFragment expertTeamFragment, int i) {
        super(3);
        this.fragment = expertTeamFragment;
        this.position = i;
    }

    // Binds team data to view holder, sets counts, captain/vice-captain images, and click listener
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments arrive untyped through Function3, so these casts throw ClassCastException
        // if the adapter passes other types.
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        int intValue = ((Number) obj2).intValue();
        MyTeamModel myTeamModel = (MyTeamModel) obj3;
        View itemView = viewHolder.itemView;
        ((TextView) itemView.findViewById(R.id.tv_set_time_picked)).setText(myTeamModel.getNPickedCount());
        ((TextView) itemView.findViewById(R.id.tv_contest_type)).setText(myTeamModel.getTeamName());
        // The group is fetched again on every bind, so the width rule follows the group's current
        // team list.
        ExpertsTeams expertsTeams = this.fragment.expertTeams.get(this.position);
        ArrayList<MyTeamModel> teamList = expertsTeams != null ? expertsTeams.getTeamList() : null;
        // A null group or null list counts as size 0, so the card is stretched only when the list
        // holds exactly one team; otherwise the layout params are left as they are.
        if ((teamList != null ? teamList.size() : 0) == 1) {
            ViewGroup.LayoutParams layoutParams = ((MaterialCardView) itemView.findViewById(R.id.cv_team)).getLayoutParams();
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
            layoutParams.width = -1;
            ((MaterialCardView) itemView.findViewById(R.id.cv_team)).setLayoutParams(layoutParams);
            ((MaterialCardView) itemView.findViewById(R.id.cv_team)).requestLayout();
        }
        // First player marked as captain, if any
        MyTeamPlayerModel myTeamPlayerModel = null;
        // Only a captain flag equal to 1 matches; null or other values are skipped. If nothing
        // matches, the variable stays null and the captain name is set to null.
        Iterator<MyTeamPlayerModel> it = myTeamModel.getPlayerList().iterator();
        while (it.hasNext()) {
            MyTeamPlayerModel next = it.next();
            Integer captain = next.getCaptain();
            if (captain != null && captain.intValue() == 1) {
                myTeamPlayerModel = next;
                break;
            }
        }
        // First player marked as vice-captain, if any
        MyTeamPlayerModel myTeamPlayerModel2 = null;
        // Same search as for the captain, on the vice-captain flag; a player flagged as both can
        // fill both slots.
        Iterator<MyTeamPlayerModel> it2 = myTeamModel.getPlayerList().iterator();
        while (it2.hasNext()) {
            MyTeamPlayerModel next2 = it2.next();
            Integer viceCaptain = next2.getViceCaptain();
            if (viceCaptain != null && viceCaptain.intValue() == 1) {
                myTeamPlayerModel2 = next2;
                break;
            }
        }
        // Counts players of the first player's team (i3) and of the other team (i4)
        Iterator<MyTeamPlayerModel> iterator = myTeamModel.getPlayerList().iterator();
        // Player 0 always counts toward i3 itself. For 11 players where 6 share player 0's team
        // id, the result is i3 = 6 and i4 = 5. An empty list skips the loop, so get(0) is never
        // reached. i4 and its name fill the first count views, and i3 and its name fill the _2
        // views.
        int i3 = 0;
        int i4 = 0;
        // str ends up as the short name of the last player on the other side, and str2 as that of
        // the last player on player 0's side. A side with no players keeps the empty label, and a
        // player with no team sets it to null.
        String str = "";
        String str2 = str;
        while (iterator.hasNext()) {
            MyTeamPlayerModel myTeamPlayerModel3 = iterator.next();
            PlayerTeam firstTeam = ((MyTeamPlayerModel) myTeamModel.getPlayerList().get(0)).getTeam();
            PlayerTeam team = myTeamPlayerModel3.getTeam();
            // When both team ids are null, areEqual returns true, so such players are counted with
            // player 0's side.
            if (!Intrinsics.areEqual(firstTeam != null ? firstTeam.getITeamId() : null, team != null ? team.getITeamId() : null)) {
                i4++;
                PlayerTeam team2 = myTeamPlayerModel3.getTeam();
                str = team2 != null ? team2.getSShortName() : null;
            } else {
                i3++;
                PlayerTeam team2 = myTeamPlayerModel3.getTeam();
                str2 = team2 != null ? team2.getSShortName() : null;
            }
        }
        ((ConstraintLayout) itemView.findViewById(R.id.expert_root)).setBackgroundResource(ComparatorUtils.getBackgroundRes(this.fragment.getGameCategory()));
        ((AppCompatTextView) itemView.findViewById(R.id.team_player_count)).setText(String.valueOf(i4));
        ((AppCompatTextView) itemView.findViewById(R.id.team_player_count_des)).setText(str);
        ((AppCompatTextView) itemView.findViewById(R.id.team_player_count_2)).setText(String.valueOf(i3));
        ((AppCompatTextView) itemView.findViewById(R.id.team_player_count_des_2)).setText(str2);
        ((AppCompatTextView) itemView.findViewById(R.id.txt_captain_name_expert)).setText(myTeamPlayerModel != null ? MyTeamPlayerModelKt.getPlayerShortName(myTeamPlayerModel) : null);
        // The captain name and image both come from the first flagged player found above.
        CircularImageView circularImageView = (CircularImageView) itemView.findViewById(R.id.iv_captain_expert);
        // When no captain was found, a null image URL is passed together with the player
        // placeholder drawable.
        ImageLoader.loadImage(circularImageView, myTeamPlayerModel != null ? myTeamPlayerModel.getPlayerImg() : null, R.drawable.ic_player_place_holder, false, 10);
        ((AppCompatTextView) itemView.findViewById(R.id.txt_vice_captain_name_expert)).setText(myTeamPlayerModel2 != null ? MyTeamPlayerModelKt.getPlayerShortName(myTeamPlayerModel2) : null);
        CircularImageView circularImageView2 = (CircularImageView) itemView.findViewById(R.id.iv_vice_captain_expert);
        // The vice-captain image follows the same null and placeholder rule as the captain image.
        ImageLoader.loadImage(circularImageView2, myTeamPlayerModel2 != null ? myTeamPlayerModel2.getPlayerImg() : null, R.drawable.ic_player_place_holder, false, 10);
        ((ConstraintLayout) itemView.findViewById(R.id.expert_root)).setOnClickListener(new ExpertTeamClickListener(this.fragment, this.position, intValue));
        // Unit.INSTANCE is returned because Function3 must produce a result.
        return Unit.INSTANCE;
    }
}
