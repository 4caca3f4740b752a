/*
 * Fills one player row of the captain-selection list and, on every call, works out again whether
 * the screen's Next button is enabled. Row text comes from the player model. The captain and
 * vice-captain labels, their colours and the row's selected state follow the model's captain
 * flags. The team badge is styled by comparing the player's team id with team A of the fragment's
 * match, so matchModel must be set before any row is bound.
 */
package app.captain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModelKt;
import com.tornera.fantasy.api.model.match_details.PlayerTeam;
import com.tornera.fantasy.helper.custom.CircularImageView;

import androidx.core.content.ContextCompat;
import app.util.FormatUtils;
import app.functions.TernaryFunction;
import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MyTeamPlayerBinder extends Lambda implements TernaryFunction {
    /**
     * Source of strings, colours, context, the match and the chosen captain ids; every row shares
     * it.
     */
    public final SelectCaptainFragment fragment;

    public MyTeamPlayerBinder(SelectCaptainFragment selectCaptainFragment) {
        super(3);
        this.fragment = selectCaptainFragment;
    }

    @Override
    public final Object invoke(Object holder, Object position, Object playerModel) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holder;
        ((Number) position).intValue();
        MyTeamPlayerModel myTeamPlayerModel = (MyTeamPlayerModel) playerModel;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(myTeamPlayerModel, "myTeamPlayerModel");
        View view = viewHolder.itemView;
        ((AppCompatTextView) view.findViewById(R.id.tv_player_name)).setText(FormatUtils.formatName(myTeamPlayerModel.getPlayerName()));
        ((TextView) view.findViewById(R.id.tv_player_srole)).setText(String.valueOf(myTeamPlayerModel.getPlayerRole()));
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_player_country);
        PlayerTeam team = myTeamPlayerModel.getTeam();
        // A missing team or short name shows as an empty string rather than null.
        String sName = team != null ? team.getSName() : null;
        appCompatTextView.setText(sName == null ? "" : sName);
        ((AppCompatTextView) view.findViewById(R.id.tv_selected_by_c)).setText(this.fragment.getString(R.string.number_percent_no_space, String.valueOf(myTeamPlayerModel.getCaptainTakenCount())));
        ((AppCompatTextView) view.findViewById(R.id.tv_selected_by_vc)).setText(this.fragment.getString(R.string.number_percent_no_space, String.valueOf(myTeamPlayerModel.getViceCaptainTakenCount())));
        CircularImageView imageView = (CircularImageView) view.findViewById(R.id.iv_player_profile);
        Intrinsics.checkNotNullExpressionValue(imageView, "this.iv_player_profile");
        ImageLoader.loadImage(imageView, myTeamPlayerModel.getPlayerImg(), R.drawable.ic_player_place_holder, false, 10);
        ((LinearLayout) view.findViewById(R.id.ll_main)).setSelected(MyTeamPlayerModelKt.isViceCaptain(myTeamPlayerModel) || MyTeamPlayerModelKt.isCaptain(myTeamPlayerModel));
        ((AppCompatTextView) view.findViewById(R.id.tv_select_captain)).setSelected(MyTeamPlayerModelKt.isCaptain(myTeamPlayerModel));
        ((AppCompatTextView) view.findViewById(R.id.tv_select_v_captain)).setSelected(MyTeamPlayerModelKt.isViceCaptain(myTeamPlayerModel));
        ((AppCompatTextView) view.findViewById(R.id.tv_select_v_captain)).setText(this.fragment.getString(MyTeamPlayerModelKt.isViceCaptain(myTeamPlayerModel) ? R.string.vice_captain_point : R.string.vc_cap));
        ((AppCompatTextView) view.findViewById(R.id.tv_select_captain)).setText(this.fragment.getString(MyTeamPlayerModelKt.isCaptain(myTeamPlayerModel) ? R.string.captain_point_2x : R.string.c_cap));
        // Chosen labels use the inverted text colour and unchosen ones the inactive colour. Their
        // text also changes, to vice_captain_point or captain_point_2x when chosen, and to vc_cap
        // or c_cap otherwise.
        if (MyTeamPlayerModelKt.isViceCaptain(myTeamPlayerModel)) {
            ((AppCompatTextView) view.findViewById(R.id.tv_select_v_captain)).setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.text_inverted));
        } else {
            ((AppCompatTextView) view.findViewById(R.id.tv_select_v_captain)).setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.text_inactive));
        }
        if (MyTeamPlayerModelKt.isCaptain(myTeamPlayerModel)) {
            ((AppCompatTextView) view.findViewById(R.id.tv_select_captain)).setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.text_inverted));
        } else {
            ((AppCompatTextView) view.findViewById(R.id.tv_select_captain)).setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.text_inactive));
        }
        TextView textView = (TextView) view.findViewById(R.id.tv_player_point);
        Float seasonPoints = myTeamPlayerModel.getSeasonPoints();
        // Null season points clear the text rather than showing the word null.
        textView.setText(seasonPoints != null ? seasonPoints.toString() : null);
        SelectCaptainFragment selectCaptainFragment = this.fragment;
        MatchModel matchModel = selectCaptainFragment.matchModel;
        // If matchModel is not set, binding throws an uninitialized-property exception.
        if (matchModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("matchModel");
            throw null;
        }
        MatchModel.Team teamA = matchModel.getTeamA();
        String teamId = teamA != null ? teamA.getTeamId() : null;
        PlayerTeam playerTeam = myTeamPlayerModel.getTeam();
        // Team A is found by comparing its teamId with the player's iTeamId. If both are null they
        // compare equal, and the row is styled as team A.
        if (Intrinsics.areEqual(teamId, playerTeam != null ? playerTeam.getITeamId() : null)) {
            MaterialCardView materialCardView = (MaterialCardView) view.findViewById(R.id.cd_player_team_name);
            materialCardView.setStrokeColor(ContextCompat.getColor(selectCaptainFragment.requireContext(), R.color.colorPrimary));
            materialCardView.setCardBackgroundColor(ContextCompat.getColor(selectCaptainFragment.requireContext(), R.color.text_inverted));
            ((TextView) view.findViewById(R.id.tv_player_team_sname)).setTextColor(ContextCompat.getColor(selectCaptainFragment.requireContext(), R.color.colorPrimary));
            // Team A players show the match's team A short name; other players show their own
            // team's short name.
            TextView teamNameView = (TextView) view.findViewById(R.id.tv_player_team_sname);
            MatchModel currentMatch = selectCaptainFragment.matchModel;
            if (currentMatch == null) {
                Intrinsics.throwUninitializedPropertyAccessException("matchModel");
                throw null;
            }
            MatchModel.Team currentTeamA = currentMatch.getTeamA();
            teamNameView.setText(currentTeamA != null ? currentTeamA.getTeamShortName() : null);
        } else {
            MaterialCardView materialCardView = (MaterialCardView) view.findViewById(R.id.cd_player_team_name);
            materialCardView.setStrokeColor(ContextCompat.getColor(selectCaptainFragment.requireContext(), R.color.text_default));
            materialCardView.setCardBackgroundColor(ContextCompat.getColor(selectCaptainFragment.requireContext(), R.color.text_default));
            ((TextView) view.findViewById(R.id.tv_player_team_sname)).setTextColor(ContextCompat.getColor(selectCaptainFragment.requireContext(), R.color.text_inverted));
            TextView teamNameView = (TextView) view.findViewById(R.id.tv_player_team_sname);
            PlayerTeam ownTeam = myTeamPlayerModel.getTeam();
            teamNameView.setText(ownTeam != null ? ownTeam.getSShortName() : null);
        }
        // "Next" is enabled only when both a captain and a different vice-captain are chosen
        View materialTextView = (MaterialTextView) selectCaptainFragment.findCachedView(R.id.btn_next_c_vc);
        // For example, captainId p1 with viceCaptainId p2 enables the button. The same id for
        // both, or either one null or empty, disables it.
        boolean enabled = true;
        String captainId = selectCaptainFragment.captainId;
        if (captainId != null && captainId.length() > 0) {
            String viceCaptainId = selectCaptainFragment.viceCaptainId;
            if (viceCaptainId == null || viceCaptainId.length() <= 0 || Intrinsics.areEqual(selectCaptainFragment.captainId, selectCaptainFragment.viceCaptainId)) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        // This runs for every bound row, so the button reflects the fragment's ids as of the most
        // recent bind.
        materialTextView.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
