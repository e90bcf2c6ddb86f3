/*
 * Lets the user set counts for five room kinds, labelled in the key comments as bedroom, living
 * room, bathroom, kitchen and balcony, and returns them to the caller. Starting counts come from
 * the launching intent under the public key constants, each defaulting to 1. The count TextViews
 * are the only state: plus and minus clicks parse their text, change it by one and write it back.
 * Confirm requires at least one bedroom and one bathroom, then returns all five counts under the
 * same keys with RESULT_OK.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.ToastUtil;

public class HouseDoorModelActivity extends BaseActivity {

    @BindView(R.id.tv_num_ws)
    TextView tvNumWs;
    @BindView(R.id.tv_num_kt)
    TextView tvNumKt;
    @BindView(R.id.tv_num_wsj)
    TextView tvNumWsj;
    @BindView(R.id.tv_num_cf)
    TextView tvNumCf;
    @BindView(R.id.tv_num_yt)
    TextView tvNumYt;
    @BindView(R.id.bt_ok)
    TextView btOk;
    @BindView(R.id.iv_add_ws)
    ImageView ivAddWs;
    @BindView(R.id.iv_reduce_ws)
    ImageView ivReduceWs;
    @BindView(R.id.iv_add_kt)
    ImageView ivAddKt;
    @BindView(R.id.iv_reduce_kt)
    ImageView ivReduceKt;
    @BindView(R.id.iv_add_wsj)
    ImageView ivAddWsj;
    @BindView(R.id.iv_reduce_wsj)
    ImageView ivReduceWsj;
    @BindView(R.id.iv_add_cf)
    ImageView ivAddCf;
    @BindView(R.id.iv_reduce_cf)
    ImageView ivReduceCf;
    @BindView(R.id.iv_add_yt)
    ImageView ivAddYt;
    @BindView(R.id.iv_reduce_yt)
    ImageView ivReduceYt;


    /**
     * The same keys serve as input extras and as result extras, so a caller sends starting counts
     * and reads results back with these constants.
     */
    public static final String ROOM_MUMBER = "roomMumber";//卧室数量
    public static final String OFFICE_MUMBER = "officeMumber";//客厅数量
    public static final String TOILET_MUMBER = "toiletMumber";//卫生间数量
    public static final String KITCHEN_MUMBER = "kitchenMumber";//厨房数量
    public static final String BALCONG_MUMBER = "balcongMumber";//阳台数量

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(R.string.publish_house_door_model);

        Intent intent = getIntent();
        // A missing extra shows 1, not 0.
        tvNumWs.setText(String.valueOf(intent.getIntExtra(ROOM_MUMBER,1)));
        tvNumKt.setText(String.valueOf(intent.getIntExtra(OFFICE_MUMBER,1)));
        tvNumWsj.setText(String.valueOf(intent.getIntExtra(TOILET_MUMBER,1)));
        tvNumCf.setText(String.valueOf(intent.getIntExtra(KITCHEN_MUMBER,1)));
        tvNumYt.setText(String.valueOf(intent.getIntExtra(BALCONG_MUMBER,1)));

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts are parsed back from the TextViews and only bedrooms and bathrooms are
                // checked; e.g. 0 bedrooms with 2 bathrooms shows the toast and keeps the screen
                // open.
                Integer roomMumber=Integer.valueOf(tvNumWs.getText().toString());
                Integer toiletMumber=Integer.valueOf(tvNumWsj.getText().toString());
                if(roomMumber>0&&toiletMumber>0) {
                    Intent intent = new Intent();
                    intent.putExtra(ROOM_MUMBER, Integer.valueOf(tvNumWs.getText().toString()));
                    intent.putExtra(OFFICE_MUMBER, Integer.valueOf(tvNumKt.getText().toString()));
                    intent.putExtra(TOILET_MUMBER, Integer.valueOf(tvNumWsj.getText().toString()));
                    intent.putExtra(KITCHEN_MUMBER, Integer.valueOf(tvNumCf.getText().toString()));
                    intent.putExtra(BALCONG_MUMBER, Integer.valueOf(tvNumYt.getText().toString()));

                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                   ToastUtil.showShort("卧室和卫生间最少要有一间");
                }
            }
        });
    }

    /**
     * Sends each plus or minus icon to addNum or reduceNum on its matching count view.
     */
    @OnClick({R.id.iv_add_ws, R.id.iv_reduce_ws, R.id.iv_add_kt, R.id.iv_reduce_kt, R.id.iv_add_wsj,
            R.id.iv_reduce_wsj, R.id.iv_add_cf, R.id.iv_reduce_cf, R.id.iv_add_yt, R.id.iv_reduce_yt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_ws:
                addNum(tvNumWs);
                break;
            case R.id.iv_reduce_ws:
                reduceNum(tvNumWs);
                break;
            case R.id.iv_add_kt:
                addNum(tvNumKt);
                break;
            case R.id.iv_reduce_kt:
                reduceNum(tvNumKt);
                break;
            case R.id.iv_add_wsj:
                addNum(tvNumWsj);
                break;
            case R.id.iv_reduce_wsj:
                reduceNum(tvNumWsj);
                break;
            case R.id.iv_add_cf:
                addNum(tvNumCf);
                break;
            case R.id.iv_reduce_cf:
                reduceNum(tvNumCf);
                break;
            case R.id.iv_add_yt:
                addNum(tvNumYt);
                break;
            case R.id.iv_reduce_yt:
                reduceNum(tvNumYt);
                break;
        }
    }

    /**
     * Decrements by one but stops at 0: "2" becomes "1", and "0" stays "0".
     */
    private void reduceNum(TextView tvNum) {
        int num = Integer.valueOf(tvNum.getText().toString());
        if (num > 0) {
            tvNum.setText(String.valueOf(--num));
        }
    }

    /**
     * Increments by one with no upper limit.
     */
    private void addNum(TextView tvNum) {
        int num = Integer.valueOf(tvNum.getText().toString());
        tvNum.setText(String.valueOf(++num));
    }

    /**
     * Returns null; this screen uses no presenter.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_house_door_model;
    }
}
