/*
 * Robolectric tests for the me tab of the main screen after a logged-in start, and for the screens
 * its rows open. Most tests start main, click rb_5, look up the PersonFragment view, click a row
 * and take the screen that opens from AppHost.follow. The open helper wraps that path and keeps
 * main in a field so a later step can click the tab again. Checks read view texts, the latest
 * toast, values in SPUtils and, for logout, the stub server's info endpoint. Results that depend
 * on the server are waited for with AppHost.await instead of being asserted at once.
 */
package com.lanreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanreno.common.base.tool.Launcher;
import com.lanreno.common.mvp.ui.dialog.IsUpdateApkDialogActivity;
import com.lanreno.common.utils.SPUtils;
import com.lanreno.core.action.CommonAction;
import com.lanreno.core.mvp.ui.ForgetPasswordActivity;
import com.lanreno.core.mvp.ui.LoginActivity;
import com.lanreno.core.mvp.ui.MainActivity;
import com.lanreno.photoelectric.me.R;
import com.lanreno.photoelectric.me.mvp.ui.SettingActivity;
import com.lanreno.photoelectric.me.mvp.ui.fragment.PersonFragment;
import com.lanreno.photoelectric.me.mvp.ui.module.PersonMainActivity;
import com.lanreno.photoelectric.service.mvp.ui.BuildStationEvaluateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The me tab and the screens it opens, from a logged-in start. */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends AppHost {
    /**
     * Set by open and by tests that start main themselves; the settings test reuses it to reopen
     * the settings row after finishing that screen.
     */
    private MainActivity main;

    /** Main of a logged-in start, on the me tab, with the row clicked and its screen followed. */
    private <T extends Activity> T open(int row) throws Exception {
        // The generic return lets each caller assign the followed screen to its own type; a screen
        // of another type fails with ClassCastException at that assignment.
        main = AppHost.main("13800000001");
        // rb_5 is the bottom button for the me tab, so the fragment view can only be looked up
        // after this click.
        main.findViewById(com.lanreno.core.R.id.rb_5).performClick();
        AppHost.tab(main, PersonFragment.class).findViewById(row).performClick();
        return AppHost.follow();
    }

    private static String text(Activity activity, int id) {
        // The cast means an id of a view that is not a TextView fails the test with
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so a matching toast that a later one replaced does
        // not count.
        AppHost.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void post(Activity form, String message) {
        form.findViewById(R.id.txt_btn_post).performClick();
        // Asserts straight after the click with no wait, so it suits only field checks that toast
        // on the click itself, before any server call.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void meTabShowsTheCachedUserThenTheOneFromInfoAndItsBannerOpensTheEvaluation() throws Exception {
        main = AppHost.main("13800000001");
        // Written after main starts and before the tab opens, so the tab first shows these cached
        // values and later replaces them with the info response.
        SPUtils.INSTANCE.putString("user", "{\"name\":\"旧名\",\"phone\":\"13912345678\"}");
        main.findViewById(com.lanreno.core.R.id.rb_5).performClick();
        View me = AppHost.tab(main, PersonFragment.class);
        TextView nick = me.findViewById(R.id.txt_nick_name);
        assertEquals("旧名", nick.getText().toString());
        // An eleven-digit phone shows as its first three digits, four stars and its last four,
        // with spaces between the groups.
        assertEquals("139 **** 5678", ((TextView) me.findViewById(R.id.txt_company)).getText().toString());

        // Waits for info to replace the cached name; the phone then comes from the logged-in
        // account, masked the same way, and CommonAction holds the same nick name.
        AppHost.await(() -> "张明".contentEquals(nick.getText()));
        assertEquals("138 **** 0001", ((TextView) me.findViewById(R.id.txt_company)).getText().toString());
        assertEquals("张明", CommonAction.INSTANCE.getNickName());

        // The banner pager is clicked as one view, and it must open the build-station evaluation.
        me.findViewById(R.id.lvp_pager).performClick();
        assertTrue(AppHost.follow() instanceof BuildStationEvaluateActivity);
    }

    @Test
    public void settingsKeepTheMessageToggleAndLogoutEndsTheSession() throws Exception {
        SettingActivity setting = open(R.id.ll_setting);
        // The toggle is clicked once, the screen is finished and opened anew from the tab, so the
        // unchecked state read below must come from what the settings screen stored, not from the
        // old view.
        setting.findViewById(R.id.tb_message).performClick();
        setting.finish();
        AppHost.tab(main, PersonFragment.class).findViewById(R.id.ll_setting).performClick();
        setting = AppHost.follow();
        // The state is read from the toggle's isChecked field by reflection.
        assertFalse(ReflectionHelpers.getField(setting.findViewById(R.id.tb_message), "isChecked"));

        // Kept before logout so the server can be asked afterwards whether this token still works.
        String token = SPUtils.INSTANCE.getString("accessToken");
        setting.findViewById(R.id.txt_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.lanreno.common.R.id.txt_btn_sure).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The login screen starts asynchronously after the confirm, so the test waits until an
        // activity start is queued before following it.
        AppHost.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(AppHost.follow() instanceof LoginActivity);
        assertTrue(setting.isFinishing());
        assertEquals(null, SPUtils.INSTANCE.getString("accessToken"));

        // Calls info directly with the old token; a result of -1 in the body shows the server
        // ended the session too, not only the local copy.
        java.net.HttpURLConnection info = (java.net.HttpURLConnection) new java.net.URL(AppHost.server().baseUrl() + "info").openConnection();
        info.setRequestProperty("access-token", token);
        assertTrue(new String(info.getInputStream().readAllBytes(), "UTF-8").contains("\"result\":-1"));
    }

    @Test
    public void securityOpensTheChangePasswordFormAndRefusesThePhoneChange() throws Exception {
        Activity safe = open(R.id.ll_safe_protect);
        safe.findViewById(R.id.rl_update_login_password).performClick();
        // The password row reuses the forgot-password screen, whose toolbar title shows the
        // change-password wording.
        ForgetPasswordActivity form = AppHost.follow();
        assertEquals("修改登录密码", text(form, R.id.common_toolbar_title));

        safe.findViewById(R.id.rl_update_tel).performClick();
        // The phone row only toasts a refusal for this account and opens nothing.
        assertEquals("预设账号，暂无权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsShowsTheVersionAndChecksForUpdates() throws Exception {
        Activity about = open(R.id.ll_about_us);
        // The version text comes from the installed package's version name.
        assertEquals("当前版本: 1.0.2", text(about, R.id.txt_version));
        // The update marker becomes visible once the check finds a newer version on the server.
        AppHost.await(() -> about.findViewById(R.id.img_update_apk).getVisibility() == View.VISIBLE);

        about.findViewById(R.id.ll_update_apk).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The update dialog is an activity, so it is reached through a queued activity start
        // rather than through ShadowDialog.
        AppHost.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        IsUpdateApkDialogActivity dialog = AppHost.follow();
        assertEquals("V 1.1.0", text(dialog, com.lanreno.common.R.id.txt_version));

        // Raising the installed version name to the server's version makes the next check report
        // that the app is up to date and hide the marker.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
        about.findViewById(R.id.ll_update_apk).performClick();
        awaitToast("已经是最新版本");
        assertEquals(View.GONE, about.findViewById(R.id.img_update_apk).getVisibility());
    }

    @Test
    public void changePhoneChecksItsFieldsInOrderThenSendsTheCodeWithACountdown() throws Exception {
        main = AppHost.main("13800000001");
        // The change-phone form is opened by its route path through Launcher rather than from a
        // row of the tab.
        Launcher.Companion.with(main, "/me/activity/updateTel").launch();
        Activity form = AppHost.follow();
        TextView getCode = form.findViewById(R.id.txt_get_code);
        getCode.performClick();
        // Runs the work the click posted to the main looper before the toast and the button state
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入绑定手机号", ShadowToast.getTextOfLatestToast());
        // A refused request must leave the get-code button enabled.
        assertTrue(getCode.isEnabled());

        EditText phone = form.findViewById(R.id.et_phone);
        EditText code = form.findViewById(R.id.et_smscode);
        EditText newTel = form.findViewById(R.id.et_new_tel);
        // Each post fills one more field, so the toasts show the order of checks: bound phone
        // empty, bound phone malformed, code empty, new phone empty, new phone malformed.
        post(form, "请输入绑定手机号");
        phone.setText("1380000");
        post(form, "手机号不正确");
        phone.setText("13800000001");
        post(form, "请输入验证码");
        code.setText("123456");
        post(form, "请输入新手机号");
        newTel.setText("139");
        post(form, "新手机号不正确");

        // With a valid bound phone the request goes to the server; after the success toast the
        // button text becomes a seconds count such as 59s, and the button stays disabled.
        getCode.performClick();
        awaitToast("发送成功");
        AppHost.await(() -> getCode.getText().toString().matches("\\d+s"));
        assertFalse(getCode.isEnabled());
        // The code the stub server issued for that phone lets the final post pass and return to
        // the main screen.
        code.setText(AppHost.smsCode("13800000001"));
        newTel.setText("13900000009");
        form.findViewById(R.id.txt_btn_post).performClick();
        assertTrue(AppHost.follow() instanceof MainActivity);
    }

    @Test
    public void personMainActivityStartedByAnIntentShowsTheMeTab() throws Exception {
        // Starts the module's standalone host with that account logged in; its title and the nick
        // name from info show the same tab content.
        PersonMainActivity host = AppHost.startByIntent(PersonMainActivity.class, "13800000001");
        assertEquals("个人中心", text(host, R.id.common_toolbar_title));
        AppHost.await(() -> "张明".contentEquals(((TextView) host.findViewById(R.id.txt_nick_name)).getText()));
    }
}
