/*
 * Shows a read-only preview of one room's listing: its photos, rent and reservation modes, size,
 * descriptions, tags, prices, deposit and cancellation rules. newInstance packs the room and its
 * tag list into the arguments, and onCreate unpacks them. onViewCreated then fills the views from
 * them once they are bound. requestData fills the facility and special-facility lists separately,
 * reading them from the hosting HousePreviewActivity, so it needs that activity as host. Two views
 * share one click listener that opens a rules page in HtmlNomalActivity.
 */
package com.garvidex.owner.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvidex.owner.R;
import com.garvidex.owner.activity.HousePreviewActivity;
import com.garvidex.owner.activity.HtmlNomalActivity;
import com.garvidex.owner.adapter.HouseImageAdapter;
import com.garvidex.owner.adapter.PreviewFacilityAdapter;
import com.garvidex.owner.adapter.PreviewTagAdapter;
import com.garvidex.owner.adapter.SpecialFacilityAdapter;
import com.garvidex.owner.base.BaseFragment2;
import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.entity.FacilityBean;
import com.garvidex.owner.entity.HouseTag;
import com.garvidex.owner.entity.WillLiveRoomNames;
import com.garvidex.owner.mvp.BasePresenter;
import com.garvidex.owner.utils.StringUtil;
import com.garvidex.owner.utils.ViewUtil;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses no presenter. Its state is the two argument values plus the views bound by
 * RoomInfoFragment_ViewBinding, which are null before binding and again after unbind.
 */
public class RoomInfoFragment extends BaseFragment2 {

