/*
 * Walks the landlord's house list across its status tabs against the test backend. Tab 1 holds
 * houses that can be taken offline, tab 2 those under review, tab 3 the offline ones, tab 4 the
 * refused ones and tab 0 the unfinished ones. The first test takes a house offline, deletes one,
 * releases one and edits a refused one, checking each change in the backend store through house().
 * The second edits a stored unfinished house between taps to see which step the list resumes at.
 * tab() returns a page only once an expected text shows on it.
 */
package com.garvidex.owner.activity;

import static com.garvidex.owner.Host.text;
import static com.garvidex.owner.Host.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garvidex.owner.Host;
import com.garvidex.owner.R;
import com.garvidex.owner.entity.WillLiveHouseDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.HouseEndpoints;

/**
 * My houses by status and resuming an unfinished one.
 */
@RunWith(RobolectricTestRunner.class)
public class MyHousesTest extends HouseScreens {

    /**
     * The page of a tab, once tapped.
     */
    private static View tab(HMHouseListActivity list, int position, String shows) {
        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(position).select();
        // Waiting for the expected text, not a fixed time, covers the page loading its list from
        // the backend after the tab is selected.
        Host.idleFor(100);
        ViewPager pager = list.findViewById(R.id.view_pager);
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
        Host.idleUntil(() -> withText(page, shows) != null);
        return page;
    }

    @Test
    public void takeOfflineDeleteReleaseAgainAndEditARefusedHouse() {
        HMHouseListActivity list = open(HMHouseListActivity.class);
        View online = tab(list, 1, "杭州市/宝石山下的小院");
        assertNull(withText(online, "深圳市"));
        // Pressing the batch button with nothing checked only shows a toast; the row's own
        // tv_onclick below takes the house offline once the dialog is confirmed.
        tapAndToast(online.findViewById(R.id.bt_all_onclick), "请选择要下线的房源");
        Host.click(online.findViewById(R.id.tv_onclick));
        confirm();
        // The tab empties once its only house is gone, and the toast is read after that.
        Host.idleUntil(() -> online.findViewById(R.id.ll_empty_view).isShown());
        assertEquals("下线成功", toast());

        // offline houses can be deleted, or edited and released again
        View offline = tab(list, 3, "深圳市/科技园精品公寓");
        assertEquals("杭州市/宝石山下的小院", text(offline, R.id.tv_house_name));
        // Checking the first row and pressing the batch button deletes house 1001 once confirmed;
        // house() returns null when the backend no longer holds it.
        Host.click(offline.findViewById(R.id.checked_text));
        Host.click(offline.findViewById(R.id.bt_all_onclick));
        confirm();
        Host.idleUntil(() -> withText(offline, "杭州市") == null);
        assertNull(house("1001"));
        // With 1001 gone, this row's button belongs to the remaining offline house, 1002, and
        // opens its edit screen.
        Host.click(offline.findViewById(R.id.tv_onclick));
        EditHouseInfoActivity edit = next(EditHouseInfoActivity.class);
        Host.idleUntil(() -> withText(edit.getWindow().getDecorView(), "一室一厅") != null);
        // Release is refused until the agreement icon has been tapped.
        tapAndToast(edit.findViewById(R.id.bt_release_house), "请先同意协议");
        Host.click(edit.findViewById(R.id.iv_agree));
        Host.click(edit.findViewById(R.id.bt_release_house));
        Host.idleUntil(() -> dialogShown("您的房源已加入审核列表,请耐心等待房源审核结束"));
        confirm();
        // The release put the house in status 1. review with a null reason then moves it to tab 1,
        // where the next line expects it.
        assertEquals(1, house("1002").status);
        HouseEndpoints.review("1002", null);
        tab(list, 1, "深圳市/科技园精品公寓");

        // under review: edit only; refused: the reason, and an edit sends it back to review
        View review = tab(list, 2, "宁波市/月湖边的客栈");
        // Houses under review show no checkbox and no bottom action bar.
        assertFalse(review.findViewById(R.id.checked_text).isShown());
        assertFalse(review.findViewById(R.id.bottom_layout).isShown());
        View refused = tab(list, 4, "北京市/山脚下的农家院");
        assertEquals("拒绝原因: 房源照片不清晰，请重新上传", text(refused, R.id.tv_remarks));
        Host.click(refused.findViewById(R.id.tv_onclick));
        EditHouseInfoActivity fix = next(EditHouseInfoActivity.class);
        // The refused house's edit screen hides the release section. Saving a part sends the house
        // back to review without a release, as the status 1 check below shows.
        assertFalse(fix.findViewById(R.id.ll_release_house).isShown());
        Host.idleUntil(() -> withText(fix.getWindow().getDecorView(), "两室一厅") != null);
        Host.click(fix.findViewById(R.id.fl_house_info));
        HouseSourceActivity source = next(HouseSourceActivity.class);
        // input() opens the text editor from the row, types the description and hands the result
        // back to the source screen before it is saved.
        input(source, source.findViewById(R.id.fl_per_desc), "背靠西山，院里有菜地，新拍了照片");
        Host.click(source.findViewById(R.id.bt_ok));
        Host.idleUntil(source::isFinishing);
        assertEquals("房源信息修改成功", toast());
        assertEquals(1, house("1004").status);
        Host.click(fix.findViewById(R.id.fl_address_details));
        AddHousingActivity address = next(AddHousingActivity.class);
        assertEquals("北京市-北京市-海淀区", text(address, R.id.tv_area));
        input(address, address.findViewById(R.id.rl_input_house_number), "58号院");
        Host.click(address.findViewById(R.id.bt_next));
        Host.idleUntil(address::isFinishing);
        assertEquals("地址详情修改成功", toast());
        assertEquals("58号院", house("1004").detail.willLiveHouseAddress.houseNumber);
        // After the edits, the refused house is listed under the review tab.
        tab(list, 2, "北京市/山脚下的农家院");
    }

