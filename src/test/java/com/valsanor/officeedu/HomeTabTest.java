/*
 * Checks the home tab of the main screen: the cached home list shown before the network reply, the
 * sections filled from the server, review mode and pull to refresh. It also checks where each tap
 * on a row, banner or more button leads. Views are looked up inside the content area, and each tap
 * is judged by the next started intent, reduced to its simple class name plus one extra.
 * StatService's recorded events are cleared before the taps so that the event lists compare
 * exactly.
 */
package com.valsanor.officeedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.andview.refreshview.XRefreshView;
import com.baidu.mobstat.StatService;
import com.valsanor.officeedu.activity.ArticleListActivity;
import com.valsanor.officeedu.activity.MainActivity;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.common.config.ApiUrls;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import m.query.application.MQApplication;

/** The home tab. */
public class HomeTabTest extends AppTestCase {

    /**
     * The main screen under check; it is set by loaded or by the case itself before view is used.
     */
    MainActivity main;

    View view(int id) {
        // Searching from the content view keeps lookups inside the main screen's content.
        return main.findViewById(R.id.content).findViewById(id);
    }

    RecyclerView list(int section) {
        // Every home section keeps its rows in a RecyclerView with the same id, so the section id
        // picks which list is returned.
        return (RecyclerView) view(section).findViewById(R.id.rv_recommends);
    }

    ViewPager banner() {
        // The slider's first child is its ViewPager.
        return (ViewPager) ((ViewGroup) view(R.id.slider)).getChildAt(0);
    }

    /** Row i of a list, laid out. */
    View row(RecyclerView list, int i) {
        // Idling 100 ms lets layout place the row so that its view holder exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    void loaded() {
        main = MainScreenTest.open();
        waitLoaded();
    }

    void waitLoaded() {
        // Loaded means the banner adapter is set, the lesson and both article sections have rows,
        // and the file section is visible.
        waitUntil(() -> banner().getAdapter() != null && list(R.id.hrv_lesson).getAdapter().getItemCount() > 0
                && view(R.id.rl_file_main).getVisibility() == View.VISIBLE && view(R.id.hrv_file).getVisibility() == View.VISIBLE
                && list(R.id.ra_1).getAdapter().getItemCount() > 0 && list(R.id.ra_4).getAdapter().getItemCount() > 0);
    }

    String started(String extra) {
        Intent next = shadowOf(main).getNextStartedActivity();
        // The regex drops everything up to the last dot; for example, ArticleDetailActivity3 with
        // KEY_ID 102 gives "ArticleDetailActivity3 102". The intent is consumed, so each started
        // activity is read once.
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + (extra == null ? "" : " " + next.getStringExtra(extra));
    }

    @Test
    public void homeShowsCacheThenNetwork() throws Exception {
        // The cache key is the home list URL for page 1, six rows and category 76, but it is given
        // the server's page for category 19, so cached and network content differ.
        String excel = MQApplication.$.util().str().format(ApiUrls.homeListUrl, 1, 6, "76");
        MQApplication.$.prop(excel, call("api/article/app_home_list?page=1&pageSize=6&cates=19"));
        // Starts config loading without a callback; configLoaded is what waits for it.
        ServiceFactory.createFactory(MQApplication.$).accountStore().loadConfig(null);
        MainScreenTest.configLoaded();
        synchronized (SERVER) { // no network reply yet: the stored page shows
            main = MainScreenTest.open();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue(texts(view(R.id.ra_1)).startsWith("EXCEL图文教程\n3D立体文字\n"));
            // The cached page holds three rows.
            assertEquals(3, list(R.id.ra_1).getAdapter().getItemCount());
        }
        waitLoaded();
        // Once the network reply lands, category 76's own posts replace the cached ones, so a post
        // that was only in the cache disappears.
        waitUntil(() -> texts(view(R.id.ra_1)).contains("VLOOKUP函数入门\n"));
        assertFalse(texts(view(R.id.ra_1)).contains("火焰文字"));
        // Nine banners are shown outside review mode.
        assertEquals(9, banner().getAdapter().getCount());
        String lessons = texts(view(R.id.hrv_lesson)); // study counts grow as other tests play lessons
        assertTrue(lessons, lessons.matches("推荐课程\n全部课程\nPS零基础入门\n限时免费试学\n\\d+ 次学习\nExcel函数精讲\n限时免费试学\n\\d+ 次学习\n"));
        String files = texts(view(R.id.hrv_file));
        assertTrue(files, files.contains("Excel模板合集\nVIP免费下载\n") && files.contains("Office快捷键鼠标垫\n领券享优惠\n"));
        assertTrue(texts(view(R.id.ra_4)).startsWith("PS图文教程\n图层蒙版\n"));
    }

