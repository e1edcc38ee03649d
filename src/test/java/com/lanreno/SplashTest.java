/*
 * Robolectric tests for the splash activity's start paths: on a first launch the agreement dialog
 * leads to login or, if cancelled, to an exit; a saved agreement and token lead straight to main;
 * a refused permission ends with a toast and an exit. The tests share state through the SPUtils
 * preferences (the "sureAgree", "isLoadedX5" and "accessToken" keys) and through the permissions
 * granted on the shadow application. setUp calls AppHost.start before each test. startToAgreement
 * is also called from WebTest and StartApp to reach the agreement dialog.
 */
package com.lanreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.lanreno.common.utils.SPUtils;
import com.lanreno.core.R;
import com.lanreno.core.mvp.ui.LoginActivity;
import com.lanreno.core.mvp.ui.MainActivity;
import com.lanreno.core.mvp.ui.SplashActivity;
import com.lanreno.core.mvp.ui.dialog.AgreeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppHost {
    /**
     * Order matters: deniedPermissionShowsToastAndExits grants indices 1 to 3 and denies index 0,
     * so CAMERA is the one refused.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /** Splash with every permission granted, until the agreement dialog shows. */
    static ActivityController<SplashActivity> startToAgreement() throws Exception {
        // Granted before setup(), so every permission is already held while the activity goes
        // through create, start and resume.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Robolectric records startService calls without running the services, so the ones the
        // splash started are run here.
        AppHost.runStartedServices();
        // Advances the paused main looper's clock by one second, so work the splash posted with a
        // delay of up to a second runs.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        AppHost.await(() -> ShadowDialog.getLatestDialog() instanceof AgreeDialog);
        return splash;
    }

    @Test
    public void firstLaunchAgreeingOpensLogin() throws Exception {
        SplashActivity splash = startToAgreement().get();
        Dialog agree = ShadowDialog.getLatestDialog();
        agree.findViewById(R.id.txt_btn_sure).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it.
        AppHost.await(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SPUtils.INSTANCE.getBoolean("sureAgree", false));
        assertTrue(SPUtils.INSTANCE.getBoolean("isLoadedX5", false));
        assertTrue(splash.isFinishing());

        // The login screen is built from the splash's own intent, so its texts are checked as they
        // appear after this exact navigation.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(AppHost.visibleTexts(login.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("获取验证码", "登录")));
    }

    @Test
    public void loggedInStartGoesStraightToMain() throws Exception {
        // Both preferences are set before the activity is built, so the splash runs as if an
        // earlier launch had agreed and logged in.
        SPUtils.INSTANCE.putBoolean("sureAgree", true);
        SPUtils.INSTANCE.putString("accessToken", "token-of-an-earlier-login");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Eleven seconds of main-looper time runs any delayed navigation that the splash posts
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS);
        AppHost.await(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Robolectric resets the latest dialog between tests, so null here means no agreement
        // dialog was shown on this launch.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancellingTheAgreementLeavesWithoutSaving() throws Exception {
        SplashActivity splash = startToAgreement().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_btn_cancel).performClick();
        // Runs the work the cancel click posted, so the finish and any preference write happen
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        assertTrue(!SPUtils.INSTANCE.getBoolean("sureAgree", false));
    }

    @Test
    public void deniedPermissionShowsToastAndExits() {
        // CAMERA is left ungranted, so the splash has a permission to request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS[1], PERMISSIONS[2], PERMISSIONS[3]);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric records the permission request but never answers it, so the test passes a
        // result back to the activity itself.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, 0, 0, 0});
        // Lets the posted toast and finish run before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("权限被拒绝，无法访问", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }
}