    /**
     * Checks that a dialog exists and is showing before reading its window, because polling may
     * run before any dialog is built.
     */
    private static boolean dialogShown(String message) {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && dialog().isShowing()
                && withText(dialog().getWindow().getDecorView(), message) != null;
    }

    @Test
    public void anUnfinishedHouseContinuesAtItsFirstUnsavedStep() {
        HMHouseListActivity list = open(HMHouseListActivity.class);
        View unfinished = tab(list, 0, "广州市");
        Host.click(unfinished.findViewById(R.id.tv_onclick));
        HouseSourceActivity source = await(HouseSourceActivity.class);
        // With nothing saved yet, the tap opens the house-source step with the house's id, and
        // houseType read back as 3.
        assertEquals("1005", source.getIntent().getStringExtra("houseId"));
        assertEquals(3, source.getIntent().getIntExtra("houseType", 0));

        // its details saved and a room begun: the room; the room done: the house's rooms
        HouseEndpoints.House house = house("1005");
        // Changes the stored house in place: its details are marked saved and one room is added
        // with only rentType set. The next tap is therefore expected to open that room.
        house.detail.isSaveHouseDes = 1;
        house.detail.willLiveHouseDetails = new WillLiveHouseDetails();
        house.detail.willLiveHouseDetails.houseName = "珠江新城的民宿";
        HouseEndpoints.Room room = new HouseEndpoints.Room();
        room.id = "2099";
        room.houseId = "1005";
        room.rentType = 2;
        house.detail.willliveRoomNames.add(room);
        Host.click(unfinished.findViewById(R.id.tv_onclick));
        RoomInfoActivity roomInfo = await(RoomInfoActivity.class);
        // The lease type step reads done and basic info reads undone, which matches a room with
        // only rentType set.
        Host.idleUntil(() -> "已完成".equals(text(roomInfo, R.id.tv_lease_type_state)));
        assertEquals("未完成", text(roomInfo, R.id.tv_basic_info_state));

        // With all five room flags set, the same tap skips to the screen with the house's rooms,
        // which shows the name set above.
        room.isSaveHouseBase = room.isSaveHouseDescribe = room.isSaveFacilites = room.isSavePriceRule = room.isSaveImage = 1;
        Host.click(unfinished.findViewById(R.id.tv_onclick));
        HouseAllInfoActivity rooms = await(HouseAllInfoActivity.class);
        Host.idleUntil(() -> "珠江新城的民宿".equals(text(rooms, R.id.tv_house_info)));
    }
}
