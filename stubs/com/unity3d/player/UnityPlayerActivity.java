// Stand-in for Unity's UnityPlayerActivity, the engine's activity that a game's Android build extends.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty here, unlike Unity's, which creates and runs the player.
 */
public class UnityPlayerActivity extends Activity {
}
