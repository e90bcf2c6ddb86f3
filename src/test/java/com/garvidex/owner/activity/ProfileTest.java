/*
 * Tests the mine tab of MainActivity for a logged-in landlord against the test backend's Store.
 * Each test launches MainActivity, switches to the mine tab and follows one job. The jobs are
 * picking and uploading an avatar with a new nickname, sending feedback past its input checks,
 * reading the version and about text and clearing the cache, and logging out after a confirmation.
 * Results are checked in the Store, in what SPUtils saved and on screen.
 */
package com.garvidex.owner.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.SquaringDrawable;
import com.garvidex.owner.Host;
import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;
import com.garvidex.owner.utils.SPUtils;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import backend.Store;

/**
 * The "mine" tab's jobs for a logged-in landlord (jobs 35–37): the profile with a new avatar,
 * feedback, and the settings (version, about, cache, log out).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private MainActivity main;

    @Before
    public void mineTab() {
        Host.backend();
        Host.loggedIn();
        main = Host.launch(MainActivity.class);
        Host.tab(main, "我的");
    }

    private static Store store() {
        // Tests call this after each action to read the store returned by BackendServer.start().
        return BackendServer.start().store;
    }

    /** The shown TextView with this text. */
    private static TextView view(Activity screen, String text) {
        TextView found = Host.withText(screen.getWindow().getDecorView(), text);
        assertNotNull("no " + text, found);
        return found;
    }

    private static void toastIs(String text) {
        Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The picker's part: the user taps the first picture and "完成"; the result goes back. */
    private static void pickFirstPicture(Activity screen) {
        // The pending request is peeked before the picker opens so that its original intent goes
        // back with the result. The receiveResult call below delivers it as a finished
        // startActivityForResult would.
        ShadowActivity.IntentForResult request = shadowOf(screen).peekNextStartedActivityForResult();
        ImageGridActivity picker = Host.next();
        GridView grid = (GridView) Host.find(picker.getWindow().getDecorView(), GridView.class::isInstance);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Host.click(view(picker, "完成"));
        // Tapping "完成" must finish the picker with its result set before the result is handed
        // back.
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void aNewAvatarAndNicknameAreUploadedSavedAndShownOnTheMineTab() throws Exception {
        // me.png is the name expected later in the stored object key.
        Host.photo("me.png", "avatar.png");
        Host.click(main.findViewById(R.id.iv_icon));
        UserInfoActivity info = Host.next();
        assertEquals(Host.MOBILE, ((TextView) info.findViewById(R.id.tv_telehone)).getText().toString());

        Host.click(info.findViewById(R.id.iv_icon));
        pickFirstPicture(info);
        // The latest dialog after picking is taken to be the upload's; once it closes, the object
        // is expected in the store's bucket.
        Dialog uploading = ShadowDialog.getLatestDialog();
        Host.idleUntil(() -> !uploading.isShowing());
        assertTrue(store().objects.containsKey("example-bucket/user_img/me.png"));

        ((EditText) info.findViewById(R.id.et_neckname)).setText("王房东");
        Host.click(info.findViewById(R.id.tv_right));
        toastIs("保存成功");
        assertTrue(info.isFinishing());
        Store.Account account = store().accountByMobile(Host.MOBILE);
        assertEquals("王房东", account.nickname);
        // Fetching the saved photo address through Host.served must return the uploaded bytes,
        // which ties the account to that object.
        assertArrayEquals(store().objects.get("example-bucket/user_img/me.png"), Host.served(account.photo));
        assertEquals(account.photo, SPUtils.getLoginDataResult().getPhoto());
        assertEquals("王房东", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        // the avatar shows the loaded picture (a fade would leave the circle on the placeholder)
        ImageView avatar = main.findViewById(R.id.iv_icon);
        Host.idleUntil(() -> avatar.getDrawable() instanceof SquaringDrawable);
    }

    @Test
    public void feedbackChecksItsInputAndIsSent() {
        Host.click(view(main, "意见反馈"));
        FeedbackActivity feedback = Host.next();
        EditText content = feedback.findViewById(R.id.et_content);
        EditText phone = feedback.findViewById(R.id.et_phone);
        View commit = feedback.findViewById(R.id.tv_commit);

        Host.click(commit);
        toastIs("请输入反馈内容");
        content.setText("太慢了");
        Host.click(commit);
        // Content shorter than six characters is refused, and 1380013800, with ten digits, fails
        // the phone format.
        toastIs("反馈内容不能少于6个字");
        content.setText("房源审核太慢了");
        Host.click(commit);
        toastIs("请输入手机号");
        phone.setText("1380013800");
        Host.click(commit);
        toastIs("请输入正确的手机号");
        phone.setText(Host.MOBILE);
        Host.click(commit);
        toastIs("提交成功");
        assertTrue(feedback.isFinishing());
        assertEquals("房源审核太慢了", store().feedbacks.get(0).content);
        // userAccount is expected to hold the account's value yj10000001 rather than the phone
        // typed in the form.
        assertEquals("yj10000001", store().feedbacks.get(0).userAccount);
    }

    @Test
    public void settingsShowTheVersionAboutPageAndClearTheCache() throws Exception {
        Host.click(main.findViewById(R.id.iv_setting));
        SettingActivity setting = Host.next();
        assertEquals("当前版本：1.0.0", ((TextView) setting.findViewById(R.id.tv_app_version)).getText().toString());

        Host.click(setting.findViewById(R.id.tv_about_app));
        AboutWeActivity about = Host.next();
        assertEquals("版本号：1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        // A 2048-byte file in a subfolder of the cache directory checks that clearing reaches
        // nested files and that the size label then drops to 0B.
        File cached = new File(setting.getCacheDir(), "pictures/old.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        Host.click(setting.findViewById(R.id.ll_clear_cache));
        toastIs("清除缓存成功");
        assertFalse(cached.exists());
        assertEquals("0B", ((TextView) setting.findViewById(R.id.tv_cache)).getText().toString());
    }

    @Test
    public void logoutAsksFirstThenEndsTheSessionAndShowsTheLoginScreen() {
        String sid = SPUtils.getSid();
        Host.click(main.findViewById(R.id.iv_setting));
        SettingActivity setting = Host.next();

        Host.click(setting.findViewById(R.id.tv_logout));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The negative button only closes the dialog: the screen stays open and the session is
        // still in the store.
        Host.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(setting.isFinishing());
        assertTrue(store().sessions.containsKey(sid));

        Host.click(setting.findViewById(R.id.tv_logout));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The positive button ends the server session, clears the saved flag, blanks the sid,
        // finishes both the settings screen and MainActivity, and starts the login screen.
        Host.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Host.idleUntil(setting::isFinishing);
        assertFalse(store().sessions.containsKey(sid));
        assertFalse(SPUtils.getLoginStatus());
        assertEquals("", SPUtils.getSid());
        assertTrue(main.isFinishing());
        assertTrue(Host.next() instanceof LoginActivity);
    }
}
