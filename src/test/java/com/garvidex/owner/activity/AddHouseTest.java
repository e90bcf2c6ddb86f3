/*
 * Walks the owner's add-house flow screen by screen, through the helpers of `HouseScreens`, and
 * checks the record the backend finally stores. One test covers the whole path: the address, the
 * building type, the house info and photos, each part of the first room, and the release. The
 * other two tests open single screens directly and tap save with each field still missing,
 * expecting one toast per field in the order the screen checks them. Screens started for a result
 * are returned to with `back`, and pages that reload their state on resume are brought back with
 * `resume`.
 */
package com.garvidex.owner.activity;

import static com.garvidex.owner.Host.text;
import static com.garvidex.owner.Host.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.garvidex.owner.Host;
import com.garvidex.owner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.HouseEndpoints;

/**
 * Adding a house and its first room through every step, and the checks the steps
 * make before they save.
 */
@RunWith(RobolectricTestRunner.class)
public class AddHouseTest extends HouseScreens {

    @Test
    public void addAHouseWithARoomAndReleaseIt() throws Exception {
        // The flow starts from the house list's add menu item.
        HMHouseListActivity list = open(HMHouseListActivity.class);
        menu(list, R.id.ac_add_huose);
        AddHousingActivity address = next(AddHousingActivity.class);

        pickArea(address, "浙江省", "杭州市", "西湖区");
        // The three levels picked are joined with hyphens in the area label.
        assertEquals("浙江省-杭州市-西湖区", ((android.widget.TextView) address.findViewById(R.id.tv_area)).getText().toString());

        input(address, address.findViewById(R.id.rl_input_address_detail), "北山街道保俶路12号");
        input(address, address.findViewById(R.id.rl_input_house_number), "2F-0201");
        Host.click(address.findViewById(R.id.rl_map_location));
        MapLocationActivity map = next(MapLocationActivity.class);
        // Gives the map time to settle on the address before "complete" accepts its point.
        Host.idleFor(500);
        menu(map, R.id.ac_toolbar_complete);
        back(map, address);
        Host.click(address.findViewById(R.id.bt_next));

        HouseTypeActivity type = await(HouseTypeActivity.class);
        // The type list gets its adapter only after the types load, and until then there is
        // nothing to tap.
        Host.idleUntil(() -> ((ListView) type.findViewById(R.id.listView)).getAdapter() != null);
        tap(type, "民宿");
        Host.click(type.findViewById(R.id.bt_next));

        HouseSourceActivity source = await(HouseSourceActivity.class);
        input(source, source.findViewById(R.id.fl_house_name), "保俶路上的小楼");
        input(source, source.findViewById(R.id.fl_per_desc), "楼下就是西湖，步行五分钟到断桥");
        input(source, source.findViewById(R.id.fl_traffic_des), "公交保俶路站");
        type(source, R.id.et_phone, "13800138000");
        Host.click(source.findViewById(R.id.iv_add));
        UploadHousePicturesActivity housePhotos = next(UploadHousePicturesActivity.class);
        Host.click(housePhotos.findViewById(R.id.iv_add_image));
        pickPhoto(housePhotos);
        // The photo's settings panel shows once the picked photo is in the grid, and only then can
        // it be set as the cover, which saving requires.
        Host.idleUntil(() -> housePhotos.findViewById(R.id.rl_setting).isShown());
        Host.click(housePhotos.findViewById(R.id.tv_set_as_cove));
        menu(housePhotos, R.id.ac_toolbar_save);
        back(housePhotos, source);
        Host.click(source.findViewById(R.id.bt_ok));

        // the new house's first room: each part from the room's page, which then shows it done
        RoomInfoActivity room = await(RoomInfoActivity.class);
        // A new room starts with every part not done, so OK is refused with "请完善房间信息".
        Host.idleUntil(() -> "未完成".equals(text(room, R.id.tv_lease_type_state)));
        tapAndToast(room.findViewById(R.id.bt_ok), "请完善房间信息");

        Host.click(room.findViewById(R.id.fl_lease_type));
        LeaseTypeActivity lease = next(LeaseTypeActivity.class);
        Host.click(lease.findViewById(R.id.ct_rent_type_2));
        Host.click(lease.findViewById(R.id.ct_reserve_type_1));
        // After the lease type, `bt_next` leads straight to the room's basic info screen.
        Host.click(lease.findViewById(R.id.bt_next));
        RoomBasicInfoActivity basic = await(RoomBasicInfoActivity.class);
        Host.click(basic.findViewById(R.id.rv_room_name));
        RoomNameActivity name = next(RoomNameActivity.class);
        Host.idleUntil(() -> withText(name.getWindow().getDecorView(), "主卧") != null);
        tap(name, "主卧");
        Host.click(name.findViewById(R.id.tv_comfrim));
        confirm(); // 否: no room layout
        back(name, basic);
        Host.click(basic.findViewById(R.id.fl_bed_size));
        AddBedActivity beds = next(AddBedActivity.class);
        Host.idleUntil(() -> withText(beds.getWindow().getDecorView(), "大床") != null);
        tap(beds, "大床");
        Host.click(beds.findViewById(R.id.tv_confirm));
        back(beds, basic);
        // The rental area is typed on its own screen, `RentHouseAreaActivity`, and returned to the
        // basic info screen.
        input2(basic, R.id.fl_rental_area, RentHouseAreaActivity.class, "25");
        Host.click(basic.findViewById(R.id.fl_toilet_type));
        Host.click(dialog().findViewById(R.id.tv_independent_toilet));
        Host.click(basic.findViewById(R.id.fl_livable_number));
        // Both the number of people and the room count are taken at the picker's confirmed value.
        confirm();
        Host.click(basic.findViewById(R.id.rl_room_num));
        confirm();
        Host.click(basic.findViewById(R.id.bt_ok));
        // Waits for the basic info screen to close. `resume` then makes the room page reload, so
        // both lease type and basic info show as done.
        Host.idleUntil(basic::isFinishing);
        resume(room);
        Host.idleUntil(() -> "已完成".equals(text(room, R.id.tv_basic_info_state)));
        assertEquals("已完成", text(room, R.id.tv_lease_type_state));

        Host.click(room.findViewById(R.id.fl_describe));
        RoomDescribeActivity describe = next(RoomDescribeActivity.class);
        Host.idleUntil(() -> withText(describe.getWindow().getDecorView(), "湖景") != null);
        tap(describe, "湖景");
        input(describe, describe.findViewById(R.id.fl_house_desc), "推窗见湖");
        Host.click(describe.findViewById(R.id.rl_meet_give_tips));
        PublicServiceActivity pickUp = next(PublicServiceActivity.class);
        Host.click(pickUp.findViewById(R.id.ll_no));
        back(pickUp, describe);
        // Choosing `ll_no` on the pick-up screen shows "否" on the describe screen.
        assertEquals("否", text(describe, R.id.tv_meet_give_tips));
        Host.click(describe.findViewById(R.id.bt_ok));
        Host.idleUntil(describe::isFinishing);

        resume(room);
        Host.click(room.findViewById(R.id.fl_facility));
        MatingFacilityActivity facility = next(MatingFacilityActivity.class);
        Host.idleUntil(() -> withText(facility.getWindow().getDecorView(), "空调") != null);
        tap(facility, "空调");
        menu(facility, R.id.ac_toolbar_complete);
        Host.idleUntil(facility::isFinishing);

        resume(room);
        Host.click(room.findViewById(R.id.fl_price));
        PriceDisciplineActivity prices = next(PriceDisciplineActivity.class);
        Host.click(prices.findViewById(R.id.fl_day_price));
        RentTypeInfoActivity day = next(RentTypeInfoActivity.class);
        // Sets the daily price to 298 and the day range to 20, and the price is later checked in
        // the saved room as "298".
        type(day, R.id.et_day_money, "298");
        type(day, R.id.et_day_range, "20");
        Host.click(day.findViewById(R.id.tv_confirm));
        back(day, prices);
        Host.click(prices.findViewById(R.id.rl_cancel_order));
        confirm();
        Host.click(prices.findViewById(R.id.bt_ok));
        Host.idleUntil(prices::isFinishing);

        resume(room);
        Host.idleUntil(() -> "已完成".equals(text(room, R.id.tv_price_state)));
        Host.click(room.findViewById(R.id.fl_image));
        RoomNameImageActivity photos = next(RoomNameImageActivity.class);
        // Adds one photo to each of the cover, room and toilet grids, which gives the 3 room
        // images asserted at the end.
        for (int grid : new int[]{R.id.rv_cover, R.id.rv_room, R.id.rv_toilet}) {
            addPhoto(photos, grid);
        }
        menu(photos, R.id.ac_toolbar_save);

        // the room's photos lead on to the house's rooms; a room begun there and left, the first
        // room's page leads back to them, from where the house is released
        HouseAllInfoActivity rooms = await(HouseAllInfoActivity.class);
        Host.idleUntil(() -> withText(rooms.getWindow().getDecorView(), "主卧") != null);
        Host.click(rooms.findViewById(R.id.bt_keep_add));
        RoomInfoActivity another = await(RoomInfoActivity.class);
        // "Keep adding" begins a second room with a `roomNameId` different from the first room's.
        assertFalse(room.getIntent().getStringExtra("roomNameId").equals(another.getIntent().getStringExtra("roomNameId")));
        // This second room is left unsaved, so the stored house below still has one room.
        another.onBackPressed();
        resume(room);
        Host.idleUntil(() -> "已完成".equals(text(room, R.id.tv_image_state)));
        Host.click(room.findViewById(R.id.bt_ok));
        HouseAllInfoActivity house = next(HouseAllInfoActivity.class);
        Host.idleUntil(() -> withText(house.getWindow().getDecorView(), "主卧") != null);
        // Releasing is refused until the agreement box is ticked.
        tapAndToast(house.findViewById(R.id.bt_release_house), "请先同意协议");
        Host.click(house.findViewById(R.id.iv_agree));
        Host.click(house.findViewById(R.id.bt_release_house));
        // The release asks for confirmation in a dialog, so the test waits for that dialog to show
        // before confirming.
        Host.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && dialog().isShowing());
        confirm();
        assertTrue(next() instanceof com.garvidex.owner.MainActivity);

