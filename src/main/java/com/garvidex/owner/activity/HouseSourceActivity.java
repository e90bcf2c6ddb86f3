/*
 * Collects a house listing's name, surroundings description, traffic details, contact phone and
 * photos into one SaveHouseDetailsBody, seeded from the launching intent. Each text field and the
 * photo list is edited in a child screen started for result, and onActivityResult writes the
 * returned value into the body and marks its row done. The confirm button validates the body,
 * uploads any photos still stored locally, then sends the save through the presenter, whose
 * replies come back to handleMessage. In edit mode a successful save just finishes; for a new
 * house it requests a room-name id and moves on to the room info screen.
 */
package com.garvidex.owner.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.CreateRoomNameIdBody;
import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.body.SaveHouseDetailsBody;
import com.garvidex.owner.entity.CreateRoomIdResult;
import com.garvidex.owner.entity.SaveHouseDetailsResult;
import com.garvidex.owner.entity.WillLiveHouseDetails;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.HouseSourcePresenter;
import com.garvidex.owner.utils.GlideImageLoaderUtil;
import com.garvidex.owner.utils.OnImageUploadListener;
import com.garvidex.owner.utils.OssUtil;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 房源信息界面
 */

public class HouseSourceActivity extends BaseActivity<HouseSourcePresenter> implements IView {
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.tv_per_desc)
    TextView tvPerDesc;
    @BindView(R.id.tv_traffic_des)
    TextView tvTrafficDes;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_cover_image)
    ImageView ivCoverImage;
    @BindView(R.id.tv_look_detail)
    TextView tvLookDetail;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.bt_ok)
    TextView btOk;
    @BindView(R.id.fl_house_name)
    FrameLayout flHouseName;
    @BindView(R.id.fl_per_desc)
    FrameLayout flPerDesc;
    @BindView(R.id.fl_traffic_des)
    FrameLayout flTrafficDes;
    /**
     * Request codes for the child screens, matched in onActivityResult; each pairs with one click
     * case.
     */
    private final int rc_house_name = 1;
    private final int rc_per_desc = 2;
    private final int rc_traffic_des = 3;
    private final int rc_add_img = 5;

    /**
     * Arrows for a row's done and not-done states, built once in initDrawable and shared by all
     * three rows.
     */
    private Drawable complteDrawable;
    private Drawable noComplteDrawable;

    /**
     * Uploads of the current save attempt still waiting for an answer; raised before each upload
     * starts and lowered on success, failure or an exception while starting it.
     */
    private AtomicInteger atomicInteger = new AtomicInteger(0);
    //本次保存中是否有图片上传失败
    private volatile boolean mUploadFailed;
    //是否是编辑状态
    private boolean mIsEdit;
    /**
     * Single request body that every edit writes into and that is sent whole to saveHouseDetails;
     * its houseId is also reused for the room-name request.
     */
    private SaveHouseDetailsBody saveHouseDetailsBody = new SaveHouseDetailsBody();
    /**
     * Only houseId is set on it, right before the room-name request.
     */
    private CreateRoomNameIdBody createRoomNameIdBody = new CreateRoomNameIdBody();
    /**
     * Created only when the confirm button passes validation; dismissed on every reply and on each
     * upload failure.
     */
    private ProgressDialog progressDialog;

    @Override
    protected HouseSourcePresenter getPresenter() {
        return new HouseSourcePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("房源信息");
        Intent intent = getIntent();
        saveHouseDetailsBody.houseId = intent.getStringExtra("houseId");
        mIsEdit = intent.getBooleanExtra("isEdit", false);
        // A missing houseType extra leaves -1 in the body.
        saveHouseDetailsBody.willLiveHouse.houseType = intent.getIntExtra("houseType", -1);
        saveHouseDetailsBody.willLiveHouseDetails = intent.getParcelableExtra("willLiveHouseDetails");
        saveHouseDetailsBody.willliveHouseTrcffics = intent.getParcelableArrayListExtra("willliveHouseTrcffics");
        saveHouseDetailsBody.houseImages = intent.getParcelableArrayListExtra("houseImages");
        initDrawable();
        // updateView runs before null details are replaced below, so for a new house it takes its
        // null branch: name and description show not done and the phone field is left as it is.
        updateView();
        // Replaced with an empty object so the click handlers and onActivityResult can read and
        // write its fields directly.
        if (saveHouseDetailsBody.willLiveHouseDetails == null) {
            saveHouseDetailsBody.willLiveHouseDetails = new WillLiveHouseDetails();
        }


        // With no photos the cover block is hidden and only the add button shows; otherwise
        // showImage may swap them.
        if (saveHouseDetailsBody.houseImages == null || saveHouseDetailsBody.houseImages.size() == 0) {
            llImage.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            showImage();
        }


    }

    private void initDrawable() {
        complteDrawable = getResources().getDrawable(R.drawable.yiwangchengjiantou);

        // 这一步必须要做,否则不会显示.
        complteDrawable.setBounds(0, 0, complteDrawable.getMinimumWidth(), complteDrawable.getMinimumHeight());
        noComplteDrawable = getResources().getDrawable(R.drawable.weiwangchengjiantou);

        // 这一步必须要做,否则不会显示.
        noComplteDrawable.setBounds(0, 0, noComplteDrawable.getMinimumWidth(), noComplteDrawable.getMinimumHeight());


    }

    private void updateView() {
        // The button label follows the mode: save when editing, add room otherwise.
        btOk.setText(getString(mIsEdit ? R.string.save : R.string.add_room));
        if (saveHouseDetailsBody.willLiveHouseDetails == null) {
            setDrawable(tvHouseName, "未完成", R.color.text_normal_grayc, noComplteDrawable);
            setDrawable(tvPerDesc, "未完成", R.color.text_normal_grayc, noComplteDrawable);

        } else {
            if (StringUtil.isEmpty(saveHouseDetailsBody.willLiveHouseDetails.houseName)) {
                setDrawable(tvHouseName, "未完成", R.color.text_normal_grayc, noComplteDrawable);
            } else {
                setDrawable(tvHouseName, "已完成", R.color.color_change, complteDrawable);
            }
            if (StringUtil.isEmpty(saveHouseDetailsBody.willLiveHouseDetails.perDesc)) {
                setDrawable(tvPerDesc, "未完成", R.color.text_normal_grayc, noComplteDrawable);
            } else {
                setDrawable(tvPerDesc, "已完成", R.color.color_change, complteDrawable);
            }
            // A stored phone is put into the field with the cursor at its end; an empty one clears
            // the field.
            if (StringUtil.isNotEmpty(saveHouseDetailsBody.willLiveHouseDetails.houseTel)) {
                etPhone.setText(saveHouseDetailsBody.willLiveHouseDetails.houseTel);
                etPhone.setSelection(saveHouseDetailsBody.willLiveHouseDetails.houseTel.length());
            } else {
                etPhone.setText("");
            }
        }
        // Traffic counts as done only when the list has at least one entry.
        if (saveHouseDetailsBody.willliveHouseTrcffics == null || saveHouseDetailsBody.willliveHouseTrcffics.size() == 0) {
            setDrawable(tvTrafficDes, "未完成", R.color.text_normal_grayc, noComplteDrawable);
        } else {
            setDrawable(tvTrafficDes, "已完成", R.color.color_change, complteDrawable);
        }
    }

    /**
     * Sets a row's status text, colour and right-hand arrow together, so the three rows stay
     * consistent.
     */
    private void setDrawable(TextView textView, String text, int color, Drawable drawable) {
        textView.setText(text);
        textView.setTextColor(getResources().getColor(color));
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_house_source;
    }

    @Override
    public void showLoading(boolean pullToRefresh, int type) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // Both requests this screen sends are issued after the confirm button created the dialog,
        // so it is dismissed before the reply is examined.
        progressDialog.dismiss();
        switch (msg.what) {
            case 1://保存房源信息
                SaveHouseDetailsResult saveHouseDetailsResult = (SaveHouseDetailsResult) msg.obj;
                if (1 == saveHouseDetailsResult.code) {
                    // Editing ends the flow here; a new house still needs a room-name id before
                    // rooms can be added.
                    if (mIsEdit) {
                        ToastUtil.showShort("房源信息修改成功");
                        finish();
                    } else {
                        ToastUtil.showShort(saveHouseDetailsResult.msg);
                        //创建房屋名称
                        createRoomNameIdBody.houseId = saveHouseDetailsBody.houseId;
                        // The request carries only the houseId taken from the save body.
                        mPresenter.createRoomNameId(Message.obtain(this, createRoomNameIdBody));

                    }
                }
                break;
            case 2://创建房屋名称 id
                CreateRoomIdResult createRoomIdResult = (CreateRoomIdResult) msg.obj;
                if (1 == createRoomIdResult.code) {
                    //发广播刷新未完成房源列表
                    Intent intent2 = new Intent("action_yiju_owner_refresh_no_complete_house_list");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent2);
                    //跳转到添加房间信息页面
                    Intent intent = getIntent();
                    // The launching intent is reused, so its extras such as houseType travel on to
                    // RoomInfoActivity along with the new roomNameId and houseId; finishing
                    // removes this screen from the back stack.
                    intent.setClass(this, RoomInfoActivity.class);
                    intent.putExtra("roomNameId", createRoomIdResult.data.roomNameId);
                    intent.putExtra("houseId", createRoomIdResult.data.houseId);
                    intent.putExtra("isEdit", false);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showShort(createRoomIdResult.msg);
                }
                break;
        }
    }

    @OnClick({R.id.fl_house_name, R.id.fl_per_desc, R.id.fl_traffic_des, R.id.tv_look_detail, R.id.bt_ok, R.id.iv_add})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_look_detail:
            case R.id.iv_add:
                // The detail link and the add button open the same photo screen, passing the
                // current list when there is one.
                intent = new Intent(this, UploadHousePicturesActivity.class);
                if (saveHouseDetailsBody.houseImages != null) {
                    intent.putParcelableArrayListExtra("houseImages", saveHouseDetailsBody.houseImages);
                }
                startActivityForResult(intent, rc_add_img);

                break;
            case R.id.fl_house_name:
                intent = new Intent(this, InputTextActivity.class);
                // InputTextActivity tells its modes apart by input_action: 3 is used for the name,
                // 7 for the description and 6 for traffic, each sent with the current value so it
                // can be edited.
                intent.putExtra("input_action", 3);
                intent.putExtra("input_data", saveHouseDetailsBody.willLiveHouseDetails.houseName);


                startActivityForResult(intent, rc_house_name);
                break;
            case R.id.fl_per_desc:
                intent = new Intent(this, InputTextActivity.class);
                intent.putExtra("input_action", 7);
                intent.putExtra("input_data", saveHouseDetailsBody.willLiveHouseDetails.perDesc);
                startActivityForResult(intent, rc_per_desc);
                break;
            case R.id.fl_traffic_des:
                intent = new Intent(this, InputTextActivity.class);
                if (saveHouseDetailsBody.willliveHouseTrcffics != null) {
                    intent.putParcelableArrayListExtra("willliveHouseTrcffics", saveHouseDetailsBody.willliveHouseTrcffics);
                }
                intent.putExtra("input_action", 6);
                startActivityForResult(intent, rc_traffic_des);
                break;
            case R.id.bt_ok:
                // The trimmed phone is stored before validation, so it stays in the body even when
                // a later check stops the save.
                saveHouseDetailsBody.willLiveHouseDetails.houseTel = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(saveHouseDetailsBody.willLiveHouseDetails.houseName)) {
                    ToastUtil.showShort("请填写房源名称");
                    return;
                }
                if (TextUtils.isEmpty(saveHouseDetailsBody.willLiveHouseDetails.perDesc)) {
                    ToastUtil.showShort("请填写周边情况");
                    return;
                }
                if (saveHouseDetailsBody.willliveHouseTrcffics == null || saveHouseDetailsBody.willliveHouseTrcffics.size() == 0) {
                    ToastUtil.showShort("请填写交通情况");
                    return;
                }

                // Checks run in row order and stop at the first failure with a toast. The phone
                // must have at least 11 characters and then match the pattern: a 1, a digit from 3
                // to 9, then nine digits, 11 in all; e.g. 13812345678 passes while 12812345678
                // fails on its second digit.
                if (TextUtils.isEmpty(saveHouseDetailsBody.willLiveHouseDetails.houseTel) || saveHouseDetailsBody.willLiveHouseDetails.houseTel.length() < 11) {
                    ToastUtil.showShort("请填写手机号码");
                    return;
                }

                    if (!StringUtil.editTextStringRegx(etPhone, "^[1][3-9][0-9]{9}$")){
                        ToastUtil.showShort(getString(R.string.pls_input_right_phone));
                        return;
                    }
                // Photos are checked only for null; an empty list gets through, and
                // upLoadHouseImages then saves at once because nothing needs uploading.
                if (saveHouseDetailsBody.houseImages == null) {
                    ToastUtil.showShort("请添加房源照片");
                    return;
                }
                progressDialog = ProgressDialog.show(this, null, "正在保存房源信息...");

                upLoadHouseImages();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case rc_add_img:
                    // The returned list replaces the old one whole.
                    saveHouseDetailsBody.houseImages = data.getParcelableArrayListExtra("houseImages");
                    ToastUtil.showShort("添加图片成功");
                    showImage();
                    break;
                case rc_house_name:
                    // Unlike the other rows, the name row shows the entered name itself rather
                    // than the done label, and the body reads its value back from the view.
                    tvHouseName.setText(data.getStringExtra("input_data"));
                    saveHouseDetailsBody.willLiveHouseDetails.houseName = tvHouseName.getText().toString();
                    tvHouseName.setTextColor(getResources().getColor(R.color.color_change));
                    tvHouseName.setCompoundDrawables(null, null, complteDrawable, null);
                    break;
                case rc_per_desc:
                    saveHouseDetailsBody.willLiveHouseDetails.perDesc = data.getStringExtra("input_data");
                    tvPerDesc.setText("已完成");
                    tvPerDesc.setTextColor(getResources().getColor(R.color.color_change));
                    tvPerDesc.setCompoundDrawables(null, null, complteDrawable, null);
                    break;
                case rc_traffic_des:
                    saveHouseDetailsBody.willliveHouseTrcffics = data.getParcelableArrayListExtra("willliveHouseTrcffics");
                    tvTrafficDes.setText("已完成");
                    tvTrafficDes.setTextColor(getResources().getColor(R.color.color_change));
                    tvTrafficDes.setCompoundDrawables(null, null, complteDrawable, null);
                    break;
            }
        }
    }

    private void showImage() {
        // Each photo with imgType 0 is loaded into the cover view, and finding one swaps the add
        // button for the cover block; with none, visibility is left unchanged.
        for (int j = 0; j < saveHouseDetailsBody.houseImages.size(); j++) {
            if (saveHouseDetailsBody.houseImages.get(j).imgType == 0) {
                GlideImageLoaderUtil.displayRoundImage(this, saveHouseDetailsBody.houseImages.get(j).imgUrl, ivCoverImage, 0);
                llImage.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.GONE);

            }
        }
    }

    private void upLoadHouseImages() {
        // Stays true only when every photo's URL already starts with http; then the save is sent
        // at the end of this method instead of from an upload callback.
        boolean isSave = true;
        // Reset at the start of each attempt so a failure in an earlier attempt does not block
        // this one.
        mUploadFailed = false;
        // Example: three photos, two of them local: the count rises to 2, the first success lowers
        // it to 1 and sends nothing, and the second lowers it to 0 and sends the save unless a
        // failure has set mUploadFailed.
        for (int i = 0; i < saveHouseDetailsBody.houseImages.size(); i++) {
            final HouseImageBean houseImageBean = saveHouseDetailsBody.houseImages.get(i);
            // A URL not starting with http is treated as a local file and uploaded; the count
            // rises before the upload starts, so it cannot reach zero while this photo is still
            // pending.
            if (!houseImageBean.imgUrl.startsWith("http")) {
                isSave = false;

                atomicInteger.incrementAndGet();
                try {
                    OssUtil.upLoadImage(this, OssUtil.OSS_TYPE_HOUSE, "easyhouse", houseImageBean.imgName, houseImageBean.imgUrl, new OnImageUploadListener() {
                        @Override
                        public void onImageUploadSuccess(PutObjectRequest request, PutObjectResult result, int position, String url) {
                            // The local path is replaced by the URL built from the returned name,
                            // so the body that is then saved carries the remote address.
                            houseImageBean.imgUrl = OssUtil.url("https://img-bucket.example/house_img/" + url);
                            // Only the last pending upload to succeed sends the save, and only
                            // when no upload of this attempt failed.
                            if (atomicInteger.decrementAndGet() == 0 && !mUploadFailed) {
                                mPresenter.saveHouseDetails(Message.obtain(HouseSourceActivity.this, saveHouseDetailsBody));
                            }
                        }

                        @Override
                        public void onImageUploadFailed(PutObjectRequest request, ClientException clientException, ServiceException serviceException, int position) {
                            // A failed upload lowers the count but marks the attempt as failed,
                            // so no save is sent for this attempt.
                            mUploadFailed = true;
                            atomicInteger.decrementAndGet();
                            progressDialog.dismiss();
                            ToastUtil.showShort("图片上传失败，请检查网络");
                        }
                    }, i);
                } catch (IOException e) {
                    // An exception while starting the upload is handled like a failed callback:
                    // the count drops, the attempt is marked failed and the dialog closes.
                    e.printStackTrace();
                    mUploadFailed = true;
                    atomicInteger.decrementAndGet();
                    progressDialog.dismiss();
                    ToastUtil.showShort("图片上传失败，请检查网络");
                }
            }
        }
        if (isSave) {
            mPresenter.saveHouseDetails(Message.obtain(this, saveHouseDetailsBody));
        }
    }
}
