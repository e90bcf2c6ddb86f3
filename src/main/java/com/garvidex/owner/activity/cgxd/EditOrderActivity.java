/*
 * Loads an existing commodity by id, shows it in three text fields, a type radio group and a
 * horizontal image strip, and sends the edited record back. onCreate asks the presenter for
 * details, and handleMessage (what 4) fills the views and only then attaches the confirm and radio
 * listeners. On confirm the fields are checked in order and mList is split into remote images
 * (URLs starting with "http") and local files. Local files are compressed on an IO thread, then
 * uploaded, with atomicInteger counting pending jobs and mImageFailed letting only the first
 * failure be reported. When every upload succeeds the images are appended back and editCommodity
 * submits; the reply (what 4 or 5) ends in handleMessage.
 */
package com.garvidex.owner.activity.cgxd;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garvidex.owner.R;
import com.garvidex.owner.adapter.EditImageAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.CommodityBean;
import com.garvidex.owner.body.EditCommodityBody;
import com.garvidex.owner.body.ImagesBean;
import com.garvidex.owner.entity.GetCommodityDetailsResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.OrderListPresenter;
import com.garvidex.owner.utils.DialogUtil;
import com.garvidex.owner.utils.OnImageUploadListener;
import com.garvidex.owner.utils.OssUtil;
import com.garvidex.owner.utils.ToastUtil;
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
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import top.zibin.luban.Luban;

/**
 * getPresenter supplies an OrderListPresenter, and replies come back through handleMessage: what 4
 * carries the commodity details and what 5 the edit result.
 */
