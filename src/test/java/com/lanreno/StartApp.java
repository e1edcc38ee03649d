package com.lanreno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lanreno.core.R;
import com.lanreno.core.mvp.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (not part of the test run): the stub server, then the app from its
 * launcher activity, as a person on a first launch would go: grant the permissions, agree to the
 * terms. It prints the activity reached, its visible texts, and writes a PNG of its window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost.start();
        System.out.println("stub server: " + AppHost.server().baseUrl());
        SplashActivity splash = SplashTest.startToAgreement().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_btn_sure).performClick();
        AppHost.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity arrived = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("activity: " + arrived.getClass().getName());
        System.out.println("texts: " + AppHost.visibleTexts(arrived.getWindow().getDecorView()));
        System.out.println("screenshot: " + AppHost.screenshot(arrived, "start.png").getAbsolutePath());
    }
}
