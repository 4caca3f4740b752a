/*
 * Binds one row of the lineup dialog's second player list, using the views whose ids end in _sub,
 * with a pair of players side by side. Each half of the pair that is present gets its name, role
 * and photo shown and filled; a null half has those three views set to GONE. Each slot's marker
 * view is shown or hidden on its own, by whether the dialog's playerIds set holds the player's id
 * as text.
 */
package app.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModelKt;
import com.tornera.fantasy.main.PlayerRoles;

import java.util.Set;

import app.image.ImageLoader;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SubPlayerBinder extends Lambda<Unit> implements Function3<RecyclerView.ViewHolder, Integer, Pair<MyTeamPlayerModel, MyTeamPlayerModel>, Unit> {

    /**
     * The dialog whose playerIds set controls the markers; it is read afresh on each bind.
     */
    public final LineupAnnouncementDialog adapter;

    public SubPlayerBinder(LineupAnnouncementDialog adapter) {
        super(3);
        this.adapter = adapter;
    }

    @NotNull
    @Override
    public final Unit invoke(@NotNull RecyclerView.ViewHolder viewHolder, @NotNull Integer position, @NotNull Pair<MyTeamPlayerModel, MyTeamPlayerModel> item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        View itemView = viewHolder.itemView;
        // Holds the marker visibility, first for slot one and then reused for slot two.
        int visibility;
        MyTeamPlayerModel firstPlayer = item.getFirst();
        // Both branches set the visibility of every slot view, since a recycled row may carry
        // views hidden or shown by an earlier pair.
        if (firstPlayer != null) {
            TextView tvPlayer1NameSub = (TextView) itemView.findViewById(R.id.tv_player_1_name_sub);
            tvPlayer1NameSub.setVisibility(View.VISIBLE);
            tvPlayer1NameSub.setText(MyTeamPlayerModelKt.getPlayerShortName(firstPlayer));
            TextView tvPlayer1Role = (TextView) itemView.findViewById(R.id.tv_player_1_role_sub);
            tvPlayer1Role.setVisibility(View.VISIBLE);
            PlayerRoles firstRole = firstPlayer.getPlayerRole();
            // The role label is the enum constant's name, or empty when the player has no role.
            String firstRoleName = firstRole != null ? firstRole.name() : null;
            tvPlayer1Role.setText(firstRoleName == null ? "" : firstRoleName);
            ImageView ivPlayer1Image = (ImageView) itemView.findViewById(R.id.iv_player_1_image_sub);
            ivPlayer1Image.setVisibility(View.VISIBLE);
            // Unlike the role, the name and the image address are passed through unchanged, null
            // included.
            ImageLoader.loadImage(ivPlayer1Image, firstPlayer.getPlayerImg(), R.drawable.ic_player_place_holder, false, 10);
        } else {
            TextView tvPlayer1NameSub = (TextView) itemView.findViewById(R.id.tv_player_1_name_sub);
            tvPlayer1NameSub.setVisibility(View.GONE);
            TextView tvPlayer1Role = (TextView) itemView.findViewById(R.id.tv_player_1_role_sub);
            tvPlayer1Role.setVisibility(View.GONE);
            ImageView ivPlayer1Image = (ImageView) itemView.findViewById(R.id.iv_player_1_image_sub);
            ivPlayer1Image.setVisibility(View.GONE);
        }

        View player1View = itemView.findViewById(R.id.player_1_view_sub);

        // The lookup uses String.valueOf, so an absent first player or a null id becomes the text
        // null. For example, a set of "12" and "40" shows the marker for a player with id 12 and
        // hides it for an empty slot.
        if (this.adapter.playerIds.contains(String.valueOf(firstPlayer != null ? firstPlayer.getPlayerId() : null))) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        player1View.setVisibility(visibility);
        MyTeamPlayerModel secondPlayer = item.getSecond();
        // The second slot is filled the same way as the first, using the player-2 views.
        if (secondPlayer != null) {
            TextView tvPlayer2NameSub = (TextView) itemView.findViewById(R.id.tv_player_2_name_sub);
            tvPlayer2NameSub.setVisibility(View.VISIBLE);
            tvPlayer2NameSub.setText(MyTeamPlayerModelKt.getPlayerShortName(secondPlayer));
            TextView tvPlayer2Role = (TextView) itemView.findViewById(R.id.tv_player_2_role_sub);
            tvPlayer2Role.setVisibility(View.VISIBLE);
            PlayerRoles secondRole = secondPlayer.getPlayerRole();
            String secondRoleName = secondRole != null ? secondRole.name() : null;
            tvPlayer2Role.setText(secondRoleName == null ? "" : secondRoleName);
            ImageView ivPlayer2Image = (ImageView) itemView.findViewById(R.id.iv_player_2_image_sub);
            ivPlayer2Image.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(ivPlayer2Image, secondPlayer.getPlayerImg(), R.drawable.ic_player_place_holder, false, 10);
        } else {
            TextView tvPlayer2NameSub = (TextView) itemView.findViewById(R.id.tv_player_2_name_sub);
            tvPlayer2NameSub.setVisibility(View.GONE);
            TextView tvPlayer2Role = (TextView) itemView.findViewById(R.id.tv_player_2_role_sub);
            tvPlayer2Role.setVisibility(View.GONE);
            ImageView ivPlayer2Image = (ImageView) itemView.findViewById(R.id.iv_player_2_image_sub);
            ivPlayer2Image.setVisibility(View.GONE);
        }

        View player2View = itemView.findViewById(R.id.player_2_view_sub);
        Set playerIds = this.adapter.playerIds;

        // As above, a missing second player is looked up as the text null.
        if (playerIds.contains(String.valueOf(secondPlayer != null ? secondPlayer.getPlayerId() : null))) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        player2View.setVisibility(visibility);
        return Unit.INSTANCE;
    }

}
