/*
 * Lets the user choose the hour rent type, the day rent type or both for a room, and edit the
 * matching prices. onCreate reads a GetRoomInfoResult from the intent under "willliveRoomNames"
 * and seeds the selector icons and input fields from its data. The selected state of ivHourType
 * and ivDayType is the only record of the user's choice until confirm. On confirm, checkInput
 * validates the fields for the chosen types and writes them back into that same bean. The bean is
 * then returned to the caller with RESULT_OK. Three boolean extras control whether the selectors
 * and each input section are shown.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.entity.GetRoomInfoResult;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.CommonUtils;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;

public class RentTypeInfoActivity extends BaseActivity {

    @BindView(R.id.iv_hour_type)
    ImageView ivHourType;
    @BindView(R.id.ll_hour_type)
    LinearLayout llHourType;
    @BindView(R.id.et_am_money)
    EditText etAmMoney;
    @BindView(R.id.et_pm_money)
    EditText etPmMoney;
    @BindView(R.id.et_hour_range)
    EditText etHourRange;
    @BindView(R.id.iv_day_type)
    ImageView ivDayType;
    @BindView(R.id.ll_day_type)
    LinearLayout llDayType;
    @BindView(R.id.et_day_money)
    EditText etDayMoney;
    @BindView(R.id.et_day_range)
    EditText etDayRange;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_hous)
    LinearLayout llHous;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    /**
     * These five strings hold the loaded room values and are read only in onCreate. The two ratio
     * strings are fractions, shown multiplied by 100.
     */
    private String mTimeMorningPrice;
    private String mTimeAfternoonPrice;
    private String mTimePriceRation;
    private String mDayPrice;
    private String mPriceRation;
    private int mRentType = 1;
    /**
     * The bean is received from the caller and sent back to it. checkInput writes the edited
     * values into it in place.
     */
    private GetRoomInfoResult willliveRoomNamesBean;
    /**
     * When true, the selector icons are hidden and clicks on their rows are ignored, so the
     * rentType loaded from the bean cannot be changed.
     */
    private boolean isFromPriceDiscipline;
    /**
     * These two flags only decide whether the hour and day input sections are visible. They have
     * no effect on which types are selected or validated.
     */
    private boolean isShowHourType;
    private boolean isShowDayType;


    @Override
    protected int setLayout() {
        return R.layout.activity_rent_type_info;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getString(R.string.select_rent_type));
        // Each price field gets ViewUtil's filter plus a 5-character cap. For example "12.50"
        // fits, but a sixth character typed is dropped.
        etDayMoney.setFilters(new InputFilter[]{ViewUtil.getTwoPointFilter(etDayMoney), new InputFilter.LengthFilter(5)});
        etDayRange.setFilters(new InputFilter[]{ViewUtil.getTwoPointFilter(etDayRange), new InputFilter.LengthFilter(5)});
        etAmMoney.setFilters(new InputFilter[]{ViewUtil.getTwoPointFilter(etAmMoney), new InputFilter.LengthFilter(5)});
        etPmMoney.setFilters(new InputFilter[]{ViewUtil.getTwoPointFilter(etPmMoney), new InputFilter.LengthFilter(5)});
        etHourRange.setFilters(new InputFilter[]{ViewUtil.getTwoPointFilter(etHourRange), new InputFilter.LengthFilter(5)});
        // The caller must pass a bean with non-null data, because the lines below dereference it
        // without a check.
        willliveRoomNamesBean = (GetRoomInfoResult) getIntent().getSerializableExtra("willliveRoomNames");
        isFromPriceDiscipline = getIntent().getBooleanExtra("isFromPriceDiscipline", false);
        isShowHourType = getIntent().getBooleanExtra("isShowHourType", false);
        isShowDayType = getIntent().getBooleanExtra("isShowDayType", false);
        // A rentType of 1 selects only ivHourType, 2 only ivDayType and 3 both. Any other value
        // leaves both unselected.
        ivHourType.setSelected(willliveRoomNamesBean.data.rentType == 1 || willliveRoomNamesBean.data.rentType == 3);
        ivDayType.setSelected(willliveRoomNamesBean.data.rentType == 2 || willliveRoomNamesBean.data.rentType == 3);

        mDayPrice = willliveRoomNamesBean.data.dailyPrice;
        mPriceRation = willliveRoomNamesBean.data.priceRation;
        mTimeMorningPrice = willliveRoomNamesBean.data.timeMorningPrice;
        mTimeAfternoonPrice = willliveRoomNamesBean.data.timeAfternoonPrice;
        mTimePriceRation = willliveRoomNamesBean.data.timePriceRation;
        etAmMoney.setText(CommonUtils.getIntStr(mTimeMorningPrice));
        etPmMoney.setText(CommonUtils.getIntStr(mTimeAfternoonPrice));
        // A stored ratio of "0.15" becomes 15.0 after multiplying by 100 and rounding to 2 places
        // with roundByScale. An empty ratio shows "0", and any other value must parse as a double.
        etHourRange.setText(StringUtil.isEmpty(mTimePriceRation) ? "0" : ViewUtil.roundByScale(Double.parseDouble(mTimePriceRation) * 100, 2) + "");

        etDayMoney.setText(CommonUtils.getIntStr(mDayPrice));
        etDayRange.setText(StringUtil.isEmpty(mPriceRation) ? "0" : ViewUtil.roundByScale(Double.parseDouble(mPriceRation) * 100, 2) + "");
        // Moves the cursor to the end of any prefilled text, but only in the morning and daily
        // price fields.
        if (StringUtil.isNotEmpty(etAmMoney.getText().toString().trim())) {
            etAmMoney.setSelection(etAmMoney.getText().toString().trim().length());
        }
        if (StringUtil.isNotEmpty(etDayMoney.getText().toString().trim())) {
            etDayMoney.setSelection(etDayMoney.getText().toString().trim().length());
        }
        ivHourType.setVisibility(isFromPriceDiscipline ? View.GONE : View.VISIBLE);
        ivDayType.setVisibility(isFromPriceDiscipline ? View.GONE : View.VISIBLE);
        // Section visibility comes only from the extras. A hidden section can therefore still
        // belong to a selected type and still be validated.
        llDay.setVisibility(isShowDayType ? View.VISIBLE : View.GONE);
        llHous.setVisibility(isShowHourType ? View.VISIBLE : View.GONE);

    }


    /**
     * Clicking a selector row flips its icon's selected state. Confirm requires at least one type
     * to be selected before checkInput runs.
     */
    @OnClick({R.id.ll_hour_type, R.id.ll_day_type, R.id.tv_confirm})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_hour_type:
                // Returning early keeps the loaded selection fixed in this mode, which matches the
                // hidden icons.
                if (isFromPriceDiscipline)
                    return;
                if (ivHourType.isSelected()) {
                    ivHourType.setSelected(false);
                } else {
                    ivHourType.setSelected(true);
                }
                break;
            case R.id.ll_day_type:
                if (isFromPriceDiscipline)
                    return;
                if (ivDayType.isSelected()) {
                    ivDayType.setSelected(false);
                } else {
                    ivDayType.setSelected(true);
                }

                break;
            case R.id.tv_confirm:
                if (!ivHourType.isSelected() && !ivDayType.isSelected()) {
                    ToastUtil.showShort("请选择出租类型");
                    return;
                }
                // The screen closes and returns the mutated bean only when checkInput passes. On
                // failure the user stays here with a toast shown.
                if (checkInput()) {
                    Intent intent = new Intent();
                    intent.putExtra("willliveRoomNames", willliveRoomNamesBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }


    /**
     * First maps the selection to rentType: both selected gives 3, hour only gives 1, day only
     * gives 2. It then validates the fields for the chosen types, copies them into the bean and
     * returns true. It returns false at the first failing check, after a toast. Because rentType
     * is written before validation, a failed check still leaves the new rentType in the bean.
     */
    private boolean checkInput() {
        if (ivHourType.isSelected() && ivDayType.isSelected()) {
            willliveRoomNamesBean.data.rentType = 3;
        } else if (ivHourType.isSelected()) {
            willliveRoomNamesBean.data.rentType = 1;
        } else if (ivDayType.isSelected()) {
            willliveRoomNamesBean.data.rentType = 2;
        }
        String amMoney = etAmMoney.getText().toString().trim();
        String pmMoney = etPmMoney.getText().toString().trim();
        String hourRange = etHourRange.getText().toString().trim();
        String dayMoney = etDayMoney.getText().toString().trim();
        String dayRange = etDayRange.getText().toString().trim();
        // With both types selected, the morning, afternoon and daily prices must be non-empty and
        // non-zero. Both ratio fields must be non-empty, but a ratio of zero is accepted.
        if (ivHourType.isSelected() && ivDayType.isSelected()) {
            if (StringUtil.isEmpty(amMoney)) {
                ToastUtil.showShort("请填写时租上午时间段价格");
                return false;
            }
            // Zero prices are rejected for every chosen type.
            if (Double.parseDouble(amMoney) == 0) {
                ToastUtil.showShort("价格不能为0");
                return false;
            }
            if (StringUtil.isEmpty(pmMoney)) {
                ToastUtil.showShort("请填写时租下午时间段价格");
                return false;
            }
            // A value of "0.00" parses to 0.0 and is rejected just like "0", while "0.5" passes.
            if (Double.parseDouble(pmMoney) == 0) {
                ToastUtil.showShort("价格不能为0");
                return false;
            }
            if (StringUtil.isEmpty(hourRange)) {
                ToastUtil.showShort("请填写时租节假日价格涨幅");
                return false;
            }
            if (StringUtil.isEmpty(dayMoney)) {
                ToastUtil.showShort("请填写日租价格");
                return false;
            }
            if (Double.parseDouble(dayMoney) == 0) {
                ToastUtil.showShort("价格不能为0");
                return false;
            }
            if (StringUtil.isEmpty(dayRange)) {
                ToastUtil.showShort("请填写日租节假日价格涨幅");
                return false;
            }
            willliveRoomNamesBean.data.dailyPrice = dayMoney;
            // Converts the entered percentage back to a fraction: "15" gives 15.0 / 100, stored as
            // "0.15". The result uses Double's string form, so "10" is stored as "0.1".
            willliveRoomNamesBean.data.priceRation = StringUtil.isEmpty(dayRange) ? "0" : (Double.parseDouble(dayRange) / 100) + "";
            willliveRoomNamesBean.data.timePriceRation = StringUtil.isEmpty(hourRange) ? "0" : (Double.parseDouble(hourRange) / 100) + "";
            willliveRoomNamesBean.data.timeMorningPrice = amMoney;
            willliveRoomNamesBean.data.timeAfternoonPrice = pmMoney;


        } else {
            // With only the hour type selected, a filled daily price is rejected so that the user
            // must select the day type to keep it. The daily values in the bean are then cleared
            // to "". Only the daily price is checked, so leftover text in the daily ratio field is
            // simply dropped.
            if (ivHourType.isSelected()) {
                if (StringUtil.isEmpty(amMoney)) {
                    ToastUtil.showShort("请填写时租上午时间段价格");
                    return false;
                }
                if (Double.parseDouble(amMoney) == 0) {
                    ToastUtil.showShort("价格不能为0");
                    return false;
                }
                if (StringUtil.isEmpty(pmMoney)) {
                    ToastUtil.showShort("请填写时租下午时间段价格");
                    return false;
                }
                if (Double.parseDouble(pmMoney) == 0) {
                    ToastUtil.showShort("价格不能为0");
                    return false;
                }
                if (StringUtil.isEmpty(hourRange)) {
                    ToastUtil.showShort("请填写时租节假日价格涨幅");
                    return false;
                }
                if (StringUtil.isNotEmpty(dayMoney)) {
                    ToastUtil.showShort("如果您要设置日租，请勾选日租");
                    return false;
                }
                willliveRoomNamesBean.data.timePriceRation = StringUtil.isEmpty(hourRange) ? "0" : (Double.parseDouble(hourRange) / 100) + "";
                willliveRoomNamesBean.data.timeMorningPrice = amMoney;
                willliveRoomNamesBean.data.timeAfternoonPrice = pmMoney;
                willliveRoomNamesBean.data.dailyPrice = "";
                willliveRoomNamesBean.data.priceRation = "";

            } else {
                // With only the day type selected, a filled morning or afternoon price is
                // rejected, while leftover hour ratio text is not checked. All three hour values
                // in the bean are cleared to "".
                if (StringUtil.isEmpty(dayMoney)) {
                    ToastUtil.showShort("请填写日租价格");
                    return false;
                }
                if (Double.parseDouble(dayMoney) == 0) {
                    ToastUtil.showShort("价格不能为0");
                    return false;
                }
                if (StringUtil.isEmpty(dayRange)) {
                    ToastUtil.showShort("请填写日租节假日价格涨幅");
                    return false;
                }
                if (StringUtil.isNotEmpty(amMoney) || StringUtil.isNotEmpty(pmMoney)) {
                    ToastUtil.showShort("如果您要设置时租，请勾选时租");
                    return false;
                }
                willliveRoomNamesBean.data.timePriceRation = "";
                willliveRoomNamesBean.data.timeMorningPrice = "";
                willliveRoomNamesBean.data.timeAfternoonPrice = "";
                willliveRoomNamesBean.data.dailyPrice = dayMoney;
                willliveRoomNamesBean.data.priceRation = StringUtil.isEmpty(dayRange) ? "0" : (Double.parseDouble(dayRange) / 100) + "";

            }

        }


        // Execution reaches here only when every check for the selected types has passed and the
        // bean holds the new values.
        return true;
    }


}
