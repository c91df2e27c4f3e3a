/*
 * Covers play history, the local collection used in review mode, and the online collection paged
 * from the server. Post data comes straight from the backend's detail API, and collecting goes
 * through the app's resource API with its callback awaited. A list is read or tapped only after
 * rows sees the expected count with at least one row attached, because tapping needs a laid-out
 * view holder. Review mode is switched off again in finally so that other cases run online.
 */
package com.valsanor.officeedu;

import static com.valsanor.officeedu.LoginRegisterTest.build;
import static com.valsanor.officeedu.MyTabTest.myTab;
import static com.valsanor.officeedu.MyTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import com.andview.refreshview.XRefreshView;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.activity.CollectionActivity;
import com.valsanor.officeedu.activity.LessonPlayerActivity2;
import com.valsanor.officeedu.activity.LocalCollectionActivity;
import com.valsanor.officeedu.activity.MainActivity;
import com.valsanor.officeedu.activity.PlayHistoryActivity;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.bean.ConfigBean;
import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.net.api.ResourceApi;

import m.query.application.MQApplication;

/** Play history, the local collection (review mode) and the online collection. */
public class CollectionHistoryTest extends AppTestCase {

    static JSONObject post(String path, int id) throws Exception {
        // Returns the data object of the backend's detail reply; for example, path "article" with
        // id 101 asks for api/article/detail?id=101.
        return new JSONObject(call("api/" + path + "/detail?id=" + id)).getJSONObject("data");
    }

    static ResourceApi collections() {
        return ServiceFactory.createFactory(MQApplication.$).resourceApi();
    }

    static CallResult collect(Article article) {
        AtomicReference<CallResult> result = new AtomicReference<>();
        // Collecting reports through a callback, so the result is polled until it is set.
        collections().addCollection(article, result::set);
        waitUntil(() -> result.get() != null);
        return result.get();
    }

    static RecyclerView rows(Activity a, int id, int count) {
        RecyclerView list = a.findViewById(id);
        // Needs both the count and an attached child, since findViewHolderForAdapterPosition gives
        // null for rows that are not laid out.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    /** Taps the row's view (0: the whole row); answers the activity it started. */
    static Intent tapRow(Activity a, RecyclerView list, int row, int id) {
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
        // Idling the main looper runs the work the click posted, so the started activity is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /** Plays the outline item in the lesson's player. */
    static void play(String lesson, String item) {
        LessonPlayerActivity2 a = LessonPlayerTest.open(lesson).get();
        LessonPlayerTest.outline(a);
        // Only tapping an outline item counts as playing; opening the player alone adds nothing to
        // the history.
        LessonPlayerTest.tap(LessonPlayerTest.find(LessonPlayerTest.root(a), item));
    }

    @Test
    public void playHistoryListsPlayedLessonsNewestFirst() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlayHistoryActivity.class);
        LessonPlayerTest.open("301"); // opened, not played: not listed
        PlayHistoryActivity none = build(PlayHistoryActivity.class, open);
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_nodata).getVisibility());

        // Lesson 302 is played after 301, so newest-first order puts it on top.
        play("301", "1.2");
        play("302", "2.1");
        PlayHistoryActivity history = build(PlayHistoryActivity.class, open);
        RecyclerView list = rows(history, R.id.rv_my_lesson_play_history, 2);
        String shown = texts(list);
        assertTrue(shown, shown.startsWith("PS零基础入门\n2.1裁剪与拉直 观看至"));
        assertTrue(shown, shown.contains("Excel函数精讲\n1.2IF条件判断 观看至"));
        Intent player = tapRow(history, list, 0, 0);
        assertEquals(LessonPlayerActivity2.class.getName(), player.getComponent().getClassName());
        // Tapping the top row reopens the player for lesson 302.
        assertEquals("302", player.getStringExtra("KEY_LESSON_ID"));
    }

    @Test
    public void reviewModeCollectsLocallyNewestFirst() throws Exception {
        MyTabTest.review(true);
        try {
            MainActivity main = myTab("个人中心");
            LocalCollectionActivity empty = build(LocalCollectionActivity.class, tap(main, R.id.rl_action_collect));
            assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_empty).getVisibility());
            // The lesson detail is wrapped in a ConfigBean and collected as an Article alongside
            // the articles; post 401 appears twice.
            for (Article item : new Article[]{new Article(post("article", 401)), new ConfigBean(post("lesson", 301)),
                    new Article(post("article", 101)), new Article(post("article", 401))}) {
                assertEquals("收藏成功，是时候学习心的技术了~", collect(item).getMessage());
                long now = System.currentTimeMillis();
                // Spins until the clock moves on, so each collection gets its own millisecond and
                // newest-first order is strict.
                waitUntil(() -> System.currentTimeMillis() > now);
            }
            LocalCollectionActivity local = build(LocalCollectionActivity.class, tap(main, R.id.rl_action_collect));
            // Four collects give three rows, because the repeat of 401 adds no row. The order 401,
            // 301, 101, 401 is shown as 101, 301, 401, so the repeat also keeps 401's first time.
            RecyclerView list = rows(local, R.id.rv_main, 3);
            String shown = texts(list);
            assertTrue(shown, shown.matches("(?s)VLOOKUP函数入门\n.*攻略\nExcel函数精讲\n.*课程\nExcel模板合集\n.*秘籍\n"));
            // Row 1 is the lesson, and its item view opens the player with the lesson id.
            assertEquals("301", tapRow(local, list, 1, R.id.rl_item).getStringExtra("KEY_LESSON_ID"));
        } finally {
            MyTabTest.review(false);
        }
    }

    @Test
    public void onlineCollectionPagesRefreshesAndRemoves() throws Exception {
        login("13910300001", "secret77");
        MainActivity main = myTab("13910300001");
        CollectionActivity empty = build(CollectionActivity.class, tap(main, R.id.rl_action_collect));
        // The empty view appears once the server's empty reply arrives.
        waitUntil(() -> empty.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        for (int id : new int[]{101, 102, 103, 111, 112, 113, 121, 122, 123, 131, 132, 133}) {
            // Twelve posts collected directly through the API fill more than one ten-row page.
            call("api/collection/add?token=" + MyTabTest.token() + "&post_id=" + id);
        }
        CollectionActivity page = build(CollectionActivity.class, tap(main, R.id.rl_action_collect));
        RecyclerView list = rows(page, R.id.rv_main, 10);
        assertTrue(texts(list).startsWith("图层蒙版\n"));
        XRefreshView pull = (XRefreshView) list.getParent();
        pull.startLoadMore();
        // Load more appends the remaining two rows.
        rows(page, R.id.rv_main, 12);

        AtomicReference<CallResult> removed = new AtomicReference<>(), again = new AtomicReference<>();
        collections().removeCollection("133", removed::set);
        waitUntil(() -> removed.get() != null);
        assertEquals("已取消收藏", removed.get().getMessage());
        collections().removeCollection("133", again::set);
        waitUntil(() -> again.get() != null);
        // A second removal of the same post is refused with its own message.
        assertEquals("还没有收藏该内容", again.get().getMessage());
        pull.startRefresh();
        rows(page, R.id.rv_main, 10);
        // Refresh reloads page 1, and its first row has changed now that 133 is removed.
        assertTrue(texts(list).startsWith("选区工具\n"));
    }
}
