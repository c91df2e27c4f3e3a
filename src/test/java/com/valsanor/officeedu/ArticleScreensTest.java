/*
 * Drives the article list and article detail screens through Robolectric against the in-process
 * backend. The list case pads one category with copies of a post so that a second page exists. It
 * then checks ten-row paging, load more and refresh, and removes the copies in a finally block so
 * later cases see the original posts. The detail case loads the app config first and checks the
 * rendered header and the HTML body. It then logs in, collects and uncollects the article, and
 * shares it.
 */
package com.valsanor.officeedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.activity.ArticleDetailActivity3;
import com.valsanor.officeedu.activity.ArticleListActivity;
import com.valsanor.officeedu.api.ServiceFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import m.query.application.MQApplication;
import server.BackendServer;

/** The article list and the article detail. */
public class ArticleScreensTest extends AppTestCase {

    /** Lists the post `id` once more under `copies` new keys (below 0) of the backend: more rows for paging. */
    @SuppressWarnings("unchecked")
    static Map<Integer, Object> copies(int id, int copies) throws Exception {
        // The backend's posts map is private, so it is reached by reflection and changed in place.
        Field f = BackendServer.class.getDeclaredField("posts");
        f.setAccessible(true);
        Map<Integer, Object> posts = (Map<Integer, Object>) f.get(SERVER);
        // Holds the server's monitor, the same lock the home tab case holds to keep replies back,
        // so no request is answered while the map changes. Example: copies(131, 8) adds keys -1 to
        // -8, each mapped to the same post object as key 131.
        synchronized (SERVER) {
            for (int i = 1; i <= copies; i++) posts.put(-i, posts.get(id));
        }
        return posts;
    }

    /**
     * Removes every negative key, which undoes any copies call, under the same server lock; it
     * takes the map that copies returned.
     */
    static void dropCopies(Map<Integer, Object> posts) {
        synchronized (SERVER) {
            posts.keySet().removeIf(k -> k < 0);
        }
    }

    /** Loads the app config as the program's start does. */
    static void loadConfig() {
        AtomicReference<CallResult> done = new AtomicReference<>();
        // The callback is the only signal that loading ended, so the reference stays null until it
        // fires and waitUntil polls for that.
        ServiceFactory.createFactory(MQApplication.$).accountStore().loadConfig(done::set);
        waitUntil(() -> done.get() != null);
    }

    /** Ten rows a page, load more appends the next page, pull to refresh starts again at page 1. */
    static void pages(RecyclerView list) {
        // The list must sit directly inside the pull view, because its parent is cast to
        // XRefreshView.
        XRefreshView pull = (XRefreshView) list.getParent();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // With 11 posts in the category, page 1 shows 10 rows and load more appends the one
        // remaining row; refresh then drops back to page 1's 10 rows.
        pull.startLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        pull.startRefresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    public void articleListPagesRefreshesAndLoadsMore() throws Exception {
        Map<Integer, Object> posts = copies(131, 8); // 11 posts in 基础教程 (26)
        try {
            // as "更多" of the home section PS图文教程 starts it
            ArticleListActivity screen = Robolectric.buildActivity(ArticleListActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class)
                            .putExtra("type", -1).putExtra("cate", "26").putExtra("title", "PS图文教程")).setup().visible().get();
            RecyclerView list = screen.findViewById(R.id.rv_list);
            pages(list);
            assertEquals("PS图文教程", texts(screen.getNavBar()).trim());
            assertTrue(texts(list), texts(list).startsWith("图层蒙版\nVIP专享：无损抠图合成\n"));
            assertTrue(texts(list).contains("攻略\n")); // type -1 shows the type label
            assertEquals(1, ((TextView) list.getChildAt(0).findViewById(R.id.tv_click)).getLineCount()); // at 320 dp
        } finally {
            // Runs even when an assertion fails, so the padded posts never reach later cases.
            dropCopies(posts);
        }
    }

    @Test
    public void articleDetailShowsAuthorContentReadsAndCollects() throws Exception {
        loadConfig();
        ArticleDetailActivity3 screen = Robolectric.buildActivity(ArticleDetailActivity3.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity3.class).putExtra("KEY_ID", "101")).setup().visible().get();
        View root = screen.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("VLOOKUP函数入门"));
        // (?s) lets the pattern span lines, and \d+ accepts any read count because other cases
        // raise the hits of post 101.
        assertTrue(texts(root), texts(root).matches("(?s)攻略详情\nVLOOKUP函数入门\n小编\n\\d+ 次阅读\n收藏\n分享\n"));
        WebView web = screen.findViewById(R.id.wv_article_detail);
        // The body reaches the WebView through loadDataWithBaseURL, so the shadow's last call
        // holds the HTML that was set.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>VLOOKUP(查找值,区域,列号,0) 按第一列精确查找。</p>"));

        View collect = screen.findViewById(R.id.ll_collect);
        TextView collected = screen.findViewById(R.id.tv_collection);
        // Login happens only after the screen opened, and collecting still succeeds, so the button
        // reads the session when it is tapped.
        login("13911100001", "pw110101");
        collect.performClick();
        // The label changes only after the server's reply, so the wait comes before the toast
        // check; the second click turns it back.
        waitUntil(() -> collected.getText().toString().equals("已收藏"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        collect.performClick();
        waitUntil(() -> collected.getText().toString().equals("收藏"));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.ll_share).performClick();
        // Sharing ends only in a toast, so the wait polls the toast text itself.
        waitUntil(() -> "分享成功，金币已奉上，请查收！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
