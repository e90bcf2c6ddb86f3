/*
 * Shows a house's details for editing and, when opened for publishing, lets the owner agree to the
 * terms and submit the house. The house id from the Intent drives the screen: onStart asks
 * HousingDetailsPresenter for the details, and handleMessage stores the reply, refills the room
 * list shared with RoomInfoAdapter and only then enables the address and house-info rows. Taps on
 * those rows and on rooms open edit screens with fields copied from the first entry of the reply's
 * data list. The release path sends a ReleaseHouseBody whose house id is set in onCreate, and a
 * successful reply shows a blocking dialog that closes the screen.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.RoomInfoAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.ReleaseHouseBody;
import com.garvidex.owner.entity.GetHouseDetailsResult;
import com.garvidex.owner.entity.WillLiveRoomNames;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.HousingDetailsPresenter;
import com.garvidex.owner.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class EditHouseInfoActivity extends BaseActivity<HousingDetailsPresenter> implements IView {
    @BindView(R.id.fl_address_details)
    FrameLayout flAddressDetails;
    @BindView(R.id.fl_house_info)
    FrameLayout flHouseInfo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Backing list shared with RoomInfoAdapter; it is cleared and refilled in place, so the
     * adapter must be notified after each change.
     */
    private List<WillLiveRoomNames> mList = new ArrayList<>();
    private RoomInfoAdapter roomInfoAdapter;
    @BindView(R.id.tv_rule_left)
    TextView tvRuleLeft;
    @BindView(R.id.tv_rule_right)
    TextView tvRuleRight;
    @BindView(R.id.iv_agree)
    CheckedTextView ivAgree;
    @BindView(R.id.tv_house_code)
    TextView tvHouseCode;
    @BindView(R.id.bt_release_house)
    Button btReleaseHouse;
    @BindView(R.id.ll_release_house)
    LinearLayout llReleaseHouse;

    /**
     * Set from the "isReleaseHouse" extra; the release panel and its listeners are set up only
     * when it is true.
     */
    private boolean isReleaseHouse;

    private String houseId;
    /**
     * Null until the first successful details reply; onClickListener reads it, so the rows that
     * use that listener are not clickable before then.
     */
    private GetHouseDetailsResult getHouseDetailsResult;


    @Override
    protected int setLayout() {
        return R.layout.activity_edit_house_info;
    }

    @Override
    protected HousingDetailsPresenter getPresenter() {
        return new HousingDetailsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText("房屋详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter also receives onClickListener, so room taps reach that listener's default
        // branch.
        roomInfoAdapter = new RoomInfoAdapter(mList, this, onClickListener);
        recyclerView.setAdapter(roomInfoAdapter);

        isReleaseHouse = getIntent().getBooleanExtra("isReleaseHouse", false); //是否是发布房源
        houseId = getIntent().getStringExtra("houseId");
        // releaseHouseBody is a field initializer, so it already exists here even though it is
        // declared further down.
        releaseHouseBody.willLiveHouse.id = houseId;
        tvHouseCode.setText(this.getString(R.string.publish_house_bed) + houseId);
        toolbar.inflateMenu(R.menu.s_preview);
        // The preview item passes the house id and the release flag on to HousePreviewActivity.
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.ac_toolbar_preview) {
                //跳转房屋预览页面
                Intent intent = new Intent(EditHouseInfoActivity.this, HousePreviewActivity.class);
                intent.putExtra("houseId", houseId);
                intent.putExtra("release", isReleaseHouse);
                startActivity(intent);
                return true;
            }
            return false;
        });
        // Outside release mode, the panel keeps its layout visibility and none of the four views
        // gets a listener.
        if (isReleaseHouse) {//发布房源
            llReleaseHouse.setVisibility(View.VISIBLE);
            btReleaseHouse.setOnClickListener(releaseHouseClick);
            ivAgree.setOnClickListener(releaseHouseClick);
            tvRuleLeft.setOnClickListener(releaseHouseClick);
            tvRuleRight.setOnClickListener(releaseHouseClick);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so coming back from an edit screen reloads the details and the
        // room list.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("houseId", houseId);
        mPresenter.getHouseDetails(Message.obtain(this, treeMap));
    }

    /**
     * Only its house id is set before it is sent to the presenter.
     */
    private ReleaseHouseBody releaseHouseBody = new ReleaseHouseBody();
    private View.OnClickListener releaseHouseClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            // One listener serves all four release-panel views and branches on the tapped view's
            // id.
            switch (v.getId()) {
                case R.id.bt_release_house:
                    // Publishing is blocked until the agree box is checked; its state changes only
                    // through the toggle below.
                    if (!ivAgree.isChecked()) {
                        ToastUtil.showShort("请先同意协议");
                        return;
                    }
                    //发布房源
                    mPresenter.releaseHouse(Message.obtain(EditHouseInfoActivity.this, releaseHouseBody));
                    break;
                case R.id.iv_agree:
                    ivAgree.toggle();
                    break;
                case R.id.tv_rule_left:
                    //查看房东服务协议
                    intent = new Intent(EditHouseInfoActivity.this, HtmlNomalActivity.class);
                    intent.putExtra("url", "http://www.landlord-portal.example/easyrenth5/sjwgxwglbf.html");
                    intent.putExtra("title", "房东服务协议");
                    startActivity(intent);
                    break;
                case R.id.tv_rule_right:
                    //查看平台协议
                    intent = new Intent(EditHouseInfoActivity.this, HtmlNomalActivity.class);
                    intent.putExtra("url", "http://www.landlord-portal.example/rule/landlordPlatformService.html");
                    intent.putExtra("title", "意居平台协议");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };
    private View.OnClickListener onClickListener = (view) -> {
        // Every branch reads the first data entry, so the reply must hold at least one; this line
        // also runs for room taps.
        GetHouseDetailsResult.DataBean dataBean = getHouseDetailsResult.data.get(0);
        Intent intent;
        WillLiveRoomNames willLiveRoomNames;
        switch (view.getId()) {
            case R.id.fl_address_details:
                //跳转到房屋地址页面
                intent = new Intent(this, AddHousingActivity.class);
                intent.putExtra("provinceName", dataBean.provinceName);
                intent.putExtra("cityName", dataBean.cityName);
                intent.putExtra("areaName", dataBean.areaName);
                intent.putExtra("houseId", houseId);
                intent.putExtra("willLiveHouseAddress", getHouseDetailsResult.data.get(0).willLiveHouseAddress);
                // Tells AddHousingActivity that it was opened from this screen.
                intent.putExtra("isFromEditHouseInfo", true);
                startActivity(intent);
                break;
            case R.id.fl_house_info:
                //房源信息
                intent = new Intent(this, HouseSourceActivity.class);
                intent.putExtra("houseId", houseId);
                intent.putExtra("houseType", getHouseDetailsResult.data.get(0).willLiveHouse.houseType);
                intent.putExtra("willLiveHouseDetails", getHouseDetailsResult.data.get(0).willLiveHouseDetails);
                intent.putExtra("willLiveHouseRoom", getHouseDetailsResult.data.get(0).willLiveHouseRoom);
                // Traffic entries and images are passed as parcelable lists; the key spellings
                // must match the ones the receiving screen reads.
                intent.putParcelableArrayListExtra("willliveHouseTrcffics", getHouseDetailsResult.data.get(0).willliveHouseTrcffics);
                intent.putParcelableArrayListExtra("houseImages", getHouseDetailsResult.data.get(0).houseImages);
                intent.putExtra("isEdit", true);
                startActivity(intent);
                break;
            default:
                // Room taps land here. The tapped view must carry its position in mList as an
                // Integer tag, which is unboxed to pick the room.
                int index = (int) view.getTag();
                willLiveRoomNames = mList.get(index);
                intent = new Intent(view.getContext(), RoomInfoActivity.class);
                intent.putExtra("willliveRoomNames", willLiveRoomNames);
                intent.putExtra("houseType", getHouseDetailsResult.data.get(0).willLiveHouse.houseType);
                intent.putExtra("isEdit", true);
                intent.putExtra("houseId", houseId);
                // The room's id is sent twice: inside the room object and on its own under
                // "roomNameId".
                intent.putExtra("roomNameId", willLiveRoomNames.id);
                startActivity(intent);

                break;
        }
    };

    @Override
    public void showLoading(boolean isLoadMore, int what) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Every reply is read as a BaseEntity. Code 1 is success; any other code shows its msg as
        // a toast.
        final BaseEntity data = (BaseEntity) message.obj;
        if (data.code == 1) {
            switch (message.what) {
                case 1: //获取房屋详情
                    // The rows get their listener here. getHouseDetailsResult is assigned a few
                    // lines down in the same call, before any tap can be handled.
                    flAddressDetails.setOnClickListener(onClickListener);
                    flHouseInfo.setOnClickListener(onClickListener);
                    getHouseDetailsResult = (GetHouseDetailsResult) data;
                    mList.clear();
                    // Rooms come from the first data entry and replace the previous list, so
                    // repeated loads from onStart do not duplicate rows.
                    mList.addAll(getHouseDetailsResult.data.get(0).willliveRoomNames);
                    roomInfoAdapter.notifyDataSetChanged();
                    break;
                // what 2 is the release reply: a dialog that back and outside taps cannot dismiss,
                // whose button finishes the screen.
                case 2:
                    //发布成功，请耐心等待房源审核
                    new AlertDialog.Builder(this)
                            .setMessage("您的房源已加入审核列表,请耐心等待房源审核结束")
                            .setCancelable(false)
                            .setPositiveButton("确定", (dialog, which) -> finish()).show();

                    break;
                default:
                    break;
            }

        } else {
            ToastUtil.showShort(data.msg);
        }
    }
}
