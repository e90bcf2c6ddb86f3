/*
 * Lets the owner edit a room's description: two free-text descriptions, two yes/no service flags
 * (quick-fix and meet-give) and a set of tags, then submits them. All edits collect in one
 * SaveHouseDescribeBody. onCreate seeds it either from a serialized GetRoomInfoResult extra or,
 * when that is absent, from plain id extras, then asks the presenter for tags. Text and flag edits
 * come back from InputTextActivity and PublicServiceActivity through onActivityResult.
 * handleMessage builds the tag grid on reply what 1, and on reply what 2 it returns a result and
 * finishes. Saving proceeds only once the tag adapter exists, neither flag is -1 and at least one
 * tag is selected.
 */
package com.garvidex.owner.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.TagAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.SaveHouseDescribeBody;
import com.garvidex.owner.entity.GetRoomInfoResult;
import com.garvidex.owner.entity.GetTagByTypeResult;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.RoomDescribePresenter;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ToastUtil;

import java.util.List;
import java.util.TreeMap;

/**
 * 房源编辑---房间名称-房型描述页
 *
 */
public class RoomDescribeActivity extends BaseActivity<RoomDescribePresenter> implements IView {

    @BindView(R.id.tv_house_desc)
    TextView tvHouseDesc; //房屋周边描述
    @BindView(R.id.fl_house_desc)
    RelativeLayout flHouseDesc;
    @BindView(R.id.tv_inside_desc)
    TextView tvInsideDesc; //房间内描述
    @BindView(R.id.fl_inside_desc)
    RelativeLayout flInsideDesc;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_quick_fix)
    TextView tvQuickFix;//"速定房源按钮"-状态
    @BindView(R.id.tv_meet_give_tips)
    TextView tvMeetGiveTips;//"是否提供接送服务按钮"-状态
    @BindView(R.id.quick_fix_view)//速定房源分隔线
            View quickFixView;
    @BindView(R.id.rl_quick_fix)//速定房源按钮View
            RelativeLayout rlQuickFix;
    @BindView(R.id.rl_meet_give_tips)//接送服务按钮View
            RelativeLayout rlMeetGiveTips;

    private ProgressDialog progressDialog;

    /**
     * The request body is shared by onCreate, the click listener, onActivityResult and
     * handleMessage. Its nested willliveRoomName is dereferenced everywhere without a check, so
     * the code relies on SaveHouseDescribeBody creating it.
     */
    private SaveHouseDescribeBody saveHouseDescribeBody = new SaveHouseDescribeBody();
    /**
     * These are request codes for startActivityForResult. onActivityResult switches on the same
     * constants to pick which field the returned extra updates, so the four values must stay
     * distinct.
     */
    private final int rc_houseDesc = 1;
    private final int rc_insideDesc = 2;
    private final int rc_quickFix = 3;
    private final int rc_Meet = 4;
    /**
     * Tag category sent with every getTagByType request. onCreate sets it from the houseType extra
     * (1 when houseType is 5, otherwise 2), and the OK button reuses it when retrying the load.
     */
    private int mTagType;
    /**
     * Room info passed in by the caller; it is null when the screen was opened with plain ids. On
     * a successful save, its presence decides whether the edited values are written back into it
     * and returned to the caller.
     */
    private GetRoomInfoResult willliveRoomNamesBean;

    @Override
    protected RoomDescribePresenter getPresenter() {
        return new RoomDescribePresenter();
    }


    /**
     * One listener serves all five clickable views and dispatches on the view id.
     */
    private View.OnClickListener onClickListener = view -> {
        Intent intent;
        switch (view.getId()) {
            case R.id.fl_house_desc:
                // Opens the text editor with the current house description as its starting text.
                // The edited text returns under rc_houseDesc.
                intent = new Intent(this, InputTextActivity.class);
                intent.putExtra("input_action", 4);
                intent.putExtra("input_data", saveHouseDescribeBody.willliveRoomName.houseDesc);
                startActivityForResult(intent, rc_houseDesc);
                break;
            case R.id.fl_inside_desc:
                intent = new Intent(this, InputTextActivity.class);
                intent.putExtra("input_action", 5);
                intent.putExtra("input_data", saveHouseDescribeBody.willliveRoomName.insideDesc);
                startActivityForResult(intent, rc_insideDesc);
                break;
            case R.id.rl_quick_fix:
                // Opens the service chooser with action_data_one 0 and the current quick-fix flag.
                // The flag is still -1 if nothing has been chosen yet.
                intent = new Intent(RoomDescribeActivity.this, PublicServiceActivity.class).putExtra("action_data_one", 0)
                        .putExtra("action_data_two", saveHouseDescribeBody.willliveRoomName.isQuickFix);
                startActivityForResult(intent, rc_quickFix);
                break;
            case R.id.rl_meet_give_tips:
                intent = new Intent(RoomDescribeActivity.this, PublicServiceActivity.class).putExtra("action_data_one", 1)
                        .putExtra("action_data_two", saveHouseDescribeBody.willliveRoomName.isMeetGive);
                startActivityForResult(intent, rc_Meet);
                break;
            case R.id.bt_ok:
                // A null adapter means no successful tag reply has arrived yet. In that case OK
                // re-sends the tag request with the same mTagType instead of saving.
                if (recyclerView.getAdapter() == null) {
                    TreeMap<String, String> params = new TreeMap<>();
                    params.put("tagType", String.valueOf(mTagType));
                    mPresenter.getTagByType(Message.obtain(this, params));
                } else {
                    // -1 is the "not chosen" value set in onCreate when no room info was supplied.
                    // The owner must pick both flags before a save request is built.
                    if (saveHouseDescribeBody.willliveRoomName.isQuickFix == -1) {//速订房源没有选择状态的时候提示
                        ToastUtil.showShort("\u8bf7\u9009\u62e9\u662f\u5426\u4e3a\u901f\u8ba2\u623f\u6e90");
                        return;
                    }
                    if (saveHouseDescribeBody.willliveRoomName.isMeetGive == -1) {//是否提供接送服务没有选择状态的时候提示
                        ToastUtil.showShort("\u8bf7\u9009\u62e9\u662f\u5426\u63d0\u4f9b\u63a5\u9001\u670d\u52a1");
                        return;
                    }
                    List<String> tags = ((TagAdapter) recyclerView.getAdapter()).getSelectTags();
                    if (tags.size() == 0) {
                        ToastUtil.showShort("\u8bf7\u9009\u62e9\u6807\u7b7e");
                        return;
                    }
                    // Joins the selected tags with commas and no trailing separator. For example,
                    // ["3","7","12"] becomes "3,7,12". The result replaces any houseTagId loaded
                    // in onCreate.
                    StringBuilder tagIds = new StringBuilder();
                    for (int i = 0; i < tags.size(); i++) {
                        String tag = tags.get(i);
                        if (tagIds.length() > 0) {
                            tagIds.append(",");
                        }
                        tagIds.append(tag);
                    }
                    saveHouseDescribeBody.houseTagId = tagIds.toString();
                    // handleMessage treats reply what 2 as the answer to this request.
                    mPresenter.saveHouseDescribe(Message.obtain(this, saveHouseDescribeBody));
                }
                break;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("\u623f\u578b\u63cf\u8ff0");
        Intent intent = getIntent();
        willliveRoomNamesBean = (GetRoomInfoResult) intent.getSerializableExtra("willliveRoomNames");
        // Room-info path: copy the ids, lock flag and existing tag string into the body, then fill
        // the two flags and the two description status rows.
        if (null != willliveRoomNamesBean && null != willliveRoomNamesBean.data) {
            saveHouseDescribeBody.houseId = willliveRoomNamesBean.data.houseId;
            saveHouseDescribeBody.roomNameId = willliveRoomNamesBean.data.id;
            saveHouseDescribeBody.willliveRoomName.isLock = willliveRoomNamesBean.data.isLock;
            saveHouseDescribeBody.houseTagId = willliveRoomNamesBean.data.tagId;
            // 尚未选择标签时，默认两项服务均为"是"
            if (StringUtil.isEmpty(saveHouseDescribeBody.houseTagId)) {
                // The default is also written into the passed bean, not only into the body and
                // label.
                willliveRoomNamesBean.data.isQuickFix = 1;
                saveHouseDescribeBody.willliveRoomName.isQuickFix = 1;
                tvQuickFix.setText(R.string.yes);

                willliveRoomNamesBean.data.isMeetGive = 1;
                saveHouseDescribeBody.willliveRoomName.isMeetGive = 1;
                tvMeetGiveTips.setText(R.string.yes);
            } else {
                saveHouseDescribeBody.willliveRoomName.isQuickFix = willliveRoomNamesBean.data.isQuickFix;//速定房源（1:是，0:否）
                tvQuickFix.setText(willliveRoomNamesBean.data.isQuickFix == 1 ? R.string.yes : R.string.no);

                saveHouseDescribeBody.willliveRoomName.isMeetGive = willliveRoomNamesBean.data.isMeetGive;//是否提供接送服务（1: 是，0:否）
                tvMeetGiveTips.setText(willliveRoomNamesBean.data.isMeetGive == 1 ? R.string.yes : R.string.no);
            }
            // Each description row shows only whether text exists (label and colour), never the
            // text itself. Values that StringUtil.isEmpty reports empty are stored as "" in the
            // body, so the editor and the save request get an empty string.
            tvHouseDesc.setText(StringUtil.isEmpty(willliveRoomNamesBean.data.houseDesc) ? R.string.publish_house_please_complete : R.string.order_completed);
            tvHouseDesc.setTextColor(StringUtil.isEmpty(willliveRoomNamesBean.data.houseDesc) ? getResources().getColor(R.color.text_normal_grayc) : getResources().getColor(R.color.text_normal_black));
            saveHouseDescribeBody.willliveRoomName.houseDesc = StringUtil.isEmpty(willliveRoomNamesBean.data.houseDesc) ? "" : willliveRoomNamesBean.data.houseDesc;
            tvInsideDesc.setText(StringUtil.isEmpty(willliveRoomNamesBean.data.insideDesc) ? R.string.publish_house_please_complete : R.string.order_completed);
            tvInsideDesc.setTextColor(StringUtil.isEmpty(willliveRoomNamesBean.data.insideDesc) ? getResources().getColor(R.color.text_normal_grayc) : getResources().getColor(R.color.text_normal_black));
            saveHouseDescribeBody.willliveRoomName.insideDesc = StringUtil.isEmpty(willliveRoomNamesBean.data.insideDesc) ? "" : willliveRoomNamesBean.data.insideDesc;

        } else {
            // Id-only path: ids come from string extras and isLock starts at 0. Both service flags
            // start at -1, so OK refuses to save until the owner has picked each one.
            saveHouseDescribeBody.houseId = intent.getStringExtra("houseId");
            saveHouseDescribeBody.roomNameId = intent.getStringExtra("roomNameId");
            saveHouseDescribeBody.willliveRoomName.isQuickFix = -1;//速定房源（1:是，0:否）
            saveHouseDescribeBody.willliveRoomName.isLock = 0;
            saveHouseDescribeBody.willliveRoomName.isMeetGive = -1;//是否提供接送服务（1: 是，0:否）
        }

        // Nested scrolling is turned off so the tag grid scrolls with its parent instead of on its
        // own. The grid has four columns.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Offsets are in pixels: 20 above and 20 below each tag, so adjacent rows end up
                // 40 apart.
                outRect.set(0, 20, 0, 20);
            }
        });
        flHouseDesc.setOnClickListener(onClickListener);
        flInsideDesc.setOnClickListener(onClickListener);
        rlMeetGiveTips.setOnClickListener(onClickListener);
        rlQuickFix.setOnClickListener(onClickListener);
        btOk.setOnClickListener(onClickListener);

        // 房型为5时不显示速定房源选项
        int houseType = intent.getIntExtra("houseType", -1);
        if(houseType == 5){
            mTagType = 1;
            rlQuickFix.setVisibility(View.GONE);
            quickFixView.setVisibility(View.GONE);
        }else{
            mTagType = 2;
            rlQuickFix.setVisibility(View.VISIBLE);
            quickFixView.setVisibility(View.VISIBLE);
        }
        // The initial tag load must come after mTagType is set above, because the request carries
        // it.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("tagType", String.valueOf(mTagType));
        mPresenter.getTagByType(Message.obtain(this, params));
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Each show creates a new dialog and each hide dismisses the last one created. Hide therefore
     * assumes a preceding show.
     */
    @Override
    public void showLoading(boolean show, int type) {
        if (show) {
            progressDialog = ProgressDialog.show(this, "", "\u8fd0\u884c\u4e2d");
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_room_describe;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return leaves the body and labels unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case rc_houseDesc:
                    // The returned text replaces the stored description, and the row is marked
                    // completed regardless of what the text contains.
                    saveHouseDescribeBody.willliveRoomName.houseDesc = data.getStringExtra("input_data");
                    tvHouseDesc.setText(R.string.order_completed);
                    tvHouseDesc.setTextColor(getResources().getColor(R.color.text_normal_black));
                    break;
                case rc_insideDesc:
                    saveHouseDescribeBody.willliveRoomName.insideDesc = data.getStringExtra("input_data");
                    tvInsideDesc.setText(R.string.order_completed);
                    tvInsideDesc.setTextColor(getResources().getColor(R.color.text_normal_black));
                    break;
                case rc_quickFix:
                    // If the extra is absent the flag becomes 0 and shows "no".
                    saveHouseDescribeBody.willliveRoomName.isQuickFix = data.getIntExtra("action_data_two", 0);//速定房源（1:是，0:否）
                    tvQuickFix.setText(saveHouseDescribeBody.willliveRoomName.isQuickFix == 1 ? R.string.yes : R.string.no);
                    break;
                case rc_Meet:
                    saveHouseDescribeBody.willliveRoomName.isMeetGive = data.getIntExtra("action_data_two", 0);//是否提供接送服务（1: 是，0:否）
                    tvMeetGiveTips.setText(saveHouseDescribeBody.willliveRoomName.isMeetGive == 1 ? R.string.yes : R.string.no);
                    break;
            }
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Every reply must carry a BaseEntity in obj. Only code 1 is acted on; other codes produce
        // nothing here, since showMessage is empty too.
        BaseEntity baseEntity = (BaseEntity) message.obj;
        if (baseEntity.code == 1) {
            switch (message.what) {
                case 1:
                    GetTagByTypeResult getTagByTypeResult = (GetTagByTypeResult) baseEntity;
                    // The adapter receives the fetched tag list together with the current
                    // comma-joined houseTagId.
                    TagAdapter tagAdapter = new TagAdapter(getTagByTypeResult.data, this, saveHouseDescribeBody.houseTagId);
                    recyclerView.setAdapter(tagAdapter);
                    break;
                case 2:
                    //保存房型描述成功后返回
                    Intent intent = new Intent();
                    // With no bean, the server message is shown and an empty result intent is
                    // returned. With a bean, the edited values are copied back into it, isLock is
                    // reset to 0, and it is returned under the same "willliveRoomNames" key it
                    // arrived with.
                    if (willliveRoomNamesBean == null) {
                        ToastUtil.showShort(baseEntity.msg);
                    } else {

                        ToastUtil.showShort("\u4fdd\u5b58\u6210\u529f");
                        willliveRoomNamesBean.data.isLock = 0;
                        willliveRoomNamesBean.data.isQuickFix = saveHouseDescribeBody.willliveRoomName.isQuickFix;//速定房源（1:是，0:否）
                        willliveRoomNamesBean.data.isMeetGive = saveHouseDescribeBody.willliveRoomName.isMeetGive;//是否提供接送服务（1: 是，0:否）
                        willliveRoomNamesBean.data.houseDesc = saveHouseDescribeBody.willliveRoomName.houseDesc;
                        willliveRoomNamesBean.data.insideDesc = saveHouseDescribeBody.willliveRoomName.insideDesc;
                        willliveRoomNamesBean.data.tagId = saveHouseDescribeBody.houseTagId;
                        intent.putExtra("willliveRoomNames", willliveRoomNamesBean);
                    }
                    // RESULT_OK is set in both branches, so the caller sees success either way.
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }
}
