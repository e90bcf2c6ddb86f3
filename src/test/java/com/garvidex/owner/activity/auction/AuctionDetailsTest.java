/*
 * Drives the auction screens from the home activity under Robolectric. Each test taps a home
 * entry, takes the activity it started from Host.next, opens the first row's details and compares
 * the shown texts with what the backend serves. The @Before step sets up the backend and a
 * logged-in session before any launch. The preview test also checks that the countdown moves by
 * itself, and the in-auction test checks the current price and the order of the two bids.
 */
package com.garvidex.owner.activity.auction;

import static com.garvidex.owner.Host.text;
import static com.garvidex.owner.activity.auction.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garvidex.owner.Host;
import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Auctions in preview and in progress: home → the list → the details with the countdown,
 * the prices and the bids.
 */
@RunWith(RobolectricTestRunner.class)
public class AuctionDetailsTest {

    @Before
    public void backend() {
        Host.backend();
        Host.loggedIn();
    }

    @Test
    public void aRoomInPreviewShowsItsCountdownPricesAndPlace() {
        Host.click(Host.launch(MainActivity.class).findViewById(R.id.tv_preview));
        // The preview and in-auction lists are the same PreviewActivity class, so the title is
        // what tells the two entries apart.
        PreviewActivity previews = Host.next();
        assertEquals("预展中", text(previews, R.id.tv_title));
        View row = row(previews, R.id.recycler_view, 0);
        // row waits until the adapter holds a row at position 0, so the three fields are read only
        // after the list reply has arrived.
        assertEquals("杭州市/宝石山下的小院/标准大床房 4 31", text(row, R.id.tv_house_name) + " "
                + text(row, R.id.tv_collection) + " " + text(row, R.id.tv_date_browsing));

        Host.click(row.findViewById(R.id.tv_details));
        PreviewDetailsActivity details = Host.next();
        // The prices arrive after the details screen opens, so the check waits for a non-empty
        // campaign price rather than reading the empty starting texts.
        Host.idleUntil(() -> !text(details, R.id.tv_campaign_price).isEmpty());
        assertEquals("￥180.0 ￥300.0 ￥268", text(details, R.id.tv_campaign_price) + " "
                + text(details, R.id.tv_promote_price) + " " + text(details, R.id.tv_market_price));
        assertEquals("浙江省杭州市西湖区北山街道宝石山下一弄", text(details, R.id.tv_address));
        String countdown = text(details, R.id.tv_end_time);
        // The pattern takes 4 or 5 hours left, e.g. 0天04:59:58, so the check holds wherever in the
        // hour the run falls; the countdown is the failure message.
        assertTrue(countdown, countdown.matches("0天0[45]:\\d\\d:\\d\\d"));
        Host.idleFor(1000);
        // One idle second must change the text, which shows the countdown ticks and is not set
        // only once.
        assertNotEquals(countdown, text(details, R.id.tv_end_time));
    }

    @Test
    public void aRoomInAuctionShowsTheCurrentPriceAndTheBids() {
        Host.click(Host.launch(MainActivity.class).findViewById(R.id.tv_auctioning));
        PreviewActivity auctions = Host.next();
        assertEquals("拍卖中", text(auctions, R.id.tv_title));
        Host.click(row(auctions, R.id.recycler_view, 0).findViewById(R.id.tv_details));
        AuctioningDetailsActivity details = Host.next();

        View leader = row(details, R.id.recycler_view, 0);
        assertEquals("当前价￥:80.0 目前已有2人出价", text(details, R.id.tv_current_price) + " " + text(details, R.id.tv_auction_record));
        // Row 0 is the leading bid at the current price, and row 1 below it is the outbid one at
        // 70.0.
        assertEquals("王** 领先 ￥80.0", text(leader, R.id.tv_record_name) + " " + text(leader, R.id.tv_pj_left_text)
                + " " + text(leader, R.id.tv_offer_amount));
        assertEquals("出局 ￥70.0", text(row(details, R.id.recycler_view, 1), R.id.tv_pj_left_text) + " "
                + text(row(details, R.id.recycler_view, 1), R.id.tv_offer_amount));
        assertTrue(text(details, R.id.tv_end_time).matches("0天0[12]:\\d\\d:\\d\\d"));
    }
}