public class EditOrderActivity extends BaseActivity<OrderListPresenter> implements IView {
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.edit_text_1)
    EditText editText1;
    @BindView(R.id.edit_text_2)
    EditText editText2;
    @BindView(R.id.edit_text_3)
    EditText editText3;
    @BindView(R.id.text_view)
    TextView textView;
    @BindView(R.id.bt_ok)
    Button btOK;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_djc)
    RadioButton rbDjc;
    @BindView(R.id.rb_ycl)
    RadioButton rbYcl;
    @BindView(R.id.rb_ttc)
    RadioButton rbTtc;
    @BindView(R.id.rb_sgp)
    RadioButton rbSgp;
    @BindView(R.id.rb_qt)
    RadioButton rbQt;
    /**
     * Caps the image count: it is passed to the adapter and used for the picker limit, so with 6
     * images already in mList the picker allows 3 more.
     */
    private int mMaxSize = 9;
    EditImageAdapter mAdapter;
    /**
     * Taken from the intent, 0 when absent; the value 4 changes the button label, the success
     * toast and whether a refresh broadcast is sent.
     */
    private int mQueryFlag;

    /**
     * Holds both remote images (http URLs) and picked local paths, and is the adapter's backing
     * list, so each change here is followed by a notify call.
     */
    List<ImagesBean> mList = new ArrayList<>();

    /**
     * Its willliveCommodityDto is replaced by the fetched bean in handleMessage; the radio and
     * confirm listeners that write into it are attached only after that swap.
     */
    private EditCommodityBody editCommodityBody = new EditCommodityBody();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("编辑商品");
        // Images scroll horizontally, and each item gets a 10px offset on every side.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(10, 10, 10, 10);
            }
        });

        // The adapter receives onClickListener, so its delete and add views go through the same
        // switch as the confirm button.
        mAdapter = new EditImageAdapter(mMaxSize, mList, this, onClickListener);
        recyclerView.setAdapter(mAdapter);

        String commodityId = getIntent().getStringExtra("commodityId"); //商品Id
        mQueryFlag = getIntent().getIntExtra("mQueryFlag", 0); //此处可以获取intent存过来的标记
        // Flag 4 shows the immediate-release label; any other value shows the save-changes label.
        btOK.setText(getString(4 == mQueryFlag ? R.string.publish_housing_immediately_release : R.string.save_change));
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("commodityId", commodityId);

        // The confirm button has no click listener until this request returns with code 1, so
        // nothing can be submitted before the details are shown.
        mPresenter.getCommodityDetails(Message.obtain(this, treeMap));
    }

    @Override
    protected OrderListPresenter getPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh, int style) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Created only when there are local images to upload, and dismissed on the final upload
     * success or the first failure.
     */
    private ProgressDialog progressDialog;
    /**
     * Each case sets the field hints and label, stores commodityType 1 to 5, and highlights only
     * the checked button; checking rb_ttc, for example, stores 3 and colours only rbTtc with f7.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = (group, checkedId) -> {
        switch (checkedId) {
            case R.id.rb_djc: {
                editText1.setHint("例：农家小炒肉");
                editText2.setHint("例：辣椒、农家土猪肉等");
                editText3.setHint("例：辣味十足，好吃的不得了");
                textView.setText("原材料");
                editCommodityBody.willliveCommodityDto.commodityType = 1;
                setView(true, false, false, false, false);
                break;
            }
            case R.id.rb_ycl: {
                editText1.setHint("例：农家小炒肉");
                editText2.setHint("例：辣椒、农家土猪肉等");
                editText3.setHint("例：辣味十足，好吃的不得了");
                textView.setText("原材料");
                editCommodityBody.willliveCommodityDto.commodityType = 2;
                setView(false, true, false, false, false);
                break;
            }
            case R.id.rb_ttc: {
                editText1.setHint("例：农家小炒肉");
                editText2.setHint("例：谷类、肉类");
                editText3.setHint("例：未施农药，纯正的绿色食物");
                textView.setText("原材料");
                editCommodityBody.willliveCommodityDto.commodityType = 3;
                setView(false, false, true, false, false);
                break;
            }
            case R.id.rb_sgp: {
                editText1.setHint("例：农家小炒肉");
                editText2.setHint("例：水果、糕点、茶叶等");
                editText3.setHint("例：美味健康，未添加防腐剂");
                textView.setText("原材料");
                editCommodityBody.willliveCommodityDto.commodityType = 4;
                setView(false, false, false, true, false);
                break;
            }
            case R.id.rb_qt: {
                editText1.setHint("例：农家小炒肉");
                editText2.setHint("例：辣椒、农家土猪肉等");
                editText3.setHint("例：辣味十足，好吃的不得了");
                textView.setText("原材料");
                editCommodityBody.willliveCommodityDto.commodityType = 5;
                setView(false, false, false, false, true);
                break;
            }

            default:
                break;
        }
    };

    /**
     * Shared by the confirm button and the adapter's views, dispatched by view id.
     */
    private View.OnClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.bt_ok:
                String title = editText1.getText().toString();
                // Fields are checked in order, and the first empty one stops the submit with its
                // own toast.
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showShort("请完善名称");
                    return;
                }
                String textView2 = editText2.getText().toString();
                if (TextUtils.isEmpty(textView2)) {
                    // Types 2 and 3 get a different prompt for the second field than the other
                    // types.
                    if (editCommodityBody.willliveCommodityDto.commodityType == 2 ||
                            editCommodityBody.willliveCommodityDto.commodityType == 3) {
                        ToastUtil.showShort("请完善种类");
                    } else {
                        ToastUtil.showShort("请完善原材料");
                    }
                    return;
                }
                String textView3 = editText3.getText().toString();
                if (TextUtils.isEmpty(textView3)) {
                    ToastUtil.showShort("请完善描述");
                    return;
                }

                // The text is written into the DTO before the image check, so an empty image list
                // still leaves these values stored.
                editCommodityBody.willliveCommodityDto.commodityName = title;
                editCommodityBody.willliveCommodityDto.typeDescribe = textView2;
                editCommodityBody.willliveCommodityDto.commodityDescribe = textView3;

                if (mList.size() == 0) {
                    ToastUtil.showShort("请添加图片");
                    return;
                } else {
                    // local images are taken out of the list and added back once uploaded
                    List<ImagesBean> localImages = new ArrayList<>();
                    // Iterator.remove lets mList shrink during the scan; [http…a, /sdcard/b.jpg,
                    // http…c] leaves mList [a, c] and localImages [b], and b is appended after c
                    // once uploaded.
                    Iterator<ImagesBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        ImagesBean bean = iterator.next();
                        if (!bean.imgUrl.startsWith("http")) {
                            localImages.add(bean);
                            iterator.remove();
                        }
                    }

                    // With only remote images there is nothing to upload, so the edit is sent at
                    // once without a dialog.
                    if (localImages.isEmpty()) {
                        editCommodity();
                    } else {
                        // Dismissed on the final upload success or on the first compress or
                        // upload failure.
                        progressDialog = ProgressDialog.show(this, null, "正在上传...");
                        compressWithRx(localImages);
                    }
                }
                break;
            case R.id.iv_del:
                // Relies on the adapter storing the item position as the view's tag.
                int position = (int) view.getTag();
                DialogUtil.showCenterDialog(EditOrderActivity.this
                        , getString(R.string.sure_del_goods_photo), getString(R.string.confirm)
                        , getString(R.string.cancel), new DialogUtil.OnClickListener() {
                            @Override
                            public void onClickSure() {
                                mList.remove(position);
                                mAdapter.notifyItemRemoved(position);
                                // Rebinding every item refreshes the position tags of the items
                                // that shifted after the removal.
                                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        });
                break;
            case R.id.image_view:
                // The picker may add only as many images as free slots remain: 9 minus 4 existing
                // gives 5.
                int selectLimit = mMaxSize - mList.size();
                ImagePicker.getInstance().setSelectLimit(selectLimit);
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                intent1.putExtra("TAKE", false);
                // onActivityResult checks only the result code, not this request code.
                startActivityForResult(intent1, 1);
                break;

            default:
                break;
        }
    };

    /**
     * Counts pending compressions first and pending uploads after; the count returning to 0 at the
     * end of compression starts the upload phase, which raises it again.
     */
    private AtomicInteger atomicInteger = new AtomicInteger(0);

    /**
     * Set by the first compression or upload failure so later failures and successes of the same
     * batch do nothing; reset when a new batch starts.
     */
    private boolean mImageFailed;

    /**
     * Only the first failure of a batch dismisses the dialog, shows the toast and puts the local
     * images back into mList so the user can try again.
     */
    private void onImageFailed(List<ImagesBean> localImages) {
        atomicInteger.decrementAndGet();
        if (!mImageFailed) {
            mImageFailed = true;
            progressDialog.dismiss();
            ToastUtil.showShort("图片上传失败，请检查网络");
            mList.addAll(localImages);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void compressWithRx(List<ImagesBean> localImages) {
        mImageFailed = false;
        for (ImagesBean imagesBean : localImages) {
            atomicInteger.incrementAndGet();
            // observeOn(Schedulers.io()) placed before map runs Luban's blocking get off the main
            // thread; ignoreBy(500) sets Luban's size threshold below which a file is left as is.
            Flowable.just(imagesBean.imgUrl)
                    .observeOn(Schedulers.io())
                    .map(new Function<String, File>() {
                        @Override
                        public File apply(String s) throws Exception {
                            return Luban.with(EditOrderActivity.this)
                                    .ignoreBy(500)
                                    .get(s);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            // The compressed file's path replaces the original, and its name
                            // becomes the name passed to the upload.
                            imagesBean.imgUrl = file.getAbsolutePath();
                            imagesBean.imgName = file.getName();
                            // Only the last compression to finish, with no failure seen, starts
                            // the uploads: three images count 3, 2, 1, 0 and the third success
                            // calls upLoadImages.
                            if (atomicInteger.decrementAndGet() == 0 && !mImageFailed) {
                                upLoadImages(localImages);
                            }
                        }
                    }, throwable -> onImageFailed(localImages));
        }
    }

    /**
     * Starts one OSS upload per image, counting each before it starts; the last success dismisses
     * the dialog, restores the images to mList and submits.
     */
    private void upLoadImages(List<ImagesBean> localImages) {
        for (ImagesBean imagesBean : localImages) {
            atomicInteger.incrementAndGet();
            try {
                OssUtil.upLoadImage(this, OssUtil.OSS_TYPE_HOUSE, "easyhouse", imagesBean.imgName, imagesBean.imgUrl, new OnImageUploadListener() {
                    @Override
                    public void onImageUploadSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult, int index, String imgUrl) {
                        // The stored URL is built from a fixed https prefix and the name returned
                        // by the upload.
                        imagesBean.imgUrl = OssUtil.url("https://oss-bucket.example/house_img/" + imgUrl);
                        if (atomicInteger.decrementAndGet() == 0 && !mImageFailed) {
                            progressDialog.dismiss();
                            mList.addAll(localImages);
                            editCommodity();
                        }
                    }

                    @Override
                    public void onImageUploadFailed(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1, int index) {
                        onImageFailed(localImages);
                    }
                }, 0);
            } catch (IOException e) {
                e.printStackTrace();
                onImageFailed(localImages);
            }
        }
    }

    private void editCommodity() {
        // mList itself is stored on the DTO as its image list, so it then holds the remote images
        // followed by the newly uploaded ones.
        editCommodityBody.willliveCommodityDto.commodityImages = mList;
        mPresenter.editCommodity(Message.obtain(this, editCommodityBody));
    }

    private void setView(boolean isDjc, boolean isYcl, boolean isTtc, boolean isSgp, boolean isQt) {
        // Exactly one argument is true per listener call, so one button gets colour f7 and the
        // rest text_normal_grayc.
        rbDjc.setTextColor(isDjc ? getResources().getColor(R.color.f7) : getResources().getColor(R.color.text_normal_grayc));
        rbYcl.setTextColor(isYcl ? getResources().getColor(R.color.f7) : getResources().getColor(R.color.text_normal_grayc));
        rbTtc.setTextColor(isTtc ? getResources().getColor(R.color.f7) : getResources().getColor(R.color.text_normal_grayc));
        rbSgp.setTextColor(isSgp ? getResources().getColor(R.color.f7) : getResources().getColor(R.color.text_normal_grayc));
        rbQt.setTextColor(isQt ? getResources().getColor(R.color.f7) : getResources().getColor(R.color.text_normal_grayc));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code of the image picker when items were chosen
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            ArrayList<ImageItem> images = null;
            if (data != null) {
                // Picked items come back as a serialized list under "extra_result_items"; a
                // missing intent or an empty list changes nothing.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            }

            if (images == null || images.isEmpty()) {
                return;
            }

            for (int i = 0, size = images.size(); i < size; i++) {
                ImageItem imageItem = images.get(i);
                // Each picked image keeps its local path, which doesn't start with "http", so it
                // is compressed and uploaded on the next confirm.
                ImagesBean imagesBean = new ImagesBean(imageItem.name, imageItem.path);
                mList.add(imagesBean);
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        BaseEntity body = (BaseEntity) message.obj;
        // Code 1 means success; for any other code the server's msg is shown and the views stay as
        // they are.
        if (body.code == 1) {
            switch (message.what) {
                case 4: {
                    GetCommodityDetailsResult entity = (GetCommodityDetailsResult) body;
                    CommodityBean commodityBean = entity.data;
                    editText1.setText(commodityBean.commodityName);
                    editText2.setText(commodityBean.typeDescribe);
                    editText3.setText(commodityBean.commodityDescribe);
                    editCommodityBody.willliveCommodityDto = commodityBean;
                    // The loaded images are appended to mList, so they are shown after any already
                    // in the list.
                    mList.addAll(editCommodityBody.willliveCommodityDto.commodityImages);
                    mAdapter.notifyDataSetChanged();
                    btOK.setOnClickListener(onClickListener);
                    // The listener is attached before check is called, so the check below fires it
                    // and applies the hints, colours and commodityType for the loaded type; a type
                    // outside 1 to 5 checks no button.
                    radioGroup.setOnCheckedChangeListener(checkedChangeListener);
                    switch (commodityBean.commodityType) {
                        case 1:
                            radioGroup.check(R.id.rb_djc);
                            break;
                        case 2:
                            radioGroup.check(R.id.rb_ycl);
                            break;
                        case 3:
                            radioGroup.check(R.id.rb_ttc);
                            break;
                        case 4:
                            radioGroup.check(R.id.rb_sgp);
                            break;
                        case 5:
                            radioGroup.check(R.id.rb_qt);
                            break;
                    }

                    break;
                }
                case 5:
                    // With flag 4 a fixed awaiting-review message is shown and a local refresh
                    // broadcast is sent; otherwise the server's msg is shown, and the screen
                    // closes either way.
                    ToastUtil.showShort(4 == mQueryFlag ? getString(R.string.wait_shenhe) : body.msg);
                    if (4 == mQueryFlag) {
                        Intent intent = new Intent("action_yiju_owner_refresh_no_shenhe_list");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    }
                    finish();
                    break;
            }
        } else {
            ToastUtil.showShort(body.msg);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_edit_order;
    }
}