    @BindView(R.id.ultra_view_pager)
    UltraViewPager ultraViewPager;
    @BindView(R.id.tv_house_detail)
    TextView tvHouseDetail;
    @BindView(R.id.tv_page_number)
    TextView tvPageNumber;
    @BindView(R.id.tv_rental_area)
    TextView tvRentalArea;
    @BindView(R.id.tv_livable_number)
    TextView tvLivableNumber;
    @BindView(R.id.tv_room_no)
    TextView tvRoomNo;
    @BindView(R.id.tv_house_desc)
    TextView tvHouseDesc;
    @BindView(R.id.tv_inside_desc)
    TextView tvInsideDesc;
    @BindView(R.id.tag_recycler_view)
    RecyclerView tagRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.special_recycler_view)
    RecyclerView specialRecyclerView;
    @BindView(R.id.tv_time_morning_price)
    TextView tvTimeMorningPrice;
    @BindView(R.id.tv_time_afternoon_price)
    TextView tvTimeAfternoonPrice;
    @BindView(R.id.tv_time_price_ration)
    TextView tvTimePriceRation;
    @BindView(R.id.tv_daily_price)
    TextView tvDailyPrice;
    @BindView(R.id.tv_price_ration)
    TextView tvPriceRation;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_clip_coupons)
    TextView tvClipCoupons;
    @BindView(R.id.tv_outher_amount_des)
    TextView tvOutherAmountDes;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.ll_cancel_order)
    LinearLayout llCancelOrder;
    @BindView(R.id.ll_no_cancel_order)
    LinearLayout llNoCancelOrder;
    @BindView(R.id.tv_receptim_guests)
    TextView tvReceptimGuests;
    @BindView(R.id.tv_outher_des)
    TextView tvOutherDes;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_fk_violation)
    TextView tvFkViolation;
    @BindView(R.id.tv_cancel_order_content)
    TextView tvCancelOrderContent;
    @BindView(R.id.ll_time_rent)
    LinearLayout llTimeRent;
    @BindView(R.id.ll_day_rent)
    LinearLayout llDayRent;
    @BindView(R.id.rl_fk_violation)
    RelativeLayout rlFkViolation;
    @BindView(R.id.ll_special_recycler_view)
    LinearLayout llSpecialRecyclerView;

    /**
     * Room being previewed, read from the arguments in onCreate. onViewCreated writes default
     * strings into its null price fields, so after that pass those fields hold text rather than
     * null.
     */
    private WillLiveRoomNames willLiveRoomNames;
    /**
     * Full tag list for the tag grid; when it is null the grid gets no adapter.
     */
    private ArrayList<HouseTag> houseTags;

    /**
     * The keys written here must match the ones onCreate reads. Both values travel as Parcelables
     * in the arguments Bundle, which lets the fragment be rebuilt from its arguments alone.
     */
    public static RoomInfoFragment newInstance(WillLiveRoomNames willLiveRoomNames, ArrayList<HouseTag> houseTags) {

        Bundle args = new Bundle();
        args.putParcelable("willLiveRoomNames", willLiveRoomNames);
        args.putParcelableArrayList("houseTags", houseTags);
        RoomInfoFragment fragment = new RoomInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null; onViewCreated then leaves the views as the
        // layout defines them, and requestData sets no adapters.
        final Bundle args = getArguments();
        if (args != null) {
            willLiveRoomNames = args.getParcelable("willLiveRoomNames");
            houseTags = args.getParcelableArrayList("houseTags");
        }
    }

    /**
     * No presenter backs this screen, so null is returned to BaseFragment2.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.f_room_info, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The special-facility section starts hidden. Its container is handed to
        // SpecialFacilityAdapter in requestData.
        llSpecialRecyclerView.setVisibility(View.GONE);
        tagRecyclerView.setNestedScrollingEnabled(false);
        // Tags lay out four to a row. The decoration adds 10 pixels above and below every tag cell
        // and none at the sides.
        tagRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        tagRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 10, 0, 10);
            }
        });

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Special facilities form a single vertical list, unlike the four-column tag and facility
        // grids.
        specialRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The violation text and its surrounding row share one listener, so a tap on either opens
        // the same page.
        tvFkViolation.setOnClickListener(clickListener);
        rlFkViolation.setOnClickListener(clickListener);
        if (willLiveRoomNames != null) {
            setHouseImages(willLiveRoomNames.houseImages);
            final StringBuilder stringBuilder = new StringBuilder();
            // A rentType of 1 hides the day-rent section and a rentType of 2 hides the time-rent
            // section. Any other value, such as 0 or 3, keeps both sections visible and picks the
            // combined label and cancellation text. The header built here is the rent mode, a
            // slash, then the reservation mode.
            if (willLiveRoomNames.rentType == 1) {
                stringBuilder.append("时租");
                llDayRent.setVisibility(View.GONE);
                tvCancelOrderContent.setText(getString(R.string.time_cancel_content));
            } else if (willLiveRoomNames.rentType == 2) {
                stringBuilder.append("日租");
                llTimeRent.setVisibility(View.GONE);
                tvCancelOrderContent.setText(getString(R.string.day_cancel_content));
            } else {
                stringBuilder.append("日租+时租");
                tvCancelOrderContent.setText(getString(R.string.day_and_time_cancel_content));
            }
            stringBuilder.append("/");
            // reserveType follows the same pattern: 1 and 2 each give a single mode, and any other
            // value gives the combined one.
            if (willLiveRoomNames.reserveType == 1) {
                stringBuilder.append("正常预订");
            } else if (willLiveRoomNames.reserveType == 2) {
                stringBuilder.append("竞价拍卖");
            } else {
                stringBuilder.append("正常预订或竞价拍卖");
            }
            tvHouseDetail.setText(stringBuilder);
            if (houseTags != null) {
                final PreviewTagAdapter previewTagAdapter = new PreviewTagAdapter(houseTags, getContext(), willLiveRoomNames.tagId);
                tagRecyclerView.setAdapter(previewTagAdapter);
            }
            // Counts and sizes are shown with a unit suffix appended, so a rentalArea of 45 shows
            // as 45㎡.
            tvRentalArea.setText(willLiveRoomNames.rentalArea + "㎡");
            tvLivableNumber.setText(willLiveRoomNames.livableNumber + "人");
            tvRoomNo.setText(willLiveRoomNames.roomNo + "间");
            tvHouseDesc.setText(StringUtil.isNotEmpty(willLiveRoomNames.houseDesc) ? willLiveRoomNames.houseDesc : getString(R.string.housedesc_no_data));
            tvInsideDesc.setText(StringUtil.isNotEmpty(willLiveRoomNames.insideDesc) ? willLiveRoomNames.insideDesc : getString(R.string.inner_no_data));
            // Each null price is replaced in the room object itself, so the text shows 0.00 rather
            // than the word null.
            if (willLiveRoomNames.timeMorningPrice == null) {
                willLiveRoomNames.timeMorningPrice = "0.00";
            }
            tvTimeMorningPrice.setText(willLiveRoomNames.timeMorningPrice + "元");
            if (willLiveRoomNames.timeAfternoonPrice == null) {
                willLiveRoomNames.timeAfternoonPrice = "0.00";
            }
            tvTimeAfternoonPrice.setText(willLiveRoomNames.timeAfternoonPrice + "元");
            if (willLiveRoomNames.timePriceRation == null) {
                willLiveRoomNames.timePriceRation = "0";
            }
            // The stored ratio is a fraction. It is multiplied by 100 and passed to
            // ViewUtil.roundByScale with scale 2, so 0.15 reaches that call as 15.000000000000002,
            // and the result is shown with a percent sign. Double.valueOf throws
            // NumberFormatException for text that is not a number.
            tvTimePriceRation.setText(String.valueOf(ViewUtil.roundByScale(Double.valueOf(willLiveRoomNames.timePriceRation) * 100, 2)) + "%");

            if (willLiveRoomNames.dailyPrice == null) {
                willLiveRoomNames.dailyPrice = "0.00";
            }
            tvDailyPrice.setText("价格：" + willLiveRoomNames.dailyPrice + "元");
            if (willLiveRoomNames.priceRation == null) {
                willLiveRoomNames.priceRation = "0";
            }
            // The holiday rise uses the same conversion as the time-rent ratio, with a null
            // priceRation first set to 0.
            tvPriceRation.setText("节假日涨幅：" + ViewUtil.roundByScale((Double.valueOf(willLiveRoomNames.priceRation) * 100), 2) + "%");
            // A deposit of 0 or less shows the no-deposit text instead of an amount.
            tvDeposit.setText(willLiveRoomNames.deposit > 0 ? willLiveRoomNames.deposit + "元" : "不收取押金");
            tvOutherAmountDes.setText(willLiveRoomNames.outherAmountDes);
            // An isCancelOrder of 1 reads as yes, shows the cancel-order block and hides the
            // other. Any other value does the reverse, so exactly one of the two blocks is
            // visible.
            tvCancelOrder.setText(willLiveRoomNames.isCancelOrder == 1 ? "是" : "否");
            llCancelOrder.setVisibility(willLiveRoomNames.isCancelOrder == 1 ? View.VISIBLE : View.GONE);
            llNoCancelOrder.setVisibility(willLiveRoomNames.isCancelOrder == 1 ? View.GONE : View.VISIBLE);
            // Only 1 counts as yes; every other value reads as no.
            tvReceptimGuests.setText(willLiveRoomNames.isReceptimGuests == 1 ? "是" : "否");
            tvOutherDes.setText(willLiveRoomNames.outherDes);
            tvRemarks.setText(willLiveRoomNames.remarks);
        }
    }

    /**
     * Sets the facility and special-facility adapters from two lists held in fields of the host
     * activity, each given the room's facilitesId. The cast requires a HousePreviewActivity host;
     * any other activity throws ClassCastException.
     */
    @Override
    public void requestData() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            HousePreviewActivity previewActivity = (HousePreviewActivity) activity;
            final ArrayList<FacilityBean> facilityBeans = previewActivity.facilityBeans;
            final ArrayList<FacilityBean> specialBeans = previewActivity.specialBeans;
            if (willLiveRoomNames != null) {
                final String facilitesId = willLiveRoomNames.facilitesId;

                // The bound views are null before binding and after unbind. Each adapter is
                // therefore set only while its view exists.
                if (recyclerView != null) {
                    final PreviewFacilityAdapter facilityAdapter = new PreviewFacilityAdapter(facilityBeans, getContext(), facilitesId);
                    recyclerView.setAdapter(facilityAdapter);
                }
                if (specialRecyclerView != null) {
                    final SpecialFacilityAdapter specialFacilityAdapter = new SpecialFacilityAdapter(specialBeans, getContext(), facilitesId, llSpecialRecyclerView);
                    specialRecyclerView.setAdapter(specialFacilityAdapter);
                }

            }
        }
    }

    /**
     * Sets up a horizontally scrolling, looping photo pager and keeps the page counter in step
     * with it. The counter text is written only when a page is selected, so until the first
     * selection it keeps whatever the layout gives it.
     */
    private void setHouseImages(final List<HouseImageBean> houseImages) {
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        HouseImageAdapter houseImageAdapter = new HouseImageAdapter(houseImages);
        ultraViewPager.setAdapter(houseImageAdapter);
        ultraViewPager.setInfiniteLoop(true);
        //设置判断指示器位置
        ultraViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With the infinite loop on, positions can run past the list size, so the position
                // is wrapped and made 1-based. With 3 images, position 4 gives 4 % 3 + 1 = 2 and
                // the text 2/3.
                int currentPosition = position % houseImages.size() + 1;
                tvPageNumber.setText(currentPosition + "/" + houseImages.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Shared by the violation text and its row. Taps that ViewUtil.isDoubleClick() flags start
     * nothing. Any other tap opens HtmlNomalActivity with a page address and a title.
     */
    private View.OnClickListener clickListener = view -> {
        if (ViewUtil.isDoubleClick()) return;
        Intent intent = new Intent(getActivity(), HtmlNomalActivity.class);
        intent.putExtra("url", "http://www.rental-portal.example/rule/tenantDefaultRule.html");
        intent.putExtra("title", getString(R.string.publish_tv_fkwy));
        startActivity(intent);
    };
}
