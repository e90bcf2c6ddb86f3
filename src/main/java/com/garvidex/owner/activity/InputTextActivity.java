/*
 * One generic text-entry screen that serves several house-publishing fields, chosen by an integer
 * action extra. onCreate uses the action to set the title, prompt and input filters, fills in any
 * existing value, and derives the hint from the title. On OK the entered text goes back to the
 * caller through setResult: action 6 (traffic) wraps it in a one-item HouseTrcffic list, and every
 * other action returns it as a plain string under INPUT_DATA.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.HouseTrcffic;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.CommonUtils;
import com.garvidex.owner.utils.ToastUtil;

import java.util.ArrayList;

public class InputTextActivity extends BaseActivity{

    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.bt_ok)
    Button btOk;
    /**
     * Intent extra keys that callers use both to send the current value in and to read the result
     * back out.
     */
    public static final String INPUT_DATA = "input_data";
    public static final String INPUT_ACTION = "input_action";
    private int mInputAction;
    /**
     * Used only for action 6, as the list read from the intent and then the list built for the
     * result.
     */
    private ArrayList<HouseTrcffic> trcffics;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_detailed_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is missing; 0 matches no case below, so the title is left
        // unchanged and no filters are applied.
        mInputAction = getIntent().getIntExtra(INPUT_ACTION, 0);
        switch (mInputAction) {
            case 1:
                tvTitle.setText(R.string.publish_house_house_number);
                tvPrompt.setText("例：6F-0602");
                // Every case pairs the no-emoji filter with a length cap: 20 here and for action
                // 3, 50 for the address in action 2, and 200 for actions 4 to 10.
                editText.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), new InputFilter.LengthFilter(20)});
                break;
            case 2:
                tvTitle.setText(R.string.publish_house_address_details_tv_xsdz);
                tvPrompt.setText("无需再填写省市区。例：示例路示例大厦A栋8楼");
                editText.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), new InputFilter.LengthFilter(50)});
                break;
            case 3:
                tvTitle.setText(R.string.publish_house_property_title);
                tvPrompt.setText(R.string.house_title_format);
                editText.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), new InputFilter.LengthFilter(20)});
                break;
            case 4:
                tvTitle.setText(R.string.publish_house_personality_description);
                tvPrompt.setText(R.string.house_desc_format);
                editText.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), new InputFilter.LengthFilter(200)});
                break;
            case 5:
                tvTitle.setText(R.string.publish_house_internal_situation);
                tvPrompt.setText(R.string.inside_desc_format);
                editText.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), new InputFilter.LengthFilter(200)});
                break;
            case 6:
                tvTitle.setText(R.string.publish_house_traffic_conditions);
                tvPrompt.setText(R.string.traffic_des_format);
                editText.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), new InputFilter.LengthFilter(200)});
                break;
            case 7:
                tvTitle.setText(R.string.publish_housing_ambitus_conditions);
                tvPrompt.setText(R.string.per_desc_format);
                editText.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), new InputFilter.LengthFilter(200)});
                break;
            case 8:
                tvTitle.setText(R.string.publish_tv_other_expenses);
                // INVISIBLE hides the prompt but keeps its space, so the layout does not shift for
                // action 8.
                tvPrompt.setVisibility(View.INVISIBLE);
                editText.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), new InputFilter.LengthFilter(200)});
                break;
            case 9:
                tvTitle.setText(R.string.publish_house_other_requirements);
                tvPrompt.setText(R.string.other_claim_format);
                editText.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), new InputFilter.LengthFilter(200)});
                break;
            case 10:
                tvTitle.setText(R.string.publish_house_hide_tips);
                tvPrompt.setText(R.string.hide_tip_format);
                editText.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), new InputFilter.LengthFilter(200)});
                break;
        }

        // Must run after the switch so the hint uses the title set there; for action 1 the hint
        // reads "请填写" followed by the house-number title.
        editText.setHint("请填写" + tvTitle.getText());
        if(6 == mInputAction){
            // Action 6 takes its starting value from the trafficName of the first HouseTrcffic in
            // the list, ignoring any INPUT_DATA string.
            trcffics = getIntent().getParcelableArrayListExtra("willliveHouseTrcffics");
            if(trcffics != null && trcffics.size() > 0){
                HouseTrcffic trcffic = trcffics.get(0);
                if(trcffic != null){
                    String content = trcffic.trafficName;
                    if (!TextUtils.isEmpty(content)) {
                        editText.setText(content);
                        // The cursor goes to the end of the trimmed text, so for "abc " it sits
                        // after "c", before the trailing space.
                        editText.setSelection(editText.getText().toString().trim().length());
                    }
                }
            }
        }else{
            String content = getIntent().getStringExtra(INPUT_DATA);
            if (!TextUtils.isEmpty(content)) {
                editText.setText(content);
                editText.setSelection(editText.getText().toString().trim().length());
            }
        }

        // The text is not trimmed here, so only a completely empty field is rejected and a field
        // holding only spaces is returned as is.
        btOk.setOnClickListener(view -> {
            String text = editText.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showShort("请先填写信息!");
                return;
            }
            Intent intent = new Intent();
            if(6 == mInputAction){
                // A new list replaces the one received, so the result always holds exactly one
                // entry, with traffic type 1 and the entered text.
                trcffics = new ArrayList<>();
                HouseTrcffic traffic = new HouseTrcffic();
                traffic.trafficType = 1;
                traffic.trafficName = text;
                trcffics.add(traffic);
                intent.putParcelableArrayListExtra("willliveHouseTrcffics", trcffics);
            }else{
                intent.putExtra(INPUT_DATA, text);
            }
            // RESULT_OK together with the extras is what the calling screen reads in its result
            // callback before this screen closes.
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
