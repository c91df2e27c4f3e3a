/*
 * Drives the lesson list and lesson player screens under Robolectric against the test backend,
 * checking what they show and how taps change playback. The helpers open a lesson's player with
 * its play record reset and wait for the lesson to load. Shown text views are found by prefix, and
 * each tap drains the main looper so posted work has run before the assertions. A typical test
 * opens a lesson, shows the outline tab and taps an item, then reads the player's data source URL,
 * the latest toast or the started intent. Click counts, login and collection state live on the
 * server, so tests poll for them rather than assume timing.
 */
package com.valsanor.officeedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valsanor.officeedu.activity.LessonListActivity2;
import com.valsanor.officeedu.activity.LessonPlayerActivity2;
import com.valsanor.officeedu.activity.LoginActivity3;
import com.valsanor.officeedu.main.widget.MQVideoPlayer;
import com.valsanor.officeedu.model.realm.PlayRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;


/** The lesson list and the lesson player. Lessons 301 (free) and 302 (VIP) have 2 sections of 2 items, 2.2 locked. */
public class LessonPlayerTest extends AppTestCase {

    /**
     * Builds the URL the player is expected to load for an item, named lesson-section-item as the
     * tests use it: "301-1-2" gives the base URL plus "static/video/301-1-2.mp4".
     */
    static String video(String name) {
        return SERVER.baseUrl() + "static/video/" + name + ".mp4";
    }

