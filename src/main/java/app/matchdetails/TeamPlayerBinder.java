/*
 * Binds one row of the player stats list from a RecyclerView holder and a player model: photo,
 * short name, team label, role, points and the selected-by, captain and vice-captain percentages.
 * Each stat cell then copies the selected and activated state of its sort header on the fragment,
 * so rows mirror the headers. The team badge gets one colour scheme for the match's team A players
 * and another for everyone else, the percentage cells are tinted by whether the player's id is in
 * the fragment's selected set, and the row's horizontal scroll follows the fragment.
 */
package app.matchdetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.android.material.card.MaterialCardView;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModelKt;
import com.tornera.fantasy.api.model.match_details.PlayerTeam;
import com.tornera.fantasy.helper.custom.CircularImageView;
import com.tornera.fantasy.helper.custom.HorizontalScrollView;
import com.tornera.fantasy.main.PlayerRoles;

import app.image.ImageLoader;

import java.text.DecimalFormat;

public final class TeamPlayerBinder extends Lambda implements Function3 {
    public final PlayerStatsFragment fragment;

    public TeamPlayerBinder(PlayerStatsFragment fragment) {
        // Arity 3: holder, position and player.
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object viewHolder, Object index, Object model) {
        // A wrong argument type throws ClassCastException here; a null holder or player throws at
        // the Kotlin checks below.
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) viewHolder;
        ((Number) index).intValue();
        MyTeamPlayerModel myTeamPlayerModel = (MyTeamPlayerModel) model;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        Intrinsics.checkNotNullParameter(myTeamPlayerModel, "player");
        // Held in a final local so that the scroll lambda posted at the end can reach the same row
        // view.
        final View itemView = holder.itemView;
        // The fragment keeps selected ids as strings, so the numeric id is turned into text before
        // the lookup; the result marks the row selected and later picks the percentage cell
        // colours.
        boolean contains = this.fragment.playerIds.contains(String.valueOf(myTeamPlayerModel.getPlayerId()));
        ((ConstraintLayout) itemView.findViewById(R.id.ll_main)).setSelected(contains);
        String playerImg = myTeamPlayerModel.getPlayerImg();
        CircularImageView circularImageView = (CircularImageView) itemView.findViewById(R.id.iv_player_profile);
        int placeholderRes = R.drawable.ic_player_place_holder;
        Intrinsics.checkNotNullExpressionValue(circularImageView, "this.iv_player_profile");
        // The photo URL is handed to ImageLoader together with the player placeholder drawable.
        ImageLoader.loadImage(circularImageView, playerImg, placeholderRes, false, 10);
        ((AppCompatTextView) itemView.findViewById(R.id.tv_player_name)).setText(MyTeamPlayerModelKt.getPlayerShortName(myTeamPlayerModel));
        AppCompatTextView teamNameView = (AppCompatTextView) itemView.findViewById(R.id.tv_team_name);
        PlayerTeam team = myTeamPlayerModel.getTeam();
        String str = null;
        // The team label falls back from short name to full name to an empty string. Example:
        // sShortName null and sName "Kings" shows "Kings"; a player with no team shows nothing.
        String sShortName = team != null ? team.getSShortName() : null;
        if (sShortName == null) {
            PlayerTeam fallbackTeam = myTeamPlayerModel.getTeam();
            sShortName = fallbackTeam != null ? fallbackTeam.getSName() : null;
        }
        if (sShortName == null) {
            sShortName = "";
        }
        teamNameView.setText(sShortName);
        AppCompatTextView playerRoleView = (AppCompatTextView) itemView.findViewById(R.id.tv_player_role);
        PlayerRoles playerRole = myTeamPlayerModel.getPlayerRole();
        // Shows the role's enum constant name, or nothing when the player has no role.
        String name = playerRole != null ? playerRole.name() : null;
        if (name == null) {
            name = "";
        }
        playerRoleView.setText(name);
        AppCompatTextView playerPointsView = (AppCompatTextView) itemView.findViewById(R.id.tv_player_points);
        Double scoredPoints = myTeamPlayerModel.getScoredPoints();
        // The pattern keeps at most one fraction digit, drops a trailing zero and does not cap
        // integer digits: 12.46 shows "12.5", 8.0 shows "8", 123.4 shows "123.4", and null points
        // show "0".
        String format = new DecimalFormat("##.#").format(scoredPoints != null ? scoredPoints.doubleValue() : 0.0d);
        Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat(formatter).format(this)");
        // The three percentage texts that follow fill the number_percent_no_space string with the
        // raw counts as text, so a taken count of 42 is passed in as "42".
        playerPointsView.setText(format);
        ((AppCompatTextView) itemView.findViewById(R.id.tv_selected_by)).setText(this.fragment.getString(R.string.number_percent_no_space, String.valueOf(myTeamPlayerModel.getPlayerTakenCount())));
        ((AppCompatTextView) itemView.findViewById(R.id.tv_selected_by_c)).setText(this.fragment.getString(R.string.number_percent_no_space, String.valueOf(myTeamPlayerModel.getCaptainTakenCount())));
        ((AppCompatTextView) itemView.findViewById(R.id.tv_selected_by_vc)).setText(this.fragment.getString(R.string.number_percent_no_space, String.valueOf(myTeamPlayerModel.getViceCaptainTakenCount())));
        ((AppCompatTextView) itemView.findViewById(R.id.tv_player_points)).setSelected(((LinearLayout) this.fragment.findCachedView(R.id.btn_point_sorting)).isSelected());
        ((AppCompatTextView) itemView.findViewById(R.id.tv_player_points)).setActivated(((LinearLayout) this.fragment.findCachedView(R.id.btn_point_sorting)).isActivated());
        ((AppCompatTextView) itemView.findViewById(R.id.tv_selected_by)).setSelected(((LinearLayout) this.fragment.findCachedView(R.id.btn_sel_by_sorting)).isSelected());
        ((AppCompatTextView) itemView.findViewById(R.id.tv_selected_by)).setActivated(((LinearLayout) this.fragment.findCachedView(R.id.btn_sel_by_sorting)).isActivated());
        ((AppCompatTextView) itemView.findViewById(R.id.tv_selected_by_c)).setSelected(((LinearLayout) this.fragment.findCachedView(R.id.btn_sel_by_c_sorting)).isSelected());
        ((AppCompatTextView) itemView.findViewById(R.id.tv_selected_by_c)).setActivated(((LinearLayout) this.fragment.findCachedView(R.id.btn_sel_by_c_sorting)).isActivated());
        ((AppCompatTextView) itemView.findViewById(R.id.tv_selected_by_vc)).setSelected(((LinearLayout) this.fragment.findCachedView(R.id.btn_sel_by_vc_sorting)).isSelected());
        ((AppCompatTextView) itemView.findViewById(R.id.tv_selected_by_vc)).setActivated(((LinearLayout) this.fragment.findCachedView(R.id.btn_sel_by_vc_sorting)).isActivated());
        // areEqual treats two nulls as equal, so a player without a team is styled as team A when
        // team A or its id is also missing. Example: team A id "7" and player team id "7" give the
        // primary-coloured badge.
        MatchModel.Team teamA = ((MatchModel) this.fragment.getMatchModelLazy()).getTeamA();
        String teamId = teamA != null ? teamA.getTeamId() : null;
        PlayerTeam playerTeam = myTeamPlayerModel.getTeam();
        if (playerTeam != null) {
            str = playerTeam.getITeamId();
        }
        if (Intrinsics.areEqual(teamId, str)) {
            // Team A badge: primary-coloured stroke and text on an inverted background.
            MaterialCardView materialCardView = (MaterialCardView) itemView.findViewById(R.id.card_player_team_name);
            materialCardView.setStrokeColor(materialCardView.getResources().getColor(R.color.colorPrimary));
            materialCardView.setCardBackgroundColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.text_inverted));
            ((AppCompatTextView) itemView.findViewById(R.id.tv_team_name)).setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.colorPrimary));
        } else {
            // Stroke, background and text colour are set here as well, since the reused row may
            // last have shown a team A player.
            MaterialCardView otherTeamCardView = (MaterialCardView) itemView.findViewById(R.id.card_player_team_name);
            otherTeamCardView.setStrokeColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.text_default));
            otherTeamCardView.setCardBackgroundColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.text_default));
            ((AppCompatTextView) itemView.findViewById(R.id.tv_team_name)).setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.text_inverted));
        }
        // Reads back the selection set at the top, so the tint follows playerIds membership:
        // selected rows get inverted backgrounds on all three percentage cells, others light
        // orange. Both branches set every cell because a recycled row keeps its old colours.
        if (((ConstraintLayout) itemView.findViewById(R.id.ll_main)).isSelected()) {
            TextView selectedByView = (TextView) itemView.findViewById(R.id.tv_selected_by);
            selectedByView.setBackgroundColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.text_inverted));
            TextView selectedByCaptainView = (TextView) itemView.findViewById(R.id.tv_selected_by_c);
            selectedByCaptainView.setBackgroundColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.text_inverted));
            TextView selectedByViceCaptainView = (TextView) itemView.findViewById(R.id.tv_selected_by_vc);
            selectedByViceCaptainView.setBackgroundColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.text_inverted));
        } else {
            TextView selectedByView = (TextView) itemView.findViewById(R.id.tv_selected_by);
            selectedByView.setBackgroundColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.light_orange));
            TextView selectedByCaptainView = (TextView) itemView.findViewById(R.id.tv_selected_by_c);
            selectedByCaptainView.setBackgroundColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.light_orange));
            TextView selectedByViceCaptainView = (TextView) itemView.findViewById(R.id.tv_selected_by_vc);
            selectedByViceCaptainView.setBackgroundColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.light_orange));
        }
        ((HorizontalScrollView) itemView.findViewById(R.id.horizontal_scroll)).post(() -> {
            // Restores the horizontal scroll position
            Integer scrollX = this.fragment.getSortOption().getValue();
            ((HorizontalScrollView) itemView.findViewById(R.id.horizontal_scroll)).setScrollX(scrollX != null ? scrollX : 0);
        });
        // Holders are reused, so the fragment is registered as scroll listener only when the row
        // has none yet. The offset itself is applied through post, after the row is laid out, from
        // the fragment's getSortOption value, or 0 when that is null.
        if (((HorizontalScrollView) itemView.findViewById(R.id.horizontal_scroll)).getScrollListener() == null) {
            ((HorizontalScrollView) itemView.findViewById(R.id.horizontal_scroll)).setScrollListener(this.fragment);
        }
        // Returns Unit because Kotlin function types require a result.
        return Unit.INSTANCE;
    }
}
