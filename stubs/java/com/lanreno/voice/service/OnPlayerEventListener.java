// Stand-in for the voice library module: only the members this app calls; written from the
// app's callers.
package com.lanreno.voice.service;

import com.lanreno.voice.app.Music;

public interface OnPlayerEventListener {

    /** A track was chosen (before it plays). */
    void onChange(Music music);

    void onPlayerStart();

    void onPlayerPause();

    /** The play position, in ms, while playing. */
    void onPublish(int progress);

    /** How much of the track is buffered, in percent. */
    void onBufferingUpdate(int percent);
}
