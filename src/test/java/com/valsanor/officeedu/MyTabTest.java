/*
 * Exercises the profile tab of the main screen through Robolectric in visitor, logged-in and
 * review-mode states. myTab opens the main screen, switches to tab index 3 and can wait for the
 * header name. tap clicks a view, drains the main looper and returns the intent of any activity
 * started; opened reduces that intent to a class name. Logged-in tests create backend data as the
 * session user through token(). review flips a shared backend config key, so the review test
 * restores it in a finally block to keep it from leaking into later tests.
 */
package com.valsanor.officeedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import com.valsanor.officeedu.activity.CoinChangeActivity2;
import com.valsanor.officeedu.activity.CoinRechargeActivity2;
import com.valsanor.officeedu.activity.CoinTaskActivity2;
import com.valsanor.officeedu.activity.CollectionActivity;
import com.valsanor.officeedu.activity.LoginActivity3;
import com.valsanor.officeedu.activity.MainActivity;
import com.valsanor.officeedu.activity.PlayHistoryActivity;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.CourseApi;

import m.query.application.MQApplication;

/** The 我的 tab, reached from the program's start. */
public class MyTabTest extends AppTestCase {

    /**
     * Header name shown with no account; logoutAsksThenClearsSession waits for it to come back
     * after logging out.
     */
    static final String VISITOR = "登录/注册账号";

    /** Starts the program, taps the 我的 tab and waits until the header shows the name (null: no wait). */
    static MainActivity myTab(String name) {
        MainActivity main = MainScreenTest.open();
        MainScreenTest.tab(main, 3);
        // A null name skips the wait, for callers that assert on the tab before any particular
        // header text is expected.
        if (name != null) {
            waitUntil(() -> name.equals(text(main, R.id.tv_user_name)));
        }
        return main;
    }

    static String text(Activity a, int id) {
        // Throws NullPointerException if the id is not in the activity's layout, and
        // ClassCastException if that view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view; answers the activity it started, if any. */
    static Intent tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs the click's work posted to the main thread before the started activity is
        // read; without it, a startActivity posted by the click would be missed.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the tap started nothing, which the tests check with assertNull; the
        // shadow hands each started intent out once.
        return shadowOf(a).getNextStartedActivity();
    }

    static String opened(Activity a, int id) {
        // Throws NullPointerException when the tap started nothing, so views that open nothing
        // must be checked with tap and assertNull instead.
        return tap(a, id).getComponent().getClassName();
    }

    static CourseApi account() {
        // Builds a factory over the application object rather than an activity, so account state
        // can be read after a screen is finished.
        return ServiceFactory.createFactory(MQApplication.$).courseApi();
    }

    /** The token of the app's session, to make test data on the backend as the logged-in user. */
    static String token() {
        return account().getAccount().getProfile().getToken();
    }

    /** Turns the backend's review mode for this app version on or off; the app's cached config is dropped. */
    static void review(boolean on) throws Exception {
        // Passing the current app version turns review mode on, and passing an empty value turns
        // it off.
        MainScreenTest.config("review_version", on ? String.valueOf(MQApplication.$.appVersion()) : "");
    }

