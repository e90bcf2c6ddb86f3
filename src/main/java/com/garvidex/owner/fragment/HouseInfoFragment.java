/*
 * newInstance packs the house's images, room counts, traffic list, details and city name into
 * arguments, and onViewCreated fills the layout from them each time the view is created. A missing
 * part leaves its text empty or unchanged instead of failing. The arguments bundle itself must be
 * present.
 */
package com.garvidex.owner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvidex.owner.R;
import com.garvidex.owner.adapter.HouseImageAdapter;
import com.garvidex.owner.body.HouseImageBean;
import com.garvidex.owner.body.HouseTrcffic;
import com.garvidex.owner.entity.WillLiveHouseDetails;
import com.garvidex.owner.entity.WillLiveHouseRoom;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;

/**
 * Read-only overview of the house as tenants see it: photos, title, city, layout, surroundings and
 * traffic. Page 0 of the house preview.
 */
public class HouseInfoFragment extends Fragment {

    /**
     * Arguments survive the system recreating the fragment, which values passed to a constructor
     * would not.
     */
    public static HouseInfoFragment newInstance(ArrayList<HouseImageBean> houseImages, WillLiveHouseRoom willLiveHouseRoom,
                                                ArrayList<HouseTrcffic> willliveHouseTrcffics, WillLiveHouseDetails willLiveHouseDetails,
                                                String cityName, int houseType) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("houseImages", houseImages);
        args.putParcelable("willLiveHouseRoom", willLiveHouseRoom);
        args.putParcelableArrayList("willliveHouseTrcffics", willliveHouseTrcffics);
        args.putParcelable("willLiveHouseDetails", willLiveHouseDetails);
        args.putString("cityName", cityName);
        HouseInfoFragment fragment = new HouseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_house_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        ArrayList<HouseImageBean> houseImages = args.getParcelableArrayList("houseImages");
        UltraViewPager ultraViewPager = view.findViewById(R.id.ultra_view_pager);
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // A null image list is replaced with an empty one, so the adapter always receives a list.
        ultraViewPager.setAdapter(new HouseImageAdapter(houseImages == null ? new ArrayList<>() : houseImages));

        // Without details, the name and description read as empty strings; the city comes straight
        // from its own argument.
        WillLiveHouseDetails details = args.getParcelable("willLiveHouseDetails");
        ((TextView) view.findViewById(R.id.tv_house_name)).setText(details == null ? "" : details.houseName);
        ((TextView) view.findViewById(R.id.tv_city)).setText(args.getString("cityName"));
        ((TextView) view.findViewById(R.id.tv_per_desc)).setText(details == null ? "" : details.perDesc);

        WillLiveHouseRoom room = args.getParcelable("willLiveHouseRoom");
        // Without room data, the room text keeps whatever the layout gives it. With counts 3, 2,
        // 1, 1, 1 it reads 3室2厅1卫1厨1阳台.
        if (room != null) {
            ((TextView) view.findViewById(R.id.tv_house_room)).setText(room.roomMumber + "室" + room.officeMumber + "厅"
                    + room.toiletMumber + "卫" + room.kitchenMumber + "厨" + room.balcongMumber + "阳台");
        }

        ArrayList<HouseTrcffic> trcffics = args.getParcelableArrayList("willliveHouseTrcffics");
        StringBuilder traffic = new StringBuilder();
        if (trcffics != null) {
            for (HouseTrcffic trcffic : trcffics) {
                // A newline goes before every name except the first, so ["A", "B"] becomes "A\nB"
                // with no trailing break. With no entries the text is left empty.
                traffic.append(traffic.length() > 0 ? "\n" : "").append(trcffic.trafficName);
            }
        }
        ((TextView) view.findViewById(R.id.tv_traffic)).setText(traffic);
    }
}
