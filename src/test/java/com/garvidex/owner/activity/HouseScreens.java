package com.garvidex.owner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvidex.owner.Host.withText;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.garvidex.owner.Host;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import backend.HouseEndpoints;

/**
 * The host's part for the house and room screens: screens started and resumed as the system would
 * (a screen started for a result gets it back, the screen under it comes to the front again, a
 * singleTask screen gets the new intent), photos in the shared Pictures folder for the picker, and
 * the user's taps on lists, menus and dialogs.
 */
public abstract class HouseScreens {

    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    @Before
    public void landlordWithPhotos() throws Exception {
        Host.backend();
        Host.loggedIn();
        Host.photo("room.png", "house.png");
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * The screen the app started last.
     */
    @SuppressWarnings("unchecked")
    <T extends Activity> T next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The screen the app starts once a reply has come.
     */
    <T extends Activity> T await(Class<T> screen) {
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(screen);
    }

    <T extends Activity> T next(Class<T> screen) {
        T next = next();
        assertEquals(screen, next.getClass());
        return next;
    }

    /**
     * The child has finished: its result goes to the screen that started it, which comes back.
     */
    void back(Activity child, Activity parent) {
        assertTrue(child.getClass().getSimpleName() + " is still open", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        resume(parent);
    }

    /**
     * A screen comes to the front again (its onStart and onResume run).
     */
    void resume(Activity screen) {
        controllers.get(screen).pause().stop().restart().resume();
        Host.idleFor(100);
    }

    /**
     * The system hands a new intent to the running singleTask screen.
     */
    void newIntent(Activity screen, Intent intent) {
        controllers.get(screen).newIntent(intent);
    }

    /**
     * A photo from the picker through the add tile of a photo grid, shown once compressed.
     */
    void addPhoto(Activity screen, int grid) {
        Host.idleFor(100);
        ViewGroup tiles = screen.findViewById(grid);
        Host.click(tiles.getChildAt(tiles.getChildCount() - 1).findViewById(com.garvidex.owner.R.id.image_view));
        pickPhoto(screen);
        Host.idleUntil(() -> tiles.getChildAt(0).findViewById(com.garvidex.owner.R.id.tv_add).getVisibility() == View.GONE);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void tapAndToast(View view, String toast) {
        ShadowToast.reset();
        Host.click(view);
        assertEquals(toast, toast());
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void menu(Activity screen, int item) {
        Toolbar toolbar = screen.findViewById(com.garvidex.owner.R.id.toolbar);
        Host.idleFor(600);
        assertTrue(toolbar.getMenu().performIdentifierAction(item, 0));
        Host.idleFor(100);
    }

    /**
     * Types into an InputTextActivity the screen opened with a tap, and confirms.
     */
    void input(Activity screen, View row, String text) {
        Host.click(row);
        InputTextActivity input = next(InputTextActivity.class);
        type(input, com.garvidex.owner.R.id.edit_text, text);
        Host.click(input.findViewById(com.garvidex.owner.R.id.bt_ok));
        back(input, screen);
    }

    /**
     * Types into a one-field screen the row opens (its field edit_text, its button bt_ok).
     */
    <T extends Activity> void input2(Activity screen, int row, Class<T> editor, String text) {
        Host.click(screen.findViewById(row));
        T input = next(editor);
        type(input, com.garvidex.owner.R.id.edit_text, text);
        Host.click(input.findViewById(com.garvidex.owner.R.id.bt_ok));
        back(input, screen);
    }

    /**
     * Picks the first photo in the picker the screen opened, as the result for it.
     */
    void pickPhoto(Activity screen) {
        ImageGridActivity picker = next(ImageGridActivity.class);
        GridView grid = (GridView) Host.find(picker.getWindow().getDecorView(), GridView.class::isInstance);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        if (!picker.isFinishing()) {
            Host.click(withText(picker.getWindow().getDecorView(), "完成("));
        }
        back(picker, screen);
    }

    /**
     * Taps the shown text (a list row, a tag, a name): the view with the text, or the row around it
     * that listens for taps.
     */
    static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    static void tap(View screen, String text) {
        Host.idleFor(100);
        View view = withText(screen, text);
        assertNotNull("no " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Host.click(view);
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /**
     * A button of the latest dialog (DialogInterface.BUTTON_POSITIVE, ...).
     */
    static void button(int which) {
        Dialog dialog = dialog();
        Host.click(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which));
    }

    /**
     * The positive button of the latest dialog (a picker's current choice, a confirmation).
     */
    static void confirm() {
        button(AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * The landlord's house in the replacement now, or null.
     */
    static HouseEndpoints.House house(String houseId) {
        for (HouseEndpoints.House house : HouseEndpoints.houses(BackendServer.start().store)) {
            if (house.houseId.equals(houseId)) {
                return house;
            }
        }
        return null;
    }
}
