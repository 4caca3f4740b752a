package headers;

import com.tornera.fantasy.api.model.profile.PlayerLeaderBoardModel;

import java.util.List;

import app.sticky.headers.StickyTextHeaderDecoration;

/**
 * The leadership board's sticky headers: a header starts wherever a player's sticky title (the
 * series the row belongs to) differs from the row above. It reads the screen's own player list,
 * so it follows the list as the screen refills it in place.
 */
public final class HeaderTextProvider implements StickyTextHeaderDecoration.HeaderTextProvider {
    private final List<PlayerLeaderBoardModel> players;

    public HeaderTextProvider(List<PlayerLeaderBoardModel> players) {
        this.players = players;
    }

    @Override
    public boolean isHeaderPosition(int position) {
        if (position < 0 || position >= players.size()) return false;
        return position == 0 || !getHeaderText(position).equals(getHeaderText(position - 1));
    }

    @Override
    public String getHeaderText(int position) {
        if (position < 0 || position >= players.size()) return "";
        String title = players.get(position).getStickyTitle();
        return title == null ? "" : title;
    }
}
