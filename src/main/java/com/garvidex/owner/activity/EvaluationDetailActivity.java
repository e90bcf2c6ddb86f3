/*
 * Shows the review left on one order. onCreate reads the order from the "data" intent extra as
 * JSON and sends its orderId to the presenter. The reply comes back through handleMessage, which
 * fills the score labels, star ratings, reviewer name, avatar, date and the photo grid.
 * showLoading opens a progress dialog and closes it later through the shared progressDialog field.
 * The bound views are touched only after super.onCreate has returned.
 */
package com.garvidex.owner.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garvidex.owner.R;
import com.garvidex.owner.adapter.FractionImageAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.entity.GetFractionByOrderResult;
import com.garvidex.owner.entity.OrderBean;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.EvaluationPresenter;
import com.garvidex.owner.utils.ToastUtil;
import com.google.gson.Gson;
import com.idlestar.ratingstar.RatingStarView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;

/**
 * 评价详情
 */
public class EvaluationDetailActivity extends BaseActivity<EvaluationPresenter> implements IView {

    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rsv_facilities_fraction)
    RatingStarView rsvFacilitiesFraction;
    @BindView(R.id.rsv_cozy_fraction)
    RatingStarView rsvCozyFraction;
    @BindView(R.id.rsv_landlady_fraction)
    RatingStarView rsvLandladyFraction;
    @BindView(R.id.rsv_ambient_fraction)
    RatingStarView rsvAmbientFraction;
    @BindView(R.id.iv_pj_avatar)
    ImageView ivPjAvatar;
    @BindView(R.id.tv_pj_name)
    TextView tvPjName;
    @BindView(R.id.tv_pj_left_text)
    TextView tvPjLeftText;
    @BindView(R.id.tv_pj_right_text)
    TextView tvPjRightText;
    @BindView(R.id.tv_pj_content)
    TextView tvPjContent;
    @BindView(R.id.rv_pj_images)
    RecyclerView rvPjImages;
    @BindView(R.id.tv_facilities_fraction)
    TextView tvFacilitiesFraction;
    @BindView(R.id.tv_cozy_fraction)
    TextView tvCozyFraction;
    @BindView(R.id.tv_landlady_fraction)
    TextView tvLandladyFraction;
    @BindView(R.id.tv_ambient_fraction)
    TextView tvAmbientFraction;
    @BindView(R.id.tv_totality_fraction)
    TextView tvTotalityFraction;
    /**
     * Only the back arrow is given this listener, and it simply closes the screen.
     */
    private View.OnClickListener onClickListener = v -> {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    };
    /**
     * Set by showLoading(true) and dismissed by showLoading(false), so a false call expects an
     * earlier true call to have created a dialog.
     */
    private ProgressDialog progressDialog;

    public EvaluationDetailActivity() {
    }

    @Override
    protected EvaluationPresenter getPresenter() {
        // Each activity instance builds its own presenter, which the base class exposes as
        // mPresenter.
        return new EvaluationPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivBack.setOnClickListener(onClickListener);
        Intent intent = getIntent();
        // The caller passes the whole order as a JSON string, and only its orderId is used here.
        String data = intent.getStringExtra("data");
        Gson gson = new Gson();
        OrderBean.OrderListBean orderListBean = gson.fromJson(data, OrderBean.OrderListBean.class);
        // The request parameters travel as a sorted string map, here with the single key
        // "orderId".
        TreeMap<String, String> map = new TreeMap<>();
        map.put("orderId", orderListBean.orderId);
        // Passes this view and the parameters to the presenter, and handleMessage later casts the
        // reply to GetFractionByOrderResult.
        mPresenter.getFractionByOrder(Message.obtain(this, map));
    }

    @Override
    public void showLoading(boolean isLoading, int type) {
        if (isLoading) {
            progressDialog = ProgressDialog.show(this, "", "运行中...");
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String msg) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Assumes every message delivered here carries a GetFractionByOrderResult.
        GetFractionByOrderResult result = (GetFractionByOrderResult) message.obj;
        // A code of 1 counts as success, and any other code only shows the server's msg in a
        // toast.
        if (result.code == 1) {
            GetFractionByOrderResult.DataBean dataBean = result.data;
            // Each score is shown twice, as plain text and as the fill level of the matching star
            // view.
            tvTotalityFraction.setText(String.valueOf(dataBean.totalityFraction));
            tvAmbientFraction.setText(String.valueOf(dataBean.ambientFraction));
            rsvAmbientFraction.setRating(dataBean.ambientFraction);
            tvCozyFraction.setText(String.valueOf(dataBean.cozyFraction));
            rsvCozyFraction.setRating(dataBean.cozyFraction);
            tvFacilitiesFraction.setText(String.valueOf(dataBean.facilitiesFraction));
            rsvFacilitiesFraction.setRating(dataBean.facilitiesFraction);
            tvLandladyFraction.setText(String.valueOf(dataBean.landladyFraction));
            rsvLandladyFraction.setRating(dataBean.landladyFraction);
            tvPjContent.setText(dataBean.content);
            tvPjName.setText(dataBean.nickname);
            // An empty createDate is skipped because stampToDate would fail to parse it as a
            // number, and the date label keeps its layout text.
            if (!TextUtils.isEmpty(dataBean.createDate)) {
                tvPjLeftText.setText(stampToDate(dataBean.createDate));
            }
            // The touxiang drawable shows while the avatar loads.
            Glide.with(this).load(dataBean.userPhoto).placeholder(R.drawable.touxiang).into(ivPjAvatar);
            // The grid is set up only when there are images, and otherwise it keeps the visibility
            // given in the layout.
            if (dataBean.willliveFractionImageList != null && !dataBean.willliveFractionImageList.isEmpty()) {
                rvPjImages.setVisibility(View.VISIBLE);
                rvPjImages.setHasFixedSize(true);
                rvPjImages.setNestedScrollingEnabled(false);
                // Three photos per row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                rvPjImages.setLayoutManager(gridLayoutManager);
                rvPjImages.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Adds 10 px below each cell and no spacing on the other sides.
                        outRect.set(0, 0, 0, 10);
                    }
                });
                FractionImageAdapter adapter = new FractionImageAdapter(dataBean.willliveFractionImageList, this);
                rvPjImages.setAdapter(adapter);
            }
        } else {
            ToastUtil.showShort(result.msg);
        }
    }

    /**
     * Reads s as epoch milliseconds and formats it in the device's zone and locale; for example,
     * "0" on a UTC device gives "1970/01/01 00:00:00". A string that is not a number throws
     * NumberFormatException.
     */
    public String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    @Override
    protected int setLayout() {
        // The layout that the base class inflates for this screen.
        return R.layout.activity_evaluation_detail;
    }
}
