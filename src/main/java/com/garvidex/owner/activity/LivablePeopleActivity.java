/*
 * Edits the number of people a room suits: it pre-fills a positive incoming count, limits input,
 * and on OK returns the typed text to the caller as a result.
 */
package com.garvidex.owner.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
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

public class LivablePeopleActivity extends BaseActivity {

    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.bt_ok)
    Button btOk;

    @Override
    protected int setLayout() {
        return R.layout.activity_livable_people;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Supplies no presenter; this screen makes no presenter calls.
        return null;
    }

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(R.string.publish_tv_number_habitable);

        Intent intent = getIntent();
        int number = intent.getIntExtra("data", 0);
        // A value of 0, which is the default when the data extra is missing, leaves the field
        // empty instead of showing 0.
        if (number > 0) {
            editText.setText(String.valueOf(number));
        }
        // Input passes through ViewUtil's filter and then a length cap of three characters.
        editText.setFilters(new InputFilter[]{
                ViewUtil.getTwoPointFilter(editText), new InputFilter.LengthFilter(3)
        });

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = editText.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.showShort("请填写宜居人数");
                    return;
                }
                // Compared as a double, so any text that parses to zero, such as 0, is rejected.
                if (0d == Double.parseDouble(number)) {
                    ToastUtil.showShort("宜居人数不能为0");
                    return;
                }
                Intent intent = new Intent();
                // The count goes back as the raw string, not an int, under a different key than
                // the incoming data extra.
                intent.putExtra("livableNumber", number);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

}
