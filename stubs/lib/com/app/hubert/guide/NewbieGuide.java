// Stand-in for NewbieGuide (com.app.hubert.guide.NewbieGuide): the first-run guide. show() puts
// the pages, one after the other, over the fragment's screen: the page's background colour with
// holes over the highlighted views and the page's layout on top; a click on one of the page's ids
// moves to the next page, and after the last one the guide closes. A guide (by its label) shows
// once per install.
package com.app.hubert.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static class Builder {
        private final Fragment fragment;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label = "guide";

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            Activity activity = fragment.getActivity();
            if (activity == null || pages.isEmpty()) {
                return;
            }
            SharedPreferences shown = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
            if (shown.getBoolean(label, false)) {
                return;
            }
            shown.edit().putBoolean(label, true).apply();
            ViewGroup screen = (ViewGroup) activity.getWindow().getDecorView();
            new Overlay(activity, screen, pages).showPage(0);
        }
    }

    /** Covers the whole window; draws the current page's background with its holes. */
    @SuppressLint("ViewConstructor")
    private static class Overlay extends FrameLayout {
        private final ViewGroup screen;
        private final List<GuidePage> pages;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private GuidePage page;

        Overlay(Context context, ViewGroup screen, List<GuidePage> pages) {
            super(context);
            this.screen = screen;
            this.pages = pages;
            setWillNotDraw(false);
            setClickable(true); // the screen below gets no touches while the guide is up
            screen.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        void showPage(int index) {
            if (index >= pages.size()) {
                close();
                return;
            }
            page = pages.get(index);
            removeAllViews();
            View content = LayoutInflater.from(getContext()).inflate(page.getLayoutRes(), this, false);
            addView(content);
            View.OnClickListener next = v -> showPage(index + 1);
            for (int id : page.getClickIds()) {
                View button = content.findViewById(id);
                if (button != null) {
                    button.setOnClickListener(next);
                }
            }
            setOnClickListener(page.isEverywhereCancelable() ? next : null);
            setClickable(true);
            if (page.getEnterAnimation() != null) {
                startAnimation(page.getEnterAnimation());
            }
            invalidate();
        }

        private void close() {
            Animation exit = page.getExitAnimation();
            if (exit == null) {
                screen.removeView(this);
                return;
            }
            startAnimation(exit);
            // cleared first: a view removed while it still holds an animation goes on being drawn
            postDelayed(() -> {
                clearAnimation();
                screen.removeView(this);
            }, exit.getDuration());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (page == null) {
                return;
            }
            Path shade = page.highLightPath(this);
            shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            shade.setFillType(Path.FillType.EVEN_ODD);
            paint.setColor(page.getBackgroundColor());
            canvas.drawPath(shade, paint);
        }
    }
}
