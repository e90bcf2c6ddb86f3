package com.garvidex.owner;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvidex.owner.body.RequestPasswordLoginBody;
import com.garvidex.owner.entity.LoginDataResult;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.CommonUtils;
import com.garvidex.owner.utils.SPUtils;
import com.garvidex.owner.utils.SingUtil;
import com.garvidex.owner.utils.ViewUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.BackendServer;

/**
 * The Android host's part for the tests and the start example: the backend replacement, launching
 * screens as the system would, following the screens the app starts, and letting the clock run.
 */
public final class Host {

    public static final String MOBILE = "13800138000";
    public static final String PASSWORD = "123456";

    private Host() {
    }

    /**
     * Starts the backend replacement (once) with its seed data; before the app's first request.
     * Each test is a fresh start of the app, whose process would begin with a clear double-click
     * guard, while the test JVM keeps the static and Robolectric's clock starts over.
     */
    public static void backend() {
        BackendServer.start();
        BackendServer.reset();
        try {
            Field lastClickTime = ViewUtil.class.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            lastClickTime.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    public static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /**
     * The screen the app started last, created and shown as the system would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            Class<T> activity = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return launch(activity, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the main looper until the condition holds (replies arrive from the backend's threads).
     */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Past the double-click guard before the next tap.
     */
    public static void click(View view) {
        idleFor(600);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs the seed landlord in the way the password page does, and stores the login.
     */
    public static void loggedIn() {
        RequestPasswordLoginBody body = new RequestPasswordLoginBody();
        body.loginType = "2";
        body.mobileOrEmailOrName = MOBILE;
        body.password = CommonUtils.md5(PASSWORD);
        body.userType = "1";
        body.registrationId = "";
        SingUtil.bodyAddSing(body);
        LoginDataResult result = RetrofitFactory.getInstance().getServer().passwordlogin(body).blockingFirst();
        SPUtils.setLoginDataResult(result.data);
        SPUtils.setLoginStatus(true);
        SPUtils.setSid(result.msg);
        SPUtils.putBoolean("yiju_owner_is_not_first_install", true);
    }

    /**
     * A photo on the phone: a file of the backend's files/ in the shared Pictures folder the image
     * picker lists.
     */
    public static File photo(String name, String resource) throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File file = new File(pictures, name);
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/files/" + resource)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /**
     * What a saved picture address serves, as the image loader fetches it.
     */
    public static byte[] served(String address) throws IOException {
        try (InputStream in = new URL(address).openStream()) {
            return BackendServer.readAll(in);
        }
    }

    /**
     * Taps the main screen's bottom tab with this title.
     */
    public static void tab(MainActivity main, String title) {
        click((View) withText(main.findViewById(R.id.navigationBar), title).getParent());
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The first shown text view whose text starts so, or null.
     */
    public static TextView withText(View root, String start) {
        return (TextView) find(root, view -> view instanceof TextView && view.isShown()
                && ((TextView) view).getText().toString().startsWith(start));
    }

    /**
     * The first view of the tree (depth first) that passes the test, or null.
     */
    public static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The texts a user sees on the screen, in layout order.
     */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
