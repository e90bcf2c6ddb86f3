/*
 * Lets the user edit three groups of traffic entries, stored as HouseTrcffic items with
 * trafficType 1, 2 or 3, each group shown as editable rows in its own LinearLayout. onCreate reads
 * the list passed in under "willliveHouseTrcffics". It builds one row per entry, or one blank row
 * per group when the list is empty, and the add icons append more rows through addItem. The OK
 * button reads the three row lists in type order through addList. Only when no row is blank does
 * it replace the list and return it as the result under the same key.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.HouseTrcffic;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源地址 交通
 */

public class TrafficDesActivity extends BaseActivity {
    @BindView(R.id.iv_add_type_1)
    ImageView ivAddType1;
    @BindView(R.id.ll_traffic_type_1)
    LinearLayout llTrafficType1;
    @BindView(R.id.iv_add_type_2)
    ImageView ivAddType2;
    @BindView(R.id.ll_traffic_type_2)
    LinearLayout llTrafficType2;
    @BindView(R.id.iv_add_type_3)
    ImageView ivAddType3;
    @BindView(R.id.ll_traffic_type_3)
    LinearLayout llTrafficType3;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Row views of each group in display order; addItem and the delete handlers keep each list in
     * step with its LinearLayout's children, and addList reads the rows from here.
     */
    private List<View> mlistView1 = new ArrayList<>();
    private List<View> mlistView2 = new ArrayList<>();
    private List<View> mlistView3 = new ArrayList<>();
    /**
     * Scratch buffer filled during an OK click and copied into trcffics only after all three
     * groups pass, so a failed check leaves the received list unchanged.
     */
    private List<HouseTrcffic> tempList = new ArrayList<>();

    private ArrayList<HouseTrcffic> trcffics;

    private LayoutInflater layoutInflater;


    private View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.iv_add_type_1:
                addItem(llTrafficType1, mlistView1, null);
                break;
            case R.id.iv_add_type_2:
                addItem(llTrafficType2, mlistView2, null);
                break;
            case R.id.iv_add_type_3:
                addItem(llTrafficType3, mlistView3, null);
                break;
            case R.id.bt_ok:

                // Cleared first because an earlier click may have stopped partway, leaving items
                // from groups already read.
                tempList.clear();
                // Groups are checked in order 1, 2, 3, so the toast names the first group with a
                // blank row and later groups are not read.
                if (!addList(mlistView1, 1)) {
                    return;
                }
                if (!addList(mlistView2, 2)) {
                    return;
                }
                if (!addList(mlistView3, 3)) {
                    return;
                }
                // Entries whose type is not 1 to 3 got no row in onCreate, so they are dropped
                // here.
                trcffics.clear();

                trcffics.addAll(tempList);


                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("willliveHouseTrcffics", trcffics);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_traffic_des;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        layoutInflater = LayoutInflater.from(this);
        tvTitle.setText(getString(R.string.publish_house_traffic_conditions));

        trcffics = getIntent().getParcelableArrayListExtra("willliveHouseTrcffics");
        if (trcffics == null) {
            trcffics = new ArrayList<>();

        }

        // With entries present, a group that has none starts with no rows until its add icon is
        // tapped.
        if (trcffics.isEmpty()) {
            addItem(llTrafficType1, mlistView1, null);
            addItem(llTrafficType2, mlistView2, null);
            addItem(llTrafficType3, mlistView3, null);

        } else {
            for (HouseTrcffic trcffic : trcffics) {
                switch (trcffic.trafficType) {
                    case 1:
                        addItem(llTrafficType1, mlistView1, trcffic.trafficName);
                        break;
                    case 2:
                        addItem(llTrafficType2, mlistView2, trcffic.trafficName);

                        break;
                    case 3:
                        addItem(llTrafficType3, mlistView3, trcffic.trafficName);

                        break;
                }
            }
        }

        ivAddType1.setOnClickListener(onClickListener);
        ivAddType2.setOnClickListener(onClickListener);
        ivAddType3.setOnClickListener(onClickListener);
        btOk.setOnClickListener(onClickListener);
    }

    /**
     * Turns every row of one group into a HouseTrcffic of the given type appended to tempList. It
     * returns false at the first row with empty text, after a toast naming the group.
     * Whitespace-only text counts as filled, since TextUtils.isEmpty tests only for null or zero
     * length.
     */
    private boolean addList(List<View> subWayViewList, int trafficType) {
        for (View view : subWayViewList) {
            EditText edText = view.findViewById(R.id.edit_text);
            String text = edText.getText().toString();
            if (TextUtils.isEmpty(text)) {
                switch (trafficType) {
                    case 1:
                        ToastUtil.showShort("请完善地铁站");
                        break;
                    case 2:
                        ToastUtil.showShort("请完善火车站");

                        break;
                    case 3:
                        ToastUtil.showShort("请完善机场");

                        break;
                }
                return false;
            }
            HouseTrcffic trcffic = new HouseTrcffic();
            trcffic.trafficType = trafficType;
            trcffic.trafficName = text;
            tempList.add(trcffic);
        }
        return true;
    }

    /**
     * Inflates one row with trcffic as its text (null leaves it blank). The hint is picked by
     * comparing the layout with the three group fields, so any other layout gets the third hint.
     */
    private void addItem(LinearLayout linearLayout, List<View> subWayViewList, String trcffic) {
        View view = layoutInflater.inflate(R.layout.item_traffic_des, linearLayout, false);
        ImageView ivDel = view.findViewById(R.id.iv_del);
        EditText edText = view.findViewById(R.id.edit_text);
        edText.setText(trcffic);
        if (linearLayout == llTrafficType1) {
            edText.setHint("请填写 例：距离地铁站0.1km");
        } else if (linearLayout == llTrafficType2) {
            edText.setHint("请填写 例：距离火车站3.6km");
        } else {
            edText.setHint("请填写 例：距离机场5km");
        }
        // Only rows added after the first get a working delete icon; the first row hides its icon,
        // so a group keeps at least one row. Adding three rows to an empty group gives one fixed
        // row and two deletable ones.
        if (!subWayViewList.isEmpty()) {
            ivDel.setTag(view);

            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row comes back from the icon's tag and is removed from both the layout
                    // and the list, so the list stays in step with the screen.
                    View deleteView = (View) v.getTag();
                    linearLayout.removeView(deleteView);
                    v.setTag(null);
                    subWayViewList.remove(deleteView);

                }
            });
        } else {
            ivDel.setVisibility(View.INVISIBLE);
        }
        subWayViewList.add(view);
        linearLayout.addView(view);
    }

}
