/*
 * Fills one player row of a SelectTeamPreLineupsFragment list from a MyTeamPlayerModel: name,
 * team, selection percentage, points, photo, selected state and a status label. The selected look
 * comes from isPlayerSelected. A row that is neither selected nor allowed by the fragment's
 * canSelectPlayer is drawn at half alpha. The status label tv_playing depends on whether the
 * fragment's matchModel reports lineups out, and the team badge is coloured by whether the player
 * belongs to team A of the match. matchModel must be set before binding; when it is null the
 * binder throws the Kotlin uninitialized-property exception after most fields are already filled.
 */
package app.leaderboard;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.android.material.card.MaterialCardView;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.match_details.PlayerTeam;
import com.tornera.fantasy.helper.custom.CircularImageView;

import app.image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.FormatUtils;

public final class PlayerRowBinder extends Lambda implements Function3 {
    public final SelectTeamPreLineupsFragment this$0;

    public PlayerRowBinder(SelectTeamPreLineupsFragment selectTeamPreLineupsFragment) {
        super(3);
        this.this$0 = selectTeamPreLineupsFragment;
    }

    @Override 
    public final Object invoke(Object p1, Object p2, Object p3) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) p1;
        ((Number) p2).intValue();
        MyTeamPlayerModel myTeamPlayerModel = (MyTeamPlayerModel) p3;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(myTeamPlayerModel, "myTeamPlayerModel");
        // The player name is passed through FormatUtils.formatName before display.
        String formatName = FormatUtils.formatName(myTeamPlayerModel.getPlayerName());
        View view = viewHolder.itemView;
        ((AppCompatTextView) view.findViewById(R.id.txt_player_name)).setText(formatName);
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.txt_country);
        PlayerTeam team = myTeamPlayerModel.getTeam();
        String sName = team != null ? team.getSName() : null;
        // A missing team or short name falls back to the empty string.
        appCompatTextView.setText(sName == null ? "" : sName);
        View findViewById = view.findViewById(R.id.txt_selected_by_percent);
        ((AppCompatTextView) findViewById).setText(this.this$0.getString(R.string.sel_by_percent, new Object[]{String.valueOf(myTeamPlayerModel.getPlayerTakenCount())}));
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.txt_point);
        Float seasonPoints = myTeamPlayerModel.getSeasonPoints();
        String str2 = null;
        // Season points and player points both go through FormatUtils.formatFloat; a null value
        // passes null to setText, which leaves the field empty.
        appCompatTextView2.setText(seasonPoints != null ? FormatUtils.formatFloat(seasonPoints.floatValue(), 0, 3) : null);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.tv_player_credit);
        Float playerPoints = myTeamPlayerModel.getPlayerPoints();
        appCompatTextView3.setText(playerPoints != null ? FormatUtils.formatFloat(playerPoints.floatValue(), 0, 3) : null);
        CircularImageView circularImageView = (CircularImageView) view.findViewById(R.id.iv_player_profile);
        Intrinsics.checkNotNullExpressionValue(circularImageView, "this.iv_player_profile");
        ImageLoader.load(circularImageView, myTeamPlayerModel.getPlayerImg(), R.drawable.ic_player_place_holder, false, 10);
        ((AppCompatImageView) view.findViewById(R.id.iv_add)).setSelected(myTeamPlayerModel.isPlayerSelected());
        ((FrameLayout) view.findViewById(R.id.ll_main)).setSelected(myTeamPlayerModel.isPlayerSelected());
        ((FrameLayout) view.findViewById(R.id.ll_main)).setAlpha(((FrameLayout) view.findViewById(R.id.ll_main)).isSelected() || this.this$0.canSelectPlayer(myTeamPlayerModel, false) ? 1.0f : 0.5f);
        // The badge text set here is overwritten further down, either by team A's short name or
        // again by the player's own team short name.
        PlayerTeam team1 = myTeamPlayerModel.getTeam();
        ((TextView) view.findViewById(R.id.tv_player_team_name)).setText(team1 != null ? team1.getSShortName() : null);
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(R.id.tv_playing);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "this.tv_playing");
        // The visibility codes are View.VISIBLE (0) and View.GONE (8). The label starts visible
        // when any of the four status flags is true. The branches below change its text and may
        // hide it, but never make it visible again, so a row with all four flags false stays
        // hidden.
        appCompatTextView4.setVisibility((myTeamPlayerModel.getShow() || myTeamPlayerModel.isSubstitute() || myTeamPlayerModel.getBPlayLastMatch() || myTeamPlayerModel.getBSubstituteLastMatch()) ? 0 : 8);
        MatchModel matchModel = this.this$0.matchModel;
        if (matchModel != null) {
            // With lineups out, substitute takes precedence over playing: a player flagged both
            // isSubstitute and show gets the substitute label in colorPrimary. A player with
            // neither flag is hidden, even if a last-match flag made the label visible above.
            if (matchModel.getLineupsOut()) {
                if (myTeamPlayerModel.isSubstitute()) {
                    ((AppCompatTextView) view.findViewById(R.id.tv_playing)).setText(view.getContext().getString(R.string.substitute));
                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) view.findViewById(R.id.tv_playing);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView5, "this.tv_playing");
                    SelectTeamPreLineupsFragment selectTeamPreLineupsFragment = this.this$0;
                    Context requireContext = selectTeamPreLineupsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    appCompatTextView5.setTextColor(ContextCompat.getColor(requireContext, R.color.colorPrimary));
                    ((AppCompatTextView) view.findViewById(R.id.tv_playing)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_substitute, 0, 0, 0);
                } else if (myTeamPlayerModel.getShow()) {
                    ((AppCompatTextView) view.findViewById(R.id.tv_playing)).setText(view.getContext().getString(R.string.playing));
                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) view.findViewById(R.id.tv_playing);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView6, "this.tv_playing");
                    SelectTeamPreLineupsFragment selectTeamPreLineupsFragment2 = this.this$0;
                    Context requireContext2 = selectTeamPreLineupsFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    appCompatTextView6.setTextColor(ContextCompat.getColor(requireContext2, R.color.success));
                    ((AppCompatTextView) view.findViewById(R.id.tv_playing)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_playing, 0, 0, 0);
                } else {
                    AppCompatTextView appCompatTextView7 = (AppCompatTextView) view.findViewById(R.id.tv_playing);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView7, "this.tv_playing");
                    appCompatTextView7.setVisibility(8);
                }
            } else if (myTeamPlayerModel.getBPlayLastMatch() && !myTeamPlayerModel.getBSubstituteLastMatch()) {
                ((AppCompatTextView) view.findViewById(R.id.tv_playing)).setText(view.getContext().getString(R.string.played_last_match));
                AppCompatTextView appCompatTextView8 = (AppCompatTextView) view.findViewById(R.id.tv_playing);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView8, "this.tv_playing");
                SelectTeamPreLineupsFragment selectTeamPreLineupsFragment3 = this.this$0;
                Context requireContext3 = selectTeamPreLineupsFragment3.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                appCompatTextView8.setTextColor(ContextCompat.getColor(requireContext3, R.color.primary));
                ((AppCompatTextView) view.findViewById(R.id.tv_playing)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_played_last_match, 0, 0, 0);
            } else if (myTeamPlayerModel.getBSubstituteLastMatch() && myTeamPlayerModel.getBPlayLastMatch()) {
                ((AppCompatTextView) view.findViewById(R.id.tv_playing)).setText(view.getContext().getString(R.string.played_last_match_sub));
                AppCompatTextView appCompatTextView9 = (AppCompatTextView) view.findViewById(R.id.tv_playing);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView9, "this.tv_playing");
                SelectTeamPreLineupsFragment selectTeamPreLineupsFragment4 = this.this$0;
                Context requireContext4 = selectTeamPreLineupsFragment4.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                appCompatTextView9.setTextColor(ContextCompat.getColor(requireContext4, R.color.colorPrimary));
                ((AppCompatTextView) view.findViewById(R.id.tv_playing)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_played_last_match, 0, 0, 0);
            } else {
                AppCompatTextView appCompatTextView10 = (AppCompatTextView) view.findViewById(R.id.tv_playing);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView10, "this.tv_playing");
                appCompatTextView10.setVisibility(8);
            }
            // matchModel is read again here; team A's teamId is compared with the player's iTeamId
            // using null-safe equality, so two null ids also count as team A.
            MatchModel matchModel2 = this.this$0.matchModel;
            if (matchModel2 != null) {
                MatchModel.Team teamA = matchModel2.getTeamA();
                String teamId = teamA != null ? teamA.getTeamId() : null;
                PlayerTeam team2 = myTeamPlayerModel.getTeam();
                if (Intrinsics.areEqual(teamId, team2 != null ? team2.getITeamId() : null)) {
                    // A team A player gets a colorPrimary outline and colorPrimary text on a
                    // text_inverted background; the badge text then comes from the match's team A
                    // short name.
                    MaterialCardView materialCardView = (MaterialCardView) view.findViewById(R.id.card_player_team_name);
                    materialCardView.setStrokeColor(ContextCompat.getColor(this.this$0.requireContext(), R.color.colorPrimary));
                    materialCardView.setCardBackgroundColor(ContextCompat.getColor(this.this$0.requireContext(), R.color.text_inverted));
                    ((TextView) view.findViewById(R.id.tv_player_team_name)).setTextColor(ContextCompat.getColor(this.this$0.requireContext(), R.color.colorPrimary));
                    TextView textView = (TextView) view.findViewById(R.id.tv_player_team_name);
                    MatchModel matchModel3 = this.this$0.matchModel;
                    if (matchModel3 != null) {
                        MatchModel.Team teamA2 = matchModel3.getTeamA();
                        if (teamA2 != null) {
                            str2 = teamA2.getTeamShortName();
                        }
                        textView.setText(str2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("matchModel");
                        throw null;
                    }
                } else {
                    // Any other player gets a text_default outline and background with
                    // text_inverted text, and the badge shows the player's own team short name, or
                    // nothing when the team is missing.
                    MaterialCardView materialCardView2 = (MaterialCardView) view.findViewById(R.id.card_player_team_name);
                    materialCardView2.setStrokeColor(ContextCompat.getColor(this.this$0.requireContext(), R.color.text_default));
                    materialCardView2.setCardBackgroundColor(ContextCompat.getColor(this.this$0.requireContext(), R.color.text_default));
                    ((TextView) view.findViewById(R.id.tv_player_team_name)).setTextColor(ContextCompat.getColor(this.this$0.requireContext(), R.color.text_inverted));
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_player_team_name);
                    PlayerTeam team3 = myTeamPlayerModel.getTeam();
                    if (team3 != null) {
                        str2 = team3.getSShortName();
                    }
                    textView2.setText(str2);
                }
                // The binder returns Unit because it serves as a Kotlin Function3 over the view
                // holder, the position and the model.
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("matchModel");
            throw null;
        }
        // Reached when matchModel is null at the first check; the fields set above stay filled and
        // the call throws.
        Intrinsics.throwUninitializedPropertyAccessException("matchModel");
        throw null;
    }
}
