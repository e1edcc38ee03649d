// Stand-in for DKPlayer (com.dueeeke.videoplayer / videocontroller): only the members this app
// calls; written from the app's callers.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * A video player over the platform VideoView: setUrl, then start; pause/resume; release. Its
 * picture and controller sit in a container that moves into the window's decor view while in full
 * screen.
 */
public class VideoView extends FrameLayout {

    private final FrameLayout container;
    private final android.widget.VideoView surface;
    private BaseVideoController controller;
    private String url;
    private boolean parallelPlay;
    private boolean started;
    private boolean fullScreen;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Playback runs on the platform android.widget.VideoView here, while DKPlayer's own
        // VideoView drives a pluggable player engine through its own render view.
        surface = new android.widget.VideoView(context);
        container.addView(surface, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The platform view starts playing right after this callback.
        surface.setOnPreparedListener(mp -> post(this::notifyController));
        surface.setOnCompletionListener(mp -> notifyController());
        surface.setOnErrorListener((mp, what, extra) -> {
            started = false;
            notifyController();
            return true;
        });
    }

    public void setVideoController(BaseVideoController controller) {
        if (this.controller != null) container.removeView(this.controller);
        this.controller = controller;
        if (controller != null) {
            container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setVideoView(this);
        }
    }

    public void setEnableAudioFocus(boolean enable) {
        if (Build.VERSION.SDK_INT >= 26) {
            surface.setAudioFocusRequest(enable ? AudioManager.AUDIOFOCUS_GAIN : AudioManager.AUDIOFOCUS_NONE);
        }
    }

    /** With parallel play off, starting this player pauses the others. */
    public void setEnableParallelPlay(boolean enable) {
        parallelPlay = enable;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Opens the url and plays it once it is ready. */
    public void start() {
        if (url == null) return;
        surface.setVideoURI(Uri.parse(url));
        surface.start();
        started = true;
        VideoViewManager.instance().add(this, parallelPlay);
        notifyController();
    }

    public void pause() {
        surface.pause();
        notifyController();
    }

    public void resume() {
        if (!started) {
            start();
            return;
        }
        surface.start();
        VideoViewManager.instance().add(this, parallelPlay);
        notifyController();
    }

    /** Stops and closes the video; start() opens it again. */
    public void release() {
        stopFullScreen();
        surface.stopPlayback();
        started = false;
        VideoViewManager.instance().remove(this);
        notifyController();
    }

    public boolean isPlaying() {
        return started && surface.isPlaying();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void startFullScreen() {
        Activity activity = activity();
        if (fullScreen || activity == null) return;
        fullScreen = true;
        removeView(container);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        notifyController();
    }

    public void stopFullScreen() {
        Activity activity = activity();
        if (!fullScreen || activity == null) return;
        fullScreen = false;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.removeView(container);
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        notifyController();
    }

    /** Leaves full screen if in it; false otherwise. */
    public boolean onBackPressed() {
        if (!fullScreen) return false;
        stopFullScreen();
        return true;
    }

    /** The activity this player is shown in, or null. */
    public Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void notifyController() {
        if (controller != null) controller.onStateChanged();
    }
}
