/*
 * Checks two landlord screens against the test backend that HouseScreens sets up with a logged-in
 * landlord. The first is the preview of house 1003, reached through the edit screen's toolbar menu
 * and read tab by tab. The second is the page-view counts of the approved houses. Both tests wait
 * on the UI through Host idling before they read anything.
 */
package com.garvidex.owner.activity;

import static com.garvidex.owner.Host.text;
import static com.garvidex.owner.Host.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garvidex.owner.Host;
import com.garvidex.owner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A house as tenants will see it and the page views of the landlord's houses.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseViewsTest extends HouseScreens {

    @Test
    public void previewAHouseUnderReviewPageByPage() {
        EditHouseInfoActivity edit = open(EditHouseInfoActivity.class, new Intent().putExtra("houseId", "1003"));
        menu(edit, R.id.ac_toolbar_preview);
        HousePreviewActivity preview = next(HousePreviewActivity.class);
        assertTrue(preview.findViewById(R.id.text_view).isShown());
        TabLayout tabs = preview.findViewById(R.id.tab_layout);
        // The tabs only appear after the house has loaded, so the test waits for the house tab
        // plus one room tab before it reads their titles.
        Host.idleUntil(() -> tabs.getTabCount() == 2);
        assertEquals("房屋信息", tabs.getTabAt(0).getText().toString());
        assertEquals("标准大床房", tabs.getTabAt(1).getText().toString());

        View house = page(preview, 0);
        assertEquals("月湖边的客栈", text(house, R.id.tv_house_name));
        assertEquals("3室1厅3卫0厨0阳台", text(house, R.id.tv_house_room));
        assertEquals("公交月湖站", text(house, R.id.tv_traffic));

        tabs.getTabAt(1).select();
        View room = page(preview, 1);
        assertEquals("日租/正常预订", text(room, R.id.tv_house_detail));
        assertEquals("价格：198元", text(room, R.id.tv_daily_price));
        assertEquals("100.0元", text(room, R.id.tv_deposit));
        // Facility and tag labels fill in later than the price fields, so the test waits for one
        // of them; the others that should be present or absent are then checked in the same pass.
        Host.idleUntil(() -> withText(room, "无线网络") != null);
        assertNotNull(withText(room, "情侣"));
        assertNull(withText(room, "湖景"));
        assertNull(withText(room, "洗衣机"));
    }

    /**
     * Asks the pager's adapter for the fragment at the position and returns its view; the short
     * idle first lets a tab switch settle.
     */
    private static View page(HousePreviewActivity preview, int position) {
        Host.idleFor(100);
        ViewPager pager = preview.findViewById(R.id.view_pager);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    @Test
    public void pageViewsOfTheApprovedHouses() {
        PageviewsActivity views = open(PageviewsActivity.class);
        Host.idleUntil(() -> withText(views.getWindow().getDecorView(), "深圳市/科技园精品公寓") != null);
        // Host.texts is compared as one list, so the order of the houses and of the labels within
        // each row is part of what is checked.
        assertEquals(java.util.Arrays.asList("浏览数", "杭州市/宝石山下的小院", "总浏览", "128", "今日浏览", "6",
                "深圳市/科技园精品公寓", "总浏览", "45", "今日浏览", "0"), Host.texts(views));
    }
}
