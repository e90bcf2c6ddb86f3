/*
 * Runs the landlord's orders tab against the test backend through its status pages, each a child
 * fragment of OrdersFragment found by its queryFlag argument ("1" pending, "2" waiting for
 * check-in, "4" evaluated, "5" refunding, "6" cancelled, and "7", the page shown when the tab
 * opens). Each test starts from a fresh MainActivity with the orders tab shown; page taps a tab
 * title and then finds that page's list, and waitFor and waitForRow let the clock run until rows
 * arrive rather than expecting them at once. accept and the direct cancelOrder call change orders
 * on the backend behind the screen's back to produce stale rows, and push hands MainActivity a new
 * intent as a push would. The static helpers are shared with EvaluationsTest.
 */
package com.garvidex.owner.fragment;

import static com.garvidex.owner.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.garvidex.owner.Host;
import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;
import com.garvidex.owner.body.CancelOrderBody;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TreeMap;

/**
 * The orders tab: orders by status, accept, refuse or cancel with a reason, contact the
 * tenant or customer service, and the reload a push about an order asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OrdersTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openOrdersTab() {
        Host.backend();
        Host.loggedIn();
        // setup() takes the activity through create, start and resume; the controller is kept so
        // that push can deliver new intents to this same activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        Host.tab(main, "订单");
        // Lets the tab's pages be created before a test looks them up.
        Host.idleFor(100);
    }

    @Test
    public void acceptingAPendingOrderMovesItToWaitingForCheckInWhereTheTenantCanBeCalled() {
        RecyclerView all = list("7");
        // The opening "7" page is awaited until it holds seven rows; on it pending order 3002
        // shows no accept button, which only the pending page offers.
        waitFor(() -> all.getAdapter().getItemCount() == 7);
        assertEquals(View.GONE, row(all, "3002").findViewById(R.id.tv_receive).getVisibility());

        RecyclerView pending = page("待处理", "1");
        View order = waitForRow(pending, "3002");
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_receive).getVisibility());
        Host.click(order.findViewById(R.id.tv_receive));
        // The row leaving the pending list shows the accept reached the backend and the page
        // reloaded.
        waitFor(() -> row(pending, "3002") == null);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());

        View accepted = waitForRow(page("待入住", "2"), "3002");
        assertEquals(View.VISIBLE, accepted.findViewById(R.id.tv_cancel_order).getVisibility());
        Host.click(accepted.findViewById(R.id.tv_connect_tenant));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900139002", dial.getDataString());

        Host.click(waitForRow(page("已评价", "4"), "3005").findViewById(R.id.tv_look_evaluate));
        // The evaluation screen receives the whole order as JSON in the "data" extra, so the check
        // looks for the orderId field inside that string.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("data").contains("\"orderId\":\"3005\""));

        Host.click(waitForRow(page("退款中", "5"), "3006").findViewById(R.id.tv_contact_customer_service));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The customer-service number is found in the dialog's view tree by its full text.
        assertNotNull(Host.withText(dialog.getWindow().getDecorView(), "客服电话：0571-88886666"));
    }

    @Test
    public void refusingOrCancellingNeedsAReasonAndLeavesTheOrderCancelledWithIt() {
        RecyclerView pending = page("待处理", "1");
        Host.click(waitForRow(pending, "3002").findViewById(R.id.tv_refuse));
        // An empty reason sends nothing: the toast appears and 3002 stays in the pending list.
        confirmReason("");
        waitFor(() -> "请填写原因".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(row(pending, "3002"));

        Host.click(row(pending, "3002").findViewById(R.id.tv_refuse));
        confirmReason("房间维修");
        waitFor(() -> row(pending, "3002") == null);
        assertEquals("已拒单", ShadowToast.getTextOfLatestToast());

        RecyclerView waiting = page("待入住", "2");
        Host.click(waitForRow(waiting, "3003").findViewById(R.id.tv_cancel_order));
        confirmReason("水管爆裂");
        waitFor(() -> row(waiting, "3003") == null);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());

        RecyclerView cancelled = page("已取消", "6");
        // Both reasons show on the cancelled page, so refusing and cancelling each store the
        // reason typed into the dialog.
        assertEquals("房间维修", text(waitForRow(cancelled, "3002"), R.id.tv_cancel_reason));
        assertEquals("水管爆裂", text(waitForRow(cancelled, "3003"), R.id.tv_cancel_reason));
    }

    @Test
    public void anOrderThatLeftItsStateMeanwhileIsRefused() {
        RecyclerView pending = page("待处理", "1");
        // The row is kept while the order is accepted on the backend without this page reloading,
        // so its buttons act on a state the order has already left.
        View stale = waitForRow(pending, "3002");
        accept("3002");

        Host.click(stale.findViewById(R.id.tv_receive));
        // The backend refuses both accept and refuse, each with its own message, and the toast is
        // awaited rather than read at once.
        waitFor(() -> "该订单不是待处理订单，不能接单".equals(ShadowToast.getTextOfLatestToast()));
        Host.click(stale.findViewById(R.id.tv_refuse));
        confirmReason("房间维修");
        waitFor(() -> "该订单不是待处理订单，不能拒单".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView waiting = page("待入住", "2");
        View waitingRow = waitForRow(waiting, "3003");
        CancelOrderBody cancel = new CancelOrderBody();
        cancel.orderId = "3003";
        cancel.cancelOrderMode = "2";
        cancel.cancelOrderReason = "水管爆裂";
        // Signs the body as the app signs its requests; blockingFirst waits for the reply, and the
        // direct cancel must answer code 1 before the screen's own cancel is tried.
        SingUtil.bodyAddSing(cancel);
        assertEquals(1, RetrofitFactory.getInstance().getServer().cancelOrder(cancel).blockingFirst().code);
        Host.click(waitingRow.findViewById(R.id.tv_cancel_order));
        confirmReason("水管爆裂");
        waitFor(() -> "只有待入住的订单可以取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPushAboutAnOrderShowsTheOrdersTabAtItsStatusReloaded() {
        RecyclerView waiting = page("待入住", "2");
        waitForRow(waiting, "3003");
        // Leaving the orders tab means the push has to bring it back, and 3002 is accepted on the
        // backend so only a reload can show it on the waiting page.
        Host.tab(main, "首页");
        accept("3002");

        // The code is the status: push(2) reloads the "2" page, and push(6) selects the cancelled
        // tab, whose queryFlag is "6".
        push(2);
        assertFalse(orders().isHidden());
        waitForRow(waiting, "3002");

        push(6);
        TabLayout tabs = orders().getView().findViewById(R.id.tab_layout);
        assertEquals("已取消", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // list is used without tapping a tab, since the push has already selected the cancelled
        // page.
        waitForRow(list("6"), "3007");
    }

    // ---- the host's and the user's part ----

    /**
     * Lets the clock run (frames, layouts) until the condition holds.
     */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        // Each check first advances 20 ms, so frames, layouts and callbacks get to run even when
        // the condition is false at first; how long it waits overall is up to Host.idleUntil.
        Host.idleUntil(() -> {
            Host.idleFor(20);
            return condition.getAsBoolean();
        });
    }

    private void push(int code) {
        Intent intent = new Intent(main, MainActivity.class);
        // The status code travels in the "action_data_one" extra, which MainActivity reads when
        // the new intent arrives.
        intent.putExtra("action_data_one", code);
        // newIntent hands the intent to the running activity through onNewIntent instead of
        // starting another one.
        controller.newIntent(intent);
        Host.idleFor(100);
    }

    /**
     * The landlord's other device changes the order behind this screen's back (so does the
     * cancel above).
     */
    private static void accept(String orderId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("orderId", orderId);
        // Signs the parameters as the app's own requests are signed; the call then blocks for the
        // backend's reply, which must carry code 1.
        SingUtil.mapAddSing(map);
        assertEquals(1, RetrofitFactory.getInstance().getServer().acceptOrder(map).blockingFirst().code);
    }

    private static void confirmReason(String reason) {
        // Takes the latest dialog, so this must be called right after the tap that opened the
        // reason dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) Host.find(dialog.getWindow().getDecorView(), EditText.class::isInstance)).setText(reason);
        // Pressing the positive button runs the screen's confirm handler, which checks the reason
        // and sends the request.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private OrdersFragment orders() {
        // The orders tab is found among the activity's fragments by type; this fails if the tab
        // has not been created yet.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrdersFragment) {
                return (OrdersFragment) fragment;
            }
        }
        throw new AssertionError("no orders tab");
    }

    /**
     * Taps the status tab and returns its page's list.
     */
    private RecyclerView page(String title, String status) {
        tapText(orders().getView().findViewById(R.id.tab_layout), title);
        // Gives the tab change time to create and show the page before it is looked up.
        Host.idleFor(100);
        return list(status);
    }

    private RecyclerView list(String status) {
        for (Fragment page : orders().getChildFragmentManager().getFragments()) {
            // The same lookup as EvaluationsTest.list, but among OrdersFragment's child fragments.
            if (page.getArguments() != null && status.equals(page.getArguments().getString("queryFlag")) && page.getView() != null) {
                return page.getView().findViewById(R.id.item_recyclerView);
            }
        }
        throw new AssertionError("no page " + status);
    }

    static View waitForRow(RecyclerView list, String orderId) {
        // row is read again after the wait, so the view returned is the child showing the order at
        // that moment.
        waitFor(() -> row(list, orderId) != null);
        return row(list, orderId);
    }

    static View row(RecyclerView list, String orderId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are matched by their shown order number, for example "订单编号:3002" for orderId
            // 3002; only rows laid out as children are searched, so an off-screen order gives
            // null, which the tall 2000dp screen in @Config helps avoid.
            if (("订单编号:" + orderId).equals(text(list.getChildAt(i), R.id.tv_order_id))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static void tapText(View root, String text) {
        View view = Host.withText(root, text);
        assertNotNull(text, view);
        // A title may sit in a view that is not clickable, so its parent is tapped instead, one
        // level up only.
        Host.click(view.isClickable() ? view : (View) view.getParent());
    }
}
