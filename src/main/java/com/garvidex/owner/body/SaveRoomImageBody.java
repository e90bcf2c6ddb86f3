/*
 * Lists house images for one room name, starting from an empty list.
 */
package com.garvidex.owner.body;

import java.util.ArrayList;
import java.util.List;


public class SaveRoomImageBody extends XBody {
    public String houseId;
    public String roomNameId;
    public List<HouseImageBean> houseImages = new ArrayList<>();
}
