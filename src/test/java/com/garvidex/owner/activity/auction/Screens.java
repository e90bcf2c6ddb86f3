package com.garvidex.owner.activity.auction;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvidex.owner.Host;

/**
 * The user's part on the auction screens.
 */
final class Screens {

    private Screens() {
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
}
