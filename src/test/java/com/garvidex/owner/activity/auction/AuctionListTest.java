/*
 * Tests the auction list in two ways: through the screens, by tapping tabs and row buttons, and
 * through the app's own Retrofit service, by querying each queryFlag with a signed body. The first
 * test cancels a not-started auction, opens a won one's details and restarts a failed one. The
 * second moves the backend clock with AuctionEndpoints.passTime and reads the rooms under flags
 * 0–4 after each move. Clock moves add up within a test, so each expected phase string depends on
 * every earlier passTime call.
 */
package com.garvidex.owner.activity.auction;

import static com.garvidex.owner.Host.text;
import static com.garvidex.owner.activity.auction.Screens.row;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvidex.owner.Host;
import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;
import com.garvidex.owner.activity.StartAuctionListActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.GetAuctionDetailsBody;
import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.entity.GetAuctionDetailsResult;
import com.garvidex.owner.entity.GetAuctionListResult;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import backend.AuctionEndpoints;

/**
 * The auction list by result: not started → cancel, won → details, failed → auction again;
 * and the phases the rooms go through by the clock.
 */
@RunWith(RobolectricTestRunner.class)
public class AuctionListTest {

    /**
     * One hour in milliseconds, the unit the passTime calls are given in.
     */
    private static final long HOUR = 3600_000L;

    @Before
    public void backend() {
        Host.backend();
        Host.loggedIn();
    }

