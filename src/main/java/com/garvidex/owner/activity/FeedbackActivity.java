/*
 * Lets the user send feedback text with a phone number. The submit button checks the input with
 * checkInput and copies the trimmed fields into a reused RequestFeedbackBody. It then hands the
 * body to the presenter. The reply arrives in handleMessage, which closes the screen on code 1 or
 * shows the server message otherwise. Quick repeat taps are dropped before any check runs.
 */
package com.garvidex.owner.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.RequestFeedbackBody;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.FeedbackPresenter;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;

/**
 * 意见反馈界面
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements IView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * One body object is reused, and its fields are overwritten on every submit.
     */
    private RequestFeedbackBody feedbackBody = new RequestFeedbackBody();
    private View.OnClickListener clickListener = v -> {
        // Ignores a tap that ViewUtil treats as a double click, so one press sends at most one
        // request.
        if (ViewUtil.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.tv_commit) {
            if (checkInput()) {
                feedbackBody.content = etContent.getText().toString().trim();
                feedbackBody.mobile = etPhone.getText().toString().trim();
                // Every submission sends these fixed type and status values.
                feedbackBody.type = "1";
                feedbackBody.status = "0";
                mPresenter.feedback(Message.obtain(this, feedbackBody));
            }
        }
    };

    public FeedbackActivity() {
    }

    @Override
    protected FeedbackPresenter getPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getString(R.string.feedback));
        tvCommit.setOnClickListener(clickListener);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void showLoading(boolean isLoading, int type) {

    }

    /**
     * Checks in order, and stops at the first failure with a toast: the content must not be empty,
     * must have at least 6 characters after trimming, and the phone must not be empty. The phone
     * must also match the pattern of 11 digits that start with 1 followed by 3 to 9; for example,
     * "13800000000" passes and "12800000000" fails.
     */
    private boolean checkInput() {
        if (StringUtil.isEmpty(etContent.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.pls_input_feedback));
            return false;
        } else if (etContent.getText().toString().trim().length() < 6) {
            ToastUtil.showShort(getString(R.string.char_less_six));
            return false;
        } else if (StringUtil.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.pls_input_phone));
            return false;
        } else if (!StringUtil.editTextStringRegx(etPhone, "^[1][3-9][0-9]{9}$")) {
            ToastUtil.showShort(getString(R.string.pls_input_right_phone));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void showMessage(@NonNull String msg) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        BaseEntity entity = (BaseEntity) message.obj;
        // A null reply is ignored, so the screen stays open and shows nothing.
        if (entity != null) {
            // Code 1 means the server accepted the feedback.
            if (1 == entity.code) {
                ToastUtil.showShort(getString(R.string.commit_success));
                finish();
            } else {
                ToastUtil.showShort(entity.msg);
            }
        }
    }
}
