/*
 * Edits one room's pricing and booking rules and saves them through PriceDisciplinePresenter.
 * onCreate fills a SaveHousePriceRulesBody draft and mirrors it into the TextViews. The draft
 * comes either from a GetRoomInfoResult passed in or, when none arrives, from houseId, roomNameId
 * and rentType extras. Each row either opens a picker whose choice writes straight into the draft,
 * or starts a sub-screen whose result onActivityResult copies into both the view and the draft.
 * Saving checks the shown prices for the rent type and the cancel-order choice, then sends the
 * draft. On a success code, handleMessage folds the draft back into the room bean, returns it as
 * the result and finishes.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.SaveHousePriceRulesBody;
import com.garvidex.owner.entity.GetRoomInfoResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.PriceDisciplinePresenter;
import com.garvidex.owner.utils.CommonUtils;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;
import com.garvidex.owner.view.pickerview.OptionsPickerView;

import java.util.ArrayList;

/**
 * The draft body is the single object that pickers, sub-screen results and onCreate all write to.
 * The presenter receives it on save, so any field not set here is sent with the body's own
 * default.
 */
public class PriceDisciplineActivity extends BaseActivity<PriceDisciplinePresenter> implements IView {


    @BindView(R.id.rl_add_guest)
    RelativeLayout rlAddGuest;
    @BindView(R.id.tv_add_guest)
    TextView tvAddGuest;
    @BindView(R.id.rl_other_expenses)
    RelativeLayout rlOtherExpenses;
    @BindView(R.id.tv_other_expenses)
    TextView tvOtherExpenses;
    @BindView(R.id.rl_hide_tip)
    RelativeLayout rlHideTip;
    @BindView(R.id.tv_hide_tip)
    TextView tvHideTip;
    @BindView(R.id.rg_clip_coupons)
    RadioGroup rgClipCoupons;
    @BindView(R.id.bt_ok)
    TextView btOK;
    @BindView(R.id.tv_time_price)
    TextView tvTimePrice;
    @BindView(R.id.tv_day_price)
    TextView tvDayPrice;
    @BindView(R.id.fl_time_price)
    LinearLayout flTimePrice;
    @BindView(R.id.fl_day_price)
    LinearLayout flDayPrice;
    @BindView(R.id.rl_cancel_order)
    RelativeLayout rlCancelOrder;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.rl_deposit)
    RelativeLayout rlDeposit;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.rl_fkwy)
    RelativeLayout rlFkwy;

    /**
     * Both pickers are built once in onCreate, after the draft is filled, and are reused on every
     * tap.
     */
    private OptionsPickerView<String> mAddGuestPickerView,mOrderPickerView;
    private ArrayList<String> mGuestList,mOrderList;
    /**
     * Holds the room passed between this screen and RentTypeInfoActivity. It is replaced by each
     * price result and returned to the caller after a successful save.
     */
    private GetRoomInfoResult willliveRoomNamesBean;
    /**
     * The default is overwritten in onCreate by the bean's rentType or by the rentType extra. A
     * missing extra gives 0, which every later check treats like mode 3.
     */
    private int mRentType = 1;//出租方式(1=时间,2=日,3=日+时间)
    private SaveHousePriceRulesBody saveHousePriceRulesBody = new SaveHousePriceRulesBody();
    /**
     * Request codes let onActivityResult tell the sub-screens apart, so they must stay distinct.
     */
    private final int rC_1 = 1;
    private final int rC_2 = 2;
    private final int rC_3 = 3;
    private final int rC_4 = 4;
    private final int rC_day_price = 5;
    private final int rC_time_price = 6;
    /**
     * Only decides whether the cancel-order row starts filled; nothing else reads it.
     */
    private boolean mIsEdit;

    @Override
    protected PriceDisciplinePresenter getPresenter() {
        return new PriceDisciplinePresenter();
    }

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText(R.string.publish_housing_price_discipline);

        Intent intent = getIntent();
        willliveRoomNamesBean = (GetRoomInfoResult) intent.getSerializableExtra("willliveRoomNames");
        mIsEdit = intent.getBooleanExtra("isEdit",false);

        btOK.setText(getString(R.string.save));

        // A bean counts as usable only if its data is present; otherwise the screen starts from
        // the id extras.
        if (willliveRoomNamesBean != null && willliveRoomNamesBean.data != null) {
            saveHousePriceRulesBody.houseId = willliveRoomNamesBean.data.houseId;
            saveHousePriceRulesBody.roomNameId = willliveRoomNamesBean.data.id;
            saveHousePriceRulesBody.willliveRoomName.isReceptimGuests = willliveRoomNamesBean.data.isReceptimGuests;
            saveHousePriceRulesBody.willliveRoomName.isClipCoupons = willliveRoomNamesBean.data.isClipCoupons;
            // An empty string maps to 0 before parsing; a non-numeric string would make parseInt
            // throw and abort onCreate.
            saveHousePriceRulesBody.willliveRoomName.isCancelOrder = Integer.parseInt(StringUtil.isEmpty(willliveRoomNamesBean.data.isCancelOrder) ? "0" : willliveRoomNamesBean.data.isCancelOrder);
            saveHousePriceRulesBody.willliveRoomName.outherAmountDes = willliveRoomNamesBean.data.outherAmountDes;
            saveHousePriceRulesBody.willliveRoomName.isAddGuest = Integer.parseInt(StringUtil.isEmpty(willliveRoomNamesBean.data.isAddGuest) ? "0" : willliveRoomNamesBean.data.isAddGuest);
            saveHousePriceRulesBody.willliveRoomName.outherDes = willliveRoomNamesBean.data.outherDes;
            saveHousePriceRulesBody.willliveRoomName.remarks = willliveRoomNamesBean.data.remarks;
            mRentType = willliveRoomNamesBean.data.rentType;
            saveHousePriceRulesBody.willliveRoomName.rentType = mRentType;
            double d = willliveRoomNamesBean.data.deposit;
            saveHousePriceRulesBody.willliveRoomName.deposit = d;
            // A zero deposit shows only a hint, so the row's text stays empty; a deposit of 200.0
            // displays as "200.0元".
            if (d == 0) {
                tvDeposit.setHint("不收取押金");
            } else {
                tvDeposit.setText(d + "元");
            }

            // Outside edit mode the row is left blank, which makes the save check below force the
            // owner to choose.
            if (mIsEdit) {
                tvCancelOrder.setText(saveHousePriceRulesBody.willliveRoomName.isCancelOrder == 1 ? "是" : "否");
            }else {
                tvCancelOrder.setText("");
            }

            // 1 shows as allowed and anything else as not allowed, matching index 1 of the
            // add-guest picker list.
            tvAddGuest.setText(saveHousePriceRulesBody.willliveRoomName.isAddGuest == 1 ? "允许" : "不允许");

            if (!TextUtils.isEmpty(willliveRoomNamesBean.data.outherAmountDes)) {
                tvOtherExpenses.setText(willliveRoomNamesBean.data.outherAmountDes);
            }

            if (!TextUtils.isEmpty(willliveRoomNamesBean.data.remarks)) {
                tvHideTip.setText(willliveRoomNamesBean.data.remarks);
            }

            // Modes 1 and 2 fill one price row; any other value fills both, so mode 3 carries time
            // and day prices.
            if (mRentType == 1) {//1=时间
                setTimePrice(willliveRoomNamesBean.data.timeMorningPrice,willliveRoomNamesBean.data.timeAfternoonPrice,willliveRoomNamesBean.data.timePriceRation);
            } else if (mRentType == 2) {//2=日
                setDayPrice(willliveRoomNamesBean.data.dailyPrice,willliveRoomNamesBean.data.priceRation);
            } else {//3=日+时间
                setTimePrice(willliveRoomNamesBean.data.timeMorningPrice,willliveRoomNamesBean.data.timeAfternoonPrice,willliveRoomNamesBean.data.timePriceRation);
                setDayPrice(willliveRoomNamesBean.data.dailyPrice,willliveRoomNamesBean.data.priceRation);
            }

        } else {
            // New-room path: only the ids and rent type are known, so the price rows stay empty
            // until set on the sub-screen.
            saveHousePriceRulesBody.houseId = intent.getStringExtra("houseId");
            saveHousePriceRulesBody.roomNameId = intent.getStringExtra("roomNameId");
            mRentType = intent.getIntExtra("rentType", 0);
            saveHousePriceRulesBody.willliveRoomName.rentType = mRentType;
            // RentTypeInfoActivity fills in the prices of a room: a new one holds just the rent type.
            willliveRoomNamesBean = new GetRoomInfoResult();
            willliveRoomNamesBean.data = new GetRoomInfoResult.DataBean();
            willliveRoomNamesBean.data.rentType = mRentType;
        }

        // Only modes 1 and 2 hide a row; any other mode keeps both rows as the layout defines
        // them.
        if (mRentType == 1) {
            flDayPrice.setVisibility(View.GONE);
            flTimePrice.setVisibility(View.VISIBLE);
        } else if (mRentType == 2) {
            flDayPrice.setVisibility(View.VISIBLE);
            flTimePrice.setVisibility(View.GONE);
        }

        // The pickers write into saveHousePriceRulesBody, so they are created only after the draft
        // exists.
        initOrderPickerView();
        initAddGuestPickerView();

    }

    /**
     * The row shows both prices through CommonUtils.getIntStr, while the draft keeps the three
     * arguments exactly as given.
     */
    private void setTimePrice(String timeMorningPrice,String timeAfternoonPrice,String timePriceRation) {
        tvTimePrice.setText(CommonUtils.getIntStr(timeMorningPrice) + "元-" + CommonUtils.getIntStr(timeAfternoonPrice) + "元");
        saveHousePriceRulesBody.willliveRoomName.timeMorningPrice = timeMorningPrice;
        saveHousePriceRulesBody.willliveRoomName.timeAfternoonPrice = timeAfternoonPrice;
        saveHousePriceRulesBody.willliveRoomName.timePriceRation = timePriceRation;
    }

    /**
     * Unlike setTimePrice, the draft's dailyPrice stores the same getIntStr form that the row
     * displays.
     */
    private void setDayPrice(String dailyPrice,String priceRation) {
        tvDayPrice.setText(CommonUtils.getIntStr(dailyPrice) + "元");
        saveHousePriceRulesBody.willliveRoomName.dailyPrice = CommonUtils.getIntStr(dailyPrice);
        saveHousePriceRulesBody.willliveRoomName.priceRation = priceRation;
    }

    @OnClick({R.id.bt_ok, R.id.fl_day_price, R.id.tv_day_price, R.id.fl_time_price, R.id.tv_time_price
            ,R.id.rl_add_guest, R.id.rl_cancel_order, R.id.rl_deposit
            ,R.id.rl_fkwy, R.id.rl_other_expenses, R.id.rl_hide_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Validation reads the TextViews, not the draft, so a row counts as set once it shows
            // any text.
            case R.id.bt_ok:
                // Mode 1 needs the time price, mode 2 the day price, and every other mode needs
                // both, checked time first.
                if (mRentType == 1) {
                    if (TextUtils.isEmpty(tvTimePrice.getText().toString())) {
                        ToastUtil.showShort("请设置时价");
                        return;
                    }
                } else if (mRentType == 2) {
                    if (TextUtils.isEmpty(tvDayPrice.getText().toString())) {
                        ToastUtil.showShort("请设置日价");
                        return;
                    }
                }else {
                    if (TextUtils.isEmpty(tvTimePrice.getText().toString())) {
                        ToastUtil.showShort("请设置时价");
                        return;
                    }

                    if (TextUtils.isEmpty(tvDayPrice.getText().toString())) {
                        ToastUtil.showShort("请设置日价");
                        return;
                    }
                }

                // The cancel-order row is empty only when not editing and no picker choice has
                // been made yet.
                if (TextUtils.isEmpty(tvCancelOrder.getText().toString())) {
                    ToastUtil.showShort("请设置是否可取消订单");
                    return;
                }

                // The reply arrives later in handleMessage; nothing here waits for it or blocks a
                // second tap.
                mPresenter.saveHousePriceRules(Message.obtain(this,saveHousePriceRulesBody));
                break;
            // The whole current bean is passed so the sub-screen starts from the latest prices.
            // The request code selects the matching branch in onActivityResult.
            case R.id.fl_day_price:
            case R.id.tv_day_price:
                // The day-price screen also shows the hour type only in mode 3.
                startActivityForResult(new Intent(this, RentTypeInfoActivity.class)
                        .putExtra("willliveRoomNames", willliveRoomNamesBean)
                        .putExtra("isFromPriceDiscipline", true)
                        .putExtra("isShowHourType", mRentType == 3)
                        .putExtra("isShowDayType", true), rC_day_price);

                break;
            case R.id.fl_time_price:
            case R.id.tv_time_price:
                // Mirror of the day-price launch: the hour type always shows, and the day type
                // shows only in mode 3.
                startActivityForResult(new Intent(this, RentTypeInfoActivity.class)
                        .putExtra("willliveRoomNames", willliveRoomNamesBean)
                        .putExtra("isFromPriceDiscipline", true)
                        .putExtra("isShowHourType", true)
                        .putExtra("isShowDayType", mRentType == 3), rC_time_price);

                break;
            case R.id.rl_add_guest:

                // The picker writes the chosen index into isAddGuest, so closing it without a
                // choice leaves the draft unchanged.
                if (mAddGuestPickerView != null) {
                    mAddGuestPickerView.show();
                }

                break;
            case R.id.rl_cancel_order:

                if (mOrderPickerView != null) {
                    mOrderPickerView.show();
                }
                break;
            case R.id.rl_deposit:
                // The deposit goes out as a double but comes back as a String extra named "data",
                // parsed in onActivityResult.
                Intent intentDeposit = new Intent(this, CashPledgeActivity.class);
                intentDeposit.putExtra("data", saveHousePriceRulesBody.willliveRoomName.deposit);
                startActivityForResult(intentDeposit, rC_4);
                break;
            case R.id.rl_other_expenses:
                Intent intentExpenses = new Intent(this, InputTextActivity.class);
                // The input_action value tells InputTextActivity which text it is editing. The
                // current text is sent only when there is one, so an empty field opens blank.
                intentExpenses.putExtra("input_action", 8);
                if (!TextUtils.isEmpty(saveHousePriceRulesBody.willliveRoomName.outherAmountDes)) {
                    intentExpenses.putExtra("input_data", saveHousePriceRulesBody.willliveRoomName.outherAmountDes);
                }
                startActivityForResult(intentExpenses, rC_1);

                break;
            case R.id.rl_hide_tip:
                Intent intentHide = new Intent(this, InputTextActivity.class);
                // The same text screen is reused for remarks with a different action value, and
                // its result comes back under rC_3.
                intentHide.putExtra("input_action", 10);
                if (!TextUtils.isEmpty(saveHousePriceRulesBody.willliveRoomName.remarks)) {
                    intentHide.putExtra("input_data", saveHousePriceRulesBody.willliveRoomName.remarks);
                }
                startActivityForResult(intentHide, rC_3);
                break;
            case R.id.rl_fkwy:
                // Ignores a rapid second tap so the rules page is not opened twice.
                if (ViewUtil.isDoubleClick()) {
                    return;
                }
                Intent intent1 = new Intent(this, HtmlNomalActivity.class);
                intent1.putExtra("url", "http://www.owner-app.example/rule/tenantDefaultRule.html");
                intent1.putExtra("title", getString(R.string.publish_tv_fkwy));
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled sub-screen leaves both the rows and the draft as
        // they were, and the data Intent is assumed present on OK.
        if (resultCode == -1) {

            switch (requestCode) {
                case rC_1:
                    tvOtherExpenses.setText(data.getStringExtra("input_data"));
                    // The draft is read back from the TextView, so a missing extra is stored as ""
                    // rather than null.
                    saveHousePriceRulesBody.willliveRoomName.outherAmountDes = tvOtherExpenses.getText().toString();
                    break;
                case rC_3:
                    tvHideTip.setText(data.getStringExtra("input_data"));
                    saveHousePriceRulesBody.willliveRoomName.remarks = tvHideTip.getText().toString();
                    break;
                case rC_4:
                    String dataDeposit = data.getStringExtra("data");
                    if (StringUtil.isEmpty(dataDeposit)) {
                        tvDeposit.setText(null);
                    } else {
                        tvDeposit.setText(dataDeposit);
                    }
                    // Empty input means no deposit and stores 0; "150" becomes 150.0; a
                    // non-numeric string would make parseDouble throw.
                    saveHousePriceRulesBody.willliveRoomName.deposit = StringUtil.isEmpty(dataDeposit) ? 0 : Double.parseDouble(dataDeposit);
                    break;
                case rC_day_price:
                    // The returned bean replaces the stored one, so the next price launch and the
                    // final result carry these edits.
                    willliveRoomNamesBean = (GetRoomInfoResult) data.getSerializableExtra("willliveRoomNames");
                    String dayPrice = CommonUtils.getIntStr(willliveRoomNamesBean.data.dailyPrice);
                    String priceRation2 = willliveRoomNamesBean.data.priceRation;
                    tvDayPrice.setText(StringUtil.isNotEmpty(dayPrice) ? dayPrice + "元" : "");
                    saveHousePriceRulesBody.willliveRoomName.dailyPrice = dayPrice;
                    // The ratio is sent as Double's text form, so "1" becomes "1.0", "0.8" stays
                    // "0.8", and an empty value becomes "0".
                    saveHousePriceRulesBody.willliveRoomName.priceRation = StringUtil.isEmpty(priceRation2) ? "0" : String.valueOf(Double.valueOf(priceRation2));

                    // 日租+时租时一并同步时价
                    if (3 == willliveRoomNamesBean.data.rentType) {
                        String timeMorningPrice = CommonUtils.getIntStr(willliveRoomNamesBean.data.timeMorningPrice);
                        String timeAfternoonPrice = CommonUtils.getIntStr(willliveRoomNamesBean.data.timeAfternoonPrice);
                        String priceRation = willliveRoomNamesBean.data.timePriceRation;
                        tvTimePrice.setText(timeMorningPrice + "元-" + timeAfternoonPrice + "元");
                        saveHousePriceRulesBody.willliveRoomName.timeMorningPrice = timeMorningPrice;
                        saveHousePriceRulesBody.willliveRoomName.timeAfternoonPrice = timeAfternoonPrice;
                        saveHousePriceRulesBody.willliveRoomName.timePriceRation = StringUtil.isEmpty(priceRation) ? "0" : String.valueOf(Double.valueOf(priceRation));
                    }

                    break;
                case rC_time_price:
                    willliveRoomNamesBean = (GetRoomInfoResult) data.getSerializableExtra("willliveRoomNames");
                    String timeMorningPrice = CommonUtils.getIntStr(willliveRoomNamesBean.data.timeMorningPrice);
                    String timeAfternoonPrice = CommonUtils.getIntStr(willliveRoomNamesBean.data.timeAfternoonPrice);
                    String priceRation3 = willliveRoomNamesBean.data.timePriceRation;
                    // Unlike setTimePrice, this branch stores the getIntStr forms in the draft, so
                    // the draft matches what the row shows.
                    tvTimePrice.setText(timeMorningPrice + "元-" + timeAfternoonPrice + "元");
                    saveHousePriceRulesBody.willliveRoomName.timeMorningPrice = timeMorningPrice;
                    saveHousePriceRulesBody.willliveRoomName.timeAfternoonPrice = timeAfternoonPrice;
                    saveHousePriceRulesBody.willliveRoomName.timePriceRation = StringUtil.isEmpty(priceRation3) ? "0" : String.valueOf(Double.valueOf(priceRation3));

                    // 日租+时租时一并同步日价
                    if (3 == willliveRoomNamesBean.data.rentType) {
                        String dayPrice2 = CommonUtils.getIntStr(willliveRoomNamesBean.data.dailyPrice);
                        String priceRation = willliveRoomNamesBean.data.priceRation;
                        tvDayPrice.setText(StringUtil.isNotEmpty(dayPrice2) ? dayPrice2 + "元" : "");
                        saveHousePriceRulesBody.willliveRoomName.dailyPrice = dayPrice2;
                        saveHousePriceRulesBody.willliveRoomName.priceRation = StringUtil.isEmpty(priceRation) ? "0" : String.valueOf(Double.valueOf(priceRation));
                    }
                    break;
            }
        }
    }

    /**
     * The list order is the contract: index 0 means no and index 1 means yes, matching how
     * onCreate maps isCancelOrder.
     */
    private void initOrderPickerView() {
        mOrderList = new ArrayList<>();
        mOrderList.add("否");
        mOrderList.add("是");
        mOrderPickerView = new OptionsPickerView<>(this);
        mOrderPickerView.setCancelable(true);
        mOrderPickerView.setTitle("");
        mOrderPickerView.setPicker(mOrderList);
        mOrderPickerView.setCyclic(false);
        mOrderPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                String order = mOrderList.get(options1);
                tvCancelOrder.setText(order);
                // The selected index itself is stored, so reordering mOrderList would silently
                // flip the saved meaning.
                saveHousePriceRulesBody.willliveRoomName.isCancelOrder = options1;
            }
        });
    }

    /**
     * Same pattern as the order picker: index 0 is not allowed and index 1 is allowed, and
     * isAddGuest stores that index.
     */
    private void initAddGuestPickerView() {
        mGuestList = new ArrayList<>();
        mGuestList.add("不允许");
        mGuestList.add("允许");
        mAddGuestPickerView = new OptionsPickerView<>(this);
        mAddGuestPickerView.setCancelable(true);
        mAddGuestPickerView.setTitle("");
        mAddGuestPickerView.setPicker(mGuestList);
        mAddGuestPickerView.setCyclic(false);
        mAddGuestPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                String guest = mGuestList.get(options1);
                tvAddGuest.setText(guest);
                saveHousePriceRulesBody.willliveRoomName.isAddGuest = options1;
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_price_discipline;
    }

    @Override
    public void showLoading(boolean isInProgress, int rCode) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // The presenter's reply object is assumed to be a BaseEntity; code 1 is success, and any
        // other code leaves the screen open without feedback.
        BaseEntity baseEntity = (BaseEntity) message.obj;

        if (baseEntity.code == 1) {
            Intent intent = new Intent();
            if (willliveRoomNamesBean == null) {
                ToastUtil.showShort(baseEntity.msg);
            } else {
                ToastUtil.showShort(baseEntity.msg);
                // The int flags are written back as strings, so isAddGuest 1 becomes "1", the form
                // onCreate parses next time.
                willliveRoomNamesBean.data.isAddGuest = saveHousePriceRulesBody.willliveRoomName.isAddGuest + "";
                willliveRoomNamesBean.data.deposit = saveHousePriceRulesBody.willliveRoomName.deposit;
                willliveRoomNamesBean.data.isReceptimGuests = saveHousePriceRulesBody.willliveRoomName.isReceptimGuests;
                willliveRoomNamesBean.data.isClipCoupons = saveHousePriceRulesBody.willliveRoomName.isClipCoupons;
                willliveRoomNamesBean.data.isCancelOrder = saveHousePriceRulesBody.willliveRoomName.isCancelOrder + "";
                willliveRoomNamesBean.data.outherAmountDes = saveHousePriceRulesBody.willliveRoomName.outherAmountDes;
                willliveRoomNamesBean.data.outherDes = saveHousePriceRulesBody.willliveRoomName.outherDes;
                willliveRoomNamesBean.data.remarks = saveHousePriceRulesBody.willliveRoomName.remarks;
                willliveRoomNamesBean.data.timeMorningPrice = saveHousePriceRulesBody.willliveRoomName.timeMorningPrice;
                willliveRoomNamesBean.data.timeAfternoonPrice = saveHousePriceRulesBody.willliveRoomName.timeAfternoonPrice;
                willliveRoomNamesBean.data.timePriceRation = saveHousePriceRulesBody.willliveRoomName.timePriceRation;
                willliveRoomNamesBean.data.dailyPrice = saveHousePriceRulesBody.willliveRoomName.dailyPrice;
                willliveRoomNamesBean.data.priceRation = saveHousePriceRulesBody.willliveRoomName.priceRation;
            }
            // The updated bean goes back under the same key it arrived with, so the caller can
            // reopen this screen with it.
            intent.putExtra("willliveRoomNames", willliveRoomNamesBean);
            // Finishing with RESULT_OK happens only on success; a failed save keeps the owner's
            // edits on screen for another try.
            setResult(-1, intent);
            finish();
        }

    }
}
