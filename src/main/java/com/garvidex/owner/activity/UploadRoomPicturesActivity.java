/*
 * Lets a user sort a room's photos into cover, living room, kitchen, bedroom, balcong and toilet
 * groups, then uploads any local files and saves the set through the presenter. Images arrive in
 * the intent and are shown one at a time in a banner. Tapping an entry in a horizontal setting bar
 * changes the type of the banner's current image, and updateList then regroups the master list
 * mHouseImages into six per-type grids. New pictures come from an image picker and are compressed
 * on an IO thread before joining the master list untagged. Saving requires a cover and a bedroom
 * picture and uploads every image whose URL does not start with "http"; after the last upload
 * succeeds it hands the body to the presenter, whose reply in handleMessage returns the list to
 * the caller.
 */
package com.garvidex.owner.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garvidex.owner.R;
import com.garvidex.owner.adapter.HouseImageRVAdapter;
import com.garvidex.owner.adapter.HousingImageBannerAdapter;
import com.garvidex.owner.adapter.RoomSettingAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.body.SaveRoomImageBody;
import com.garvidex.owner.entity.RoomSettingBean;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.UploadRoomPicturesPresenter;
import com.garvidex.owner.utils.OnImageUploadListener;
import com.garvidex.owner.utils.OssUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.garvidex.owner.view.BannerLayout;
import com.garvidex.owner.view.layoutmanager.BannerLayoutManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import top.zibin.luban.Luban;

/**
 * Field initializers, including itemDecoration near the end of the class, run before the
 * constructor body that builds onClickListener, so both exist by the time onCreate wires the grids
 * and the setting bar.
 */
public class UploadRoomPicturesActivity extends BaseActivity<UploadRoomPicturesPresenter> implements IView {


    /**
     * These values equal the imgType codes that updateList sorts on (0 cover to 5 toilet), so
     * setImageType can take them directly; CONTINUE_UPLOAD matches the -1 type of the setting
     * bar's add-more entry.
     */
    private static final int TAKE_PHONE_COVER = 0;
    private static final int TAKE_PHONE_LIVING = 1;
    private static final int TAKE_PHONE_KITCHEN = 2;
    private static final int TAKE_PHONE_BED_ROOM = 3;
    private static final int TAKE_PHONE_BALCONG = 4;
    private static final int TAKE_PHONE_TOILET = 5;
    private static final int CONTINUE_UPLOAD = -1;

