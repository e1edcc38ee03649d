// Stand-in for the voice library module: only the members this app calls; written from the
// app's callers.
package com.lanreno.voice.service;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanreno.voice.app.Music;
import com.lanreno.voice.enums.PlayModeEnum;
import com.lanreno.voice.sp.Preferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * One app-wide player of a track list over {@link MediaPlayer}. Listeners hear of a track change
 * (when it is chosen and again once prepared, when its duration is known), start, pause, the
 * position every 300 ms while playing, and buffering. An ended track is followed as the saved
 * play mode says.
 */
public class AudioPlayer {

    private static final String TAG = "AudioPlayer";
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    private static final long PUBLISH_INTERVAL = 300;

    private static AudioPlayer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Music> musicList = new ArrayList<>();
    private final List<OnPlayerEventListener> listeners = new ArrayList<>();
    private final Random random = new Random();
    private MediaPlayer mediaPlayer;
    private int position;
    private int state = STATE_IDLE;
    // The current track is prepared: its position and duration can be read.
    private boolean prepared;

    private final Runnable publish = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                int progress = mediaPlayer.getCurrentPosition();
                for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                    listener.onPublish(progress);
                }
                handler.postDelayed(this, PUBLISH_INTERVAL);
            }
        }
    };

    public static AudioPlayer get() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    private AudioPlayer() {
    }

    /** Takes a new track list (stopping what plays) and points at its first track. */
    public void init(Context context, List<Music> musics) {
        Preferences.init(context);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            mediaPlayer.setOnPreparedListener(mp -> {
                if (isPreparing()) {
                    prepared = true;
                    Music music = musicList.get(position);
                    for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                        listener.onChange(music);
                    }
                    startPlayer();
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                if (PlayModeEnum.valueOf(Preferences.getPlayMode()) == PlayModeEnum.SINGLE) {
                    play(position);
                } else {
                    next();
                }
            });
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
                for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                    listener.onBufferingUpdate(percent);
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Log.w(TAG, "playback error " + what + "/" + extra);
                failed();
                return true;
            });
        }
        stopPlayer();
        musicList.clear();
        if (musics != null) {
            musicList.addAll(musics);
        }
        position = 0;
    }

    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    /** Plays from the start what is idle, pauses what plays, resumes what is paused, stops what prepares. */
    public void playPause() {
        if (isPreparing()) {
            stopPlayer();
        } else if (isPlaying()) {
            pausePlayer();
        } else if (isPausing()) {
            startPlayer();
        } else {
            play(position);
        }
    }

    public void next() {
        play(PlayModeEnum.valueOf(Preferences.getPlayMode()) == PlayModeEnum.SHUFFLE ? randomPosition() : position + 1);
    }

    public void prev() {
        play(PlayModeEnum.valueOf(Preferences.getPlayMode()) == PlayModeEnum.SHUFFLE ? randomPosition() : position - 1);
    }

    public void stopPlayer() {
        if (mediaPlayer == null || state == STATE_IDLE) {
            return;
        }
        pausePlayer();
        mediaPlayer.reset();
        prepared = false;
        state = STATE_IDLE;
    }

    /** Moves to msec (in the track) if a track is playing or paused. */
    public void seekTo(int msec) {
        if (isPlaying() || isPausing()) {
            mediaPlayer.seekTo(msec);
            for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                listener.onPublish(msec);
            }
        }
    }

    public long getAudioPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }

    private void play(int index) {
        if (mediaPlayer == null || musicList.isEmpty()) {
            return;
        }
        int count = musicList.size();
        position = ((index % count) + count) % count;
        Music music = musicList.get(position);
        handler.removeCallbacks(publish);
        prepared = false;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(music.getPath());
            mediaPlayer.prepareAsync();
            state = STATE_PREPARING;
            for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                listener.onChange(music);
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot play " + music.getPath(), e);
            failed();
        }
    }

    private void startPlayer() {
        if (!isPreparing() && !isPausing()) {
            return;
        }
        mediaPlayer.start();
        state = STATE_PLAYING;
        handler.post(publish);
        for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStart();
        }
    }

    private void pausePlayer() {
        if (!isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        state = STATE_PAUSE;
        handler.removeCallbacks(publish);
        for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerPause();
        }
    }

    private void failed() {
        handler.removeCallbacks(publish);
        mediaPlayer.reset();
        prepared = false;
        state = STATE_IDLE;
        for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerPause();
        }
    }

    private int randomPosition() {
        return random.nextInt(Math.max(musicList.size(), 1));
    }
}
