package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Stand-in for the YouTube Android Player API's base activity for player views (the API was never
 * published on the registry): a plain Activity.
 */
public class YouTubeBaseActivity extends Activity {
}
