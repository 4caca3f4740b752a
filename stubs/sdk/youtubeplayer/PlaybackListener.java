/* Stand-in for the YouTube Android Player API's state-listener wrapper (not served): holds the listener the player reports to. */
package youtubeplayer;

import com.google.android.youtube.player.YouTubePlayer;

public final class PlaybackListener {
    public final YouTubePlayer.PlayerStateChangeListener listener;

    public PlaybackListener(YouTubePlayer.PlayerStateChangeListener playerStateChangeListener) {
        this.listener = playerStateChangeListener;
    }
}
