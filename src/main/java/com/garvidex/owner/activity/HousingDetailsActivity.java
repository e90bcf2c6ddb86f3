/*
 * Shows how complete each section of a house listing is and, when the upload button is tapped,
 * assembles and submits the whole listing. Section status comes from boolean flags in
 * SPHouseDataUtils. They are read at creation and again whenever a local broadcast with
 * ACTION_UPDATE arrives, and each row opens the activity that edits that section. Submitting first
 * checks that every section label is filled and that images exist. It then builds
 * mSaveHouseBasicBody from JSON strings stored in SPHouseDataUtils and uploads local images in two
 * stages, room images first and house images second, counting pending uploads in atomicInteger.
 * After the last upload the body goes to HousingDetailsPresenter, and handleMessage clears the
 * stored data and closes the screen when the result code is 1.
 */
package com.garvidex.owner.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.body.SaveHouseBasicBody;
import com.garvidex.owner.entity.SaveHouseDataResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.HousingDetailsPresenter;
import com.garvidex.owner.utils.OnImageUploadListener;
import com.garvidex.owner.utils.OssUtil;
import com.garvidex.owner.utils.SPHouseDataUtils;
import com.garvidex.owner.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class HousingDetailsActivity extends BaseActivity<HousingDetailsPresenter> implements IView {

    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_lease_type)
    TextView tvLeaseType;
    @BindView(R.id.rl_house_information)
    RelativeLayout rlHouseInformation;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.rl_house_description)
    RelativeLayout rlHouseDescription;
    @BindView(R.id.rl_support_facilities)
    RelativeLayout rlSupportFacilities;
    @BindView(R.id.rl_price_rule)
    RelativeLayout rlPriceRule;
    @BindView(R.id.tv_house_code)
    TextView tvHouseCode;
    @BindView(R.id.bt_pictures)
    Button btPictures;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    @BindView(R.id.tv_house_information)
    TextView tvHouseInformation;
    @BindView(R.id.tv_house_description)
    TextView tvHouseDescription;
    @BindView(R.id.tv_support_facilities)
    TextView tvSupportFacilities;
    @BindView(R.id.tv_price_rule)
    TextView tvPriceRule;
    @BindView(R.id.tv_rule_left)
    TextView tvRuleLeft;
    @BindView(R.id.tv_rule_right)
    TextView tvRuleRight;
    /**
     * Request body built up across saveHouseBasic and the upload callbacks. houseId is set from
     * the intent in onCreate, and image URLs are rewritten in place as uploads succeed.
     */
    private SaveHouseBasicBody mSaveHouseBasicBody = new SaveHouseBasicBody();
    /**
     * Any LocalBroadcastManager broadcast with this action makes the screen re-read the section
     * flags through actionUpdate.
     */
    public static final String ACTION_UPDATE = "action_update";

    @Override
    protected HousingDetailsPresenter getPresenter() {
        return new HousingDetailsPresenter();
    }
    @Override
    protected int setLayout() {
        return R.layout.activity_housing_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("房屋详情");
        toolbar.inflateMenu(R.menu.s_preview);
        // Returns true only for the preview item, which tells the toolbar that this tap was
        // handled; other items are reported as not handled.
        toolbar.setOnMenuItemClickListener(item -> {
            return item.getItemId() == R.id.ac_toolbar_preview;
        });
        // houseId is null when the extra is absent and is copied into the body unchanged.
        String houseId = getIntent().getStringExtra("houseId");
        mSaveHouseBasicBody.houseId = houseId;
        // The lease and house-type labels are set only here, since actionUpdate does not touch
        // them; they change only when the activity is created again.
        if (SPHouseDataUtils.getBoolean("saveLeaseType", false)) {
            tvLeaseType.setText("已完善");
        }
        if (SPHouseDataUtils.getBoolean("saveHouseType", false)) {
            tvHouseType.setText("已完善");
        }
        actionUpdate();
      // Registration comes after the first actionUpdate. A broadcast sent earlier is not received,
      // but its flags are already in storage and were picked up by that first read.
      IntentFilter localBroadcastManager = new IntentFilter();
      localBroadcastManager.addAction(ACTION_UPDATE);
      LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, localBroadcastManager);
    }
    /**
     * Field initializers run before onCreate, so the receiver exists by the time it is registered.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
                actionUpdate();
        }
    };

  /**
   * Only ever sets a label to the completed text and never clears it, so a flag that later turns
   * false leaves the label as it is.
   */
  private void actionUpdate() {
    if (SPHouseDataUtils.getBoolean("saveHouseBasic", false)) {
        tvHouseInformation.setText("已完善");
    }
    if (SPHouseDataUtils.getBoolean("saveHouseDetails", false)) {
        tvHouseDescription.setText("已完善");
    }
    if (SPHouseDataUtils.getBoolean("saveHouseFacilites", false)) {
        tvSupportFacilities.setText("已完善");
    }
    if (SPHouseDataUtils.getBoolean("saveHousePrice", false)) {
        tvPriceRule.setText("已完善");
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Matches the registration in onCreate, so broadcasts after destruction no longer reach this
    // screen.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
  }

  @OnClick({R.id.rl_house_information, R.id.rl_house_description, R.id.rl_support_facilities, R.id.rl_price_rule, R.id.bt_pictures, R.id.btn_upload, R.id.tv_rule_left, R.id.tv_rule_right, R.id.tv_house_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_house_information:
                startActivity(new Intent(this, HouseInformationActivity.class));
                break;
            case R.id.rl_house_description:
                startActivity(new Intent(this, HouseDescriptionActivity.class));
                break;
            case R.id.rl_support_facilities:
                startActivity(new Intent(this, MatingFacilityActivity.class));
                break;
            case R.id.rl_price_rule:
                startActivity(new Intent(this, PriceDisciplineActivity.class));
                break;
            case R.id.bt_pictures:
                startActivity(new Intent(this, UploadHousePicturesActivity.class));
                break;
            case R.id.btn_upload:
                saveHouseBasic();
                break;
        }
    }

    /**
     * Created in saveHouseBasic and dismissed by an upload failure or by showLoading(false); those
     * paths assume it already exists.
     */
    private ProgressDialog progressDialog;
    private void saveHouseBasic() {
      // A section counts as done when its label has any text, which actionUpdate writes from the
      // stored flags. Checks run in screen order and stop with a toast at the first gap.
      if (TextUtils.isEmpty(tvHouseInformation.getText().toString())) {
        ToastUtil.showShort("请完善基本信息");
        return;
      }

      if (TextUtils.isEmpty(tvHouseDescription.getText().toString())) {
        ToastUtil.showShort("请完善房源描述");
        return;
      }
      if (TextUtils.isEmpty(tvSupportFacilities.getText().toString())) {
        ToastUtil.showShort("请完善配套设施");
        return;
      }
      if (TextUtils.isEmpty(tvPriceRule.getText().toString())) {
        ToastUtil.showShort("请完善价格规则");
        return;
      }
      Gson gson = new Gson();
      String houseImages = SPHouseDataUtils.getString("house_images", null);
      // Images are required: a null or empty stored string stops the submit here.
      if (TextUtils.isEmpty(houseImages)) {
        ToastUtil.showShort("请添加房源照片");
        return;
      }
      // Parses the stored JSON into HouseImageBean entries, which are the house-level images
      // uploaded in the second stage.
      List<HouseImageBean> houseImagesList = gson.fromJson(houseImages, new TypeToken<List<HouseImageBean>>() {
      }.getType());
      mSaveHouseBasicBody.houseImages = houseImagesList;
      mSaveHouseBasicBody.houseTagId = SPHouseDataUtils.getString("houseTagId", null);

      // The details and room objects are optional; when nothing is stored, the body keeps whatever
      // it held before.
      String willLiveHouseDetails = SPHouseDataUtils.getString("HouseDetailsBean", null);
      if (!TextUtils.isEmpty(willLiveHouseDetails)) {
        SaveHouseBasicBody.WillLiveHouseDetailsBean houseDetailsBean = gson.fromJson(willLiveHouseDetails, SaveHouseBasicBody.WillLiveHouseDetailsBean.class);
        mSaveHouseBasicBody.willLiveHouseDetails = houseDetailsBean;
      }

      String willLiveHouseRoom = SPHouseDataUtils.getString("HouseRoom", null);
      if (!TextUtils.isEmpty(willLiveHouseRoom)) {
        SaveHouseBasicBody.WillLiveHouseRoomBean houseRoomBean = gson.fromJson(willLiveHouseRoom, SaveHouseBasicBody.WillLiveHouseRoomBean.class);
        mSaveHouseBasicBody.willLiveHouseRoom = houseRoomBean;
      }

      String willliveRoomName = SPHouseDataUtils.getString("willliveRoomName", null);
      // Unlike the blocks above, this parse has no emptiness check. Gson returns null for a null
      // string, which leaves willliveRoomName null, and upLoadRoomNameHouseImages skips its loop
      // in that case.
      List<SaveHouseBasicBody.WillliveRoomNameBean> list = gson.fromJson(willliveRoomName, new TypeToken<List<SaveHouseBasicBody.WillliveRoomNameBean>>() {
      }.getType());
      mSaveHouseBasicBody.willliveRoomName = list;

      String houseFacilitesRelateds = SPHouseDataUtils.getString("houseFacilitesRelateds", null);
      // Passed on as the raw stored string, without parsing.
      mSaveHouseBasicBody.houseFacilitesRelateds = houseFacilitesRelateds;

      progressDialog = ProgressDialog.show(this, null, "正在发布...");
      // The counter is reset before the first stage so that leftovers from an earlier attempt that
      // ended in failure cannot keep it above zero.
      atomicInteger.set(0);
      upLoadRoomNameHouseImages();

    }
  // Number of image uploads still pending
  private AtomicInteger atomicInteger = new AtomicInteger(0);

  /**
   * First stage. Each room image whose imgUrl does not start with http raises the counter and
   * starts an upload; images that are already remote are skipped. If nothing needed uploading, the
   * method moves straight to upLoadHouseImages; otherwise the success callback that brings the
   * counter to zero does so. Example: three local images push the counter to 3, and only the third
   * success starts the next stage.
   */
  private void upLoadRoomNameHouseImages() {
    boolean isFinish = true;
    if (mSaveHouseBasicBody.willliveRoomName != null)
    for (SaveHouseBasicBody.WillliveRoomNameBean roomNameBean : mSaveHouseBasicBody.willliveRoomName) {
        for (HouseImageBean houseImageBean : roomNameBean.houseImages) {
          if (houseImageBean.imgUrl.startsWith("http")) {
            continue;
          }
            isFinish = false;
            atomicInteger.incrementAndGet();
          try {
            OssUtil.upLoadImage(this, OssUtil.OSS_TYPE_HOUSE, "easyhouse", houseImageBean.imgName, houseImageBean.imgUrl, new OnImageUploadListener() {
              @Override
              public void onImageUploadSuccess(PutObjectRequest request, PutObjectResult result, int index, String imgName) {

                // Replaces the local path with the remote URL, so a later submit skips this image.
                houseImageBean.imgUrl = OssUtil.url("https://images.example/house_img/" +imgName);
                if (atomicInteger.decrementAndGet() == 0) {
                  upLoadHouseImages();
                }
              }

              @Override
              public void onImageUploadFailed(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException, int index) {
                // A failure ends this attempt: the dialog closes and the chain stops, because the
                // counter never returns to zero. Images that already uploaded keep their remote
                // URLs for the next try.
                progressDialog.dismiss();
                ToastUtil.showShort("图片上传失败，请检查网络");
              }
            }, 0);
          } catch (IOException e) {
            e.printStackTrace();
            progressDialog.dismiss();
            ToastUtil.showShort("图片上传失败，请检查网络");
          }
        }
      }

    if (isFinish) {
      upLoadHouseImages();
    }
  }

  /**
   * Second stage, using the same counting scheme over houseImages and passing each list index to
   * the uploader. When the counter returns to zero, or no image was local, the body is sent to the
   * presenter.
   */
  private void upLoadHouseImages() {

    boolean isFinish = true;
    for (int i = 0; i < mSaveHouseBasicBody.houseImages.size(); i++) {
      HouseImageBean houseImageBean = mSaveHouseBasicBody.houseImages.get(i);
      if (!houseImageBean.imgUrl.startsWith("http")) {

        isFinish = false;
        atomicInteger.incrementAndGet();
        try {
          OssUtil.upLoadImage(this, OssUtil.OSS_TYPE_HOUSE, "easyhouse", houseImageBean.imgName, houseImageBean.imgUrl, new OnImageUploadListener() {
            @Override
            public void onImageUploadSuccess(PutObjectRequest request, PutObjectResult result, int index, String imgName) {

              houseImageBean.imgUrl = OssUtil.url("https://images.example/house_img/" +imgName);
              if (atomicInteger.decrementAndGet() == 0) {
                // Uses HousingDetailsActivity.this because plain this would refer to the anonymous
                // listener.
                mPresenter.saveHouseBasic(Message.obtain(HousingDetailsActivity.this, mSaveHouseBasicBody));
              }
            }

            @Override
            public void onImageUploadFailed(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException, int index) {
              progressDialog.dismiss();

              ToastUtil.showShort("图片上传失败，请检查网络");
            }
          }, i);
        } catch (IOException e) {
          e.printStackTrace();
          progressDialog.dismiss();
          ToastUtil.showShort("图片上传失败，请检查网络");
        }
      }
    }
    if (isFinish) {
      mPresenter.saveHouseBasic(Message.obtain(this, mSaveHouseBasicBody));
    }
  }


  @Override
  public void showMessage(@NonNull String message) {

  }

  @Override
  public void showLoading(boolean start, int requestCode) {
    // Only the end of loading is handled, by closing the dialog opened in saveHouseBasic.
    if (!start) {
      progressDialog.dismiss();
    }
  }

  @Override
  public void handleMessage(@NonNull Message message) {
    // Expects the message object to be a SaveHouseDataResult. On code 1 it clears every stored
    // draft value, including the section flags, before finishing, so the next listing starts from
    // empty storage.
    SaveHouseDataResult dataResult = (SaveHouseDataResult) message.obj;
    if (dataResult.code == 1) {
      ToastUtil.showShort(dataResult.msg);
      SPHouseDataUtils.clearAll();
        finish();
    }
  }
}
