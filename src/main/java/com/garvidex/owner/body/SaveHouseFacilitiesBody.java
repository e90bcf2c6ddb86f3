/*
 * Carries a facilities string for one house and one room name.
 */
package com.garvidex.owner.body;


public class SaveHouseFacilitiesBody extends XBody {
    public String houseFacilitesRelateds;
    public String houseId;
    public String roomNameId;
}
