/*
 * Exercises the login and register screens and the account's token handling against the test
 * backend. submit fills pairs of view ID and text, clicks, and waits for a toast or for the screen
 * to finish. Untouched fields keep their earlier text, so each call supplies only the field under
 * test and the validation messages can be walked in order. build checks that a navigation intent
 * targets the expected class before creating that activity. The token tests change the backend's
 * token lifetime or its token map to make a session stale or rejected, restoring the lifetime
 * afterwards.
 */
package com.valsanor.officeedu;

import static com.valsanor.officeedu.MyTabTest.account;
import static com.valsanor.officeedu.MyTabTest.myTab;
import static com.valsanor.officeedu.MyTabTest.tap;
import static com.valsanor.officeedu.MyTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.activity.LoginActivity3;
import com.valsanor.officeedu.activity.MainActivity;
import com.valsanor.officeedu.activity.RegisterActivity;
import com.valsanor.officeedu.activity.WebBrowserActivity2;
import com.valsanor.officeedu.api.ServiceFactory;

import m.query.application.MQApplication;
import server.BackendServer;

/** Login, register and the token flow under every logged-in request. */
public class LoginRegisterTest extends AppTestCase {

    /** Fills the fields (id, text, …), taps the button; answers the toast, or null when the screen closed. */
    static String submit(Activity a, int button, Object... fields) {
        // Clears the last toast so the wait below sees only one raised by this submit; an older
        // toast would otherwise end the wait at once.
        ShadowToast.reset();
        // Fields alternate view ID and text; an odd count makes fields[i + 1] throw.
        for (int i = 0; i < fields.length; i += 2) {
            ((TextView) a.findViewById((int) fields[i])).setText((String) fields[i + 1]);
        }
        a.findViewById(button).performClick();
        // When the screen finishes without a toast the result is null, which the tests take as
        // success.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null || a.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    static <T extends Activity> T build(Class<T> type, Intent intent) {
        // Fails early if the tap started a different screen than the one about to be built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void loginRefusesBadInputThenStoresSessionAndHeaderShowsUser() throws Exception {
        MainActivity main = myTab(MyTabTest.VISITOR);
        LoginActivity3 login = build(LoginActivity3.class, tap(main, R.id.rl_user_info));
        int user = R.id.et_username, pw = R.id.et_password;
        // With both fields empty, the username check fails first.
        assertEquals("手机号或邮箱格式不正确", submit(login, R.id.btn_login, user, "", pw, ""));
        assertEquals("密码格式不正确", submit(login, R.id.btn_login, user, "13910200001", pw, "123456"));
        // Creates the account directly through the API, so the login screen's remaining checks run
        // against a real account.
        call("api/user/register?username=13910200001&password=secret77&nickname=Wang");
        // Only the password changes; the username from the previous submit stays in its field.
        assertEquals("密码错误", submit(login, R.id.btn_login, pw, "secret78"));
        assertFalse(login.isFinishing());
        submit(login, R.id.btn_login, pw, "secret77");
        assertTrue(login.isFinishing());
        assertTrue(account().isLoggedIn());
        // After switching to tab 0 and back to tab 3, the header must come to show the new user's
        // nickname and gold count.
        MainScreenTest.tab(main, 0);
        MainScreenTest.tab(main, 3);
        waitUntil(() -> "Wang".equals(text(main, R.id.tv_user_name)));
        assertEquals("10个", text(main, R.id.tv_my_gold_num));
    }

