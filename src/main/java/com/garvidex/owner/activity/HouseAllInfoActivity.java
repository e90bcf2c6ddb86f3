/*
 * Shows a house's full details to its landlord, lists its rooms, and drives adding a room and
 * publishing the house. Each onStart reads the house id from the launching intent and asks
 * HousingDetailsPresenter for details. Replies come back through handleMessage, keyed by
 * message.what. Publishing takes two steps: the release button, which works only once the
 * agreement box is checked, saves the house; the save reply (what 8) then sends the release
 * request, whose reply (what 2) broadcasts a home refresh and leads to MainActivity. The room
 * list, house name and type label are filled only when the details reply (what 1) arrives.
 */
package com.garvidex.owner.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;
import com.garvidex.owner.adapter.RoomInfoAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.CreateRoomNameIdBody;
import com.garvidex.owner.body.ReleaseHouseBody;
import com.garvidex.owner.body.SaveHouseBody;
import com.garvidex.owner.entity.CreateRoomIdResult;
import com.garvidex.owner.entity.GetHouseDetailsResult;
import com.garvidex.owner.entity.WillLiveRoomNames;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.HousingDetailsPresenter;
import com.garvidex.owner.utils.DividerItemDecoration;
import com.garvidex.owner.utils.ToastUtil;

import java.util.TreeMap;

