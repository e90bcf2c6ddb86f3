/*
 * Edits the rentable area for a rental listing and hands it back to the caller as an activity
 * result. A value passed in the "data" extra prefills the field, and typing is limited by
 * ViewUtil.getTwoPointFilter and a six-character cap. Pressing OK rejects an empty or zero value
 * with a toast, and otherwise returns the text as the "rentalArea" extra with RESULT_OK.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;

/**
 * 出租房屋-出租面积
 */
public class RentHouseAreaActivity extends BaseActivity {

    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.bt_ok)
    Button btOk;

    /**
     * 控制小数位，最多两位
     */
    private InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            String[] str = dest.toString().split("\\.");
            if (str.length > 1 && str[1].length() == 2) {
                return "";
            }else {
                return null;
            }
        }
    };
    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(R.string.publish_housing_rentable_area);
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) editText.setText(data);
        // setFilters replaces any filters from the layout and is applied after the prefill, so
        // text from the data extra is not cut by them; the cap counts the decimal point, so 1234.5
        // fits but 12345.67 does not.
        editText.setFilters(new InputFilter[]{ViewUtil.getTwoPointFilter(editText),new InputFilter.LengthFilter(6)});
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = editText.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showShort("请输入出租面积");
                    return;
                }
                // The number is parsed only to test for zero, and the original text is what gets
                // returned: 0.00 is rejected, while 1.50 comes back as "1.50".
                double aDouble = Double.parseDouble(text);
                if (aDouble==0){
                    ToastUtil.showShort("出租面积不能为0");
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("rentalArea",text);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_rent_area;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter, since this screen makes no requests and only returns local input.
        return null;
    }
}
