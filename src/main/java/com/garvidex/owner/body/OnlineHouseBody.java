/*
 * Lists houses as HouseIdBean entries in a list that starts empty.
 */
package com.garvidex.owner.body;

import java.util.ArrayList;
import java.util.List;

public class OnlineHouseBody extends XBody {
    public List<HouseIdBean> houseIds = new ArrayList<>();
}
