/*
 * Lets the user pick the building type of a house from a server-supplied list, saves the choice,
 * and then moves on to HouseSourceActivity. onCreate requests the type list through the presenter.
 * handleMessage receives both replies: what 1 fills the list with MCommonAdapter, and what 2
 * confirms the save. Tapping a row records its position in the adapter. The next button reads the
 * adapter's chosen type, stores tagType through SPHouseDataUtils and sends the save request.
 * Replies whose code is not 1 are dropped without any feedback.
 */
package com.garvidex.owner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.GetHouseTypeBody;
import com.garvidex.owner.body.SaveHouseTypeBody;
import com.garvidex.owner.entity.GetHouseTypeResult;
import com.garvidex.owner.entity.SaveHouseTypeResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.GetHouseTypePresenter;
import com.garvidex.owner.utils.SPHouseDataUtils;
import com.garvidex.owner.utils.ToastUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HouseTypeActivity extends BaseActivity<GetHouseTypePresenter> implements IView {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.bt_next)
    Button btNext;
    /**
     * One body is reused for every save. houseId is filled once in onCreate, and houseType is
     * overwritten on each tap of next.
     */
    private SaveHouseTypeBody saveHouseTypeBody = new SaveHouseTypeBody();

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_next:
                    // The adapter stays null until the type list has arrived, so tapping next
                    // before then only shows the prompt to choose a type.
                    if (listView.getAdapter() == null) {
                        ToastUtil.showShort("请选择房源所属建筑类型");
                        return;
                    }
                    // This value is set only when convert rebinds the selected row, so it stays -1
                    // until a row has been tapped and redrawn.
                    int selectHouseType = ((MCommonAdapter) listView.getAdapter()).mSelectHouseType;
                    if (selectHouseType == -1) {
                        ToastUtil.showShort("请选择房源所属建筑类型");
                        return;
                    } else if (selectHouseType == 5) {
                        SPHouseDataUtils.putInt("tagType", 1);
                    } else {
                        SPHouseDataUtils.putInt("tagType", 2);
                    }
                    saveHouseTypeBody.willLiveHouse.houseType = selectHouseType;
                    // The save reply comes back through handleMessage with what 2.
                    mPresenter.saveHouseType(Message.obtain(HouseTypeActivity.this, saveHouseTypeBody));
                    break;
            }
        }
    };


    @Override
    protected int setLayout() {
        return R.layout.activity_house_type;
    }

    @Override
    protected GetHouseTypePresenter getPresenter() {
        return new GetHouseTypePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("房源类型");
        // This is null if the starting intent carried no houseId.
        saveHouseTypeBody.houseId = getIntent().getStringExtra("houseId");
        btNext.setOnClickListener(onClickListener);
        mPresenter.getHouseType(Message.obtain(this, new GetHouseTypeBody(3)));
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        BaseEntity baseEntity = (BaseEntity) message.obj;
        if (baseEntity.code == 1) {
            switch (message.what) {
                case 1:
                    GetHouseTypeResult result = (GetHouseTypeResult) baseEntity;
                    // Each list reply builds a fresh adapter, which resets the selection to -1.
                    listView.setAdapter(new MCommonAdapter(this, R.layout.item_house_type, result.data));
                    break;
                case 2:
                    ToastUtil.showShort(baseEntity.msg);
                    SaveHouseTypeResult saveHouseTypeResult = (SaveHouseTypeResult) baseEntity;
                    Intent intent = new Intent(this, HouseSourceActivity.class);
                    // Forwards the houseId and houseType from the server's reply, not the values
                    // this screen sent.
                    intent.putExtra("houseId", saveHouseTypeResult.data.houseId);
                    intent.putExtra("houseType", saveHouseTypeResult.data.houseType);
                    startActivity(intent);
                    // Finishing here keeps this screen out of the back stack once the save
                    // succeeds.
                    finish();
                    break;
            }
        }
    }

    /**
     * showLoading and showMessage are left empty, so the presenter's loading and message callbacks
     * have no effect on this screen.
     */
    @Override
    public void showLoading(boolean show, int stateCode) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Tracks a single selected row. mSelectHouseType is filled in lazily during binding: tapping
     * row 2 sets mSelectPosition to 2, notifyDataSetChanged rebinds the rows, and convert for row
     * 2 then copies that bean's houseType.
     */
    static class MCommonAdapter extends CommonAdapter<GetHouseTypeResult.DataBean> {

        private int mSelectPosition = -1;
        private int mSelectHouseType = -1;

        public MCommonAdapter(Context context, int layoutId, List<GetHouseTypeResult.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, GetHouseTypeResult.DataBean bean, final int position) {
            ((TextView) (holder.getView(R.id.tv_house_type_name))).setText(bean.typeName);
            ((TextView) (holder.getView(R.id.tv_house_description))).setText(bean.houseDes);
            ((CheckedTextView) (holder.getView(R.id.ct_house_type))).setChecked(mSelectPosition == position);
            if (mSelectPosition == position) {
                mSelectHouseType = bean.houseType;
            }
            // The listener is set again on every bind and captures that row's position, so
            // recycled row views always report the row they currently show.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }
}
