/*
 * Stand-in for the YouTube Android Player API's base activity (com.google.android.youtube.player, not
 * served by the registry): a plain Activity, so a screen holding a YouTubePlayerFragment runs.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
