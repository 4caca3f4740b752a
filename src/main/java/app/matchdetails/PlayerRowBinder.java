/*
 * Binds one player row of the team preview. It sets the image and a label showing points or
 * credits depending on match status, and highlights the name when the player's team id equals
 * fragment.teamId. It also sets a C or VC badge, a playing icon for upcoming matches and a backup
 * icon. The fragment's matchModel, teamId and backupTeams are read on each bind, and a null
 * matchModel counts as having no status.
 */
package app.matchdetails;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.FormatUtils;
import app.image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.enums.MatchStatus;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModelKt;
import com.tornera.fantasy.api.model.match_details.PlayerTeam;
import com.tornera.fantasy.api.model.match_details.request.ReqBackupTeam;
import com.tornera.fantasy.helper.custom.CircularImageView;

import androidx.core.content.ContextCompat;

import java.util.Iterator;

// Binder for player rows in TeamPreviewFragment RecyclerView
public final class PlayerRowBinder extends Lambda implements Function3 {
    public final TeamPreviewFragment fragment;

    public PlayerRowBinder(TeamPreviewFragment teamPreviewFragment) {
        super(3);
        this.fragment = teamPreviewFragment;
    }

    // Binds player data to view holder, sets image, points, role (captain/vice-captain), playing icon, and backup icon
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        // The item is not null-checked, so a null player throws on the first getter.
        MyTeamPlayerModel myTeamPlayerModel = (MyTeamPlayerModel) obj3;
        View itemView = viewHolder.itemView;
        CircularImageView circularImageView = (CircularImageView) itemView.findViewById(R.id.iv_captain);
        ImageLoader.loadImage(circularImageView, myTeamPlayerModel.getPlayerImg(), R.drawable.ic_player_place_holder, false, 10);
        AppCompatTextView appCompatTextView = (AppCompatTextView) itemView.findViewById(R.id.tv_credit_point);
        MatchModel matchModel = this.fragment.matchModel;
        // A null model gives a null status, which falls into the credits branch.
        MatchStatus matchStatus = matchModel == null ? null : matchModel.getMatchStatus();
        String str = "";
        String string;
        // Started or finished matches show scored points, others show credits
        if (matchStatus == MatchStatus.Live || matchStatus == MatchStatus.Completed || matchStatus == MatchStatus.InReview) {
            Context context = this.fragment.requireContext();
            Double scoredPoints = myTeamPlayerModel.getScoredPoints();
            String points = scoredPoints == null ? null : FormatUtils.formatDouble(scoredPoints, 0, 3);
            // A null score becomes the empty string before it is put into the x_pts text.
            string = context.getString(R.string.x_pts, points != null ? points : str);
        } else {
            StringBuilder builder = new StringBuilder();
            Float playerPoints = myTeamPlayerModel.getPlayerPoints();
            String points = playerPoints == null ? null : FormatUtils.formatFloat(playerPoints, 0, 3);
            // Player points formatted as "8.5" produce "8.5" followed by a space and the short
            // credit text.
            string = builder.append(points != null ? points : str).append(' ').append(this.fragment.requireContext().getString(R.string.credit_short_text)).toString();
        }
        appCompatTextView.setText(string);
        ((AppCompatTextView) itemView.findViewById(R.id.txt_captain_name)).setText(MyTeamPlayerModelKt.getPlayerShortName(myTeamPlayerModel));
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) itemView.findViewById(R.id.txt_captain_name);
        PlayerTeam team = myTeamPlayerModel.getTeam();
        String iTeamId = team == null ? null : team.getITeamId();
        // Team ids are matched without regard to case; a player without a team is never
        // highlighted.
        appCompatTextView2.setSelected(iTeamId != null && StringsKt.equals(iTeamId, this.fragment.teamId, true));
        // The color follows the selected flag set just above. Both branches set it, so a recycled
        // row does not keep the previous player's color.
        if (((AppCompatTextView) itemView.findViewById(R.id.txt_captain_name)).isSelected()) {
            ((AppCompatTextView) itemView.findViewById(R.id.txt_captain_name)).setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.text_inverted));
        } else {
            ((AppCompatTextView) itemView.findViewById(R.id.txt_captain_name)).setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.text_primary));
        }
        // The captain check comes first, so a player flagged both ways shows C. Players with
        // neither flag get the badge hidden, so recycled rows drop an old badge.
        if (MyTeamPlayerModelKt.isCaptain(myTeamPlayerModel)) {
            ((AppCompatTextView) itemView.findViewById(R.id.tv_player_role)).setText(this.fragment.getString(R.string.c_cap));
            ((AppCompatTextView) itemView.findViewById(R.id.tv_player_role)).setVisibility(0);
        } else if (MyTeamPlayerModelKt.isViceCaptain(myTeamPlayerModel)) {
            ((AppCompatTextView) itemView.findViewById(R.id.tv_player_role)).setText(this.fragment.getString(R.string.vc_cap));
            ((AppCompatTextView) itemView.findViewById(R.id.tv_player_role)).setVisibility(0);
        } else {
            ((AppCompatTextView) itemView.findViewById(R.id.tv_player_role)).setVisibility(8);
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) itemView.findViewById(R.id.img_playing);
        MatchModel matchModel2 = this.fragment.matchModel;
        // Visible only for an Upcoming match whose player has getShow true; a null model hides it.
        appCompatImageView.setVisibility((matchModel2 != null ? matchModel2.getMatchStatus() : null) == MatchStatus.Upcoming && myTeamPlayerModel.getShow() ? 0 : 8);
        // img_backup starts GONE and is set only for players found in backupTeams; a null list
        // or an unlisted player keeps it GONE.
        ((AppCompatImageView) itemView.findViewById(R.id.img_backup)).setVisibility(8);
        // The loop does not stop at a match, so later matches only set the same value again.
        Iterable<ReqBackupTeam> list = (Iterable<ReqBackupTeam>) this.fragment.backupTeams;
        if (list != null) {
            Iterator<ReqBackupTeam> it = list.iterator();
            while (it.hasNext()) {
                // areEqual treats two null ids as equal, so a null entry id matches a player with
                // a null id.
                if (Intrinsics.areEqual(it.next().getIMatchPlayerId(), myTeamPlayerModel.getPlayerId())) {
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) itemView.findViewById(R.id.img_backup);
                    MatchModel matchModel3 = this.fragment.matchModel;
                    // For a listed player, the icon shows when the status is anything but
                    // Upcoming, including a null model.
                    appCompatImageView2.setVisibility(!((matchModel3 == null ? null : matchModel3.getMatchStatus()) == MatchStatus.Upcoming) ? 0 : 8);
                }
            }
        }
        // Unit.INSTANCE is returned because Function3 must produce a result.
        return Unit.INSTANCE;
    }
}
