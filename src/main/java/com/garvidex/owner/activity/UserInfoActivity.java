/*
 * Lets the signed-in user change their avatar and nickname. onCreate fills the form from the login
 * data cached in SPUtils. Tapping the avatar opens a one-image picker, and the chosen file is
 * compressed off the main thread, uploaded, and its resulting URL kept in iconUrl. Tapping save
 * checks that iconUrl and the trimmed nickname are non-empty and sends both through the presenter.
 * handleMessage gets the reply, and on code 1 writes the values back to the cache, sends a local
 * broadcast and closes the screen; iconUrl is the state the upload callbacks and the save path
 * share.
 */
package com.garvidex.owner.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.SavaUserInfoBody;
import com.garvidex.owner.entity.LoginDataResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.UserInfoPresenter;
import com.garvidex.owner.utils.GlideImageLoaderUtil;
import com.garvidex.owner.utils.OnImageUploadListener;
import com.garvidex.owner.utils.OssUtil;
import com.garvidex.owner.utils.SPUtils;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.utils.ViewUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements IView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.et_neckname)
    EditText etNeckname;
    @BindView(R.id.ll_neckname)
    LinearLayout llNeckname;
    @BindView(R.id.tv_telehone)
    TextView tvTelehone;
    @BindView(R.id.phone)
    LinearLayout phone;
    /**
     * Request code given to startActivityForResult when the picker is opened.
     */
    private int IMAGE_INFO = 1000;
    /**
     * Starts as the cached photo URL, or stays empty when no login data is cached, and changes
     * only when an upload succeeds; an empty value makes checkInput refuse to save.
     */
    private String iconUrl = "";
    /**
     * One body object is reused, and its two fields are overwritten on every save.
     */
    private SavaUserInfoBody savaUserInfoBody = new SavaUserInfoBody();
    /**
     * Created when an upload starts; the success, failure and error paths each dismiss it if it is
     * set.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int setLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected UserInfoPresenter getPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getString(R.string.user_info));
        tvRight.setText(getString(R.string.save));
        tvRight.setOnClickListener(onClickListener);
        ivIcon.setOnClickListener(onClickListener);

        // With no cached login data the form stays blank and iconUrl stays empty, so saving is
        // refused until a new image has been uploaded.
        LoginDataResult.DataBean loginDataResult = SPUtils.getLoginDataResult();
        if (loginDataResult != null) {
            String nickname = loginDataResult.getNickname();
            String photo = loginDataResult.getPhoto();
            String mobile = loginDataResult.getMobile();
            GlideImageLoaderUtil.displayRoundImage(this, photo, ivIcon, 10, R.mipmap.mine_header_default);
            // The cached photo is reused as-is, so saving without picking a new image resends the
            // current avatar URL.
            iconUrl = photo;

            if (StringUtil.isNotEmpty(nickname)) {
                etNeckname.setText(nickname);
            }
            if (StringUtil.isNotEmpty(mobile)) {
                tvTelehone.setText(mobile);
            } else {
                tvTelehone.setText("");
            }

            // Puts the cursor after the prefilled nickname; for "Anna" the selection index is 4,
            // and for an empty field it is 0.
            etNeckname.setSelection(etNeckname.getText().toString().length());
        }
    }

    private View.OnClickListener onClickListener = view -> {
        // Returns early when ViewUtil.isDoubleClick() reports true, so that tap neither opens the
        // picker nor sends a save.
        if (ViewUtil.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_icon:
                // ImagePicker is a shared singleton, so this limit of one stays set for any later
                // use of the picker.
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent = new Intent(UserInfoActivity.this, ImageGridActivity.class);
                intent.putExtra("TAKE", false);
                startActivityForResult(intent, IMAGE_INFO);
                break;
            case R.id.tv_right:
                if (checkInput()) {
                    saveIconOrNeckname();
                }
                break;
        }
    };

    private void saveIconOrNeckname() {
        // The trim matches the one in checkInput, so a nickname of only spaces is rejected there
        // and never reaches this line.
        savaUserInfoBody.nickname = etNeckname.getText().toString().trim();
        savaUserInfoBody.photo = iconUrl;
        // The server reply comes back later through handleMessage, not from this call.
        mPresenter.saveUserInfo(Message.obtain(this, savaUserInfoBody));
    }

    /**
     * Stops at the first failed check with a toast; the photo is checked first, so when both
     * values are missing only the photo prompt is shown.
     */
    private boolean checkInput() {
        if (StringUtil.isEmpty(iconUrl)) {
            ToastUtil.showShort(getString(R.string.pls_upload_head_icon));
            return false;
        }
        if (StringUtil.isEmpty(etNeckname.getText().toString().trim())) {
            ToastUtil.showShort(getString(R.string.pls_input_nickname));
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: image picker returned selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // images stays null when no intent comes back, and the check below then skips the
            // preview and the upload.
            ArrayList<ImageItem> images = null;
            if (data != null) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            }
            if (images != null && !images.isEmpty()) {
                // Only the first item is used, which matches the select limit of one.
                String path = images.get(0).path;
                // The local file is shown as a preview at once; iconUrl still holds the old URL
                // until the upload succeeds.
                Glide.with(this).load(path).into(ivIcon);
                // Shown on the main thread before any work starts; every way the chain can end
                // dismisses it.
                progressDialog = ProgressDialog.show(this, null, "正在上传...");
                compressWithRx(path, requestCode);
            }
        }
    }

    private void compressWithRx(String imagePath, int requestCode) {
        // just emits on the subscribing thread, so observeOn(Schedulers.io()) is what moves the
        // compression in map off the main thread; the later observeOn brings the result back for
        // the UI and the upload call.
        Flowable.just(imagePath).observeOn(Schedulers.io()).map(new Function<String, List<File>>() {
            @Override
            public List<File> apply(String path) throws Exception {
                // Luban skips compressing files smaller than 500 KB; get() runs at once on this io
                // thread and returns one file per loaded path, here one.
                return Luban.with(UserInfoActivity.this).load(path).ignoreBy(500).get();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> fileList) throws Exception {
                // Exactly one path was loaded, so the list holds a single file.
                File file = fileList.get(0);
                String fileName = file.getName();
                String absolutePath = file.getAbsolutePath();
                OssUtil.upLoadImage(UserInfoActivity.this, OssUtil.OSS_TYPE_USER, "example-bucket", fileName, absolutePath, new OnImageUploadListener() {
                    @Override
                    public void onImageUploadSuccess(PutObjectRequest request, PutObjectResult result, int imageType, String fileName) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // The uploaded file name is added to a fixed prefix and passed through
                        // OssUtil.url; the result is the photo value that the next save sends.
                        iconUrl = OssUtil.url("https://example-bucket.oss.example/user_img/" + fileName);
                    }

                    @Override
                    public void onImageUploadFailed(PutObjectRequest request, ClientException clientException,
                                                    ServiceException serviceException, int imageType) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.showShort("图片上传失败，请检查网络");
                    }
                }, 0);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtil.showShort("图片上传失败，请检查网络");
            }
        });
    }

    @Override
    public void showLoading(boolean active, int loadWitchWhat) {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // The reply object is cast to BaseEntity; code 1 counts as success, and any other code
        // shows the server's msg text.
        BaseEntity result = (BaseEntity) message.obj;
        if (1 == result.code) {
            ToastUtil.showShort(getString(R.string.save_success));

            // The cache gets the same photo and trimmed nickname that were sent, so screens that
            // read SPUtils afterwards see the new values.
            LoginDataResult.DataBean loginDataResult = SPUtils.getLoginDataResult();
            if (loginDataResult != null) {
                loginDataResult.setPhoto(iconUrl);
                loginDataResult.setNickname(etNeckname.getText().toString().trim());
                SPUtils.setLoginDataResult(loginDataResult);
                // 用户信息发生改变,发送广播
                Intent intent = new Intent("action_update_user_info");
                // Sent through LocalBroadcastManager, so only receivers registered in this app for
                // "action_update_user_info" get it.
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
            // The screen closes after a successful save even when no cached login data existed to
            // update.
            finish();
        } else {
            ToastUtil.showShort(result.msg);
        }
    }
}
