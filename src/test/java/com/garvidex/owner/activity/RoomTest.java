/*
 * Drives the room-editing screens under Robolectric and checks both what they show and the room
 * records that house(id) returns, which change after each sub-screen saves. The first test starts
 * from an already released house's edit screen and, from the room page, changes the booking type,
 * the deposit and the photos. The second test adds a blank room, opens its room page directly and
 * taps each sub-screen's save button before each field is filled, so the toasts arrive in the
 * order the screen checks its fields. A sub-screen is reached with next() after a click and left
 * by back() or by waiting for isFinishing, and resume(room) brings the room page back before the
 * next part.
 */
package com.garvidex.owner.activity;

import static com.garvidex.owner.Host.text;
import static com.garvidex.owner.Host.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvidex.owner.Host;
import com.garvidex.owner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.HouseEndpoints;

/**
 * Editing one room: a released room's parts from its page, and the checks each part
 * makes before it saves.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomTest extends HouseScreens {

    @Test
    public void editARoomOfAnOfflineHouse() throws Exception {
        // The coupon flag is set on the stored room before the screens open, so the deposit step
        // can show that saving the price screen keeps it at "1".
        house("1002").detail.willliveRoomNames.get(0).isClipCoupons = "1";
        // With isReleaseHouse true, the edit screen is for a released house, and the room page is
        // reached through its 编辑 button rather than opened directly.
        EditHouseInfoActivity edit = open(EditHouseInfoActivity.class,
                new Intent().putExtra("houseId", "1002").putExtra("isReleaseHouse", true));
        Host.idleUntil(() -> withText(edit.getWindow().getDecorView(), "编辑") != null);
        tap(edit, "编辑");
        RoomInfoActivity room = next(RoomInfoActivity.class);
        // Waiting for the photo part's state label to read 已完成 means the room's data has been
        // bound before anything is tapped.
        Host.idleUntil(() -> "已完成".equals(text(room, R.id.tv_image_state)));

        // bookings also by auction
        Host.click(room.findViewById(R.id.fl_lease_type));
        RentTypeActivity rentType = next(RentTypeActivity.class);
        Host.click(rentType.findViewById(R.id.ll_auction));
        Host.click(rentType.findViewById(R.id.tv_confirm));
        Host.idleUntil(rentType::isFinishing);
        // Later checks read this object again after other screens save, so they rely on house(...)
        // handing back the stored room itself.
        HouseEndpoints.Room saved = house("1002").detail.willliveRoomNames.get(0);
        assertEquals(3, saved.reserveType);

        // no deposit any more: the deposit screen's button; the coupon setting stays
        resume(room);
        Host.click(room.findViewById(R.id.fl_price));
        PriceDisciplineActivity prices = next(PriceDisciplineActivity.class);
        // Before the change the deposit reads 300.0元. After the deposit screen's button it is
        // empty, and once saved it is 0.
        assertEquals("300.0元", text(prices, R.id.tv_deposit));
        Host.click(prices.findViewById(R.id.rl_deposit));
        CashPledgeActivity deposit = next(CashPledgeActivity.class);
        Host.click(deposit.findViewById(R.id.button));
        // back(deposit, prices) returns to the price screen so it shows the deposit screen's
        // result before it saves.
        back(deposit, prices);
        assertEquals("", text(prices, R.id.tv_deposit));
        Host.click(prices.findViewById(R.id.bt_ok));
        Host.idleUntil(prices::isFinishing);
        // A delta of 0 compares the double deposit exactly.
        assertEquals(0, saved.deposit, 0);
        assertEquals("1", saved.isClipCoupons);

        // one more photo, swiped to and typed as a bedroom
        resume(room);
        Host.click(room.findViewById(R.id.fl_image));
        UploadRoomPicturesActivity photos = next(UploadRoomPicturesActivity.class);
        Host.click(withText(photos.getWindow().getDecorView(), "继续上传"));
        pickPhoto(photos);
        // The label reads current/total. A total of 3 after one pick means the room already had
        // two photos.
        Host.idleUntil(() -> text(photos, R.id.tv_position).endsWith("/3"));
        // The banner's first child is its RecyclerView. Scrolling to index 2 makes the new third
        // photo current, so the type tapped next applies to it.
        RecyclerView banner = (RecyclerView) ((android.view.ViewGroup) photos.findViewById(R.id.banner_image)).getChildAt(0);
        banner.smoothScrollToPosition(2);
        // Smooth scrolling runs over frames, so a fixed two seconds of idle time lets it settle
        // before the label is read.
        Host.idleFor(2000);
        assertEquals("3/3", text(photos, R.id.tv_position));
        tap(photos, "卧室");
        menu(photos, R.id.ac_toolbar_save);
        Host.idleUntil(photos::isFinishing);
        assertEquals(3, saved.houseImages.size());
        assertEquals(3, saved.houseImages.get(2).imgType);
        // The bytes served at the saved URL must equal the object stored under
        // house-bucket/house_img/room.png, so the picked photo reached storage unchanged.
        assertArrayEquals(BackendServer.start().store.objects.get("house-bucket/house_img/room.png"), Host.served(saved.houseImages.get(2).imgUrl));

        // an edited room's page just closes
        resume(room);
        Host.click(room.findViewById(R.id.bt_ok));
        assertTrue(room.isFinishing());
        // The room page was already edited, so its button only finishes it. A null
        // peekNextStartedActivity shows that no other screen was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void eachPartOfANewRoomChecksItsFields() {
        // a new room of a rural house (type 5) whose lease type is 日租
        HouseEndpoints.Room blank = new HouseEndpoints.Room();
        // Only the id, the house and the lease and booking types are set. That is why the
        // lease-type part already reads 已完成 while every other part starts empty.
        blank.id = "2099";
        blank.houseId = "1004";
        blank.rentType = 2;
        blank.reserveType = 1;
        house("1004").detail.willliveRoomNames.add(blank);
        // houseType 5 comes from the intent, not the stored house, and it is what hides the
        // quick-booking row and the time-price row checked later.
        RoomInfoActivity room = open(RoomInfoActivity.class, new Intent()
                .putExtra("houseId", "1004").putExtra("roomNameId", "2099").putExtra("houseType", 5));
        Host.idleUntil(() -> "已完成".equals(text(room, R.id.tv_lease_type_state)));

        Host.click(room.findViewById(R.id.fl_basic_info));
        RoomBasicInfoActivity basic = next(RoomBasicInfoActivity.class);
        View save = basic.findViewById(R.id.bt_ok);
        tapAndToast(save, "请完善房型名称");
        Host.click(basic.findViewById(R.id.rv_room_name));
        RoomNameActivity name = next(RoomNameActivity.class);
        Host.idleUntil(() -> withText(name.getWindow().getDecorView(), "两室一厅") != null);
        tapAndToast(name.findViewById(R.id.tv_comfrim), "请选择或输入房间名称");
        tap(name, "两室一厅");
        Host.click(name.findViewById(R.id.tv_comfrim));
        button(android.content.DialogInterface.BUTTON_NEGATIVE); // 是: the room has a layout
        back(name, basic);
        tapAndToast(save, "请完善户型信息");
        Host.click(basic.findViewById(R.id.rv_room_type));
        HouseDoorModelActivity layout = next(HouseDoorModelActivity.class);
        tapAndToast(layout.findViewById(R.id.bt_ok), "卧室和卫生间最少要有一间");
        // Two taps on the first adder and one on the second appear as the 2 and the 1 in the
        // summary checked below.
        Host.click(layout.findViewById(R.id.iv_add_ws));
        Host.click(layout.findViewById(R.id.iv_add_ws));
        Host.click(layout.findViewById(R.id.iv_add_wsj));
        Host.click(layout.findViewById(R.id.bt_ok));
        back(layout, basic);
        assertEquals("2室0厅1卫0厨0阳台", text(basic, R.id.tv_room_type));
        tapAndToast(save, "请完善床铺信息");
        Host.click(basic.findViewById(R.id.fl_bed_size));
        AddBedActivity beds = next(AddBedActivity.class);
        Host.idleUntil(() -> withText(beds.getWindow().getDecorView(), "单人床") != null);
        tapAndToast(beds.findViewById(R.id.tv_confirm), "请选择床铺");
        tap(beds, "单人床");
        // The count starts at 1 after a bed is chosen. One tap on minus takes it to 0, which is
        // refused, and two taps on plus bring it to 2, the bedNo asserted after saving.
        Host.click(beds.findViewById(R.id.tv_sub));
        tapAndToast(beds.findViewById(R.id.tv_confirm), "床铺数量不能为0");
        Host.click(beds.findViewById(R.id.tv_add));
        Host.click(beds.findViewById(R.id.tv_add));
        Host.click(beds.findViewById(R.id.tv_confirm));
        back(beds, basic);
        tapAndToast(save, "请完善出租面积");
        Host.click(basic.findViewById(R.id.fl_rental_area));
        RentHouseAreaActivity area = next(RentHouseAreaActivity.class);
        tapAndToast(area.findViewById(R.id.bt_ok), "请输入出租面积");
        // An empty area and an area of 0 are refused with different toasts before the decimal 60.5
        // is accepted.
        type(area, R.id.edit_text, "0");
        tapAndToast(area.findViewById(R.id.bt_ok), "出租面积不能为0");
        type(area, R.id.edit_text, "60.5");
        Host.click(area.findViewById(R.id.bt_ok));
        back(area, basic);
        tapAndToast(save, "请完善卫生间类型");
        Host.click(basic.findViewById(R.id.fl_toilet_type));
        // The toilet type is picked in a dialog, so the choice applies without leaving the
        // basic-info screen.
        Host.click(dialog().findViewById(R.id.tv_public_toilet));
        tapAndToast(save, "请完善宜居人数");
        Host.click(basic.findViewById(R.id.fl_livable_number));
        // Both pickers are confirmed at the value they open with.
        confirm();
        tapAndToast(save, "请完善同类房型数");
        Host.click(basic.findViewById(R.id.rl_room_num));
        confirm();
        Host.click(save);
        Host.idleUntil(basic::isFinishing);
        // Index 1 is where blank was appended, so house 1004 held one room before it.
        HouseEndpoints.Room saved = house("1004").detail.willliveRoomNames.get(1);
        assertEquals(2, saved.willLiveHouseRoom.roomMumber);
        assertEquals(2, saved.bedNo);

        // rural houses have no quick booking: it stays at its default
        resume(room);
        Host.click(room.findViewById(R.id.fl_describe));
        RoomDescribeActivity describe = next(RoomDescribeActivity.class);
        Host.idleUntil(() -> withText(describe.getWindow().getDecorView(), "农家饭") != null);
        // The quick-booking row is not shown for this house type, so the saved room keeps its
        // default.
        assertFalse(describe.findViewById(R.id.rl_quick_fix).isShown());
        tapAndToast(describe.findViewById(R.id.bt_ok), "请选择标签");
        tap(describe, "农家饭");
        Host.click(describe.findViewById(R.id.bt_ok));
        Host.idleUntil(describe::isFinishing);
        assertEquals("12", saved.tagId);

        resume(room);
        Host.click(room.findViewById(R.id.fl_facility));
        MatingFacilityActivity facility = next(MatingFacilityActivity.class);
        Host.idleUntil(() -> withText(facility.getWindow().getDecorView(), "热水") != null);
        // The toast is reset first so the check reads this toolbar action's toast and not an
        // earlier one.
        ShadowToast.reset();
        menu(facility, R.id.ac_toolbar_complete);
        assertEquals("请选择配套设施", toast());

        Host.click(room.findViewById(R.id.fl_price));
        PriceDisciplineActivity prices = next(PriceDisciplineActivity.class);
        // The time-price row is hidden here, leaving only the day price to set.
        assertFalse(prices.findViewById(R.id.fl_time_price).isShown());
        tapAndToast(prices.findViewById(R.id.bt_ok), "请设置日价");
        Host.click(prices.findViewById(R.id.fl_day_price));
        RentTypeInfoActivity day = next(RentTypeInfoActivity.class);
        tapAndToast(day.findViewById(R.id.tv_confirm), "请填写日租价格");
        type(day, R.id.et_day_money, "420");
        Host.click(day.findViewById(R.id.tv_confirm));
        back(day, prices);
        // With the day price set, the next unmet item is the cancellation setting, and the test
        // stops without setting it.
        tapAndToast(prices.findViewById(R.id.bt_ok), "请设置是否可取消订单");

        // the first photos: a cover, a bedroom and a toilet
        Host.click(room.findViewById(R.id.fl_image));
        RoomNameImageActivity photos = next(RoomNameImageActivity.class);
        int[] grids = {R.id.rv_cover, R.id.rv_room};
        String[] missing = {"封面必须有图", "卧室必须有图", "卫生间必须有图"};
        // Each pass saves once and expects the next missing photo. grids has one entry fewer than
        // missing, so a cover and a bedroom photo are added but no toilet photo, and the last save
        // still fails.
        for (int i = 0; i < missing.length; i++) {
            ShadowToast.reset();
            menu(photos, R.id.ac_toolbar_save);
            assertEquals(missing[i], toast());
            if (i < grids.length) {
                addPhoto(photos, grids[i]);
            }
        }
    }
}
