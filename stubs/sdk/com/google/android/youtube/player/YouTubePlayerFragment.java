/*
 * Stand-in for the YouTube Android Player API's player fragment (not served): a framework fragment
 * whose view is an empty player surface. The host sets d (developer key) and e (listener) and calls
 * a(); with a key the stand-in hands the listener a fresh PlayerStub, without one it reports
 * INTERNAL_ERROR. There is no video service behind it: a cued video is only recorded by the player.
 */
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import youtubeplayer.PlayerStub;

public class YouTubePlayerFragment extends Fragment {
    public String d;
    public YouTubePlayer.OnInitializedListener e;
    public PlayerStub player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void a() {
        if (e == null) {
            return;
        }
        if (d == null || d.isEmpty()) {
            e.b(YouTubeInitializationResult.INTERNAL_ERROR);
            return;
        }
        player = new PlayerStub();
        e.a(player, false);
    }
}
