/*
 * Binds one row of the lineup dialog, which shows a pair of players side by side. Each slot is
 * filled or hidden depending on whether its half of the pair is null: its name, role and photo
 * views are made visible and filled, or all three are set to GONE. Separately, each slot's marker
 * view is shown only when the dialog's playerIds set holds that player's id as text. The marker
 * and the player details are therefore decided independently.
 */
package app.leaderboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModelKt;
import com.tornera.fantasy.helper.custom.CircularImageView;
import com.tornera.fantasy.main.PlayerRoles;

import java.util.Set;

import app.image.ImageLoader;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PlayerBinder extends Lambda<Unit> implements Function3<RecyclerView.ViewHolder, Integer, Pair<MyTeamPlayerModel, MyTeamPlayerModel>, Unit> {

    /**
     * The dialog whose playerIds set decides which markers show; it is read on every bind, so
     * changes to the set appear when rows are rebound.
     */
    public final LineupAnnouncementDialog adapter;

    public PlayerBinder(LineupAnnouncementDialog adapter) {
        super(3);
        this.adapter = adapter;
    }

    @NotNull
    @Override
    public final Unit invoke(@NotNull RecyclerView.ViewHolder viewHolder, @NotNull Integer position, @NotNull Pair<MyTeamPlayerModel, MyTeamPlayerModel> item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        View itemView = viewHolder.itemView;
        MyTeamPlayerModel firstPlayer = item.getFirst();
        // Every view is set to VISIBLE or GONE on each bind, never left as it was, because rows
        // are recycled. A row last used for a full pair may now get an empty slot.
        if (firstPlayer != null) {
            ((AppCompatTextView) itemView.findViewById(R.id.tv_player_1_name)).setVisibility(View.VISIBLE);
            ((AppCompatTextView) itemView.findViewById(R.id.tv_player_1_role)).setVisibility(View.VISIBLE);
            ((CircularImageView) itemView.findViewById(R.id.iv_player_1_image)).setVisibility(View.VISIBLE);
            ((AppCompatTextView) itemView.findViewById(R.id.tv_player_1_name)).setText(MyTeamPlayerModelKt.getPlayerShortName(firstPlayer));
            PlayerRoles firstRole = firstPlayer.getPlayerRole();
            // The role text is the enum constant's own name; a player without a role gets an empty
            // label.
            String firstRoleName = firstRole != null ? firstRole.name() : null;
            ((AppCompatTextView) itemView.findViewById(R.id.tv_player_1_role)).setText(firstRoleName == null ? "" : firstRoleName);
            CircularImageView firstImage = (CircularImageView) itemView.findViewById(R.id.iv_player_1_image);
            ImageLoader.loadImage(firstImage, firstPlayer.getPlayerImg(), R.drawable.ic_player_place_holder, false, 10);
        } else {
            ((AppCompatTextView) itemView.findViewById(R.id.tv_player_1_name)).setVisibility(View.GONE);
            ((AppCompatTextView) itemView.findViewById(R.id.tv_player_1_role)).setVisibility(View.GONE);
            ((CircularImageView) itemView.findViewById(R.id.iv_player_1_image)).setVisibility(View.GONE);
        }

        View player1View = itemView.findViewById(R.id.player_1_view);
        Set playerIds = this.adapter.playerIds;
        // The key is the id's string form. With no first player, or a null id, String.valueOf
        // yields the four-letter text null, so only a set holding that text would show the marker.
        player1View.setVisibility(playerIds.contains(String.valueOf(firstPlayer != null ? firstPlayer.getPlayerId() : null)) ? View.VISIBLE : View.GONE);

        MyTeamPlayerModel secondPlayer = item.getSecond();
        if (secondPlayer != null) {
            ((AppCompatTextView) itemView.findViewById(R.id.tv_player_2_name)).setVisibility(View.VISIBLE);
            ((AppCompatTextView) itemView.findViewById(R.id.tv_player_2_role)).setVisibility(View.VISIBLE);
            ((CircularImageView) itemView.findViewById(R.id.iv_player_2_image)).setVisibility(View.VISIBLE);
            // Unlike the first slot, the second slot replaces a null short name and a null image
            // address with an empty string before using them.
            String secondShortName = MyTeamPlayerModelKt.getPlayerShortName(secondPlayer);
            ((AppCompatTextView) itemView.findViewById(R.id.tv_player_2_name)).setText(secondShortName == null ? "" : secondShortName);
            PlayerRoles secondRole = secondPlayer.getPlayerRole();
            String secondRoleName = secondRole != null ? secondRole.name() : null;
            ((AppCompatTextView) itemView.findViewById(R.id.tv_player_2_role)).setText(secondRoleName == null ? "" : secondRoleName);
            CircularImageView secondImage = (CircularImageView) itemView.findViewById(R.id.iv_player_2_image);
            String secondImageUrl = secondPlayer.getPlayerImg();
            ImageLoader.loadImage(secondImage, secondImageUrl == null ? "" : secondImageUrl, R.drawable.ic_player_place_holder, false, 10);
        } else {
            ((AppCompatTextView) itemView.findViewById(R.id.tv_player_2_name)).setVisibility(View.GONE);
            ((AppCompatTextView) itemView.findViewById(R.id.tv_player_2_role)).setVisibility(View.GONE);
            ((CircularImageView) itemView.findViewById(R.id.iv_player_2_image)).setVisibility(View.GONE);
        }

        View player2View = itemView.findViewById(R.id.player_2_view);
        String secondPlayerId = null;
        if (secondPlayer != null) {
            secondPlayerId = secondPlayer.getPlayerId();
        }
        // Here a missing player or id is looked up as the empty string rather than the text null;
        // the set decides the outcome either way.
        player2View.setVisibility(this.adapter.playerIds.contains(secondPlayerId != null ? secondPlayerId : "") ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

}
