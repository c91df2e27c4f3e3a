/*
 * Covers the app-store rating reward and the three results of sharing an article.
 * AppRatingActivity records when the user leaves for the store in a private Calendar named
 * lastRatingTime. returnAfter moves that Calendar back and then pauses and resumes the screen, so
 * the return check sees that many seconds away. A second task screen is built before the reward is
 * granted, to check that a later rating gets only a thank-you. share calls the share service with
 * a callback that fills an AtomicReference, then waits until it is set.
 */
package com.valsanor.officeedu;

import static com.valsanor.officeedu.CoinsTest.clickIn;
import static com.valsanor.officeedu.MainScreenTest.alert;
import static com.valsanor.officeedu.CoinsTest.main;
import static com.valsanor.officeedu.CoinsTest.root;
import static com.valsanor.officeedu.CoinsTest.taskController;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import com.valsanor.officeedu.account.result.CallResult;
import com.valsanor.officeedu.activity.AppRatingActivity;
import com.valsanor.officeedu.activity.CoinTaskActivity2;
import com.valsanor.officeedu.activity.MainActivity;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.entity.Article;

import m.query.main.MQManager;

/** The store-rating reward and the share outcomes as the share listeners handle them. */
public class RatingShareTest extends AppTestCase {

    /** Back from the store after the given seconds: moves the leave time back, then resumes. */
    static void returnAfter(ActivityController<? extends AppRatingActivity> screen, int seconds) throws Exception {
        // Private field read by reflection. Adding minus seconds moves the leave time earlier, so
        // with 3 the screen sees 3 seconds away and with 10 it sees 10.
        Field left = AppRatingActivity.class.getDeclaredField("lastRatingTime");
        left.setAccessible(true);
        ((Calendar) left.get(screen.get())).add(Calendar.SECOND, -seconds);
        // Pausing and then resuming runs the screen's return check against the shifted leave time.
        screen.pause().resume();
        waitUntil(() -> true);
    }

    @Test
    public void storeRatingRewardAfterTenSeconds() throws Exception {
        ActivityController<CoinTaskActivity2> tasks = taskController("13912000021");
        // Built from the same intent before any reward, so its task list still offers the rating
        // task.
        ActivityController<CoinTaskActivity2> stale = Robolectric.buildActivity(CoinTaskActivity2.class, tasks.getIntent()).setup().visible();
        MQManager $ = new MQManager(tasks.get());

        clickIn(tasks.get(), R.id.rv_newuser_task, "应用商店评分", R.id.btn_do);
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(tasks.get()).getNextStartedActivity().getDataString());
        // Three seconds away gives the failure alert and leaves the account not rated.
        returnAfter(tasks, 3);
        assertEquals("评论失败，请您认真填写评分内容！", alert());
        assertFalse(ServiceFactory.createFactory($).accountSession().isAppStoreRated());

        clickIn(tasks.get(), R.id.rv_newuser_task, "应用商店评分", R.id.btn_do);
        // Ten seconds away is enough to earn the reward and set the rated flag.
        returnAfter(tasks, 10);
        waitUntil(() -> alert().startsWith("恭喜您评分成功"));
        assertEquals("恭喜您评分成功，谢谢您的宝贵建议，首评金币已奉上，请您查收！", alert());
        assertTrue(ServiceFactory.createFactory($).accountSession().isAppStoreRated());
        waitUntil(() -> texts(root(tasks.get())).contains("30个金币") && texts(root(tasks.get())).contains("去应用商店给我们评分\n已完成"));

        // Waits until CoinsTest.list reports 2 for the stale screen's new-user list before
        // clicking into it.
        waitUntil(() -> CoinsTest.list(stale.get(), R.id.rv_newuser_task) == 2);
        clickIn(stale.get(), R.id.rv_newuser_task, "应用商店评分", R.id.btn_do);
        returnAfter(stale, 12);
        waitUntil(() -> alert().equals("评分成功，谢谢您的宝贵建议！")); // the server gives the reward once
    }

    /** Shares the post through the app's share service; answers the result it reports. */
    static CallResult share(MainActivity host, Article post, boolean closeScreen) {
        // Holds the result from the callback; it stays null until the share service reports.
        AtomicReference<CallResult> result = new AtomicReference<>();
        ServiceFactory.createFactory(new MQManager(host)).resultApi().shareArticle(post, result::set);
        // Finishing the host before the result arrives leads to the cancelled result checked
        // below.
        if (closeScreen) {
            host.finish();
        }
        waitUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void shareOutcomes() throws Exception {
        Article post = new Article(new JSONObject("{\"id\":101,\"title\":\"VLOOKUP函数入门\",\"description\":\"按条件查找\","
                + "\"url\":\"http://learn.example/p/101\",\"image\":\"http://learn.example/101.png\"}"));

        CallResult guest = share(main(null), post, false);
        assertTrue(guest.isSuccess());
        assertEquals("分享成功！", guest.getMessage()); // no account: no share_article reward (the reward: LessonPlayerTest)

        CallResult cancelled = share(main, post, true);
        assertFalse(cancelled.isSuccess());
        assertEquals("取消分享", cancelled.getMessage());

        // With checkActivities on, starting an activity that nothing resolves fails, so the share
        // cannot be shown and reports an error.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // nothing can show the share
        CallResult failed = share(main(null), post, false);
        assertFalse(failed.isSuccess());
        assertEquals("分享出错", failed.getMessage());
    }
}
