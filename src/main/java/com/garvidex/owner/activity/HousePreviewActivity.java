/*
 * Shows a read-only preview of a house as tabs: a first tab with the whole house's information and
 * one tab per room. On creation it asks the presenter for the facility list and for the house's
 * details. The details reply adds the tab titles and triggers a tag request whose type depends on
 * the house type, and only the tag reply attaches the pager adapter. Replies arrive in
 * handleMessage, told apart by msg.what, and share state through mTitle, getHouseDetailsResult and
 * houseTags.
 */
package com.garvidex.owner.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.base.BaseActivity;
import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.entity.FacilityBean;
import com.garvidex.owner.entity.GetFacilitiesResult;
import com.garvidex.owner.entity.GetHouseDetailsResult;
import com.garvidex.owner.entity.GetTagByTypeResult;
import com.garvidex.owner.entity.HouseTag;
import com.garvidex.owner.entity.WillLiveRoomNames;
import com.garvidex.owner.fragment.HouseInfoFragment;
import com.garvidex.owner.fragment.RoomInfoFragment;
import com.garvidex.owner.mvp.IView;
import com.garvidex.owner.mvp.Message;
import com.garvidex.owner.mvp.presenter.HousingDetailsPresenter;
import com.garvidex.owner.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 房屋预览
 */

public class HousePreviewActivity extends BaseActivity<HousingDetailsPresenter> implements IView {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles in pager order; its size is the page count, so index 0 is the house tab and index
     * n is room n-1.
     */
    private List<String> mTitle = new ArrayList<>();
    /**
     * Filled only by the facility reply: groups whose homeFacititiesType is 0 go here, type 1 goes
     * to specialBeans, and any other type is dropped.
     */
    public ArrayList<FacilityBean> facilityBeans = new ArrayList<>();
    public ArrayList<FacilityBean> specialBeans = new ArrayList<>();
    /**
     * Stays null until the tag reply arrives, which is also when the adapter is attached, so room
     * pages always receive the loaded tags.
     */
    private ArrayList<HouseTag> houseTags;

    /**
     * Set to 1 when the house type is 5 and to 2 otherwise, then sent as tagType in the tag
     * request.
     */
    private int mTagType;
    @BindView(R.id.text_view)
    TextView textView;
    /**
     * Details reply; the pages read only its first data element.
     */
    private GetHouseDetailsResult getHouseDetailsResult;

    @Override
    protected HousingDetailsPresenter getPresenter() {
        return new HousingDetailsPresenter();
    }

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("房屋预览");

        // Facilities are requested independently of the details; their reply only fills the two
        // facility lists and does not touch the pager.
        mPresenter.getFacilities(Message.obtain(this));


        TreeMap<String, String> stringTreeMap = new TreeMap<>();
        // houseId from the launching intent is the only parameter of the details request.
        stringTreeMap.put("houseId", getIntent().getStringExtra("houseId"));
        mPresenter.getHouseDetails(Message.obtain(this, stringTreeMap));

        // The release extra defaults to true, so textView is shown only when the caller explicitly
        // passes false.
        if (!getIntent().getBooleanExtra("release", true)) {
            textView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Created at field initialisation, but attached to the pager only once both the details and
     * the tags are in.
     */
    private FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            // Page 0 shows the whole house and page p shows room p-1, matching mTitle; e.g. with
            // rooms A and B the titles are house, A, B and page 2 gets room B.
            if (position == 0) {
                return HouseInfoFragment.newInstance(getHouseDetailsResult.data.get(0).houseImages, getHouseDetailsResult.data.get(0).willLiveHouseRoom,
                        getHouseDetailsResult.data.get(0).willliveHouseTrcffics, getHouseDetailsResult.data.get(0).willLiveHouseDetails,
                        getHouseDetailsResult.data.get(0).cityName, getHouseDetailsResult.data.get(0).willLiveHouse.houseType);
            } else {

                return RoomInfoFragment.newInstance(getHouseDetailsResult.data.get(0).willliveRoomNames.get(position - 1), houseTags);
            }
        }

        @Override
        public int getCount() {
            return mTitle.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_house_preview;
    }

    @Override
    public void showLoading(boolean pullToRefresh, int type) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // Every reply is cast to BaseEntity first; a code other than 1 only shows the server
        // message, whatever the reply kind.
        BaseEntity baseEntity = (BaseEntity) msg.obj;
        if (baseEntity.code == 1) {
            switch (msg.what) {
                case 1://房屋详情
                    mTitle.add("房屋信息");
                    getHouseDetailsResult = (GetHouseDetailsResult) msg.obj;
                    for (WillLiveRoomNames names : getHouseDetailsResult.data.get(0).willliveRoomNames) {
                        mTitle.add(names.roomName);
                    }
                    // More than four tabs switch to scrolling: four rooms give five titles and
                    // scroll, three rooms give four and stay fixed.
                    if (mTitle.size() > 4) {
                        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    }
                    if (getHouseDetailsResult.data.get(0).willLiveHouse.houseType == 5) {
                        mTagType = 1;
                    } else {
                        mTagType = 2;
                    }
                    TreeMap<String, String> treeMap = new TreeMap<>();
                    treeMap.put("tagType", String.valueOf(mTagType));

                    mPresenter.getTagByType(Message.obtain(this, treeMap));

                    break;


                case 3:
                    //房屋标签

                    GetTagByTypeResult tagByTypeResult = (GetTagByTypeResult) msg.obj;
                    houseTags = tagByTypeResult.data;

                    // Wired here rather than on the details reply because room pages need
                    // houseTags.
                    tabLayout.setupWithViewPager(viewPager);
                    viewPager.setAdapter(fragmentPagerAdapter);
                    break;

                case 4:
                    GetFacilitiesResult facilitiesResult = (GetFacilitiesResult) msg.obj;
                    for (GetFacilitiesResult.DataBean dataBean : facilitiesResult.data) {
                        if (dataBean.homeFacititiesType == 0) {
                            for (FacilityBean facilityBean : dataBean.homeFacitities) {
                                facilityBeans.add(facilityBean);
                            }
                        } else if (dataBean.homeFacititiesType == 1) {
                            for (FacilityBean facilityBean : dataBean.homeFacitities) {
                                specialBeans.add(facilityBean);
                            }
                        }
                    }
                    break;
            }
        } else {
            ToastUtil.showShort(baseEntity.msg);
        }
    }
}
