/*
 * Collects photos for a room in five categories, lets the user add more, and saves them to the
 * server. onCreate either splits the images passed in for an existing room into per-category lists
 * or takes the house and room ids for a new one, then gives each list a three-column grid adapter.
 * Picker results come back through onActivityResult, are compressed off the main thread and
 * appended to the matching list. Saving checks the required categories, merges all lists into
 * saveRoomImageBody, uploads local files to OSS and only then asks the presenter to save;
 * handleMessage then closes the screen.
 */
package com.garvidex.owner.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garvidex.owner.R;
import com.garvidex.owner.adapter.HouseImageRVAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.body.SaveRoomImageBody;
import com.garvidex.owner.entity.WillLiveRoomNames;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.RoomNameImagePresenter;
import com.garvidex.owner.utils.OnImageUploadListener;
import com.garvidex.owner.utils.OssUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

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
 * description：添加 房间图片
 */

public class RoomNameImageActivity extends BaseActivity<RoomNameImagePresenter> implements IView {
    @BindView(R.id.rv_cover)
    RecyclerView rvCover;
    @BindView(R.id.rv_room)
    RecyclerView rvRoom;
    @BindView(R.id.rv_kitchen)
    RecyclerView rvKitchen;
    @BindView(R.id.rv_balcong)
    RecyclerView rvBalcong;
    @BindView(R.id.rv_toilet)
    RecyclerView rvToilet;
    /**
     * Each category list is shared with its adapter, so appending to the list and notifying the
     * adapter is how new photos appear.
     */
    private List<HouseImageBean> coverList = new ArrayList<>();

    private List<HouseImageBean> roomList = new ArrayList<>();

    private List<HouseImageBean> toiletList = new ArrayList<>();

    private List<HouseImageBean> kitchenList = new ArrayList<>();
    private List<HouseImageBean> balcongList = new ArrayList<>();
    /**
     * Applies to every category except the cover, which setRVAdaper limits to one image.
     */
    private int mMaxSize = 3;//最多上传张数 默认三张
    private HouseImageRVAdapter coverAdapter;
    private HouseImageRVAdapter roomAdapter;
    private HouseImageRVAdapter kitchenAdapter;
    private HouseImageRVAdapter toiletAdapter;
    private HouseImageRVAdapter balcongAdapter;
    /**
     * Request body sent to the presenter; its houseImages list is rebuilt from the category lists
     * on each save, and its imgUrl values are rewritten as uploads finish.
     */
    private SaveRoomImageBody saveRoomImageBody = new SaveRoomImageBody();


    /**
     * One decoration instance is added to all five grids, giving each cell a 10-pixel margin on
     * every side.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(10, 10, 10, 10);
        }
    };
    /**
     * Shown by saveImages and dismissed on an upload error or when the presenter replies.
     */
    private ProgressDialog progressDialog;
    /**
     * Incremented when an upload starts and decremented only when one succeeds; the save is sent
     * when it falls to zero.
     */
    private AtomicInteger atomicInteger = new AtomicInteger(0);

    @Override
    protected int setLayout() {
        return R.layout.activity_room_name_image;
    }


    @Override
    protected RoomNameImagePresenter getPresenter() {
        return new RoomNameImagePresenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh, int type) {

    }


    @Override
    public void showMessage(@NonNull String String) {

    }

