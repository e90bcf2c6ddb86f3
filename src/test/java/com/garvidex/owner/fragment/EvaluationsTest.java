/*
 * Drives the evaluation screens end to end against the test backend: from the main screen's "我的"
 * tab it opens evaluation management, switches to the evaluated tab, opens one order's evaluation
 * and checks the text, name, scores, date and photo count the detail screen shows. The list helper
 * finds a status page by the queryFlag argument its fragment carries, so it only works once that
 * page's view exists. The test then clears the backend's sessions to show that a reload refused
 * for an expired login stops the refresh spinner and toasts the reason.
 */
package com.garvidex.owner.fragment;

import static com.garvidex.owner.Host.text;
import static com.garvidex.owner.fragment.OrdersTest.tapText;
import static com.garvidex.owner.fragment.OrdersTest.waitFor;
import static com.garvidex.owner.fragment.OrdersTest.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.garvidex.owner.Host;
import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;
import com.garvidex.owner.activity.EvaluateManageActivity;
import com.garvidex.owner.activity.EvaluationDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Evaluations: from "mine" to the orders not yet evaluated and the evaluated ones, and
 * the tenant's evaluation of one of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class EvaluationsTest {

    @Before
    public void backend() {
        Host.backend();
        Host.loggedIn();
    }

    @Test
    public void anEvaluatedOrderShowsTheTenantsScoresWordsAndPhotos() {
        MainActivity main = Host.launch(MainActivity.class);
        Host.tab(main, "我的");
        Host.click(main.findViewById(R.id.tv_evaluation_management));
        EvaluateManageActivity manage = Host.next();

        // Waiting for order 3004 on the queryFlag "3" page makes sure the manage screen has
        // received its data before the tab is switched.
        waitForRow(list(manage, "3"), "3004");
        tapText(manage.findViewById(R.id.tab_layout), "已评价");
        // Gives the tab switch time to create the "4" page, so that list(manage, "4") can find its
        // view.
        Host.idleFor(100);
        Host.click(waitForRow(list(manage, "4"), "3005").findViewById(R.id.tv_look_evaluate));
        EvaluationDetailActivity detail = Host.next();

        waitFor(() -> text(detail, R.id.tv_pj_content).length() > 0);
        assertEquals("房东很热情，离西湖很近，房间干净，下次还来。", text(detail, R.id.tv_pj_content));
        assertEquals("小周", text(detail, R.id.tv_pj_name));
        assertEquals("4.5", text(detail, R.id.tv_totality_fraction));
        assertEquals("5.0", text(detail, R.id.tv_landlady_fraction));
        assertTrue(text(detail, R.id.tv_pj_left_text).startsWith("2026/12/07"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_pj_images)).getAdapter().getItemCount());

        // A refused reload (the session has expired) ends the spinner and says why.
        BackendServer.start().store.sessions.clear();
        // The list's parent is taken as the page's SmartRefreshLayout, so this cast fails if the
        // layout ever wraps the list in another view.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list(manage, "4").getParent();
        refresh.autoRefresh();
        // The clock runs until the refresh has ended, so the toast is read only after the refused
        // reply has been handled.
        Host.idleUntil(() -> !refresh.isRefreshing());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    private static RecyclerView list(EvaluateManageActivity manage, String status) {
        for (Fragment page : manage.getSupportFragmentManager().getFragments()) {
            // Pages not yet created or without a view are skipped; status is the page's queryFlag
            // argument, for example "4" for the evaluated page.
            if (page.getArguments() != null && status.equals(page.getArguments().getString("queryFlag")) && page.getView() != null) {
                return page.getView().findViewById(R.id.item_recyclerView);
            }
        }
        throw new AssertionError("no page " + status);
    }
}
