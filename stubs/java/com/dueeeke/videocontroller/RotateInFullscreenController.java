// Stand-in for DKPlayer (com.dueeeke.videoplayer / videocontroller): only the members this app
// calls; written from the app's callers.
package com.dueeeke.videocontroller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Controls: a center button that plays or pauses, and a corner button that enters full screen,
 * turning the activity to landscape, and leaves it, turning it back.
 */
public class RotateInFullscreenController extends BaseVideoController {

    private final TextView playButton;
    private final TextView fullScreenButton;
    private boolean wasFullScreen;
    private int orientationBefore;

    public RotateInFullscreenController(Context context) {
        super(context);
        // Only a play/pause button and a full-screen toggle, drawn as text glyphs, are built here,
        // while DKPlayer's controller of this name brings its standard control views, such as a
        // progress bar.
        playButton = button(28);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playButton.setOnClickListener(v -> {
            if (videoView == null) return;
            if (videoView.isPlaying()) videoView.pause();
            else videoView.resume();
        });
        fullScreenButton = button(18);
        addView(fullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        fullScreenButton.setOnClickListener(v -> {
            if (videoView == null) return;
            if (videoView.isFullScreen()) videoView.stopFullScreen();
            else videoView.startFullScreen();
        });
    }

    @Override
    public void onStateChanged() {
        boolean playing = videoView != null && videoView.isPlaying();
        boolean fullScreen = videoView != null && videoView.isFullScreen();
        playButton.setText(playing ? "\u275A\u275A" : "\u25B6");
        fullScreenButton.setText(fullScreen ? "\u2199" : "\u2197");
        Activity activity = videoView != null ? videoView.activity() : null;
        if (fullScreen != wasFullScreen && activity != null) {
            if (fullScreen) {
                orientationBefore = activity.getRequestedOrientation();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(orientationBefore);
            }
        }
        wasFullScreen = fullScreen;
    }

    private TextView button(int textSize) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setTextSize(textSize);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