    @Test
    public void registerChecksInputThenLogsInWithInstallTime() throws Exception {
        LoginActivity3 login = build(LoginActivity3.class, tap(myTab(MyTabTest.VISITOR), R.id.rl_user_info));
        RegisterActivity reg = build(RegisterActivity.class, tap(login, R.id.btn_regist));
        // Opening the register screen finishes the login screen.
        assertTrue(login.isFinishing());
        int user = R.id.et_username, nick = R.id.et_nickname, pw = R.id.et_password, re = R.id.et_repassword;
        // The checks fire in this order: a ten-digit number, an empty nickname, a six-character
        // password, mismatched passwords, then an already registered account.
        assertEquals("请输入正确的手机号码或者邮箱", submit(reg, R.id.btn_register, user, "1391020000", nick, "", pw, "", re, ""));
        assertEquals("请设置昵称", submit(reg, R.id.btn_register, user, "13910200002"));
        assertEquals("密码长度必须大于6位", submit(reg, R.id.btn_register, nick, "小李", pw, "123456"));
        assertEquals("两次输入的密码不一致", submit(reg, R.id.btn_register, pw, "1234567", re, "7654321"));
        call("api/user/register?username=13910200003&password=1234567&nickname=taken");
        assertEquals("该账号已经注册，请直接登录", submit(reg, R.id.btn_register, user, "13910200003", re, "1234567"));
        assertFalse(account().isLoggedIn());
        // Only the username goes back to an unused one; with every field valid, the screen closes
        // without a toast.
        assertNull(submit(reg, R.id.btn_register, user, "13910200002"));
        assertTrue(reg.isFinishing());
        assertEquals("小李", account().getUserInfo().nickname());
        JSONObject info = new JSONObject(call("api/user/getUserInfo?token=" + MyTabTest.token())).getJSONObject("data");
        long opened = ServiceFactory.createFactory(MQApplication.$).accountSession().getFirstOpenTime();
        assertTrue(opened > 0);
        // The server's install_time must equal the first-open time the app stored, so registration
        // sends it.
        assertEquals(opened, info.getLong("install_time"));
    }

    @Test
    public void passwordWithQueryCharactersLogsInAfterRegister() {
        LoginActivity3 login = build(LoginActivity3.class, tap(myTab(MyTabTest.VISITOR), R.id.rl_user_info));
        RegisterActivity reg = build(RegisterActivity.class, tap(login, R.id.btn_regist));
        // The password holds &, space, # and %, which have meaning in a query string; a successful
        // login after registering shows it survives the round trip.
        String pw = "p&ss #1%";
        assertNull(submit(reg, R.id.btn_register, R.id.et_username, "13910200006", R.id.et_nickname, "Zhao",
                R.id.et_password, pw, R.id.et_repassword, pw));
        assertTrue(account().isLoggedIn());
    }

    @Test
    public void privacyTermsOpenInAppBrowser() {
        RegisterActivity reg = build(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        WebBrowserActivity2 web = build(WebBrowserActivity2.class, tap(reg, R.id.rule));
        assertEquals("file:///android_asset/privacy.html?enableloadmore=0&disablePull=1", shadowOf(WebDetailTest.webView(web)).getLastLoadedUrl());
    }

    @Test
    public void expiredTokenIsRefreshedBeforeUserInfo() throws Exception {
        long ttl = SERVER.tokenTtl;
        // A negative lifetime makes the token issued at login already past its renewal time.
        SERVER.tokenTtl = -1000; // the session's token is already due for renewal
        try {
            login("13910200004", "secret77");
        } finally {
            SERVER.tokenTtl = ttl;
        }
        String old = MyTabTest.token();
        AtomicReference<CallResult> result = new AtomicReference<>();
        // Succeeding with a stale token, and then holding a different token, shows the client
        // renewed the token before the user-info call.
        account().loadUserInfo(result::set); // user info succeeds only with a live token
        waitUntil(() -> result.get() != null);
        assertTrue(result.get().getMessage(), result.get().isSuccess());
        assertNotEquals(old, MyTabTest.token());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tokenTheServerRejectsClearsSessionWithMessage() throws Exception {
        login("13910200005", "secret77");
        // Removing the session's token from the backend's private map makes the server reject it
        // on the next logged-in request.
        Field tokens = BackendServer.class.getDeclaredField("tokens");
        tokens.setAccessible(true);
        ((Map<String, Object>) tokens.get(SERVER)).remove(MyTabTest.token());
        // Opening the user tab sends a logged-in request, which now fails with the expiry alert
        // and clears the session.
        myTab(null);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("账号已经过期，请重新登录！", MainScreenTest.alert());
        assertFalse(account().isLoggedIn());
        AtomicReference<CallResult> result = new AtomicReference<>();
        // The result is read right after the call without waiting, so the logged-out case must
        // answer synchronously: neither success nor error, with a not-logged-in message.
        account().obtainToken(result::set);
        assertFalse(result.get().isSuccess() || result.get().isError());
        assertEquals("您还没有登录账号", result.get().getMessage());
    }
}
