/*
 * Stand-in for the YouTube Android Player API's player (not served): service records the cued video
 * and whether play() was asked for; cueing reports the video as loaded to the state listener.
 */
package youtubeplayer;

import android.os.RemoteException;

import com.google.android.youtube.player.YouTubePlayer;

public final class PlayerStub implements YouTubePlayer {
    public final Service service = new Service();

    public static final class Service {
        public PlaybackListener listener;
        public String videoId;
        public boolean playing;

        public void setPlayerStateChangeListener(PlaybackListener playbackListener) throws RemoteException {
            this.listener = playbackListener;
        }

        public void cueVideo(String id) throws RemoteException {
            this.videoId = id;
            this.playing = false;
            if (listener != null) {
                listener.listener.onLoaded(id);
            }
        }

        public void play() throws RemoteException {
            this.playing = videoId != null;
        }
    }
}
