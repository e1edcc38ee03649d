/*
 * Robolectric tests for common screens started straight from an intent rather than through main:
 * the PDF viewer, the image browser, and the crash handler that the started services install.
 * setUp runs AppHost.start before each test, and file urls come from the stub server's baseUrl.
 * The viewer test checks the download and that reading to the end returns the position and local
 * path; the browser test checks the page counter and the bar toggle; the crash test runs the
 * handler's logging step through reflection.
 */
package com.lanreno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanreno.common.R;
import com.lanreno.common.api.Api;
import com.lanreno.common.base.BaseApplication;
import com.lanreno.common.mvp.ui.ImageBrowseActivity;
import com.lanreno.common.mvp.ui.ShowPDFActivity;
import com.lanreno.common.widget.MyTbsReaderView;
import com.lanreno.common.widget.PinchImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The document viewer, the image browser and the crash log. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest extends AppHost {
    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void documentIsDownloadedAndReadToItsEndReturnsItsPlace() throws Exception {
        // The viewer saves the download into the file directory under the url's file name.
        String url = AppHost.server().baseUrl() + "files/doc/station-om-guide.pdf";
        ShowPDFActivity pdf = Robolectric.buildActivity(ShowPDFActivity.class,
                new Intent().putExtra("title", "电站运维手册").putExtra("path", url).putExtra("position", 4)).setup().get();
        File local = new File(Api.FilePath.INSTANCE.getDirName(), "station-om-guide.pdf");
        // The latest dialog closing marks the end of the download, after which the saved bytes
        // must match what the server returns.
        AppHost.await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertArrayEquals(new java.net.URL(url).openStream().readAllBytes(), Files.readAllBytes(local.toPath()));
        assertEquals("电站运维手册", ((TextView) pdf.findViewById(R.id.common_toolbar_title)).getText().toString());

        // Robolectric has no PDF renderer: a page of the document's height stands in for the drawn pages.
        MyTbsReaderView reader = AppHost.first(pdf.getWindow().getDecorView(), MyTbsReaderView.class);
        ((ViewGroup) reader.getChildAt(0)).addView(new View(pdf), new ViewGroup.LayoutParams(-1, 5000));
        // Measures 480 by 800 and scrolls to 5000 minus 800, 4200, the bottom of the 5000 high
        // page, so the reader counts as read to the end.
        reader.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        reader.layout(0, 0, 480, 800);
        reader.customScrollTo(0, 5000 - 800);
        // Back press after reading to the end sets the result that the assertions read.
        pdf.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(pdf).getResultCode());
        // The result gives back the position extra passed in, 4, and the local path rather than
        // the url.
        assertEquals(4, shadowOf(pdf).getResultIntent().getIntExtra("position", -1));
        assertEquals(local.getAbsolutePath(), shadowOf(pdf).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void imageBrowserCountsPagesAndTapTogglesTheBar() {
        String base = AppHost.server().baseUrl() + "files/img/";
        ArrayList<String> images = new ArrayList<>(Arrays.asList(base + "banner1.png", base + "banner2.png", base + "case.png"));
        ImageBrowseActivity browser = Robolectric.buildActivity(ImageBrowseActivity.class,
                new Intent().putStringArrayListExtra("imgs", images).putExtra("position", 1)).setup().get();
        // Runs the pager's posted work so the counter is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Start position 1 of three images shows as the index plus one over the list size.
        assertEquals("2/3", ((TextView) browser.findViewById(R.id.common_toolbar_title)).getText().toString());

        View bar = browser.findViewById(R.id.ll_top_bar);
        AppHost.first(browser.findViewById(R.id.imgs_viewpager), PinchImageView.class).performClick();
        // Each tap toggles the top bar; idling one second lets any delayed hide or show finish
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, bar.getVisibility());
        AppHost.first(browser.findViewById(R.id.imgs_viewpager), PinchImageView.class).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void anUncaughtExceptionIsWrittenToTheCrashFolder() throws Exception {
        // External storage is reported mounted so the crash log can be written to its folder.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Running the started services installs the default handler, which the next wait needs.
        AppHost.runStartedServices();
        AppHost.await(() -> Thread.getDefaultUncaughtExceptionHandler() != null);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertEquals("com.lanreno.common.base.BaseCrashHandler", handler.getClass().getName());
        // uncaughtException ends the process after the log; its first part runs here.
        Method handle = handler.getClass().getDeclaredMethod("handleException", Throwable.class);
        handle.setAccessible(true);
        // handleException returns true once it has written the log for the throwable.
        assertTrue((Boolean) handle.invoke(handler, new IllegalStateException("inverter offline")));

        File newest = null;
        for (File log : new File(Api.FilePath.INSTANCE.getCRASH_FILE()).listFiles()) {
            // Keeps the file with the latest modified time; with >=, of equal times the one listed
            // last wins.
            newest = newest == null || log.lastModified() >= newest.lastModified() ? log : newest;
        }
        // Log names start with the current version name and a hyphen.
        assertTrue(newest.getName().startsWith(BaseApplication.instance.getCurrentVersionName() + "-"));
        assertTrue(new String(Files.readAllBytes(newest.toPath()), "UTF-8").contains("inverter offline"));
        // The handler's toast is awaited because it is shown after the log is written.
        AppHost.await(() -> "很抱歉,程序出现异常,即将退出".equals(ShadowToast.getTextOfLatestToast()));
    }
}