    @Test
    public void reviewModeShowsReviewHeaderWithoutActions() throws Exception {
        // Switched on before myTab so the main screen reads the review config from the start; the
        // finally block restores it even when an assertion fails.
        review(true);
        try {
            MainActivity main = myTab("个人中心");
            waitUntil(() -> main.findViewById(R.id.ll_logout_box).getVisibility() == View.GONE);
            assertEquals("0个", text(main, R.id.tv_my_gold_num));
            assertEquals("剩余0个资源币", text(main, R.id.tv_my_score));
            assertEquals(View.GONE, main.findViewById(R.id.ll_action_box).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.ll_resource_coin_box).getVisibility());
            // In review mode, tapping the header starts no screen at all.
            assertNull(tap(main, R.id.rl_user_info));
        } finally {
            review(false);
        }
    }

    @Test
    public void visitorHeaderAndEntriesAskForLogin() {
        MainActivity main = myTab(VISITOR);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_action_box).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_vip).getVisibility());
        assertEquals("0个", text(main, R.id.tv_my_gold_num));
        assertEquals(LoginActivity3.class.getName(), opened(main, R.id.rl_user_info));
        // The toast is re-read after every tap, so each gated entry has to show the login prompt
        // itself rather than inherit it from an earlier tap.
        for (int id : new int[]{R.id.ll_action_task, R.id.ll_action_coin_recharge, R.id.rl_action_my_gold,
                R.id.ll_action_change, R.id.rl_action_myresource, R.id.ll_action_collection}) {
            assertEquals(LoginActivity3.class.getName(), opened(main, id));
            assertEquals("您还没有登录账号，请先去登录账号！", ShadowToast.getTextOfLatestToast());
        }
        // For a visitor, logout shows a toast straight away, with no confirm dialog and no new
        // screen.
        assertNull(tap(main, R.id.rl_log_out));
        assertEquals("账号已登出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInHeaderShowsBalancesFromServer() throws Exception {
        login("13910100001", "secret77");
        // Backend actions as this user, a sign-in task and a download-coin exchange, produce the 5
        // coins and 1 resource coin asserted below.
        call("api/task/dothis?token=" + token() + "&action=sign_in");
        call("api/wallet/changeDownloadCoin?token=" + token() + "&action=download_coin_1");
        // The tab is opened only after the backend calls, so the header loads the updated
        // balances.
        MainActivity main = myTab("13910100001");
        assertEquals("5个", text(main, R.id.tv_my_gold_num));
        assertEquals("剩余1个资源币", text(main, R.id.tv_my_score));
        assertEquals(View.GONE, main.findViewById(R.id.tv_user_descript).getVisibility());
        assertEquals(main.getString(R.string.vip_kt_description), text(main, R.id.tv_vip));
        assertEquals(CoinChangeActivity2.class.getName(), opened(main, R.id.ll_vip));
    }

    @Test
    public void entriesOpenTheirScreensWhenLoggedIn() throws Exception {
        login("13910100002", "secret77");
        MainActivity main = myTab("13910100002");
        // Some entries share a destination: the two recharge entries, the two exchange entries and
        // the two collection entries each open the same screen.
        assertEquals(CoinTaskActivity2.class.getName(), opened(main, R.id.ll_action_task));
        assertEquals(CoinRechargeActivity2.class.getName(), opened(main, R.id.ll_action_coin_recharge));
        assertEquals(CoinRechargeActivity2.class.getName(), opened(main, R.id.rl_action_my_gold));
        assertEquals(CoinChangeActivity2.class.getName(), opened(main, R.id.ll_action_change));
        assertEquals(CoinChangeActivity2.class.getName(), opened(main, R.id.rl_action_myresource));
        assertEquals(CollectionActivity.class.getName(), opened(main, R.id.ll_action_collection));
        assertEquals(CollectionActivity.class.getName(), opened(main, R.id.rl_action_collect));
        assertEquals(PlayHistoryActivity.class.getName(), opened(main, R.id.rl_action_lesson_play_history));
    }

    @Test
    public void customerServiceNeedsQqThenOpensChat() throws Exception {
        MainActivity main = myTab(VISITOR);
        // With no chat package installed, the tap starts nothing and only shows a toast.
        assertNull(tap(main, R.id.rl_action_kefu));
        assertEquals("您没有安装QQ应用，安装后才可以联系客服", ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering the package with the shadowed package manager lets the check pass, so the
        // next tap starts a view intent with the chat URI and service number.
        shadowOf(main.getPackageManager()).installPackage(qq);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", tap(main, R.id.rl_action_kefu).getDataString());
        // The inner call sets the key to "0" and returns its previous value, which the outer call
        // writes back. The next tap then shows the connect-failure toast instead of opening the
        // chat.
        MainScreenTest.config("free", MainScreenTest.config("free", "0")); // server config unchanged, the app's copy dropped
        assertNull(tap(main, R.id.rl_action_kefu));
        assertEquals("无法连接到QQ，请重试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheConfirmsThenEmptiesCacheDir() throws Exception {
        MainActivity main = myTab(VISITOR);
        File video = new File(main.getCacheDir(), "video/part1");
        video.getParentFile().mkdirs();
        // 2 << 20 is 2,097,152 zero bytes (2 MiB), enough for the cache label to be shown in MB.
        Files.write(video.toPath(), new byte[2 << 20]);
        // The tap both refreshes the size label and opens the confirm dialog; only the positive
        // button deletes the cache.
        tap(main, R.id.rl_clear_cache);
        assertTrue(text(main, R.id.tv_app_cache).endsWith("MB"));
        assertEquals("清理后缓存的图片视频将会被删除，确定要清除缓存吗？", MainScreenTest.alert());
        MainScreenTest.press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(video.exists());
        // Once the cache directory is emptied, the label no longer shows a size in MB.
        assertFalse(text(main, R.id.tv_app_cache).endsWith("MB"));
    }

    @Test
    public void shareAppCarriesUserIdAndRateOpensStore() throws Exception {
        login("13910100003", "secret77");
        MainActivity main = myTab("13910100003");
        // The share tap starts a chooser; the actual send intent is wrapped inside it under
        // EXTRA_INTENT.
        Intent shared = tap(main, R.id.rl_share_app).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.shape_app_title), shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + SERVER.baseUrl() + "portal/page/share_app?isapp=1&uid="
                + account().getUserInfo().getId() + "&disablePull=1&app=9"));
        assertEquals("market://details?id=" + main.getPackageName(), tap(main, R.id.rl_store_review).getDataString());
    }

    @Test
    public void logoutAsksThenClearsSession() throws Exception {
        login("13910100004", "secret77");
        MainActivity main = myTab("13910100004");
        tap(main, R.id.rl_log_out);
        // The negative button leaves the session logged in; the second tap is then used to check
        // the dialog text and confirm.
        MainScreenTest.press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(account().isLoggedIn());
        tap(main, R.id.rl_log_out);
        assertEquals("退出后将无法使用指定功能，确定要退出吗？", MainScreenTest.alert());
        MainScreenTest.press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(account().isLoggedIn());
        waitUntil(() -> VISITOR.equals(text(main, R.id.tv_user_name)));
    }
}
