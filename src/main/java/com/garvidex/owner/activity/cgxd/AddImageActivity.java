/*
 * Lets the user collect up to nine photos for one commodity, which arrives as JSON in the intent,
 * and then hands the updated commodity back to AddedOrderListActivity. Photos picked in
 * ImagePicker's grid are compressed by Luban on an IO thread and appended on the main thread to
 * mList, the same list object the adapter renders. One click listener passed to the adapter
 * handles both adding and deleting. The toolbar's complete item stores mList back on the
 * commodity, broadcasts "finish" and relaunches the list screen with the commodity re-serialized.
 */
package com.garvidex.owner.activity.cgxd;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.AddImageAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.body.ImagesBean;
import com.garvidex.owner.body.SaveCommdityBody;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.ToastUtil;
import com.google.gson.Gson;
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

public class AddImageActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Either the deserialized commodity's own image list or a new empty one; the adapter holds
     * this same reference, so edits here show up once the adapter is notified.
     */
    private List<ImagesBean> mList;
    /**
     * Caps the total image count; the picker's selection limit is derived from it on each add.
     */
    private int mMaxSize = 9;

    private AddImageAdapter mAdapter;
    private SaveCommdityBody.WillliveCommoditiesBean willliveCommoditiesBean;

    @Override
    protected int setLayout() {
        return R.layout.activity_add_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("上传照片");
        toolbar.inflateMenu(R.menu.s_complete);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.ac_toolbar_complete) {
                    clickComplete();
                    return true;
                }
                return false;
            }
        });
        // The extra must hold the commodity as JSON; the same key is used when it is sent back in
        // clickComplete.
        String willliveCommoditie = getIntent().getStringExtra("SaveCommdityBody.WillliveCommoditiesBean");
        willliveCommoditiesBean = new Gson().fromJson(willliveCommoditie, SaveCommdityBody.WillliveCommoditiesBean.class);
        if (willliveCommoditiesBean.commodityImages == null) {
            mList = new ArrayList<>();
        } else {
            mList = willliveCommoditiesBean.commodityImages;
        }
        // Three columns, with 10 pixels of space on every side of each cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(10, 10, 10, 10);
            }
        });
        mAdapter = new AddImageAdapter(mMaxSize, mList, this, onClickListener);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void clickComplete() {
        // An empty list blocks completion with a toast, so the list screen never receives a
        // commodity without images.
        if (mList.size() == 0) {
            ToastUtil.showShort("请选择图片");
            return;
        }
        willliveCommoditiesBean.commodityImages = mList;
        // Local broadcast with action "finish", sent before the next screen starts; any receiver
        // registered for that action gets it.
        Intent intent = new Intent("finish");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        String s = new Gson().toJson(willliveCommoditiesBean);
        // Reuses the incoming intent rather than a new one, so extras such as "position" pass
        // through to AddedOrderListActivity unchanged and only the target class and commodity JSON
        // change.
        intent = getIntent();
        intent.setClass(this, AddedOrderListActivity.class);
        intent.putExtra("SaveCommdityBody.WillliveCommoditiesBean", s);
        startActivity(intent);
        finish();
    }

    private View.OnClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.image_view:
                // The picker may only return the remaining slots, e.g. with 4 images held the
                // limit is 9 - 4 = 5.
                int maxSize = mMaxSize - mList.size();
                ImagePicker.getInstance().setSelectLimit(maxSize);
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("TAKE", false);
                // Request code 1 is not checked on return; onActivityResult tests only the result
                // code.
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_del:
                // The tag is read as the row's index in mList; the full-range change that follows
                // rebinds the remaining rows so they pick up their shifted positions.
                int tag = (int) view.getTag();
                mList.remove(tag);
                mAdapter.notifyItemRemoved(tag);
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
                break;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ImagePicker's item result code is handled; any other result, including a cancel, is
        // ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            ArrayList<ImageItem> imageItemList = null;
            if (data != null) {
                imageItemList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            }
            // A missing or empty selection returns without touching mList.
            if (imageItemList == null || imageItemList.isEmpty()) {
                return;
            }
            List<String> pathList = new ArrayList<>();
            for (int i = 0, size = imageItemList.size(); i < size; i++) {
                ImageItem imageItem = imageItemList.get(i);
                pathList.add(imageItem.path);
            }
            compressWithRx(pathList);
        }
    }

    //for RxJava
    private void compressWithRx(List<String> pathList) {
        // just emits on the calling main thread, so the first observeOn moves the blocking
        // compression to an IO thread and the second brings the result back to the main thread
        // before mList is touched.
        Flowable.just(pathList)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> strings) throws Exception {
                        // Luban's synchronous get compresses every path and returns the output
                        // files; ignoreBy(500) leaves files under 500 KB uncompressed.
                        return Luban.with(AddImageActivity.this).load(strings).ignoreBy(500).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) {
                        for (File file : files) {
                            // Each compressed file adds one entry holding its file name and local
                            // absolute path, which AddedOrderListActivity later uploads because it
                            // does not start with "http".
                            mList.add(new ImagesBean(file.getName(), file.getAbsolutePath()));
                        }
                        // Rebinds every row, since the item count grew with the newly appended files.
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure no files are added and mList stays as it was.
                        ToastUtil.showShort("图片压缩失败");
                    }
                });
    }
}
