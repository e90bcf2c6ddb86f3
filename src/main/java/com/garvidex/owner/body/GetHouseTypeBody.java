/*
 * Carries a rentType given at construction; the class has no no-arg constructor.
 */
package com.garvidex.owner.body;


public class GetHouseTypeBody extends XBody {
    public int rentType;

    public GetHouseTypeBody(int rentType) {
        this.rentType = rentType;
    }
}
