/*
 * Extends BaseEntity with a single String data payload.
 */
package com.garvidex.owner.entity;

import com.garvidex.owner.base.BaseEntity;

public class SaveHouseDataResult extends BaseEntity {


    public String data;

}
