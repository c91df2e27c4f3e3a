/*
 * Covers app start through the launch screen, the main screen's tab bar and titles, the back-key
 * exit flow, a permission prompt switched on by a backend config flag, and the history button.
 * open builds the launcher, waits for the config it loads and advances the main looper one second
 * so the delayed hand-off fires. It then builds MainActivity from the intent the launcher started.
 * The other helpers tap tabs, press alert buttons and send back keys, each draining the main
 * looper before the caller asserts. config edits the backend's config and clears the client's
 * cached copy so the next start fetches it again; callers restore the old value in finally.
 */
package com.valsanor.officeedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.valsanor.officeedu.activity.LaunchActivity;
import com.valsanor.officeedu.activity.MainActivity;
import com.valsanor.officeedu.activity.PlayHistoryActivity;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.api.app.AppSystemClient;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.app.OfficeEduApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

import m.query.application.MQApplication;
import server.BackendServer;

/** The program's start, the main screen, its tabs, back key and history button. */
public class MainScreenTest extends AppTestCase {

    /** Starts the program at its launcher; answers the main screen it opens after 1 s. */
    static MainActivity open() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        configLoaded(); // it arrives within the launch screen's second
        // idleFor advances the looper clock by one second and runs posts that fall due within it,
        // including the launcher's hand-off to the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the main screen is built from it here.
        return Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
    }

    /** Waits for the app config that the launch screen loads. */
    static void configLoaded() {
        // A non-null config in the account store marks the launcher's config request as done.
        waitUntil(() -> ServiceFactory.createFactory(MQApplication.$).accountStore().getConfig() != null);
    }

    /** Taps tab i of the main screen's tab bar. */
    static void tab(MainActivity main, int i) {
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.tab_bar_main);
        ((ViewGroup) bar.getChildAt(1)).getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(MainActivity main) {
        return texts(main.getNavBar()).trim();
    }

    /** Sets a flag of the backend's app config and drops the app's cached copy of it. */
    @SuppressWarnings("unchecked")
    static String config(String key, String value) throws Exception {
        Field f = BackendServer.class.getDeclaredField("config");
        f.setAccessible(true);
        // put returns the previous value, possibly null, for the caller to restore; restoring null
        // stores a null value rather than removing the key.
        String old = ((Map<String, String>) f.get(SERVER)).put(key, value);
        Field cached = AppSystemClient.class.getDeclaredField("cachedAuth");
        cached.setAccessible(true);
        // cachedAuth is static, so a null receiver is passed; clearing it makes the client fetch
        // the changed config.
        cached.set(null, null);
        return old;
    }

    /** The message of the latest alert dialog. */
    static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** What the last share put in Android's share chooser: EXTRA_SUBJECT the title, EXTRA_TEXT the text and link. */
    static Intent shared() {
        // The share goes through a chooser, so the actual share intent is the chooser's
        // EXTRA_INTENT.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Taps a button of the latest alert dialog. */
    static void press(int which) {
        // which is one of the DialogInterface.BUTTON_* constants.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void back(MainActivity main) {
        // Only the ACTION_DOWN event is dispatched.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startInitsAppAndOpensMainScreen() {
        // Cleared so the event checks below cover only this test's starts.
        StatService.events.clear();
        MainActivity main = open();
        // The app class is the manifest's and set up the element binder the screens bind with.
        assertTrue(RuntimeEnvironment.getApplication() instanceof OfficeEduApp);
        assertTrue(MQApplication.$.element(main.getWindow().getDecorView()) instanceof GoldInfoElement);
        // Title, four tabs, home first; the home entry is logged once a day.
        assertEquals("首页", title(main));
        assertEquals("首页\n小技巧\nPS教程\n我的\n", texts(((ViewGroup) main.findViewById(R.id.tab_bar_main)).getChildAt(1)));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, MQApplication.$.prop("APP_PROP_OPEN_APP_DATE", String.class));
        assertTrue(StatService.events.contains("event|3|新用户进入首页"));
        // A second start on the same day must not log the home entry again, leaving exactly one
        // "event|2|" event.
        open();
        assertEquals(1, StatService.events.stream().filter(e -> e.startsWith("event|2|")).count());
    }

    @Test
    public void configAsksForPermissions() throws Exception {
        String old = config("check_permission", "1");
        try {
            MainActivity main = open();
            waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals("您需要同意获得2项系统权限，才可以正常使用哦", alert());
            press(DialogInterface.BUTTON_POSITIVE);
            // Both permissions are requested together, in this order.
            String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
            assertEquals(Manifest.permission.READ_PHONE_STATE, asked[1]);
        } finally {
            config("check_permission", old);
        }
    }

    @Test
    public void tabsSwitchAndResetTitle() {
        MainActivity main = open();
        tab(main, 1);
        assertEquals("OFFICE小技巧", title(main));
        tab(main, 2);
        assertEquals("PS做图教程", title(main));
        tab(main, 3);
        assertEquals("个人中心", title(main));
        tab(main, 0);
        assertEquals("首页", title(main));
        // Coming back to tab 1 after the others sets its title again.
        tab(main, 1);
        assertEquals("OFFICE小技巧", title(main));
    }

    @Test
    public void backKeyAsksForRatingOnceRatedPressTwice() {
        MainActivity main = open();
        back(main);
        // The first back press on a fresh start asks for a rating instead of exiting.
        assertEquals("临走之前，麻烦去应用商店给我们一个评分好不好？", alert());
        press(DialogInterface.BUTTON_NEGATIVE); // 再逛逛
        assertFalse(main.isFinishing());
        back(main);
        press(DialogInterface.BUTTON_POSITIVE); // 去意已决
        assertTrue(main.isFinishing());
        MainActivity rating = open();
        back(rating);
        press(DialogInterface.BUTTON_NEUTRAL); // 去评分
        assertTrue(rating.isFinishing());
        // The neutral button opens the store page for this package and finishes the screen.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(rating).getNextStartedActivity().getDataString());

        // Once the rating button has been used, later starts skip the dialog: the first back only
        // toasts, and the second finishes.
        MainActivity rated = open();
        back(rated);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(rated.isFinishing());
        back(rated);
        assertTrue(rated.isFinishing());
    }

    @Test
    public void historyButtonOpensPlayHistory() {
        StatService.events.clear();
        MainActivity main = open();
        ViewGroup bar = (ViewGroup) main.getNavBar().getChildAt(1);
        // Child 1 of the nav bar holds the buttons, and index 2 among them is the history button.
        View history = bar.getChildAt(2);
        assertEquals(View.VISIBLE, history.getVisibility());
        history.performClick();
        // The click logs its statistics event as well as opening the play history screen.
        assertTrue(StatService.events.contains("event|11|点击首页观看历史"));
        assertEquals(PlayHistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
