/*
 * Edits the descriptive part of a house listing: title, description, interior, traffic and
 * surroundings text, three yes/no choices and a set of tags, all kept in one
 * WillLiveHouseDetailsBean. onCreate restores the bean from the JSON that SPHouseDataUtils stores
 * under "HouseDetailsBean", when present, and requests tags for the stored tagType. Each text row
 * opens an editor activity, and onActivityResult copies the returned text into both its TextView
 * and the bean, while the radio listener writes 0 or 1 into the bean. The confirm button validates
 * the bean and the adapter's selected tags, writes them back through SPHouseDataUtils, broadcasts
 * "action_update" and moves on to HouseInformationActivity.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.TagAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.SaveHouseBasicBody;
import com.garvidex.owner.entity.GetTagByTypeResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.HouseDescriptionPresenter;
import com.garvidex.owner.utils.SPHouseDataUtils;
import com.garvidex.owner.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.List;
import java.util.TreeMap;

/**
 * 房屋描述
 */

public class HouseDescriptionActivity extends BaseActivity<HouseDescriptionPresenter> implements IView {


    @BindView(R.id.tv_house_title)
    TextView tvHouseTitle;
    @BindView(R.id.rl_house_title)
    RelativeLayout rlHouseTitle;
    @BindView(R.id.tv_house_desc)
    TextView tvHouseDesc;
    @BindView(R.id.rl_house_desc)
    RelativeLayout rlHouseDesc;
    @BindView(R.id.tv_inside_desc)
    TextView tvInsideDesc;
    @BindView(R.id.rl_inside_desc)
    RelativeLayout rlInsideDesc;
    @BindView(R.id.rl_traffic_des)
    RelativeLayout rlTrafficDes;
    @BindView(R.id.rl_per_desc)
    RelativeLayout rlPerDesc;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_traffic_des)
    TextView tvTrafficDes;
    @BindView(R.id.tv_per_desc)
    TextView tvPerDesc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rg_is_quick_fix)
    RadioGroup rgIsQuickFix;
    @BindView(R.id.rg_is_lock)
    RadioGroup rgIsLock;
    @BindView(R.id.rg_is_meet_give)
    RadioGroup rgIsMeetGive;
    /**
     * The single in-memory copy of the form's values, read or written by the radio listener,
     * onActivityResult and the confirm checks; it must be assigned in onCreate before any
     * RadioGroup.check call fires the listener.
     */
    private SaveHouseBasicBody.WillLiveHouseDetailsBean willLiveHouseDetailsBean;

    @Override
    protected HouseDescriptionPresenter getPresenter() {
        return new HouseDescriptionPresenter();
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_property_description;
    }


    /**
     * Request codes, one per editable row, which onActivityResult uses to tell which field the
     * returned text belongs to; they must stay distinct.
     */
    private final int rC_1 = 1;
    private final int rC_2 = 2;
    private final int rC_3 = 3;
    private final int rC_4 = 4;
    private final int rC_5 = 5;

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText(R.string.publish_housing_property_description);

        // Tags are laid out four per row; nested scrolling is off so the list moves with its
        // scrolling parent instead of scrolling on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        //绑定radio
        rgIsQuickFix.setOnCheckedChangeListener(onCheckedChangeListener);
        rgIsLock.setOnCheckedChangeListener(onCheckedChangeListener);
        rgIsMeetGive.setOnCheckedChangeListener(onCheckedChangeListener);

        // The listeners are attached before the saved state is applied, so the check calls below
        // also run the listener, which writes the matching 0 or 1 into the bean; the bean is
        // already assigned by then.
        String json = SPHouseDataUtils.getString("HouseDetailsBean", null);
        if (json != null) {
            willLiveHouseDetailsBean = new Gson().fromJson(json, SaveHouseBasicBody.WillLiveHouseDetailsBean.class);
            // Any stored value other than 1, including -1, selects the "0" button, so after a
            // restore all three groups are answered and the listener stores 0 for them.
            rgIsQuickFix.check(willLiveHouseDetailsBean.isQuickFix == 1 ? R.id.rb_quick_fix_1 : R.id.rb_quick_fix_0);
            rgIsLock.check(willLiveHouseDetailsBean.isLock == 1 ? R.id.rb_lock_1 : R.id.rb_lock_0);
            rgIsMeetGive.check(willLiveHouseDetailsBean.isMeetGive == 1 ? R.id.rb_meet_give_1 : R.id.rb_meet_give_0);
            tvHouseTitle.setText(willLiveHouseDetailsBean.houseName);
            // An empty description leaves the TextView's existing text in place; the other fields
            // are set even when null, which TextView shows as empty text.
            if (!TextUtils.isEmpty(willLiveHouseDetailsBean.houseDesc)){
                tvHouseDesc.setText(willLiveHouseDetailsBean.houseDesc);
            }
            tvInsideDesc.setText(willLiveHouseDetailsBean.insideDesc);
            tvPerDesc.setText(willLiveHouseDetailsBean.perDesc);
            tvTrafficDes.setText(willLiveHouseDetailsBean.trafficDes);
        } else {
            // With no saved JSON, no radio is checked and the bean keeps its constructor defaults
            // until the user picks or enters values.
            willLiveHouseDetailsBean = new SaveHouseBasicBody.WillLiveHouseDetailsBean();
        }
        // A stored tagType of 0, or none at all, sends no tag request; otherwise the type goes to
        // the presenter as a string under the key "tagType".
        int houseType = SPHouseDataUtils.getInt("tagType", 0);
        if (houseType != 0) {
            TreeMap<String, String> map = new TreeMap<>();
            map.put("tagType", String.valueOf(houseType));
            mPresenter.getTagByType(Message.obtain(this, map));
        }
    }


    /**
     * Picks the field by the group's id and stores 1 when the group's "_1" button is checked and 0
     * for any other checked id; changes from any other group are ignored.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (group.getId()) {
                case R.id.rg_is_lock:
                    willLiveHouseDetailsBean.isLock = checkedId == R.id.rb_lock_1 ? 1 : 0;
                    break;
                case R.id.rg_is_meet_give:
                    willLiveHouseDetailsBean.isMeetGive = checkedId == R.id.rb_meet_give_1 ? 1 : 0;
                    break;
                case R.id.rg_is_quick_fix:
                    willLiveHouseDetailsBean.isQuickFix = checkedId == R.id.rb_quick_fix_1 ? 1 : 0;
                    break;
            }
        }
    };

    /**
     * Each row opens its editor with its own request code; the four text rows share
     * InputTextActivity and differ only in the input_action extra (3 to 6), while the surroundings
     * row opens PerDescActivity.
     */
    @OnClick({R.id.rl_house_title, R.id.rl_house_desc, R.id.rl_inside_desc, R.id.rl_traffic_des, R.id.rl_per_desc
            , R.id.btn_ok})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_house_title:
                intent = new Intent(this, InputTextActivity.class);
                intent.putExtra("input_action", 3);
                startActivityForResult(intent, rC_1);
                break;
            case R.id.rl_house_desc:
                intent = new Intent(this, InputTextActivity.class);
                intent.putExtra("input_action", 4);
                startActivityForResult(intent, rC_2);
                break;
            case R.id.rl_inside_desc:
                intent = new Intent(this, InputTextActivity.class);
                intent.putExtra("input_action", 5);
                startActivityForResult(intent, rC_3);
                break;
            case R.id.rl_traffic_des:
                intent = new Intent(this, InputTextActivity.class);
                intent.putExtra("input_action", 6);
                startActivityForResult(intent, rC_4);
                break;
            case R.id.rl_per_desc:
                intent = new Intent(this, PerDescActivity.class);
                startActivityForResult(intent, rC_5);
                break;
            case R.id.btn_ok:
                // Checks run in a fixed order and stop at the first failure with a toast naming
                // that field; the house description is not among the required fields, and -1 in a
                // yes/no field counts as unanswered.
                SaveHouseBasicBody.WillLiveHouseDetailsBean detailsBean = willLiveHouseDetailsBean;
                if (TextUtils.isEmpty(detailsBean.houseName)) {
                    ToastUtil.showShort("请完善房源标题");
                    return;
                }
                if (TextUtils.isEmpty(detailsBean.insideDesc)) {
                    ToastUtil.showShort("请完善内部情况");
                    return;
                }
                if (TextUtils.isEmpty(detailsBean.trafficDes)) {
                    ToastUtil.showShort("请完善交通情况");
                    return;
                }
                if (TextUtils.isEmpty(detailsBean.perDesc)) {
                    ToastUtil.showShort("请完善周边情况");
                    return;
                }
                if (detailsBean.isQuickFix == -1) {
                    ToastUtil.showShort("请完善速定房源");
                    return;
                }
                if (detailsBean.isLock == -1) {
                    ToastUtil.showShort("请完善智能门锁");
                    return;
                }
                if (detailsBean.isMeetGive == -1) {
                    ToastUtil.showShort("请完善是否可接送");
                    return;
                }
                // No adapter at all is reported the same way as an empty tag selection.
                TagAdapter tagAdapter = (TagAdapter) recyclerView.getAdapter();
                if (tagAdapter == null) {
                    ToastUtil.showShort("请选择标签");
                    return;
                }
                List<String> selectTags = tagAdapter.getSelectTags();

                if (selectTags.size() == 0) {
                    ToastUtil.showShort("请选择标签");
                    return;
                }
                // Joins the selected tag values with commas and no trailing separator, e.g. ["3",
                // "7"] becomes "3,7".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < selectTags.size(); i++) {
                    String s = selectTags.get(i);
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(s);
                }
                // Nothing is written until every check has passed, so a rejected confirm leaves
                // the earlier saved state untouched; "saveHouseDetails" set to true marks this
                // section as saved.
                SPHouseDataUtils.putString("houseTagId", stringBuilder.toString());

                SPHouseDataUtils.putString("HouseDetailsBean", new Gson().toJson(detailsBean));
                SPHouseDataUtils.putBoolean("saveHouseDetails", true);
                // A local broadcast lets screens listening for "action_update" refresh before this
                // one closes.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_update"));
                startActivity(new Intent(this, HouseInformationActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor is ignored, leaving both the field and the bean as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case rC_1:
                    String title = data.getStringExtra("input_data");
                    tvHouseTitle.setText(title);
                    // The bean takes its value from the TextView rather than from the extra, so a
                    // missing extra is stored as an empty string, not null.
                    willLiveHouseDetailsBean.houseName = tvHouseTitle.getText().toString();
                    break;
                case rC_2:
                    String houseDesc = data.getStringExtra("input_data");
                    tvHouseDesc.setText(houseDesc);
                    willLiveHouseDetailsBean.houseDesc = tvHouseDesc.getText().toString();
                    break;
                case rC_3:
                    String insideDesc = data.getStringExtra("input_data");
                    tvInsideDesc.setText(insideDesc);
                    willLiveHouseDetailsBean.insideDesc = tvInsideDesc.getText().toString();
                    break;
                case rC_4:
                    String trafficDes = data.getStringExtra("input_data");
                    tvTrafficDes.setText(trafficDes);
                    willLiveHouseDetailsBean.trafficDes = tvTrafficDes.getText().toString();
                    break;
                case rC_5:
                    // PerDescActivity returns its text under "data", unlike the "input_data" key
                    // that InputTextActivity results are read from.
                    String perDec = data.getStringExtra("data");
                    tvPerDesc.setText(perDec);
                    willLiveHouseDetailsBean.perDesc = tvPerDesc.getText().toString();
                    break;
            }
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Every incoming message object is cast to GetTagByTypeResult, so any other payload type
        // here would throw ClassCastException.
        GetTagByTypeResult resultModule = (GetTagByTypeResult) message.obj;
        int flag = resultModule.code;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading(boolean isAdd, int flag) {

    }

}
