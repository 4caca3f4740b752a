/*
 * Stand-in for the YouTube Android Player API's player contract (not served): the two listeners the
 * app implements, under the member names LiveMatchAct uses. youtubeplayer.PlayerStub is the player.
 */
package com.google.android.youtube.player;

import youtubeplayer.PlayerStub;

public interface YouTubePlayer {

    /** Player state changes; a() is the playback error, onLoaded(videoId) a cued video ready to play. */
    interface PlayerStateChangeListener {
        void a();

        void b();

        void d();

        void onLoaded(String videoId);

        void e();

        void f();
    }

    /** Result of YouTubePlayerFragment's initialisation: a(player, wasRestored) or b(failure). */
    interface OnInitializedListener {
        void a(PlayerStub player, boolean wasRestored);

        void b(YouTubeInitializationResult result);
    }
}
