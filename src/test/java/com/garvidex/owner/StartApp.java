package com.garvidex.owner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.garvidex.owner.activity.GuideActivity;
import com.garvidex.owner.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (not a test; run with mvn -B test -Dtest=StartApp): starts the backend replacement,
 * launches SplashActivity as the launcher would, lets the clock run past the splash, prints the
 * screen the user reaches with its visible texts and saves it as target/start.png. On a first start
 * that is the guide: it is printed, its "skip" is tapped as the user would, and the next screen is
 * printed and saved.
 * -Dstart.login=true starts logged in as the seed landlord (13800138000 / 123456).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws IOException {
        Host.backend();
        if (Boolean.getBoolean("start.login")) {
            Host.loggedIn();
        }
        Host.launch(SplashActivity.class);
        Host.idleFor(1500);
        Activity screen = Host.next();
        if (screen instanceof GuideActivity) {
            print(screen);
            Host.click(screen.findViewById(R.id.tv_goto));
            screen = Host.next();
        }
        Host.idleFor(1000);
        print(screen);
        View root = screen.getWindow().getDecorView();
        endAnimations(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved:  " + png.getAbsolutePath());
    }

    /**
     * The device has run the views' animations by now (the first-run guide fades in); Robolectric
     * draws no frames, so they would stay at their first one: the views are drawn as they end.
     */
    private static void endAnimations(View view) {
        view.clearAnimation();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            endAnimations(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts:  " + Host.texts(screen));
    }
}
