/*
 * Tests the PS tutorial tab at index 2: category tabs loaded from the backend, the error path when
 * that load fails, and each category's paged article list. openPs stores the opened screen in the
 * main field and waits for the pager adapter, which only exists once categories have loaded. list
 * idles the looper for 100 ms and then reads the RecyclerView from the fragment at a page. The
 * failure case puts a bad category row into the backend's private map by reflection under the
 * server's lock, and removes it in a finally block so other tests see normal data.
 */
package com.valsanor.officeedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valsanor.officeedu.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import server.BackendServer;

/** The PS tab's categories and each category's paged article list. */
public class PsTabTest extends AppTestCase {

    /**
     * Set by openPs and replaced when the failure test reopens the screen; later lookups use
     * whichever screen was opened last.
     */
    MainActivity main;

    ViewPager openPs() {
        main = MainScreenTest.open();
        MainScreenTest.tab(main, 2);
        ViewPager pager = main.findViewById(R.id.vp_main);
        // The adapter is set only after the categories arrive; the failure test checks that it
        // stays null.
        waitUntil(() -> pager.getAdapter() != null);
        return pager;
    }

    RecyclerView list(ViewPager pager, int page) {
        // The 100 ms of looper time lets the pager create the page fragments' views before the
        // list is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.rv_list);
    }

    @Test
    public void psTabShowsCategoryTabsOrToastsFailure() throws Exception {
        ViewPager pager = openPs();
        assertEquals("PS做图教程", MainScreenTest.title(main));
        assertEquals("基础教程\n调色教程\n文字特效\n", texts(main.findViewById(R.id.tl_main)));
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // the load fails (a broken category row makes the backend answer an error): toast, overlay closed
        Field f = BackendServer.class.getDeclaredField("cats");
        // The map is private to the backend, so reflection is needed to reach the live instance
        // held in SERVER.
        f.setAccessible(true);
        @SuppressWarnings("unchecked") Map<Integer, String[]> cats = (Map<Integer, String[]>) f.get(SERVER);
        synchronized (SERVER) { // the backend answers under this lock
            // Key 0 gets a one-element row, which the test comment above says makes the backend
            // answer with an error.
            cats.put(0, new String[]{"27"});
        }
        try {
            main = MainScreenTest.open();
            MainScreenTest.tab(main, 2);
            waitUntil(() -> "参数错误".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            synchronized (SERVER) {
                cats.remove(0);
            }
        }
        // After the failure, the loading overlay is closed and no adapter is set.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(((ViewPager) main.findViewById(R.id.vp_main)).getAdapter());
    }

    @Test
    public void categoryListPagesAndOpensRows() throws Exception {
        // copies returns the posts it added, so that dropCopies in the finally block can remove
        // exactly those posts.
        Map<Integer, Object> posts = ArticleScreensTest.copies(132, 8); // 11 posts in 基础教程 (26): two pages of ten
        try {
            RecyclerView rows = list(openPs(), 0);
            ArticleScreensTest.pages(rows);
            assertTrue(texts(rows), texts(rows).startsWith("图层蒙版\nVIP专享：无损抠图合成\n发布于 2024-04-10\n"));
            assertFalse(texts(rows).contains("攻略")); // no header, no type label
        } finally {
            ArticleScreensTest.dropCopies(posts);
        }
        // The tab layout's first child holds the tab views; child 1 is the second category.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_main)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        ViewPager pager = main.findViewById(R.id.vp_main);
        RecyclerView colour = list(pager, 1);
        // The second category has 3 rows; the wait covers its load, which starts only after the
        // tab click.
        waitUntil(() -> colour.getAdapter().getItemCount() == 3);
        assertTrue(texts(colour), texts(colour).startsWith("电影感调色\n"));
        colour.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_item).performClick();
        // Tapping the row at position 1 starts the article screen with id 142 in KEY_ID.
        assertEquals("142", shadowOf(main).getNextStartedActivity().getStringExtra("KEY_ID"));
    }
}
