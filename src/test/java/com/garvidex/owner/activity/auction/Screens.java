package com.garvidex.owner.activity.auction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvidex.owner.Host;
import com.garvidex.owner.MainActivity;

import org.robolectric.RuntimeEnvironment;

/**
 * The user's part on the auction screens.
 */
final class Screens {

    private Screens() {
    }

    /**
     * The main screen on its home tab, past what it starts itself (the permission request).
     */
    static MainActivity home() {
        MainActivity main = Host.launch(MainActivity.class);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Host.idleFor(100);
        }
        return main;
    }

    /**
     * A row of a list once the reply has filled it.
     */
    static View row(View root, int recyclerId, int position) {
        RecyclerView recycler = root.findViewById(recyclerId);
        Host.idleUntil(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > position);
        Host.idleFor(100);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(Activity activity, int recyclerId, int position) {
        return row(activity.getWindow().getDecorView(), recyclerId, position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