        // The backend store holds what was saved. The first house is released with status 1 and
        // house type 3, which comes from tapping "民宿".
        HouseEndpoints.House added = HouseEndpoints.houses(BackendServer.start().store).get(0);
        assertEquals(1, added.status);
        assertEquals("保俶路上的小楼", added.detail.willLiveHouseDetails.houseName);
        assertEquals(3, added.detail.willLiveHouse.houseType);
        assertEquals(1, added.detail.willliveRoomNames.size());
        HouseEndpoints.Room saved = added.detail.willliveRoomNames.get(0);
        assertEquals(1, saved.isPerfect);
        assertEquals("主卧", saved.roomName);
        assertEquals("298", saved.dailyPrice);
        assertEquals("32", saved.facilitesId);
        // `isMeetGive` is 0, matching the "否" chosen on the pick-up screen.
        assertEquals(0, saved.isMeetGive);
        assertEquals(1, saved.isQuickFix);
        assertEquals(3, saved.houseImages.size());
        // The same picked photo was uploaded once under this key. Both the house's first image URL
        // and the room's first image URL serve those same bytes.
        byte[] uploaded = BackendServer.start().store.objects.get("easyhouse/house_img/room.png");
        assertArrayEquals(uploaded, Host.served(added.detail.houseImages.get(0).imgUrl));
        assertArrayEquals(uploaded, Host.served(saved.houseImages.get(0).imgUrl));
    }

    /**
     * The area comes back, one level at a time, to the running address screen (singleTask).
     */
    private void pickArea(AddHousingActivity address, String... names) {
        // Each level appears only after the previous tap loads it, so the test waits for each name
        // before tapping it.
        Host.click(address.findViewById(R.id.rl_find_area));
        FindAreaActivity area = next(FindAreaActivity.class);
        for (String name : names) {
            Host.idleUntil(() -> withText(area.getWindow().getDecorView(), name) != null);
            tap(area, name);
        }
        // After the last level the area screen starts the address screen again. Because that
        // screen is singleTask, the intent is passed through `newIntent` to the running address
        // screen instead of creating a new one.
        Host.idleUntil(() -> shadowOf(area).peekNextStartedActivity() != null);
        newIntent(address, shadowOf(area).getNextStartedActivity());
    }

    @Test
    public void theAddressNeedsEachPartAndAPointInItsDistrict() {
        AddHousingActivity address = open(AddHousingActivity.class);
        View next = address.findViewById(R.id.bt_next);
        // Each missing part is refused in order: the area, the detail address, the house number
        // and then the map point. The map button is also refused before an area is chosen.
        tapAndToast(next, "请选择省份地区");
        tapAndToast(address.findViewById(R.id.rl_map_location), "请选择省份地区");
        pickArea(address, "广东省", "广州市", "天河区");
        tapAndToast(next, "请填写详细地址");
        input(address, address.findViewById(R.id.rl_input_address_detail), "珠江新城冼村路");
        tapAndToast(next, "请填写门牌号");
        input(address, address.findViewById(R.id.rl_input_house_number), "8号");
        tapAndToast(next, "请在地图上标记房源位置");

        // the map opens on the address; dragged out of 天河区 the point is refused
        Host.click(address.findViewById(R.id.rl_map_location));
        MapLocationActivity map = next(MapLocationActivity.class);
        Host.idleFor(500);
        assertEquals("珠江新城冼村路", text(map, R.id.tv_detail_address));
        View mapView = map.findViewById(R.id.map);
        // The number of pixels in one degree of longitude on a Web Mercator map at zoom 17 with
        // 256-px tiles. At density 1 that is 256 × 131072 / 360 ≈ 93,207 px, so 0.09° is about
        // 8,389 px.
        float degree = (float) (256 * Math.pow(2, 17) / 360 * map.getResources().getDisplayMetrics().density);
        long now = SystemClock.uptimeMillis();
        // A down, move and up gesture drags the map sideways by about 0.09° of longitude, which
        // takes the point outside 天河区.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100 + 0.09f * degree, 100, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100 + 0.09f * degree, 100, 0));
        Host.idleFor(100);
        assertEquals("请在天河区标记房源位置", toast());
        // A refused point also clears the detail address that the map shows.
        assertEquals("", text(map, R.id.tv_detail_address));
        // Resets the toast so that the next check sees the toast from "complete", not the one from
        // the drag.
        ShadowToast.reset();
        menu(map, R.id.ac_toolbar_complete);
        assertEquals("请在天河区标记房源位置", toast());
        // With the point refused, "complete" leaves the map open.
        assertFalse(map.isFinishing());
    }

    @Test
    public void theBuildingTypeAndTheHouseInfoNeedEachPart() {
        // The screen is opened directly with a house id, and tapping next with no type chosen is
        // refused.
        HouseTypeActivity type = open(HouseTypeActivity.class, new Intent().putExtra("houseId", "1005"));
        Host.idleUntil(() -> ((ListView) type.findViewById(R.id.listView)).getAdapter() != null);
        tapAndToast(type.findViewById(R.id.bt_next), "请选择房源所属建筑类型");

        HouseSourceActivity source = open(HouseSourceActivity.class, new Intent().putExtra("houseId", "1005").putExtra("houseType", 3));
        View save = source.findViewById(R.id.bt_ok);
        tapAndToast(save, "请填写房源名称");
        input(source, source.findViewById(R.id.fl_house_name), "珠江边的民宿");
        tapAndToast(save, "请填写周边情况");
        input(source, source.findViewById(R.id.fl_per_desc), "花城广场旁");
        tapAndToast(save, "请填写交通情况");
        input(source, source.findViewById(R.id.fl_traffic_des), "地铁珠江新城站");
        tapAndToast(save, "请填写手机号码");
        type(source, R.id.et_phone, "12800138000");
        // "12800138000" is refused as a phone number, while "13800138000" below is accepted.
        tapAndToast(save, "请输入正确的手机号");
        type(source, R.id.et_phone, "13800138000");
        tapAndToast(save, "请添加房源照片");

        // new photos are the surroundings; the cover is required
        Host.click(source.findViewById(R.id.iv_add));
        UploadHousePicturesActivity photos = next(UploadHousePicturesActivity.class);
        Host.click(photos.findViewById(R.id.iv_add_image));
        pickPhoto(photos);
        Host.idleUntil(() -> photos.findViewById(R.id.rl_setting).isShown());
        // Resets so that the cover toast is known to come from this save.
        ShadowToast.reset();
        menu(photos, R.id.ac_toolbar_save);
        assertEquals("封面必须有图", toast());
        Host.click(photos.findViewById(R.id.tv_set_as_cove));
        menu(photos, R.id.ac_toolbar_save);
        // Once a photo is set as the cover, saving closes the photo screen.
        assertTrue(photos.isFinishing());
    }
}
