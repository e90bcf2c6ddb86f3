/*
 * Keeps the running list of commodities the user has built in this process and uploads them
 * together. Every arrival, through onCreate or onNewIntent, deserializes one commodity from the
 * intent and either overwrites the entry at "position" or appends it to the static
 * saveCommdityBody. Confirming uploads each image whose URL is not yet remote through OssUtil, and
 * the presenter's saveCommdity is called only after the last upload callback, sending the whole
 * body. handleMessage resets the static body on a success code, so the next session starts empty.
 */
package com.garvidex.owner.activity.cgxd;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garvidex.owner.R;
import com.garvidex.owner.adapter.AddedOrderListAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.ImagesBean;
import com.garvidex.owner.body.SaveCommdityBody;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.AddedOrderListPresenter;
import com.garvidex.owner.utils.OnImageUploadListener;
import com.garvidex.owner.utils.OssUtil;
import com.garvidex.owner.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AddedOrderListActivity extends BaseActivity<AddedOrderListPresenter> implements IView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_keep_add)
    Button btKeepAdd;
    @BindView(R.id.bt_ok)
    Button btOk;

    /**
     * Static, so entries persist across instances and launches of this screen for the process
     * lifetime. A successful upload starts a new one.
     */
    public static SaveCommdityBody saveCommdityBody = new SaveCommdityBody();
    private AddedOrderListAdapter addedOrderListAdapter;
    /**
     * Shown when confirming; closed by an upload failure, an IOException or showLoading(false).
     */
    private ProgressDialog progressDialog;

    @Override
    protected int setLayout() {
        return R.layout.activity_added_order_list;
    }

    @Override
    protected AddedOrderListPresenter getPresenter() {
        return new AddedOrderListPresenter();
    }

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("已添加商品列表");
        Intent intent = getIntent();
        String string = intent.getStringExtra("SaveCommdityBody.WillliveCommoditiesBean");
        SaveCommdityBody.WillliveCommoditiesBean willliveCommoditiesBean = new Gson().fromJson(string, SaveCommdityBody.WillliveCommoditiesBean.class);
        // -1 means a new commodity to append; any other value is an existing index to overwrite
        // and must lie within the list, or set throws IndexOutOfBoundsException.
        int position = intent.getIntExtra("position", -1);
        if (position != -1) {
            saveCommdityBody.willliveCommodities.set(position, willliveCommoditiesBean);
        } else {
            saveCommdityBody.willliveCommodities.add(willliveCommoditiesBean);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter gets the static list itself, so later set or add calls appear after
        // notifyDataSetChanged without rebuilding the adapter.
        addedOrderListAdapter = new AddedOrderListAdapter(saveCommdityBody.willliveCommodities, this);
        recyclerView.setAdapter(addedOrderListAdapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String string = intent.getStringExtra("SaveCommdityBody.WillliveCommoditiesBean");
        SaveCommdityBody.WillliveCommoditiesBean willliveCommoditiesBean = new Gson().fromJson(string, SaveCommdityBody.WillliveCommoditiesBean.class);
        int position = intent.getIntExtra("position", -1);
        if (position != -1) {
            saveCommdityBody.willliveCommodities.set(position, willliveCommoditiesBean);
        } else {
            saveCommdityBody.willliveCommodities.add(willliveCommoditiesBean);
        }
        addedOrderListAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.bt_keep_add, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_keep_add:
                // Opens UploadOrderActivity with no extras to start building another commodity.
                startActivity(new Intent(this, UploadOrderActivity.class));
                break;
            case R.id.bt_ok:
                progressDialog = ProgressDialog.show(this, null, "正在上传...");
                // Starts at 1 for this run, so the save cannot be sent before every upload has started.
                AtomicInteger counter = new AtomicInteger(1);
                // Captures the body at click time, so callbacks save this object even if the
                // static field is later replaced.
                SaveCommdityBody scb = saveCommdityBody;
                List<SaveCommdityBody.WillliveCommoditiesBean> willliveCommodities = scb.willliveCommodities;
                try {
                    for (SaveCommdityBody.WillliveCommoditiesBean commoditiesBean : willliveCommodities) {
                        for (ImagesBean imagesBean : commoditiesBean.commodityImages) {
                            // Images that already hold their remote URL were uploaded by an earlier run.
                            if (imagesBean.imgUrl.startsWith("http")) {
                                continue;
                            }
                            // Example: two commodities with 3 local images in total take the
                            // counter from 1 to 4, the decrement after the loop leaves 3, and the
                            // third successful callback brings it to 0 and sends the save. If
                            // every image is already remote, the loop adds nothing and the
                            // post-loop decrement reaches 0 at once.
                            counter.incrementAndGet();
                            OssUtil.upLoadImage(this, OssUtil.OSS_TYPE_HOUSE, "easyhouse", imagesBean.imgName, imagesBean.imgUrl, new OnImageUploadListener() {
                                @Override
                                public void onImageUploadSuccess(PutObjectRequest request, PutObjectResult result, int index, String fileName) {
                                    // Replacing the local path with the remote URL makes a later
                                    // run skip this image through the "http" check.
                                    imagesBean.imgUrl = OssUtil.url("https://oss-bucket.example/house_img/" + fileName);
                                    // Decrements are atomic, so exactly one callback sees zero and
                                    // sends the save.
                                    if (counter.decrementAndGet() == 0) {
                                        mPresenter.saveCommdity(Message.obtain(AddedOrderListActivity.this, scb));
                                    }
                                }

                                @Override
                                public void onImageUploadFailed(PutObjectRequest request, ClientException clientException, ServiceException serviceException, int index) {
                                    // A failure does not decrement the counter, so the save is not
                                    // sent in this run; images already uploaded keep their remote
                                    // URLs for the next attempt.
                                    progressDialog.dismiss();
                                    ToastUtil.showShort("图片上传失败，请检查网络");
                                }
                            }, 0);
                        }
                    }
                    if (counter.decrementAndGet() == 0) {
                        mPresenter.saveCommdity(Message.obtain(AddedOrderListActivity.this, scb));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    ToastUtil.showShort("图片上传失败");
                }
                break;
        }
    }

    @Override
    public void showLoading(boolean isShow, int type) {
        // Only the hide signal is acted on, closing the upload dialog when the presenter reports
        // its request has ended.
        if (!isShow) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation; only the positive button runs the normal back behaviour
        // through super.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您的商品信息未上传，确定要退出当前页面吗？");
        builder.setPositiveButton("确认", (dialog, which) -> {
            super.onBackPressed();
        }).setNegativeButton("取消", null).show();
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        BaseEntity object = (BaseEntity) message.obj;
        // Code 1 is success: a fresh body replaces the static one so the next session starts
        // empty, and the dialog's button finishes this screen. Any other code shows the server's
        // message and keeps the list for another try.
        if (object.code == 1) {
            saveCommdityBody = new SaveCommdityBody();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("您的商品已上传成功，请等待平台审核！");
            builder.setPositiveButton("确定", (dialog, which) -> {
                finish();
            }).show();
        } else {
            ToastUtil.showShort(object.msg);
        }
    }
}
