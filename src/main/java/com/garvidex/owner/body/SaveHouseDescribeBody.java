/*
 * Carries description texts and the isLock, isMeetGive and isQuickFix ints for one room name,
 * keyed by houseId, roomNameId and houseTagId. The nested object is built up front.
 */
package com.garvidex.owner.body;

public class SaveHouseDescribeBody extends XBody {
    public WillliveRoomNameBean willliveRoomName = new WillliveRoomNameBean();
    public String houseId;
    public String houseTagId;
    public String roomNameId;

    public static class WillliveRoomNameBean {
        public String houseDesc;
        public String insideDesc;
        public int isLock;
        public int isMeetGive;
        public int isQuickFix;
    }
}
