/*
 * Describes one named room of a house. The nested WillliveRoomNameBean holds the room's size, name
 * and number data, a WillLiveHouseRoom with room counts, and a list of beds. Every nested object
 * and the bed list are created up front, so callers only fill fields and add beds. flag and
 * isSaveHouseBase are marked ValueNoSing.
 */
package com.garvidex.owner.body;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;


public class SaveHouseRoomBody extends XBody {

    public String houseId;
    public String roomNameId;
    public WillliveRoomNameBean willliveRoomName = new WillliveRoomNameBean();

    public static class WillLiveHouseRoom {
        public int balcongMumber;
        public int kitchenMumber;
        public int officeMumber;
        public int roomMumber;
        public String roomNameId;
        public int toiletMumber;
        @ValueNoSing
        public String flag;
    }

    public static class WillliveRoomNameBean {
        public int livableNumber;
        public String rentalArea;
        public String roomName;
        public int roomNo;
        public int toiletType;
        public WillLiveHouseRoom willLiveHouseRoom = new WillLiveHouseRoom();
        public List<WillliveRoomBeds> willliveRoomBeds = new ArrayList<>();
        @ValueNoSing
        public String isSaveHouseBase;

        /**
         * Only the bed entries implement Serializable; the enclosing holders do not.
         */
        public static class WillliveRoomBeds implements Serializable {
            public int bedNo;
            public String bedHeight;
            public String bedType;
            public String bedWidth;
            public int sort;
        }
    }
}
