// Stand-in for DKPlayer (com.dueeeke.videoplayer / videocontroller): only the members this app
// calls; written from the app's callers.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

/** The controls laid over a {@link VideoView}; the player tells it when its state changes. */
public abstract class BaseVideoController extends FrameLayout {

    protected VideoView videoView;

    public BaseVideoController(Context context) {
        super(context);
    }

    /** Called by the player that shows this controller. */
    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
        onStateChanged();
    }

    /** Called by the player after it starts, pauses, stops or enters/leaves full screen. */
    public abstract void onStateChanged();
}