    @Test
    public void reviewModeDropsVipBannersAndFiles() throws Exception {
        // Marking the running version as the review version switches review mode on; the old value
        // goes back in finally.
        String old = MainScreenTest.config("review_version", String.valueOf(MQApplication.$.appVersion()));
        try {
            main = MainScreenTest.open();
            waitUntil(() -> banner().getAdapter() != null && view(R.id.rl_file_main).getVisibility() == View.VISIBLE);
            // Two banners fewer than the nine shown outside review mode.
            assertEquals(7, banner().getAdapter().getCount());
            assertEquals(View.GONE, view(R.id.hrv_file).getVisibility());
        } finally {
            MainScreenTest.config("review_version", old);
        }
    }

    @Test
    public void pullDownReloads() throws Exception {
        loaded();
        // addhit raises the read count of post 101, and the regex keeps only the new click_count.
        String hits = call("api/article/addhit?id=101").replaceAll(".*\"click_count\":(\\d+).*", "$1");
        // The screen still shows the older count until it reloads.
        assertFalse(texts(view(R.id.ra_1)).contains(hits + " 次阅读"));
        XRefreshView refresh = main.findViewById(R.id.rl_main);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down at y 100, a move to y 500, then up: a 400 px pull, all with one time stamp,
            // which starts a refresh.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, action == MotionEvent.ACTION_DOWN ? 100 : 500, 0));
        }
        assertTrue(refresh.isRefreshing());
        waitUntil(() -> texts(view(R.id.ra_1)).contains(hits + " 次阅读"));
        // The refresh ends after the data arrive; 500 ms gives the pull view time to close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void recommendTapOpensByKind() {
        loaded();
        StatService.events.clear();
        // Each kind of row opens its own screen; the lesson image opens the player for 302.
        row(list(R.id.hrv_lesson), 0).findViewById(R.id.iv_image_press).performClick();
        assertEquals("LessonPlayerActivity2 302", started("KEY_LESSON_ID"));
        row(list(R.id.hrv_file), 0).findViewById(R.id.ll_title_box).performClick();
        assertEquals("TaobaoDetailActivity 501", started("KEY_ID"));
        row(list(R.id.hrv_file), 1).findViewById(R.id.iv_image_press).performClick();
        assertEquals("ResourceDetailActivity 403", started("KEY_ID"));
        // One event per tap, in the order of the taps.
        assertEquals("[event|14|点击首页推荐课程, event|1010|点击首页精选商品, event|15|点击首页精选秘籍]", StatService.events.toString());
        row(list(R.id.hrv_file), 1).performClick();
        // Tapping the row itself, rather than its image or title, starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    void tapBanner(int i) {
        ((View) banner().getAdapter().instantiateItem(banner(), i)).performClick();
        // Idling the looper runs the click handling that was posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerRoutesByTarget() throws Exception {
        loaded();
        StatService.events.clear();
        String[] expect = {"LessonListActivity2", "LessonPlayerActivity2 301", "ArticleDetailActivity3 101", "ResourceDetailActivity 401"};
        String[] extra = {null, "KEY_LESSON_ID", "KEY_ID", "KEY_ID"};
        for (int i = 0; i < 4; i++) {
            tapBanner(i);
            assertEquals(expect[i], started(extra[i]));
        }
        tapBanner(4); // vip while logged out: the login screen instead
        assertEquals("您还没有登录账号，请先去登录账号！", ShadowToast.getTextOfLatestToast());
        assertEquals("LoginActivity3", started(null));
        tapBanner(6);
        // Banner 6 switches the tab instead of starting an activity, so the title is checked.
        assertEquals("OFFICE小技巧", MainScreenTest.title(main));
        tapBanner(7);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Banner 7 sends an external VIEW intent for the page URL, while banner 8 opens a similar
        // URL inside the app's browser.
        assertEquals(SERVER.baseUrl() + "portal/page/art_detail?isapp=1&id=102&disablePull=1&app=9", view.getDataString());
        tapBanner(8);
        assertEquals("WebBrowserActivity2 " + SERVER.baseUrl() + "portal/page/les_detail?isapp=1&id=302&disablePull=1&app=9",
                started("STRING_EXTRA_URL"));
        // After login, banner 4 opens the exchange screen instead of the login screen.
        login("13900900801", "pw123456");
        tapBanner(4);
        assertEquals("CoinChangeActivity2", started(null));
        tapBanner(5);
        assertEquals("CoinTaskActivity2", started(null));
        // There are ten banner taps in all (0 to 8 without 5, then 4 and 5 again), and each logs
        // one event with id 7, including the tap made while logged out.
        assertEquals(10, StatService.events.stream().filter(e -> e.startsWith("event|7|")).count());
    }

    @Test
    public void moreButtonsOpenLessonAndArticleLists() {
        loaded();
        // The file section hides the more button that the other sections share.
        assertEquals(View.GONE, view(R.id.hrv_file).findViewById(R.id.ll_all_lesson).getVisibility());
        view(R.id.hrv_lesson).findViewById(R.id.ll_all_lesson).performClick();
        assertEquals("LessonListActivity2", started(null));
        view(R.id.ra_3).findViewById(R.id.ll_all_lesson).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleListActivity.class.getName(), more.getComponent().getClassName());
        // The more button of ra_3 passes the title, type -1 and category 88 to the article list.
        assertEquals("WORD图文教程 -1 88", more.getStringExtra("title") + " " + more.getIntExtra("type", 0) + " " + more.getStringExtra("cate"));
    }

    @Test
    public void articleRowPassesVipGate() throws Exception {
        loaded();
        StatService.events.clear();
        row(list(R.id.ra_1), 0).findViewById(R.id.rl_item).performClick(); // VIP article, logged out
        assertEquals("必须是VIP才可以访问VIP专享资源哦！", ShadowToast.getTextOfLatestToast());
        // The gate shows a toast and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        row(list(R.id.ra_1), 1).findViewById(R.id.rl_item).performClick();
        assertEquals("ArticleDetailActivity3 102", started("KEY_ID"));
        row(list(R.id.ra_4), 2).findViewById(R.id.rl_item).performClick();
        assertEquals("ArticleDetailActivity3 131", started("KEY_ID"));
        // The gated tap still logs its event, so event 16 appears twice.
        assertEquals("[event|16|点击首页每日推荐攻略, event|16|点击首页每日推荐攻略, event|1001|点击首页基础教程攻略]", StatService.events.toString());
        login("13900900802", "pw123456");
        row(list(R.id.ra_1), 0).findViewById(R.id.rl_item).performClick(); // logged in, not VIP
        // A logged-in user without VIP gets a dialog instead of the toast.
        assertEquals("提醒：", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
        MainScreenTest.press(DialogInterface.BUTTON_POSITIVE);
        // The dialog's positive button leads to the exchange screen.
        assertEquals("CoinChangeActivity2", started(null));
    }
}
