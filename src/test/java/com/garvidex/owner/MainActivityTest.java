/*
 * Each test starts from a reset backend and a cleared tap guard, drives screens through Host's
 * launch, tap and idle helpers, and checks the outcome through Robolectric shadows: the toasts
 * shown, the permissions asked, the dialogs built and the activities started.
 */
package com.garvidex.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.garvidex.owner.activity.HMHouseListActivity;
import com.garvidex.owner.activity.LoginActivity;
import com.garvidex.owner.activity.SplashActivity;
import com.garvidex.owner.fragment.HomeFragment;
import com.garvidex.owner.fragment.MessageFragment;
import com.garvidex.owner.fragment.OrdersFragment;
import com.garvidex.owner.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;

/**
 * The main screen, the update check at its start and the push service's broadcasts
 * routed through the start screen to a tab or screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void backend() {
        // Runs before every test, so each one starts against the backend's seed data with the tap
        // guard cleared.
        Host.backend();
    }

    /** Started from the launcher (or a push) as the logged-in landlord: the splash leads on. */
    static MainActivity fromStart(Intent splash) {
        Host.launch(SplashActivity.class, splash);
        // Advances the main looper's clock by 1.5 s so the splash's delayed step runs; Host.next
        // then creates the screen the splash started, which callers take as a MainActivity.
        Host.idleFor(1500);
        return Host.next();
    }

    static MainActivity fromStart() {
        // Stores a login first, so the splash goes on to the main screen.
        Host.loggedIn();
        return fromStart(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    static Fragment shown(MainActivity main) {
        // Tabs are told apart by their hidden state: the first fragment that is not hidden is
        // taken as the current tab, or null if every fragment is hidden.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    private AlertDialog updateDialog() {
        // The update reply comes from the backend's threads, so the looper keeps running until a
        // dialog exists.
        Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private void installedVersion(int versionCode) throws PackageManager.NameNotFoundException {
        // Changes the version code the package manager reports for the app, so the update check at
        // start sees this installed version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
    }

    @Test
    public void tabsSwitchPagesAndTheScreenAsksForPermissionsExitsOnTwoBacksAndFollowsLogout() {
        MainActivity main = fromStart();
        assertTrue(shown(main) instanceof HomeFragment);
        Host.tab(main, "消息");
        assertTrue(shown(main) instanceof MessageFragment);

        // Denying the first of the four requested permissions is enough to raise the grant toast.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(4, asked.length);
        main.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, 0, 0, 0});
        assertEquals("请授予权限", ShadowToast.getTextOfLatestToast());

        main.onBackPressed();
        assertEquals(main.getString(R.string.click_twice_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second back press one second after the first still finishes the screen.
        Host.idleFor(1000);
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // The login stored above is still in place, so this start also reaches the main screen.
        MainActivity again = fromStart(new Intent(app, SplashActivity.class));
        LocalBroadcastManager.getInstance(again).sendBroadcast(new Intent("action_owner_logout"));
        // LocalBroadcastManager delivers on the main looper, so a short idle lets the logout run.
        Host.idleFor(10);
        assertTrue(Host.next() instanceof LoginActivity);
        assertTrue(again.isFinishing());
    }

    @Test
    public void anOptionalUpdateIsOfferedAndItsApkDownloadsFromTheServer() throws Exception {
        fromStart();
        AlertDialog dialog = updateDialog();
        // The optional update can be dismissed: it is cancelable, has a later button, and its
        // message carries the change note from the backend's seed.
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals("以后再说", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("新增拍卖分成明细"));

        Host.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        File apk = new File(app.getFilesDir(), "ownerAppUpdate.apk");
        // The download completes on other threads, so the looper runs until the file appears; its
        // size must then match the APK the backend serves.
        Host.idleUntil(apk::exists);
        byte[] served = Files.readAllBytes(Paths.get("stubs/server/backend/files/owner-1.1.0.apk"));
        assertEquals(served.length, apk.length());
    }

    @Test
    public void anInstallBelowTheMinimumMustUpdateAndTheNewestIsNotAsked() throws Exception {
        // Version 0 is below the server's minimum, so the dialog cannot be dismissed and has no
        // later button.
        installedVersion(0);
        fromStart();
        AlertDialog forced = updateDialog();
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        // Clears the recorded dialogs so the second start is judged on its own.
        ShadowAlertDialog.reset();
        installedVersion(2);
        MainActivity main = fromStart(new Intent(app, SplashActivity.class));
        Host.idleUntil(() -> Host.texts(main).contains("￥294.80")); // asked for after the version
        // Gives any late reply real time on the backend's threads, then idles briefly to run
        // whatever it posted; if there is still no dialog, none was requested.
        Thread.sleep(300);
        Host.idleFor(10);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** What the push service broadcasts to the app (the host's part). */
    private void push(String action, String extra, String value) {
        // Using the package name as the category addresses the broadcast to this app, the way the
        // push service sends it.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).putExtra(extra, value));
        Host.idleFor(10);
    }

    @Test
    public void theRegistrationIdThePushServiceHandsOverGoesWithTheLogin() {
        // With the first-install flag set and no login stored, the splash leads to the login page.
        SPUtils.putBoolean("yiju_owner_is_not_first_install", true);
        Host.launch(SplashActivity.class);
        Host.idleFor(1500);
        // By the time the splash hands over, the push service's registration ID is already stored
        // under this key.
        String registrationId = SPUtils.getString("yi_ju_owner_jpush_registrationid", "");
        assertFalse(registrationId.isEmpty());
        LoginActivity login = Host.next();
        ((EditText) login.findViewById(R.id.et_acount)).setText(Host.MOBILE);
        ((EditText) login.findViewById(R.id.et_password)).setText(Host.PASSWORD);
        Host.click(login.findViewById(R.id.tv_login));
        Host.idleUntil(() -> SPUtils.getLoginStatus());
        // The backend's account for this mobile number must hold the same ID the app stored, which
        // shows the ID was sent with the login.
        assertEquals(registrationId, BackendServer.start().store.accountByMobile(Host.MOBILE).registrationId);
    }

    @Test
    public void anOpenedOrderNotificationStartsTheAppOnTheOrdersTab() {
        Host.loggedIn();
        List<Integer> refreshed = new ArrayList<>();
        // Registered before the push, so it catches the order-list refresh the main screen sends,
        // along with its tab code.
        LocalBroadcastManager.getInstance(app).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                refreshed.add(intent.getIntExtra("action_data_one", 0));
            }
        }, new android.content.IntentFilter("action_yiju_owner_refresh_order_list"));

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA,
                "{\"msgId\":\"m-1\",\"app\":1,\"jumpUrl\":2,\"msgType\":1}");
        // Opening the notification makes the app start the splash screen, and that same intent is
        // then used to start the app.
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        MainActivity main = fromStart(splash);
        assertTrue(shown(main) instanceof OrdersFragment);
        // The first refresh carries code 2, and the orders pager opens on its 待入住 page.
        assertEquals(2, (int) refreshed.get(0));
        ViewPager pages = shown(main).getView().findViewById(R.id.view_pager);
        assertEquals("待入住", pages.getAdapter().getPageTitle(pages.getCurrentItem()));
    }

    /** The system hands the running (singleTask) main screen the splash's intent. */
    private static void newIntent(ActivityController<MainActivity> main, int code) {
        main.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("action_data_one", code));
        Host.idleFor(10);
    }

    @Test
    public void eachPushCodeRoutesTheRunningMainScreen() {
        Host.loggedIn();
        // Built directly rather than through the splash, so onNewIntent can receive codes the way
        // the system delivers them to a singleTask screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Drops anything started during setup, so the later checks see only screens the codes
        // start.
        shadowOf(app).clearNextStartedActivities();
        for (int code : new int[]{1, 2, 3, 5, 6}) {
            // Returning to the home tab first makes each switch to the orders tab observable.
            Host.tab(main, "首页");
            newIntent(controller, code);
            assertTrue("code " + code, shown(main) instanceof OrdersFragment);
        }
        Host.tab(main, "首页");
        for (int code : new int[]{14, 15}) {
            newIntent(controller, code);
            // Codes 14 and 15 open the house list and pass the code on, instead of changing the
            // tab.
            Intent list = shadowOf(app).getNextStartedActivity();
            assertEquals(HMHouseListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(code, list.getIntExtra("action_data_one", 0));
        }
        newIntent(controller, 4);
        assertTrue(shown(main) instanceof HomeFragment);
        // Code 4 keeps the home tab and starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
