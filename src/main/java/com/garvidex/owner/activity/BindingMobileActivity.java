/*
 * Binds a phone number to an account signed in through a third-party identity, which is given by
 * the "identityType" and "identifier" extras. The user enters a number, requests an SMS code
 * through BindingMobilePresenter and then confirms. Each action passes a validation method first.
 * A 60-second TimeCount locks the send button between requests. A successful bind reply arrives in
 * handleMessage, which updates the stored login data, closes the login screen by broadcast, sets a
 * push alias and opens MainActivity.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.BindingMobileBody;
import com.garvidex.owner.body.GetSmsBody;
import com.garvidex.owner.entity.LoginDataResult;
import com.garvidex.owner.entity.OtherLoginResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.BindingMobilePresenter;
import com.garvidex.owner.utils.CommonUtils;
import com.garvidex.owner.utils.SPUtils;
import com.garvidex.owner.utils.StatusBarUtil;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;

import java.security.SecureRandom;

/***
 * 绑定手机号，只适用于第三方登录绑定手机号
 */
public class BindingMobileActivity extends BaseActivity<BindingMobilePresenter> implements IView {


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.et_acount)
    EditText etAcount;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.iv_on_off)
    ImageView ivOnOff;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Created on the first send, reused for later sends, and cancelled in onDestroy.
     */
    private TimeCount mTimeCount;
    /**
     * Seconds shown on the send button. It is reset to 60 on each start and lowered by one on each
     * tick.
     */
    private int timeCount = 60;
    /**
     * Reused request body; its fields are overwritten before each send.
     */
    private GetSmsBody getSmsBody = new GetSmsBody();
    String identityType = "";
    String identifier ="";
    private BindingMobileBody bindingMobileBody = new BindingMobileBody();

    @Override
    protected BindingMobilePresenter getPresenter() {
        return new BindingMobilePresenter();
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_binding_mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatusBar(this);
        identityType = getIntent().getStringExtra("identityType");
        identifier = getIntent().getStringExtra("identifier");
        ivOnOff.setOnClickListener(clickListener);
        tvSendSms.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
        tvConfirm.setOnClickListener(clickListener);
        // The length of 11 matches the 11-digit pattern that both validation methods apply, and
        // the blank filter keeps spaces out of the number.
        etAcount.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), new InputFilter.LengthFilter(11), CommonUtils.getNoBlankFilter(), CommonUtils.specialFilter()});
        etSmsCode.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), CommonUtils.getNoBlankFilter()});
    }

    /**
     * The double-click guard covers all four views, including the agreement toggle.
     */
    private View.OnClickListener clickListener = (v) -> {
        if (ViewUtil.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_on_off:
                // The selected state serves as the agreement flag that checkBindingPhone requires.
                ivOnOff.setSelected(!ivOnOff.isSelected());
                break;
            case R.id.tv_send_sms:
                if (!checkSendSms()) {
                    return;
                }
                // The countdown starts before the request, so the button is relabelled and
                // disabled at once, and a second tap fails checkSendSms while the request is still
                // pending.
                startTimeCount();
                requestSendSms();
                break;
            case R.id.tv_confirm:
                if (!checkBindingPhone()) {
                    return;
                }
                requestBindingPhone();
                break;
            case R.id.tv_cancel:
                finish();
                break;

        }

    };

    private void requestBindingPhone() {
        bindingMobileBody.identifier = identifier;
        // A new random password is made for each bind request.
        bindingMobileBody.password = generatePassword();
        bindingMobileBody.mobile = etAcount.getText().toString().trim();
        bindingMobileBody.verifyCode = etSmsCode.getText().toString().trim();
        bindingMobileBody.userType = "1";
        bindingMobileBody.identityType = identityType;//第三方
        bindingMobileBody.appCode = "landlord";
        Message message = Message.obtain(this,bindingMobileBody);
        mPresenter.bingMobile(message);
    }

    /**
     * Builds a 16-character lowercase hex string from 8 SecureRandom bytes. Masking with 0xff
     * turns a negative byte such as -1 into 255, printed as "ff", so each byte gives exactly two
     * digits.
     */
    private static String generatePassword() {
        byte[] bytes = new byte[8];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private void requestSendSms() {
        getSmsBody.mobile = etAcount.getText().toString().trim();
        getSmsBody.type = "45";
        Message message = Message.obtain(this, getSmsBody);
        mPresenter.sendSms(message);
    }


    @Override
    public void handleMessage(@NonNull Message message) {
        // Only what 1 is handled; other message kinds are ignored.
        switch (message.what) {
            case 1://绑定电话成功
                OtherLoginResult otherLoginResult = (OtherLoginResult) message.obj;
                if (otherLoginResult != null) {
                    OtherLoginResult.DataBean data = otherLoginResult.data;
                    int code = otherLoginResult.code;
                    // A code of 1 with null data does nothing, and the screen stays open.
                    if (code == 1) {
                        if (data != null) {
                            // The stored login data is updated in place, so fields the reply does
                            // not set keep their old values; a new DataBean is used when none is
                            // stored.
                            LoginDataResult.DataBean dataBean = SPUtils.getLoginDataResult();
                            if (dataBean == null) {
                                dataBean = new LoginDataResult.DataBean();
                            }
                            dataBean.setMobile(data.getMobile());
                            dataBean.setNickname(data.getNickname());
                            dataBean.setPhoto(data.getPhoto());
                            dataBean.setUserAccount(data.getUserAccount());
                            SPUtils.setLoginDataResult(dataBean);
                            SPUtils.setLoginStatus(true);
                            // The reply's msg field is stored as the session id.
                            SPUtils.setSid(otherLoginResult.msg);
                            //结束登录页面
                            Intent intent = new Intent("action_finish_login_activity");
                            // Receivers of "action_finish_login_activity" close the login screen,
                            // so returning from MainActivity skips it.
                            LocalBroadcastManager.getInstance(BindingMobileActivity.this).sendBroadcast(intent);
                            //绑定别名
                            JPushInterface.setAlias(this, 1, "l" + data.getUserAccount());
                            //跳转到主页
                            Intent intent1 = new Intent(BindingMobileActivity.this,MainActivity.class);
                            startActivity(intent1);
                            finish();
                        }
                    } else {
                        ToastUtil.showShort(otherLoginResult.msg);
                    }
                }
                break;
        }
    }

    @Override
    public void showLoading(boolean isLoad, int loadMsg) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Drives the button label from the outer timeCount counter rather than from
     * millisUntilFinished.
     */
    class TimeCount extends CountDownTimer { // 创建自己的内部类继承自CountDownTimer类，并实现相应的回调方法；

        public TimeCount(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restoring the get_sms_code text matters, because checkSendSms compares the label
            // with that text; sending works again only after this runs.
            tvSendSms.setEnabled(true);
            tvSendSms.setTextColor(getResources().getColor(R.color.color_change));
            tvSendSms.setText(getString(R.string.get_sms_code));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // After startTimeCount sets 60, the first tick shows "59秒后重发". When the counter
            // reaches 0, the tick calls onFinish itself to unlock the button.
            --timeCount;
            if (timeCount == 0) {
                onFinish();
            } else {
                tvSendSms.setText(timeCount + "秒后重发");
                tvSendSms.setEnabled(false);
                tvSendSms.setTextColor(getResources().getColor(R.color.text_normal_gray9));
            }
        }

    }

    private void startTimeCount() {
        if (mTimeCount == null) {
            mTimeCount = new TimeCount(60000, 1000);//调用TimeCount的构造函数；第一个参数表示总时间60 * 1000=60秒,第二个参数表示间隔时间1 * 1000表示1秒；
        }
        // The counter is reset even when the timer object is reused, so every send counts down
        // from 60 again.
        timeCount = 60;
        mTimeCount.start();
        ToastUtil.showShort(getString(R.string.sms_code_send_success));
    }

    private boolean checkSendSms() {
        if (StringUtil.isEmpty(etAcount.getText().toString().trim())) {

            ToastUtil.showShort(getString(R.string.pls_input_phone));
            return false;
        }
        // Requires exactly 11 digits: a 1, then a digit from 3 to 9, then nine more. For example,
        // 13000000000 passes and 12000000000 fails.
        boolean result = StringUtil.editTextStringRegx(etAcount, "^[1][3-9][0-9]{9}$");
        if (!result) {
            ToastUtil.showShort(getString(R.string.pls_input_right_phone));
            return false;
        }
        // Together with the enabled check below, this blocks a send while the countdown label is
        // showing.
        if (!getString(R.string.get_sms_code).equals(tvSendSms.getText().toString().trim())) {
            return false;
        }
        if (!tvSendSms.isEnabled()) {
            return false;
        }
        return true;
    }

    private boolean checkBindingPhone() {
        if (StringUtil.isEmpty(etAcount.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.pls_input_phone));
            return false;
        }
        boolean result = StringUtil.editTextStringRegx(etAcount, "^[1][3-9][0-9]{9}$");
        if (!result) {
            ToastUtil.showShort(getString(R.string.pls_input_right_phone));
            return false;
        }
        if (StringUtil.isEmpty(etSmsCode.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.pls_input_sms_code));
            return false;
        }
        // The bind is refused until the agreement toggle is selected.
        if (!ivOnOff.isSelected()) {
            ToastUtil.showShort(getString(R.string.pls_agree_register));
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops any later tick or finish callback from updating tvSendSms after the
        // activity is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        super.onDestroy();
    }
}
