/*
 * Form for creating or editing one commodity: name, a type-dependent second field, a description
 * and a type chosen from five radio buttons. An int "position" extra other than -1 selects edit
 * mode, which loads the bean from a JSON extra. Otherwise a fresh bean of type 1 is made. The add
 * button validates the three texts, copies them into the bean and passes it to AddImageActivity as
 * JSON together with the unchanged position. A local broadcast with action "finish" closes the
 * screen, and back asks for confirmation first.
 */
package com.garvidex.owner.activity.cgxd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.SaveCommdityBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.ToastUtil;
import com.google.gson.Gson;

public class UploadOrderActivity extends BaseActivity {

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.edit_text_1)
    EditText editText1;
    @BindView(R.id.text_view)
    TextView textView;
    @BindView(R.id.edit_text_2)
    EditText editText2;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.edit_text_3)
    EditText editText3;
    @BindView(R.id.rb_djc)
    RadioButton rbDjc;
    @BindView(R.id.rb_ycl)
    RadioButton rbYcl;
    @BindView(R.id.rb_ttc)
    RadioButton rbTtc;
    @BindView(R.id.rb_sgp)
    RadioButton rbSgp;
    @BindView(R.id.rb_qt)
    RadioButton rbQt;

    /**
     * Commodity being edited; commodityType codes are 1 rb_djc, 2 rb_ycl, 3 rb_ttc, 4 rb_sgp, 5
     * rb_qt.
     */
    private SaveCommdityBody.WillliveCommoditiesBean bean;
    /**
     * -1 means a new commodity; any other value is forwarded as-is to AddImageActivity.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

                // Registered first so that any local sender of "finish" can close this screen; it
                // is removed in onDestroy.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("finish");
                LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);

        tvDes.setText("菜品描述");
        position = getIntent().getIntExtra("position", -1);
        if (position != -1) {
            tvTitle.setText("编辑商品");
            String json = getIntent().getStringExtra("SaveCommdityBody.WillliveCommoditiesBean");
            // Edit mode needs the JSON extra: with it absent, fromJson yields null and the next
            // line throws.
            bean = new Gson().fromJson(json, SaveCommdityBody.WillliveCommoditiesBean.class);
            editText1.setText(bean.commodityName);
            editText2.setText(bean.typeDescribe);
            editText3.setText(bean.commodityDescribe);
            int commodityType = bean.commodityType;
            // Exactly one flag is true for codes 1 to 5; any other code leaves every button
            // unchecked and grey.
            setView(1 == commodityType, 2 == commodityType,
                    3 == commodityType, 4 == commodityType, 5 == commodityType);
        } else {
            tvTitle.setText("上传商品");
            bean = new SaveCommdityBody.WillliveCommoditiesBean();
            bean.commodityType = 1;

        }
        // Each case sets example hints, stores the type code in the bean and recolours the
        // buttons; only rb_ttc and rb_sgp use their own hint texts.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_qt:
                        editText1.setHint("例：农家小炒肉");
                        editText2.setHint("例：辣椒、农家土猪肉等");
                        editText3.setHint("例：辣味十足，好吃的不得了");
                        bean.commodityType = 5;
                        setView(false, false, false, false, true);
                        break;
                    case R.id.rb_djc:
                        editText1.setHint("例：农家小炒肉");
                        editText2.setHint("例：辣椒、农家土猪肉等");
                        editText3.setHint("例：辣味十足，好吃的不得了");
                        bean.commodityType = 1;
                        setView(true, false, false, false, false);
                        break;
                    case R.id.rb_ycl:
                        editText1.setHint("例：农家小炒肉");
                        editText2.setHint("例：辣椒、农家土猪肉等");
                        editText3.setHint("例：辣味十足，好吃的不得了");
                        bean.commodityType = 2;
                        setView(false, true, false, false, false);
                        break;
                    case R.id.rb_ttc:
                        editText1.setHint("例：农家小炒肉");
                        editText2.setHint("例：谷类、肉类");
                        editText3.setHint("例：未施农药，纯正的绿色食物");
                        bean.commodityType = 3;
                        setView(false, false, true, false, false);
                        break;
                    case R.id.rb_sgp:
                        editText1.setHint("例：农家小炒肉");
                        editText2.setHint("例：水果、糕点、茶叶等");
                        editText3.setHint("例：美味健康，未添加防腐剂");
                        bean.commodityType = 4;
                        setView(false, false, false, true, false);
                        break;
                }
            }
        });
        ivAdd.setOnClickListener(onClickListener);

    }

    /**
     * Checked button gets colour f7 and the rest grey. The second field's label uses one text for
     * types 1, 4 and 5 and another for types 2 and 3, the same split the empty-field toast
     * follows.
     */
    private void setView(boolean isDJc, boolean isYcl, boolean isTtc, boolean isSgp, boolean isQ) {
        rbDjc.setTextColor(isDJc ? getResources().getColor(R.color.f7) : getResources().getColor(R.color.text_normal_grayc));
        rbYcl.setTextColor(isYcl ? getResources().getColor(R.color.f7) : getResources().getColor(R.color.text_normal_grayc));
        rbTtc.setTextColor(isTtc ? getResources().getColor(R.color.f7) : getResources().getColor(R.color.text_normal_grayc));
        rbSgp.setTextColor(isSgp ? getResources().getColor(R.color.f7) : getResources().getColor(R.color.text_normal_grayc));
        rbQt.setTextColor(isQ ? getResources().getColor(R.color.f7) : getResources().getColor(R.color.text_normal_grayc));
        rbDjc.setChecked(isDJc);
        rbYcl.setChecked(isYcl);
        rbTtc.setChecked(isTtc);
        rbSgp.setChecked(isSgp);
        rbQt.setChecked(isQ);
        textView.setText(isDJc || isSgp || isQ ? "原材料" : "种类");
        // The longer description label applies only to type 1.
        tvDes.setText(isDJc ? "菜品描述" : "描述");
    }

    @Override
    public void onBackPressed() {
        // Back always asks first; only the positive button reaches the normal back handling, and
        // cancel keeps the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您的商品信息暂未填写完毕，确定要退出当前页面吗？");
        builder.setPositiveButton("确认", (dialog, which) -> {
            super.onBackPressed();
        }).setNegativeButton("取消", null).show();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_upload_order;
    }

    /**
     * Checks name, then second field, then description, stopping at the first empty one with a
     * toast; the bean is written only after all three pass. Whitespace-only text is not empty to
     * TextUtils.isEmpty, so it passes.
     */
    private View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.iv_add:
                String name = editText1.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort("请完善名称");
                    return;
                }
                String typeDescribe = editText2.getText().toString();
                if (TextUtils.isEmpty(typeDescribe)) {
                    if(bean.commodityType == 2 || bean.commodityType == 3)
                        ToastUtil.showShort("请完善种类");
                    else
                        ToastUtil.showShort("请完善原材料");
                    return;
                }
                String commodityDescribe = editText3.getText().toString();
                if (TextUtils.isEmpty(commodityDescribe)) {
                    ToastUtil.showShort("请完善描述");
                    return;
                }
                bean.commodityName = name;
                bean.typeDescribe = typeDescribe;
                bean.commodityDescribe = commodityDescribe;
                // The bean travels as a JSON string, so the next screen works on its own parsed
                // copy, and later changes here do not reach it.
                Intent intent = new Intent(this, AddImageActivity.class);
                Gson gson = new Gson();
                intent.putExtra("SaveCommdityBody.WillliveCommoditiesBean", gson.toJson(bean));
                intent.putExtra("position", position);
                startActivity(intent);
                break;
        }
    };

    /**
     * Finishes on any broadcast it receives, without reading the intent.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UploadOrderActivity.this.finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
