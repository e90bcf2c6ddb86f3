/*
 * Lets the user drill down through an area hierarchy one level at a time. It starts by requesting
 * the children of the "parentId" intent extra and shows them in a list. Each tap adds the item's
 * text to a dash-joined path and its tag id to a list, then requests that item's children. When a
 * reply for a successful request has no children, it opens AddHousingActivity with the path as
 * "area" and the ids as "ids".
 */
package com.garvidex.owner.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.FindAreaAdapter;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.entity.FindAreaByParentId;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.FindAreaPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class FindAreaActivity extends BaseActivity<FindAreaPresenter> implements IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ProgressDialog progressDialog;

    /**
     * Holds the chosen names in tap order, joined by "-". It is never cleared, so it keeps growing
     * for the life of the activity.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    /**
     * Holds the chosen ids in the same order as the names in stringBuilder. Tapping "A" (id 10)
     * and then "B" (id 20) gives "A-B" and [10, 20].
     */
    private ArrayList<String> ids = new ArrayList<>();


    @Override
    protected FindAreaPresenter getPresenter() {
        return new FindAreaPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_find_area;
    }

    /**
     * A true call stores a new dialog, and a false call dismisses whichever dialog was stored
     * last, so a false call needs an earlier true call.
     */
    @Override
    public void showLoading(boolean b, int type) {
        if (b) {
            progressDialog = ProgressDialog.show(this, "", "运行中");
        } else
            progressDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String msg) {

    }

    /**
     * Each list row must be a TextView whose tag is its area id as a String. The first pick is
     * appended without a leading dash.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String id = (String) v.getTag();
            TextView textView = (TextView) v;
            if (stringBuilder.length() == 0) {
                stringBuilder.append(textView.getText());
            } else stringBuilder.append("-").append(textView.getText());
            ids.add(id);
            findAreaByParentId(id);
        }
    };

    @Override
    public void handleMessage(@NonNull Message message) {
        FindAreaByParentId findAreaByParentId = (FindAreaByParentId) message.obj;
        // Replies with a code other than 1 are ignored, and the current list stays on screen.
        if (findAreaByParentId.code == 1) {
            // 如果没有下一级了，就返回到添加房源列表
            List<FindAreaByParentId.DataBean> data = findAreaByParentId.data;
            // An empty child list means a leaf was reached, so the collected path is handed on
            // instead of showing another level.
            if (data.isEmpty()) {
                Intent intent = new Intent(this, AddHousingActivity.class);
                intent.putExtra("area", stringBuilder.toString());
                intent.putStringArrayListExtra("ids", ids);
                startActivity(intent);
            } else {
                // A fresh adapter replaces the previous level's list rather than stacking on it.
                FindAreaAdapter findAreaAdapter = new FindAreaAdapter(data, this, onClickListener);
                recyclerView.setAdapter(findAreaAdapter);
            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("选择地址");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Falls back to parent id 1 when the extra is absent. The int is turned into a String
        // because the request map holds strings.
        findAreaByParentId(String.valueOf(getIntent().getIntExtra("parentId", 1)));
    }

    /**
     * Wraps the single parentId parameter in a sorted map, which is the form the presenter call
     * takes.
     */
    private void findAreaByParentId(String parentId) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("parentId", parentId);
        mPresenter.findAreaByParentId(Message.obtain(this, treeMap));
    }
}