    @BindView(R.id.rv_cover)
    RecyclerView rvCover;
    @BindView(R.id.rv_living_room)
    RecyclerView rvLivingRoom;
    @BindView(R.id.rv_kitchen)
    RecyclerView rvKitchen;
    @BindView(R.id.rv_bedroom)
    RecyclerView rvBedroom;
    @BindView(R.id.rv_balcong)
    RecyclerView rvBalcong;
    @BindView(R.id.rv_toilet)
    RecyclerView rvToilet;
    @BindView(R.id.banner_image)
    BannerLayout bannerImage;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.setting_recyclerview)
    RecyclerView settingRecyclerview;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.tv_cover_des)
    TextView tvCoverDes;

    private HouseImageRVAdapter coverAdapter;
    private HouseImageRVAdapter livingAdapter;
    private HouseImageRVAdapter kitchenAdapter;
    private HouseImageRVAdapter bedroomAdapter;
    private HouseImageRVAdapter balcongAdapter;
    private HouseImageRVAdapter toiletAdapter;

    /**
     * One list per image type; updateList clears and refills these same objects rather than
     * replacing them, because each grid adapter keeps a reference to its list.
     */
    private ArrayList<HouseImageBean> coverList = new ArrayList<>();
    private ArrayList<HouseImageBean> livingList = new ArrayList<>();
    private ArrayList<HouseImageBean> kitchenList = new ArrayList<>();
    private ArrayList<HouseImageBean> bedroomList = new ArrayList<>();
    private ArrayList<HouseImageBean> balcongList = new ArrayList<>();
    private ArrayList<HouseImageBean> toiletList = new ArrayList<>();
    /**
     * Per-room cap handed to the non-cover grid adapters; the click listener separately enforces a
     * limit of three per room and one cover.
     */
    private int mMaxSize = 3;

    /**
     * Shared by the empty-state add button and every setting bar entry; it dispatches on the
     * clicked view's id.
     */
    public View.OnClickListener onClickListener;

    /**
     * Master list of all images in banner order; the per-type lists are derived from it and never
     * edited directly.
     */
    private List<HouseImageBean> mHouseImages = new ArrayList<>();
    private String mRoomNameId;
    private String mHouseId;
    private SaveRoomImageBody saveRoomImageBody = new SaveRoomImageBody();
    private RoomSettingAdapter roomSettingAdapter;
    private List<RoomSettingBean> roomSettingBeanList;
    /**
     * Number of local images still uploading; each success decrements it, and the save request is
     * sent when it reaches zero.
     */
    private AtomicInteger atomicInteger = new AtomicInteger(0);
    private ProgressDialog progressDialog;

    @Override
    protected UploadRoomPicturesPresenter getPresenter() {
        return new UploadRoomPicturesPresenter();
    }

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read by position-named keys; any may be absent, in which case the values stay
        // null.
        mHouseImages = getIntent().getParcelableArrayListExtra("action_data_one");
        mRoomNameId = getIntent().getStringExtra("action_data_two");
        mHouseId = getIntent().getStringExtra("action_data_three");
        // The body is filled now, but houseImages is reassigned in saveImages, so the
        // null-to-empty replacement below does not leave the body stale.
        saveRoomImageBody.houseId = mHouseId;
        saveRoomImageBody.roomNameId = mRoomNameId;
        saveRoomImageBody.houseImages = mHouseImages;
        // Fresh lists are created before setRVAdaper so each adapter binds to the list instance
        // updateList will later refill.
        coverList = new ArrayList<>();
        livingList = new ArrayList<>();
        kitchenList = new ArrayList<>();
        bedroomList = new ArrayList<>();
        balcongList = new ArrayList<>();
        toiletList = new ArrayList<>();

        // A null extra becomes an empty list so updateList, addImage and setBannerImage can
        // iterate and size it without null checks.
        if (mHouseImages == null || mHouseImages.size() == 0) {
            mHouseImages = new ArrayList<>();
        }

        // Adapters must exist before updateList runs, since it calls notifyDataSetChanged on all
        // six of them.
        setRVAdaper(rvCover,TAKE_PHONE_COVER);
        setRVAdaper(rvLivingRoom,TAKE_PHONE_LIVING);
        setRVAdaper(rvKitchen,TAKE_PHONE_KITCHEN);
        setRVAdaper(rvBedroom,TAKE_PHONE_BED_ROOM);
        setRVAdaper(rvBalcong,TAKE_PHONE_BALCONG);
        setRVAdaper(rvToilet,TAKE_PHONE_TOILET);

        initSettingAdapter();
        updateList();
        tvTitle.setText(R.string.publish_upload_pictures);
        toolbar.inflateMenu(R.menu.s_save);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.ac_toolbar_save) {
                    saveImages();
                    return true;
                }
                return false;
            }
        });
        // On every banner page change the setting bar highlights the shown image's type and the
        // counter shows a 1-based position, for example index 2 of 5 reads "3/5".
        bannerImage.getmLayoutManager().setOnPageChangeListener(new BannerLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                if (null != mHouseImages && mHouseImages.size() > 0) {
                    setDrawable(mHouseImages.get(index).imgType);
                    tvPosition.setText((index + 1) + "/" + mHouseImages.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivAddImage.setOnClickListener(onClickListener);

        setBannerImage(mHouseImages);
    }

    /**
     * Marks the given type as selected in the setting bar and redraws the whole bar.
     */
    private void setDrawable(int imageType){

        roomSettingAdapter.setcurrentSelectedType(imageType);
        roomSettingAdapter.notifyDataSetChanged();

    }

    /**
     * 设置底部推荐条
     */
    private void initSettingAdapter() {
        // Builds the setting bar: position 0 is the add-more entry (type -1), and positions 1 to 6
        // take the description array in order and map them to types 0, 3, 1, 5, 2, 4, that is
        // cover, bedroom, living, toilet, kitchen, balcong. The loop runs length+1 times, and
        // array entries beyond the sixth produce no bar item.
        roomSettingBeanList = new ArrayList<>();
        String[] imageDesc = getResources().getStringArray(R.array.image_type_desc_array);
        for (int i = 0; i <imageDesc.length+1; i++) {
            RoomSettingBean bean = new RoomSettingBean();
            if (i == 0) {
                bean.imageType = -1;
                bean.name = getString(R.string.continue_uplode);
                roomSettingBeanList.add(bean);
            } else if (i == 1) {
                bean.imageType = 0;
                bean.name = imageDesc[i-1];
                roomSettingBeanList.add(bean);
            } else if (i == 2) {
                bean.imageType = 3;
                bean.name = imageDesc[i-1];
                roomSettingBeanList.add(bean);
            } else if (i == 3) {
                bean.imageType = 1;
                bean.name = imageDesc[i-1];
                roomSettingBeanList.add(bean);
            } else if (i == 4) {
                bean.imageType = 5;
                bean.name = imageDesc[i-1];
                roomSettingBeanList.add(bean);
            }else if (i == 5) {
                bean.imageType = 2;
                bean.name = imageDesc[i-1];
                roomSettingBeanList.add(bean);
            }else if (i == 6) {
                bean.imageType = 4;
                bean.name = imageDesc[i-1];
                roomSettingBeanList.add(bean);
            }
        }


        // Horizontal, non-reversed list so the entries scroll sideways under the banner.
        settingRecyclerview.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));

        roomSettingAdapter = new RoomSettingAdapter(roomSettingBeanList, 16, -2, this, onClickListener);
        settingRecyclerview.setAdapter(roomSettingAdapter);
    }

    /**
     * 设置轮播图
     *
     * @param houseImages
     */
    private void setBannerImage(List<HouseImageBean> houseImages) {
        // A new adapter is built on each call, so the delete listener below is attached again
        // whenever the banner is rebuilt.
        HousingImageBannerAdapter bannerAdapter = new HousingImageBannerAdapter(this, houseImages);
        bannerImage.setAdapter(bannerAdapter);
        bannerImage.setShowIndicator(false);
        // Shows "0/0" for an empty list; otherwise the banner's current index plus one over the
        // total, such as "1/4" right after a rebuild at index 0.
        tvPosition.setText((houseImages.isEmpty() ? 0 : bannerImage.getCurrentIndex() + 1) + "/" + houseImages.size());
        bannerAdapter.setOnBannerItemDeleteListener(new HousingImageBannerAdapter.OnBannerItemDetelteListener() {
            @Override
            public void itemDelete(int bannerPosition) {
                // Removing by banner position works because the banner adapter is built from
                // mHouseImages itself; the grids and banner are then rebuilt so the deleted image
                // disappears everywhere.
                mHouseImages.remove(bannerPosition);
                updateList();
                setBannerImage(mHouseImages);
            }
        });
    }

    /**
     * 设置影像类型 回调
     *
     * @param type
     */
    private void setImageType(int type) {
        HouseImageBean houseImageBean;
        // The type is written onto the image the banner currently shows; nothing changes when the
        // list is empty, but the grids are still regrouped.
        int index = bannerImage.getCurrentIndex();
        if (null != mHouseImages && mHouseImages.size() > 0) {
            houseImageBean = mHouseImages.get(index);
            houseImageBean.imgType = type;
            mHouseImages.set(index,houseImageBean);
        }
        updateList();
    }

    /**
     * Regroups mHouseImages by imgType. Images whose type is outside 0 to 5, such as freshly
     * picked ones at -2, land in no grid and are only visible in the banner.
     */
    private void updateList() {
        coverList.clear();
        livingList.clear();
        kitchenList.clear();
        bedroomList.clear();
        balcongList.clear();
        toiletList.clear();
        for (HouseImageBean imageBean : mHouseImages) {
            switch (imageBean.imgType) {
                case 0:
                    coverList.add(imageBean);
                    break;
                case 1:
                    livingList.add(imageBean);
                    break;
                case 2:
                    kitchenList.add(imageBean);
                    break;
                case 3:
                    bedroomList.add(imageBean);
                    break;
                case 4:
                    balcongList.add(imageBean);
                    break;
                case 5:
                    toiletList.add(imageBean);
                    break;
                default:
                    break;
            }
        }

        // The setting bar appears once any image exists; with none, only the add button is shown.
        if (null != mHouseImages && mHouseImages.size() > 0) {
            rlSetting.setVisibility(View.VISIBLE);
            ivAddImage.setVisibility(View.GONE);
        } else {
            rlSetting.setVisibility(View.GONE);
            ivAddImage.setVisibility(View.VISIBLE);
        }


        // The cover hint text and the cover grid swap places, so exactly one of them is visible.
        tvCoverDes.setVisibility(coverList.isEmpty()?View.VISIBLE:View.GONE);
        rvCover.setVisibility(coverList.isEmpty()?View.GONE:View.VISIBLE);
        rvLivingRoom.setVisibility(livingList.isEmpty() ? View.GONE : View.VISIBLE);
        rvKitchen.setVisibility(kitchenList.isEmpty() ? View.GONE : View.VISIBLE);
        rvBedroom.setVisibility(bedroomList.isEmpty() ? View.GONE : View.VISIBLE);
        rvBalcong.setVisibility(balcongList.isEmpty() ? View.GONE : View.VISIBLE);
        rvToilet.setVisibility(toiletList.isEmpty() ? View.GONE : View.VISIBLE);

        coverAdapter.notifyDataSetChanged();
        livingAdapter.notifyDataSetChanged();
        kitchenAdapter.notifyDataSetChanged();
        bedroomAdapter.notifyDataSetChanged();
        balcongAdapter.notifyDataSetChanged();
        toiletAdapter.notifyDataSetChanged();
    }

    /**
     * The picker limit is 16 minus the pictures already in the six grids; untagged images are not
     * counted. Example: 1 cover and 3 bedroom pictures leave a limit of 12, and at 16 or more the
     * method returns without opening the picker.
     */
    private void addImage() {
        int totalSize = coverList.size() + livingList.size() + kitchenList.size() + bedroomList.size()
                + balcongList.size() + toiletList.size();
        int maxSize = 16 - totalSize;
        if (maxSize <= 0) {
            return;
        }
        ImagePicker.getInstance().setSelectLimit(maxSize);
        ImagePicker.getInstance().setMultiMode(true);
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("TAKE", false);
        // Request code 1 reaches compressWithRx as its code argument.
        startActivityForResult(intent, 1);
    }

    /**
     * Each grid is a 3-column layout with nested scrolling off so it lays out fully inside the
     * page's scroll; the cover adapter is given 1 and the others mMaxSize, matching the one-cover
     * rule in the click listener.
     */
    private void setRVAdaper(RecyclerView recyclerView,int imageType) {
        recyclerView.setNestedScrollingEnabled(false);//滚动条平滑控制
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(itemDecoration);
        switch (imageType){
            case TAKE_PHONE_COVER:
                coverAdapter = new HouseImageRVAdapter(coverList,this,1,imageType);
                recyclerView.setAdapter(coverAdapter);
            break;
            case TAKE_PHONE_LIVING:
                livingAdapter = new HouseImageRVAdapter(livingList,this,mMaxSize,imageType);
                recyclerView.setAdapter(livingAdapter);
            break;
            case TAKE_PHONE_KITCHEN:
                kitchenAdapter = new HouseImageRVAdapter(kitchenList,this,mMaxSize,imageType);
                recyclerView.setAdapter(kitchenAdapter);
            break;
            case TAKE_PHONE_BED_ROOM:
                bedroomAdapter = new HouseImageRVAdapter(bedroomList,this,mMaxSize,imageType);
                recyclerView.setAdapter(bedroomAdapter);
            break;
            case TAKE_PHONE_BALCONG:
                balcongAdapter = new HouseImageRVAdapter(balcongList,this,mMaxSize,imageType);
                recyclerView.setAdapter(balcongAdapter);
            break;
            case TAKE_PHONE_TOILET:
                toiletAdapter = new HouseImageRVAdapter(toiletList,this,mMaxSize,imageType);
                recyclerView.setAdapter(toiletAdapter);
            break;
            default:
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's item result code is handled; a cancelled or empty selection leaves the
        // images unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            List<ImageItem> images = null;
            if (data != null) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            }
            if (images == null || images.isEmpty()) return;//什么都不选择
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                paths.add(images.get(i).path);
            }
            compressWithRx(paths, requestCode);
        }
    }

    @SuppressLint("CheckResult")
    private void compressWithRx(List<String> paths, final int code) {
        // The Luban compression runs on the IO scheduler, and results are delivered on the main
        // thread because they touch views. Luban leaves files under the 500 KB ignoreBy threshold
        // uncompressed.
        Flowable.just(paths)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        return Luban.with(UploadRoomPicturesActivity.this).load(list).ignoreBy(500).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> fileList) {
                        HouseImageBean houseImageBean;
                        for (File file : fileList) {
                            houseImageBean = new HouseImageBean();
                            // New images start with type -2, so they show in the banner but in no
                            // grid until the user tags them; the absolute local path as imgUrl is
                            // what later marks them for upload.
                            houseImageBean.roomType = 1;
                            houseImageBean.imgType = -2;
                            houseImageBean.imgName = file.getName();
                            houseImageBean.imgUrl = file.getAbsolutePath();
                            mHouseImages.add(houseImageBean);
                        }
                        setBannerImage(mHouseImages);
                        updateList();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On a compression failure the stack trace is printed and no images are
                        // added.
                        throwable.printStackTrace();
                    }
                });
    }

    private void saveImages() {
        // A cover and at least one bedroom picture are required; either missing stops the save
        // with a toast.
        if (coverList.isEmpty()) {
            ToastUtil.showShort("封面必须有图");
            return;
        }
        if(bedroomList.isEmpty()){
            ToastUtil.showShort("卧室必须有图");
            return;
        }
        // The master list is rebuilt in the order cover, bedroom, living, kitchen, balcong,
        // toilet, which also drops any image still untagged, and the body is pointed at this final
        // list.
        mHouseImages.clear();
        mHouseImages.addAll(coverList);
        mHouseImages.addAll(bedroomList);
        mHouseImages.addAll(livingList);
        mHouseImages.addAll(kitchenList);
        mHouseImages.addAll(balcongList);
        mHouseImages.addAll(toiletList);
        saveRoomImageBody.houseImages = mHouseImages;
        progressDialog = ProgressDialog.show(this, null, "正在上传...");
        upLoadRoomImages();
    }

    private void upLoadRoomImages() {
        // Each image whose URL does not start with "http" is counted and sent to the bucket; the
        // flag argument is its index. Example: 5 images, 2 local, make the counter 2, and the save
        // is sent once both uploads succeed.
        List<HouseImageBean> houseImageBeans = saveRoomImageBody.houseImages;
        atomicInteger.set(0);
        boolean isLoadNow = true;
        for (int i = 0; i < houseImageBeans.size(); i++) {
            final HouseImageBean houseImageBean = houseImageBeans.get(i);
            if (!houseImageBean.imgUrl.startsWith("http")) {
                atomicInteger.incrementAndGet();
                //本地文件上传
                isLoadNow = false;
                try {
                    OssUtil.upLoadImage(this, OssUtil.OSS_TYPE_HOUSE, "house-bucket",
                            houseImageBean.imgName, houseImageBean.imgUrl, new OnImageUploadListener() {
                                @Override
                                public void onImageUploadSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult, int flag,String objectKey) {
                                    // On success the bean's imgUrl is replaced with the remote URL
                                    // built from the object key, so the body sent to the presenter
                                    // holds remote addresses.
                                    String imageUrl = OssUtil.url("https://house-bucket.example/house_img/" + objectKey);
                                    houseImageBean.imgUrl = imageUrl;
                                    // 全部上传完成后保存
                                    if (atomicInteger.decrementAndGet() == 0) {
                                        mPresenter.saveRoomImage(Message.obtain(UploadRoomPicturesActivity.this,saveRoomImageBody));
                                    }
                                }

                                @Override
                                public void onImageUploadFailed(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1, int flag) {
                                    // A failed upload closes the dialog and shows a toast; the
                                    // counter stays above zero, so the save is not sent for this
                                    // attempt.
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
        // When every image already has an http URL, nothing is uploaded and the body is saved at
        // once.
        if (isLoadNow) {
            mPresenter.saveRoomImage(Message.obtain(this,saveRoomImageBody));
        }

    }

    public UploadRoomPicturesActivity() {
        // Setting bar entries carry their RoomSettingBean as the view tag. Type -1 opens the
        // picker; type 0 applies only while no cover exists; the other types apply only while that
        // room has fewer than three pictures, otherwise a toast explains the limit.
        onClickListener = view -> {
            switch (view.getId()) {
                case R.id.iv_add_image:
                    addImage();
                    break;
                case R.id.tv_setting_name:
                    Object object= view.getTag();
                    int imageType=((RoomSettingBean)object).imageType;
                    if(imageType==-1){
                        addImage();
                    }else if(imageType==0){
                        if (coverList.size() ==0) {
                            // The bar highlight is updated first, then the banner's current image
                            // is retagged and the grids regrouped.
                            setDrawable(0);
                            setImageType(0);
                        } else {
                            ToastUtil.showShort(getString(R.string.cover_one));
                        }
                    }else if(imageType==3){
                        if (bedroomList.size() <3) {
                            setDrawable(3);
                            setImageType(TAKE_PHONE_BED_ROOM);
                        } else {
                            ToastUtil.showShort(getString(R.string.bedroom_three));
                        }
                    }else if(imageType==1){
                        if (livingList.size() <3) {
                            setDrawable(1);
                            setImageType(TAKE_PHONE_LIVING);
                        } else {
                            ToastUtil.showShort(getString(R.string.living_three));
                        }
                    }else if(imageType==5){
                        if (toiletList.size() <3) {
                            setDrawable(5);
                            setImageType(TAKE_PHONE_TOILET);
                        } else {
                            ToastUtil.showShort(getString(R.string.toilet_three));
                        }
                    }else if(imageType==2){
                        if (kitchenList.size() <3) {
                            setDrawable(2);
                            setImageType(TAKE_PHONE_KITCHEN);
                        } else {
                            ToastUtil.showShort(getString(R.string.kitchen_three));
                        }
                    }else if(imageType==4){
                        if (balcongList.size() <3) {
                            setDrawable(4);
                            setImageType(TAKE_PHONE_BALCONG);
                        } else {
                            ToastUtil.showShort(getString(R.string.blacong_three));
                        }
                    }
                    break;

                default:
                    break;
            }
        };
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading(boolean isShow, int code) {


    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Whatever the outcome, the upload dialog is closed when the presenter replies.
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        BaseEntity baseEntity = (BaseEntity) message.obj;
        // Only code 1 counts as success: the message text is shown, the final image list goes back
        // to the caller under "houseImages" with RESULT_OK, and the screen closes. Any other code
        // leaves the user on this screen.
        if (baseEntity.code == 1) {
            ToastUtil.showShort(baseEntity.msg);
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("houseImages", (ArrayList<? extends Parcelable>) mHouseImages);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A 10-pixel inset on each side puts a 20-pixel gap between neighbouring thumbnails.
            outRect.set(10, 10, 10, 10);
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_upload_room_pictures;
    }
}