    @Override
    @Nullable
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(R.string.publish_upload_pictures);
        Intent intent = getIntent();
        WillLiveRoomNames willLiveRoomNames = intent.getParcelableExtra("willliveRoomNames");
        // When editing, the body reuses the parcel's houseImages list object, and an image whose
        // imgType matches none of the five constants goes into no category list.
        if (willLiveRoomNames != null) {//已有房间图片
            saveRoomImageBody.houseId = willLiveRoomNames.houseId;
            saveRoomImageBody.roomNameId = willLiveRoomNames.id;
            saveRoomImageBody.houseImages = willLiveRoomNames.houseImages;
            for (HouseImageBean houseImageBean : saveRoomImageBody.houseImages) {
                switch (houseImageBean.imgType) {
                    case TAKE_PHONE_COVER:
                        coverList.add(houseImageBean);
                        break;
                    case TAKE_PHONE_TOILET:
                        toiletList.add(houseImageBean);
                        break;
                    case TAKE_PHONE_KITCHEN:
                        kitchenList.add(houseImageBean);
                        break;
                    case TAKE_PHONE_BALCONG:
                        balcongList.add(houseImageBean);
                        break;
                    case TAKE_PHONE_ROOM:
                        roomList.add(houseImageBean);
                        break;

                }
            }
        } else {
            // For a new room only the ids are known, and no images are preloaded.
            saveRoomImageBody.houseId = intent.getStringExtra("houseId");
            saveRoomImageBody.roomNameId = intent.getStringExtra("roomNameId");
        }
        // Adapters are built after the lists are filled, so existing images appear on the first
        // layout.
        setRVAdaper(rvBalcong, TAKE_PHONE_BALCONG);
        setRVAdaper(rvCover, TAKE_PHONE_COVER);
        setRVAdaper(rvKitchen, TAKE_PHONE_KITCHEN);
        setRVAdaper(rvRoom, TAKE_PHONE_ROOM);
        setRVAdaper(rvToilet, TAKE_PHONE_TOILET);
        // The save item in the toolbar menu is the only trigger for saveImages.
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

    }

    /**
     * 封面最多一张照片，其余最多 mMaxSize 张
     */
    private void setRVAdaper(RecyclerView rv, int imgType) {
        // Nested scrolling is turned off, and each grid has three columns.
        rv.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(RoomNameImageActivity.this, 3);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(itemDecoration);
        switch (imgType) {
            case TAKE_PHONE_COVER:
                // The cover adapter gets a limit of 1; the other categories use mMaxSize.
                coverAdapter = new HouseImageRVAdapter(coverList, this, 1, imgType);
                rv.setAdapter(coverAdapter);
                break;
            case TAKE_PHONE_TOILET:
                toiletAdapter = new HouseImageRVAdapter(toiletList, this, mMaxSize, imgType);
                rv.setAdapter(toiletAdapter);
                break;
            case TAKE_PHONE_KITCHEN:
                kitchenAdapter = new HouseImageRVAdapter(kitchenList, this, mMaxSize, imgType);
                rv.setAdapter(kitchenAdapter);
                break;
            case TAKE_PHONE_BALCONG:
                balcongAdapter = new HouseImageRVAdapter(balcongList, this, mMaxSize, imgType);
                rv.setAdapter(balcongAdapter);
                break;
            case TAKE_PHONE_ROOM:
                roomAdapter = new HouseImageRVAdapter(roomList, this, mMaxSize, imgType);
                rv.setAdapter(roomAdapter);
                break;
        }
    }

    /**
     * 保存图片
     */
    private void saveImages() {
        // Cover, room and toilet each need at least one image, while kitchen and balcony may be
        // empty; the first failing check shows its message and stops the save.
        if (coverList.isEmpty()) {
            ToastUtil.showShort("封面必须有图");
            return;
        }
        if (roomList.isEmpty()) {
            ToastUtil.showShort("卧室必须有图");
            return;
        }
        if (toiletList.isEmpty()) {
            ToastUtil.showShort("卫生间必须有图");
            return;
        }
        List<HouseImageBean> houseImages = saveRoomImageBody.houseImages;
        // Clearing and refilling makes houseImages follow the current category lists in the fixed
        // order cover, room, toilet, balcony, kitchen, so an image of another type loaded in
        // onCreate is left out of the save.
        houseImages.clear();
        houseImages.addAll(coverList);
        houseImages.addAll(roomList);
        houseImages.addAll(toiletList);
        houseImages.addAll(balcongList);
        houseImages.addAll(kitchenList);
        // The dialog is shown before uploads start, so handleMessage or an upload failure has a
        // dialog to dismiss.
        progressDialog = ProgressDialog.show(this, null, "正在发布...");
        upLoadRoomImages();//上传图片
    }

    /**
     * These values serve both as the imgType stored on each image and as the request code read
     * back in onActivityResult.
     */
    private static final int TAKE_PHONE_COVER = 0;  //封面
    private static final int TAKE_PHONE_ROOM = 3;//房间
    private static final int TAKE_PHONE_KITCHEN = 2;//厨房
    private static final int TAKE_PHONE_BALCONG = 4;//阳台
    private static final int TAKE_PHONE_TOILET = 5; //卫生间


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying ImagePicker's item result code are handled; the request code is
        // passed on as the image category.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {

            ArrayList<ImageItem> images = null;
            if (data != null) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            }
            // A missing or empty selection does nothing.
            if (images == null || images.isEmpty()) {
                return;
            }
            List<String> list = new ArrayList<>();
            for (int i = 0, length = images.size(); i < length; i++) {
                list.add(images.get(i).path);
            }
            compressWithRx(list, requestCode);
        }
    }

    /**
     * 压缩图片
     */
    @SuppressLint("CheckResult")
    private void compressWithRx(List<String> photos, final int imgType) {
        // Compression runs on the io scheduler and the results return to the main thread, where
        // the lists and adapters are updated; ignoreBy(500) leaves images below Luban's 500 KB
        // threshold uncompressed.
        Flowable.just(photos)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<String> list) throws Exception {
                        return Luban.with(RoomNameImageActivity.this)
                                .load(list)
                                .ignoreBy(500)
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull List<File> fileList) {
                        // Each compressed file becomes a bean whose imgUrl is a local absolute
                        // path; upLoadRoomImages later takes the lack of an http prefix to mean it
                        // still needs uploading. Every new image gets roomType 1.
                        List<HouseImageBean> houseImageBeen = new ArrayList<HouseImageBean>();
                        for (File file : fileList) {
                            HouseImageBean houseImageBean = new HouseImageBean();
                            houseImageBean.imgName = file.getName();
                            houseImageBean.imgUrl = file.getAbsolutePath();
                            houseImageBean.imgType = imgType;
                            houseImageBean.roomType = 1;
                            houseImageBeen.add(houseImageBean);
                        }
                        // A request code that matches none of the five categories builds the beans
                        // but adds them to no list.
                        switch (imgType) {
                            case TAKE_PHONE_COVER:
                                coverList.addAll(houseImageBeen);
                                coverAdapter.notifyDataSetChanged();
                                break;
                            case TAKE_PHONE_ROOM:
                                roomList.addAll(houseImageBeen);
                                roomAdapter.notifyDataSetChanged();
                                break;
                            case TAKE_PHONE_KITCHEN:
                                kitchenList.addAll(houseImageBeen);
                                kitchenAdapter.notifyDataSetChanged();
                                break;
                            case TAKE_PHONE_BALCONG:
                                balcongList.addAll(houseImageBeen);
                                balcongAdapter.notifyDataSetChanged();
                                break;
                            case TAKE_PHONE_TOILET:
                                toiletList.addAll(houseImageBeen);
                                toiletAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
                        // On a compression error nothing is added, and only a toast is shown.
                        ToastUtil.showShort("图片压缩失败");
                    }
                });
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // The progress dialog closes on every reply; on a code other than 1 the screen stays open
        // with no message.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        BaseEntity baseEntity = (BaseEntity) msg.obj;
        if(baseEntity.code == 1){
            ToastUtil.showShort(baseEntity.msg);
            Intent intent = getIntent();
            // With no willliveRoomNames extra the room is new, and the same intent, with its
            // houseId and roomNameId extras, is retargeted to HouseAllInfoActivity. Otherwise the
            // saved image list is written onto the parcel object and the intent is returned as the
            // result.
            if( intent.getParcelableExtra("willliveRoomNames")==null){
                intent.setClass(RoomNameImageActivity.this, HouseAllInfoActivity.class);
                startActivity(intent);
            }else{
                WillLiveRoomNames  willLiveRoomNames = intent.getParcelableExtra("willliveRoomNames");
                willLiveRoomNames.houseImages = saveRoomImageBody.houseImages;
                setResult(RESULT_OK,intent);
            }
            finish();
        }

    }


    /**
     * 上传图片到阿里云
     */
    private void upLoadRoomImages() {
        List<HouseImageBean> houseImages = saveRoomImageBody.houseImages;
        // Resetting the counter drops any count left over from an earlier save attempt.
        atomicInteger.set(0);
        boolean isSaveNow = true;
        for (int i = 0; i < houseImages.size(); i++) {
            final HouseImageBean houseImageBean = houseImages.get(i);
            // Images whose imgUrl already starts with http count as uploaded and are skipped.
            if (houseImageBean.imgUrl.startsWith("http")) {
                continue;
            }
            // The count is raised before each upload starts. For example, with five images of
            // which three are local, the counter reaches 3 and each success lowers it, so the
            // third success sends the save. If all five start with http, isSaveNow stays true and
            // the save is sent at once below.
            atomicInteger.incrementAndGet();
            isSaveNow = false;
            try {
                // The loop index i is passed through as the upload index.
                OssUtil.upLoadImage(this, OssUtil.OSS_TYPE_HOUSE, "easyhouse", houseImageBean.imgName, houseImageBean.imgUrl, new OnImageUploadListener() {
                    @Override
                    public void onImageUploadSuccess(PutObjectRequest request, PutObjectResult result, int index, String key) {
                        // The local path is replaced by the URL built from the returned key, so
                        // the body sent to the presenter holds remote addresses.
                        houseImageBean.imgUrl = OssUtil.url("https://images.example/house_img/" + key);
                        if (atomicInteger.decrementAndGet() == 0) {
                            mPresenter.saveRoomImage(Message.obtain(RoomNameImageActivity.this, saveRoomImageBody));
                        }
                    }

                    @Override
                    public void onImageUploadFailed(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException, int index) {
                        // A failure closes the dialog and shows a toast; pressing save again
                        // restarts from the counter reset.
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
        // isSaveNow is still true here only when no image needed uploading.
        if (isSaveNow) {
            mPresenter.saveRoomImage(Message.obtain(this, saveRoomImageBody));
        }
    }

}
