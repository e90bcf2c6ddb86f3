/*
 * Lets the user choose facilities for a room and saves the choice as a comma-separated id string.
 * onCreate fills a SaveHouseFacilitiesBody either from a serialized room bean or from plain id
 * extras, then requests the facility catalogue. A successful reply with what 1 stores the
 * catalogue and chains a request for the room's current facilities. The what 3 reply marks
 * matching catalogue items selected and shows them. Complete joins the selected ids and saves
 * them, and the what 2 reply returns to the caller.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.FacilityGroupAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.SaveHouseFacilitiesBody;
import com.garvidex.owner.entity.FacilityBean;
import com.garvidex.owner.entity.GetFacilitiesResult;
import com.garvidex.owner.entity.GetMyFacilityResult;
import com.garvidex.owner.entity.GetRoomInfoResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.MatingFacilityPresenter;
import com.garvidex.owner.utils.ToastUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MatingFacilityActivity extends BaseActivity<MatingFacilityPresenter> implements IView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Non-null only when opened with the "willliveRoomNames" extra; it picks the success toast and
     * is sent back with updated facility ids.
     */
    private GetRoomInfoResult willliveRoomNamesBean;
    /**
     * Catalogue grouped by type, null until the what 1 reply succeeds; the adapter and
     * clickComplete share its isSelect flags.
     */
    private List<GetFacilitiesResult.DataBean> mData;
    /**
     * One request body reused for the save, filled with house and room ids in onCreate.
     */
    private SaveHouseFacilitiesBody saveHouseFacilitiesBody = new SaveHouseFacilitiesBody();

    @Override
    protected MatingFacilityPresenter getPresenter() {
        return new MatingFacilityPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_mating_facility;
    }

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText(R.string.publish_housing_mating_facility);

        toolbar.inflateMenu(R.menu.s_complete);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int i = menuItem.getItemId();
                if (i == R.id.ac_toolbar_complete) {
                    clickComplete();
                    return true;
                }
                return false;
            }
        });
        Intent intent = getIntent();
        willliveRoomNamesBean = (GetRoomInfoResult) intent.getSerializableExtra("willliveRoomNames");
        if (willliveRoomNamesBean != null && willliveRoomNamesBean.data != null) {
            saveHouseFacilitiesBody.houseId = willliveRoomNamesBean.data.houseId;
            saveHouseFacilitiesBody.roomNameId = willliveRoomNamesBean.data.id;
            // The room's existing ids are copied here but replaced by the new selection on
            // completion.
            saveHouseFacilitiesBody.houseFacilitesRelateds = willliveRoomNamesBean.data.facilitesId;
        } else {
            saveHouseFacilitiesBody.houseId = intent.getStringExtra("houseId");
            saveHouseFacilitiesBody.roomNameId = intent.getStringExtra("roomNameId");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Only the catalogue request starts here; the later requests are chained from
        // handleMessage.
        mPresenter.getFacilities(Message.obtain(this));
    }

    private void clickComplete() {
        StringBuilder sb = new StringBuilder();
        // Tapping Complete before the catalogue arrives does nothing.
        if (mData == null) {
            return;
        }
        // Commas go only between ids, for example selections 3 and 7 in two groups give "3,7".
        for (GetFacilitiesResult.DataBean typeBean : mData) {
            List<FacilityBean> facilityBeans = typeBean.homeFacitities;
            for (FacilityBean facilityBean : facilityBeans) {
                if (facilityBean.isSelect) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(facilityBean.id);
                }
            }
        }
        // An empty selection is refused with a toast and nothing is saved.
        if (sb.length() == 0) {
            ToastUtil.showShort("请选择配套设施");
            return;
        }
        saveHouseFacilitiesBody.houseFacilitesRelateds = sb.toString();
        mPresenter.saveHouseFacilities(Message.obtain(this, saveHouseFacilitiesBody));
    }

    private void getFacilitesNameByRoomName() {
        Map<String, Object> params = new TreeMap<>();
        // Keyed by the roomNameId set in onCreate from whichever extras were present.
        params.put("roomNameId", saveHouseFacilitiesBody.roomNameId);
        mPresenter.getFacilitesNameByRoomName(Message.obtain(this, params));
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Replies are told apart by what: 1 is the catalogue, 2 is the save result, 3 is the
        // room's current facilities.
        BaseEntity baseEntity = (BaseEntity) message.obj;

        switch (message.what) {
            case 1:
                GetFacilitiesResult getFacilitiesResult = (GetFacilitiesResult) baseEntity;
                if (baseEntity.code == 1) {
                    mData = getFacilitiesResult.data;
                    getFacilitesNameByRoomName();
                }
                break;
            case 2:
                if (baseEntity.code == 1) {
                    Intent intent = new Intent();
                    // On the plain-extras path the server's message is shown; otherwise the bean
                    // takes the saved id string, so the caller sees the new selection.
                    if (willliveRoomNamesBean == null) {
                        ToastUtil.showShort(baseEntity.msg);
                    } else {
                        ToastUtil.showShort("保存成功");
                        willliveRoomNamesBean.data.facilitesId = saveHouseFacilitiesBody.houseFacilitesRelateds;
                    }
                    intent.putExtra("willliveRoomNames", willliveRoomNamesBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case 3:
                GetMyFacilityResult facilitiesByRoomNameBean = (GetMyFacilityResult) baseEntity;
                List<GetMyFacilityResult.DataBean> facilityIds = facilitiesByRoomNameBean.data;
                // Ids 3 and 7 build "3,7,"; split drops the trailing empty string, leaving
                // ["3","7"].
                String ids = "";
                if (facilityIds != null && facilityIds.size() > 0) {
                    for (int i = 0; i < facilityIds.size(); i++) {
                        ids += facilityIds.get(i).id + ",";
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        List<String> stringList = Arrays.asList(ids.split(","));
                        for (GetFacilitiesResult.DataBean typeBean : mData) {
                            List<FacilityBean> facilityBeans = typeBean.homeFacitities;
                            for (FacilityBean facilityBean : facilityBeans) {
                                // Each item is set selected exactly when its id is listed, so
                                // items not listed become unselected.
                                facilityBean.isSelect = stringList.contains(facilityBean.id);
                            }
                        }
                    }
                    // The adapter is created after the flags are set, so the initial checks match
                    // the saved facilities.
                    recyclerView.setAdapter(new FacilityGroupAdapter(mData, MatingFacilityActivity.this));
                } else {
                    // With no saved facilities, the catalogue is shown with the flags it arrived
                    // with.
                    recyclerView.setAdapter(new FacilityGroupAdapter(mData, MatingFacilityActivity.this));
                }
            default:
        }
    }

    @Override
    public void showLoading(boolean isShowDialog, int requestCode) {

    }
}
