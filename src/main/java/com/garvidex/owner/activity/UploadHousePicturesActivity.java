/*
 * Lets the user put together up to six house photos, each tagged as the cover (type 0) or as a
 * surroundings photo (type 7). The full photo list mHouseImages comes in through the "houseImages"
 * intent extra and drives the swipeable banner. updateList splits it into coverList and
 * surroundingsList, which the two grid adapters show by reference. Picking and compressing,
 * deleting or retagging a photo edits mHouseImages first, then calls updateList and the banner and
 * button refresh helpers. Saving requires a cover and returns the list to the caller, covers
 * first.
 */
package com.garvidex.owner.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.HouseImageRVAdapter;
import com.garvidex.owner.adapter.HousingImageBannerAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.mvp.BasePresenter;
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
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 上传房源图片
 */
public class UploadHousePicturesActivity extends BaseActivity {
    /**
     * Type codes stored in HouseImageBean.imgType. A photo whose type is neither value stays in
     * the banner but lands in neither grid, and it is left out when saveImages rebuilds the list.
     */
    private static final int TAKE_PHONE_COVER = 0;
    private static final int TAKE_PHONE_SURROUNDINGS = 7;
    /**
     * Shared by all four buttons; the id of the clicked view picks the action.
     */
    public View.OnClickListener onClickListener;
    @BindView(R.id.rv_cover)
    RecyclerView rvCover;
    @BindView(R.id.rv_surroundings)
    RecyclerView rvSurroundings;
    @BindView(R.id.banner_image)
    BannerLayout bannerImage;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.tv_set_as_cove)
    TextView tvSetAsCove;
    @BindView(R.id.tv_set_as_peripheral)
    TextView tvSetAsPeripheral;
    @BindView(R.id.tv_continue_uplode)
    TextView tvContinueUplode;
    @BindView(R.id.tv_cover_des)
    TextView tvCoverDes;
    @BindView(R.id.tv_surroundings_des)
    TextView tvSurroundingsDes;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    private HouseImageRVAdapter coverAdapter;
    private HouseImageRVAdapter surroundingsAdapter;
    /**
     * Both lists are handed to the grid adapters in setRVAdaper. After that they must only be
     * cleared and refilled in place, because assigning new lists would leave the adapters showing
     * the old ones.
     */
    private ArrayList<HouseImageBean> coverList = new ArrayList<>();
    private ArrayList<HouseImageBean> surroundingsList = new ArrayList<>();

    /**
     * Passed to the surroundings adapter; the cover adapter gets 1 in the same argument.
     */
    private int mMaxSize = 3;
    /**
     * Every photo, in banner order, and the only source from which the two type lists are rebuilt.
     */
    private List<HouseImageBean> mHouseImages = new ArrayList<>();
    private Drawable coverDrawable; //封面
    private Drawable noCoverDrawable;
    private Drawable peripheralDrawable; //周边环境
    private Drawable noPeripheralDrawable;
    private Drawable continueDrawable;//继续上传
    private Drawable noContinueDrawable;

    {
        // Assigned in an instance initializer, so the listener already exists when onCreate
        // attaches it to the views.
        onClickListener = (v) -> {
            switch (v.getId()) {
                case R.id.iv_add_image: //添加图片
                    addImage();
                    break;
                case R.id.tv_continue_uplode://继续上传
                    // Reuses addImage, whose six-photo check still applies when this button is
                    // drawn grey.
                    addImage();
                    break;
                case R.id.tv_set_as_cove: //设为封面 已有封面 的话不想为封面
                    // Only one cover is allowed. The current photo is retagged only while no cover
                    // exists; otherwise a toast explains.
                    if (coverList.size() == 0) {
                        setDrawable(TAKE_PHONE_COVER);
                        setImageType(TAKE_PHONE_COVER);
                    } else {
                        ToastUtil.showShort(getString(R.string.cover_one));
                    }
                    break;
                case R.id.tv_set_as_peripheral: //设为周边环境
                    // Retagging as surroundings has no limit and can move the existing cover out
                    // of coverList.
                    setDrawable(TAKE_PHONE_SURROUNDINGS);
                    setImageType(TAKE_PHONE_SURROUNDINGS);
                    break;
            }
        };
    }

    @Override
    @Nullable
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the caller sends no extra; it is replaced below by an empty list.
        mHouseImages = getIntent().getParcelableArrayListExtra("houseImages");
        // Fresh lists are created here, before setRVAdaper hands them to the adapters.
        coverList = new ArrayList<>();
        surroundingsList = new ArrayList<>();

        // Must run before any setDrawable call, which reads these drawables.
        getDrawable();
        if (mHouseImages == null || mHouseImages.size() == 0) {
            mHouseImages = new ArrayList<>();
        } else {
            // The buttons start in the state of the first photo, the one the banner shows first.
            setDrawable(mHouseImages.get(0).imgType);
        }

        // The adapters must exist before updateList, which notifies them.
        setRVAdaper(rvCover, TAKE_PHONE_COVER);
        setRVAdaper(rvSurroundings, TAKE_PHONE_SURROUNDINGS);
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
        // Keeps the buttons and the counter in step with the swiped photo; for example, index 1 of
        // 4 photos shows "2/4".
        bannerImage.getmLayoutManager().setOnPageChangeListener(new BannerLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int currentItemPos) {
                if (mHouseImages != null && mHouseImages.size() > 0) {
                    setDrawable(mHouseImages.get(currentItemPos).imgType);
                    tvPosition.setText((currentItemPos + 1) + "/" + mHouseImages.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        ivAddImage.setOnClickListener(onClickListener);
        tvSetAsCove.setOnClickListener(onClickListener);
        tvSetAsPeripheral.setOnClickListener(onClickListener);
        tvContinueUplode.setOnClickListener(onClickListener);
        // The banner is built last, once the lists, adapters and listeners are ready.
        setBannerImage(mHouseImages);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_upload_house_pictures;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    /**
     * 获取封面按钮的图片状态
     */
    private void getDrawable() {
        // setCompoundDrawables draws with each drawable's own bounds, so every icon gets explicit
        // bounds here. Most reuse coverDrawable's minimum size so the icons line up.
        coverDrawable = getResources().getDrawable(R.drawable.sheweifongmian);
        coverDrawable.setBounds(0, 0, coverDrawable.getMinimumWidth(), coverDrawable.getMinimumHeight());
        noCoverDrawable = getResources().getDrawable(R.drawable.sheweifongmianhui);
        noCoverDrawable.setBounds(0, 0, coverDrawable.getMinimumWidth(), coverDrawable.getMinimumHeight());

        peripheralDrawable = getResources().getDrawable(R.drawable.sheweizhoubian);
        peripheralDrawable.setBounds(0, 0, coverDrawable.getMinimumWidth(), coverDrawable.getMinimumHeight());
        noPeripheralDrawable = getResources().getDrawable(R.drawable.sheweizhoubianhui);
        noPeripheralDrawable.setBounds(0, 0, coverDrawable.getMinimumWidth(), coverDrawable.getMinimumHeight());

        continueDrawable = getResources().getDrawable(R.drawable.jixushangchuan);
        continueDrawable.setBounds(0, 0, continueDrawable.getMinimumWidth(), coverDrawable.getMinimumHeight());
        noContinueDrawable = getResources().getDrawable(R.drawable.juxushangchuanhui);
        noContinueDrawable.setBounds(0, 0, noContinueDrawable.getMinimumWidth(), noContinueDrawable.getMinimumHeight());
    }

    /**
     * 根据当前图片类型设置封面/周边按钮的状态
     */
    private void setDrawable(int type) {
        // The button for the type the current photo already has is greyed, and the other is shown
        // blue. Any other type leaves both buttons unchanged.
        switch (type) {
            case TAKE_PHONE_COVER:
                tvSetAsCove.setCompoundDrawables(noCoverDrawable, null, null, null);
                tvSetAsCove.setTextColor(getResources().getColor(R.color.text_normal_grayc));
                tvSetAsCove.setBackground(getResources().getDrawable(R.drawable.gary_bg));

                tvSetAsPeripheral.setCompoundDrawables(peripheralDrawable, null, null, null);
                tvSetAsPeripheral.setTextColor(getResources().getColor(R.color.color_change));
                tvSetAsPeripheral.setBackground(getResources().getDrawable(R.drawable.blue_bg));
                break;
            case TAKE_PHONE_SURROUNDINGS:
                tvSetAsCove.setCompoundDrawables(coverDrawable, null, null, null);
                tvSetAsCove.setTextColor(getResources().getColor(R.color.color_change));
                tvSetAsCove.setBackground(getResources().getDrawable(R.drawable.blue_bg));

                tvSetAsPeripheral.setCompoundDrawables(noPeripheralDrawable, null, null, null);
                tvSetAsPeripheral.setTextColor(getResources().getColor(R.color.text_normal_grayc));
                tvSetAsPeripheral.setBackground(getResources().getDrawable(R.drawable.gary_bg));
                break;
        }
    }

    /**
     * 设置继续上传按钮的状态，达到六张变灰色
     */
    private void setContinueDrawable() {
        // Counts mHouseImages, so the grey state follows the banner total: 6 photos grey it, and
        // deleting one restores blue.
        if (mHouseImages.size() >= 6) {
            tvContinueUplode.setCompoundDrawables(noContinueDrawable, null, null, null);
            tvContinueUplode.setTextColor(getResources().getColor(R.color.text_normal_grayc));
            tvContinueUplode.setBackground(getResources().getDrawable(R.drawable.gary_bg));
        } else {
            tvContinueUplode.setCompoundDrawables(continueDrawable, null, null, null);
            tvContinueUplode.setTextColor(getResources().getColor(R.color.color_change));
            tvContinueUplode.setBackground(getResources().getDrawable(R.drawable.blue_bg));
        }
    }

    /**
     * 设置banner
     */
    private void setBannerImage(List<HouseImageBean> list) {
        // A new adapter is built on every call, so the banner is rebuilt from the list after each
        // add or delete.
        HousingImageBannerAdapter adapter = new HousingImageBannerAdapter(this, list);
        bannerImage.setAdapter(adapter);
        bannerImage.setShowIndicator(false);
        // Shows "0/0" for an empty list; otherwise it shows the one-based current index over the
        // total, for example "1/3".
        tvPosition.setText((list.isEmpty() ? 0 : bannerImage.getCurrentIndex() + 1) + "/" + list.size());

        adapter.setOnBannerItemDeleteListener(new HousingImageBannerAdapter.OnBannerItemDetelteListener() {
            @Override
            public void itemDelete(int position) {
                // Removes the photo from the master list, then rebuilds the grids, the banner
                // (which installs a fresh delete listener) and the continue button.
                mHouseImages.remove(position);
                updateList();
                setBannerImage(mHouseImages);
                setContinueDrawable();
            }
        });

    }

    /**
     * 设置banner当前图片的类型
     */
    private void setImageType(int imageType) {
        // Retags the photo the banner currently shows. With no photos, only the lists and the
        // visibility are refreshed.
        int currentitem = bannerImage.getCurrentIndex();
        if (mHouseImages != null && mHouseImages.size() > 0) {
            HouseImageBean houseImageBean = mHouseImages.get(currentitem);
            houseImageBean.imgType = imageType;
            mHouseImages.set(currentitem, houseImageBean);
        }
        updateList();
        coverAdapter.notifyDataSetChanged();
        surroundingsAdapter.notifyDataSetChanged();
    }

    /**
     * 把全部数据放到自己相应的list中
     */
    private void updateList() {
        // The lists are cleared and refilled in place so the adapters that hold them see the
        // change.
        coverList.clear();
        surroundingsList.clear();
        // Within each type, grid order follows banner order.
        for (HouseImageBean image : mHouseImages) {
            int imageType = image.imgType;
            switch (imageType) {
                case TAKE_PHONE_COVER://封面
                    coverList.add(image);
                    break;
                case TAKE_PHONE_SURROUNDINGS: //周边环境
                    surroundingsList.add(image);
                    break;
            }
        }
        // With at least one photo, the setting panel replaces the large add button.
        if (mHouseImages != null && mHouseImages.size() > 0) {
            rlSetting.setVisibility(View.VISIBLE);
            ivAddImage.setVisibility(View.GONE);
        } else {
            rlSetting.setVisibility(View.GONE);
            ivAddImage.setVisibility(View.VISIBLE);
        }
        // Each section shows either its hint text or its grid, never both.
        tvCoverDes.setVisibility(coverList.isEmpty() ? View.VISIBLE : View.GONE);
        rvCover.setVisibility(coverList.isEmpty() ? View.GONE : View.VISIBLE);
        tvSurroundingsDes.setVisibility(surroundingsList.isEmpty() ? View.VISIBLE : View.GONE);
        rvSurroundings.setVisibility(surroundingsList.isEmpty() ? View.GONE : View.VISIBLE);
        coverAdapter.notifyDataSetChanged();
        surroundingsAdapter.notifyDataSetChanged();
    }

    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Leaves a 10 px gap on every side of each grid cell.
            outRect.set(10, 10, 10, 10);
        }
    };

    /**
     * 添加图片
     */
    private void addImage() {
        // Counts from the two type lists. For example, 1 cover and 3 surroundings photos leave 2,
        // so the picker allows 2 more; at 6, nothing opens.
        int residueCount = 6 - (coverList.size() + surroundingsList.size());
        if (residueCount <= 0) {
            return;
        }
        ImagePicker.getInstance().setSelectLimit(residueCount); //设置最大选择数目
        ImagePicker.getInstance().setMultiMode(true);           //设置为多选模式
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("TAKE", false);
        // Request code 1; onActivityResult checks only the picker's result code.
        startActivityForResult(intent, 1);
    }

    private void setRVAdaper(RecyclerView recyclerView, int type) {
        recyclerView.setNestedScrollingEnabled(false);
        // Three columns per grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(itemDecoration);
        switch (type) {
            case TAKE_PHONE_COVER:
                // The cover grid gets 1 in the third argument, where the surroundings grid gets
                // mMaxSize.
                coverAdapter = new HouseImageRVAdapter(coverList, this, 1, type);
                recyclerView.setAdapter(coverAdapter);
                break;
            case TAKE_PHONE_SURROUNDINGS:
                surroundingsAdapter = new HouseImageRVAdapter(surroundingsList, this, mMaxSize, type);
                recyclerView.setAdapter(surroundingsAdapter);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts any result that carries picker items, whatever the request code. A cancelled or
        // empty pick changes nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null) {
                // The picker returns ImageItem objects; only their file paths are needed for
                // compression.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && !images.isEmpty()) {
                    List<String> paths = new ArrayList<>();
                    for (int i = 0, size = images.size(); i < size; i++) {
                        paths.add(images.get(i).path);
                    }
                    compressWithRx(paths, requestCode);
                }
            }
        }
    }

    /**
     * 添加的图片需要压缩
     */
    @SuppressLint("CheckResult")
    private void compressWithRx(List<String> photos, int requestCode) {
        // The paths are compressed off the main thread, and the resulting files are added back on
        // the main thread, where the views can be touched.
        Flowable.just(photos)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        // Luban's blocking get() runs on the io scheduler; ignoreBy(500) leaves
                        // files under about 500 KB uncompressed.
                        return Luban.with(UploadHousePicturesActivity.this).load(list).ignoreBy(500).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> list) {
                // Each new photo starts as a surroundings photo with roomType 0; the user can
                // retag it afterwards.
                for (File file : list) {
                    HouseImageBean houseImageBean = new HouseImageBean();
                    houseImageBean.roomType = 0;
                    houseImageBean.imgType = TAKE_PHONE_SURROUNDINGS;
                    houseImageBean.imgName = file.getName();
                    houseImageBean.imgUrl = file.getAbsolutePath();
                    mHouseImages.add(houseImageBean);
                }
                // Sets the buttons for the type just given to the new photos.
                setDrawable(TAKE_PHONE_SURROUNDINGS);
                setBannerImage(mHouseImages);
                updateList();
                setContinueDrawable();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failed compression is only logged; no photo is added and the screen stays as
                // it was.
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 保存按钮
     */
    private void saveImages() {
        // Saving is refused until a cover exists.
        if (coverList.isEmpty()) {
            ToastUtil.showShort("封面必须有图");
        } else {
            // Rebuilds the master list cover first, so the returned list starts with the cover,
            // followed by surroundings photos in banner order.
            mHouseImages.clear();
            mHouseImages.addAll(coverList);
            mHouseImages.addAll(surroundingsList);
            Intent intent = new Intent();
            // The cast holds because mHouseImages is an ArrayList here, either read from the extra
            // or created in onCreate.
            intent.putParcelableArrayListExtra("houseImages", (ArrayList<? extends Parcelable>) mHouseImages);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
