/*
 * Robolectric tests for the APK update flow. LoginActivity starts IsUpdateApkDialogActivity for a
 * result, and that result either starts UpdateApkService or downloads in the activity. The
 * downloaded file is then handed to the installer through an intent with the APK MIME type. The
 * Constants flags showUpdateDialog and downloadingApk are shared by the activities, the service
 * and the tests, and are reset in setUp. Because Robolectric neither delivers activity results nor
 * runs started services, the tests call receiveResult and AppHost.runStartedServices themselves,
 * in that order.
 */
package com.lanreno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.lanreno.common.R;
import com.lanreno.common.base.Constants;
import com.lanreno.common.mvp.ui.dialog.IsUpdateApkDialogActivity;
import com.lanreno.common.service.UpdateApkService;
import com.lanreno.core.mvp.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends AppHost {
    @Before
    public void setUp() throws Exception {
        AppHost.start();
        // Constants is a singleton, so both flags are reset to keep one test's values out of the
        // next.
        Constants.INSTANCE.setShowUpdateDialog(false);
        Constants.INSTANCE.setDownloadingApk(false);
    }

    @Test
    public void acceptingTheUpdateDownloadsTheApkAndAsksToInstallIt() throws Exception {
        // With showUpdateDialog false, building the login screen is enough for it to start the
        // update dialog.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent toDialog = shadowOf(login).getNextStartedActivity();
        assertEquals(IsUpdateApkDialogActivity.class.getName(), toDialog.getComponent().getClassName());

        IsUpdateApkDialogActivity dialog = Robolectric.buildActivity(IsUpdateApkDialogActivity.class, toDialog).setup().get();
        assertEquals("V 1.1.0", ((android.widget.TextView) dialog.findViewById(R.id.txt_version)).getText().toString());
        dialog.findViewById(R.id.img_btn_sure).performClick();
        // Clicking the confirm button must finish the dialog with RESULT_OK before its result
        // intent is given to the login screen.
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        // Robolectric does not route the dialog's result back to its caller, so it is handed to
        // the login screen, which matches it by the intent it started.
        shadowOf(login).receiveResult(toDialog, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());

        // The download service that the login screen started only runs when it is run here.
        AppHost.runStartedServices();
        Application app = RuntimeEnvironment.getApplication();
        // The install intent is expected on the application, not on the login screen, so the
        // application's shadow is polled.
        AppHost.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());

        File apk = new File(com.lanreno.common.api.Api.FilePath.INSTANCE.getDirName(), "photoelectric-1.1.0.apk");
        assertTrue(apk.isFile());
        java.net.URLConnection served = new java.net.URL(AppHost.server().baseUrl() + "files/app/photoelectric-1.1.0.apk").openConnection();
        // The saved APK must match, byte for byte, the file the stub server serves at the same
        // path, fetched here directly.
        assertArrayEquals(served.getInputStream().readAllBytes(), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void aForcedUpdateDownloadsInTheActivityItself() throws Exception {
        // With showUpdateDialog true, building the login screen does not start the dialog by
        // itself, so the test starts it for a result.
        Constants.INSTANCE.setShowUpdateDialog(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent toDialog = new Intent(login, IsUpdateApkDialogActivity.class);
        login.startActivityForResult(toDialog, 522);
        // The answer imitates the dialog's result: isUpdate true and updateApkState 2. The test
        // name shows that this state is meant to download in the activity rather than in the
        // service.
        Intent answer = new Intent().putExtra("isUpdate", true).putExtra("updateApkState", 2)
                .putExtra("url", AppHost.server().baseUrl() + "files/app/photoelectric-1.1.0.apk");
        // Removes the dialog intent, so the loop below sees only activities started after the
        // answer.
        shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(toDialog, Activity.RESULT_OK, answer);

        AppHost.await(() -> "下载成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        Intent started;
        boolean install = false;
        // Drains every intent started on the login screen; install becomes true if any of them
        // carries the APK type, whatever their order.
        while ((started = shadowOf(login).getNextStartedActivity()) != null) {
            install |= "application/vnd.android.package-archive".equals(started.getType());
        }
        assertTrue(install);
    }

    @Test
    public void aFailedDownloadLetsALaterOneStartAndARestartWithoutItsIntentDoesNothing() throws Exception {
        Constants.INSTANCE.setShowUpdateDialog(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent toDialog = new Intent(login, IsUpdateApkDialogActivity.class);
        // The name and state 1 mark this as the download that fails, with the service doing the
        // work.
        Intent answer = new Intent().putExtra("isUpdate", true).putExtra("updateApkState", 1)
                .putExtra("url", AppHost.server().baseUrl() + "files/app/photoelectric-9.9.9.apk");
        login.startActivityForResult(toDialog, 522);
        shadowOf(login).receiveResult(toDialog, Activity.RESULT_OK, answer);
        AppHost.runStartedServices();
        // The flag is set as soon as the service runs and is cleared when the failed download
        // ends; the wait depends on that.
        assertTrue(Constants.INSTANCE.isDownloadingApk());
        AppHost.await(() -> !Constants.INSTANCE.isDownloadingApk());

        login.startActivityForResult(toDialog, 522);
        shadowOf(login).receiveResult(toDialog, Activity.RESULT_OK, answer);
        // A second identical answer starts the service again, so a failed download does not leave
        // the flag blocking later ones.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        UpdateApkService restarted = Robolectric.buildService(UpdateApkService.class).create().get();
        // A service restarted by the system gets a null intent; here that call still returns
        // START_STICKY, for flags 0 and startId 2.
        assertEquals(Service.START_STICKY, restarted.onStartCommand(null, 0, 2));
    }
}
