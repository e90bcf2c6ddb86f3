/*
 * Carries only a houseId besides the inherited sing.
 */
package com.garvidex.owner.body;


public class CreateRoomNameIdBody extends XBody {
    public String houseId;
}
