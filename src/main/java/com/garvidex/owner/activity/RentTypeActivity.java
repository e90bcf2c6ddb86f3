/*
 * Lets an owner choose how a room is leased and which booking modes it accepts, then saves that
 * choice through the presenter. The room record arrives as a serializable extra and is copied into
 * a request body in onCreate. Both copies are kept in step when the rent-type screen returns
 * prices through onActivityResult. The confirm click checks that a rent type is set, that the
 * prices it needs are filled in, and that at least one booking mode is ticked, before sending the
 * body. A success reply writes the chosen booking mode back into the room record and returns it to
 * the caller with RESULT_OK.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.SaveLeaseTypeBody;
import com.garvidex.owner.entity.GetRoomInfoResult;
import com.garvidex.owner.entity.SaveLeaseTypeResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.RentTypePresenter;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;

public class RentTypeActivity extends BaseActivity<RentTypePresenter> implements IView {

    /**
     * Views are assigned by the binding class; until confirm, the selected state of the two
     * booking icons is the only record of which booking modes are ticked.
     */
    @BindView(R.id.tv_rent_type) TextView tvRentType;
    @BindView(R.id.tv_normal_booking) TextView tvNormalBooking;
    @BindView(R.id.iv_normal_booking) ImageView ivNormalBooking;
    @BindView(R.id.ll_normal_booking) LinearLayout llNormalBooking;
    @BindView(R.id.tv_auction) TextView tvAuction;
    @BindView(R.id.iv_auction) ImageView ivAuction;
    @BindView(R.id.ll_auction) LinearLayout llAuction;
    @BindView(R.id.tv_confirm) TextView tvConfirm;
    @BindView(R.id.tv_more_select) TextView tvMoreSelect;

    /**
     * Room record received from the caller and handed back on success; when the extra is absent,
     * onCreate leaves the body at its defaults.
     */
    private GetRoomInfoResult willliveRoomNamesBean;
    /**
     * Request body sent on confirm, filled from the room record and from prices returned by the
     * rent-type screen; its reserveType is recomputed from the check marks only at confirm time.
     */
    private SaveLeaseTypeBody saveLeaseTypeBody = new SaveLeaseTypeBody();
    /**
     * House type from the caller, defaulting to 0; the value 5 switches both the screen and
     * checkInputPrice to daily-only mode.
     */
    private int mHouseType;

    @Override
    protected RentTypePresenter getPresenter() {
        return new RentTypePresenter();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Treats message.obj as a SaveLeaseTypeResult, and only code 1 counts as success. On success
     * the server message is shown, reserveType is copied into the record and the record is
     * returned to the caller. Any other code leaves the screen open and shows nothing.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        SaveLeaseTypeResult saveLeaseTypeResult = (SaveLeaseTypeResult) message.obj;
        if(saveLeaseTypeResult.code == 1) {
            ToastUtil.showShort(saveLeaseTypeResult.msg);
            Intent intent = new Intent();
            // Only reserveType is copied here because onActivityResult has already mirrored the
            // rent type and prices into the record.
            willliveRoomNamesBean.data.reserveType = saveLeaseTypeBody.willliveRoomName.reserveType;
            intent.putExtra("willliveRoomNames", willliveRoomNamesBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh, int state) {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_rent_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound view fields and the inherited tvTitle are used just below, so they must be
        // ready once super.onCreate returns.
        super.onCreate(savedInstanceState);
        tvTitle.setText(getString(R.string.select_rent_type));
        Intent intent = getIntent();
        willliveRoomNamesBean = (GetRoomInfoResult) intent.getSerializableExtra("willliveRoomNames");
        mHouseType = intent.getIntExtra("houseType", 0);
        // Seeds the body with the ids and current prices so confirm can pass its checks without
        // reopening the rent-type screen.
        if(willliveRoomNamesBean != null && willliveRoomNamesBean.data != null) {
            saveLeaseTypeBody.houseId = willliveRoomNamesBean.data.houseId;
            saveLeaseTypeBody.roomNameId = willliveRoomNamesBean.data.id;
            saveLeaseTypeBody.willliveRoomName.rentType = willliveRoomNamesBean.data.rentType;
            saveLeaseTypeBody.willliveRoomName.reserveType = willliveRoomNamesBean.data.reserveType;
            saveLeaseTypeBody.willliveRoomName.dailyPrice = willliveRoomNamesBean.data.dailyPrice;
            saveLeaseTypeBody.willliveRoomName.priceRation = willliveRoomNamesBean.data.priceRation;
            saveLeaseTypeBody.willliveRoomName.timePriceRation = willliveRoomNamesBean.data.timePriceRation;
            saveLeaseTypeBody.willliveRoomName.timeMorningPrice = willliveRoomNamesBean.data.timeMorningPrice;
            saveLeaseTypeBody.willliveRoomName.timeAfternoonPrice = willliveRoomNamesBean.data.timeAfternoonPrice;
            // reserveType: 1 = normal booking, 2 = auction, 3 = both
            ivNormalBooking.setSelected(1 == willliveRoomNamesBean.data.reserveType || 3 == willliveRoomNamesBean.data.reserveType);
            // Example: reserveType 3 ticks both icons, 2 ticks only auction, and 0 ticks neither.
            ivAuction.setSelected(2 == willliveRoomNamesBean.data.reserveType || 3 == willliveRoomNamesBean.data.reserveType);
        }
        // house type 5 only offers daily rent
        if(5 == mHouseType) {
            tvRentType.setText(getString(R.string.day_type));
            tvMoreSelect.setVisibility(View.GONE);
        } else {
            tvRentType.setText(getString(R.string.hour_day));
            tvMoreSelect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every view in a booking row toggles the same icon, so tapping the label, the icon or the row
     * container has the same effect.
     */
    @OnClick({R.id.tv_rent_type, R.id.ll_normal_booking, R.id.tv_normal_booking, R.id.iv_normal_booking,
            R.id.tv_auction, R.id.iv_auction, R.id.ll_auction, R.id.tv_confirm})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_rent_type : {
                Intent intent = new Intent(RentTypeActivity.this, RentTypeInfoActivity.class);
                // The hourly option is offered for every house type except 5, while the daily
                // option is always offered.
                intent.putExtra("isShowHourType", 5 != mHouseType);
                intent.putExtra("isShowDayType", true);
                intent.putExtra("willliveRoomNames", willliveRoomNamesBean);
                // Request code 100 is the one onActivityResult matches to accept the returned
                // record.
                startActivityForResult(intent, 100);
            } break;
            case R.id.tv_normal_booking :
            case R.id.iv_normal_booking :
            case R.id.ll_normal_booking :  {
                // Flips the selected state; confirm reads it back to build reserveType.
                if(ivNormalBooking.isSelected()) {
                    ivNormalBooking.setSelected(false);
                } else {
                    ivNormalBooking.setSelected(true);
                }
            } break;
            case R.id.tv_auction :
            case R.id.iv_auction :
            case R.id.ll_auction :  {
                if(ivAuction.isSelected()) {
                    ivAuction.setSelected(false);
                } else {
                    ivAuction.setSelected(true);
                }
            } break;
            // Confirm runs three checks in order, each showing a toast and stopping on failure: a
            // nonzero rentType, the prices checkInputPrice requires, then at least one ticked
            // booking mode.
            case R.id.tv_confirm : {
                if(saveLeaseTypeBody.willliveRoomName.rentType == 0) {
                    ToastUtil.showShort("请选择出租类型");
                    break;
                }
                if(!checkInputPrice()) {
                    break;
                }
                // Encodes the two check marks into reserveType; with neither ticked it becomes 0,
                // which the next check rejects.
                if(ivNormalBooking.isSelected() && ivAuction.isSelected()) {
                    saveLeaseTypeBody.willliveRoomName.reserveType = 3;
                } else if(ivNormalBooking.isSelected()) {
                    saveLeaseTypeBody.willliveRoomName.reserveType = 1;
                } else if(ivAuction.isSelected()) {
                    saveLeaseTypeBody.willliveRoomName.reserveType = 2;
                } else {
                    saveLeaseTypeBody.willliveRoomName.reserveType = 0;
                }
                if(saveLeaseTypeBody.willliveRoomName.reserveType == 0) {
                    ToastUtil.showShort("请选择预订类型");
                    break;
                }
                // The save result comes back through handleMessage.
                mPresenter.saveLeaseType(Message.obtain(RentTypeActivity.this, saveLeaseTypeBody));
            } break;

        }
    }

    /**
     * Merges the rent type and all five price fields chosen on the rent-type screen into both the
     * body and the kept room record, so a later confirm and the record returned to the caller both
     * carry them. Ids and reserveType are left as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == 100) {
            // This local variable shadows the field, so the assignments that use this. write to
            // the record received in onCreate.
            GetRoomInfoResult willliveRoomNamesBean = (GetRoomInfoResult) data.getSerializableExtra("willliveRoomNames");
            saveLeaseTypeBody.willliveRoomName.rentType = willliveRoomNamesBean.data.rentType;
            saveLeaseTypeBody.willliveRoomName.dailyPrice = willliveRoomNamesBean.data.dailyPrice;
            saveLeaseTypeBody.willliveRoomName.priceRation = willliveRoomNamesBean.data.priceRation;
            saveLeaseTypeBody.willliveRoomName.timePriceRation = willliveRoomNamesBean.data.timePriceRation;
            saveLeaseTypeBody.willliveRoomName.timeMorningPrice = willliveRoomNamesBean.data.timeMorningPrice;
            saveLeaseTypeBody.willliveRoomName.timeAfternoonPrice = willliveRoomNamesBean.data.timeAfternoonPrice;
            this.willliveRoomNamesBean.data.rentType = saveLeaseTypeBody.willliveRoomName.rentType;
            this.willliveRoomNamesBean.data.dailyPrice = saveLeaseTypeBody.willliveRoomName.dailyPrice;
            this.willliveRoomNamesBean.data.priceRation = saveLeaseTypeBody.willliveRoomName.priceRation;
            this.willliveRoomNamesBean.data.timePriceRation = saveLeaseTypeBody.willliveRoomName.timePriceRation;
            this.willliveRoomNamesBean.data.timeMorningPrice = saveLeaseTypeBody.willliveRoomName.timeMorningPrice;
            this.willliveRoomNamesBean.data.timeAfternoonPrice = saveLeaseTypeBody.willliveRoomName.timeAfternoonPrice;
        }
    }

    /**
     * Checks that each price needed by the current mode is non-empty and shows a toast for the
     * first missing one. House type 5 overrides rentType and needs only the daily price and the
     * daily holiday ratio. rentType 1 needs the morning price, the afternoon price and the hourly
     * holiday ratio. rentType 2 needs the daily pair, and any other rentType needs all five
     * fields.
     */
    private boolean checkInputPrice() {
        if(5 == mHouseType) {
            if(StringUtil.isEmpty(saveLeaseTypeBody.willliveRoomName.dailyPrice)) {
                ToastUtil.showShort("请填写日租价格");
                return false;
            } else if(StringUtil.isEmpty(saveLeaseTypeBody.willliveRoomName.priceRation)) {
                ToastUtil.showShort("请填写日租节假日价格涨幅");
                return false;
            }
            return true;
        } else if(saveLeaseTypeBody.willliveRoomName.rentType == 1) {
            if(StringUtil.isEmpty(saveLeaseTypeBody.willliveRoomName.timeMorningPrice)) {
                ToastUtil.showShort("请填写时租上午时间段价格");
                return false;
            } else if(StringUtil.isEmpty(saveLeaseTypeBody.willliveRoomName.timeAfternoonPrice)) {
                ToastUtil.showShort("请填写时租下午时间段价格");
                return false;
            } else if(StringUtil.isEmpty(saveLeaseTypeBody.willliveRoomName.timePriceRation)) {
                ToastUtil.showShort("请填写时租节假日价格涨幅");
                return false;
            }
            return true;
        } else if(saveLeaseTypeBody.willliveRoomName.rentType == 2) {
            if(StringUtil.isEmpty(saveLeaseTypeBody.willliveRoomName.dailyPrice)) {
                ToastUtil.showShort("请填写日租价格");
                return false;
            } else if(StringUtil.isEmpty(saveLeaseTypeBody.willliveRoomName.priceRation)) {
                ToastUtil.showShort("请填写日租节假日价格涨幅");
                return false;
            }
            return true;
        } else {
            // Example: a rentType other than 1 or 2 with an empty dailyPrice passes the three
            // hourly checks and stops at the daily price toast.
            if(StringUtil.isEmpty(saveLeaseTypeBody.willliveRoomName.timeMorningPrice)) {
                ToastUtil.showShort("请填写时租上午时间段价格");
                return false;
            } else if(StringUtil.isEmpty(saveLeaseTypeBody.willliveRoomName.timeAfternoonPrice)) {
                ToastUtil.showShort("请填写时租下午时间段价格");
                return false;
            } else if(StringUtil.isEmpty(saveLeaseTypeBody.willliveRoomName.timePriceRation)) {
                ToastUtil.showShort("请填写时租节假日价格涨幅");
                return false;
            } else if(StringUtil.isEmpty(saveLeaseTypeBody.willliveRoomName.dailyPrice)) {
                ToastUtil.showShort("请填写日租价格");
                return false;
            } else if(StringUtil.isEmpty(saveLeaseTypeBody.willliveRoomName.priceRation)) {
                ToastUtil.showShort("请填写日租节假日价格涨幅");
                return false;
            }
            return true;
        }
    }
}