    @Test
    public void notStartedAuctionsCancelWonOnesShowTheirPriceFailedOnesStartAgain() {
        Host.click(Host.launch(MainActivity.class).findViewById(R.id.tv_auction_list));
        AuctionListActivity auctions = Host.next();
        View page = page(auctions, 0);
        // row 1 is in preview, but another room of its auction is already on sale: no cancel
        cancel(row(page, R.id.recycler_view, 1));
        // Lets the refused attempt on row 1 settle before row 0 is cancelled.
        Host.idleFor(1000);
        cancel(row(page, R.id.recycler_view, 0));
        Host.idleUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // The screen must drop to one row, and then the server's not-started list is checked to
        // hold only 3102.
        Host.idleUntil(() -> ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        assertEquals("3102", auctionRoomsOf(0).get(0));

        View won = row(page(auctions, 1), R.id.recycler_view, 0);
        assertEquals("杭州市/宝石山下的小院/标准大床房 查看详情", text(won, R.id.tv_house_name) + " " + text(won, R.id.tv_details));
        Host.click(won.findViewById(R.id.tv_details));
        AuctioningDetailsActivity details = Host.next();
        Host.idleUntil(() -> !text(details, R.id.tv_auction_success_price).isEmpty());
        assertEquals("成交金额:￥85.0", text(details, R.id.tv_auction_success_price));
        // A won auction keeps its countdown view but makes it INVISIBLE.
        assertEquals(View.INVISIBLE, details.findViewById(R.id.tv_end_time).getVisibility());

        View failed = row(page(auctions, 2), R.id.recycler_view, 0);
        assertEquals("杭州市/宝石山下的小院/标准双床房 再次拍卖", text(failed, R.id.tv_house_name) + " " + text(failed, R.id.tv_details));
        Host.click(failed.findViewById(R.id.tv_details));
        StartAuctionListActivity again = Host.next();
        // The failed row hands its house, 1001, to the start screen as the houseId extra.
        assertEquals("1001", again.getIntent().getStringExtra("houseId"));
    }

    @Test
    public void roomsGoThroughPreviewAndAuctionByTheClockAndEndByTheirBids() {
        // Groups are flags 0 to 4 in order. A room can sit in two groups at once: 3102 is both not
        // started and in preview here.
        assertEquals("[3301, 3102] [3102] [3101] [3201] [3202]", phases());
        AuctionEndpoints.passTime(4 * HOUR);
        // After 4 hours 3101 has left the auction and is listed as won.
        assertEquals("[3301, 3102] [3102] [] [3201, 3101] [3202]", phases());
        assertEquals(95, details("3101").currentPrice, 0);
        AuctionEndpoints.passTime(3 * HOUR);
        // At 7 hours 3102 has left both the not-started and the preview groups and is in auction,
        // with its price at 200.
        assertEquals("[3301] [] [3102] [3201, 3101] [3202]", phases());
        assertEquals(200, details("3102").currentPrice, 0);
        AuctionEndpoints.passTime(3 * HOUR);
        // At 10 hours 3102 has ended as well and joins the won group.
        assertEquals("[3301] [] [] [3201, 3102, 3101] [3202]", phases());
        AuctionEndpoints.passTime(220 * HOUR);
        // At 230 hours 3301 enters preview while still listed as not started.
        assertEquals("[3301] [3301] [] [3201, 3102, 3101] [3202]", phases());
        AuctionEndpoints.passTime(10 * HOUR);
        // The cancel goes by auction id 3003, not by room id, and at 240 hours it is refused with
        // the started message.
        assertEquals("拍卖已开始，不能取消", cancel("3003").msg);
        AuctionEndpoints.passTime(3 * HOUR);
        // At 243 hours 3301 ends with no win and moves to the failed group.
        assertEquals("[] [] [] [3201, 3102, 3101] [3301, 3202]", phases());
    }

    // ---- the user's part ----

    /**
     * The page of a tab, as tapping the tab shows it.
     */
    private static View page(AuctionListActivity auctions, int tab) {
        ((TabLayout) auctions.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // The fragment is taken by the tab's index, so this assumes the manager lists its
        // fragments in tab order.
        Host.idleFor(500);
        return auctions.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    private static void cancel(View row) {
        Host.click(row.findViewById(R.id.tv_details));
        // Confirms the dialog that the row's tv_details tap opened.
        Host.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    // ---- the rules, through the app's own service ----

    /**
     * The auction rooms of each queryFlag: not started, preview, in auction, won, failed.
     */
    private static String phases() {
        List<List<String>> phases = new ArrayList<>();
        for (int flag : new int[]{0, 1, 2, 3, 4}) {
            phases.add(auctionRoomsOf(flag));
        }
        // Example: [[3301, 3102], [3102], [], [3201], [3202]] loses only its first and last
        // bracket, then "], [" becomes "] [", giving [3301, 3102] [3102] [] [3201] [3202].
        return phases.toString().replaceAll("^\\[|\\]$", "").replace("], [", "] [");
    }

    private static List<String> auctionRoomsOf(int queryFlag) {
        GetListBody body = new GetListBody();
        body.queryFlag = queryFlag;
        // The body is signed after queryFlag is set, the same order the other service helpers here
        // keep.
        SingUtil.bodyAddSing(body);
        List<String> rooms = new ArrayList<>();
        // blockingFirst takes the first reply on the test thread, so the helper returns the room
        // ids in the server's order without idling.
        for (GetAuctionListResult.DataBean.AuctionListBean row : RetrofitFactory.getInstance().getServer().getAuctionList(body).blockingFirst().data.auctionList) {
            rooms.add(row.auctionRoomId);
        }
        return rooms;
    }

    private static GetAuctionDetailsResult.DataBean details(String auctionRoomId) {
        GetAuctionDetailsBody body = new GetAuctionDetailsBody();
        // Every details query here is for house 1001, and only the room changes.
        body.houseId = "1001";
        body.auctionRoomId = auctionRoomId;
        SingUtil.bodyAddSing(body);
        return RetrofitFactory.getInstance().getServer().getAuctionDetails(body).blockingFirst().data;
    }

    private static BaseEntity cancel(String auctionId) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("auctionId", auctionId);
        // Cancel takes a TreeMap of parameters, signed with mapAddSing, instead of a body object.
        SingUtil.mapAddSing(params);
        return RetrofitFactory.getInstance().getServer().cancelAuction(params).blockingFirst();
    }
}
