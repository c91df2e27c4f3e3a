/*
 * Walks the coin features through real activities. It logs in, opens the main screen until the app
 * config is loaded, then reaches the task screen and from it the recharge, order and exchange
 * screens. Screens are chained by taking the intent the current one last started and building that
 * activity with the same intent, so the opening view must be tapped before next is called. Helpers
 * find list rows by their text, read the clipboard and wait for toasts, and each server-driven
 * change is awaited by polling.
 */
package com.valsanor.officeedu;

import static com.valsanor.officeedu.MainScreenTest.alert;
import static com.valsanor.officeedu.MainScreenTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;



import com.valsanor.officeedu.activity.CoinChangeActivity2;
import com.valsanor.officeedu.activity.CoinOrderActivity;
import com.valsanor.officeedu.activity.CoinRechargeActivity2;
import com.valsanor.officeedu.activity.CoinTaskActivity2;
import com.valsanor.officeedu.activity.MainActivity;
import com.valsanor.officeedu.api.ServiceFactory;

import m.query.main.MQManager;

/** Coins: tasks, the gold header, recharge orders and Alipay, exchanges. */
public class CoinsTest extends AppTestCase {

    /**
     * One password shared by every account these cases log into.
     */
    static final String PW = "secret12";

    /** Logs in, opens the main screen (it loads the app config) and from it the task screen. */
    static ActivityController<CoinTaskActivity2> taskController(String user) throws Exception {
        // main(user) sets the static main field, which nextController then reads, so this order is
        // needed.
        CoinTaskActivity2.start(main(user));
        ActivityController<CoinTaskActivity2> tasks = nextController(main);
        // Waits for the header's gold count and at least one new-user task row, so callers get a
        // loaded screen.
        waitUntil(() -> texts(root(tasks.get())).contains("10个金币") && list(tasks.get(), R.id.rv_newuser_task) > 0);
        return tasks;
    }

    /**
     * The last main screen built by main(String); it is static so the helpers can read it.
     */
    static MainActivity main;