    /** Opens the player as LessonPlayerActivity2.launch does, after clearing the lesson's play record; waits for the lesson. */
    static ActivityController<LessonPlayerActivity2> open(String id) {
        // Resets the stored session and item index to 0 so the player starts at the first item,
        // not one an earlier test recorded; a lesson never played has no record and is skipped.
        PlayRecord record = PlayRecord.get(id);
        if (record != null) {
            record.saveSession(0);
            record.saveItem(0);
        }
        // setup().visible() runs create, start and resume and attaches the window, so views get
        // measured and performClick reaches their listeners.
        ActivityController<LessonPlayerActivity2> c = Robolectric.buildActivity(LessonPlayerActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), LessonPlayerActivity2.class).putExtra("KEY_LESSON_ID", id)).setup().visible();
        // The title stays empty until the lesson detail has been applied, so a non-empty title
        // marks the lesson as loaded.
        waitUntil(() -> ((TextView) c.get().findViewById(R.id.tv_lesson_detail_title)).getText().length() > 0);
        return c;
    }

    static View root(LessonPlayerActivity2 a) {
        return a.getWindow().getDecorView();
    }

    static MQVideoPlayer player(LessonPlayerActivity2 a) {
        return a.findViewById(R.id.player_main);
    }

    /** The shown TextView whose text starts with the prefix. */
    static TextView find(View v, String prefix) {
        // Any view that is not VISIBLE ends the search for its whole subtree, so text inside an
        // INVISIBLE or GONE tab or row is never returned.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) return (TextView) v;
        // Depth-first in child order, returning the first match; an empty prefix therefore matches
        // the first visible TextView in the tree.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), prefix);
            if (found != null) return found;
        }
        return null;
    }

    static void tap(View v) {
        v.performClick();
        // idle() runs everything already queued on the main looper, so handlers the click posted
        // finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the outline tab (目录). */
    static void outline(LessonPlayerActivity2 a) {
        // The tap goes to the label's parent, the view holding the tab; if no visible "目录" label
        // exists, find returns null and this throws.
        tap((View) find(root(a), "目录").getParent());
    }

    static int hits(String id) throws Exception {
        // Reads click_count by regex, not JSON parsing: the lazy (?s) pattern skips to the first
        // "click_count":<digits> and the whole body is replaced by those digits, so
        // ..."click_count":57,... gives "57". If the key is absent the body comes back unchanged
        // and parseInt throws.
        return Integer.parseInt(call("api/lesson/detail?id=" + id).replaceAll("(?s).*?\"click_count\":(\\d+).*", "$1"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    public void lessonListPagesAndOpensALesson() throws Exception {
        ArticleScreensTest.loadConfig();
        // The copies are removed in the finally block, so later tests see the original lessons.
        Map<Integer, Object> posts = ArticleScreensTest.copies(301, 9); // 11 lessons in 精选课程 (93)
        try {
            // as LessonListActivity2.start (banner "lessonlist") starts it
            LessonListActivity2 screen = Robolectric.buildActivity(LessonListActivity2.class,
                    new Intent(RuntimeEnvironment.getApplication(), LessonListActivity2.class)).setup().visible().get();
            RecyclerView list = screen.findViewById(R.id.rv_list);
            ArticleScreensTest.pages(list);
            // Pins the first row's text in order: title, subtitle, tag, update date, a study count
            // of any digits and the button label; then the next row must begin. (?s) lets the
            // final .* span the remaining rows.
            assertTrue(texts(list), texts(list).matches("(?s)PS零基础入门\nVIP课程：从界面到修图\n限时免费试学\n2024-08-05 更新\n\\d+ 次学习\n去学习\nExcel函数精讲\n.*"));
            assertTrue(((ImageView) list.getChildAt(0).findViewById(R.id.iv_author_avatar)).getDrawable() != null);
            // A single line means the click text fits the row width; the NATIVE graphics mode
            // above makes text measurement real, which this line count depends on.
            assertEquals(1, ((TextView) list.getChildAt(0).findViewById(R.id.tv_click)).getLineCount()); // at 320 dp
            // Robolectric records the started intent instead of opening the screen, so the check
            // reads the target class and the lesson ID extra from it.
            tap(list.getChildAt(1).findViewById(R.id.rl_item));
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(LessonPlayerActivity2.class.getName(), next.getComponent().getClassName());
            assertEquals("301", next.getStringExtra("KEY_LESSON_ID"));
        } finally {
            ArticleScreensTest.dropCopies(posts);
        }
    }

    @Test
    public void openLessonShowsDetailOutlineAndSetsThePlayerUpOnce() {
        ArticleScreensTest.loadConfig();
        LessonPlayerActivity2 a = open("302").get();
        MQVideoPlayer player = player(a);
        // A fresh open lands on the first item of the first section, which has no previous item
        // but has a next one.
        assertEquals(video("302-1-1"), player.jzDataSource.getCurrentUrl());
        assertFalse(player.isHasPrevious());
        assertTrue(player.isHasNext());
        // The replaceAll cuts everything from the learner count onward, since that count varies,
        // leaving the header, speed label, VIP notice, tab labels, title, teacher and item count.
        assertEquals("PS零基础入门\n1.0X\n本课程共4节课，开通VIP后可观看全部课程\n详情\n目录\nPS零基础入门\n李老师\n共4节课\n",
                texts(root(a)).replaceAll("\\d+人已学习(?s).*", ""));
        // the recommendations carry their type tag and the tag's count wording
        String recommends = texts(a.findViewById(R.id.rv_recommends));
        assertTrue(recommends, recommends.matches("课程\nExcel函数精讲\n限时免费试学\n\\d+ 人已学\n商品\n(?s).*"));
        outline(a);
        // Only the locked item 2.2 is followed by the lock label.
        assertTrue(texts(root(a)).endsWith("第一章 认识PS\n1.1 界面介绍\n1.2 新建与保存\n第二章 修图\n2.1 裁剪与拉直\n2.2 污点修复\n未解锁\n"));
        // Opens a second player, for lesson 301, just to read its teacher line; the first screen a
        // is still used below.
        assertEquals("讲师：王老师", ((TextView) open("301").get().findViewById(R.id.tv_resource)).getText().toString());

        // Tapping 1.2 records it as lesson 302's current item, which the rebuilt screen below
        // starts from.
        tap(find(root(a), "1.2"));
        ActivityController<LessonPlayerActivity2> again;
        synchronized (SERVER) { // the stored copy comes first; the network reply waits
            // Reusing a's intent opens lesson 302 again without resetting the play record, unlike
            // open.
            again = Robolectric.buildActivity(LessonPlayerActivity2.class, a.getIntent()).setup().visible();
            outline(again.get());
        }
        MQVideoPlayer second = player(again.get());
        assertEquals(video("302-1-2"), second.jzDataSource.getCurrentUrl()); // the recorded item starts
        Object source = second.jzDataSource;
        RecyclerView sessions = again.get().findViewById(R.id.rv_lesson_session);
        Object outline = sessions.getAdapter();
        // Waits on the adapter instance rather than its contents, so the refresh is seen even if
        // the outline data is unchanged.
        waitUntil(() -> sessions.getAdapter() != outline); // the network reply refreshed the outline ...
        // The same data source object shows the refresh did not set the player up a second time.
        assertSame(source, second.jzDataSource); // ... and left the player as it was
    }

    @Test
    public void outlineItemPlaysAndMarks() throws Exception {
        LessonPlayerActivity2 a = open("301").get();
        outline(a);
        // Read after the screen has loaded but before any tap, so the check at the end counts only
        // the two taps below.
        int before = hits("301");
        // The locked item only toasts; the player stays on the first item.
        tap(find(root(a), "2.2"));
        assertEquals("需要解锁后才可以观看！", ShadowToast.getTextOfLatestToast());
        assertEquals(video("301-1-1"), player(a).jzDataSource.getCurrentUrl());

        tap(find(root(a), "1.2")); // the play record it writes: CollectionHistoryTest
        assertEquals(video("301-1-2"), player(a).jzDataSource.getCurrentUrl());
        // The playing item's title takes the selection colour.
        assertEquals(a.getColor(R.color.colorLessonItemTextSelect), find(root(a), "1.2").getCurrentTextColor());
        // The count reaches the server asynchronously, so it is polled; the checked exception is
        // wrapped because the lambda cannot throw it. The two taps together must add exactly one.
        waitUntil(() -> {
            try {
                return hits("301") == before + 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void previousAndNextFollowTheOutline() {
        LessonPlayerActivity2 a = open("301").get();
        MQVideoPlayer player = player(a);
        outline(a);
        tap(find(root(a), "2.1"));
        // Putting the player into its completed state without playing media; both controls are
        // then expected to be visible.
        player.onStateAutoComplete();
        View previous = player.findViewById(R.id.ll_play_previous), next = player.findViewById(R.id.ll_play_next);
        assertTrue(previous.getVisibility() == View.VISIBLE && next.getVisibility() == View.VISIBLE);
        tap(next); // 2.2 is locked
        assertEquals("本节课需要解锁后才可以继续观看！", ShadowToast.getTextOfLatestToast());
        assertEquals(video("301-2-1"), player.jzDataSource.getCurrentUrl());
        // Previous crosses the section boundary: from 2.1 back to 1.2, the last item of section
        // one, then to 1.1.
        tap(previous);
        assertEquals(video("301-1-2"), player.jzDataSource.getCurrentUrl());
        tap(previous);
        assertEquals(video("301-1-1"), player.jzDataSource.getCurrentUrl());
        // At 1.1 there is no earlier item; next still moves forward to 1.2.
        assertFalse(player.isHasPrevious());
        tap(next);
        assertEquals(video("301-1-2"), player.jzDataSource.getCurrentUrl());
    }

    @Test
    public void collectAndUncollectTheLesson() throws Exception {
        ArticleScreensTest.loadConfig();
        LessonPlayerActivity2 a = open("301").get();
        View star = a.findViewById(R.id.iv_lesson_detail_collect);
        tap(star); // a guest: the login opens, nothing is collected, the overlay closes
        assertEquals("您还没有登录账号，请先去登录账号！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity3.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The star keeps the empty icon after the refused tap.
        assertEquals(R.mipmap.icon_star_collect, shadowOf(((ImageView) star).getDrawable()).getCreatedFromResId());

        login("13911100002", "pw110102");
        // The same screen, now with a logged-in session, collects on the tap.
        tap(star);
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.icon_star_collect_full, shadowOf(((ImageView) star).getDrawable()).getCreatedFromResId());
        // Reopened, the network reply, not the stored copy, sets the star and the next tap.
        View full = reopenedStar(R.mipmap.icon_star_collect_full);
        tap(full);
        waitUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.icon_star_collect, shadowOf(((ImageView) full).getDrawable()).getCreatedFromResId());
        tap(reopenedStar(R.mipmap.icon_star_collect));
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens lesson 301 anew and waits until the star shows the given icon, then returns it for the
     * caller to tap; open resets the play record each time.
     */
    static View reopenedStar(int icon) {
        View star = open("301").get().findViewById(R.id.iv_lesson_detail_collect);
        waitUntil(() -> shadowOf(((ImageView) star).getDrawable()).getCreatedFromResId() == icon);
        return star;
    }

    @Test
    public void shareTheLesson() throws Exception {
        login("13911100003", "pw110103");
        LessonPlayerActivity2 a = open("302").get();
        tap(a.findViewById(R.id.iv_lesson_detail_share));
        // The toast appears once the share has been handled, which happens asynchronously.
        waitUntil(() -> "分享成功，金币已奉上，请查收！".equals(ShadowToast.getTextOfLatestToast()));
        Intent shared = MainScreenTest.shared();
        assertEquals("PS零基础入门", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text must end with a space and the lesson's page URL, carrying lesson ID 302.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + SERVER.baseUrl() + "portal/page/les_detail?isapp=1&id=302&disablePull=1&app=9"));
    }

    @Test
    public void recommendedItemsShowTheirKindAndOpen() {
        LessonPlayerActivity2 a = open("302").get();
        RecyclerView recommends = a.findViewById(R.id.rv_recommends);
        assertTrue(texts(recommends), texts(recommends).matches("(?s)课程\nExcel函数精讲\n.*商品\n.*秘籍\n.*"));
        // The first recommendation is lesson 301, and tapping its title box starts the player with
        // that ID.
        tap(recommends.getChildAt(0).findViewById(R.id.ll_title_box));
        assertEquals("301", shadowOf(a).getNextStartedActivity().getStringExtra("KEY_LESSON_ID"));
    }

    @Test
    public void speedMenuSetsAndKeepsTheSpeed() throws Exception {
        LessonPlayerActivity2 a = open("301").get();
        TextView speed = a.findViewById(R.id.tv_speed);
        tap(speed);
        // The menu lives in a PopupWindow, a separate window outside the activity's view tree, so
        // its content view is reached through the player's private speedPopup field.
        Field f = MQVideoPlayer.class.getDeclaredField("speedPopup");
        f.setAccessible(true);
        ViewGroup menu = (ViewGroup) ((PopupWindow) f.get(player(a))).getContentView();
        assertEquals("0.7X\n1.0X\n1.2X\n1.5X\n2.0X\n", texts(menu));
        tap(find(menu, "1.5X"));
        assertEquals("1.5X", speed.getText().toString());
        // A freshly built player also shows 1.5X, so the chosen speed outlives the instance that
        // set it.
        assertEquals("1.5X", ((TextView) new MQVideoPlayer(a).findViewById(R.id.tv_speed)).getText().toString());
    }

    @Test
    public void backLeavesFullscreenFirstThenThePage() {
        LessonPlayerActivity2 a = open("301").get();
        MQVideoPlayer player = player(a);
        outline(a);
        tap(find(root(a), "1.2")); // playing
        tap(player.fullscreenButton);
        // The player's screen value reads 1 while fullscreen and 0 back in the page.
        assertEquals(1, player.screen);
        // Back first leaves fullscreen and leaves the activity running.
        a.onBackPressed();
        assertEquals(0, player.screen);
        assertFalse(a.isFinishing());
        tap(player.fullscreenButton);
        // The player's back button behaves the same way: from fullscreen it only returns to the
        // page, and only a second press in the page finishes the activity.
        tap(player.backButton);
        assertEquals(0, player.screen);
        assertFalse(a.isFinishing());
        tap(player.backButton);
        assertTrue(a.isFinishing());
    }
}
