/*
 * Drives the three tabs of the main screen (home, messages and mine) against the backend that
 * `Host.backend` sets up before each test. Each test starts the app with `fromStart`, finds a
 * tab's root view through `page`, then taps views and checks either the texts shown or the intent
 * that a tap starts. `opens` and `assertOpens` read started screens from the application shadow,
 * which records every started activity and which all tests share. The message tests follow a
 * message from its category into the detail screen and back. They pass the detail's result code on
 * by hand so that the lists can update.
 */
package com.garvidex.owner;

import static com.garvidex.owner.MainActivityTest.fromStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvidex.owner.activity.EvaluateManageActivity;
import com.garvidex.owner.activity.FeedbackActivity;
import com.garvidex.owner.activity.HMHouseListActivity;
import com.garvidex.owner.activity.HtmlNomalActivity;
import com.garvidex.owner.activity.MessageDetailActivity;
import com.garvidex.owner.activity.MessageListActivity;
import com.garvidex.owner.activity.PageviewsActivity;
import com.garvidex.owner.activity.ProfitTypeListActivity;
import com.garvidex.owner.activity.SettingActivity;
import com.garvidex.owner.activity.SmartLockActivity;
import com.garvidex.owner.activity.SplashActivity;
import com.garvidex.owner.activity.TransferBalanceActivity;
import com.garvidex.owner.activity.UserInfoActivity;
import com.garvidex.owner.activity.auction.AuctionListActivity;
import com.garvidex.owner.activity.auction.HouseListActivity;
import com.garvidex.owner.activity.auction.PreviewActivity;
import com.garvidex.owner.activity.cgxd.CgxdPagerviewsActivity;
import com.garvidex.owner.activity.cgxd.OrderHouseListActivity;
import com.garvidex.owner.activity.cgxd.OrderListActivity;
import com.garvidex.owner.constant.AppConstant;
import com.garvidex.owner.fragment.HomeFragment;
import com.garvidex.owner.fragment.MessageFragment;
import com.garvidex.owner.fragment.MineFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.BackendServer;

