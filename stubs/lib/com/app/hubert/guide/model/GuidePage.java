// Stand-in for NewbieGuide's com.app.hubert.guide.model.GuidePage: one page of a guide — the
// layout shown over the screen, the views left uncovered, the ids that move on, the background
// and the animations.
package com.app.hubert.guide.model;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutRes;
    private int[] clickIds = new int[0];
    private boolean everywhereCancelable = true;
    private int backgroundColor = Color.argb(0xb2, 0, 0, 0);
    private Animation enterAnimation;
    private Animation exitAnimation;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape) {
        highLights.add(new HighLight(view, shape));
        return this;
    }

    /** The page's layout; a click on one of the ids moves to the next page or closes the guide. */
    public GuidePage setLayoutRes(int layoutRes, int... clickIds) {
        this.layoutRes = layoutRes;
        this.clickIds = clickIds;
        return this;
    }

    /** Whether a click anywhere on the page moves on too. */
    public GuidePage setEverywhereCancelable(boolean cancelable) {
        this.everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public GuidePage setEnterAnimation(Animation animation) {
        this.enterAnimation = animation;
        return this;
    }

    public GuidePage setExitAnimation(Animation animation) {
        this.exitAnimation = animation;
        return this;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int[] getClickIds() {
        return clickIds;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Animation getEnterAnimation() {
        return enterAnimation;
    }

    public Animation getExitAnimation() {
        return exitAnimation;
    }

    /** The holes, in the coordinates of the given overlay view. */
    public Path highLightPath(View overlay) {
        Path path = new Path();
        int[] origin = new int[2];
        overlay.getLocationInWindow(origin);
        int[] at = new int[2];
        for (HighLight highLight : highLights) {
            if (highLight.view.getWidth() == 0) {
                continue;
            }
            highLight.view.getLocationInWindow(at);
            float left = at[0] - origin[0];
            float top = at[1] - origin[1];
            path.addRect(new RectF(left, top, left + highLight.view.getWidth(), top + highLight.view.getHeight()),
                    Path.Direction.CW);
        }
        return path;
    }
}
