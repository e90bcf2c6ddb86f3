/*
 * Tests the commodity screens: a batch upload that goes from the upload form to the photo screen
 * and the image picker and back to a batch list, taking a listed commodity offline and deleting
 * offline ones, editing a refused one with a new photo, the page-view counts, and the forms' field
 * checks. setUp prepares the backend, a login and two photos with set modification times, then
 * launches MainActivity for each test. Each flow is checked on screen and then against the server,
 * through listed and the stored image bytes.
 */
package com.garvidex.owner.activity.cgxd;

import static com.garvidex.owner.Host.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.garvidex.owner.Host;
import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;
import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.entity.GetCommodityListResult.DataBean.CommodityListBean;
import com.garvidex.owner.service.RetrofitFactory;
import com.garvidex.owner.utils.SingUtil;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/**
 * Commodities (jobs 27–29): add a batch with photos to the online houses, the list by status with
 * take offline / delete / edit, and their page views.
 */
@RunWith(RobolectricTestRunner.class)
public class CommoditiesTest {

    /**
     * Launched again in setUp, so each test starts from a new home screen.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.backend();
        Host.loggedIn();
        // the photos on the phone the picker offers, newest first
        String[] names = {"dish-b.png", "dish-a.png"};
        for (int i = 0; i < names.length; i++) {
            // dish-b gets 1_700_000_000_000 ms and dish-a one minute less, so dish-b is the newest
            // and comes first in the picker.
            Host.photo(names[i], "house.png").setLastModified(1_700_000_000_000L - i * 60_000L);
        }
        main = Host.launch(MainActivity.class);
    }

    @Test
    public void addsABatchOfTwoCommoditiesWithPhotosToTheChosenHouse() throws Exception {
        Host.click(main.findViewById(R.id.tv_upload_order));
        OrderHouseListActivity houses = Host.next();
        RecyclerView houseRows = houses.findViewById(R.id.recycler_view);
        // Only one online house row is expected before all are selected.
        Host.idleUntil(() -> houseRows.getChildCount() == 1);
        assertEquals("杭州市/宝石山下的小院", text(houseRows.getChildAt(0), R.id.tv_address));
        Host.click(houses.findViewById(R.id.bt_all));
        // bt_all selects every house, and bt_all_onclick goes on to the upload form.
        Host.click(houses.findViewById(R.id.bt_all_onclick));

        UploadOrderActivity first = Host.next();
        fill(first, R.id.rb_ttc, "明前龙井", "绿茶", "自家茶园，手工炒制");
        AddImageActivity photos = Host.next();
        pick(photos, 2);
        // The batch screen is built from the intent the photo screen started, through a controller
        // so later items can reach it with newIntent.
        ActivityController<AddedOrderListActivity> batch = Robolectric.buildActivity(AddedOrderListActivity.class, started()).setup();
        RecyclerView rows = batch.get().findViewById(R.id.recyclerView);
        Host.idleFor(100);
        assertEquals("土特产 明前龙井", text(rows.getChildAt(0), R.id.text2));

        Host.click(batch.get().findViewById(R.id.bt_keep_add));
        UploadOrderActivity second = Host.next();
        fill(second, R.id.rb_djc, "叫花鸡", "土鸡、荷叶", "泥封慢烤");
        pick(Host.next(), 1);
        batch.newIntent(started());       // single task: the batch screen takes the next item
        // The idle lets the batch list redraw before its second row is read.
        Host.idleFor(100);
        assertEquals("当家菜 叫花鸡", text(rows.getChildAt(1), R.id.text2));

        // tv_edit on the first row reopens that item in the upload form, filled with its saved
        // fields.
        Host.click(rows.getChildAt(0).findViewById(R.id.tv_edit));
        UploadOrderActivity edit = Host.next();
        assertEquals("绿茶", ((EditText) edit.findViewById(R.id.edit_text_2)).getText().toString());
        fill(edit, R.id.rb_ttc, "雨前龙井", "绿茶", "自家茶园，手工炒制");
        AddImageActivity kept = Host.next();
        Host.idleFor(100);
        // The item's two photos are kept, so with the add tile at the end the grid holds three.
        assertEquals(3, ((RecyclerView) kept.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        ((Toolbar) kept.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.ac_toolbar_complete, 0);
        batch.newIntent(started());
        Host.idleFor(100);
        assertEquals("土特产 雨前龙井", text(rows.getChildAt(0), R.id.text2));
        // The edit replaced row 0 rather than adding a row, so the count is still two.
        assertEquals(2, rows.getAdapter().getItemCount());

        Host.click(batch.get().findViewById(R.id.bt_ok));
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("您的商品已上传成功，请等待平台审核！", message(ShadowDialog.getLatestDialog()));
        // Submitting the batch empties the static list of items that the batch screen kept.
        assertTrue(AddedOrderListActivity.saveCommdityBody.willliveCommodities.isEmpty());

        // Both new items come back under queryFlag 3, the newer 叫花鸡 first.
        List<CommodityListBean> pending = listed(3);
        assertEquals("叫花鸡", pending.get(0).commodityName);
        assertEquals("雨前龙井", pending.get(1).commodityName);
        // The second item was given one photo, the newest, so its served image must equal dish-b's
        // stored bytes.
        assertArrayEquals(BackendServer.start().store.objects.get("easyhouse/house_img/dish-b.png"), Host.served(pending.get(0).imgUrl));
    }

    @Test
    public void takesAnOnlineCommodityOfflineThenDeletesTheOfflineOnes() {
        Host.click(main.findViewById(R.id.tv_order_list));
        OrderListActivity list = Host.next();
        RecyclerView online = page(list, 0);
        Host.idleUntil(() -> online.getChildCount() == 2);
        assertEquals("西湖醋鱼", text(online.getChildAt(1), R.id.tv_house_name));
        Host.click(online.getChildAt(1).findViewById(R.id.tv_onclick));
        // The confirmation must ask to take the item offline before the positive button is
        // pressed.
        answer("确定下线该商品吗？", AlertDialog.BUTTON_POSITIVE);
        Host.idleUntil(() -> "下线成功".equals(ShadowToast.getTextOfLatestToast()));
        Host.idleUntil(() -> online.getChildCount() == 1);

        RecyclerView offline = page(list, 2);
        Host.idleUntil(() -> offline.getChildCount() == 2);
        // The select-all and delete buttons sit three parents above the offline list.
        View bottom = (View) offline.getParent().getParent().getParent();
        Host.click(bottom.findViewById(R.id.bt_all_onclick));
        // Delete with nothing selected only shows a toast, so select all comes next.
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        Host.click(bottom.findViewById(R.id.bt_all));
        Host.click(bottom.findViewById(R.id.bt_all_onclick));
        answer("确定删除该商品吗？", AlertDialog.BUTTON_POSITIVE);
        Host.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        Host.idleUntil(() -> offline.getChildCount() == 0);
        // After the offline and delete steps the server lists three commodities under queryFlag 0.
        assertEquals(3, listed(0).size());
    }

    @Test
    public void editsARefusedCommodityWithANewPhotoAndSendsItForReviewAgain() throws Exception {
        Host.click(main.findViewById(R.id.tv_order_list));
        OrderListActivity list = Host.next();
        RecyclerView refused = page(list, 3);
        Host.idleUntil(() -> refused.getChildCount() == 1);
        // Row 0 of the refused tab shows the refusal reason.
        assertEquals("拒绝原因: 图片与商品不符，请重新上传", text(refused.getChildAt(0), R.id.tv_remarks));
        Host.click(refused.getChildAt(0).findViewById(R.id.tv_onclick));

        EditOrderActivity edit = Host.next();
        EditText name = edit.findViewById(R.id.edit_text_1);
        // The form fills after its details load, so the test waits for the name field to be
        // non-empty.
        Host.idleUntil(() -> name.length() > 0);
        assertEquals("桂花糕", name.getText().toString());
        // For a refused item the submit button reads 立即发布.
        assertEquals("立即发布", ((TextView) edit.findViewById(R.id.bt_ok)).getText().toString());
        RecyclerView photos = edit.findViewById(R.id.recycler_view);
        Host.idleFor(100);
        Host.click(photos.getChildAt(0).findViewById(R.id.iv_del));
        answer("确定删除该商品图片吗？", AlertDialog.BUTTON_POSITIVE);
        Host.idleFor(100);
        // After the old photo is removed, one new photo, dish-b, is picked in its place.
        pick(edit, 1);
        name.setText("桂花糯米糕");
        Host.click(edit.findViewById(R.id.bt_ok));
        Host.idleUntil(edit::isFinishing);
        assertEquals("已提交，等待审核", ShadowToast.getTextOfLatestToast());
        // The resubmitted item leaves the refused tab on screen.
        Host.idleUntil(() -> refused.getChildCount() == 0);

        // On the server the item is listed under queryFlag 3 with its new name.
        CommodityListBean again = listed(3).get(0);
        assertEquals("桂花糯米糕", again.commodityName);
        assertArrayEquals(BackendServer.start().store.objects.get("easyhouse/house_img/dish-b.png"), Host.served(again.imgUrl));
    }

    @Test
    public void pageViewsListTheOnlineCommoditiesWithTheirViews() {
        Host.click(main.findViewById(R.id.tv_cgxd_pageviews));
        CgxdPagerviewsActivity views = Host.next();
        RecyclerView rows = views.findViewById(R.id.recycler_view);
        Host.idleUntil(() -> rows.getChildCount() == 2);
        // Each row joins name, amount and browsing values, e.g. 龙井新茶 with 40 and 2.
        assertEquals("龙井新茶 40 2", text(rows.getChildAt(0), R.id.tv_house_name) + " "
                + text(rows.getChildAt(0), R.id.tv_amount) + " " + text(rows.getChildAt(0), R.id.tv_date_browsing));
        assertEquals("西湖醋鱼 86 5", text(rows.getChildAt(1), R.id.tv_house_name) + " "
                + text(rows.getChildAt(1), R.id.tv_amount) + " " + text(rows.getChildAt(1), R.id.tv_date_browsing));
    }

    @Test
    public void theFormsRefuseAMissingNameMaterialDescriptionOrPhoto() {
        UploadOrderActivity upload = Host.launch(UploadOrderActivity.class);
        Host.click(upload.findViewById(R.id.iv_add));
        assertEquals("请完善名称", ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.edit_text_1)).setText("叫花鸡");
        Host.click(upload.findViewById(R.id.iv_add));
        // With no type chosen, the empty second field is asked for as 原材料.
        assertEquals("请完善原材料", ShadowToast.getTextOfLatestToast());
        Host.click(upload.findViewById(R.id.rb_ttc));
        Host.click(upload.findViewById(R.id.iv_add));
        // Once the rb_ttc type is chosen, the same empty field is asked for as 种类.
        assertEquals("请完善种类", ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.edit_text_2)).setText("土鸡");
        Host.click(upload.findViewById(R.id.iv_add));
        assertEquals("请完善描述", ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.edit_text_3)).setText("泥封慢烤");
        Host.click(upload.findViewById(R.id.iv_add));
        AddImageActivity photos = Host.next();
        ((Toolbar) photos.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.ac_toolbar_complete, 0);
        // Tapping 完成 with no photo picked is refused.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditOrderActivity.class)
                .putExtra("commodityId", "6003").putExtra("mQueryFlag", 2);
        EditOrderActivity edit = Host.launch(EditOrderActivity.class, intent);
        EditText material = edit.findViewById(R.id.edit_text_2);
        Host.idleUntil(() -> material.length() > 0);
        material.setText("");
        Host.click(edit.findViewById(R.id.bt_ok));
        // The edit form checks the second field with the same 种类 toast.
        assertEquals("请完善种类", ShadowToast.getTextOfLatestToast());
        material.setText("蛋类");
        RecyclerView images = edit.findViewById(R.id.recycler_view);
        Host.click(images.getChildAt(0).findViewById(R.id.iv_del));
        answer("确定删除该商品图片吗？", AlertDialog.BUTTON_POSITIVE);
        Host.click(edit.findViewById(R.id.bt_ok));
        // After the photo is deleted, submitting is refused for want of an image.
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers: what a user does on these screens ----

    private static void fill(UploadOrderActivity screen, int type, String name, String material, String describe) {
        Host.click(screen.findViewById(type));
        ((EditText) screen.findViewById(R.id.edit_text_1)).setText(name);
        ((EditText) screen.findViewById(R.id.edit_text_2)).setText(material);
        ((EditText) screen.findViewById(R.id.edit_text_3)).setText(describe);
        // iv_add runs the form's checks and, if they pass, opens the photo screen.
        Host.click(screen.findViewById(R.id.iv_add));
    }

    /**
     * Taps the add tile, picks the newest photos in the picker and taps 完成 there and on the screen
     */
    private static void pick(Activity screen, int count) {
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        Host.idleFor(100);
        // The count before picking lets the wait below tell when exactly count photos have been
        // added.
        int before = grid.getAdapter().getItemCount();
        // The last grid child is the add tile that opens the picker.
        Host.click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.image_view));
        ImageGridActivity picker = Host.next();
        View root = picker.getWindow().getDecorView();
        GridView images = (GridView) Host.find(root, GridView.class::isInstance);
        for (int i = 0; i < count; i++) {
            // Picker items are clicked from position 0, so the newest photos set up in setUp are
            // picked first.
            images.performItemClick(images.getChildAt(i), i, i);
        }
        Host.click(Host.withText(root, "完成"));
        // The picker's result is handed to the screen that asked for it, since nothing forwards it
        // on its own here.
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.idleUntil(() -> grid.getAdapter().getItemCount() == before + count);
        // Only the photo screen needs its toolbar 完成, while the edit form submits through bt_ok.
        if (screen instanceof AddImageActivity) {
            Toolbar toolbar = screen.findViewById(R.id.toolbar);
            toolbar.getMenu().performIdentifierAction(R.id.ac_toolbar_complete, 0);
        }
    }

    /**
     * The list of a tab of the commodity list, shown
     */
    private static RecyclerView page(OrderListActivity list, int tab) {
        ViewPager pager = list.findViewById(R.id.view_pager);
        pager.setCurrentItem(tab);
        Host.idleFor(100);
        // instantiateItem gives the fragment already made for that page, so its list can be read
        // after setCurrentItem.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    private static void answer(String message, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's text is checked before its button is pressed, so the wrong dialog fails the
        // test.
        assertEquals(message, message(dialog));
        dialog.getButton(button).performClick();
        Host.idleFor(100);
    }

    private static Intent started() {
        // getNextStartedActivity removes the intent it returns, so each started batch screen is
        // taken only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * What the server lists now under a status, asked as the logged-in landlord
     */
    private static List<CommodityListBean> listed(int queryFlag) {
        GetListBody body = new GetListBody();
        body.queryFlag = queryFlag;
        SingUtil.bodyAddSing(body);
        // Signed after queryFlag is set, and read at once through blockingFirst.
        return RetrofitFactory.getInstance().getServer().getCommodityList(body).blockingFirst().data.commodityList;
    }
}