    /** Logs in (unless user is null) and opens the main screen; it loads the app config. */
    static MainActivity main(String user) throws Exception {
        if (user != null) {
            login(user, PW);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The config arrives asynchronously, so this polls the account store until it holds one.
        waitUntil(() -> ServiceFactory.createFactory(new MQManager(main)).accountStore().getConfig() != null);
        return main;
    }

    /** Builds the activity that the given one started last. */
    static <T extends Activity> T next(Activity from) throws Exception {
        return CoinsTest.<T>nextController(from).get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> nextController(Activity from) throws Exception {
        // Robolectric's getNextStartedActivity removes the intent from the queue, so each started
        // activity is built only once; with nothing started the intent is null and the next line
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is loaded by the intent's component name, so any started activity type can be
        // built.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Reusing the intent gives the new screen the extras the old one passed; the cast to T is
        // unchecked and T comes from the caller.
        return (ActivityController<T>) Robolectric.buildActivity(type, intent).setup().visible();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static int list(Activity a, int id) {
        RecyclerView.Adapter adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        // A list with no adapter yet counts as empty, so a wait can poll it from the first frame.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Clicks the view with this id in the list row that shows the text. */
    static void clickIn(Activity a, int list, String text, int id) {
        RecyclerView rv = a.findViewById(list);
        // The one-slot array lets the lambda store the row it finds. Only attached children are
        // searched, so the row must be laid out, and if several rows match, the last one wins.
        View[] row = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(text)) {
                    row[0] = rv.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        // Clicks the given view inside the row, not the row itself.
        row[0].findViewById(id).performClick();
    }

    static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, so something must have been copied before this
        // is called.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void taskListsAndDailySignIn() throws Exception {
        CoinTaskActivity2 tasks = taskController("13912000001").get();
        // a second task screen opened before the sign-in goes stale: the server refuses its sign-in
        CoinTaskActivity2 stale = Robolectric.buildActivity(CoinTaskActivity2.class, tasks.getIntent()).setup().visible().get();
        // Waits for the stale screen's own load of three daily tasks before the two screens are
        // compared.
        waitUntil(() -> list(stale, R.id.rv_day_task) == 3);
        assertEquals(3, list(tasks, R.id.rv_day_task));
        assertEquals(2, list(tasks, R.id.rv_newuser_task)); // store_grade kept: the config offers it
        // The returned value is kept and written back in finally, so the store rating offer is
        // restored for later cases even if an assertion fails.
        String grade = MainScreenTest.config("store_grade", "0");
        try { // without the config's offer the store rating task is dropped
            // Passing null skips the login, so this screen uses whatever session is already in
            // place.
            CoinTaskActivity2 hidden = taskController(null).get();
            assertEquals(1, list(hidden, R.id.rv_newuser_task));
            assertTrue(texts(root(hidden)).contains("添加客服微信") && !texts(root(hidden)).contains("应用商店评分"));
        } finally {
            MainScreenTest.config("store_grade", grade);
        }
        String shown = texts(root(tasks));
        assertTrue(shown, shown.contains("每日签到\n奖励  5金币/次\n每天签到领取金币\n去完成"));
        assertTrue(shown, shown.contains("分享攻略\n奖励  2金币/次  已完成0次"));
        assertTrue(shown, shown.contains("剩余0个资源币"));

        // The sign-in pays 5, so the header goes from 10 to 15 gold.
        clickIn(tasks, R.id.rv_day_task, "每日签到", R.id.btn_do);
        waitToast("签到成功，5金币奉上！");
        waitUntil(() -> texts(root(tasks)).contains("15个金币"));
        assertTrue(texts(root(tasks)).contains("每天签到领取金币\n已完成"));

        // The stale screen still shows the task as open, and the server refuses a second sign-in
        // on the same day.
        clickIn(stale, R.id.rv_day_task, "每日签到", R.id.btn_do);
        waitToast("今天已经完成过这个任务了，明天再来吧！");
    }

    @Test
    public void taskActions() throws Exception {
        CoinTaskActivity2 tasks = taskController("13912000002").get();

        clickIn(tasks, R.id.rv_day_task, "分享攻略", R.id.btn_do);
        // Sharing a guide cannot be done from this screen, so the button only shows an alert that
        // explains how.
        assertEquals("请在攻略、视频或者秘籍详情页，点击分享按钮，成功分享到朋友圈即可获取金币奖励！", alert());

        clickIn(tasks, R.id.rv_day_task, "邀请好友", R.id.btn_do);
        waitToast("分享成功！");
        String id = MyTabTest.account().getUserInfo().getId();
        // The shared text carries the user's id as the uid query parameter, followed by another
        // parameter.
        assertTrue(MainScreenTest.shared().getStringExtra(Intent.EXTRA_TEXT).contains("uid=" + id + "&"));

        // With activity checking on, Robolectric throws from startActivity when no activity
        // matches, which is how the missing app shows up.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no WeChat here
        clickIn(tasks, R.id.rv_newuser_task, "添加客服微信", R.id.btn_do);
        // The code is read back from the clipboard and must match the one quoted in the alert.
        String code = clipboard();
        assertEquals("激活码" + code + "已复制，请在打开微信添加微信客服好友，粘贴发送激活码即可！是否立刻跳转到微信？", alert());
        press(AlertDialog.BUTTON_POSITIVE);
        // Pressing yes tries to open the app, and the failed start leads to this toast.
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeOrderAndAlipay() throws Exception {
        CoinTaskActivity2 tasks = taskController("13912000003").get();
        tasks.findViewById(R.id.tv_recharge_coin).performClick();
        CoinRechargeActivity2 recharge = next(tasks);
        // The recharge list holds five packages, and the gold count appears once the balance
        // arrives.
        waitUntil(() -> list(recharge, R.id.rv_recharge_gold) == 5);
        waitUntil(() -> texts(root(recharge)).contains("10个金币"));
        // The recharge screen hides its own recharge link.
        assertEquals(View.GONE, recharge.findViewById(R.id.tv_recharge_coin).getVisibility());
        assertTrue(texts(root(recharge)).contains("+60\n60金币\n+130\n130金币"));

        clickIn(recharge, R.id.rv_recharge_gold, "130金币", R.id.rl_action);
        // The order screen starts asynchronously after the tap, so this polls with peek, which
        // leaves the intent in the queue for next to take.
        waitUntil(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        CoinOrderActivity order = next(recharge);
        waitUntil(() -> texts(root(order)).contains("您正在充值130金币，需要支付12.00元"));
        String orderId = ((android.widget.TextView) order.findViewById(R.id.tv_orderid)).getText().toString();
        // The id shown on screen must equal the id the activity holds.
        assertEquals(order.getOrderId(), orderId);

        order.findViewById(R.id.tv_copy_orderid).performClick();
        assertEquals(orderId, clipboard());
        assertEquals("充值凭证复制成功，请尽快发送给客服处理！", ShadowToast.getTextOfLatestToast());

        order.findViewById(R.id.tv_pay_alipay).performClick();
        assertEquals("检测到您没有安装支付宝，无法使用支付宝付款。", ShadowToast.getTextOfLatestToast());
        // Registers an activity that answers VIEW intents for the pay scheme, so the pay button no
        // longer finds the app missing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName("com.eg.android.AlipayGphone", "Pay"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.eg.android.AlipayGphone", "Pay"), filter(Intent.ACTION_VIEW, "alipays"));
        order.findViewById(R.id.tv_pay_alipay).performClick();
        waitToast("支付失败，请重试"); // the billing stand-in never pays
        // A failed payment leaves the order screen open.
        assertTrue(!order.isFinishing());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // With the package installed, the customer service button starts a VIEW intent whose data
        // is the chat link checked below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        order.findViewById(R.id.tv_service_customer_qq).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", shadowOf(order).getNextStartedActivity().getDataString());
    }

    static IntentFilter filter(String action, String scheme) {
        IntentFilter f = new IntentFilter(action);
        // startActivity adds CATEGORY_DEFAULT to implicit intents, so a filter without that
        // category would never match.
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addDataScheme(scheme);
        return f;
    }

    /** The exchange screen, opened from the task screen's gold header. */
    static CoinChangeActivity2 exchangeScreen(String user) throws Exception {
        CoinTaskActivity2 tasks = taskController(user).get();
        tasks.findViewById(R.id.tv_change_coin).performClick();
        CoinChangeActivity2 change = next(tasks);
        // Waits for both lists, four VIP offers and five resource coin offers, and for the
        // balance.
        waitUntil(() -> list(change, R.id.rv_change_vip) == 4 && list(change, R.id.rv_change_download_score) == 5
                && texts(root(change)).contains("10个金币"));
        for (int id : new int[] {R.id.rv_change_vip, R.id.rv_change_download_score}) {
            // An item count equal to the child count means every row is attached, which clickIn
            // needs in order to find a row.
            assertEquals(list(change, id), ((RecyclerView) change.findViewById(id)).getChildCount()); // every row shown
        }
        // The exchange screen hides its own exchange link.
        assertEquals(View.GONE, change.findViewById(R.id.tv_change_coin).getVisibility());
        return change;
    }

    @Test
    public void exchangeGoldForVip() throws Exception {
        CoinChangeActivity2 change = exchangeScreen("13912000004");
        assertTrue(texts(root(change)).contains("兑换7天VIP\n消耗金币 70\nVIP专享内容免费看"));
        assertTrue(texts(root(change)).contains("13912000004\n未开通VIP会员"));

        clickIn(change, R.id.rv_change_vip, "兑换7天VIP", R.id.btn_change);
        // A confirmation dialog comes first, and only its positive button sends the exchange.
        assertEquals("确定要消耗70金币，兑换7天VIP吗？", alert());
        press(AlertDialog.BUTTON_POSITIVE);
        // A balance of 10 is below the cost of 70, so the server refuses and reports both amounts.
        waitToast("金币不足，需要70金币，您还有10金币");

        // Tasks done through the API raise the server-side balance while the screen still shows
        // 10.
        for (String task : new String[]{"sign_in", "share_article", "share_article", "share_article", "share_app", "add_wechat", "store_grade"}) {
            call("api/task/dothis?token=" + MyTabTest.token() + "&action=" + task); // test data: tasks done on another device
        }
        clickIn(change, R.id.rv_change_vip, "兑换7天VIP", R.id.btn_change);
        press(AlertDialog.BUTTON_POSITIVE);
        // The second attempt succeeds without reopening the screen, so the exchange is checked
        // against the server's balance rather than the one shown.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("兑换成功，VIP有效期至"));
        waitUntil(() -> texts(root(change)).contains("1个金币"));
        // The expiry date is cut from the toast after its fixed prefix and must then appear in the
        // header.
        String due = ShadowToast.getTextOfLatestToast().toString().substring("兑换成功，VIP有效期至".length());
        assertTrue(texts(root(change)).contains("已开通VIP会员"));
        assertTrue(texts(root(change)).contains("（VIP到期时间：" + due + "）"));
    }

    @Test
    public void exchangeGoldForDownloadCoins() throws Exception {
        CoinChangeActivity2 change = exchangeScreen("13912000005");
        assertTrue(texts(root(change)).contains("兑换6个资源币\n消耗金币 50\n下载六份资源"));

        // One resource coin costs 10 gold, the whole starting balance.
        clickIn(change, R.id.rv_change_download_score, "兑换1个资源币", R.id.btn_change);
        assertEquals("确定要消耗10金币，兑换1个资源币吗？", alert());
        press(AlertDialog.BUTTON_POSITIVE);
        waitToast("兑换成功，获得1个资源币");
        // After the exchange the balance is 10 - 10 = 0 gold and one resource coin.
        waitUntil(() -> texts(root(change)).contains("0个金币\n剩余1个资源币"));

        clickIn(change, R.id.rv_change_download_score, "兑换1个资源币", R.id.btn_change);
        press(AlertDialog.BUTTON_POSITIVE);
        // With 0 gold left, the same exchange is refused.
        waitToast("金币不足，需要10金币，您还有0金币");
    }
}
