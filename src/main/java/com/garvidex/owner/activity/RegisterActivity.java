/*
 * Drives phone-number registration: it binds the form views, limits what can be typed, and routes
 * every click through one listener. Sending a code first validates the number, starts a 60-second
 * countdown that disables the send button, then calls RegisterPresenter.sendSms. Registering
 * validates the number, code, password and the agreement toggle before filling RequestRegisterBody
 * and calling RegisterPresenter.register. The presenter's answer comes back through handleMessage,
 * which closes the screen on success. The countdown state in mTimeCount and timeCount is shared by
 * startTimeCount, the TimeCount callbacks and onDestroy.
 */
package com.garvidex.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.GetSmsBody;
import com.garvidex.owner.body.RequestRegisterBody;
import com.garvidex.owner.entity.RegisterDataResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.RegisterPresenter;
import com.garvidex.owner.utils.CommonUtils;
import com.garvidex.owner.utils.SPUtils;
import com.garvidex.owner.utils.StatusBarUtil;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;

//注册页面
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements IView {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.et_acount)
    EditText etAcount;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.iv_on_off)
    ImageView ivOnOff;
    @BindView(R.id.ll_on_off)
    LinearLayout llOnOff;
    /**
     * Created on the first send and reused afterwards; onDestroy cancels it and sets it back to
     * null.
     */
    private TimeCount mTimeCount;
    /**
     * Seconds left on the send button; startTimeCount resets it to 60 and each TimeCount tick
     * lowers it by one.
     */
    private int timeCount = 60;
    /**
     * Both request bodies are single instances whose fields are overwritten on every send or
     * register, so each request carries only the latest input.
     */
    private GetSmsBody getSmsBody = new GetSmsBody();
    private RequestRegisterBody requestRegisterBody = new RequestRegisterBody();

    @Override
    protected RegisterPresenter getPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatusBar(this);
        llOnOff.setOnClickListener(clickListener);
        tvLogin.setOnClickListener(clickListener);
        tvSendSms.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
        tvRegister.setOnClickListener(clickListener);
        tvDeal.setOnClickListener(clickListener);
        // The 11-character cap matches the phone pattern checked later, a leading 1 plus ten
        // digits; emoji, blanks and whatever CommonUtils.specialFilter rejects are also dropped
        // while typing.
        etAcount.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(),
                new InputFilter.LengthFilter(11), CommonUtils.getNoBlankFilter(), CommonUtils.specialFilter()});
        etSmsCode.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(),
                CommonUtils.getNoBlankFilter()});
        etPassword.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(),
                CommonUtils.getNoBlankFilter()});
    }

    private View.OnClickListener clickListener = view -> {
        // Clicks that ViewUtil.isDoubleClick reports as repeats are dropped, so a fast double tap
        // cannot fire two sends or two registrations.
        if (ViewUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            //我同意服务协议
            case R.id.ll_on_off:
                // The selected state is the only record of consent; checkLogiRegister reads
                // ivOnOff.isSelected() before it allows a registration.
                ivOnOff.setSelected(!ivOnOff.isSelected());
                break;

            case R.id.tv_deal:
                startActivity(new Intent(RegisterActivity.this, HtmlNomalActivity.class)
                        .putExtra("url", "http://www.rental-owner.example/rule/landlordPlatformService.html")
                        .putExtra("title", getString(R.string.yi_ju_deals)));
                break;

            //注册
            case R.id.tv_register:
                if (checkLogiRegister()) {
                    requestRegister();
                }
                break;

            //发送验证码
            case R.id.tv_send_sms:
                if (checkSendSms()) {
                    // The countdown starts before the request goes out, so the button is locked
                    // from this tap onward whatever the request returns.
                    startTimeCount();
                    requestSendSms();
                }
                break;

            // Cancel and the login link both just finish this screen, returning to the previous
            // one in the back stack.
            case R.id.tv_cancel:
            case R.id.tv_login:
                finish();
                break;
        }
    };

    /**
     * 注册
     */
    private void requestRegister() {
        //获取极光推送Registrationid
        String registrationId = SPUtils.getString("yi_ju_owner_jpush_registrationid", "");
        // The trimmed password goes through CommonUtils.md5 before it is stored in the body; the
        // phone number and code are sent trimmed, as typed.
        requestRegisterBody.password = CommonUtils.md5(etPassword.getText().toString().trim());
        requestRegisterBody.mobile = etAcount.getText().toString().trim();
        requestRegisterBody.verifyCode = etSmsCode.getText().toString().trim();
        requestRegisterBody.userType = "1";
        // The id comes from SPUtils with an empty default, so an empty string is sent when none
        // has been saved.
        requestRegisterBody.registrationId = registrationId;
        // Message.obtain passes this activity as the IView, and the answer arrives later through
        // handleMessage.
        mPresenter.register(Message.obtain(this, requestRegisterBody));
    }

    /**
     * 发送短信验证码
     */
    private void requestSendSms() {
        getSmsBody.mobile = etAcount.getText().toString().trim();
        getSmsBody.type = "1";
        mPresenter.sendSms(Message.obtain(this, getSmsBody));
    }

    /**
     * 处理请求结果
     */
    @Override
    public void handleMessage(@NonNull Message msg) {
        // Only what == 1 is handled. Its obj is cast to RegisterDataResult and a null result is
        // ignored. Code 1 shows the success toast and closes the screen, while any other code
        // shows the server's msg and keeps the form open.
        switch (msg.what) {
            case 1:
                RegisterDataResult registerDataResult = (RegisterDataResult) msg.obj;
                if (null != registerDataResult) {
                    if (registerDataResult.code == 1) {
                        ToastUtil.showShort(getString(R.string.register_success));
                        finish();
                    } else {
                        ToastUtil.showShort(registerDataResult.msg);
                    }
                }
                break;
        }
    }

    /**
     * Both callbacks are empty, so loading and message signals from the presenter change nothing
     * on this screen.
     */
    @Override
    public void showLoading(boolean refresNull, int emptyViewType) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * 开始倒计时
     */
    private void startTimeCount() {
        if (null == mTimeCount) {
            // 60 * 1000 ms in 1000 ms steps gives about one onTick per second for a minute.
            mTimeCount = new TimeCount(60 * 1000, 1000);
        }
        // Reset on every start, so a new countdown begins again from 60 and not from where the
        // last one stopped.
        timeCount = 60;
        mTimeCount.start();
        ToastUtil.showShort(getString(R.string.sms_code_send_success));
    }

    /**
     * 验证输入的手机号及能否发送验证码
     */
    private boolean checkSendSms() {
        if (StringUtil.isEmpty(etAcount.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.pls_input_phone));
            return false;
        }
        // The pattern accepts exactly 11 digits that start with 1 followed by a digit from 3 to 9;
        // for example 13812345678 passes, while 12812345678 fails.
        if (!StringUtil.editTextStringRegx(etAcount, "^[1][3-9][0-9]{9}$")) {
            ToastUtil.showShort(getString(R.string.pls_input_right_phone));
            return false;
        }
        // During the countdown the button reads like "59秒后重发" and is disabled, so this check
        // returns false without a toast until TimeCount.onFinish restores the get_sms_code label.
        if (getString(R.string.get_sms_code).equals(tvSendSms.getText().toString().trim()) && tvSendSms.isEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * 验证注册输入
     */
    private boolean checkLogiRegister() {
        // Checks run in order and stop at the first failure, so only one toast is shown per tap;
        // the agreement toggle is checked last.
        if (StringUtil.isEmpty(etAcount.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.pls_input_phone));
            return false;
        }
        if (!StringUtil.editTextStringRegx(etAcount, "^[1][3-9][0-9]{9}$")) {
            ToastUtil.showShort(getString(R.string.pls_input_right_phone));
            return false;
        }
        if (StringUtil.isEmpty(etSmsCode.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.pls_input_sms_code));
            return false;
        }
        if (StringUtil.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.pls_set_password));
            return false;
        }
        if (!ivOnOff.isSelected()) {
            ToastUtil.showShort(getString(R.string.pls_agree_register));
            return false;
        }
        return true;
    }

    /**
     * An inner class, so its callbacks update this activity's send button and its timeCount field
     * directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The label is driven by timeCount, not millisUntilFinished: starting from 60, the
            // first tick shows 59, and when it reaches 0 the button is restored through onFinish.
            timeCount--;
            if (timeCount == 0) {
                onFinish();
            } else {
                tvSendSms.setText(timeCount + "秒后重发");
                tvSendSms.setEnabled(false);
                tvSendSms.setTextColor(getResources().getColor(R.color.text_normal_gray9));
            }
        }

        @Override
        public void onFinish() {
            // Re-enabling the button and putting back the get_sms_code text is what lets
            // checkSendSms pass again.
            tvSendSms.setEnabled(true);
            tvSendSms.setTextColor(getResources().getColor(R.color.color_change));
            tvSendSms.setText(getString(R.string.get_sms_code));
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops pending ticks from touching the views of a
        // destroyed screen.
        if (null != mTimeCount) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        super.onDestroy();
    }
}
