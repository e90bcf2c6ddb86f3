/*
 * Lets the user answer yes or no for one of two publishing services and returns that choice to the
 * caller. The service kind and the current answer come in as the extras "action_data_one" and
 * "action_data_two". onCreate picks the title, label and rule page from the kind and marks the
 * current answer. A tap on either row marks it, and setBackData returns both values under the same
 * keys with RESULT_OK and closes the screen. The toolbar menu opens the matching rule page in
 * HtmlNomalActivity.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.mvp.presenter.AddBedPresenter;

public class PublicServiceActivity extends BaseActivity<AddBedPresenter> {

    @BindView(R.id.iv_yes)
    ImageView ivYes;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_yes)
    LinearLayout llYes;
    @BindView(R.id.ll_no)
    LinearLayout llNo;

    /**
     * A service type of 0 selects the first service and any other value the second; mType holds
     * the answer, 0 for no and 1 for yes.
     */
    private int mServiceType, mType;

    @Override
    protected int setLayout() {
        return R.layout.activity_public_service;
    }

    @Override
    protected AddBedPresenter getPresenter() {
        return new AddBedPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mServiceType = getIntent().getIntExtra("action_data_one", 0);
        mType = getIntent().getIntExtra("action_data_two", 0);
        // 0 = no, 1 = yes; any other value leaves both unselected
        if (mType == 0 || mType == 1) {
            // For example, mType 1 gives the yes icon the selected image and the no icon the
            // unselected one; mType 0 gives the reverse.
            ivYes.setImageResource(mType == 1 ? R.drawable.anniu_yes : R.drawable.anniu_no);
            ivNo.setImageResource(mType == 0 ? R.drawable.anniu_yes : R.drawable.anniu_no);
        } else {
            ivYes.setImageResource(R.drawable.anniu_no);
            ivNo.setImageResource(R.drawable.anniu_no);
        }
        tvTitle.setText(getString(mServiceType == 0 ? R.string.publish_house_quick : R.string.publish_house_meet));
        tvName.setText(getString(mServiceType == 0 ? R.string.publish_house_whether_speed_housing : R.string.publish_house_jiesong));
        // The icon is set on item 0 right after inflating, so the menu must contain at least one
        // item.
        toolbar.inflateMenu(R.menu.s_rule);
        toolbar.getMenu().getItem(0).setIcon(R.drawable.guizhe);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.ac_toolbar_detail:
                        Intent intent = new Intent(PublicServiceActivity.this, HtmlNomalActivity.class);
                        intent.putExtra("url", mServiceType == 0 ? "http://www.rental-app.example/rule/quickOrderRule.html" : "http://www.rental-app.example/rule/pushService.html");
                        intent.putExtra("title", getString(mServiceType == 0 ? R.string.publish_house_quick_rule : R.string.publish_house_meet_rule));
                        startActivity(intent);
                        return true;
                }
                // Returning false leaves other items unconsumed so the toolbar can pass them on.
                return false;
            }
        });
    }

    @OnClick({R.id.ll_yes, R.id.ll_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_yes:
                ivYes.setImageResource(R.drawable.anniu_yes);
                ivNo.setImageResource(R.drawable.anniu_no);
                // Set before setBackData, which copies it into the result.
                mType = 1;
                setBackData();
                break;
            case R.id.ll_no:
                ivYes.setImageResource(R.drawable.anniu_no);
                ivNo.setImageResource(R.drawable.anniu_yes);
                mType = 0;
                setBackData();
                break;
        }
    }

    private void setBackData() {
        Intent intent = new Intent();
        // The same keys as the incoming extras, so the caller reads the result the same way it
        // built the request.
        intent.putExtra("action_data_one", mServiceType);
        intent.putExtra("action_data_two", mType);
        setResult(RESULT_OK, intent);
        finish();
    }
}
