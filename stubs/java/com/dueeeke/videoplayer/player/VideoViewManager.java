// Stand-in for DKPlayer (com.dueeeke.videoplayer / videocontroller): only the members this app
// calls; written from the app's callers.
package com.dueeeke.videoplayer.player;

import java.util.ArrayList;
import java.util.List;

/** Knows the players that have been started and not released. */
public class VideoViewManager {

    private static VideoViewManager instance;
    private final List<VideoView> videoViews = new ArrayList<>();

    public static VideoViewManager instance() {
        if (instance == null) {
            instance = new VideoViewManager();
        }
        return instance;
    }

    void add(VideoView videoView, boolean parallel) {
        if (!parallel) {
            for (VideoView other : new ArrayList<>(videoViews)) {
                if (other != videoView) other.pause();
            }
        }
        if (!videoViews.contains(videoView)) videoViews.add(videoView);
    }

    void remove(VideoView videoView) {
        videoViews.remove(videoView);
    }

    /** Takes back for a player in full screen (leaving full screen); false if there is none. */
    public boolean onBackPressed() {
        for (VideoView videoView : videoViews) {
            if (videoView.onBackPressed()) return true;
        }
        return false;
    }
}
