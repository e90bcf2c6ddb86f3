/*
 * Screen for adding a bed of another type: tapping the bed-type text hides the keyboard and opens
 * an options picker filled with twenty generated labels. The picker is built once in onCreate
 * after the label list is filled. Clicks on both the type text and the confirm button arrive at
 * onViewClicked.
 */
package com.garvidex.owner.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.mvp.presenter.AddBedPresenter;
import com.garvidex.owner.utils.CommonUtils;
import com.garvidex.owner.view.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他床型
 */

public class OtherBedActivity extends BaseActivity<AddBedPresenter> {

    @BindView(R.id.tv_select_bed_type)
    TextView tvSelectBedType;
    @BindView(R.id.et_width)
    EditText etWidth;
    @BindView(R.id.et_lenth)
    EditText etLenth;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Labels shown in the picker; filled in onCreate before initPickerView hands the list to
     * setPicker.
     */
    private List<String> imagesBeanList;
    private OptionsPickerView<String> mBedPickerView;

    @Override
    protected AddBedPresenter getPresenter() {
        return new AddBedPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getString(R.string.add_bed));
        imagesBeanList = new ArrayList<>();
        // Produces twenty labels, each ending in its index from 0 to 19, so every entry is
        // distinct.
        for (int i = 0; i < 20; i++) {
            String images = "双人床 宽 220m 长20m" + i;
            imagesBeanList.add(images);
        }
        initPickerView();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_other_bed;
    }

    @OnClick({R.id.tv_confirm, R.id.tv_select_bed_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_bed_type:
                // The null check skips the click when the picker has not been built.
                if (mBedPickerView != null) {
                    CommonUtils.hideForcedSoftInput(this, etWidth);
                    mBedPickerView.show();
                }
                break;
            case R.id.tv_confirm:
                break;
            default:
                break;
        }
    }

    private void initPickerView() {
        mBedPickerView = new OptionsPickerView<>(this);
        // Cancelable lets the user dismiss the picker without choosing.
        mBedPickerView.setCancelable(true);
        //设置标题
        mBedPickerView.setTitle("");
        mBedPickerView.setPicker(imagesBeanList);
        //设置是否循环滚动
        mBedPickerView.setCyclic(false);
        //监听确定选择按钮
        mBedPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
            }
        });
    }

    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(10, 10, 10, 10);
        }
    };
}
