/*
 * Tests how auctions are started. The main test walks from home to a house's room list, opens the
 * room form for a result, fills it, hands the result back to the list and submits, then reads the
 * stored times through the service. Other tests launch the form alone to check its toasts one
 * field at a time, the auction-hour pickers and their two-hour gap, and the refusal of a check-in
 * date that overlaps a row waiting in the list or an auction already stored. Results are not
 * passed on automatically here, so returnResult gives the form's result code and intent to the
 * list with receiveResult once the form finishes.
 */
package com.garvidex.owner.activity.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.garvidex.owner.Host.text;
import static com.garvidex.owner.activity.auction.Screens.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.garvidex.owner.Host;
import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;
import com.garvidex.owner.activity.StartAuctionActivity;
import com.garvidex.owner.activity.StartAuctionListActivity;
import com.garvidex.owner.entity.AuctionRoomListBean;
import com.garvidex.owner.entity.GetAuctionListByRoomIdResult;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Starting an auction: home → online houses → the auction's rooms → each room's form →
 * submit; the form's checks and the overlap check.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAuctionTest {

    @Before
    public void backend() {
        Host.backend();
        Host.loggedIn();
    }

    @Test
    public void startsAnAuctionForARoomOfAnOnlineHouse() {
        Host.click(Host.launch(MainActivity.class).findViewById(R.id.tv_start_auction));
        HouseListActivity houses = Host.next();
        // tv_auction on the first online house opens that house's list of auction rooms.
        Host.click(row(houses, R.id.recycler_view, 0).findViewById(R.id.tv_auction));
        StartAuctionListActivity list = Host.next();

        // The request intent is kept so that returnResult can answer it after the form finishes.
        Intent request = openForm(list, R.id.tv_add_other_room, 0);
        StartAuctionActivity form = Host.next();
        // Room position 1 is the one later read back as 2002, and fill takes the earliest date the
        // picker offers.
        fill(form, 1, "190", "320");
        Host.click(form.findViewById(R.id.tv_start_auction));
        returnResult(list, request, form);
        // The list holds the row it opened with plus the added room.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The row shows the daily rent type, written with two spaces after the colon.
        assertTrue(Host.texts(list).contains("类型:  日租"));

        Host.click(list.findViewById(R.id.bt_ok));
        Host.idleUntil(list::isFinishing);
        assertEquals("发起拍卖成功", ShadowToast.getTextOfLatestToast());
        List<GetAuctionListByRoomIdResult.DataBean> taken = taken("2002");
        // The newest of room 2002's auctions is the one just submitted.
        GetAuctionListByRoomIdResult.DataBean room = taken.get(taken.size() - 1);
        // Worked example: the earliest pickable check-in is day 3 at 08:00, and daily rent ends
        // the next day, day 4, at 14:00.
        assertEquals(day(3) + " 08:00:00/" + day(4) + " 14:00:00", room.startCheckInTime + "/" + room.endCheckInTime);
        // The auction runs on the day before check-in, day 2, from 08:00 to 20:00.
        assertEquals(day(2) + " 08:00:00/" + day(2) + " 20:00:00", room.startAuctionTime + "/" + room.endAuctionTime);
        // The preview opens on day 1 at 08:00 and ends one second before the auction starts, at
        // 07:59:59 on day 2.
        assertEquals(day(1) + " 08:00:00/" + day(2) + " 07:59:59", room.startPreviewTime + "/" + room.endPreviewTime);
        assertEquals(190, room.campaignPrice, 0);
        assertEquals(320, room.promotePrice, 0);
    }

    @Test
    public void theFormChecksEachFieldInTurnAndReturnsTheRoom() {
        StartAuctionActivity form = Host.launch(StartAuctionActivity.class, new Intent().putExtra("houseId", "1001"));
        Host.click(form.findViewById(R.id.tv_in_start_data));
        // The date picker will not open before a rent type is chosen, and shows this toast
        // instead.
        assertEquals("请先选择出租类型", ShadowToast.getTextOfLatestToast());
        // Each expect taps submit, and the first empty field names the toast, starting with the
        // room.
        expect(form, "请选择房间");
        Host.click(form.findViewById(R.id.tv_room_name));
        Host.click(row(form, R.id.recyclerview_room_name, 0));
        expect(form, "请选择拍卖类型");
        // a date picked for 日租 ends the next day, so it goes when the type turns to 时租
        Host.click(form.findViewById(R.id.ll_rent_type_day));
        Host.click(form.findViewById(R.id.tv_in_start_data));
        pickDate();
        // Switching to 时租 drops the date picked under 日租, and ll_am picks the morning slot.
        Host.click(form.findViewById(R.id.ll_rent_type_hour));
        Host.click(form.findViewById(R.id.ll_am));
        expect(form, "请选择入住日期");
        Host.click(form.findViewById(R.id.tv_in_start_data));
        pickDate();
        expect(form, "请输入起拍价");
        ((EditText) form.findViewById(R.id.et_start_price)).setText("0");
        // A zero start price has its own toast, separate from an empty one.
        expect(form, "起拍价不能为0");
        ((EditText) form.findViewById(R.id.et_start_price)).setText("100");
        expect(form, "请输入一口价");
        ((EditText) form.findViewById(R.id.et_fixed_price)).setText("100");
        // A fixed price equal to the start price is refused, so 150 is the first value that
        // passes.
        expect(form, "一口价须高于起拍价");
        ((EditText) form.findViewById(R.id.et_fixed_price)).setText("150");

        Host.click(form.findViewById(R.id.tv_start_auction));
        Host.idleUntil(form::isFinishing);
        // The form returns the room as a serialized AuctionRoomListBean under the extra
        // "action_data_one".
        AuctionRoomListBean room = (AuctionRoomListBean) shadowOf(form).getResultIntent().getSerializableExtra("action_data_one");
        assertEquals("2001 1 标准大床房", room.roomNameId + " " + room.rentType + " " + room.roomName);
        // With 时租 in the morning the check-in runs on day 3 from 08:00 to 12:00 on the same day,
        // unlike 日租, which ends the next day.
        assertEquals(day(3) + " 08:00:00 " + day(3) + " 12:00:00", room.startCheckInDate + " " + room.startCheckInTime
                + " " + room.endCheckInDate + " " + room.endCheckInTime);
    }

    @Test
    public void auctionHoursStayTwoHoursApartAndMoveThePreview() {
        StartAuctionActivity form = Host.launch(StartAuctionActivity.class, new Intent().putExtra("houseId", "1001"));
        fill(form, 1, "190", "320");
        // Item 10 of the start list gives 18:00, the end follows two hours later, and the preview
        // ends one second before the start.
        hour(form, R.id.tv_auction_start_time, 10);
        assertEquals("18:00:00-20:00:00 17:59:59", hours(form));
        hour(form, R.id.tv_auction_end_time, 9);
        // An end too close to the start is refused with the minimum-gap toast.
        assertEquals("最小间隔两小时", ShadowToast.getTextOfLatestToast());
        // After the refusal the hours read 17:00–19:00, still two hours apart, and the preview end
        // moves with them.
        assertEquals("17:00:00-19:00:00 16:59:59", hours(form));
        hour(form, R.id.tv_auction_start_time, 10);
        assertEquals("18:00:00-20:00:00 17:59:59", hours(form));
        // The preview starts 24 hours before the auction, on day 1 at 18:00, and so ends at
        // 17:59:59 on day 2.
        assertEquals(day(1) + " 18:00:00", text(form, R.id.tv_preview_start_data) + " " + text(form, R.id.tv_preview_start_time));
    }

    @Test
    public void aRoomsCheckInTimesMayNotOverlapPendingOrExistingAuctions() {
        StartAuctionListActivity list = Host.launch(StartAuctionListActivity.class, new Intent().putExtra("houseId", "1001"));
        Intent request = openForm(list, R.id.tv_add_other_room, 0);
        StartAuctionActivity first = Host.next();
        fill(first, 1, "190", "320");
        Host.click(first.findViewById(R.id.tv_start_auction));
        returnResult(list, request, first);
        openForm(list, R.id.tv_add_other_room, 1);
        // Row 1's form picks room 2002 on the same earliest date, which clashes with the row still
        // pending in the list.
        overlaps(Host.next());

        // ll_room on row 0 reopens the existing row for editing, and the form fills its date back
        // in as day 3.
        request = openForm(list, R.id.ll_room, 0);
        StartAuctionActivity edit = Host.next();
        Host.idleUntil(() -> text(edit, R.id.tv_in_start_data).equals(day(3)));
        ((EditText) edit.findViewById(R.id.et_start_price)).setText("200");
        Host.click(edit.findViewById(R.id.tv_start_auction));
        returnResult(list, request, edit);
        // An edit replaces its row, so the count stays at two.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        Host.click(list.findViewById(R.id.bt_ok));
        Host.idleUntil(list::isFinishing);
        // The stored auction carries the edited start price of 200, not the 190 first entered.
        assertEquals(200, taken("2002").get(0).campaignPrice, 0);

        StartAuctionListActivity again = Host.launch(StartAuctionListActivity.class, new Intent().putExtra("houseId", "1001"));
        openForm(again, R.id.tv_add_other_room, 0);
        // A fresh list has no pending rows, so this refusal comes from the auction now stored for
        // room 2002.
        overlaps(Host.next());
    }

    // ---- the user's part ----

    @Test
    public void theLaunchScreenShowsTheCheckInEndDateAsPicked() {
        LaunchAuctionActivity launch = Host.launch(LaunchAuctionActivity.class, new Intent().putExtra("houseId", "1001"));
        // rb_rent_2 picks a rent type that asks for an end date as well as a start date.
        Host.click(launch.findViewById(R.id.rb_rent_2));
        Host.click(launch.findViewById(R.id.tv_in_start_data));
        pickDate();
        Host.click(launch.findViewById(R.id.tv_in_end_data));
        pickDate();
        // The end picker's default date, day 4, is the one written back to tv_in_end_data.
        assertEquals(day(4), text(launch, R.id.tv_in_end_data));
    }

    /**
     * Room 2002 on the earliest date again: refused, the form stays.
     */
    static void overlaps(StartAuctionActivity form) {
        fill(form, 1, "200", "320");
        Host.click(form.findViewById(R.id.tv_start_auction));
        // The overlap toast can arrive after a reply, so the test waits for it instead of
        // asserting at once.
        Host.idleUntil(() -> "该时间段内已经发起过一次拍卖，请您选择其它时间".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // Resets the toast so later checks do not read this one.
        ShadowToast.reset();
    }

    static void expect(StartAuctionActivity form, String toast) {
        Host.click(form.findViewById(R.id.tv_start_auction));
        // The toast is read right after the tap, so these checks must be decided without waiting
        // for a reply.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    static void hour(StartAuctionActivity form, int viewId, int item) {
        Host.click(form.findViewById(viewId));
        // The hour pickers are framework AlertDialogs, not support ones, and item is the index in
        // the list of hours.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        Host.idleFor(100);
    }

    static String hours(StartAuctionActivity form) {
        return text(form, R.id.tv_auction_start_time) + "-" + text(form, R.id.tv_auction_end_time) + " " + text(form, R.id.tv_preview_end_time);
    }

    /**
     * Taps a view that opens the room form for a result; returns the request to answer.
     */
    static Intent openForm(Activity list, int viewId, int position) {
        Host.click(row(list, R.id.recycler_view, position).findViewById(viewId));
        // peek reads the request the list started without removing it from Robolectric's queue.
        return shadowOf(list).peekNextStartedActivityForResult().intent;
    }

    /**
     * Picks the room at roomPosition, the earliest check-in date the picker offers, and the prices.
     */
    static void fill(StartAuctionActivity form, int roomPosition, String startPrice, String fixedPrice) {
        Host.click(form.findViewById(R.id.tv_room_name));
        Host.click(row(form, R.id.recyclerview_room_name, roomPosition));
        Host.click(form.findViewById(R.id.tv_in_start_data));
        pickDate();
        ((EditText) form.findViewById(R.id.et_start_price)).setText(startPrice);
        ((EditText) form.findViewById(R.id.et_fixed_price)).setText(fixedPrice);
    }

    static void pickDate() {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The positive button accepts the date the picker opened with, which these tests treat as
        // the earliest offered date, day 3.
        Host.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * The form has finished with its result: hands it back to the list, as the system does.
     */
    static void returnResult(Activity list, Intent request, Activity form) {
        Host.idleUntil(form::isFinishing);
        shadowOf(list).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // The short idle lets the list redraw with the returned row before the count is checked.
        Host.idleFor(100);
    }

    /**
     * The auctions that hold times of a room, as the form asks for them.
     */
    static List<GetAuctionListByRoomIdResult.DataBean> taken(String roomNameId) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("roomNameId", roomNameId);
        SingUtil.mapAddSing(params);
        return RetrofitFactory.getInstance().getServer().getAuctionRoomListByRoomNameId(params).blockingFirst().data;
    }

    /**
     * Today plus some days, as the form writes dates.
     */
    static String day(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        // Formats with yyyy-MM-dd in the default locale, so day(0) is today on the machine's
        // clock.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }
}