public class HouseAllInfoActivity extends BaseActivity<HousingDetailsPresenter> implements IView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bt_release_house)
    TextView btReleaseHouse;
    @BindView(R.id.tv_house_detail_type)
    TextView tvHouseType;
    @BindView(R.id.tv_house_info)
    TextView tvHouseInfo;
    @BindView(R.id.iv_agree)
    CheckedTextView ivAgree;
    @BindView(R.id.tv_rule_left)
    TextView tvRuleLeft;
    @BindView(R.id.tv_rule_right)
    TextView tvRuleRight;
    @BindView(R.id.tv_house_code)
    TextView tvHouseCode;
    @BindView(R.id.bt_keep_add)
    TextView btKeepAdd;
    @BindView(R.id.ll_keep_add)
    LinearLayout llKeepAdd;
    /**
     * Read from the launching intent on every onStart, and shared by the preview, add-room and
     * save requests.
     */
    private String houseId;
    /**
     * Raw house type from the details reply, starting at 1, kept so a newly created room can be
     * opened with it.
     */
    private int mHouseType;
    private RoomInfoAdapter roomInfoAdapter;
    /**
     * Its id is set in getHouseId, so it is ready by the time the save reply triggers the release.
     */
    private ReleaseHouseBody releaseHouseBody = new ReleaseHouseBody();
    /**
     * Indexed by houseType minus one, so the server's type must be 1 to 5: type 3 shows the third
     * label, and any other value throws ArrayIndexOutOfBoundsException.
     */
    private String[] arrayHouseType = {"酒店", "公寓", "民宿", "客栈", "乡村原居"};
    private CreateRoomNameIdBody createRoomNameIdBody = new CreateRoomNameIdBody();
    private SaveHouseBody saveHouseBody = new SaveHouseBody();
    /**
     * Null until the first successful details reply; the room-row click branch reads its first
     * data entry.
     */
    private GetHouseDetailsResult getHouseDetailsResult;


    @Override
    protected HousingDetailsPresenter getPresenter() {
        return new HousingDetailsPresenter();
    }

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("全部信息");
        toolbar.inflateMenu(R.menu.s_preview);
        HouseAllInfoActivity activity = this;
        // houseId is read when the item is clicked, so the preview gets the value set by the
        // latest onStart, and release false is passed with it.
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.ac_toolbar_preview) {
                Intent intent = new Intent(activity, HousePreviewActivity.class);
                intent.putExtra("houseId", houseId);
                intent.putExtra("release", false);
                startActivity(intent);
                return true;
            } else return false;
        });
        // One shared listener serves these views and also the room rows, because the adapter is
        // given the same listener.
        btReleaseHouse.setOnClickListener(onClickListener);
        btKeepAdd.setOnClickListener(onClickListener);
        ivAgree.setOnClickListener(onClickListener);
        tvRuleLeft.setOnClickListener(onClickListener);
        tvRuleRight.setOnClickListener(onClickListener);
        llKeepAdd.setOnClickListener(onClickListener);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_house_all_info;
    }

    /**
     * Runs on every return to the screen, so the details are fetched again and the list and labels
     * refresh after a room is edited.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getHouseId(getIntent());
    }


    /**
     * First publishing step: the shared body gets the house id and isSaveTotal 1 before the save
     * request, and its reply (what 8) sends the release.
     */
    private void saveHouse() {
        saveHouseBody.willLiveHouse.id = houseId;
        saveHouseBody.willLiveHouse.isSaveTotal = 1;
        mPresenter.saveHouse(Message.obtain(this, saveHouseBody));
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The button and its row both ask the server for a new room id, and the reply is
                // handled as what 7.
                case R.id.bt_keep_add:
                case R.id.ll_keep_add:
                    createRoomNameIdBody.houseId = houseId;
                    mPresenter.createRoomNameId(Message.obtain(HouseAllInfoActivity.this, createRoomNameIdBody));
                    break;
                case R.id.bt_release_house:
                    // The agreement box gates publishing; while unchecked, only a toast appears
                    // and no request is sent.
                    if (ivAgree.isChecked()) {
                        saveHouse();
                    } else
                        ToastUtil.showShort("请先同意协议");
                    break;
                case R.id.iv_agree:
                    ((CheckedTextView) v).toggle();
                    break;
                // Both rule links open the same HTML activity, passing a url and a title extra.
                case R.id.tv_rule_left: {
                    Intent intent = new Intent(HouseAllInfoActivity.this, HtmlNomalActivity.class);
                    intent.putExtra("url", "http://www.house-app.example/rule/landlordServiceAgreement.html");
                    intent.putExtra("title", "房东服务协议");
                    startActivity(intent);
                    break;
                }
                case R.id.tv_rule_right: {
                    Intent intent = new Intent(HouseAllInfoActivity.this, HtmlNomalActivity.class);
                    intent.putExtra("url", "http://www.house-app.example/rule/landlordPlatformService.html");
                    intent.putExtra("title", "意居平台协议");
                    startActivity(intent);
                    break;
                }
                // Any other id is a room row whose tag must be an Integer position into the first
                // details entry's room list: tag 2 opens the third room for editing with isEdit
                // true. Rows exist only after the details reply has created the adapter, so
                // getHouseDetailsResult is set by then.
                default:
                    // room items carry their list position as tag
                    int position = (int) v.getTag();
                    WillLiveRoomNames willLiveRoomNames = getHouseDetailsResult.data.get(0).willliveRoomNames.get(position);
                    Intent intent = new Intent(v.getContext(), RoomInfoActivity.class);
                    intent.putExtra("willliveRoomNames", willLiveRoomNames);
                    intent.putExtra("houseType", getHouseDetailsResult.data.get(0).willLiveHouse.houseType);
                    intent.putExtra("houseId", willLiveRoomNames.houseId);
                    intent.putExtra("roomNameId", willLiveRoomNames.id);
                    intent.putExtra("houseType", getHouseDetailsResult.data.get(0).willLiveHouse.houseType);
                    intent.putExtra("isEdit", true);
                    startActivity(intent);
            }
        }
    };

    /**
     * Stores the id, copies it into the release body, and requests details with a single houseId
     * entry; the reply is handled as what 1.
     */
    private void getHouseId(Intent intent) {
        houseId = intent.getStringExtra("houseId");
        releaseHouseBody.willLiveHouse.id = houseId;
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("houseId", houseId);
        mPresenter.getHouseDetails(Message.obtain(this, map));
    }

    /**
     * No loading indicator or message display is wired up for this screen.
     */
    @Override
    public void showLoading(boolean show, int requestCode) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Every reply must be a BaseEntity. Replies whose code is not 1 show their message to the
        // user, except a failed details load.
        BaseEntity baseEntity = (BaseEntity) message.obj;
        if (baseEntity.code == 1) {
            switch (message.what) {
                // house details loaded
                case 1:
                    // Only the first data entry supplies the rooms, the house name and the type.
                    GetHouseDetailsResult getHouseDetailsResult = (GetHouseDetailsResult) baseEntity;
                    this.getHouseDetailsResult = getHouseDetailsResult;
                    roomInfoAdapter = new RoomInfoAdapter(this.getHouseDetailsResult.data.get(0).willliveRoomNames, this, onClickListener);
                    recyclerView.setAdapter(roomInfoAdapter);
                    // The code label is a string resource followed directly by the raw house id.
                    tvHouseCode.setText(getString(R.string.publish_house_bed) + houseId);
                    tvHouseInfo.setText(getHouseDetailsResult.data.get(0).willLiveHouseDetails.houseName);
                    // Kept for the add-room flow, which passes it on without reading the details
                    // again.
                    mHouseType = getHouseDetailsResult.data.get(0).willLiveHouse.houseType;
                    tvHouseType.setText(arrayHouseType[mHouseType - 1]);
                    break;
                // house released
                case 2:
                    // Local broadcast under this action, so receivers registered for it can
                    // refresh the home list before this screen goes away.
                    Intent intent = new Intent("action_yiju_owner_refresh_home");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    // Not cancelable, so the only way out is the button, which opens MainActivity
                    // and finishes this screen.
                    new AlertDialog.Builder(this).setMessage("您的房源已加入审核列表,请耐心等待房源审核结束").setCancelable(false)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(HouseAllInfoActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            })
                            .show();
                    break;
                // room name id created
                case 7:
                    CreateRoomIdResult createRoomIdResult = (CreateRoomIdResult) message.obj;
                    if (1 == createRoomIdResult.code) {
                        // Reuses this activity's own launching intent with its extras and
                        // retargets it to RoomInfoActivity; isEdit false marks a new room, and
                        // this screen then finishes.
                        Intent intent1 = getIntent();
                        intent1.setClass(this, RoomInfoActivity.class);
                        intent1.putExtra("roomNameId", createRoomIdResult.data.roomNameId);
                        intent1.putExtra("houseId", createRoomIdResult.data.houseId);
                        intent1.putExtra("isEdit", false);
                        intent1.putExtra("houseType", mHouseType);
                        startActivity(intent1);
                        finish();
                    } else {
                        ToastUtil.showShort(createRoomIdResult.msg);
                    }
                    break;
                // house saved, now release it
                case 8:
                    // Second publishing step: the release body already holds the house id from
                    // getHouseId.
                    mPresenter.releaseHouse(Message.obtain(this, releaseHouseBody));
                    break;
            }
        } else if (message.what != 1) {
            ToastUtil.showShort(baseEntity.msg);
        }
    }

}
