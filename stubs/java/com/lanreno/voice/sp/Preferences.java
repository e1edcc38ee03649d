// Stand-in for the voice library module: only the members this app calls; written from the
// app's callers.
package com.lanreno.voice.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanreno.voice.enums.PlayModeEnum;

/** The saved play mode, in the player's own SharedPreferences once the player has a context. */
public class Preferences {

    private static final String PLAY_MODE = "play_mode";
    private static SharedPreferences preferences;
    private static int playMode = PlayModeEnum.LOOP.value();

    /** Called by the player when it gets its context. */
    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("voice", Context.MODE_PRIVATE);
    }

    public static int getPlayMode() {
        return preferences != null ? preferences.getInt(PLAY_MODE, playMode) : playMode;
    }

    public static void savePlayMode(int mode) {
        playMode = mode;
        if (preferences != null) {
            preferences.edit().putInt(PLAY_MODE, mode).apply();
        }
    }
}
