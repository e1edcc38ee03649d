/*
 * Drives three screens under Robolectric and checks that the common dialog layout, with its
 * content text and its sure and cancel buttons, carries each exchange. The logout test confirms a
 * dialog and expects the login screen to start. The form test fills two fields from choice
 * dialogs. The page test hands alert and confirm calls to the web screen's WebChromeClient, using
 * JsResult objects built by jsResult, and reads the answers back. Every dialog is reached through
 * latest(), so each lookup has to come right after the click that opened that dialog.
 */
package com.lanreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.JsResult;
import android.widget.TextView;

import com.lanreno.common.R;
import com.lanreno.common.base.Constants;
import com.lanreno.common.mvp.ui.webview.WebViewActivity;
import com.lanreno.core.mvp.ui.LoginActivity;
import com.lanreno.photoelectric.me.mvp.ui.SettingActivity;
import com.lanreno.photoelectric.service.mvp.ui.BuildStationEvaluateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

/** The common dialogs where the app shows them. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest extends AppHost {
    @Before
    public void setUp() throws Exception {
        // Each test starts from a fresh AppHost and sets the same update-dialog flag, so no test
        // depends on what an earlier one left behind.
        AppHost.start();
        Constants.INSTANCE.setShowUpdateDialog(true);
    }

    /**
     * Robolectric's most recently shown dialog. A later dialog replaces it, so callers read it
     * straight after the click that opens the one they want.
     */
    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void logoutIsConfirmedThenLeadsToLogin() throws Exception {
        // Logout only means something for a signed-in account, so the test logs in before the
        // settings screen is built.
        AppHost.loginAs("13800000001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(com.lanreno.photoelectric.me.R.id.txt_logout).performClick();
        // The confirm dialog must appear before anything is started. Only clicking its sure button
        // leads on.
        assertEquals("确定要退出么~", ((TextView) latest().findViewById(R.id.txt_content)).getText().toString());
        latest().findViewById(R.id.txt_btn_sure).performClick();

        // peek leaves the started intent in place, so the next line can still take it with
        // getNextStartedActivity.
        AppHost.await(() -> shadowOf(setting).peekNextStartedActivity() != null);
        // The settings screen must both start the login screen and finish itself; the following
        // assertion covers the second half.
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void stationTypeAndGridModeAreChosenFromTheirDialogs() {
        BuildStationEvaluateActivity form = Robolectric.buildActivity(BuildStationEvaluateActivity.class).setup().get();
        // Each field opens its own choice dialog. The option is clicked by its visible text inside
        // that dialog's decor view.
        form.findViewById(com.lanreno.photoelectric.service.R.id.txt_zjlx).performClick();
        AppHost.clickText(latest().getWindow().getDecorView(), "单晶硅");
        form.findViewById(com.lanreno.photoelectric.service.R.id.txt_swms).performClick();
        AppHost.clickText(latest().getWindow().getDecorView(), "全额上网");
        // Runs the queued main-looper work, so the chosen text has reached both fields before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("单晶硅", ((TextView) form.findViewById(com.lanreno.photoelectric.service.R.id.txt_zjlx)).getText().toString());
        assertEquals("全额上网", ((TextView) form.findViewById(com.lanreno.photoelectric.service.R.id.txt_swms)).getText().toString());
    }

    /**
     * Builds a real JsResult whose outcome lands in answer. JsResult$ResultReceiver is loaded by
     * name and implemented with a dynamic Proxy. Its constructor is not public, so
     * ReflectionHelpers calls it.
     */
    private static JsResult jsResult(AtomicBoolean answer) throws Exception {
        Class<?> receiverType = Class.forName("android.webkit.JsResult$ResultReceiver");
        Object receiver = Proxy.newProxyInstance(receiverType.getClassLoader(), new Class<?>[]{receiverType},
                (proxy, method, args) -> {
                    // Every call on the receiver takes its first argument as the finished JsResult
                    // and copies getResult() into answer. After a sure click, answer reads true.
                    answer.set(((JsResult) args[0]).getResult());
                    return null;
                });
        return ReflectionHelpers.callConstructor(JsResult.class, ReflectionHelpers.ClassParameter.from(receiverType, receiver));
    }

    @Test
    public void pageAlertAndConfirmAnswerThroughTheAppsDialogs() throws Exception {
        // The url extra points at a local port, and the page itself plays no part in the check.
        // The test only needs the screen's WebView and its chrome client.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", "http://127.0.0.1:9/page")).setup().get();
        // Lets setup work queued on the main looper finish before the WebView and its client are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        android.webkit.WebView page = WebTest.platformWebView(web.getWindow().getDecorView());
        // The app's own chrome client, as installed on the WebView. Calling it directly stands in
        // for a page calling alert and confirm.
        android.webkit.WebChromeClient chrome = shadowOf(page).getWebChromeClient();

        AtomicBoolean alerted = new AtomicBoolean();
        // The alert text must show in the common dialog's content field.
        chrome.onJsAlert(page, "http://127.0.0.1:9/page", "设备已离线", jsResult(alerted));
        assertEquals("设备已离线", ((TextView) latest().findViewById(R.id.txt_content)).getText().toString());
        // Clicking sure must complete the JsResult. The proxy then records true in alerted.
        latest().findViewById(R.id.txt_btn_sure).performClick();
        assertTrue(alerted.get());

        // This answer holder is never read; wasCancelled on the shadow is checked instead.
        JsResult question = jsResult(new AtomicBoolean());
        chrome.onJsConfirm(page, "http://127.0.0.1:9/page", "确定删除该电站？", question);
        // Cancel on a confirm must cancel the JsResult rather than confirm it.
        latest().findViewById(R.id.txt_btn_cancel).performClick();
        assertTrue(shadowOf(question).wasCancelled());
    }
}
