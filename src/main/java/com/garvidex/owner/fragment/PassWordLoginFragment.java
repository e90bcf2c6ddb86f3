/*
 * Presents the phone-and-password login page: it limits what can be typed into the two fields,
 * checks them on a login tap, fills one reusable request body and passes it to the presenter's
 * login inside a Message whose target is this fragment. Results arrive in handleMessage. On code 1
 * it stores the login data, login flag and sid, sets the push alias, then opens MainActivity and
 * closes the host activity. Any other code only shows the server's message. showLoading shows a
 * progress dialog on true and dismisses it on false.
 */
package com.garvidex.owner.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;
import com.garvidex.owner.activity.ForgetPasswordActivity;
import com.garvidex.owner.base.BaseFragment;
import com.garvidex.owner.body.RequestPasswordLoginBody;
import com.garvidex.owner.entity.LoginDataResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.PassWordLoginPresenter;
import com.garvidex.owner.utils.CommonUtils;
import com.garvidex.owner.utils.SPUtils;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;

/**
 * Phone-plus-password login page of LoginActivity, with the way to reset a forgotten password.
 */
public class PassWordLoginFragment extends BaseFragment<PassWordLoginPresenter> implements IView {

    /**
     * These four view fields are assigned by PassWordLoginFragment_ViewBinding from the inflated
     * layout and set back to null when it unbinds.
     */
    @BindView(R.id.et_acount)
    EditText etAcount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    private ProgressDialog progressDialog;
    /**
     * One body serves every login attempt; each of the five fields set in requestLogin is
     * overwritten on every call.
     */
    private RequestPasswordLoginBody requestPasswordLoginBody = new RequestPasswordLoginBody();

    public static PassWordLoginFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        PassWordLoginFragment fragment = new PassWordLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.f_password_login, container, false);
    }

    @Override
    protected PassWordLoginPresenter getPresenter() {
        return new PassWordLoginPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvLogin.setOnClickListener(clickListener);
        tvForgetPassword.setOnClickListener(clickListener);
        // The account field keeps at most 11 characters and drops emoji, whitespace and anything
        // that is not a letter, digit or CJK ideograph. Pasted text is reduced this way before
        // checkLoginInput applies the phone pattern. The password only loses emoji and whitespace.
        etAcount.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), new InputFilter.LengthFilter(11), CommonUtils.getNoBlankFilter(), CommonUtils.specialFilter()});
        etPassword.setFilters(new InputFilter[]{CommonUtils.getNoEmojiFilter(), CommonUtils.getNoBlankFilter()});
    }

    private View.OnClickListener clickListener = view -> {
        // When ViewUtil.isDoubleClick reports a repeated tap, the click is ignored, so a quick
        // double tap cannot send two login requests or open two reset screens.
        if (ViewUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_forget_password:
                startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
                break;
            case R.id.tv_login:
                if (checkLoginInput()) {
                    requestLogin();
                }
                break;
        }
    };

    /**
     * Checks run in order and stop at the first failure with a toast: an empty account, then an
     * account that fails the phone pattern, then an empty password. The pattern is a 1, then 3 to
     * 9, then nine more digits, 11 in all. For example, 13000000000 passes and 12000000000 fails
     * on its second digit.
     */
    private boolean checkLoginInput() {
        if (StringUtil.isEmpty(etAcount.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.pls_input_phone));
            return false;
        }
        if (!StringUtil.editTextStringRegx(etAcount, "^[1][3-9][0-9]{9}$")) {
            ToastUtil.showShort(getString(R.string.pls_input_right_phone));
            return false;
        }
        if (StringUtil.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtil.showShort("请输入密码");
            return false;
        }
        return true;
    }

    /**
     * Both inputs are trimmed, and the password goes out as its lowercase hex MD5 rather than as
     * typed. loginType and userType are sent as constant strings. registrationId is the push id
     * that JpushReceiver saves under the same preference key, or an empty string if none has been
     * received yet.
     */
    private void requestLogin() {
        requestPasswordLoginBody.loginType = "2";
        requestPasswordLoginBody.mobileOrEmailOrName = etAcount.getText().toString().trim();
        requestPasswordLoginBody.password = CommonUtils.md5(etPassword.getText().toString().trim());
        requestPasswordLoginBody.userType = "1";
        requestPasswordLoginBody.registrationId = SPUtils.getString("yi_ju_owner_jpush_registrationid", "");
        // Message.obtain records this fragment as target, which is how the result can be delivered
        // back to handleMessage.
        mPresenter.login(Message.obtain(this, requestPasswordLoginBody));
    }

    @Override
    public void showLoading(boolean load, int what) {
        // Each true call creates a new dialog and replaces the stored reference, so each show must
        // be paired with one false call before the next show.
        if (load) {
            progressDialog = ProgressDialog.show(getActivity(), "", "登录中...");
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // obj is cast to LoginDataResult without a check, so every message this view receives must
        // carry a login result.
        LoginDataResult result = (LoginDataResult) message.obj;
        // Only code 1 counts as success. Any other code leaves the stored login state unchanged
        // and shows result.msg as the error text.
        if (result.code == 1) {
            // This call runs even when data is null, which clears any stored login data through
            // SPUtils.
            SPUtils.setLoginDataResult(result.data);
            SPUtils.setLoginStatus(true);
            // On success the msg field carries the sid.
            SPUtils.setSid(result.msg);
            if (result.data != null) {
                // The alias is the letter l followed by the user account, set with sequence number
                // 1. It is skipped when data is null.
                JPushInterface.setAlias(getActivity(), 1, "l" + result.data.getUserAccount());
            }
            startActivity(new Intent(getActivity(), MainActivity.class));
            // Finishing the host activity takes the login screen off the back stack, so Back from
            // MainActivity does not return to it.
            getActivity().finish();
        } else {
            ToastUtil.showShort(result.msg);
        }
    }
}
