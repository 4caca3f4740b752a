/*
 * Binds a MyTeamPlayerModel into one RecyclerView row, as a Kotlin three-argument function taking
 * the view holder first and the player third. It writes the player's name, country, selected-by
 * text, season points, credit and photo, and copies the selected flag onto the row views. The row
 * is drawn at half alpha unless the player is selected or the fragment's canSelectPlayer allows
 * adding them. The team badge colours depend on whether the player's team id equals team A's id in
 * the fragment's matchModel, which must be set first.
 */
package app.lineup;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.android.material.card.MaterialCardView;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.match_details.PlayerTeam;
import com.tornera.fantasy.helper.custom.CircularImageView;

import app.util.FormatUtils;
import app.image.ImageLoader;

/**
 * Kotlin Lambda with arity 3, usable wherever a Function3 callback is needed; the fragment is its
 * sole state.
 */
public final class PlayerRowBinderC extends Lambda implements Function3 {
    /**
     * Read on each bind for strings, colours, the selectability check and matchModel, so the row
     * reflects the fragment's state at bind time.
     */
    public final SelectTeamPostLineupsFragment fragment;

    public PlayerRowBinderC(SelectTeamPostLineupsFragment fragment) {
        // The arity 3 passed here equals the count of invoke parameters.
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Named myTeamPlayerModel but holding the view holder; the player itself is
        // myTeamPlayerModel3.
        RecyclerView.ViewHolder myTeamPlayerModel = (RecyclerView.ViewHolder) p1;
        MyTeamPlayerModel myTeamPlayerModel3 = (MyTeamPlayerModel) p3;
        // Null holder or null player throws here, before any view is modified.
        Intrinsics.checkNotNullParameter(myTeamPlayerModel, "viewHolder");
        Intrinsics.checkNotNullParameter(myTeamPlayerModel3, "myTeamPlayerModel");
        String playerName = FormatUtils.formatName(myTeamPlayerModel3.getPlayerName());
        AppCompatTextView appCompatTextView = (AppCompatTextView) myTeamPlayerModel.itemView.findViewById(R.id.txt_player_name);
        appCompatTextView.setText(playerName);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) myTeamPlayerModel.itemView.findViewById(R.id.txt_country);
        PlayerTeam team = myTeamPlayerModel3.getTeam();
        // No team or no name gives empty country text.
        String sName = team != null ? team.getSName() : null;
        if (sName == null) sName = "";
        appCompatTextView2.setText(sName);

        ((AppCompatTextView) myTeamPlayerModel.itemView.findViewById(R.id.txt_selected_by_percent)).setText(fragment.getString(R.string.sel_by_percent, String.valueOf(myTeamPlayerModel3.getPlayerTakenCount())));
        // For null season points, setText gets null and the TextView shows nothing; otherwise
        // FormatUtils.formatNumber is called with 0 and 3.
        Float seasonPoints = myTeamPlayerModel3.getSeasonPoints();
        ((AppCompatTextView) myTeamPlayerModel.itemView.findViewById(R.id.txt_point)).setText(seasonPoints != null ? FormatUtils.formatNumber(seasonPoints.floatValue(), 0, 3) : null);
        // Credit shows getPlayerPoints, the field the points comparators sort by, with the same
        // null handling as season points.
        Float playerPoints = myTeamPlayerModel3.getPlayerPoints();
        ((AppCompatTextView) myTeamPlayerModel.itemView.findViewById(R.id.tv_player_credit)).setText(playerPoints != null ? FormatUtils.formatNumber(playerPoints.floatValue(), 0, 3) : null);

        CircularImageView circularImageView = (CircularImageView) myTeamPlayerModel.itemView.findViewById(R.id.iv_player_profile);
        // Fails fast if the layout has no iv_player_profile, so ImageLoader never receives a null
        // view.
        Intrinsics.checkNotNullExpressionValue(circularImageView, "this.iv_player_profile");
        ImageLoader.load(circularImageView, myTeamPlayerModel3.getPlayerImg(), R.drawable.ic_player_place_holder, false, 10);
        ((AppCompatImageView) myTeamPlayerModel.itemView.findViewById(R.id.iv_add)).setSelected(myTeamPlayerModel3.isPlayerSelected());
        ((FrameLayout) myTeamPlayerModel.itemView.findViewById(R.id.ll_main)).setSelected(myTeamPlayerModel3.isPlayerSelected());
        // Both ll_main lookups return the same view, whose selected flag was set just above; the
        // alpha decision reads it back, so setSelected must run first.
        FrameLayout frameLayout = (FrameLayout) myTeamPlayerModel.itemView.findViewById(R.id.ll_main);

        FrameLayout frameLayout_one_isSelected = ((FrameLayout) myTeamPlayerModel.itemView.findViewById(R.id.ll_main));

        // Dim players that are neither selected nor selectable
        frameLayout.setAlpha((((frameLayout_one_isSelected.isSelected()) || (fragment.canSelectPlayer(myTeamPlayerModel3, false))) ? (1.0f) : (0.5f)));

        ((TextView) myTeamPlayerModel.itemView.findViewById(R.id.tv_player_team_name)).setText((myTeamPlayerModel3.getTeam() != null) ? (myTeamPlayerModel3.getTeam().getSShortName()) : (null));
        // matchModel still null means the Kotlin helper throws
        // UninitializedPropertyAccessException, so binding requires the fragment to have set it;
        // throw null is never reached.
        MatchModel matchModel = fragment.matchModel;
        if (matchModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("matchModel");
            throw null;
        }
        // Players of team A get the primary colour style, the others the default style
        if (Intrinsics.areEqual(matchModel.getTeamA() != null ? (matchModel.getTeamA().getTeamId()) : (null), (myTeamPlayerModel3.getTeam() != null) ? (myTeamPlayerModel3.getTeam().getITeamId()) : (null))) {
            ((MaterialCardView) myTeamPlayerModel.itemView.findViewById(R.id.card_player_team_name)).setStrokeColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary));
            ((MaterialCardView) myTeamPlayerModel.itemView.findViewById(R.id.card_player_team_name)).setCardBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_inverted));
            ((TextView) myTeamPlayerModel.itemView.findViewById(R.id.tv_player_team_name)).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary));
            // Intrinsics.areEqual counts two nulls as equal, so a player with no team matches when
            // team A is also absent. With team A id 9 and player iTeamId 9, this branch replaces
            // the earlier badge text with team A's short name.
            MatchModel matchModel2 = fragment.matchModel;
            if (matchModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("matchModel");
                throw null;
            }
            ((TextView) myTeamPlayerModel.itemView.findViewById(R.id.tv_player_team_name)).setText((matchModel2.getTeamA() != null) ? (matchModel2.getTeamA().getTeamShortName()) : (null));
        } else {
            ((MaterialCardView) myTeamPlayerModel.itemView.findViewById(R.id.card_player_team_name)).setStrokeColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_default));
            ((MaterialCardView) myTeamPlayerModel.itemView.findViewById(R.id.card_player_team_name)).setCardBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_default));
            ((TextView) myTeamPlayerModel.itemView.findViewById(R.id.tv_player_team_name)).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_inverted));
            ((TextView) myTeamPlayerModel.itemView.findViewById(R.id.tv_player_team_name)).setText((myTeamPlayerModel3.getTeam() != null) ? (myTeamPlayerModel3.getTeam().getSShortName()) : null);

        }


        // Function3 must return an object, so Unit.INSTANCE is returned and the caller gets no
        // result.
        return Unit.INSTANCE;
    }
}
