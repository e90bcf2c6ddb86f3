/*
 * Phone-number and SMS-code login screen. The user enters an 11-digit mobile number, requests a
 * code, selects the agreement toggle and submits. Every click goes through one debounced listener,
 * which validates the input and then passes a request body, wrapped in a Message that targets this
 * fragment, to the presenter. Replies come back through the IView callbacks showLoading and
 * handleMessage, which act only on request type 1. A countdown timer locks the send button between
 * requests. A successful login saves the session, sets a push alias and replaces this activity
 * with the main screen.
 */
package com.garvidex.owner.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;
import com.garvidex.owner.activity.HtmlNomalActivity;
import com.garvidex.owner.base.BaseFragment;
import com.garvidex.owner.body.GetSmsBody;
import com.garvidex.owner.body.RequestSmsLoginBody;
import com.garvidex.owner.entity.LoginDataResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.SmsLoginPresenter;
import com.garvidex.owner.utils.CommonUtils;
import com.garvidex.owner.utils.SPUtils;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;

public class SmsLoginFragment extends BaseFragment<SmsLoginPresenter> implements IView {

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
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_on_off)
    LinearLayout llOnOff;

    private ProgressDialog progressDialog;
    /**
     * Both request bodies are created once and reused, and every request overwrites their fields
     * before sending.
     */
    private RequestSmsLoginBody requestSmsLoginBody = new RequestSmsLoginBody();
    private GetSmsBody getSmsBody = new GetSmsBody();
    /**
     * Seconds left on the send-button countdown; startTimeCount resets it to 60 and each timer
     * tick lowers it by one.
     */
    private int timeCount = 60;
    /**
     * Created on the first send, reused for later sends, and cancelled and cleared in onDestroy.
     */
    private TimeCount mTimeCount;

    public SmsLoginFragment() {
    }

    /**
     * queryFlag is stored in the arguments bundle so it survives when the system re-creates the
     * fragment.
     */
    public static SmsLoginFragment newInstance(int queryFlag) {

        Bundle args = new Bundle();
        args.putInt("queryFlag", queryFlag);
        SmsLoginFragment fragment = new SmsLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.f_sms_login, container, false);
    }

    @Override
    protected SmsLoginPresenter getPresenter() {
        return new SmsLoginPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All four clickable views share clickListener, which branches on the view id.
        llOnOff.setOnClickListener(clickListener);
        tvLogin.setOnClickListener(clickListener);
        tvSendSms.setOnClickListener(clickListener);
        tvDeal.setOnClickListener(clickListener);
        // The length filter caps input at 11 characters, which matches the 11-digit pattern that
        // both validators require.
        etAcount.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), new InputFilter.LengthFilter(11), CommonUtils.getNoBlankFilter(), CommonUtils.specialFilter()});
        etSmsCode.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), CommonUtils.getNoBlankFilter()});
    }

    private void requestLogin() {
        // The push registration id saved in preferences is sent with the login, and the given
        // default is passed when nothing is stored.
        String registrationId = SPUtils.getString("yi_ju_owner_jpush_registrationid", "");
        requestSmsLoginBody.loginType = "1";
        requestSmsLoginBody.mobile = etAcount.getText().toString().trim();
        requestSmsLoginBody.verifyCode = etSmsCode.getText().toString().trim();
        requestSmsLoginBody.userType = "1";
        requestSmsLoginBody.registrationId = registrationId;
        // The Message carries this fragment as its target so the model can call back showLoading
        // and handleMessage on it.
        mPresenter.login(Message.obtain(this, requestSmsLoginBody));
    }

    private void requestSendSms() {
        getSmsBody.mobile = etAcount.getText().toString().trim();
        getSmsBody.type = "0";
        mPresenter.sendSms(Message.obtain(this, getSmsBody));
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading(boolean load, int what) {
        // Only request type 1 (login) shows a progress dialog, and any other type shows nothing
        // here.
        if (what == 1) {
            if (load) {
                progressDialog = ProgressDialog.show(getActivity(), "", "登录中...");
            } else {
                // The null check covers a hide call that arrives when no dialog was ever shown.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        if (1 == message.what) {
            LoginDataResult result = (LoginDataResult) message.obj;
            if (result != null) {
                // Code 1 counts as success, and any other code shows result.msg as a toast and
                // keeps the user on this screen.
                if (result.code == 1) {
                    SPUtils.setLoginDataResult(result.data);
                    SPUtils.setLoginStatus(true);
                    // On success the session id is taken from the msg field of the result.
                    SPUtils.setSid(result.msg);
                    if (result.data != null) {
                        // The alias is "l" followed by the user account, sent with sequence number
                        // 1, and it is skipped when the result has no data.
                        JPushInterface.setAlias(getActivity(), 1, "l" + result.data.getUserAccount());
                    }
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    // Finishing the host activity means the back button does not return to the
                    // login screen.
                    getActivity().finish();
                } else {
                    ToastUtil.showShort(result.msg);
                }
            }
        }
    }

    private View.OnClickListener clickListener = view -> {
        // Repeated fast clicks are dropped before any branch runs.
        if (ViewUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_on_off:
                // The agreement state is kept as the image's selected flag, and checkLoginInput
                // reads it.
                ivOnOff.setSelected(!ivOnOff.isSelected());
                break;
            case R.id.tv_send_sms:
                // The timer starts before the request goes out, so the button locks and the
                // success toast appears before the server replies.
                if (checkSendSms()) {
                    startTimeCount();
                    requestSendSms();
                }
                break;
            case R.id.tv_deal:
                Intent intent = new Intent(getActivity(), HtmlNomalActivity.class);
                // Opens the service agreement in the in-app web screen, with the title taken from
                // resources.
                intent.putExtra("url", "http://www.rental-owner.example/rule/landlordPlatformService.html");
                intent.putExtra("title", getString(R.string.yi_ju_deals));
                startActivity(intent);
                break;
            case R.id.tv_login:
                if (checkLoginInput()) {
                    requestLogin();
                }

                break;
        }
    };

    private void startTimeCount() {
        if (mTimeCount == null) {
            // The timer runs for 60000 ms in total and ticks every 1000 ms.
            mTimeCount = new TimeCount(60000, 1000);
        }
        // Resetting the counter lets a reused timer count down from 60 again.
        timeCount = 60;
        mTimeCount.start();
        ToastUtil.showShort(getString(R.string.sms_code_send_success));
    }

    private boolean checkSendSms() {
        if (StringUtil.isEmpty(etAcount.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.pls_input_phone));
            return false;
        }
        if (!StringUtil.editTextStringRegx(etAcount, "^[1][3-9][0-9]{9}$")) {
            ToastUtil.showShort(getString(R.string.pls_input_right_phone));
            return false;
        }
        // Sending is allowed only while the button shows its idle label and is enabled, so a tap
        // during a running countdown returns false without a toast.
        if (getString(R.string.get_sms_code).equals(tvSendSms.getText().toString().trim()) && tvSendSms.isEnabled()) {
            return true;
        }
        return false;
    }

    private boolean checkLoginInput() {
        if (StringUtil.isEmpty(etAcount.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.pls_input_phone));
            return false;
        }
        if (!StringUtil.editTextStringRegx(etAcount, "^[1][3-9][0-9]{9}$")) {
            ToastUtil.showShort(getString(R.string.pls_input_right_phone));
            return false;
        }
        // The code only has to be non-empty, and its format is not checked here.
        if (StringUtil.isEmpty(etSmsCode.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.pls_input_sms_code));
            return false;
        }
        // Login stays blocked until the agreement toggle is selected.
        if (!ivOnOff.isSelected()) {
            ToastUtil.showShort(getString(R.string.pls_agree_register));
            return false;
        }
        return true;
    }

    /**
     * 发送验证码的定时器
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick lowers the counter and updates the button. For example, the first tick
            // turns 60 into 59 and shows "59秒后重发" on a grey, disabled button.
            timeCount--;
            // When the counter reaches 0, the button is restored right away by calling onFinish
            // directly.
            if (timeCount == 0) {
                onFinish();
            } else {
                tvSendSms.setText(timeCount + "秒后重发");
                tvSendSms.setEnabled(false);
                tvSendSms.setTextColor(getResources().getColor(R.color.text_normal_gray9));
            }
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restoring the enabled state and the idle label is what lets checkSendSms pass again.
            tvSendSms.setEnabled(true);
            tvSendSms.setTextColor(getResources().getColor(R.color.color_change));
            tvSendSms.setText(getString(R.string.get_sms_code));
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks from touching the views after the fragment is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        super.onDestroy();
    }
}
