/*
 * Tests the tips tab at index 1: a swipeable card stack whose category is stored in the app prop
 * CURRENT_JIQIAO_ID. openTips waits until the stack has cards and idles briefly so the card views
 * are laid out. top, topCard and topTitle read whichever card the layout manager has on top. swipe
 * sends a synthetic leftward drag. clickText walks a view tree to click a label inside dialogs.
 */
package com.valsanor.officeedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.valsanor.officeedu.activity.ArticleDetailActivity2;
import com.valsanor.officeedu.activity.LoginActivity3;
import com.valsanor.officeedu.activity.MainActivity;
import com.valsanor.officeedu.coin.task.TipsAdapter;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import m.query.application.MQApplication;

/** The tips tab's card stack and a tip's detail page. */
public class TipsTabTest extends AppTestCase {

    /**
     * Both fields are set by openTips, and every other helper reads them, so openTips must run
     * first.
     */
    MainActivity main;
    CardStackView cards;

    void openTips() {
        main = MainScreenTest.open();
        MainScreenTest.tab(main, 1);
        cards = main.findViewById(R.id.cv_main);
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        // The extra 100 ms lets the stack lay out its card views so that topCard can find the top
        // card's holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    int top() {
        return ((CardStackLayoutManager) cards.getLayoutManager()).getTopPosition();
    }

    View topCard() {
        // Returns null, and so throws here, if the top card has no bound view yet.
        return cards.findViewHolderForAdapterPosition(top()).itemView;
    }

    String topTitle() {
        return ((TextView) topCard().findViewById(R.id.tv_title)).getText().toString();
    }

    /** Drags the top card to the left, past the swipe threshold. */
    void swipe() {
        long t = SystemClock.uptimeMillis();
        // The drag starts at 90% of the width, halfway down the stack.
        float x = cards.getWidth() * 0.9f, y = cards.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Each event moves a further 20% of the width left, so x runs 0.9w, 0.7w, 0.5w and
            // 0.3w, a 60% drag. All events share downTime and eventTime t.
            cards.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], i == 0 ? x : x - cards.getWidth() * 0.2f * i, y, 0));
        }
        // Idling for 50 ms lets the swipe settle so the next top card is in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void clickText(View root, String text) {
        // Clicks every TextView whose text matches exactly; the recursion carries on through
        // sibling views, so duplicate labels are all clicked.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
        // Runs after every recursive call too, so the work from each click is drained before the
        // next sibling is visited.
        shadowOf(Looper.getMainLooper()).idle();
    }

    int icon(int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, which is
        // compared with the mipmap ids.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tipsLoadSavedCategory() {
        // The prop is saved before the tab opens so that the first load uses category 78.
        MQApplication.$.prop("CURRENT_JIQIAO_ID", "78");
        openTips();
        assertEquals("Excel小技巧", MainScreenTest.title(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_jiqiao_box).getVisibility());
        assertEquals(3, cards.getAdapter().getItemCount());
        String shown = texts(cards);
        assertTrue(shown, shown.contains("Alt+=快速求和\n") && shown.contains("Ctrl+E快速填充\n") && shown.contains("冻结首行\n"));
    }

    @Test
    public void swipeLoadsMoreWhenThreeRemain() {
        openTips();
        // The first page has 9 cards; four swipes move the top to position 4 without loading more,
        // and the fifth loads a second page, for 18 in total.
        assertEquals(9, cards.getAdapter().getItemCount());
        String first = topTitle();
        for (int i = 0; i < 4; i++) swipe();
        assertEquals(4, top());
        assertFalse(first.equals(topTitle()));
        assertEquals(9, cards.getAdapter().getItemCount());
        swipe();
        waitUntil(() -> cards.getAdapter().getItemCount() == 18);
    }

    @Test
    public void filterReplacesCards() {
        openTips();
        main.findViewById(R.id.iv_filter).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Picking a category closes the sheet, retitles the tab and stores 67 in the prop.
        clickText(sheet.getWindow().getDecorView(), "PPT小技巧");
        assertFalse(sheet.isShowing());
        assertEquals("PPT小技巧", MainScreenTest.title(main));
        assertEquals("67", MQApplication.$.prop("CURRENT_JIQIAO_ID", String.class));
        waitUntil(() -> cards.getAdapter().getItemCount() == 3);
        String shown = texts(cards);
        assertTrue(shown, shown.contains("智能参考线\n") && shown.contains("双击格式刷\n"));
        main.findViewById(R.id.iv_filter).performClick();
        // Cancel closes the sheet and leaves the category unchanged.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("PPT小技巧", MainScreenTest.title(main));
    }

    @Test
    public void shareTopCardReportsTask() throws Exception {
        login("13900900901", "pw123456");
        openTips();
        // Swiped first so that the shared card is not the first card, which shows the share
        // follows the current top.
        swipe();
        String title = topTitle(), desc = ((TextView) topCard().findViewById(R.id.tv_desp)).getText().toString();
        main.findViewById(R.id.iv_share).performClick();
        Intent send = MainScreenTest.shared();
        assertEquals(title, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(desc + " " + SERVER.baseUrl() + "portal/page/art_detail?"));
        // Polls the backend's task list until share_article shows a finish count of 1.
        waitUntil(() -> { // the share_article task is done on the backend
            try {
                return call("api/task/all?ct=1&token=" + MyTabTest.token()).matches(".*\"action\":\"share_article\"[^}]*\"finish_count\":1.*");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void collectTopCardMarksItAndSwipeResets() throws Exception {
        login("13900900902", "pw123456");
        openTips();
        // Cleared so that the count below sees only the event raised by this collect.
        StatService.events.clear();
        String id = ((TipsAdapter) cards.getAdapter()).getItemPosition(top()).getId();
        main.findViewById(R.id.iv_collection).performClick();
        waitUntil(() -> "技巧收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.icon_jiqiao_collection_yes, icon(R.id.iv_collection));
        assertTrue(call("api/collection/get?page=1&pageSize=10&token=" + MyTabTest.token()).contains("\"id\":" + id + ","));
        // Exactly one event with id 301 is recorded for the collect.
        assertEquals(1, StatService.events.stream().filter(e -> e.startsWith("event|301|")).count());
        swipe();
        // After a swipe the icon shows the uncollected state for the new top card.
        assertEquals(R.mipmap.icon_jiqiao_collection, icon(R.id.iv_collection));
    }

    @Test
    public void tipDetailShowsSharesAndCollects() {
        openTips();
        String title = topTitle();
        topCard().performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // Built directly from the captured intent, because Robolectric does not launch started
        // activities on its own.
        ArticleDetailActivity2 detail = Robolectric.buildActivity(ArticleDetailActivity2.class, open).setup().get();
        assertEquals(title, texts(detail.getNavBar()).trim());
        String html = shadowOf((android.webkit.WebView) detail.findViewById(R.id.wv_article_detail)).getLastLoadDataWithBaseURL().data;
        // The loaded HTML holds paragraph content, and its content placeholder has been filled in.
        assertTrue(html, html.contains("<p>") && !html.contains("{CONTENT}"));
        detail.findViewById(R.id.iv_share).performClick();
        assertEquals(title, MainScreenTest.shared().getStringExtra(Intent.EXTRA_SUBJECT));
        detail.findViewById(R.id.iv_collection).performClick(); // logged out: the login screen instead
        assertEquals(LoginActivity3.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        ((ViewGroup) detail.getNavBar().getChildAt(1)).getChildAt(0).performClick();
        assertTrue(detail.isFinishing());
    }
}