/**
 * The pages of the main screen's tabs: home, messages and mine.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * The Robolectric application. Its shadow records each activity the app starts, which `opens`,
     * `anUnread…` and the tenant-app test read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each one starts from the backend state that `Host.backend`
     * prepares rather than from state an earlier test left behind.
     */
    @Before
    public void backend() {
        Host.backend();
    }

    /**
     * Searches the fragments held by the main activity's support fragment manager for one of the
     * given class and returns that fragment's root view. If no fragment matches, it throws an
     * `AssertionError` that names the class, so a missing tab fails with a readable message.
     */
    private static View page(MainActivity main, Class<?> fragment) {
        for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(tab)) {
                return tab.getView();
            }
        }
        throw new AssertionError(fragment.getSimpleName());
    }

    /**
     * The banner container's first child is its `ViewPager`, and this returns that pager's page
     * count. The home and mine tests wait for a count of 1, which shows that the banner data has
     * arrived.
     */
    private static int banners(View page) {
        return ((ViewPager) ((ViewGroup) page.findViewById(R.id.iv_banner)).getChildAt(0)).getAdapter().getCount();
    }

    /** Taps the view and returns the screen the app started. */
    private Intent opens(View view) {
        // Clears first so that the intent read below is the one this tap started, not one left
        // over from the app's start or an earlier tap.
        shadowOf(app).clearNextStartedActivities();
        Host.click(view);
        // The screen can be started after asynchronous work, so this waits until an intent is
        // queued. `getNextStartedActivity` then removes it, so each call to `opens` sees only its
        // own.
        Host.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertOpens(Class<? extends Activity> screen, View view) {
        // Compares class names only, so an extra put into the intent does not affect the check.
        assertEquals(screen.getName(), opens(view).getComponent().getClassName());
    }

    @Test
    public void homeShowsTheProfitTotalsAndBannerAndEachShortcutOpensItsScreen() {
        MainActivity main = fromStart();
        View home = page(main, HomeFragment.class);
        // Waits for both the income figures and the banner to load before reading any text.
        Host.idleUntil(() -> Host.texts(main).contains("￥294.80") && banners(home) == 1);
        // The month figure depends on today's date. After the 10th of the month (for example the
        // 15th) "￥796.40" is expected, and on the 10th or earlier (for example the 5th) "￥294.80"
        // is expected.
        assertTrue(Host.texts(main).contains(LocalDate.now().getDayOfMonth() > 10 ? "￥796.40" : "￥294.80"));
        assertTrue(Host.texts(main).contains("￥1512.40"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_banner).getVisibility());

        // Each income row opens the same profit screen, and the array order gives its `queryType`
        // as i + 1: day is 1, month is 2 and all is 3.
        int[] income = {R.id.ll_day_income, R.id.ll_month_income, R.id.ll_all_income};
        for (int i = 0; i < income.length; i++) {
            Intent profit = opens(home.findViewById(income[i]));
            assertEquals(ProfitTypeListActivity.class.getName(), profit.getComponent().getClassName());
            assertEquals(i + 1, profit.getIntExtra("queryType", 0));
        }
        assertOpens(TransferBalanceActivity.class, home.findViewById(R.id.btn_transfer));
        assertOpens(HMHouseListActivity.class, home.findViewById(R.id.tv_add_housing)); // an unfinished house is there
        assertOpens(HMHouseListActivity.class, home.findViewById(R.id.tv_house_list));
        assertOpens(PageviewsActivity.class, home.findViewById(R.id.tv_pageviews));
        assertOpens(HouseListActivity.class, home.findViewById(R.id.tv_start_auction));
        // For preview and auctioning only the `queryFlag` extra is checked (1 and 2), not the
        // screen class.
        assertEquals(1, opens(home.findViewById(R.id.tv_preview)).getIntExtra("queryFlag", 0));
        assertEquals(2, opens(home.findViewById(R.id.tv_auctioning)).getIntExtra("queryFlag", 0));
        assertOpens(AuctionListActivity.class, home.findViewById(R.id.tv_auction_list));
        assertOpens(OrderHouseListActivity.class, home.findViewById(R.id.tv_upload_order));
        assertOpens(OrderListActivity.class, home.findViewById(R.id.tv_order_list));
        assertOpens(CgxdPagerviewsActivity.class, home.findViewById(R.id.tv_cgxd_pageviews));
    }

    @Test
    public void theFirstRunGuideShowsItsTwoPagesOnlyOnce() {
        MainActivity main = fromStart();
        View screen = main.getWindow().getDecorView();
        // Only a first start shows the guide's first page.
        assertTrue(Host.texts(main).contains("在这里查看收益、申请提现"));
        Host.click(screen.findViewById(R.id.iv_i_kown));
        assertTrue(Host.texts(main).contains("在这里添加和管理您的房源"));
        Host.click(screen.findViewById(R.id.iv_i_kown));
        // Lets the guide's closing run its course before the test checks that the guide's view has
        // left the window.
        Host.idleFor(500);
        assertNull(screen.findViewById(R.id.iv_i_kown));

        // The second start goes through the splash screen, as a launcher would, and must show no
        // guide, which shows that the first run was recorded.
        MainActivity again = fromStart(new Intent(app, SplashActivity.class));
        assertNull(again.getWindow().getDecorView().findViewById(R.id.iv_i_kown));
    }

    /**
     * Waits until the adapter reports the given number of rows and the list has laid out that many
     * children, so that `getChildAt(row)` is valid afterwards.
     */
    private static RecyclerView loaded(View page, int rows) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        Host.idleUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    /**
     * `row` is a child index, so it matches an item position only while every row is laid out, as
     * `loaded` ensures.
     */
    private static View unread(RecyclerView types, int row) {
        return types.getChildAt(row).findViewById(R.id.tv_unread_count);
    }

    @Test
    public void anUnreadMessageOpenedFromItsCategoryIsMarkedReadAndTheListsFollow() {
        MainActivity main = fromStart();
        Host.tab(main, "消息");
        // There are three categories, and at the start the first one shows an unread count.
        RecyclerView types = loaded(page(main, MessageFragment.class), 3);
        assertEquals(View.VISIBLE, unread(types, 0).getVisibility());
        assertTrue(Host.texts(main).containsAll(java.util.Arrays.asList("系统通知", "订单消息", "在线客服")));

        Host.click(types.getChildAt(0));
        MessageListActivity list = Host.next();
        RecyclerView messages = loaded(list.getWindow().getDecorView(), 2);
        // The first message is unread and shows its red icon. The second is read and keeps its
        // icon's space but hides it.
        assertEquals(View.VISIBLE, messages.getChildAt(0).findViewById(R.id.iv_red_icon).getVisibility());
        assertEquals(View.INVISIBLE, messages.getChildAt(1).findViewById(R.id.iv_red_icon).getVisibility());

        Host.click(messages.getChildAt(0));
        // Peeks so that the intent stays available after `Host.next` takes the screen, because it
        // is handed back to the list at the end.
        Intent opened = shadowOf(app).peekNextStartedActivity();
        MessageDetailActivity detail = Host.next();
        assertTrue(Host.texts(detail).contains("您的房源“宝石山下的小院”已通过审核并上线。"));
        // Opening the unread message marks it read. The first category's counter then hides on the
        // main tab, while the second category keeps its own counter.
        Host.idleUntil(() -> unread(types, 0).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, unread(types, 1).getVisibility());

        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Going back from a message that was unread reports result code 200.
        assertEquals(200, shadowOf(detail).getResultCode());
        // Robolectric does not deliver results between activities by itself, so the list receives
        // the saved intent with code 200 and then clears the first message's icon.
        shadowOf(list).receiveResult(opened, 200, null);
        Host.idleUntil(() -> messages.getChildAt(0).findViewById(R.id.iv_red_icon).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void aReadMessageIsNotReportedAndTheServiceCategoryOpensTheContact() {
        MainActivity main = fromStart();
        Host.tab(main, "消息");
        RecyclerView types = loaded(page(main, MessageFragment.class), 3);
        Host.click(types.getChildAt(0));
        MessageListActivity list = Host.next();
        RecyclerView messages = loaded(list.getWindow().getDecorView(), 2);
        Host.click(messages.getChildAt(1));
        MessageDetailActivity detail = Host.next();
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A message that was already read reports nothing, so the result stays `RESULT_CANCELED`.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).getResultCode());

        // Clears the started activities so that the null check below shows the service category
        // opened a dialog and started no screen.
        shadowOf(app).clearNextStartedActivities();
        Host.click(types.getChildAt(2));
        assertContactDialog();
        assertNull(shadowOf(app).getNextStartedActivity());

        // A refused reload (the session has expired) ends the spinner and says why.
        BackendServer.start().store.sessions.clear();
        // The list's pull-to-refresh layout. `autoRefresh` reloads the list with the now empty
        // sessions, and the test waits for the spinner to stop.
        SmartRefreshLayout refresh = list.findViewById(R.id.smart_refresh_layout);
        refresh.autoRefresh();
        Host.idleUntil(() -> !refresh.isRefreshing());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    private static void assertContactDialog() {
        // Checks only the prefix of the latest dialog's message, so the phone number that follows
        // it may be any value.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("客服电话："));
    }

    @Test
    public void mineShowsTheLoginAndBannerAndOpensItsPages() {
        MainActivity main = fromStart();
        Host.tab(main, "我的");
        View mine = page(main, MineFragment.class);
        // The banner count doubles as the signal that the mine page has loaded, before the
        // logged-in name is checked.
        Host.idleUntil(() -> banners(mine) == 1);
        assertTrue(Host.texts(main).contains("李房东"));

        assertOpens(UserInfoActivity.class, mine.findViewById(R.id.iv_icon));
        assertOpens(SettingActivity.class, mine.findViewById(R.id.iv_setting));
        assertOpens(FeedbackActivity.class, mine.findViewById(R.id.tv_feedback));
        assertOpens(EvaluateManageActivity.class, mine.findViewById(R.id.tv_evaluation_management));
        // The smart-lock screen is checked by the text it shows rather than by the intent that
        // started it.
        Host.click(mine.findViewById(R.id.tv_smart_lock));
        SmartLockActivity lock = Host.next();
        assertTrue(Host.texts(lock).contains("智能门锁"));

        Host.click(mine.findViewById(R.id.tv_contact_customer_service));
        assertContactDialog();
    }

    @Test
    public void theTenantAppOpensWhenInstalledAndItsDownloadPageOtherwise() {
        MainActivity main = fromStart();
        Host.tab(main, "我的");
        View go = page(main, MineFragment.class).findViewById(R.id.tv_go_to_user_app);
        // With no tenant app installed, the tap opens the in-app web page for downloading it.
        Intent download = opens(go);
        assertEquals(HtmlNomalActivity.class.getName(), download.getComponent().getClassName());
        assertEquals(AppConstant.HTML_FANGKE_APP_DOWNLOAD_HTML, download.getStringExtra("url"));
        assertEquals("房客App下载", download.getStringExtra("title"));

        // Registers the package, its activity and a MAIN/LAUNCHER filter, so that the package
        // manager can resolve a launch intent for the tenant app on the next tap.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.garvidex.user";
        shadowOf(app.getPackageManager()).installPackage(installed);
        ComponentName tenant = new ComponentName("com.garvidex.user", "com.garvidex.user.SplashActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(tenant);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(tenant, launcher);
        assertEquals("com.garvidex.user", opens(go).getPackage());
        assertEquals("您已切换到房客App", ShadowToast.getTextOfLatestToast());
    }
}
