/*
 * Tests the login screen against the stub server's SMS flow. requestCode and loginWith type into
 * the screen's fields and click its buttons. The first test runs the whole flow: it reads the code
 * the stub issued through AppHost.smsCode, expects Main to start and an access token to be saved,
 * and checks that neither OkHttp's logger nor the Android log printed that token. The other tests
 * cover a refused phone number, a wrong code and the forgotten-password lookup. A new login
 * activity is built before each test.
 */
package com.lanreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lanreno.common.base.Constants;
import com.lanreno.common.utils.SPUtils;
import com.lanreno.common.utils.StringUtils;
import com.lanreno.core.R;
import com.lanreno.core.mvp.ui.ForgetPasswordActivity;
import com.lanreno.core.mvp.ui.LoginActivity;
import com.lanreno.core.mvp.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppHost {
    /**
     * The account the stub issues codes for and the forgotten-password lookup returns. Its length
     * also serves as the length of a full phone number.
     */
    private static final String PHONE = "13800000001";
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        Constants.INSTANCE.setShowUpdateDialog(true);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void requestCode(String phone) throws Exception {
        ((EditText) login.findViewById(R.id.et_account)).setText(phone);
        login.findViewById(R.id.txt_get_code).performClick();
    }

    private void loginWith(String code) throws Exception {
        ((EditText) login.findViewById(R.id.et_sms_code)).setText(code);
        login.findViewById(R.id.txt_btn_login).performClick();
    }

    @Test
    public void loginBySmsCodeSavesTokenAndOpensMain() throws Exception {
        List<String> logged = new ArrayList<>();
        // OkHttp logs through java.util.logging under its client class name. A handler on that
        // logger collects every message during the flow.
        Logger okhttp = Logger.getLogger(okhttp3.OkHttpClient.class.getName());
        Handler keep = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        okhttp.addHandler(keep);
        requestCode(PHONE);
        AppHost.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Runs queued main-looper work so the code button's state is settled before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // After a successful send, the code button must be disabled.
        assertFalse(login.findViewById(R.id.txt_get_code).isEnabled());

        // The code is the one the stub issued for this phone, so the login should succeed.
        loginWith(AppHost.smsCode(PHONE));
        AppHost.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        String token = SPUtils.INSTANCE.getString("accessToken");
        assertFalse(StringUtils.INSTANCE.isBlank(token));

        okhttp.removeHandler(keep);
        // Android log entries are added to the OkHttp messages, so the token must be absent from
        // both sources.
        ShadowLog.getLogs().forEach(entry -> logged.add(entry.msg));
        assertFalse(logged.stream().anyMatch(message -> message.contains(token)));
    }

    @Test
    public void badPhoneIsRefusedBeforeAnyRequest() throws Exception {
        // A ten-digit number is refused on the client with a toast.
        requestCode("2380000000");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        // The stub has no code for this number and answers result 404, which shows that no SMS
        // request reached it.
        assertTrue(AppHost.get("__stub/sms?phone=2380000000").contains("\"result\":404"));
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        requestCode(PHONE);
        AppHost.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = AppHost.smsCode(PHONE);
        // Chooses a code that cannot match: if the stub issued 000000, then 111111 is sent,
        // otherwise 000000.
        loginWith(code.equals("000000") ? "111111" : "000000");
        AppHost.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed login must leave the saved token blank and start no screen.
        assertTrue(StringUtils.INSTANCE.isBlank(SPUtils.INSTANCE.getString("accessToken")));
    }

    @Test
    public void forgottenPasswordLooksUpTheBoundPhone() throws Exception {
        login.findViewById(R.id.txt_btn_forget_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());

        // The forget screen is built from the intent the login screen started, so any extras it
        // carries are used.
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
        ((EditText) forget.findViewById(R.id.et_account)).setText("13800000002");
        forget.findViewById(R.id.et_phone).performClick();
        // Clicking the phone field triggers the lookup. The wait ends when the field holds a
        // full-length number, and the next line checks which number it is.
        AppHost.await(() -> PHONE.length() == ((EditText) forget.findViewById(R.id.et_phone)).getText().length());
        assertEquals("13800000002", ((EditText) forget.findViewById(R.id.et_phone)).getText().toString());
    }
}
