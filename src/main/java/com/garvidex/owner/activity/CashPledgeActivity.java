/*
 * Edits a single deposit amount and hands it back to the calling screen as a result. The deposit
 * arrives as a double extra under "data" and is shown in the field only when it is non-zero. It
 * goes back as a String extra under the same key: the typed text from the toolbar's complete item,
 * or an empty string from the clear button.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;

public class CashPledgeActivity extends BaseActivity {
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.button)
    Button button;
    /**
     * Stays 0.0 when no deposit was passed, and a passed zero is treated the same way: both leave
     * the field empty.
     */
    private double deposit = 0.0;
    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first because tvTitle and toolbar are inherited from BaseActivity and are used
        // right after.
        super.onCreate(savedInstanceState);
        tvTitle.setText(R.string.publish_tv_deposit);
        if (getIntent() != null) {
            deposit = getIntent().getDoubleExtra("data",0);
        }
        toolbar.inflateMenu(R.menu.s_sure);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.ac_toolbar_complete) {
                    clickComplete();
                    return true;
                }
                return false;
            }
        });
        // Typed input goes through ViewUtil's filter and then a cap of four characters.
        editText.setFilters(new InputFilter[]{
                ViewUtil.getTwoPointFilter(editText),
                new InputFilter.LengthFilter(4)});
        if (0.0 != deposit) {
            // Concatenating a double keeps its decimal part, so a deposit of 300 becomes the text
            // "300.0".
            editText.setText(deposit+"");
        }
        CharSequence text = editText.getText();
        int length = text.toString().trim().length();
        // Puts the cursor after the text; the trimmed length is never longer than the text, so the
        // index stays in range.
        editText.setSelection(length);

        // Clears the deposit without reading the field: an empty text, which the caller stores as 0.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("data", "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }

    /**
     * Returns the field's text unparsed; an empty field keeps the screen open and shows a toast
     * instead.
     */
    private void clickComplete() {
        String string = editText.getText().toString();
        if (!TextUtils.isEmpty(string)) {
            Intent intent = new Intent();
            intent.putExtra("data", string);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtil.showShort("请填写押金");
        }

    }

    /**
     * No presenter: this screen only passes values back through its Intent result.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cash_pledge;
    }
}
