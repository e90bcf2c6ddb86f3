/*
 * Response on BaseEntity whose data is an ArrayList of HouseTag entries.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

import java.util.ArrayList;

public class GetTagByTypeResult extends BaseEntity {

    public ArrayList<HouseTag> data;
}
