/*
 * Collects a daily price and a holiday markup ratio and returns both to the caller as the String
 * extras "dayPrice" and "priceRation". Values passed in under the same keys prefill the fields, so
 * the caller can reopen the screen with its earlier answer. The OK button validates both fields
 * before the result is set and the screen finishes.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;

public class DailyPriceActivity extends BaseActivity {
    @BindView(R.id.et_daily_price)
    EditText etDailyPrice;
    @BindView(R.id.et_price_ration)
    EditText etPriceRation;
    @BindView(R.id.bt_ok)
    Button btOk;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("日价金额");
        // Both fields use ViewUtil's filter followed by a length cap: five characters for the
        // price, three for the ratio.
        etDailyPrice.setFilters(new InputFilter[]{
                ViewUtil.getTwoPointFilter(etDailyPrice),
                new InputFilter.LengthFilter(5)});
        etPriceRation.setFilters(new InputFilter[]{
                ViewUtil.getTwoPointFilter(etPriceRation),
                new InputFilter.LengthFilter(3)});
        if (getIntent()!=null){
            String dayPrice = getIntent().getStringExtra("dayPrice");
            String priceRation = getIntent().getStringExtra("priceRation");
            if (StringUtil.isNotEmpty(dayPrice)) {
                etDailyPrice.setText(dayPrice);
                // Only the prefilled price gets its cursor moved to the end; the ratio field keeps
                // its default cursor position.
                etDailyPrice.setSelection(etDailyPrice.getText().toString().trim().length());
            }
            if (StringUtil.isNotEmpty(priceRation)){
                etPriceRation.setText(priceRation);
            }
        }
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = etDailyPrice.getText().toString();
                if (TextUtils.isEmpty(string)) {
                    ToastUtil.showShort("请设置价格");
                    return;
                }else if(Double.valueOf(string)==0){
                    ToastUtil.showShort("价格必须大于零");
                    return;
                }
                String ration = etPriceRation.getText().toString(); //节假日涨幅
                // The ratio is only checked for being non-empty, so "0" is accepted.
                if (TextUtils.isEmpty(ration)) {
                    ToastUtil.showShort("请填写节假日涨幅");
                    return;
                }
                // Both values go back as the raw typed strings, unparsed.
                Intent intent = new Intent();
                intent.putExtra("dayPrice", string);
                intent.putExtra("priceRation", ration);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * No presenter: nothing is fetched or sent from this screen.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_daily_price;
    }
}
