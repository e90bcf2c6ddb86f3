/*
 * Resets a forgotten password and then logs the user straight in. A single click listener drops
 * double clicks and either sends an SMS code, with a 60-second resend countdown, or validates the
 * form and submits the phone, the code and MD5 hashes of both password entries. Replies are told
 * apart by message.what. A successful reset reply (what 1) triggers a login with the same phone
 * and password. A successful login reply (what 2) stores the session, broadcasts a finish action,
 * sets the push alias and opens MainActivity.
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
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.GetSmsBody;
import com.garvidex.owner.body.RequestPasswordLoginBody;
import com.garvidex.owner.body.SetNewPasswordBody;
import com.garvidex.owner.entity.LoginDataResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.ForgetPasswordPresenter;
import com.garvidex.owner.utils.CommonUtils;
import com.garvidex.owner.utils.SPUtils;
import com.garvidex.owner.utils.StatusBarUtil;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements IView {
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
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_agin)
    EditText etPasswordAgin;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.iv_on_off)
    ImageView ivOnOff;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Holds the seconds left in the countdown. onTick decrements it, and startTimeCount resets it
     * to 60 before each run.
     */
    private int timeCount = 60;
    /**
     * Created lazily on the first send and reused for every resend. onDestroy cancels it.
     */
    private TimeCount mTimeCount;
    /**
     * The three request bodies are reused, and their fields are overwritten before each request.
     */
    private GetSmsBody getSmsBody = new GetSmsBody();
    private SetNewPasswordBody setNewPasswordBody = new SetNewPasswordBody();
    private RequestPasswordLoginBody requestPasswordLoginBody = new RequestPasswordLoginBody();

    @Override
    protected ForgetPasswordPresenter getPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void showLoading(boolean b, int type) {

    }

    @Override
    public void showMessage(@NonNull String msg) {

    }

    private View.OnClickListener clickListener = view -> {
        if (ViewUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_send_sms:
                // The countdown starts and the "sent" toast shows before the request is made, so
                // neither waits for the server's answer.
                if (!checkSendSms()) {
                    return;
                }
                startTimeCount();
                requestSendSms();
                break;
            case R.id.iv_on_off:
                // Toggles the agreement switch. checkSetNewPassword refuses to submit unless it is
                // selected.
                ivOnOff.setSelected(!ivOnOff.isSelected());
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_commit:
                if (!checkSetNewPassword()) {
                    return;
                }
                requestSetNewPassword();
                break;
            default:

                break;
        }
    };

    /**
     * Runs for 60000 ms with 1000 ms ticks. The label comes from the timeCount field rather than
     * from millisUntilFinished.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // On the first tick 60 becomes 59, so the button shows "59秒后重发" and is disabled. When
            // the count reaches 0, onFinish is called directly to restore the button.
            timeCount--;
            if (timeCount == 0) {
                onFinish();
            } else {
                tvSendSms.setText(timeCount + "秒后重发");
                tvSendSms.setEnabled(false);
                tvSendSms.setTextColor(getResources().getColor(R.color.text_normal_gray9));
            }
        }

        /**
         * Restores the idle label and enables the button. checkSendSms only passes while the label
         * equals get_sms_code and the button is enabled.
         */
        @Override
        public void onFinish() {
            tvSendSms.setEnabled(true);
            tvSendSms.setTextColor(getResources().getColor(R.color.color_change));
            tvSendSms.setText(getString(R.string.get_sms_code));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatusBar(this);

        ivOnOff.setOnClickListener(clickListener);
        tvSendSms.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
        tvCommit.setOnClickListener(clickListener);

        // Limits the phone field to 11 characters and blocks emoji, blanks and special characters.
        etAcount.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), new InputFilter.LengthFilter(11), CommonUtils.getNoBlankFilter(), CommonUtils.specialFilter()});
        etSmsCode.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), CommonUtils.getNoBlankFilter()});
        etPassword.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), CommonUtils.getNoBlankFilter()});
        etPasswordAgin.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), CommonUtils.getNoBlankFilter()});
    }

    private void requestSetNewPassword() {
        setNewPasswordBody.mobile = etAcount.getText().toString().trim();
        setNewPasswordBody.verifyCode = etSmsCode.getText().toString().trim();
        // Both entries are sent as MD5 hashes. Their equality was already checked on the plain
        // text in checkSetNewPassword.
        setNewPasswordBody.newPassword = CommonUtils.md5(etPassword.getText().toString().trim());
        setNewPasswordBody.retypePassword = CommonUtils.md5(etPasswordAgin.getText().toString().trim());
        mPresenter.setNewPassword(Message.obtain(this,
                setNewPasswordBody));
    }

    private void requestLogin() {
        // The push registration id is read from preferences and is empty when none is stored.
        String registrationID = SPUtils.getString("yi_ju_owner_jpush_registrationid", "");
        requestPasswordLoginBody.loginType = "2";
        requestPasswordLoginBody.mobileOrEmailOrName = etAcount.getText().toString().trim();
        // Re-reads the fields, so the login uses exactly the phone and password just used for the
        // reset.
        requestPasswordLoginBody.password = CommonUtils.md5(etPassword.getText().toString().trim());
        requestPasswordLoginBody.userType = "1";
        requestPasswordLoginBody.registrationId = registrationID;
        mPresenter.login(Message.obtain(this,
                requestPasswordLoginBody));
    }

    private void requestSendSms() {
        getSmsBody.mobile = etAcount.getText().toString().trim();
        getSmsBody.type = "44";
        mPresenter.sendSms(Message.obtain(this,
                getSmsBody));
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // what 1 carries the reset reply as a BaseEntity. Only its success code (1) leads on to
        // requestLogin, and any other code toasts the server message.
        if (message.what == 1) {
            BaseEntity messageData = (BaseEntity) message.obj;
            if (messageData.code == 1) {
                requestLogin();
            } else {
                ToastUtil.showShort(messageData.msg);
            }
        } else if (message.what == 2) {
            LoginDataResult loginDataResult = (LoginDataResult) message.obj;
            // A null login reply is ignored silently.
            if (loginDataResult != null) {
                if (loginDataResult.code == 1) {
                    SPUtils.setLoginDataResult(loginDataResult.data);
                    SPUtils.setLoginStatus(true);
                    // On success, the msg field of the login reply is stored as the session id.
                    SPUtils.setSid(loginDataResult.msg);
                    Intent intentFinishOne = new Intent("action_finish_login_activity");
                    // Sends the local action "action_finish_login_activity" so any receiver
                    // registered for it can close itself before MainActivity opens.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intentFinishOne);
                    //设置该用户为当前设备的别名
                    if (loginDataResult.data != null) {
                        // The push alias is "l" followed by the account and is only set when the
                        // reply has user data.
                        JPushInterface.setAlias(ForgetPasswordActivity.this, 1, "l" + loginDataResult.data.getUserAccount());
                    }

                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    ToastUtil.showShort(loginDataResult.msg);
                }
            }
        }
    }

    private void startTimeCount() {
        if (mTimeCount == null) {
            mTimeCount = new TimeCount(60000L, 1000L);
        }
        timeCount = 60;
        mTimeCount.start();
        ToastUtil.showShort(getString(R.string.sms_code_send_success));
    }


    private boolean checkSendSms() {
        if (StringUtil.isEmpty(etAcount.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.pls_input_phone));
            return false;
        }
        // The phone must be 11 digits, start with 1 and have a second digit of 3–9. For example,
        // 13812345678 passes and 12812345678 fails.
        if (!StringUtil.editTextStringRegx(etAcount, "^[1][3-9][0-9]{9}$")) {
            ToastUtil.showShort(getString(R.string.pls_input_right_phone));
            return false;
        }

        // Silently refuses while a countdown is running, that is, while the label differs from the
        // idle text or the button is disabled.
        if (!getString(R.string.get_sms_code).equals(tvSendSms.getText().toString().trim()) || !tvSendSms.isEnabled()) {
            return false;
        }
        return true;
    }

    private boolean checkSetNewPassword() {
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
        if (StringUtil.isEmpty(etPasswordAgin.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.pls_set_password_agin));
            return false;
        }
        // Compares the trimmed plain-text entries. A mismatch stops the submit before anything is
        // hashed.
        if (!etPassword.getText().toString().trim().equals(etPasswordAgin.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.pls_set_password_agin_error));
            return false;
        }

        if (!ivOnOff.isSelected()) {
            ToastUtil.showShort(getString(R.string.pls_agree_register));
            return false;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops further ticks from touching views after the activity is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        super.onDestroy();
    }
}
